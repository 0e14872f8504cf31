package com.quanetec.andEng2;

import android.database.Cursor;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

/**
 * Owns the armory and game scenes and the armory's selection state, and turns button taps into
 * reads and writes on the weapons, battleships and profile_data tables.
 */
public class SceneManager {

	// SCENE OBJECTS
	public Scene armoryScene;
	public Scene gameScene;
	int compSlotsUsed = 0;
	int pickedEquip = 999;
	int pickedShip = 999;
	int currentArmoryTab = 0;
	/**
	 * The picked indexes start at 999, which the load and unload handlers treat as nothing chosen.
	 */
	int pickedComp = 999;
	Images loadImage;
	Text playerName;
	Text armorStat;
	Text shieldStat;
	Text energyStat;
	Text armorBonusStat;
	Text shieldBonusStat;
	Text energyBonusStat;
	Text rechargeBonusStat;
	Text attackBonusStat;
	Text defenseBonusStat;
	ButtonSprite compLoadImage;
	ButtonSprite compUnloadImage;
	
	Text currentFunds;
	
	Text currentLevel;
	Text nextLevel;
	/**
	 * This is the weapons _id that buy, sell, load and unload query with. It is kept apart from
	 * the pickedComp index.
	 */
	private int pickedCompDB;
	MyDatabase db;
	/**
	 * Profile columns read through this cursor are 1 name, 5 funds, 6 to 11 the armor, shield,
	 * energy, recharge, attack and defense bonuses, and 12 the player level.
	 */
	Cursor playerDataCursor;
	Entity componentsTAB;
	Entity equipmentTAB;
	Entity dreadnoughtsTAB;
	Font medFont;
	int playerLevel;
	
	// player totals
	private float playerArmor;
	private float playerShield;
	private float playerEnergy;
	
	// current ship
	int currentShip;
	
	// The ID of the ship and equipment being purchased
	int pickedShipD;
	int pickedEquipD;
	
	// font
	private static Font gameDataFont;
	private Font pauseFont;

	
	
	// ANDENGINE
	private Engine engine;
	private Camera camera;
	private HUD travelHUD;

	SoundMixer soundMixer;
	Sound blip;
	Sound beep;
	
	/**
	 * Builds the armory scene.
	 */
	public void createArmory() {
		// Builds the armory. Each tab's contents live in one of three entities placed 720 apart on
		// x, and a tab is shown by sliding its entity to x 0. Touch areas are bound on action
		// down, so the area that took the down keeps the gesture.
		armoryScene = new Scene();
		armoryScene.setBackground(new Background(0.3f, 0.3f, 0.3f));

		//BACKGROUND
		Sprite armoryBG = new Sprite(0, 0, loadImage.getArmoryBGTR(), engine.getVertexBufferObjectManager());
		// The height is fixed at 1280, while the width stays at the texture's own width.
		armoryBG.setHeight(1280);
		armoryBG.setPosition(0, 0);
		armoryScene.attachChild(armoryBG);
		
		//REGISTER TOUCH EVENTS
		armoryScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		// Set armory tab to Weapons by default
		currentArmoryTab = 1;
		
		// draw armory ship
		createArmoryShip();
		
		/*
		 * WEAPONS/COMPONENTS TAB
		 */
			ButtonSprite compTab = new ButtonSprite(0,0,loadImage.getBlankButtonTR(),engine.getVertexBufferObjectManager());
			// A width over 6 is the center of the left third. With a 720-wide camera that is 120,
			// minus half the button width.
			compTab.setPosition(camera.getWidth()/3/2-compTab.getWidth()/2, 5);
			compTab.setOnClickListener(new ButtonSprite.OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY)
				{ 
					// A tap on the tab already at x 0 only beeps. Otherwise the three entities go
					// to 0, 720 and 1440 with this tab first.
					if (componentsTAB.getX() != 0){
						// currentArmoryTab picks the branch that buy, sell, load and unload take:
						// 1 weapons, 2 equipment, 3 ships.
						currentArmoryTab = 1;
						componentsTAB.setX(0);
						soundMixer.beep.play();
						equipmentTAB.setX(720);
						dreadnoughtsTAB.setX(1440);
					}
					soundMixer.beep.play();
				}
			});
			compTab.setColor(1f,0.3f,0.3f);
			armoryScene.attachChild(compTab);
			Text compTabLabel = new Text(10,20, getGameDataFont(),
					"Weapons", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			// Centers the label in the button. A 200-wide button with an 80-wide label puts it at
			// x 60.
			compTabLabel.setPosition(compTab.getWidth()/2-compTabLabel.getWidth()/2,compTab.getHeight()/2-compTabLabel.getHeight()/2);
			compTabLabel.setColor(0, 0, 0);
			compTab.attachChild(compTabLabel);
			armoryScene.registerTouchArea(compTab);
			
		/*
		 * EQUIPMENT TAB
		 */
			ButtonSprite itemsTab = new ButtonSprite(0,0,loadImage.getBlankButtonTR(),engine.getVertexBufferObjectManager());
			itemsTab.setPosition(camera.getWidth()/2-itemsTab.getWidth()/2, 5);
			itemsTab.setOnClickListener(new ButtonSprite.OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY)
				{ 
					if (equipmentTAB.getX() != 0){
						currentArmoryTab = 2;
						componentsTAB.setX(720);
						soundMixer.beep.play();
						equipmentTAB.setX(0);
						dreadnoughtsTAB.setX(1440);
					}
					soundMixer.beep.play();
				}
			});
			itemsTab.setColor(0.4f,0.6f,1f);
			armoryScene.attachChild(itemsTab);
			Text itemsTabLabel = new Text(10,20, getGameDataFont(),
					"Equipment", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			itemsTabLabel.setPosition(itemsTab.getWidth()/2-itemsTabLabel.getWidth()/2,itemsTab.getHeight()/2-itemsTabLabel.getHeight()/2);
			itemsTabLabel.setColor(0, 0, 0);
			itemsTab.attachChild(itemsTabLabel);
			armoryScene.registerTouchArea(itemsTab);
			
		/*
		 * DREADNOUGHTS TAB
		 */
			ButtonSprite shipTab = new ButtonSprite(0,0,loadImage.getBlankButtonTR(),engine.getVertexBufferObjectManager());
			// Width minus width over 6 is the center of the right third, mirroring the weapons
			// tab.
			shipTab.setPosition(camera.getWidth()-camera.getWidth()/3/2-shipTab.getWidth()/2, 5);
			shipTab.setOnClickListener(new ButtonSprite.OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY)
				{ 
					if (dreadnoughtsTAB.getX() != 0){
						currentArmoryTab = 3;
						componentsTAB.setX(1440);
						soundMixer.beep.play();
						equipmentTAB.setX(720);
						dreadnoughtsTAB.setX(0);
					}
					soundMixer.beep.play();
				}
			});
			shipTab.setColor(1f,0.7f,0f);
			armoryScene.attachChild(shipTab);
			final Text shipTabLabel = new Text(10,20, getGameDataFont(),
					"Starships", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			shipTabLabel.setPosition(shipTab.getWidth()/2-shipTabLabel.getWidth()/2,shipTab.getHeight()/2-shipTabLabel.getHeight()/2);
			shipTabLabel.setColor(0, 0, 0);
			shipTab.attachChild(shipTabLabel);
			armoryScene.registerTouchArea(shipTab);
			

			/*
			 * GO BACK BUTTON
			 */
			ButtonSprite goBack = new ButtonSprite(0,0,loadImage.getButtonGoBackTR(),engine.getVertexBufferObjectManager());
			goBack.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Scene, HUD and update state are all restored together. The game scene only
					// resumes once setIgnoreUpdate(false) runs.
					engine.setScene(gameScene);
					camera.setHUD(travelHUD);
					gameScene.setIgnoreUpdate(false);
					soundMixer.beep.play();
				}			
			});	
			armoryScene.registerTouchArea(goBack);
			goBack.setColor(0.4f,1f,0.5f);
			// goBack gets its final y here because the funds and level texts below copy
			// goBack.getY().
			goBack.setPosition(15,camera.getHeight()-goBack.getHeight()-15);
			armoryScene.attachChild(goBack);
			
			//CREATED ENTITIES FIRST SO THAT EACH SPRITE CAN BE ATTACHED TO EACH ITEM
			
			Entity buttons = new Entity();
			buttons.setPosition(0,0);
			armoryScene.attachChild(buttons);
			
			/*
			 * ARMORY ENTITIES
			 */
			componentsTAB = new Entity();
			componentsTAB.setPosition(0, 0);
			armoryScene.attachChild(componentsTAB);

			equipmentTAB = new Entity();
			equipmentTAB.setPosition(720, 0);
			armoryScene.attachChild(equipmentTAB);

			dreadnoughtsTAB = new Entity();
			dreadnoughtsTAB.setPosition(1440, 0);
			armoryScene.attachChild(dreadnoughtsTAB);

			// Get current player data
			playerDataCursor = db.dbRawQuery("SELECT * FROM profile_data");
	        // Every later getInt on the profile reads this first row.
	        playerDataCursor.moveToFirst();

		/*
		 * Purchase
		 */
			ButtonSprite purchaseImage = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			purchaseImage.setPosition(15,1030);
			purchaseImage.setColor(0.6f,0.6f,1f);
			purchaseImage.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					soundMixer.blip.play();
					switch (currentArmoryTab){
					/*
					 * WEAPON PURCHASE
					 */
					case 1:
					
						// Weapon columns used here: 0 _id, 1 name, 2 item type, 3 num_owned, 4
						// num_armed, 9 required level, 10 price, 15 cargo count.
						final Cursor getItemPrice = db.dbRawQuery("SELECT * FROM weapons WHERE _id ="+pickedCompDB);	
						
						// check player's level is greater than or equal to level req.
						if (playerDataCursor.getInt(12) >= getItemPrice.getInt(9)){ 
							// check player has adequate funds
							if (getItemPrice.getInt(10) <= getCurrentFunds()){
								
								// add one to weapon inventory
								db.updateRow("UPDATE weapons SET num_owned =" + (getItemPrice.getInt(3)+1) + " WHERE _id = " + getItemPrice.getInt(0));
								
								// subtract costs from player funds
								db.updateRow("UPDATE profile_data SET current_funds =" + (getCurrentFunds() - getItemPrice.getInt(10)));
								
								// Toast pop up message "Item Purchased"
								makeToastMessage(getItemPrice.getString(1)+" has been purchased", armoryScene, 1);
								
								// refresh player data
								updatePlayerData();
								
								// reload weapon availability
								reloadWeaponAvailability();
								
								soundMixer.moneySpent.play();
								
							} else {
								// Toast message "You don't have adequate funds"
								makeToastMessage("You Don't Have Adequate Funds", armoryScene, 2);
								
							}
						} else {
							// Toast message "Player level too low"
							makeToastMessage("Not Available Until Level "+getItemPrice.getInt(9), armoryScene, 2);
							
						}
						getItemPrice.close();
							
					break;
					
					/*
					 * EQUIPMENT PURCHASE
					 */
					case 2:
						// Equipment rows live in the weapons table, keyed by pickedEquipD rather
						// than pickedCompDB.
						final Cursor getEquipPrice = db.dbRawQuery("SELECT * FROM weapons WHERE _id ="+pickedEquipD);	
						
						// check player's level is greater than or equal to level req.
						if (playerDataCursor.getInt(12) >= getEquipPrice.getInt(9)){ 
							// check player has adequate funds
							if (getEquipPrice.getInt(10) <= getCurrentFunds()){
								
								// add one to equipment inventory
								db.updateRow("UPDATE weapons SET num_owned =" + (getEquipPrice.getInt(3)+1) + " WHERE _id = " + getEquipPrice.getInt(0));
								
								// subtract costs from player funds
								db.updateRow("UPDATE profile_data SET current_funds =" + (getCurrentFunds() - getEquipPrice.getInt(10)));
								
								// Toast pop up message "Item Purchased"
								makeToastMessage(getEquipPrice.getString(1)+" has been purchased", armoryScene, 1);
								
								// refresh player data
								updatePlayerData();
								
								// reset equipment menu
								resetEquipment();
								
								soundMixer.moneySpent.play();
								
							} else {
								// Toast message "You don't have adequate funds"
								makeToastMessage("You Don't Have Adequate Funds", armoryScene, 2);
								
							}
						} else {
							// Toast message "Player level too low"
							makeToastMessage("Not Available Until Level "+getEquipPrice.getInt(9), armoryScene, 2);
							
						}
						getEquipPrice.close();
					break;
					
					/*
					 * DREADNOUGHT PURCHASE
					 */
					case 3:
						// Battleship columns used here: 0 _id, 1 name, 2 weapon slots, 31 owned,
						// 36 required level, 37 price.
						final Cursor getShipPrice = db.dbRawQuery("SELECT * FROM battleships WHERE _id ="+pickedShipD);	
						
						// check player's level is greater than or equal to level req.
						if (playerDataCursor.getInt(12) >= getShipPrice.getInt(36)){ 
							// check player has adequate funds
							if (getShipPrice.getInt(37) <= getCurrentFunds()){
								
								// add one to ship inventory
								db.updateRow("UPDATE battleships SET owned =" + (getShipPrice.getInt(31)+1) + " WHERE _id = " + getShipPrice.getInt(0));
								
								// subtract costs from player funds
								db.updateRow("UPDATE profile_data SET current_funds =" + (getCurrentFunds() - getShipPrice.getInt(37)));
								
								// Toast pop up message "Item Purchased"
								makeToastMessage(getShipPrice.getString(1)+" has been purchased", armoryScene, 1);
								
								// refresh player data
								updatePlayerData();
								
								// reset ships menu
								resetShips();
								
								soundMixer.moneySpent.play();
								
							} else {
								// Toast message "You don't have adequate funds"
								makeToastMessage("You Don't Have Adequate Funds", armoryScene, 2);
								
							}
						} else {
							// Toast message "Player level too low"
							makeToastMessage("Not Available Until Level "+getShipPrice.getInt(36), armoryScene, 2);
							
						}
						getShipPrice.close();
					break;
					}
				}			
			});	
			armoryScene.registerTouchArea(purchaseImage);
			Text purchaseLabel = new Text(10,20, getGameDataFont(),
					"Buy", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			purchaseLabel.setPosition(purchaseImage.getWidth()/2-purchaseLabel.getWidth()/2,purchaseImage.getHeight()/2-purchaseLabel.getHeight()/2);
			purchaseLabel.setColor(1, 1, 1);
			purchaseImage.attachChild(purchaseLabel);
			
			/*
			 * USE ITEM BUTTON
			 */
			ButtonSprite useItem = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			useItem.setPosition(375,1030);
			useItem.setColor(0.6f,0.6f,1f);
			useItem.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Use Item sits in equipmentTAB, so it is only on screen while the equipment
					// tab is at x 0.
					final Cursor equipD = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedEquipD);
					equipD.moveToFirst();
					soundMixer.blip.play();
					
					// Make sure the item is an attribute altering item
					if (equipD.getInt(2) == 5){
					
						// Check that the item has been purchased and has inventory
						if (equipD.getInt(3) > 0){
							// subtract 1 from inventory
							db.updateRow("UPDATE weapons SET num_owned="+(equipD.getInt(3)-1)+" WHERE _id="+pickedEquipD);
							
						// item used sound
						soundMixer.answerCorrect.play();
						
						// Get current player data
				        Cursor pcur = db.dbRawQuery("SELECT * FROM profile_data WHERE _id = 0");
				        pcur.moveToFirst();
						
						//apply item attributes to player data based on ID number of item
						//update profile data
						//reset equipment menu
						switch(pickedEquipD){
						
						case 32: // +Attack Bonus
							// Every bonus stops at 99, so its label is at most "+99". That fits
							// the 4 characters its Text was created with.
							if (pcur.getInt(10) < 99){
								db.updateRow("UPDATE profile_data SET attack_bonus ="+ (pcur.getInt(10)+1) +" WHERE _id = " + pcur.getInt(1));
						        attackBonusStat.setText("+"+(pcur.getInt(10)+1));
								makeToastMessage("+1 Attack Bonus Point Awarded!", armoryScene, 1);
							} else {
								makeToastMessage("Attack Bonus at MAXIMUM!", armoryScene, 1);
							}
						break;
						
						case 33: // +Defense Bonus
							if (pcur.getInt(11) < 99){
								db.updateRow("UPDATE profile_data SET defense_bonus ="+ (pcur.getInt(11)+1) +" WHERE _id = " + pcur.getInt(1));
						        defenseBonusStat.setText("+"+(pcur.getInt(11)+1));
								makeToastMessage("+1 Defense Bonus Point Awarded!", armoryScene, 1);
							} else {
							makeToastMessage("Defense Bonus at MAXIMUM!", armoryScene, 1);
							}
						break;
						
						case 34: // +Recharge Bonus
							if (pcur.getInt(9) < 99){
								db.updateRow("UPDATE profile_data SET recharge_bonus ="+ (pcur.getInt(9)+1) +" WHERE _id = " + pcur.getInt(1));
						        rechargeBonusStat.setText("+"+(pcur.getInt(9)+1));
								makeToastMessage("+1 Recharge Bonus Point Awarded!", armoryScene, 1);
							} else {
							makeToastMessage("Recharge Bonus at MAXIMUM!", armoryScene, 1);	
							}
						break;
						
						case 35: // +Armor Bonus
							if (pcur.getInt(6) < 99){
								db.updateRow("UPDATE profile_data SET armor_bonus ="+ (pcur.getInt(6)+1) +" WHERE _id = " + pcur.getInt(1));
						        armorBonusStat.setText("+"+(pcur.getInt(6)+1));
								makeToastMessage("+1 Armor Bonus Point Awarded!", armoryScene, 1);
							} else {
							makeToastMessage("Armor Bonus at MAXIMUM!", armoryScene, 1);	
							}
						break;
						
						case 36: // +Shield Bonus
							if (pcur.getInt(7) < 99){
								db.updateRow("UPDATE profile_data SET shield_bonus ="+ (pcur.getInt(7)+1) +" WHERE _id = " + pcur.getInt(1));
						        shieldBonusStat.setText("+"+(pcur.getInt(7)+1));
								makeToastMessage("+1 Shield Bonus Point Awarded!", armoryScene, 1);
							} else {
							makeToastMessage("Shield Bonus at MAXIMUM!", armoryScene, 1);	
							}
						break;
						
						case 37: // +Energy Bonus
							if (pcur.getInt(8) < 99){
								db.updateRow("UPDATE profile_data SET energy_bonus ="+ (pcur.getInt(8)+1) +" WHERE _id = " + pcur.getInt(1));
						        energyBonusStat.setText("+"+(pcur.getInt(8)+1));
								makeToastMessage("+1 Energy Bonus Point Awarded!", armoryScene, 1);
							} else {
								makeToastMessage("Energy Bonus at MAXIMUM!", armoryScene, 1);	
							}
						break;
						}
						resetEquipment();
						pcur.close();
						
						} else {
							makeToastMessage("Purchase Item First", armoryScene, 2);
									
						}
					} else {
						makeToastMessage(equipD.getString(1)+" is only used in combat", armoryScene, 2);
						
					}	
					equipD.close();
				}			
			});	
			armoryScene.registerTouchArea(useItem);
			Text useItemLabel = new Text(10,20, getGameDataFont(),
					"Use Item", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			useItemLabel.setPosition(useItem.getWidth()/2-useItemLabel.getWidth()/2,useItem.getHeight()/2-useItemLabel.getHeight()/2);
			useItemLabel.setColor(1, 1, 1);
			useItem.attachChild(useItemLabel);
			
			/*
			 * PILOT SHIP BUTTON
			 */
			ButtonSprite pilotShip = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			// Pilot shares its screen spot with Use Item. Each moves with its own tab entity, so
			// they are never both at x 0.
			pilotShip.setPosition(375,1030);
			pilotShip.setColor(0.6f,0.6f,1f);
			pilotShip.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					soundMixer.blip.play();
					final Cursor pilotShipCur = db.dbRawQuery("SELECT * FROM battleships WHERE _id ="+pickedShipD);
					pilotShipCur.moveToFirst();
					// Here 99, not 999, is the no-ship value.
					if (pickedShipD != 99){
						if (currentShip != pickedShipD){
							if (pilotShipCur.getInt(31) > 0){
								
								// The profile row with _id 0 holds current_ship.
								db.updateRow("UPDATE profile_data SET current_ship="+pickedShipD+" WHERE _id=0");
								
								// piloting ship sound
								soundMixer.pilotingShip.play();
								
								// The ship displays are rebuilt only after current_ship has been
								// written.
								resetShips();
								createBattleship();
								createArmoryShip();
								
							} else {
								makeToastMessage("Purchase Ship Before Piloting", armoryScene, 2);		
							}
						} else {
						makeToastMessage("Already Piloting "+pilotShipCur.getString(1), armoryScene, 2);			
						}
						pilotShipCur.close();
					} else {
						makeToastMessage("Select a ship to pilot",armoryScene,2);
					}
				}			
			});	
			armoryScene.registerTouchArea(pilotShip);
			Text pilotShipLabel = new Text(10,20, getGameDataFont(),
					"Pilot", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			pilotShipLabel.setPosition(pilotShip.getWidth()/2-pilotShipLabel.getWidth()/2,pilotShip.getHeight()/2-pilotShipLabel.getHeight()/2);
			pilotShipLabel.setColor(1, 1, 1);
			pilotShip.attachChild(pilotShipLabel);
			
			/*
			 * Sell
			 */
			ButtonSprite sellImage = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			sellImage.setPosition(105,1030);
			sellImage.setColor(0.6f,0.6f,1f);
			sellImage.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					soundMixer.blip.play();
					switch (currentArmoryTab){
					case 1:
					/*
					 * WEAPONS SELL
					 */
					if (pickedComp != 99){
					final Cursor getItemPrice = db.dbRawQuery("SELECT * FROM weapons WHERE _id ="+pickedCompDB);	
						// check the weapon is owned
							if (getItemPrice.getInt(3) > 0){
								
								// subtract one from weapon inventory
								db.updateRow("UPDATE weapons SET num_owned =" + (getItemPrice.getInt(3)-1) + " WHERE _id = " + getItemPrice.getInt(0));
								if (getItemPrice.getInt(3) > 0){
									db.updateRow("UPDATE weapons SET num_armed =" + (getItemPrice.getInt(4)-1) + " WHERE _id = " + getItemPrice.getInt(0));
								}
								
								// add 80% of item price to player funds
								db.updateRow("UPDATE profile_data SET current_funds ="+ (getCurrentFunds()+(getItemPrice.getInt(10)*0.8)));
								
								// Toast pop up message "Item Sold"
								makeToastMessage(getItemPrice.getString(1)+" has been sold", armoryScene, 2);
								
								// refresh player data
								updatePlayerData();
								
								// reload weapon availability
								reloadWeaponAvailability();
								
								soundMixer.moneySpent.play();
								
							} else {
								// Toast message "No weapon to sell"
								makeToastMessage("No weapon to sell", armoryScene, 2);
								
							}
							getItemPrice.close();
					}	
							
					break;
					/*
					 * EQUIPMENT SELL
					 */
					case 2:
						if (pickedEquip != 99){
							final Cursor getEquipPrice = db.dbRawQuery("SELECT * FROM weapons WHERE _id ="+pickedEquipD);	
								// check the item is owned
									if (getEquipPrice.getInt(3) > 0){
										
										// subtract one from equipment inventory and cargo
										db.updateRow("UPDATE weapons SET num_owned =" + (getEquipPrice.getInt(3)-1) + " WHERE _id = " + getEquipPrice.getInt(0));
										// Selling equipment takes one from cargo as well as from
										// num_owned.
										db.updateRow("UPDATE weapons SET cargo =" + (getEquipPrice.getInt(15)-1) + " WHERE _id = " + getEquipPrice.getInt(0));
										
										// add 80% of item price to player funds
										db.updateRow("UPDATE profile_data SET current_funds ="+ (getCurrentFunds()+(getEquipPrice.getInt(10)*0.8)));
										
										// Toast pop up message "Item Sold"
										makeToastMessage(getEquipPrice.getString(1)+" has been sold", armoryScene, 2);
										
										soundMixer.moneySpent.play();
										
										// refresh player data
										updatePlayerData();
										
										// reset equipment menu
										resetEquipment();
										
										// Cargo slots are redrawn because the cargo count changed.
										updateCargo();
										
									} else {
										// Toast message "No item to sell"
										makeToastMessage("No item to sell", armoryScene, 2);
									}
								getEquipPrice.close();
						}
					break;
					
					/*
					 * DREADNOUGHT SELL
					 */
					case 3:
						if (pickedShip != 99){
							final Cursor getShipPrice = db.dbRawQuery("SELECT * FROM battleships WHERE _id ="+pickedShipD);	
							// checkShips counts distinct ship types owned, not copies.
							final Cursor checkShips = db.dbRawQuery("SELECT * FROM battleships WHERE owned > 0");
							checkShips.moveToFirst();
								// check the ship is owned
									if (getShipPrice.getInt(31) > 0){
									
										// Owning two or more types allows any sale. With one type,
										// a sale needs at least two copies of it. One copy of A is
										// refused, two of A is allowed, and one A plus one B is
										// allowed.
										if (checkShips.getCount() >= 2){
										
											// subtract one from ship inventory
											db.updateRow("UPDATE battleships SET owned =" + (getShipPrice.getInt(31)-1) + " WHERE _id = " + getShipPrice.getInt(0));
											
											// add 80% of ship price to player funds
											db.updateRow("UPDATE profile_data SET current_funds ="+ (getCurrentFunds()+(getShipPrice.getInt(37)*0.8)));
											
											// Toast pop up message "Ship Sold"
											makeToastMessage(getShipPrice.getString(1)+" has been sold", armoryScene, 2);
											
											// refresh player data
											updatePlayerData();
											
											// reset ships menu
											resetShips();	
											
											// setCurrentShip runs after the owned count drops, so
											// the sold ship's new count is already stored.
											setCurrentShip();
											
											soundMixer.moneySpent.play();
											
										} else if (getShipPrice.getInt(31) > 1){	
											
											// subtract one from ship inventory
											db.updateRow("UPDATE battleships SET owned =" + (getShipPrice.getInt(31)-1) + " WHERE _id = " + getShipPrice.getInt(0));
											
											// add 80% of ship price to player funds
											db.updateRow("UPDATE profile_data SET current_funds ="+ (getCurrentFunds()+(getShipPrice.getInt(37)*0.8)));
											
											// Toast pop up message "Ship Sold"
											makeToastMessage(getShipPrice.getString(1)+" has been sold", armoryScene, 2);
											
											// refresh player data
											updatePlayerData();
											
											// reset ships menu
											resetShips();	
											
											setCurrentShip();
											
											soundMixer.moneySpent.play();
										} else{
											
											// Toast message "Cannot sell last ship"
											makeToastMessage("You cannot sell your last available ship.", armoryScene, 2);					
										}
									} else {
										// Toast message "No ship to sell"
										makeToastMessage("No ship to sell ", armoryScene, 2);
									}
								getShipPrice.close();
								checkShips.close();
						}
					break;	
					}
				}			
			});	
			armoryScene.registerTouchArea(sellImage);
			Text sellLabel = new Text(10,20, getGameDataFont(),
					"Sell", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			sellLabel.setPosition(sellImage.getWidth()/2-sellLabel.getWidth()/2,sellImage.getHeight()/2-sellLabel.getHeight()/2);
			sellLabel.setColor(1, 1, 1);
			sellImage.attachChild(sellLabel);
			armoryScene.registerTouchArea(sellImage);
			
			/*
			 * LOAD
			 */
			compLoadImage = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			compLoadImage.setPosition(195,1030);
			compLoadImage.setColor(0.6f,0.6f,1f);
			compLoadImage.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					soundMixer.blip.play();
					final Cursor bCursor;
					switch(currentArmoryTab){
					case 1:
						bCursor = db.dbRawQuery("SELECT * FROM battleships WHERE _id ="+currentShip);
						bCursor.moveToFirst();
						// test if all weapons have been loaded
						if (compSlotsUsed == bCursor.getInt(2)){
							makeToastMessage("Weapon Slots Fully loaded", armoryScene, 2);
						} else {
							
							// test if you've chosen an item
							if (pickedComp != 999){
								
							Cursor pickedCur = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedCompDB);
						    int num_armed_weapon; // Num armed
						    int num_weapon;	// Num Owned
						    pickedCur.moveToFirst();
						    num_armed_weapon = pickedCur.getInt(4);
						    num_weapon = pickedCur.getInt(3);
						    
						    // test if all purchased weapons are loaded
						    if (num_armed_weapon < num_weapon){
							    num_armed_weapon++;
							    db.updateRow("UPDATE weapons SET num_armed="+(num_armed_weapon)+" WHERE _id="+pickedCompDB);
								reloadWeaponAvailability();
								
								// weapon loaded sound
								soundMixer.weaponLoaded.play();
								
						    } else {
						    	makeToastMessage("All "+pickedCur.getString(1)+" Are Loaded", armoryScene, 2);
						    }
							} else {
								makeToastMessage("Choose a Weapon to Load", armoryScene, 2);
								
							}
						}
						// close battleship cursor
						bCursor.close();
					break;
					case 2:
						final Cursor cargoLoaded = db.dbRawQuery("SELECT * FROM weapons WHERE cargo>0");
						cargoLoaded.moveToFirst();

						final Cursor equipD = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedEquipD);
						equipD.moveToFirst();
						
						// This is the total of column 15 over every row with cargo. Rows holding 2
						// and 3 give 5, which leaves one slot.
						int itemsInCargo = 0;
						while(!cargoLoaded.isAfterLast()){
							for (int i=0;i<cargoLoaded.getInt(15);i++){
								itemsInCargo++;
							}
							cargoLoaded.moveToNext();
						}
						
						// Make sure the item is a cargo based item
						if (equipD.getInt(2) == 4){
						
							// Check that the item has been purchased and has inventory
							if (equipD.getInt(3) > 0){
								// Check if cargo is full
								if (itemsInCargo < 6){
									// Check that not all items purchased are already loaded in the cargo hold
									if (equipD.getInt(3) > equipD.getInt(15)){
										// add 1 to cargo column
										db.updateRow("UPDATE weapons SET cargo="+(equipD.getInt(15)+1)+" WHERE _id="+pickedEquipD);
										makeToastMessage(equipD.getString(1)+" Loaded into Cargo Hold", armoryScene, 2);
										updateCargo();
										soundMixer.weaponLoaded.play();
									} else {
										makeToastMessage("All "+equipD.getString(1)+" have been Loaded", armoryScene, 2);
									}
								} else {
									makeToastMessage("Cargo Hold is Full", armoryScene, 2);
									
								}
							} else {
								makeToastMessage("Purchase Item First", armoryScene, 2);
										
							}	
						} else {
							makeToastMessage(equipD.getString(1)+" is not used in combat", armoryScene, 2);
							
						}	
					cargoLoaded.close();
					equipD.close();
					break;
					case 3:
						// Ships cannot be loaded, so tab 3 only reports an error here.
						soundMixer.error.play();
						makeToastMessage("Error: Cannot Load/Unload Starships", armoryScene, 2);
					break;
					}
				}			
			});	
			armoryScene.registerTouchArea(compLoadImage);
			Text compLoadLabel = new Text(10,20, getGameDataFont(),
					"Load", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			compLoadLabel.setPosition(compLoadImage.getWidth()/2-compLoadLabel.getWidth()/2,compLoadImage.getHeight()/2-compLoadLabel.getHeight()/2);
			compLoadLabel.setColor(1, 1, 1);
			compLoadImage.attachChild(compLoadLabel);
			
			/*
			 * UNLOAD
			 */
			compUnloadImage = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			compUnloadImage.setPosition(285,1030);
			compUnloadImage.setColor(0.6f,0.6f,1f);
			compUnloadImage.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					soundMixer.blip.play();
					switch (currentArmoryTab){
					
					case 1:
						// test if all weapons have been unloaded
						if (compSlotsUsed == 0){
							makeToastMessage("Weapon Slots Fully Unloaded", armoryScene, 2);
						} else {
							
							// test if you've chosen an item
							if (pickedComp != 999){
								
								Cursor pickedCur = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedCompDB);
							    int num_armed_weapon; // Num armed
							    pickedCur.moveToFirst();
							    num_armed_weapon = pickedCur.getInt(4);
							    // The cursor is closed once num_armed is read, since the update
							    // below uses the local copy.
							    pickedCur.close();
							    
							    // An item with no armed copies is left unchanged.
							    if (num_armed_weapon < 1){
							    	makeToastMessage("Weapon Not Currently Loaded", armoryScene, 2);
							    } else {
									num_armed_weapon--;
								    db.updateRow("UPDATE weapons SET num_armed="+(num_armed_weapon)+" WHERE _id="+pickedCompDB);
									reloadWeaponAvailability();
									
									// weapon unloaded sound
									soundMixer.weaponUnloaded.play();
							    }
							}else {
								makeToastMessage("Choose Weapon to Unload", armoryScene, 2);	
							}
						}
					break;
					case 2:
						final Cursor cargoLoaded = db.dbRawQuery("SELECT * FROM weapons WHERE cargo>0");
						cargoLoaded.moveToFirst();
						
						final Cursor equipD = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedEquipD);
						equipD.moveToFirst();
						
						// Cargo is only taken off while the item's cargo count is above zero.
						if (equipD.getInt(15) > 0){
							db.updateRow("UPDATE weapons SET cargo="+(equipD.getInt(15)-1)+" WHERE _id="+pickedEquipD);
							makeToastMessage(equipD.getString(1)+" removed from cargo hold", armoryScene, 2);
							updateCargo();
						} else {
							makeToastMessage("Item not loaded", armoryScene, 2);
							
						}
						
					cargoLoaded.close();
					equipD.close();
					break;	
					case 3:
						makeToastMessage("Error: Cannot Load/Unload Starships", armoryScene, 2);
					break;
					}
				}			
			});	
			final Text compUnloadLabel = new Text(10,20, getGameDataFont(),
					"Unload", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			compUnloadLabel.setPosition(compUnloadImage.getWidth()/2-compUnloadLabel.getWidth()/2,compUnloadImage.getHeight()/2-compUnloadLabel.getHeight()/2);
			compUnloadLabel.setColor(1, 1, 1);
			compUnloadImage.attachChild(compUnloadLabel);
			
	        // attach buttons load and unload buttons to the armory scene
			armoryScene.attachChild(compLoadImage);
			armoryScene.attachChild(compUnloadImage);
	        
			// attach buttons to the entities
			buttons.attachChild(sellImage);
			buttons.attachChild(purchaseImage);
			// useItem and pilotShip ride their tab entities, so they slide in and out along with
			// the tabs.
			equipmentTAB.attachChild(useItem);
			dreadnoughtsTAB.attachChild(pilotShip);
	        
			// SET CURRENT LEVEL 
			playerLevel = getPlayerLevel();
	        
	        // Make sure buttons are registered
	        armoryScene.registerTouchArea(compUnloadImage);
	        
	        
	        // Cargo Slot Rectangles
			Rectangle cargo1 = new Rectangle(camera.getWidth()-80,605,60,60,engine.getVertexBufferObjectManager());
			cargo1.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo1);
			
			Rectangle cargo2 = new Rectangle(camera.getWidth()-80,685,60,60,engine.getVertexBufferObjectManager());
			cargo2.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo2);
			
			Rectangle cargo3 = new Rectangle(camera.getWidth()-80,765,60,60,engine.getVertexBufferObjectManager());
			cargo3.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo3);
			
			Rectangle cargo4 = new Rectangle(camera.getWidth()-80,845,60,60,engine.getVertexBufferObjectManager());
			cargo4.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo4);
			
			Rectangle cargo5 = new Rectangle(camera.getWidth()-80,925,60,60,engine.getVertexBufferObjectManager());
			cargo5.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo5);
			
			Rectangle cargo6 = new Rectangle(camera.getWidth()-80,1005,60,60,engine.getVertexBufferObjectManager());
			cargo6.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo6);


	        
	        
	        //ADD TEXT
	        
	        //PLAYER NAME
	        playerName = new Text(10, 20, medFont, ""+playerDataCursor.getString(1),
			        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        // A quarter of the width from the right edge, then shifted left 76.
	        playerName.setPosition(camera.getWidth()-camera.getWidth()/4-76,575);
	        
	        armoryScene.attachChild(playerName);
	        playerName.setColor(1,1,1);
	        
	        //PLAYER STATS
	        armorStat = new Text(10, 20, getGameDataFont(), ""+playerArmor, 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        armorStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,605);
	        
	        armoryScene.attachChild(armorStat);
	        armorStat.setColor(0.4f,1f,0.4f);
	        
	        
	        //PLAYER STATS
	        shieldStat = new Text(10, 20, getGameDataFont(), ""+playerShield, 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        shieldStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,630);
	        
	        armoryScene.attachChild(shieldStat);
	        shieldStat.setColor(0.4f,1f,0.4f);
	        
	        
	        //PLAYER STATS
	        energyStat = new Text(10, 20, getGameDataFont(), ""+playerEnergy, 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        energyStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,655);
	        
	        armoryScene.attachChild(energyStat);
	        energyStat.setColor(0.4f,1f,0.4f);


	        
	        //ADD STATS TO SHOW WHAT EACH VALUE REPRESENTS
	        
	        //ARMOR STAT LABEL
	        final Text aStatLabel = new Text(10, 20, getGameDataFont(), "Total Armor: ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        // Right-aligns the label 3 px before the value text. The value's x must therefore be
	        // set first.
	        aStatLabel.setPosition(armorStat.getX()-aStatLabel.getWidth()-3,605);
	        
	        armoryScene.attachChild(aStatLabel);
	        
	        //SHIELD STAT LABEL
	        final Text sStatLabel = new Text(10, 20, getGameDataFont(), "Total Shields:",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        sStatLabel.setPosition(shieldStat.getX()-sStatLabel.getWidth()-3,630);
	        
	        armoryScene.attachChild(sStatLabel);
	        
	        //ENERGY STAT LABEL
	        final Text eStatLabel = new Text(10, 20, getGameDataFont(), "Total Energy:",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        eStatLabel.setPosition(energyStat.getX()-eStatLabel.getWidth()-3,655);
	        
	        armoryScene.attachChild(eStatLabel);
	        
	        
	        //ADD PLAYER BONUS STAT TEXT
	        
	        //PLAYER ARMOR BONUS
	        armorBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(6), 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        // Bonus values share the value column of the totals above and step down 25 px per row
	        // from 980.
	        armorBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,980);
	        
	        armoryScene.attachChild(armorBonusStat);
	        armorBonusStat.setColor(0.4f,1f,0.4f);
	        
	        //PLAYER SHIELD BONUS
	        shieldBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(7), 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        shieldBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,1005);
	        
	        armoryScene.attachChild(shieldBonusStat);
	        shieldBonusStat.setColor(0.4f,1f,0.4f);
	        
	        //PLAYER ENERGY BONUS
	        energyBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(8), 4,
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        energyBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,1030);
	        
	        armoryScene.attachChild(energyBonusStat);
	        energyBonusStat.setColor(0.4f,1f,0.4f);
	        
	        //PLAYER RECHARGE BONUS
	        rechargeBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(9), 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        rechargeBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,1055);
	        
	        armoryScene.attachChild(rechargeBonusStat);
	        rechargeBonusStat.setColor(0.4f,1f,0.4f);
	        
	      //PLAYER ATTACK BONUS
	        attackBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(10), 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        attackBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,1080);
	        
	        armoryScene.attachChild(attackBonusStat);
	        attackBonusStat.setColor(0.4f,1f,0.4f);
	        
	    	//PLAYER DEFENSE BONUS
	        defenseBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(11), 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        defenseBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,1105);
	        
	        armoryScene.attachChild(defenseBonusStat);
	        defenseBonusStat.setColor(0.4f,1f,0.4f);
	    
	    
	    
	    // ADD BONUS STAT LABEL TEXT
	    
	        // ARMOR +BONUS
	        Text armorBonus = new Text(10, 20, getGameDataFont(), "Armor ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        armorBonus.setPosition(armorBonusStat.getX()-armorBonus.getWidth()-3,980);
	        
	        armoryScene.attachChild(armorBonus);
	        
	        // SHIELD +BONUS
	        Text shieldBonus = new Text(10, 20, getGameDataFont(), "Shield ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        shieldBonus.setPosition(shieldBonusStat.getX()-shieldBonus.getWidth()-3,1005);
	        
	        armoryScene.attachChild(shieldBonus);
	        
	        // ENERGY +BONUS
	        Text energyBonus = new Text(10, 20, getGameDataFont(), "Energy ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        energyBonus.setPosition(energyBonusStat.getX()-energyBonus.getWidth()-3,1030);
	        
	        armoryScene.attachChild(energyBonus);
	        
	        // RECHARGE +BONUS
	        Text rechargeBonus = new Text(10, 20, getGameDataFont(), "Recharge ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        rechargeBonus.setPosition(rechargeBonusStat.getX()-rechargeBonus.getWidth()-3,1055);
	        
	        armoryScene.attachChild(rechargeBonus);
	        
	        // ATTACK +BONUS
	        Text attackBonus = new Text(10, 20, getGameDataFont(), "Attack ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        attackBonus.setPosition(attackBonusStat.getX()-attackBonus.getWidth()-3,1080);
	        
	        armoryScene.attachChild(attackBonus);
	        
	        // DEFENSE +BONUS
	        Text defenseBonus = new Text(10, 20, getGameDataFont(), "Defense ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        defenseBonus.setPosition(defenseBonusStat.getX()-defenseBonus.getWidth()-3,1105);
	        
	        armoryScene.attachChild(defenseBonus);  
	        
	        
	        // Current funds text
	        Text currentFundsLabel = new Text(10, 20, getGameDataFont(), "Current Funds:",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        // The funds label lines up with goBack's top, and the amount sits 35 px below it.
	        currentFundsLabel.setPosition(100,goBack.getY());
	        
	        armoryScene.attachChild(currentFundsLabel);
	        currentFundsLabel.setColor(1,1,1);
	        
	        // Funds text is created with room for 40 characters, including the "c" suffix.
	        currentFunds = new Text(10, 20, pauseFont, playerDataCursor.getInt(5)+"c", 40,
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        currentFunds.setPosition(100,goBack.getY()+35);
	        
	        armoryScene.attachChild(currentFunds);
	        currentFunds.setColor(1,0.8f,0f);
	        
	        // Setup current level labels text
	        Text currentLevelLabel = new Text(10, 20, getGameDataFont(), "Current Level:",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        currentLevelLabel.setPosition(camera.getWidth()-camera.getWidth()/4-80,goBack.getY());
	        
	        armoryScene.attachChild(currentLevelLabel);
	        currentLevelLabel.setColor(1,1,1);
	        
	        // The level texts allow 15 characters. "Lvl. " takes five of them.
	        currentLevel = new Text(10, 20, pauseFont, "Lvl. "+getSetPlayerCurrentLevel(), 15,
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        currentLevel.setPosition(camera.getWidth()-camera.getWidth()/4-80,goBack.getY()+25);
	        
	        armoryScene.attachChild(currentLevel);
	        currentLevel.setColor(1,0.3f,0f);
	        
	        nextLevel = new Text(10,20,gameDataFont, "Next Level: "+getExpToNextlevel(), 15,
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        nextLevel.setPosition(camera.getWidth()-camera.getWidth()/4-80,goBack.getY()+75);
	        
	        armoryScene.attachChild(nextLevel);
	        nextLevel.setColor(1,0.3f,0f);
	        
	        // The three tab menus are filled only after the tab entities and every stat text above
	        // exist.
	        setComponents();
	        setEquipmentMenu();
	        setDreadnoughtsMenu();
	        
	        // update cargo slots
	        updateCargo();
		}
	


}

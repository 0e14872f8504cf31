package com.quanetec.andEng2;

import android.database.Cursor;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * Armory handling: refreshing cargo sprites, player stats, equipment, ship lists and the current ship.
 */
public class SceneManager {

	//MENU SCENES HERE
	  public Scene armoryScene;

	//BOOLEANS HERE
	boolean cargoItemsLoaded = false;

	//INTEGERS HERE
	int currentShip;
	
	//OBJECTS HERE
	private Engine engine;
	private Camera camera;
	
	Images loadImage;
	
	Cursor playerDataCursor;
	
	MyDatabase db;
	
	//SPRITE OBJECTS HERE
	Sprite[] cargoImage;
	Sprite[] equipItemSprite;
	Sprite[] oCompSprite;
	Sprite[] shipInfoImage;
	private Sprite compShip;
	ButtonSprite[] cargoItems;
	
	//TEXT OBJECTS HERE
	Text currentLevel;
	Text rechargeBonusStat;
	Text attackBonusStat;
	Text shieldBonusStat;
	Text energyBonusStat;
	Text armorStat;
	Text shieldStat;
	Text energyStat;
	Text[] equipOwnedCount;
	Text[] shipButtonNumOwned;
	Text defenseBonusStat;
	Text[] equip_availableE;
	Text currentFunds;
	Text armorBonusStat;
	Text playerName;
	Text nextLevel;

	public void updateCargo() {

		int numCargoItems = 0;
		int x = 0;
		Cursor cargo;
		
		// Sprites from an earlier call are removed and disposed only once a first load has set
		// cargoItemsLoaded; on the first call cargoImage may still be null.
		if (cargoItemsLoaded == true){
			for(x = 0; x < cargoImage.length; x++){
				cargoImage[x].detachSelf();
				cargoImage[x].clearEntityModifiers();
				(cargoImage[x]).dispose();
			}
		}

		cargo = db.dbRawQuery("SELECT * FROM weapons WHERE cargo > 0");
		cargo.moveToFirst();

		// count one sprite per cargo unit
		while (cargo.isAfterLast() == false){
			for (int i = 0; i < cargo.getInt(15); i++){
				numCargoItems++;
			}
			cargo.moveToNext();
		}

		cargo.moveToFirst();
		// The second pass starts again from the first row. x is both the array slot and the
		// vertical position, so it restarts at zero to fill exactly the numCargoItems slots
		// counted above.
		x = 0;

		// ----- CREATE NEW ARRAY SIZE HERE ----- //
		cargoImage = new Sprite[numCargoItems];

		
		// With no matching rows the array stays empty and nothing is attached.
		if (cargo.getCount() > 0){
			while (cargo.isAfterLast() == false){
				if (numCargoItems > 0){
					for (int i = 0; i < cargo.getInt(15); i++){
						// Sprites stack in one column 66 pixels from the right edge. For example,
						// the third sprite (x = 2) sits at y = 80 * 2 + 621 = 781.
						cargoImage[x] = loadImage.getEquipmentSpritePoolItem(cargo.getInt(16), camera.getWidth() - 66, 80 * x + 621);
						// Every sprite starts white so that ids not listed below keep a white
						// tint.
						cargoImage[x].setColor(1,1,1);
						
						// tint (and for some, rotate) by weapon id
						switch (cargo.getInt(0)){
							case 56:
							cargoImage[x].setColor(0.3f,0.5f,1f);
							break;
							case 43:
							cargoImage[x].setColor(1,1,1);
							break;
							case 32:
							cargoImage[x].setColor(1f, .2f, .2f);
							break;
							case 38:
							cargoImage[x].setColor(1f,1f,0.0f);
							break;
							case 33:
							cargoImage[x].setColor(0.2f, 1f, 0.2f);
							break;
							case 39:
							cargoImage[x].setColor(0.2f, 1f, 0.2f);
							break;
							case 34:
							cargoImage[x].setColor(1f, .72f, 0f);
							break;
							case 40:
							cargoImage[x].setColor(1f, 0f, 0f);
							break;
							case 28:
							cargoImage[x].setColor(1f, .99f, 0f);
							break;
							case 41:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 35:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 42:
							cargoImage[x].setColor(.5f, .5f, 1);
							break;
							case 46:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 50:
							cargoImage[x].setColor(0.99f, 0.75f, 1f);
							cargoImage[x].setRotation(90f);
							break;
							case 51:
							cargoImage[x].setColor(0.9f, 0.6f, 1f);
							cargoImage[x].setRotation(90f);
							break;
							case 52:
							cargoImage[x].setColor(0.82f, 0.5f, 1f);
							cargoImage[x].setRotation(90f);
							break;
							case 53:
							cargoImage[x].setColor(0.72f, 0.4f, 1f);
							cargoImage[x].setRotation(90f);
							break;
							case 54:
							cargoImage[x].setColor(1, .6f, 0f);
							cargoImage[x].setRotation(90f);
							break;
							case 55:
							cargoImage[x].setColor(1, 0f, 0);
							cargoImage[x].setRotation(90f);
							break;
							case 36:
							cargoImage[x].setColor(.3f, 1f, .4f);
							break;
							case 37:
							cargoImage[x].setColor(1f, 0f, .6f);
							break;
							case 47:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 44:
							cargoImage[x].setColor(.5f, .5f, 1f);
							break;
							case 45:
							cargoImage[x].setColor(.84f, 1f, 0f);
							break;
							case 48:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 49:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 57:
							cargoImage[x].setColor(.2f, 1f, .3f);
							break;
							default:
							cargoImage[x].setColor(1, 1, 1);
							break;
						}
						
						armoryScene.attachChild(cargoImage[x]);
						x = x + 1;
					}
				}
				
				cargo.moveToNext();
			}
		}
		// Old buttons are released only after a first load, matching the sprite teardown above.
		if (cargoItemsLoaded == true){
			disposeButtons(cargoItems);
		}

		cargo.close();
		// The cursor is closed before the cargo menu is rebuilt.
		resetCargoMenu();
	}

	public void updatePlayerData(){
		Cursor playerWeaponCursor;
		
		// Only the first profile_data row is read. Its column 2 selects the battleship whose stats
		// are shown.
		playerDataCursor = db.dbRawQuery("SELECT * FROM profile_data");
		playerDataCursor.moveToFirst();
		
		playerWeaponCursor = db.dbRawQuery("SELECT * FROM battleships WHERE _id = " + playerDataCursor.getInt(2));
		
		playerName.setText("" + playerDataCursor.getString(1));
		
		armorStat.setText("" + playerWeaponCursor.getInt(33));
		shieldStat.setText("" + playerWeaponCursor.getInt(34));
		energyStat.setText("" + playerWeaponCursor.getInt(35));
		
		armorBonusStat.setText("+" + playerDataCursor.getInt(6));
		defenseBonusStat.setText("+" + playerDataCursor.getInt(11));
		
		rechargeBonusStat.setText("+" + playerDataCursor.getInt(9));
		attackBonusStat.setText("+" + playerDataCursor.getInt(10));
		
		shieldBonusStat.setText("+" + playerDataCursor.getInt(7));
		energyBonusStat.setText("+" + playerDataCursor.getInt(8));
		
		currentFunds.setText(playerDataCursor.getInt(5) + "c");
		
		nextLevel.setText("Next Level: " + getExpToNextlevel());
		currentLevel.setText("Lvl. " + getSetPlayerCurrentLevel());
		
		playerWeaponCursor.close();
	}
	
	public void resetEquipment(){
		
		int x;
		
		Cursor weaponCheck = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type > 3");
		weaponCheck.moveToFirst();
		
		x = 0;

		// The cursor advances in step with the slot index, so the query must return at least as
		// many rows as there are equipOwnedCount entries.
		while(x < equipOwnedCount.length){

			equipOwnedCount[x].setText("" + weaponCheck.getInt(3));
			equip_availableE[x].setText("" + weaponCheck.getInt(3));

			// An item above the player's level is blacked out.
			if (getSetPlayerCurrentLevel() < weaponCheck.getInt(9)){
				equipItemSprite[x].setColor(0,0,0);
			}
			else{
				oCompSprite[x].setColor(1,1,1);
			}

			x = x + 1;
			weaponCheck.moveToNext();
		}

		weaponCheck.close();		
	}

	public void createArmoryShip(){
		
		// The previous ship is detached and disposed first, so only one armory ship is ever
		// attached.
		if(compShip != null){
			compShip.detachChildren();
			compShip.detachSelf();
			compShip.dispose();
		}
		// The ship is placed at three quarters of the camera width minus 88. For example, a width
		// of 1280 gives x = 872.
		compShip = new Sprite(((camera.getWidth()/4)*3) - 88 , 680, loadImage.getBattleshipsTR(currentShip), engine.getVertexBufferObjectManager());
		armoryScene.attachChild(compShip);
		// Weapons are loaded only after the new ship sprite exists and is attached.
		loadArmedWeaponsToArmoryShip();
	}
	
	public int getPlayerLevel(){
		int data;
		
		Cursor playerDataCursor = db.dbRawQuery("SELECT * FROM profile_data");
		playerDataCursor.moveToFirst();
		
		data = playerDataCursor.getInt(12);
		
		// The cursor is closed before returning, so no cursor is left open.
		playerDataCursor.close();
		
		return data;
	}

	int playerLevel;
	
	public int getCurrentFunds(){
		int data;

		Cursor dataCursor = db.dbRawQuery("SELECT * FROM profile_data");
		dataCursor.moveToFirst();

		data = dataCursor.getInt(5);
		dataCursor.close();

		return data;
	}
	
	public void resetShips(){
		int x = 0;
		// The level is read once and used for all four designer groups.
		playerLevel = getSetPlayerCurrentLevel();
		
		Cursor getShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =1");
		

		// x is never reset between the four queries, so slots run through designer 1, then 2, 3
		// and 4. The arrays must hold the combined row count.
		while (getShips.isAfterLast() == false){

			shipButtonNumOwned[x].setText("" + getShips.getInt(31));
			if (getShips.getInt(36) <= playerLevel){
				shipInfoImage[x].setColor(1,1,1);	
			}
			x = x + 1;
			getShips.moveToNext();
		}
		getShips.close();

		Cursor getSabreShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =2");
		
		while (getSabreShips.isAfterLast() == false){

			shipButtonNumOwned[x].setText("" + getSabreShips.getInt(31));

			if (getSabreShips.getInt(36) <= playerLevel){
				shipInfoImage[x].setColor(1,1,1);
			}
			x = x + 1;
			getSabreShips.moveToNext();
		}
		getSabreShips.close();

		Cursor getEnigmaShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =3");
		
		while (getEnigmaShips.isAfterLast() == false){

			shipButtonNumOwned[x].setText("" + getEnigmaShips.getInt(31));

			if (getEnigmaShips.getInt(36) <= playerLevel){
				shipInfoImage[x].setColor(1,1,1);
			}
			x = x + 1;
			getEnigmaShips.moveToNext();			
		}
		getEnigmaShips.close();

		Cursor getSpecialShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =4");
		
		while (getSpecialShips.isAfterLast() == false){

			shipButtonNumOwned[x].setText("" + getSpecialShips.getInt(31));

			// Designer 4 ships unlock by column 31 being above zero instead of by level.
			if (getSpecialShips.getInt(31) > 0 ){
				shipInfoImage[x].setColor(1,1,1);
			}
			x = x + 1;
			getSpecialShips.moveToNext();
		}
		getSpecialShips.close();
	}
	
	public void setCurrentShip(){
		Cursor checkShip = db.dbRawQuery("SELECT * FROM battleships WHERE _id=" + currentShip);
		Cursor checkAvailableShips = db.dbRawQuery("SELECT * FROM battleships WHERE owned > 0");
		
		// The fallback is the last row among ships with owned > 0, so at least one owned ship is
		// needed.
		checkAvailableShips.moveToLast();
		
		// When the current ship's column 31 is below 1, the fallback is saved to profile row 0 and
		// both ship views are rebuilt.
		if (checkShip.getInt(31) < 1){
			db.updateRow("UPDATE profile_data SET current_ship=" + checkAvailableShips.getInt(0) + " WHERE _id=0");
			currentShip = checkAvailableShips.getInt(0);
			createBattleship();
			createArmoryShip();
		}
		checkShip.close();
		checkAvailableShips.close();
	}

}

package com.quanetec.andEng2;
import android.database.Cursor;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class SceneManager {

	//BATTLESHIP
	private Sprite battleship;
	private Sprite compShip;
	MyDatabase db;
	Cursor cCursor;
	Cursor cursorCurShip, compCursor, cursorBPos;
	int currentShip;
	int[] compAttackType;
	private float playerArmor, playerShield, playerEnergy;
	float playerArmorTotal, playerShieldTotal, playerEnergyTotal;
	private Sprite[] components;
	
	//ARMORY
	Cursor cbPos;
	Sound beep;
	float[] compXpos;
	float[] compYpos;
	int compSlotsUsed = 0;
	ButtonSprite[] cargoItems;
	boolean cargoItemsLoaded = false;
	ButtonSprite[] compBack;
	
	int pickedEquip = 999;
	int pickedShip = 999;
	
	Entity[] shipEntity;
	Entity[] compInfo;
	Entity[] equipInfo;
	ButtonSprite[] shipButton;
	ButtonSprite[] equipBack;
	HUD noHUD = new HUD();
	int realCargoSize = 0;
	int pickedShipD, pickedEquipD, attackType;
	int pickedComp = 999;
	private int pickedCompDB;
	
	public Scene gameScene;
	
	private Engine engine;
	private Camera camera;

	ButtonSprite escapebattle;
	ButtonSprite forceSurrender;
	
	SoundMixer soundMixer;
	Images loadImage;
	Combat pCombat;

	public enum AllScenes {
		SPLASH,
		MENU,
		GAME,
		PAUSE,
		MAP,
		ARMORY,
		EMPIRE,
		OPTIONS,
		PROFILES,
		CREDITS,
		WARP,
		PURCHASE,
		HELP
	}

	public void startEmpireScene() {
		resetEmpire();
		setCurrentScene(AllScenes.EMPIRE);
		camera.setHUD(noHUD);
		// The battle scene stops updating while the empire screen is shown, and the empty HUD
		// hides the combat buttons.
		gameScene.setIgnoreUpdate(true);
	}

	public void getPlayerStats() {
		setCurrentShip();
		Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+ currentShip);
		getPS.moveToFirst();
		// Armor, shield and energy are columns 33 to 35. The current values start equal to the
		// totals, which stay fixed as the maximums.
		playerArmor = (float) getPS.getInt(33);
		playerShield = (float) getPS.getInt(34);
		playerEnergy = (float) getPS.getInt(35);
		//save total stats
		playerArmorTotal = (float) getPS.getInt(33);
		playerShieldTotal = (float) getPS.getInt(34);
		playerEnergyTotal = (float) getPS.getInt(35);
		getPS.close();
	}

	/**
	 * Armory counterpart of resetbattleshipWeapons, using the same slot columns. num_armed (column
	 * 4) is first capped at num_owned (column 3), then one sprite is attached per armed copy.
	 */
	public void loadArmedWeaponsToArmoryShip() {
		// cCursor is only set after the first load, so the first call skips the detach.
		if (cCursor != null) {
			compShip.detachChildren();
		}
		cbPos = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+ currentShip);
		int[] compXpos = new int[cbPos.getInt(2)];
		int[] compYpos = new int[cbPos.getInt(2)];
		int ix = 3, iy = 4;
		if (cbPos != null) {
			cbPos.moveToFirst();
			for (int s = 0; s < cbPos.getInt(2);s++) {
				compXpos[s] = cbPos.getInt(ix);
				compYpos[s] = cbPos.getInt(iy);
				iy = iy+2;
				ix = ix+2;
			}
		}
		Cursor dbCursor = db.dbRawQuery("SELECT * FROM weapons WHERE num_armed > 0");
		while (!dbCursor.isAfterLast()) {
			if (dbCursor.getInt(4) > dbCursor.getInt(3)) {
				db.updateRow("UPDATE weapons SET num_armed="+dbCursor.getInt(3)+" WHERE _id="+dbCursor.getInt(0));
			}
			dbCursor.moveToNext();
		}
		dbCursor.close();	
		// Counts attached sprites and indexes the slot position arrays.
		compSlotsUsed = 0;
		cCursor = db.dbRawQuery("SELECT * FROM weapons WHERE num_armed > 0");
		cCursor.moveToFirst();
		Sprite[] Acomponents = new Sprite[cbPos.getInt(2)];
		if (cCursor != null) {
			cCursor.moveToFirst();
			while (!cCursor.isAfterLast()) {
				for (int i =0;i<cCursor.getInt(4);i++) {
					Acomponents[compSlotsUsed] = loadImage.getComponentSpritePoolItem(cCursor.getInt(0), compXpos[compSlotsUsed], compYpos[compSlotsUsed]);
					Acomponents[compSlotsUsed].setZIndex(10);
					Acomponents[compSlotsUsed].setUserData(cCursor.getInt(0));
					compShip.attachChild(Acomponents[compSlotsUsed]);
					compSlotsUsed++;
				}
				cCursor.moveToNext();
			}
		}
	}

	public ButtonSprite.OnClickListener displayCompInfo(final int arrayID, final int databaseID) {
		return new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				soundMixer.beep.play();
				// 999 means nothing picked. The previous pick goes back to blue while its weapon
				// is still armed and white once it is not; the new pick turns red.
				if (pickedComp != 999) {
					compInfo[pickedComp].setVisible(false);
					Cursor checkArmed = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedCompDB);
					checkArmed.moveToFirst();
					if (checkArmed.getInt(4) > 0) {
						compBack[pickedComp].setColor(0, 0.3f, 1);
					} else {
						compBack[pickedComp].setColor(1, 1, 1);
					}
					checkArmed.close();
				}

				compInfo[arrayID].setVisible(true);
				compBack[arrayID].setColor(1,.4f,.4f);
				pickedComp = arrayID;
				pickedCompDB = databaseID;

			}
		};
	}
	public ButtonSprite.OnClickListener displayEquipmentInfo(final int arrayID, final int databaseID) {
		return new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				soundMixer.beep.play();
				// The previous pick goes back to orange while its item is still in cargo (column
				// 15) and white otherwise.
				if (pickedEquip != 999) {
					equipInfo[pickedEquip].setVisible(false);
					Cursor checkArmed = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedEquipD);
					checkArmed.moveToFirst();
					if (checkArmed.getInt(15) > 0) {
						equipBack[pickedEquip].setColor(1, 0.3f, 0f);
					} else {
						equipBack[pickedEquip].setColor(1, 1, 1);
					}
					checkArmed.close();
				}

				equipInfo[arrayID].setVisible(true);
				equipBack[arrayID].setColor(0.3f,.3f,1);
				pickedEquip = arrayID;
				pickedEquipD = databaseID;
			}
		};
	}
	public ButtonSprite.OnClickListener displayShipInfo(final int arrayID, final int databaseID) {
		return new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				soundMixer.beep.play();
				// Only one ship info panel is visible at a time.
				if (pickedShip != 999) {
					shipEntity[pickedShip].setVisible(false);
					shipButton[pickedShip].setColor(1, 1, 1);
				}
				shipEntity[arrayID].setVisible(true);
				shipButton[arrayID].setColor(0.3f, .3f, 1);
				pickedShip = arrayID;
				pickedShipD = databaseID;

			}
		};
	}

	public void createBattleship() {
		if(battleship != null) {
			battleship.detachChildren();
			battleship.detachSelf();
			battleship.dispose();
		}
		cursorCurShip = db.dbRawQuery("SELECT * FROM profile_data");
		cursorCurShip.moveToFirst();
		currentShip = cursorCurShip.getInt(2);
		// Column 2 of the profile_data row holds the _id of the ship the player flies; the old
		// hull is detached and disposed above so only one battleship sprite is ever attached to
		// gameScene.
		battleship = new Sprite(camera.getWidth()/2-88.5f, 650, loadImage.getBattleshipsTR(currentShip), engine.getVertexBufferObjectManager());
		battleship.setCullingEnabled(true);
		gameScene.attachChild(battleship);
		resetbattleshipWeapons();
	}

	/**
	 * Fills the hull with one sprite per armed copy, in slot order. Slot count is battleships
	 * column 2; slot s sits at columns 3+2s (x) and 4+2s (y), so slot 0 uses 3/4 and slot 2 uses
	 * 7/8.
	 */
	public void resetbattleshipWeapons() {
		// compCursor is only set after the first run, so the first call has nothing to detach.
		if (compCursor != null) {
			battleship.detachChildren();
		}
		cursorBPos = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+ currentShip);
		compXpos = new float[cursorBPos.getInt(2)];
		compYpos = new float[cursorBPos.getInt(2)];
		int ix = 3, iy = 4;
		if (cursorBPos != null) {
			cursorBPos.moveToFirst();
			for (int s = 0; s < cursorBPos.getInt(2);s++) {
				compXpos[s] = cursorBPos.getInt(ix);
				compYpos[s] = cursorBPos.getInt(iy);
				iy = iy+2;
				ix = ix+2;
			}
		}
		compCursor = db.dbRawQuery("SELECT * FROM weapons WHERE num_armed > 0 ORDER BY weapon_type ASC");
		components = new Sprite[cursorBPos.getInt(2)];
		int inc =0;
		if (compCursor.getCount() > 0) {
			compCursor.moveToFirst();
			while (!compCursor.isAfterLast()) {
				for (int i = 0;i<compCursor.getInt(4);i++) {
					// Copies beyond the slot count are disarmed in the database one at a time.
					// With 4 slots, weapon A armed 3 and B armed 2: A takes slots 0 to 2, B takes
					// slot 3, and B drops to num_armed 1.
					if (inc >= cursorBPos.getInt(2)) {
						Cursor updateCur = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+compCursor.getInt(0));
						db.updateRow("UPDATE weapons SET num_armed ="+(updateCur.getInt(4)-1)+" WHERE _id="+updateCur.getInt(0));
						updateCur.close();
					} else {
						components[inc] =  loadImage.getComponentSpritePoolItem(compCursor.getInt(0),compXpos[inc],compYpos[inc]);	
						components[inc].setZIndex(10);
						components[inc].setUserData(compCursor.getInt(0));
						battleship.attachChild(components[inc]);
						inc++;
					}
				}
				compCursor.moveToNext();
			}
		}
		Cursor compCursorc = db.dbRawQuery("SELECT * FROM weapons WHERE num_armed > 0");
		// Sized to the copies actually attached. It is refilled from a fresh query after the
		// disarming above, so it holds one weapon _id per attached copy.
		compAttackType = new int[inc];
		inc =0;
		compCursorc.moveToFirst();
		if (compCursorc.getCount() > 0) {
			compCursorc.moveToFirst();
			while (!compCursorc.isAfterLast()) {
				for (int i = 0;i<compCursorc.getInt(4);i++) {
					compAttackType[inc] = compCursorc.getInt(0);
					inc++;
				}
				compCursorc.moveToNext();
			}
		}	
		compCursorc.close();
	}

	public ButtonSprite.OnClickListener makeAttackListener(final int attack, final boolean attackone) { 
		return new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A targeted attack is refused while the current enemy is cloaked; a target number
				// outside 1 to 3 does nothing.
				if (attackone==true) {
					switch (pCombat.getCurrentTarget()) {
					case 1:
						if (pCombat.isEnemy1cloaked()==true) {
							makeToastMessage("Target Lost", gameScene, 1);
						} else {
							pCombat.pickAttack(attack);
						}
						break;
					case 2:
						if (pCombat.isEnemy2cloaked()==true) {
							makeToastMessage("Target Lost", gameScene, 1);
						} else {
							pCombat.pickAttack(attack);
						}
						break;
					case 3:
						if (pCombat.isEnemy3cloaked()==true) {
							makeToastMessage("Target Lost", gameScene, 1);
						} else {
							pCombat.pickAttack(attack);
						}
						break;
					}
				} else {
					pCombat.pickAttack(attack);
				}
			}			
		};
	}

	public ButtonSprite.OnClickListener makeCargoListener(final int attack) { 
		return new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Ids below 99 are cargo items. 99 (escape) and 100 (surrender) are only passed to
				// pickEquipment and touch no rows.
				pCombat.pickEquipment(attack);
				if (attack<99) {
					Cursor getItems = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+attack);
					getItems.moveToFirst();
					// Using an item uses up one copy, so cargo (column 15) and num_owned (column
					// 3) both drop by one.
					db.updateRow("UPDATE weapons SET cargo="+(getItems.getInt(15)-1)+" WHERE _id="+attack);
					db.updateRow("UPDATE weapons SET num_owned="+(getItems.getInt(3)-1)+" WHERE _id="+attack);
					updateCargo();
					getItems.close();
				}
			}			
		};
	}

	/**
	 * Builds the HUD cargo bar from weapon_type 4 rows that are still in cargo. It has six fixed
	 * slots, 120 pixels apart, 210 pixels above the bottom edge.
	 */
	public void resetCargoMenu() {
		Sprite[] cargoSprite = new Sprite[6];
		Cursor getCargo = db.dbRawQuery("SELECT * FROM weapons WHERE cargo > 0 AND weapon_type = 4");
		cargoItems = new ButtonSprite[6];
		int x = 0;	
		while (!getCargo.isAfterLast()) {
			cargoItems[x] = loadImage.getButtonSpritePoolItem(loadImage.getInfoButtonPool());
			cargoItems[x].setPosition(x*120, (camera.getHeight()-210));
			cargoItems[x].setColor(0.0f, 0.2f, 1.0f,0.85f);
			cargoSprite[x] = loadImage.getEquipmentSpritePoolItem(getCargo.getInt(16), 0, 0);
			cargoSprite[x].setPosition(cargoItems[x].getWidth()/2-cargoSprite[x].getWidth()/2,25);
			// Tint and rotation are keyed by weapon _id; any other id stays untinted white.
			switch (getCargo.getInt(0)) {
			case 28:
				cargoSprite[x].setColor(1.0f, 0.99f, 0.0f);
				break;
			case 32:
				cargoSprite[x].setColor(1.0f,  0.2f,  0.2f);
				break;
			case 33:
				cargoSprite[x].setColor(0.2f,  1.0f,  0.2f);
				break;
			case 34:
				cargoSprite[x].setColor(1.0f, 0.72f, 0.0f);
				break;
			case 35:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 36:
				cargoSprite[x].setColor(0.3f,  1.0f,  0.4f);
				break;
			case 37:
				cargoSprite[x].setColor(1.0f,  0.0f,  0.6f);
				break;
			case 38:
				cargoSprite[x].setColor(1.0f,  1.0f,  0.0f);
				break;
			case 39:
				cargoSprite[x].setColor(0.2f,  1.0f,  0.2f);
				break;
			case 40:
				cargoSprite[x].setColor(1.0f,  0.0f,  0.0f);
				break;
			case 41:
				cargoSprite[x].setColor(1.0f,  1.0f,  1.0f);
				break;
			case 42:
				cargoSprite[x].setColor(0.5f, 0.5f, 1.0f);
				break;
			case 43:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 44:
				cargoSprite[x].setColor(0.5f, 0.5f, 1.0f);
				break;
			case 45:
				cargoSprite[x].setColor(0.84f, 1.0f, 0.0f);
				break;
			case 46:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 47:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 48:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 49:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 50:
				cargoSprite[x].setColor(0.99f,  0.75f,  1.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 51:
				cargoSprite[x].setColor(0.9f,  0.6f,  1.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 52:	
				cargoSprite[x].setColor(0.82f,  0.5f,  1.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 53:
				cargoSprite[x].setColor(0.72f,  0.4f,  1.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 54:
				cargoSprite[x].setColor(1.0f,  0.6f,  0.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 55:
				cargoSprite[x].setColor(1.0f,  0.0f,  0.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 56:
				cargoSprite[x].setColor(0.3f,  0.5f,  1.0f);
				break;
			case 57:
				cargoSprite[x].setColor(0.2f,  1.0f,  0.3f);
				break;
			default:
				cargoSprite[x].setColor(1.0f,  1.0f,  1.0f);
				break;
			}
			cargoItems[x].attachChild(cargoSprite[x]);
			cargoItems[x].setOnClickListener(makeCargoListener(getCargo.getInt(0)));
			// Pooled buttons may still be attached from an earlier build, and attaching twice
			// would fail.
			if (!cargoItems[x].hasParent()) {
				this.getPlayerHUD().attachChild(cargoItems[x]);
			}
			this.getPlayerHUD().registerTouchArea(cargoItems[x]);
			x++;
			getCargo.moveToNext();
			// Set only inside the loop, so with no cargo rows realCargoSize and cargoItemsLoaded
			// keep their earlier values.
			realCargoSize = x;
			cargoItemsLoaded = true;
		}
		getCargo.moveToNext();
	}


	//HUD PLAYER COMBAT MENU
	public void createPlayerMenu() {
		escapebattle = new ButtonSprite(0, 0, loadImage.getEscapeButtonTR(), engine.getVertexBufferObjectManager());
		escapebattle.setPosition(camera.getWidth()-escapebattle.getWidth(), camera.getHeight()-105);
		escapebattle.setOnClickListener(makeCargoListener(99));
		forceSurrender = new ButtonSprite(0,0, loadImage.getSurrenderButtonTR(), engine.getVertexBufferObjectManager());
		forceSurrender.setPosition(0,camera.getHeight()-105);
		forceSurrender.setOnClickListener(makeCargoListener(100));	
		// The three bars share a centre at x = 360: red 200 to 520, green 225 to 495, blue 350 to
		// 370. They are attached in that order, so the narrower bars draw on top.
		Rectangle powerAttackRed = new Rectangle (200,585,320,8,engine.getVertexBufferObjectManager());
		powerAttackRed.setColor(1.0f,0.1f,0.1f, 0.7f);
		this.getPlayerHUD().attachChild(powerAttackRed);	
		Rectangle powerAttackGreen = new Rectangle (225,585,270,8,engine.getVertexBufferObjectManager());
		powerAttackGreen.setColor(0.1f,1.0f,0.1f,0.8f);
		this.getPlayerHUD().attachChild(powerAttackGreen);
		Rectangle powerAttackBlue = new Rectangle (350,585,20,8,engine.getVertexBufferObjectManager());
		powerAttackBlue.setColor(0.1f,0.1f,1.0f,0.9f);
		this.getPlayerHUD().attachChild(powerAttackBlue);
		this.getPlayerHUD().attachChild(forceSurrender);
		this.getPlayerHUD().registerTouchArea(forceSurrender);
		this.getPlayerHUD().attachChild(escapebattle);
		this.getPlayerHUD().registerTouchArea(escapebattle);
		attackType = 0;
		createPlayerAttackButtons();
	}

	public void disposeButtons(final ButtonSprite[] array) {
		for (int x = 0; x < array.length; x++) {
			if (array[x] != null) {
				// Touch areas are unregistered at once so a pending button cannot be clicked.
				// Detach and dispose wait for the update thread so the scene graph is not changed
				// mid-frame.
				this.getPlayerHUD().unregisterTouchArea(array[x]);
				// The index is copied to a final local so each runnable disposes its own element.
				final int i = x;
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						array[i].detachSelf();
						array[i].clearEntityModifiers();
						array[i].dispose();		
					}					
				});
			}
		}
	}
	public void disposeSprites(final ButtonSprite[] array) {
		// The whole array is handled by one runnable on the update thread.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				for (int x = 0; x < array.length; x++) {
					array[x].detachSelf();
					array[x].clearEntityModifiers();
					array[x].dispose();		
				}
			}					
		});

	}

}

package com.quanetec.andEng2;

import android.database.Cursor;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class SceneManager {
	Cursor cAO;
	Cursor cAAO;
	Cursor dO;
	Cursor equipCursor;
	public Scene armoryScene;
	Entity equipmentTAB;
	Text[] compOwnedCount, availableE,armedE;
	Sprite[] oCompSprite;
	/*************** Armory Equipment Texts ***********************/
	Entity[] equipInfo;
	Text[] equipInfoTitle;
	Text[] equip_availableE,equip_armorE,equip_shieldsE, equipOwnedCount,equipInfodesc;
	Sprite[] equipInfoImage, equipItemSprite;
	private Engine engine;
	int playerLevel;
	MyDatabase db;
	private Camera camera;
	Images loadImage;
	Entity equipmentItems;
	ButtonSprite[] equipBack;
	
	public void setEquipmentMenu() {
		
		equipmentItems = new Entity();
		equipmentItems.setPosition(0, 80);
		equipmentTAB.attachChild(equipmentItems);
		
		/*---------------------------------------- Item Info ---- */
		Entity equipmentText = new Entity();
		equipmentText.setPosition(25, 500);
		equipmentItems.attachChild(equipmentText);
		
		Text effect = new Text(10, 20, getGameDataFont(), "Effect",
			 	 new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		effect.setPosition(00, 275);
		effect.setColor(0.8f,0.8f,1f);
		equipmentText.attachChild(effect);
		
		Text armor = new Text(10, 20, getGameDataFont(), "Armor:",
			 	 new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		armor.setPosition(00, 300);
		armor.setColor(0.8f,0.8f,1f);
		equipmentText.attachChild(armor);
		
		Text shields = new Text(10, 20, getGameDataFont(), "Shields:",
			 	 new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		shields.setPosition(00, 325);
		shields.setColor(0.8f,0.8f,1f);
		equipmentText.attachChild(shields);
		
		Text level = new Text(10, 20, getGameDataFont(), "Level Req:",
			 	 new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		level.setPosition(00, 375);
		level.setColor(1f,1f,1f);
		equipmentText.attachChild(level);
		
		Text available = new Text(10, 20, getGameDataFont(), "Available:",
			 	 new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		available.setPosition(00, 400);
		available.setColor(1f,1f,1f);
		equipmentText.attachChild(available);
		
		
		// The backing rectangle is attached before the item sprites, so the sprites draw over it.
		Rectangle equipmentBack = new Rectangle (0, -5, camera.getWidth(), 482, engine.getVertexBufferObjectManager());
		equipmentBack.setColor(.4f,.6f,1f);
		equipmentItems.attachChild(equipmentBack);
		
		equipCursor = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type > 3");

		// Every per-item array is sized from the same cursor count and indexed by i, which
		// advances once per row, so row n of the cursor always owns slot n.
		equipItemSprite = new Sprite[equipCursor.getCount()];
		equipBack = new ButtonSprite[equipCursor.getCount()];
		equipInfodesc = new Text[equipCursor.getCount()];
		equipInfoTitle = new Text[equipCursor.getCount()];
		equipInfoImage = new Sprite[equipCursor.getCount()];
		equipInfo = new Entity[equipCursor.getCount()];
		equipOwnedCount = new Text[equipCursor.getCount()];
		equip_armorE = new Text[equipCursor.getCount()];
		equip_shieldsE = new Text[equipCursor.getCount()];
		equip_availableE = new Text[equipCursor.getCount()];
		Text[] buyPrice = new Text[equipCursor.getCount()];
		Text[] sellPrice = new Text[equipCursor.getCount()];
		Text[] levelAv = new Text[equipCursor.getCount()];
		int rowinc = 0; //column
		int rowCount = 0; //row
		int i = 0;
		loadImage.loadequipmentPool();
		// The pool must be loaded before the loop, because getEquipmentSpritePoolItem below is
		// called with the row index i.
		for (equipCursor.moveToFirst(); !equipCursor.isAfterLast(); equipCursor
				.moveToNext()) {
			//Equipment Selection Button
			 equipBack[i] = loadImage.getButtonSpritePoolItem(loadImage.getEquipmentCompButtonPool());
			 // Items are laid out in a grid of 8 columns, each cell 90 wide and 120 tall. For
			 // example, i = 9 falls in column 1, row 1, at (90, 120).
			 equipBack[i].setPosition(rowinc*90,rowCount*120);
			 if (equipCursor.getInt(15) > 0) equipBack[i].setColor(1f,.3f,0f);
			 // The listener receives both the slot index i and the row's column 0 value, so the
			 // arrays and that value stay paired.
			 equipBack[i].setOnClickListener(displayEquipmentInfo(i, equipCursor.getInt(0)));
			 //Equipment Selection Owned Count
			 equipOwnedCount[i] = new Text(10, 20, getGameDataFont(), ""
					 + equipCursor.getString(3), 4, new TextOptions(
							HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			 // The count is centred on the button, then nudged 5 left and 6 down.
			 equipOwnedCount[i].setPosition(equipBack[i].getWidth()/2 - equipOwnedCount[i].getWidth()/2 -5, equipBack[i].getHeight()/2 - equipOwnedCount[i].getHeight()/2 + 6);
			 equipOwnedCount[i].setColor(0,0,0);

			//Equipment Selection Sprites
			equipItemSprite[i] = loadImage.getEquipmentSpritePoolItem(i, rowinc*90 + 29, rowCount*120 + 10);
			// This switch is repeated for equipInfoImage below. Both lists must be changed
			// together, or the grid icon and the popup icon will differ.
			switch (equipCursor.getInt(0)) {
			case 28: equipItemSprite[i].setColor(1,.99f,0); break;
			case 32: equipItemSprite[i].setColor(1,.2f,.2f); break;
			case 33: equipItemSprite[i].setColor(.2f,1,.2f); break;
			case 34: equipItemSprite[i].setColor(1,.72f,0f); break;
			case 35: equipItemSprite[i].setColor(1,1,1); break;
			case 36: equipItemSprite[i].setColor(.3f,1,.4f); break;
			case 37: equipItemSprite[i].setColor(1,0,.6f); break; 
			case 38: equipItemSprite[i].setColor(1,1,0); break; 
			case 39: equipItemSprite[i].setColor(.2f,1,.2f); break;
			case 40: equipItemSprite[i].setColor(1,0,0); break; 
			case 41: equipItemSprite[i].setColor(1,1,1); break;
			case 42: equipItemSprite[i].setColor(.5f,.5f,1); break; 
			case 43: equipItemSprite[i].setColor(1,1,1); break; 
			case 44: equipItemSprite[i].setColor(.5f,.5f,1); break; 
			case 45: equipItemSprite[i].setColor(.84f,1,0); break;
			case 46: equipItemSprite[i].setColor(1,1,1); break; 
			case 47: equipItemSprite[i].setColor(1,1,1); break;
			case 48: equipItemSprite[i].setColor(1,1,1); break;
			case 49: equipItemSprite[i].setColor(1,1,1); break; 
			case 50: equipItemSprite[i].setColor(.99f,.75f,1f); equipItemSprite[i].setRotation(90); break;
			case 51: equipItemSprite[i].setColor(.9f,.6f,1f); equipItemSprite[i].setRotation(90); break;
			case 52: equipItemSprite[i].setColor(.82f,.5f,1f); equipItemSprite[i].setRotation(90); break;
			case 53: equipItemSprite[i].setColor(.72f,.4f,1f); equipItemSprite[i].setRotation(90); break;
			case 54: equipItemSprite[i].setColor(1,.6f,0f); equipItemSprite[i].setRotation(90); break;
			case 55: equipItemSprite[i].setColor(1,0,0); equipItemSprite[i].setRotation(90); break;
			case 56: equipItemSprite[i].setColor(.3f,.5f,1f); break;
			case 57: equipItemSprite[i].setColor(.2f,1f,.3f); break;
			default: equipItemSprite[i].setColor(1,1,1); break;
			}
			/* Level requirement color visual for armory */
			if (playerLevel < equipCursor.getInt(9)) equipItemSprite[i].setColor(0,0,0);
			equipmentItems.attachChild(equipItemSprite[i]);
			
			
			
			/*--------------------------------------------Popup Info --- */
			equipInfoTitle[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getString(1), new TextOptions(
							HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			equipInfoTitle[i].setPosition(0,0);
			
			//Popup Image
			equipInfoImage[i] = loadImage.getEquipmentSpritePoolItem(i, 20, 30);
			switch (equipCursor.getInt(0)) {
			case 28: equipInfoImage[i].setColor(1,.99f,0); break;
			case 32: equipInfoImage[i].setColor(1,.2f,.2f); break;
			case 33: equipInfoImage[i].setColor(.2f,1,.2f); break;
			case 34: equipInfoImage[i].setColor(1,.72f,0f); break;
			case 35: equipInfoImage[i].setColor(1,1,1); break;
			case 36: equipInfoImage[i].setColor(.3f,1,.4f); break;
			case 37: equipInfoImage[i].setColor(1,0,.6f); break;
			case 38: equipInfoImage[i].setColor(1,1,0); break;
			case 39: equipInfoImage[i].setColor(.2f,1,.2f); break;
			case 40: equipInfoImage[i].setColor(1,0,0); break;
			case 41: equipInfoImage[i].setColor(1,1,1); break;
			case 42: equipInfoImage[i].setColor(.5f,.5f,1); break;
			case 43: equipInfoImage[i].setColor(1,1,1); break;
			case 44: equipInfoImage[i].setColor(.5f,.5f,1); break;
			case 45: equipInfoImage[i].setColor(.84f,1,0); break;
			case 46: equipInfoImage[i].setColor(1,1,1); break; 
			case 47: equipInfoImage[i].setColor(1,1,1); break;
			case 48: equipInfoImage[i].setColor(1,1,1); break;
			case 49: equipInfoImage[i].setColor(1,1,1); break;
			case 50: equipInfoImage[i].setColor(.99f,.75f,1f); equipInfoImage[i].setRotation(90); break;
			case 51: equipInfoImage[i].setColor(.9f,.6f,1f); equipInfoImage[i].setRotation(90); break;
			case 52: equipInfoImage[i].setColor(.82f,.5f,1f); equipInfoImage[i].setRotation(90); break;
			case 53: equipInfoImage[i].setColor(.72f,.4f,1f); equipInfoImage[i].setRotation(90); break;
			case 54: equipInfoImage[i].setColor(1,.6f,0f); equipInfoImage[i].setRotation(90); break;
			case 55: equipInfoImage[i].setColor(1,0,0); equipInfoImage[i].setRotation(90); break;
			case 56: equipInfoImage[i].setColor(.3f,.5f,1f); break;
			case 57: equipInfoImage[i].setColor(.2f,1f,.3f); break;
			default: equipInfoImage[i].setColor(1,1,1);; break;
			}
			
			equipInfodesc[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getString(14), new TextOptions(
							HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			equipInfodesc[i].setPosition(0,80);

			
			
			
			
			equipInfo[i] = new Entity();
			// This uses the same origin (25, 500) as equipmentText, so values at x = 125 line up
			// with the "Armor:", "Shields:", "Level Req:" and "Available:" labels at matching y.
			equipInfo[i].setPosition(25,500);
			
			
			
			equip_armorE[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getInt(5), new TextOptions(
							HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			equip_armorE[i].setPosition(125,300);
			
			equip_shieldsE[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getInt(6), new TextOptions(
							HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			equip_shieldsE[i].setPosition(125,325);
			 
			levelAv[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getInt(9), new TextOptions(
							HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			levelAv[i].setPosition(125,375);
			
			//color code armor/shields
			if (equipCursor.getInt(2) == 6) {
				equip_armorE[i].setColor(1f,.6f,.3f);
				equip_shieldsE[i].setColor(1f,.6f,.3f);
			} else {
				equip_armorE[i].setColor(.3f,1f,.6f);
				equip_shieldsE[i].setColor(.3f,1f,.6f);
			}
			// Available is owned (column 3) minus armed (column 4).
			int avail = equipCursor.getInt(3) - equipCursor.getInt(4);
			equip_availableE[i] = new Text(10, 20, getGameDataFont(), ""
					+ avail, 4, new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			equip_availableE[i].setPosition(125,400);
			equip_availableE[i].setColor(1f,1f,1f);
			
			buyPrice[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getInt(10)+ "c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(3,465);
			equipInfo[i].attachChild(buyPrice[i]);
			buyPrice[i].setColor(1f,.8f,0f);
			
			sellPrice[i] = new Text(10, 20, getGameDataFont(), ""
					+ Math.round(equipCursor.getInt(10) * .8) + "c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(98,465);
			equipInfo[i].attachChild(sellPrice[i]);
			sellPrice[i].setColor(1f,.8f,0f);
			
			// Without this registration the button never receives touches, even though it is
			// attached to the scene.
			armoryScene.registerTouchArea(equipBack[i]);
			
			//ADD SPRITES AND TEXTS
			equipInfo[i].attachChild(equipInfoTitle[i]);
			equipBack[i].attachChild(equipOwnedCount[i]);
			equipInfo[i].attachChild(equipInfoImage[i]);
			equipInfo[i].attachChild(equipInfodesc[i]);
			equipInfo[i].attachChild(equip_armorE[i]);
			equipInfo[i].attachChild(equip_shieldsE[i]);
			equipInfo[i].attachChild(equip_availableE[i]);
			equipInfo[i].attachChild(levelAv[i]);
			equipmentItems.attachChild(equipInfo[i]);
			
			// Every popup starts hidden, so all of them can stay attached without overlapping.
			equipInfo[i].setVisible(false);
			
			rowinc++;
			// After column 7 the layout wraps to the next row.
			if (rowinc > 7) {
				rowCount++;
				rowinc = 0;
			}
			
			
			i++;	
		} //end for cursor 
		/********** END EQUIPMENT SETUP *******************/
	}
	
	public void reloadWeaponAvailability() {
		int avail;
		// This local shadows the playerLevel field, which this method leaves unchanged.
		int playerLevel = getSetPlayerCurrentLevel();
		// i is never reset between the three queries. The text and sprite arrays must therefore
		// hold type 1 rows first, then type 2, then type 3, each in ascending level_available
		// order, with the same counts as these queries return.
		int i = 0;
		cAO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type = 1 ORDER BY level_available ASC");
		for (cAO.moveToFirst(); !cAO.isAfterLast(); cAO.moveToNext()) {
			// Available is owned (column 3) minus armed (column 4), as in setEquipmentMenu.
			avail = cAO.getInt(3) - cAO.getInt(4);
			availableE[i].setText(""+avail);
			compOwnedCount[i].setText(""+cAO.getInt(3));
			armedE[i].setText(""+cAO.getInt(4));
			// The colour is reset to white in the else branch, so an item unlocked since the last
			// call loses its black tint.
			if (playerLevel < cAO.getInt(9)) {
				oCompSprite[i].setColor(0,0,0); 
			} else {
				oCompSprite[i].setColor(1,1,1);
			}
			i++;
		}
		cAAO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type = 2 ORDER BY level_available ASC");
		for (cAAO.moveToFirst(); !cAAO.isAfterLast(); cAAO.moveToNext()) {
			avail = cAAO.getInt(3) - cAAO.getInt(4);
			availableE[i].setText(""+avail);
			compOwnedCount[i].setText(""+cAAO.getInt(3));
			armedE[i].setText(""+cAAO.getInt(4));
			if (playerLevel < cAAO.getInt(9)) {
				oCompSprite[i].setColor(0,0,0); 
			} else {
				oCompSprite[i].setColor(1,1,1);
			}
			i++;
		}
		dO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type = 3 ORDER BY level_available ASC");
		for (dO.moveToFirst(); !dO.isAfterLast(); dO.moveToNext()) {
			avail = dO.getInt(3) - dO.getInt(4);
			availableE[i].setText(""+avail);
			compOwnedCount[i].setText(""+dO.getInt(3));
			armedE[i].setText(""+dO.getInt(4));
			if (playerLevel < dO.getInt(9)) {
				oCompSprite[i].setColor(0,0,0); 
			} else {
				oCompSprite[i].setColor(1,1,1);
			}
			i++;
		}
		// These calls run only after all three availability passes have finished.
		createPlayerAttackButtons();
		resetbattleshipWeapons();
		loadArmedWeaponsToArmoryShip();

	}

}

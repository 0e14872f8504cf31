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

/**
 * Builds the armory's component tab. It shows three bands of weapon boxes by weapon_type and one
 * hidden info panel per weapon, with the panels sharing a single info layer.
 */
public class SceneManager {
	private Camera camera;
	private Engine engine;
	
	Cursor O;
	MyDatabase db;
	int playerLevel;
	int pickedComp = 999;
	
	public Scene armoryScene;

	ButtonSprite[] compBack;

	Entity compInfo[]; 
	Text compInfoTitle[]; 
	Sprite compInfoImage[]; 
	Text compInfodesc[]; 
	Sprite oCompSprite[];
	Entity attComp;
	Entity componentsTAB;
	Entity infoLayer;
	Entity attallComp;
	Text compOwnedCount[];
	Images loadImage;
	Entity defComp;
	Cursor cAO;
	Cursor cAAO;
	Cursor dO;
	Text drainE[];
	Text armorE[];
	Text shieldsE[];
	Text availableE[];
	Text armedE[];
	


	/**
	 * This must run after componentsTAB, armoryScene, camera, engine, db and loadImage are set.
	 * The arrays are replaced on each call.
	 */
	public void setComponents(){
		infoLayer = new Entity();
		infoLayer.setPosition(25, 580);
		componentsTAB.attachChild(infoLayer);
		// A z-index of 100 ranks the info layer above siblings left at the default 0 whenever
		// componentsTAB's children are sorted.
		infoLayer.setZIndex(100);
		componentsTAB.sortChildren();
		// Labels sit at x 0, and each weapon's values are placed at x 125 on the same y. 350 is
		// left empty between Shields and Level Req.
		Text drain = new Text(10,20, getGameDataFont(), "Energy:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		drain.setPosition(0, 275);
		drain.setColor(0.8f,0.8f,1f);
		infoLayer.attachChild(drain);
		
		Text armor = new Text(10,20, getGameDataFont(), "Armor:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		armor.setPosition(0, 300);
		armor.setColor(0.8f,0.8f,1f);
		infoLayer.attachChild(armor);

		Text shields = new Text(10,20, getGameDataFont(), "Shields:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		shields.setPosition(0, 325);
		shields.setColor(0.8f,0.8f,1f);
		infoLayer.attachChild(shields);
		
		Text levelText = new Text(10,20, getGameDataFont(), "Level Req:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		levelText.setPosition(0, 375);
		levelText.setColor(1f,1f,1f);
		infoLayer.attachChild(levelText);
		
		Text available = new Text(10,20, getGameDataFont(), "Available:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		available.setPosition(0, 400);
		available.setColor(1f,1f,1f);
		infoLayer.attachChild(available);
		
		Text armed = new Text(10,20, getGameDataFont(), "Armed:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		armed.setPosition(0, 425);
		armed.setColor(1f,1f,1f);
		infoLayer.attachChild(armed);
		
		attComp = new Entity();
		attallComp = new Entity();
		defComp = new Entity();
		
		attComp.setPosition(0,80);
		componentsTAB.attachChild(attComp);
		
		// The attack band is 240 high for two grid rows, which is 16 boxes. 80 plus 240 ends at
		// 320, so the next band starts at 321.
		Rectangle attackCompBack = new Rectangle(0,-5,camera.getWidth(), 240, engine.getVertexBufferObjectManager());
		attackCompBack.setColor(1,0.48f, 0.23f);
		attackCompBack.setAlpha(0.8f);
		attComp.attachChild(attackCompBack);

		// This band is one row high: 321 plus 120 ends at 441, so the defence band starts at 442.
		attallComp.setPosition(0,321);
		componentsTAB.attachChild(attallComp);
		
		Rectangle attackAllCompBack = new Rectangle(0,-5,camera.getWidth(), 120, engine.getVertexBufferObjectManager());
		attackAllCompBack.setColor(1,0.72f, 0.23f);
		attackAllCompBack.setAlpha(0.8f);
		attallComp.attachChild(attackAllCompBack);
		
		defComp.setPosition(0,442);
		componentsTAB.attachChild(defComp);
		
		Rectangle defCompBack = new Rectangle(0,-5,camera.getWidth(), 120, engine.getVertexBufferObjectManager());
		defCompBack.setColor(0.57f, 1f, 0.23f);
		defCompBack.setAlpha(0.8f);
		defComp.attachChild(defCompBack);
		
		// The attack button and component sprite pools are loaded here, before the loops below
		// take items from them.
		loadImage.loadattCompPool();
		loadArmedWeaponsToArmoryShip();
		
		// This query only sizes the arrays: its row count covers every weapon, and the three typed
		// loops below fill slots 0 upward with one running index i, type 1 first, then 2, then 3.
		O = db.dbRawQuery("SELECT * FROM weapons");
		int attcompOwned  = O.getCount();

		oCompSprite = new Sprite[attcompOwned ];

		compBack = new ButtonSprite[attcompOwned ];
		compInfodesc = new Text[attcompOwned];
		compInfoTitle = new Text[attcompOwned];
		compInfoImage = new Sprite[attcompOwned];
		compInfo = new Entity[attcompOwned];
		compOwnedCount = new Text[attcompOwned];
		
		drainE = new Text[attcompOwned];
		armorE = new Text[attcompOwned];
		shieldsE = new Text[attcompOwned];
		availableE = new Text[attcompOwned];
		armedE = new Text[attcompOwned];
		Text buyPrice[] = new Text[attcompOwned];
		Text sellPrice[] = new Text[attcompOwned];
		Text level[] = new Text[attcompOwned];

		// i is not reset between the loops, so compBack[i], compInfo[i] and the listener index all
		// refer to the same weapon across all three sections.
		int i = 0;
		cAO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type = 1 ORDER BY level_available ASC");
		int rowCount = 0;
		int rowinc = 0;
		// On an empty result, isAfterLast is already true after moveToFirst, so the loop is
		// skipped and the section stays blank.
		cAO.moveToFirst();
		while (!cAO.isAfterLast()) {
			//Load background box
			compBack[i] = loadImage.getButtonSpritePoolItem(loadImage.getAttCompCompButtonPool());
			compBack[i].setPosition((rowinc*90), (rowCount*120));
			// Columns are read by position from SELECT *, so reordering the table's columns shifts
			// every getInt and getString here. Column 4 is the armed count, and a nonzero value
			// tints the box blue.
			if(cAO.getInt(4) > 0){
					compBack[i].setColor(0,0.3f, 1f);
			}
			// The listener captures this slot index and the weapon id from column 0. Registering
			// the touch area below is what lets it receive touches.
			compBack[i].setOnClickListener(displayCompInfo(i,cAO.getInt(0)));
			//Load 'x' count in box
			compOwnedCount[i] = new Text(10,20, getGameDataFont(), ""+cAO.getString(3), 3,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			// Centres the count inside its box, then moves it 6 down.
			compOwnedCount[i].setPosition((compBack[i].getWidth()/2) - (compOwnedCount[i].getWidth()/2) , (compBack[i].getHeight()/2) - (compOwnedCount[i].getHeight()/2) +6);
			compOwnedCount[i].setColor(0,0,0);
			
			oCompSprite[i] = loadImage.getComponentSpritePoolItem(cAO.getInt(0),(rowinc*90)+25, (rowCount*120)+10);
			// Weapons whose level requirement (column 9) is above playerLevel are drawn as black
			// silhouettes.
			if(playerLevel < cAO.getInt(9))oCompSprite[i].setColor(0,0,0);
			attComp.attachChild(oCompSprite[i]);

			compInfoTitle[i] = new Text(10,20, getGameDataFont(), ""+cAO.getString(1),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			compInfoTitle[i].setPosition(0, 0);
			
			compInfoImage[i] = loadImage.getComponentSpritePoolItem(cAO.getInt(0),20, 30);
			
			compInfodesc[i] = new Text(10,20, getGameDataFont(), ""+cAO.getString(14),new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			compInfodesc[i].setPosition(0, 80);

			compInfo[i] = new Entity();
			compInfo[i].setPosition(0, 0);
			
			// Energy drain is shown with a leading minus and in orange for every weapon type.
			drainE[i] = new Text(10,20, getGameDataFont(), "-"+cAO.getInt(11),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			drainE[i].setPosition(125, 275);
			drainE[i].setColor(1,0.6f,0.3f);
			
			armorE[i] = new Text(10,20, getGameDataFont(), "-"+cAO.getInt(5),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armorE[i].setPosition(125, 300);
			armorE[i].setColor(1,0.6f,0.3f);

			shieldsE[i] = new Text(10,20, getGameDataFont(), "-"+cAO.getInt(6),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shieldsE[i].setPosition(125, 325);
			shieldsE[i].setColor(1,0.6f,0.3f);

			// Available is owned (column 3) minus armed (column 4). For example, 5 owned with 2
			// armed shows 3.
			int avail = cAO.getInt(3) - cAO.getInt(4);
			availableE[i] = new Text(10,20, getGameDataFont(), ""+avail,6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			availableE[i].setPosition(125, 400);
			availableE[i].setColor(1,1,1);

			armedE[i] = new Text(10,20, getGameDataFont(), ""+cAO.getInt(4),6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armedE[i].setPosition(125, 425);
			armedE[i].setColor(1,1,1);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), cAO.getInt(10)+"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(0, 465);
			buyPrice[i].setColor(1,.8f,0);
			
			// Sell price is 80% of the buy price in column 10, rounded to the nearest whole
			// number. For example, 125 gives 100 and 133 gives 106.4, shown as 106.
			sellPrice[i] = new Text(10,20, getGameDataFont(), Math.round(cAO.getInt(10) * 0.80) +"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(95, 465);
			sellPrice[i].setColor(1,.8f,0);
		
			level[i] = new Text(10,20, getGameDataFont(), ""+cAO.getInt(9),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			level[i].setPosition(125, 375);
			level[i].setColor(1,1,1);
			compInfo[i].attachChild(level[i]);
			
			// Each box must be registered with the scene for its click listener to fire.
			armoryScene.registerTouchArea(compBack[i]);
			compInfo[i].attachChild(compInfoTitle[i]);
			compInfo[i].attachChild(buyPrice[i]);
			compInfo[i].attachChild(sellPrice[i]);
			compInfo[i].attachChild(armedE[i]);
			compBack[i].attachChild(compOwnedCount[i]);
			compInfo[i].attachChild(compInfoImage[i]);
			compInfo[i].attachChild(compInfodesc[i]);
			compInfo[i].attachChild(drainE[i]);
			compInfo[i].attachChild(armorE[i]);
			compInfo[i].attachChild(shieldsE[i]);
			compInfo[i].attachChild(availableE[i]);
			
			infoLayer.attachChild(compInfo[i]);
			
			// Every panel starts hidden. Only the picked one is made visible, so panels can share
			// position (0,0) in infoLayer without showing over each other.
			compInfo[i].setVisible(false);
			

			rowinc++;
			// Eight boxes per row, 90 apart, with rows 120 apart. For example, the ninth item
			// (i=8) wraps to rowinc 0, rowCount 1 and sits at (0,120).
			if (rowinc > 7) {
				rowCount++;
				rowinc = 0;
			}
			i++;
			cAO.moveToNext();
		}
		
		cAAO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type = 2 ORDER BY level_available ASC");
		int rowCountAll = 0;
		int rowincAll = 0;
		cAAO.moveToFirst();
		while (!cAAO.isAfterLast()) {
			//Load background box
			compBack[i] = loadImage.getButtonSpritePoolItem(loadImage.getAttallCompCompButtonPool());
			compBack[i].setPosition((rowincAll*90), (rowCountAll*120));
			if(cAAO.getInt(4) > 0){
					compBack[i].setColor(0,0.3f, 1f);
			}
			compBack[i].setOnClickListener(displayCompInfo(i,cAAO.getInt(0)));
			//Load 'x' count in box
			compOwnedCount[i] = new Text(10,20, getGameDataFont(), ""+cAAO.getString(3), 3,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			compOwnedCount[i].setPosition((compBack[i].getWidth()/2) - (compOwnedCount[i].getWidth()/2) , (compBack[i].getHeight()/2) - (compOwnedCount[i].getHeight()/2) +6);
			compOwnedCount[i].setColor(0,0,0);
			
			oCompSprite[i] = loadImage.getComponentSpritePoolItem(cAAO.getInt(0),(rowincAll*90)+25, (rowCountAll*120)+10);
			if(playerLevel < cAAO.getInt(9))oCompSprite[i].setColor(0,0,0);
			attallComp.attachChild(oCompSprite[i]);
			
			armoryScene.registerTouchArea(compBack[i]);
			
			compInfoTitle[i] = new Text(10,20, getGameDataFont(), ""+cAAO.getString(1),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			compInfoTitle[i].setPosition(0, 0);
			
			compInfoImage[i] = loadImage.getComponentSpritePoolItem(cAAO.getInt(0),20, 30);
			
			compInfodesc[i] = new Text(10,20, getGameDataFont(), ""+cAAO.getString(14),new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			compInfodesc[i].setPosition(0, 80);

			compInfo[i] = new Entity();
			compInfo[i].setPosition(0, 0);
			
			drainE[i] = new Text(10,20, getGameDataFont(), "-"+cAAO.getInt(11),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			drainE[i].setPosition(125, 275);
			drainE[i].setColor(1,0.6f,0.3f);
			
			armorE[i] = new Text(10,20, getGameDataFont(), "-"+cAAO.getInt(5),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armorE[i].setPosition(125, 300);
			armorE[i].setColor(1,0.6f,0.3f);

			shieldsE[i] = new Text(10,20, getGameDataFont(), "-"+cAAO.getInt(6),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shieldsE[i].setPosition(125, 325);
			shieldsE[i].setColor(1,0.6f,0.3f);

			int avail = cAAO.getInt(3) - cAAO.getInt(4);
			level[i] = new Text(10,20, getGameDataFont(), ""+cAAO.getInt(9),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			level[i].setPosition(125, 375);
			level[i].setColor(1,1,1);
			compInfo[i].attachChild(level[i]);
			
			availableE[i] = new Text(10,20, getGameDataFont(), ""+avail,6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			availableE[i].setPosition(125, 400);
			availableE[i].setColor(1,1,1);

			armedE[i] = new Text(10,20, getGameDataFont(), ""+cAAO.getInt(4),6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armedE[i].setPosition(125, 425);
			armedE[i].setColor(1,1,1);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), cAAO.getInt(10)+"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(0, 465);
			buyPrice[i].setColor(1,.8f,0);
			
			sellPrice[i] = new Text(10,20, getGameDataFont(), Math.round(cAAO.getInt(10) * 0.80) +"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(95, 465);
			sellPrice[i].setColor(1,.8f,0);
			
			compInfo[i].attachChild(compInfoTitle[i]);
			compInfo[i].attachChild(sellPrice[i]);
			compInfo[i].attachChild(buyPrice[i]);
			compInfo[i].attachChild(armedE[i]);
			compInfo[i].attachChild(availableE[i]);
			compInfo[i].attachChild(compInfoImage[i]);
			compInfo[i].attachChild(compInfodesc[i]);
			compBack[i].attachChild(compOwnedCount[i]);
			compInfo[i].attachChild(armorE[i]);
			compInfo[i].attachChild(drainE[i]);
			compInfo[i].attachChild(shieldsE[i]);
			infoLayer.attachChild(compInfo[i]);
			
			compInfo[i].setVisible(false);
			

			rowincAll++;
			if (rowincAll > 7) {
				rowCountAll++;
				rowincAll = 0;
			}
			i++;
			cAAO.moveToNext();
		}
		
		dO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type =3 ORDER BY level_available ASC");
		int rowCountD = 0;
		int rowincD = 0;
		dO.moveToFirst();
		while (!dO.isAfterLast()) {
			//Load background box
			compBack[i] = loadImage.getButtonSpritePoolItem(loadImage.getDefCompCompButtonPool());
			compBack[i].setPosition((rowincD*90), (rowCountD*120));
			if(dO.getInt(4) > 0){
					compBack[i].setColor(0,0.3f, 1f);
			}
			compBack[i].setOnClickListener(displayCompInfo(i,dO.getInt(0)));
			//Load 'x' count in box
			compOwnedCount[i] = new Text(10,20, getGameDataFont(), ""+dO.getString(3), 3,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			compOwnedCount[i].setPosition((compBack[i].getWidth()/2) - (compOwnedCount[i].getWidth()/2) , (compBack[i].getHeight()/2) - (compOwnedCount[i].getHeight()/2) +6);
			compOwnedCount[i].setColor(0,0,0);
			
			oCompSprite[i] = loadImage.getComponentSpritePoolItem(dO.getInt(0),(rowincD*90)+25, (rowCountD*120)+10);
			if(playerLevel < dO.getInt(9))oCompSprite[i].setColor(0,0,0);
			defComp.attachChild(oCompSprite[i]);
			
			armoryScene.registerTouchArea(compBack[i]);
			
			compInfoTitle[i] = new Text(10,20, getGameDataFont(), ""+dO.getString(1),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			compInfoTitle[i].setPosition(0, 0);
			
			compInfoImage[i] = loadImage.getComponentSpritePoolItem(dO.getInt(0),20, 30);
			
			compInfodesc[i] = new Text(10,20, getGameDataFont(), ""+dO.getString(14),new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			compInfodesc[i].setPosition(0, 80);

			compInfo[i] = new Entity();
			compInfo[i].setPosition(0, 0);
			
			drainE[i] = new Text(10,20, getGameDataFont(), "-"+dO.getInt(11),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			drainE[i].setPosition(125, 275);
			drainE[i].setColor(1,0.6f,0.3f);
			
			// Defensive components show armor and shields as green bonuses with a plus sign, where
			// the attack types show orange minus values.
			armorE[i] = new Text(10,20, getGameDataFont(), "+"+dO.getInt(5),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armorE[i].setPosition(125, 300);
			armorE[i].setColor(0.3f,1,0.6f);

			shieldsE[i] = new Text(10,20, getGameDataFont(), "+"+dO.getInt(6),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shieldsE[i].setPosition(125, 325);
			shieldsE[i].setColor(0.3f,1,0.6f);

			int avail = dO.getInt(3) - dO.getInt(4);
			level[i] = new Text(10,20, getGameDataFont(), ""+dO.getInt(9),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			level[i].setPosition(125, 375);
			level[i].setColor(1,1,1);
			compInfo[i].attachChild(level[i]);
			
			availableE[i] = new Text(10,20, getGameDataFont(), ""+avail,6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			availableE[i].setPosition(125, 400);
			availableE[i].setColor(1,1,1);

			armedE[i] = new Text(10,20, getGameDataFont(), ""+dO.getInt(4),6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armedE[i].setPosition(125, 425);
			armedE[i].setColor(1,1,1);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), dO.getInt(10)+"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(0, 465);
			buyPrice[i].setColor(1,.8f,0);
			
			sellPrice[i] = new Text(10,20, getGameDataFont(), Math.round(dO.getInt(10) * 0.80) +"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(95, 465);
			sellPrice[i].setColor(1,.8f,0);
			
			compInfo[i].attachChild(armedE[i]);
			compInfo[i].attachChild(buyPrice[i]);
			compInfo[i].attachChild(sellPrice[i]);
			compInfo[i].attachChild(availableE[i]);
			compInfo[i].attachChild(compInfoTitle[i]);
			compInfo[i].attachChild(compInfoImage[i]);
			compInfo[i].attachChild(compInfodesc[i]);
			compInfo[i].attachChild(armorE[i]);
			compBack[i].attachChild(compOwnedCount[i]);
			compInfo[i].attachChild(drainE[i]);
			compInfo[i].attachChild(shieldsE[i]);
			infoLayer.attachChild(compInfo[i]);
			
			compInfo[i].setVisible(false);
			

			rowincD++;
			if (rowincD > 7) {
				rowCountD++;
				rowincD = 0;
			}
			i++;
			dO.moveToNext();
		}
		// 999 means nothing is picked. Any other value must be an index below the number of slots
		// the three loops filled.
		if(pickedComp != 999){
			compInfo[pickedComp].setVisible(true);
			compBack[pickedComp].setColor(1,0.4f,0.4f);
		}
	}


}

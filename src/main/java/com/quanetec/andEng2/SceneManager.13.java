package com.quanetec.andEng2;

import android.database.Cursor;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

/**
 * Builds armory menus on armoryScene. Ship widgets are kept in parallel arrays that share one slot
 * index per ship.
 */
public class SceneManager {
	public Scene armoryScene;
	
	private Engine engine;
	private Camera camera;
	Images loadImage;
	MyDatabase db;
	SoundMixer soundMixer;
	Sound beep;
	int playerLevel;
	Font medFont;

	//DREADNOUGHTS ENTITYS
	Entity dreadnoughtsTAB;
	Entity unityTAB;
	Entity sabreTAB;
	Entity enigmaTAB;
	/**
	 * Slot-indexed arrays filled by setDreadnoughtsMenu. Index i refers to the same ship in each
	 * of them.
	 */
	ButtonSprite shipButton[];
	Entity shipEntity[];
	Sprite shipInfoImage[];
	Text shipButtonNumOwned[];
	

	/**
	 * Builds the dreadnoughts panel. It creates three tabs with switch buttons, then one button
	 * and one hidden detail entity for every ship of designers 1, 2, 3 and 4, in that order.
	 */
	public void setDreadnoughtsMenu() {
		Entity dreadnoughtsPanel = new Entity();
		dreadnoughtsPanel.setPosition(0, 150);
		dreadnoughtsTAB.attachChild(dreadnoughtsPanel);
		// A y of -75 inside a panel at y 150 puts the top of this backdrop at y 75 on
		// dreadnoughtsTAB, level with the tab buttons. Its starting color matches the Unity tint
		// because Unity starts at x 0.
		final Rectangle equipmentBack = new Rectangle(0, -75, camera.getWidth(), 482, engine.getVertexBufferObjectManager());
		equipmentBack.setColor(0f, .5f, 0.425f);
		equipmentBack.setAlpha(0.5f);
		dreadnoughtsPanel.attachChild(equipmentBack);
		
		//Spawn tabs into gameworld
		unityTAB = new Entity();
		unityTAB.setPosition(0, 150);
		dreadnoughtsTAB.attachChild(unityTAB);
		sabreTAB = new Entity();
		sabreTAB.setPosition(720, 150);
		dreadnoughtsTAB.attachChild(sabreTAB);
		enigmaTAB = new Entity();
		enigmaTAB.setPosition(1440, 150);
		dreadnoughtsTAB.attachChild(enigmaTAB);
		
		//Button to display unityTAB
		loadImage.loadTABSPool();
		final ButtonSprite unityTabButton = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		// The three tab buttons are centered on 1/6, 1/2 and 5/6 of the camera width. With a width
		// of 720 and a 200-wide button, this one lands at x 20, Sabre at 260 and Enigma at 500.
		unityTabButton.setPosition((((camera.getWidth()/3)/2 - unityTabButton.getWidth()/2)),75);
		unityTabButton.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(final ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Clicking the tab already at x 0 does nothing and plays no beep. Switching swaps
				// the x offsets 0, 720 and 1440 instead of toggling visibility, so the chosen tab
				// moves to the origin and the other two sit to its right.
				if(unityTAB.getX()!=0){
					soundMixer.beep.play();
					
					unityTAB.setX(0);
					sabreTAB.setX(720);
					enigmaTAB.setX(1440);
					// The backdrop tint follows the selected tab, and each handler sets its own
					// color.
					equipmentBack.setColor(0f, .5f, 0.425f);
				}
			}
		});
		unityTabButton.setColor(0, 1, 0.95f);
		dreadnoughtsTAB.attachChild(unityTabButton);
		
		//Text on unity button tab
		Text unityTabLabel = new Text(10,20, getGameDataFont(), "Unity Directorate", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		// Centers the label on its button by offsetting half the size difference on each axis.
		unityTabLabel.setPosition((unityTabButton.getWidth()/2 - unityTabLabel.getWidth()/2),(unityTabButton.getHeight()/2 - unityTabLabel.getHeight()/2));
		unityTabLabel.setColor(0, 0, 0);
		unityTabButton.attachChild(unityTabLabel);
		armoryScene.registerTouchArea(unityTabButton);
		
		//Button to display Sabre Tab
		final ButtonSprite sabreTabButton = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		sabreTabButton.setPosition((((camera.getWidth()/2 - sabreTabButton.getWidth()/2))),75);
		sabreTabButton.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(final ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(sabreTAB.getX()!=0){
					soundMixer.beep.play();
					
					unityTAB.setX(720);
					sabreTAB.setX(0);
					enigmaTAB.setX(1440);
					equipmentBack.setColor(0f, .5f, 0f);
				}
			}
		});
		sabreTabButton.setColor(0, 1, 0);
		dreadnoughtsTAB.attachChild(sabreTabButton);
		
		//Text on sabre button tab
		Text sabreTabLabel = new Text(10,20, getGameDataFont(), "Sabre Industries", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		sabreTabLabel.setPosition((sabreTabButton.getWidth()/2 - sabreTabLabel.getWidth()/2),(sabreTabButton.getHeight()/2 - sabreTabLabel.getHeight()/2));
		sabreTabLabel.setColor(0, 0, 0);
		sabreTabButton.attachChild(sabreTabLabel);
		armoryScene.registerTouchArea(sabreTabButton);
		
		//Button to display Enigma tab
		final ButtonSprite enigmaTabButton = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		enigmaTabButton.setPosition((camera.getWidth()-camera.getWidth()/3/2 - enigmaTabButton.getWidth()/2), 75);
		enigmaTabButton.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(final ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(enigmaTAB.getX()!=0){
					soundMixer.beep.play();
					
					unityTAB.setX(1440);
					sabreTAB.setX(720);
					enigmaTAB.setX(0);
					equipmentBack.setColor(.44f, 0, 0.5f);
				}
			}
		});
		enigmaTabButton.setColor(.91f, 0, 1);
		dreadnoughtsTAB.attachChild(enigmaTabButton);
		
		
		//Text on enigma button tab
		Text enigmaTabLabel = new Text(10,20, getGameDataFont(), "Enigma", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		enigmaTabLabel.setPosition((enigmaTabButton.getWidth()/2 - enigmaTabLabel.getWidth()/2),(enigmaTabButton.getHeight()/2 - enigmaTabLabel.getHeight()/2));
		enigmaTabLabel.setColor(0, 0, 0);
		enigmaTabButton.attachChild(enigmaTabLabel);
		armoryScene.registerTouchArea(enigmaTabButton);
		

		
		// All per-ship arrays hold 34 slots, and one index i runs through all four designer
		// queries without being reset. The combined row count for designers 1 to 4 must therefore
		// stay at or below 34, or the loops throw ArrayIndexOutOfBoundsException.
		shipButton = new ButtonSprite[34];
		final Text shipButtonText[] = new Text[34];
		shipButtonNumOwned = new Text[34];
		final Text shipTitleText[] = new Text[34];
		shipInfoImage = new Sprite[34]; 
		final Text shipInfoMake[] = new Text[34];
		final Text shipInfoComponents[] = new Text[34];
		shipEntity = new Entity[34];
		final Text aStatLabelSelected[] = new Text[34];
		final Text sStatLabelSelected[] = new Text[34];
		final Text eStatLabelSelected[] = new Text[34];
		final Text buyPrice[] = new Text[34];
		final Text sellPrice[] = new Text[34];
		final Text levelAvailable[] = new Text[34];
		
		//UNITY imports start here
		String getUnityShipsSQL;
		getUnityShipsSQL = "SELECT * FROM battleships WHERE designer =1";
		Cursor getUnityShips =  db.dbRawQuery(getUnityShipsSQL);
		
		int max=8;
		// On an empty result, moveToFirst fails and isAfterLast is true, so the loop body never
		// runs and no slots are used.
		getUnityShips.moveToFirst();
		int i=0;
		int row =0;
		int rowcount=0;
		int displaycounter=0;
		// Columns are read by position from SELECT *, so the battleships table must keep its
		// column order. Column 0 is the id, 1 the name, 2 the component count, 31 the number
		// owned, 33 to 35 armor, shields and energy, 36 the level needed and 37 the buy price.
		while(!getUnityShips.isAfterLast())
		{
			shipButton[i]=loadImage.getButtonSpritePoolItem(loadImage.getUnityTABCompButtonPool());
			shipButton[i].setCullingEnabled(true);
			shipButton[i].setPosition(rowcount*90,row*110);
			// The slot index i, not the per-designer counter, ties this button to shipEntity[i]
			// and the other arrays. The second argument is the row id from column 0.
			shipButton[i].setOnClickListener(displayShipInfo(i,getUnityShips.getInt(0)));
			shipButtonText[i] = new Text(10,20, getGameDataFont(), "U"+ (displaycounter + 1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonText[i].setPosition((shipButton[i].getWidth()/2 - shipButtonText[i].getWidth()/2),15);
			shipButton[i].attachChild(shipButtonText[i]);
			
			// The owned count from column 31 sits at y 45, under the ship label at y 15.
			shipButtonNumOwned[i] = new Text(10,20, getGameDataFont(), ""+ getUnityShips.getInt(31), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonNumOwned[i].setPosition((shipButton[i].getWidth()/2 - shipButtonNumOwned[i].getWidth()/2),45);
			shipButton[i].attachChild(shipButtonNumOwned[i]);
			armoryScene.registerTouchArea(shipButton[i]);
			
			// Every detail entity sits at the same spot (20,430) and starts hidden. Showing one is
			// left to the listener that displayShipInfo returns for the same i.
			shipEntity[i] = new Entity();
			shipEntity[i].setPosition(20,430);
			shipEntity[i].setVisible(false);
			dreadnoughtsPanel.attachChild(shipEntity[i]);
			shipTitleText[i] = new Text(10,20, medFont, ""+ getUnityShips.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipTitleText[i].setPosition((20),(10));
			shipEntity[i].attachChild(shipTitleText[i]);
								
			//Setup selected ship IMAGE
			shipInfoImage[i] = loadImage.getBattleshipSpritePoolItem(getUnityShips.getInt(0), 0, 100);
			// The image is drawn black while the level needed in column 36 is above playerLevel.
			// At an equal or lower level it keeps its colors.
			if(getUnityShips.getInt(36)>playerLevel){
				shipInfoImage[i].setColor(0,0,0);
			}
			shipInfoImage[i].setCullingEnabled(true);
			shipEntity[i].attachChild(shipInfoImage[i]);
			
			//Ship Stats
			aStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Armor: "+getUnityShips.getInt(33), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			aStatLabelSelected[i].setPosition(200,175);
			shipEntity[i].attachChild(aStatLabelSelected[i]);
			
			sStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Shields: "+getUnityShips.getInt(34), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sStatLabelSelected[i].setPosition(200,200);
			shipEntity[i].attachChild(sStatLabelSelected[i]);
			
			eStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Energy: "+getUnityShips.getInt(35), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			eStatLabelSelected[i].setPosition(200,225);
			shipEntity[i].attachChild(eStatLabelSelected[i]);
			
			shipInfoMake[i] = new Text(10,20, getGameDataFont(), "Creator: \n" + "Unity Directorate", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoMake[i].setPosition(200,250);
			shipEntity[i].attachChild(shipInfoMake[i]);
			
			shipInfoComponents[i] = new Text(10,20, getGameDataFont(), "Components: " + getUnityShips.getInt(2), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoComponents[i].setPosition(200,300);
			shipEntity[i].attachChild(shipInfoComponents[i]);
			
			levelAvailable[i] = new Text(10,20, getGameDataFont(), "Level Available: " + getUnityShips.getInt(36), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			levelAvailable[i].setPosition(200,325);
			shipEntity[i].attachChild(levelAvailable[i]);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), "" + getUnityShips.getInt(37) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(3,465);
			shipEntity[i].attachChild(buyPrice[i]);
			buyPrice[i].setColor(1,.8f,0);
			
			// Sell price is 0.8 times the buy price, rounded to the nearest whole number. A price
			// of 1250 shows 1000c, and 333 gives 266.4, shown as 266c.
			sellPrice[i] = new Text(10,20, getGameDataFont(), "" + Math.round((getUnityShips.getInt(37)*.8)) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(98,465);
			shipEntity[i].attachChild(sellPrice[i]);
			sellPrice[i].setColor(1,.8f,0);


			rowcount++;	
			displaycounter++;
			// With max at 8, each row holds 8 buttons spaced 90 apart (8 × 90 = 720), and the
			// ninth ship wraps to x 0, y 110.
			if(rowcount>max-1)
			{
				rowcount=0;
				row++;
			}	
			i++;
			getUnityShips.moveToNext();
			
		}
		// Closed right after its loop. The next query keeps using i to continue filling the shared
		// arrays.
		getUnityShips.close();
		
		//SABRE imports start here
		String getSabreShipsSQL;
		getSabreShipsSQL = "SELECT * FROM battleships WHERE designer =2";
		Cursor getSabreShips =  db.dbRawQuery(getSabreShipsSQL);
		
		getSabreShips.moveToFirst();
		// row, rowcount and displaycounter restart for each designer, so every grid begins at 0,0
		// and its labels at 1. Because i keeps counting, the first Sabre ship after five Unity
		// ships fills slot 5 but is labelled S1.
		row =0;
		rowcount=0;
		displaycounter=0;
		while(!getSabreShips.isAfterLast())
		{
			shipButton[i]=loadImage.getButtonSpritePoolItem(loadImage.getSabreTABCompButtonPool());
			shipButton[i].setCullingEnabled(true);
			shipButton[i].setPosition(rowcount*90,row*110);
			shipButton[i].setOnClickListener(displayShipInfo(i,getSabreShips.getInt(0)));
			shipButtonText[i] = new Text(10,20, getGameDataFont(), "S"+ (displaycounter + 1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonText[i].setPosition((shipButton[i].getWidth()/2 - shipButtonText[i].getWidth()/2),15);
			shipButton[i].attachChild(shipButtonText[i]);
			
			shipButtonNumOwned[i] = new Text(10,20, getGameDataFont(), ""+ getSabreShips.getInt(31), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonNumOwned[i].setPosition((shipButton[i].getWidth()/2 - shipButtonNumOwned[i].getWidth()/2),45);
			shipButton[i].attachChild(shipButtonNumOwned[i]);
			armoryScene.registerTouchArea(shipButton[i]);
			
			shipEntity[i] = new Entity();
			shipEntity[i].setPosition(20,430);
			shipEntity[i].setVisible(false);
			dreadnoughtsPanel.attachChild(shipEntity[i]);
			shipTitleText[i] = new Text(10,20, medFont, ""+ getSabreShips.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipTitleText[i].setPosition((20),(10));
			shipEntity[i].attachChild(shipTitleText[i]);
								
			//Setup selected ship IMAGE
			shipInfoImage[i] = loadImage.getBattleshipSpritePoolItem(getSabreShips.getInt(0), 0, 100);
			if(getSabreShips.getInt(36)>playerLevel){
				shipInfoImage[i].setColor(0,0,0);
			}
			shipInfoImage[i].setCullingEnabled(true);
			shipEntity[i].attachChild(shipInfoImage[i]);
			
			//Ship Stats
			aStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Armor: "+getSabreShips.getInt(33), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			aStatLabelSelected[i].setPosition(200,175);
			shipEntity[i].attachChild(aStatLabelSelected[i]);
			
			sStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Shields: "+getSabreShips.getInt(34), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sStatLabelSelected[i].setPosition(200,200);
			shipEntity[i].attachChild(sStatLabelSelected[i]);
			
			eStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Energy: "+getSabreShips.getInt(35), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			eStatLabelSelected[i].setPosition(200,225);
			shipEntity[i].attachChild(eStatLabelSelected[i]);
			
			shipInfoMake[i] = new Text(10,20, getGameDataFont(), "Creator: \n" + "Sabre Industries", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoMake[i].setPosition(200,250);
			shipEntity[i].attachChild(shipInfoMake[i]);
			
			shipInfoComponents[i] = new Text(10,20, getGameDataFont(), "Components: " + getSabreShips.getInt(2), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoComponents[i].setPosition(200,300);
			shipEntity[i].attachChild(shipInfoComponents[i]);
			
			levelAvailable[i] = new Text(10,20, getGameDataFont(), "Level Available: " + getSabreShips.getInt(36), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			levelAvailable[i].setPosition(200,325);
			shipEntity[i].attachChild(levelAvailable[i]);

			levelAvailable[i] = new Text(10,20, getGameDataFont(), "Level Available: " + getSabreShips.getInt(36), new TextOptions(HorizontalAlign.RIGHT), engine.getVertexBufferObjectManager());
			levelAvailable[i].setPosition(200,150);
			shipEntity[i].attachChild(levelAvailable[i]);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), "" + getSabreShips.getInt(37) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(3,465);
			shipEntity[i].attachChild(buyPrice[i]);
			buyPrice[i].setColor(1,.8f,0);
			
			sellPrice[i] = new Text(10,20, getGameDataFont(), "" + Math.round((getSabreShips.getInt(37)*.8)) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(98,465);
			shipEntity[i].attachChild(sellPrice[i]);
			sellPrice[i].setColor(1,.8f,0);


			rowcount++;	
			displaycounter++;
			if(rowcount>max-1)
			{
				rowcount=0;
				row++;
			}	
			i++;
			getSabreShips.moveToNext();
			
		}
		getSabreShips.close();
		
		//ENIGMA imports start here
		String getEnigmaShipsSQL;
		getEnigmaShipsSQL = "SELECT * FROM battleships WHERE designer =3";
		Cursor getEnigmaShips =  db.dbRawQuery(getEnigmaShipsSQL);
		
		getEnigmaShips.moveToFirst();
		row =0;
		rowcount=0;
		displaycounter=0;
		while(!getEnigmaShips.isAfterLast())
		{
			shipButton[i]=loadImage.getButtonSpritePoolItem(loadImage.getEnigmaTABCompButtonPool());
			shipButton[i].setCullingEnabled(true);
			shipButton[i].setPosition(rowcount*90,row*110);
			shipButton[i].setOnClickListener(displayShipInfo(i,getEnigmaShips.getInt(0)));
			shipButtonText[i] = new Text(10,20, getGameDataFont(), "E"+ (displaycounter + 1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonText[i].setPosition((shipButton[i].getWidth()/2 - shipButtonText[i].getWidth()/2),15);
			shipButton[i].attachChild(shipButtonText[i]);
			
			shipButtonNumOwned[i] = new Text(10,20, getGameDataFont(), "" + getEnigmaShips.getInt(31), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonNumOwned[i].setPosition((shipButton[i].getWidth()/2 - shipButtonNumOwned[i].getWidth()/2),45);
			shipButton[i].attachChild(shipButtonNumOwned[i]);
			armoryScene.registerTouchArea(shipButton[i]);
			
			shipEntity[i] = new Entity();
			shipEntity[i].setPosition(20,430);
			shipEntity[i].setVisible(false);
			dreadnoughtsPanel.attachChild(shipEntity[i]);
			shipTitleText[i] = new Text(10,20, medFont, ""+ getEnigmaShips.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipTitleText[i].setPosition((20),(10));
			shipEntity[i].attachChild(shipTitleText[i]);
								
			//Setup selected ship IMAGE
			shipInfoImage[i] = loadImage.getBattleshipSpritePoolItem(getEnigmaShips.getInt(0), 0, 100);
			if(getEnigmaShips.getInt(36)>playerLevel){
				shipInfoImage[i].setColor(0,0,0);
			}
			shipInfoImage[i].setCullingEnabled(true);
			shipEntity[i].attachChild(shipInfoImage[i]);
			
			//Ship Stats
			aStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Armor: "+getEnigmaShips.getInt(33), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			aStatLabelSelected[i].setPosition(200,175);
			shipEntity[i].attachChild(aStatLabelSelected[i]);
			
			sStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Shields: "+getEnigmaShips.getInt(34), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sStatLabelSelected[i].setPosition(200,200);
			shipEntity[i].attachChild(sStatLabelSelected[i]);
			
			eStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Energy: "+getEnigmaShips.getInt(35), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			eStatLabelSelected[i].setPosition(200,225);
			shipEntity[i].attachChild(eStatLabelSelected[i]);
			
			shipInfoMake[i] = new Text(10,20, getGameDataFont(), "Creator: \n" + "The Enigma Cult", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoMake[i].setPosition(200,250);
			shipEntity[i].attachChild(shipInfoMake[i]);
			
			shipInfoComponents[i] = new Text(10,20, getGameDataFont(), "Components: " + getEnigmaShips.getInt(2), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoComponents[i].setPosition(200,300);
			shipEntity[i].attachChild(shipInfoComponents[i]);
			
			levelAvailable[i] = new Text(10,20, getGameDataFont(), "Level Available: " + getEnigmaShips.getInt(36), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			levelAvailable[i].setPosition(200,325);
			shipEntity[i].attachChild(levelAvailable[i]);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), "" + getEnigmaShips.getInt(37) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(3,465);
			shipEntity[i].attachChild(buyPrice[i]);
			buyPrice[i].setColor(1,.8f,0);
			
			sellPrice[i] = new Text(10,20, getGameDataFont(), "" + Math.round((getEnigmaShips.getInt(37)*.8)) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(98,465);
			shipEntity[i].attachChild(sellPrice[i]);
			sellPrice[i].setColor(1,.8f,0);


			rowcount++;	
			displaycounter++;
			if(rowcount>max-1)
			{
				rowcount=0;
				row++;
			}	
			i++;
			getEnigmaShips.moveToNext();
			
		}
		getEnigmaShips.close();
		
		//MARAUDER BACKGROUND
		Rectangle marauderShipsRect = new Rectangle(0, 450, 180, 110, engine.getVertexBufferObjectManager());
		marauderShipsRect.setColor(0.77f,0f,0f);
		dreadnoughtsTAB.attachChild(marauderShipsRect);
		
		//ENIGMA BACKGROUND
		Rectangle enigmaShipsRect = new Rectangle(180, 450, 180, 110, engine.getVertexBufferObjectManager());
		enigmaShipsRect.setColor(0.4f,0.4f,0.4f);
		dreadnoughtsTAB.attachChild(enigmaShipsRect);
		
		//UNITY BACKGROUND
		Rectangle unityShipsRect = new Rectangle(360, 450, 180, 110, engine.getVertexBufferObjectManager());
		unityShipsRect.setColor(.50f,.89f,.89f);
		dreadnoughtsTAB.attachChild(unityShipsRect);
		
		//SABRE BACKGROUND
		Rectangle sabreShipsRect = new Rectangle(540, 450, 180, 110, engine.getVertexBufferObjectManager());
		sabreShipsRect.setColor(0f,.7f,0f);
		dreadnoughtsTAB.attachChild(sabreShipsRect);

		//SPECIAL (reward) imports start here
		String getSpecialShipsSQL;
		getSpecialShipsSQL = "SELECT * FROM battleships WHERE designer =4";
		Cursor getSpecialShips =  db.dbRawQuery(getSpecialShipsSQL);
		getSpecialShips.moveToFirst();
		// Called once, before the loop takes buttons from getDreadnoughtsTABCompButtonPool.
		loadImage.loaddreadnoughtsTABPool();
		row =0;
		rowcount=0;
		displaycounter=0;
		while(!getSpecialShips.isAfterLast())
		{
			shipButton[i]=loadImage.getButtonSpritePoolItem(loadImage.getDreadnoughtsTABCompButtonPool());
			shipButton[i].setCullingEnabled(true);
			// Reward rows start at y 450, the band covered by the four 180-wide colored
			// rectangles, and step 120 instead of 110.
			shipButton[i].setPosition(rowcount*90,row*120+450);
			shipButton[i].setOnClickListener(displayShipInfo(i,getSpecialShips.getInt(0)));
			shipButtonText[i] = new Text(10,20, getGameDataFont(), "X"+ (displaycounter + 1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonText[i].setPosition((shipButton[i].getWidth()/2 - shipButtonText[i].getWidth()/2),15);
			shipButton[i].attachChild(shipButtonText[i]);
			
			shipButtonNumOwned[i] = new Text(10,20, getGameDataFont(), "" + getSpecialShips.getInt(31), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonNumOwned[i].setPosition((shipButton[i].getWidth()/2 - shipButtonNumOwned[i].getWidth()/2),45);
			shipButton[i].attachChild(shipButtonNumOwned[i]);
			armoryScene.registerTouchArea(shipButton[i]);
			
			shipEntity[i] = new Entity();
			shipEntity[i].setPosition(20,430);
			shipEntity[i].setVisible(false);
			dreadnoughtsPanel.attachChild(shipEntity[i]);
			shipTitleText[i] = new Text(10,20, medFont, ""+ getSpecialShips.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipTitleText[i].setPosition((20),(10));
			shipEntity[i].attachChild(shipTitleText[i]);
								
			//Setup selected ship IMAGE
			shipInfoImage[i] = loadImage.getBattleshipSpritePoolItem(getSpecialShips.getInt(0), 0, 100);
			// Reward ships are darkened by ownership rather than by level: the image stays black
			// while the owned count in column 31 is below 1.
			if(getSpecialShips.getInt(31)<1 && getSpecialShips.getInt(31)<1){
				shipInfoImage[i].setColor(0,0,0);
			}
			shipInfoImage[i].setCullingEnabled(true);
			shipEntity[i].attachChild(shipInfoImage[i]);
			
			//Ship Stats
			aStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Armor: "+getSpecialShips.getInt(33), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			aStatLabelSelected[i].setPosition(200,175);
			shipEntity[i].attachChild(aStatLabelSelected[i]);
			
			sStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Shields: "+getSpecialShips.getInt(34), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sStatLabelSelected[i].setPosition(200,200);
			shipEntity[i].attachChild(sStatLabelSelected[i]);
			
			eStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Energy: "+getSpecialShips.getInt(35), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			eStatLabelSelected[i].setPosition(200,225);
			shipEntity[i].attachChild(eStatLabelSelected[i]);
			
			shipInfoMake[i] = new Text(10,20, getGameDataFont(), "Reward Ship", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoMake[i].setPosition(200,250);
			shipEntity[i].attachChild(shipInfoMake[i]);
			
			shipInfoComponents[i] = new Text(10,20, getGameDataFont(), "Components: " + getSpecialShips.getInt(2), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoComponents[i].setPosition(200,300);
			shipEntity[i].attachChild(shipInfoComponents[i]);
			
			levelAvailable[i] = new Text(10,20, getGameDataFont(), "UNLOCK WITH HONORS", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			levelAvailable[i].setPosition(200,325);
			shipEntity[i].attachChild(levelAvailable[i]);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), "" + getSpecialShips.getInt(37) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(3,465);
			shipEntity[i].attachChild(buyPrice[i]);
			buyPrice[i].setColor(1,.8f,0);
			
			sellPrice[i] = new Text(10,20, getGameDataFont(), "" + Math.round((getSpecialShips.getInt(37)*.8)) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(98,465);
			shipEntity[i].attachChild(sellPrice[i]);
			sellPrice[i].setColor(1,.8f,0);


			rowcount++;	
			displaycounter++;
			if(rowcount>max-1)
			{
				rowcount=0;
				row++;
			}	
			i++;
			getSpecialShips.moveToNext();
			
		}
		getSpecialShips.close();
	}
}

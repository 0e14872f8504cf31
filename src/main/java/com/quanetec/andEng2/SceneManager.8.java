package com.quanetec.andEng2;

import android.database.Cursor;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

public class SceneManager {
	
	private Engine engine;
	
	/**
	 * Scene identifiers passed to setCurrentScene.
	 */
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
	//Globals
	private HUD travelHUD;
	private Camera camera;
	MyDatabase db;
	SoundMixer soundMixer;
	
	public Scene gameScene;
	public Scene mapScene;
	Entity map = new Entity();
	Entity quest = new Entity();
	private Font mapSceneFont;
	Text currentQuestTitle;
	ButtonSprite[] pin;
	ButtonSprite setCourse;
	Cursor mapCursor;
	Sprite currentP;
	Text[] planetTitle;
	Text[] planetDescription;
	private Text[] planetDistance;
	Sound beep;
	private Text currentDesc;
	Line coursePlot;
	Line coursePlot2;
	/**
	 * fX, fY hold the chosen quest pin's position; sX, sY hold the current position used for the
	 * marker, lines and distances.
	 */
	float fX = 0;
	float fY = 0;
	float sX = 0;
	float sY = 0;
	/**
	 * Stays 999 until a quest pin click stores a quest id.
	 */
	int questDest = 999;
	
	//Quest Map Items
	private Text quest12Title;
	private Text quest11Title;
	private Text quest10Title;
	private Text quest9Title;
	private Text quest8Title;
	private Text quest7Title;
	private Text quest6Title;
	private Text quest5Title;
	private Text quest4Title;
	private Text quest3Title;
	private Text quest2Title;
	private Text quest1Title;
	private ButtonSprite[] quest12Pin;
	private ButtonSprite[] quest11Pin;
	private ButtonSprite[] quest10Pin;
	private ButtonSprite[] quest9Pin;
	private ButtonSprite[] quest8Pin;
	private ButtonSprite[] quest7Pin;
	private ButtonSprite[] quest6Pin;
	private ButtonSprite[] quest5Pin;
	private ButtonSprite[] quest4Pin;
	private ButtonSprite[] quest3Pin;
	private ButtonSprite[] quest2Pin;
	private ButtonSprite[] quest1Pin;
	private Line[] quest12Line;
	private Line[] quest11Line;
	private Line[] quest10Line;
	private Line[] quest9Line;
	private Line[] quest8Line;
	private Line[] quest7Line;
	private Line[] quest6Line;
	private Line[] quest5Line;
	private Line[] quest4Line;
	private Line[] quest3Line;
	private Line[] quest1Line;
	private Line[] quest2Line;
	private Text questDistance;
	Text[] quest2Desc;
	Text[] quest1Desc;
	Text[] quest3Desc;
	Text[] quest4Desc;
	Text[] quest5Desc;
	Text[] quest6Desc;
	Text[] quest7Desc;
	Text[] quest8Desc;
	Text[] quest9Desc;
	Text[] quest10Desc;
	Text[] quest11Desc;
	Text[] quest12Desc;
	Images loadImage;
	Quest quests;
	private Text distance;
	private static Font gameDataFont;	
	Sprite[] pinEmpire;
	Entity empireBlob = new Entity();
	
	
	
	//SCENE LOADERS
	
	public void loadMapScene(){
		// Builds the map screen: a map panel and a quest panel side by side, one pin per map row
		// and five pins per quest. The first call creates mapScene; later calls reuse it and raise
		// map and quest above its other children.
		if(!map.hasParent()){
			mapScene = new Scene();
			mapScene.setBackground(new Background(0,0,0));
			
			Sprite mapBG = new Sprite(0, 0, loadImage.getMapTR(), engine.getVertexBufferObjectManager());
			mapBG.setPosition(0,0);
			mapScene.attachChild(mapBG);
			// The background is stretched to 1280 px tall.
			mapBG.setHeight(1280);
			mapScene.attachChild(map);
			map.setPosition(0,0);
			// The quest panel starts 720 px to the right, out of the map panel's place; the two
			// show buttons below swap the x of both panels between 0 and 720.
			quest.setPosition(720,0);
			mapScene.attachChild(quest);
		}else{
			// 500 and 501 keep the quest panel drawn above the map panel; sortChildren is needed
			// because z-index changes take effect only when the children are sorted.
			map.setZIndex(500);
			quest.setZIndex(501);
			mapScene.sortChildren();
		}
		// The pin pools must be filled before any obtainPoolItem call below.
		loadImage.loadPinsPool();
		
		empireBlob.setPosition(0,0);
		map.attachChild(empireBlob);
		// Reads every map row; the row count fixes the size of all per-row arrays below.
		mapCursor = db.dbRawQuery("SELECT * FROM map");
		// All per-row arrays are sized from the same cursor count, and i follows the cursor
		// position, so index i means the same map row in each of them.
		pin = new ButtonSprite[mapCursor.getCount()];
		Text[] pinText = new Text[mapCursor.getCount()];
		Text[] pinText2 = new Text[mapCursor.getCount()];
		int[] pinID = new int[mapCursor.getCount()];
		int i = 0;
		
		pinEmpire = new Sprite[mapCursor.getCount()];
		
		planetDescription = new Text[mapCursor.getCount()];
		planetTitle = new Text[mapCursor.getCount()];
		planetDistance = new Text[mapCursor.getCount()];
		
		mapCursor.moveToFirst();
		
		// A zero-length, zero-width line created up front so later code has an attached coursePlot
		// to move instead of creating one.
		coursePlot = new Line(0,0,0,0,0,engine.getVertexBufferObjectManager());
		map.attachChild(coursePlot);
		
		//One travel pin per map row
		while(!mapCursor.isAfterLast()){
			pinID[i] = mapCursor.getInt(0);
			pin[i] = (ButtonSprite) loadImage.getPinPoolMap().obtainPoolItem();
			// The travel listener receives the row's x and y (columns 1 and 2), the array index i
			// and the row id (column 0).
			pin[i].setOnClickListener(makeTravelListener(mapCursor.getInt(1), mapCursor.getInt(2), i, mapCursor.getInt(0), false));
			// Column 7 is compared with the current level; rows above it are parked at (720, 0)
			// instead of their own coordinates, but they are still built and registered for touch.
			if(mapCursor.getInt(7) <= getCurrentLevel()){
				pin[i].setPosition(mapCursor.getInt(1), mapCursor.getInt(2));
			}else{
				pin[i].setPosition(720, 0);
			}
			// Column 9 picks the pin tint; 1 and 3 give the same color. For any other value this
			// code sets no color, so the pin keeps whatever color the pooled sprite already
			// carries.
			switch(mapCursor.getInt(9)){
				case 1: 	pin[i].setColor(0.03f, 1f, 0.73f);
							break;
				case 2: 	pin[i].setColor(1f, 0.49f, 0.03f);
							break;
				case 3: 	pin[i].setColor(0.03f, 1f, 0.73f);
							break;
				case 4: 	pin[i].setColor(0.35f, 0.35f, 0.35f);
							break;
				case 5: 	pin[i].setColor(1f, 1f, 1f);
							break;
				default:	break;
			}
			// The name is drawn twice: a black copy 1 px up and left, then a white copy attached
			// after it so it renders on top, giving a drop shadow. Both are centered on the pin
			// and sit 12 px above its bottom, e.g. pin width 92 and text width 40 put the white
			// text at x 26.
			pinText[i] = new Text(10, 20, mapSceneFont, ""+mapCursor.getString(3), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			pinText[i].setPosition((pin[i].getWidth()/2)-(pinText[i].getWidth()/2)-1, pin[i].getHeight()-12-1);
			pinText[i].setColor(0,0,0);
			pin[i].attachChild(pinText[i]);
			pinText2[i] = new Text(10, 20, mapSceneFont, ""+mapCursor.getString(3), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			pinText2[i].setPosition((pin[i].getWidth()/2)-(pinText2[i].getWidth()/2), pin[i].getHeight()-12);
			pinText2[i].setColor(1,1,1);
			pin[i].attachChild(pinText2[i]);
			// Each map pin is registered for touch as soon as it is built, including pins parked
			// at (720, 0).
			mapScene.registerTouchArea(pin[i]);
			
			planetTitle[i] = new Text(10, 20, gameDataFont, ""+mapCursor.getString(3), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			planetDescription[i] = new Text(10, 20, gameDataFont, ""+mapCursor.getString(5), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			// Every planet title and description shares one spot (y 1140 and 1184), as do the
			// quest titles and parts, so at most one of each may be visible; all start hidden.
			planetTitle[i].setPosition(220, 1140);
			planetDescription[i].setPosition(220, 1184);
			planetDescription[i].setColor(1,1,1);
			planetTitle[i].setColor(0.85f, 0.92f, 1f);
			float pinx = mapCursor.getInt(1);
			float piny = mapCursor.getInt(2);
			// Pixel distance from (sX, sY) to the point 46 px right and down of the pin; abs
			// before squaring does not change the result. Example: sX = 0, sY = 0, pin at (54, 29)
			// gives dx 100, dy 75, distance 125.
			int distance = (int) Math.sqrt( (Math.abs(sX-(46+pinx)) * Math.abs(sX-(46+pinx)) + Math.abs(sY-(46+piny)) * Math.abs(sY-(46+piny))) );
			// Pixels become the shown figure by dividing by 0.0076 and truncating: 125 / 0.0076 =
			// 16447.3, shown as 16447. No capacity is given, so the text holds only as many
			// characters as this first string.
			planetDistance[i] = new Text(10,10, gameDataFont, "Distance:"+(int)(distance/0.0076)+" Light Years", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			planetDistance[i].setColor(1, 0.4f, 0.4f, 0.9f);
			map.attachChild(planetDistance[i]);
			planetDistance[i].setVisible(false);
			// Planet name, description and distance are built hidden; only one planet's set is
			// shown at a time.
			planetTitle[i].setVisible(false);
			planetDescription[i].setVisible(false);
			map.attachChild(planetTitle[i]);
			map.attachChild(planetDescription[i]);
			i++;
			mapCursor.moveToNext();
		}
		
		
		setCourse = new ButtonSprite(0, 0, loadImage.getButtonLaunchTR(),engine.getVertexBufferObjectManager());
		setCourse.setColor(1F,0.4F,0.1F);
		

		// The go-back button is placed 25 px from the left and 142 px above the camera's bottom
		// edge, the same height as the launch and show buttons.
		ButtonSprite goBack = new ButtonSprite(0, 0, loadImage.getButtonGoBackTR(),engine.getVertexBufferObjectManager());
		goBack.setColor(0.4F,1F,0.5F);
		goBack.setPosition(25,camera.getHeight()-142);
		mapScene.attachChild(goBack);
		
		// The launch button starts 120 px left of the screen, out of view; a quest pin click moves
		// it to x 120.
		setCourse.setPosition(-120,camera.getHeight()-142);
		setCourse.setOnClickListener(new ButtonSprite.OnClickListener(){
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
				travelNOW();
			}
		});
		
		// Going back has to restore the travel HUD and let gameScene update again, or the game
		// screen stays frozen.
		goBack.setOnClickListener(new ButtonSprite.OnClickListener(){
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
				setCurrentScene(AllScenes.GAME);					
				camera.setHUD(travelHUD);
				gameScene.setIgnoreUpdate(false);
				soundMixer.beep.play();
			}
		});
		mapScene.registerTouchArea(goBack);
		
		if(!setCourse.hasParent()){
			mapScene.attachChild(setCourse);
		}
		
		mapScene.registerTouchArea(setCourse);

		//Current Scene position:
		currentP = new Sprite(0, 0, loadImage.getMapPinTR(), engine.getVertexBufferObjectManager());
		// The marker sits at (sX, sY) on mapScene itself rather than on a panel, so it keeps its
		// place when the panels slide.
		currentP.setPosition(sX,sY);
		currentP.setColor(0.3F,0.5F,1F);
		mapScene.attachChild(currentP);
		
		ButtonSprite showQuests;
		showQuests = new ButtonSprite(0, 0, loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
		showQuests.setPosition(camera.getWidth()-115,camera.getHeight()-142);
		
		// Each show button is a child of the panel it leaves, so both use the same local position
		// and only the one on the visible panel is on screen.
		map.attachChild(showQuests);
		showQuests.setOnClickListener(new ButtonSprite.OnClickListener(){
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
				// Slides the map panel out to x 720 and brings the quest panel to x 0.
				map.setX(720);
				quest.setX(0);
				soundMixer.beep.play();
			}
		});
		mapScene.registerTouchArea(showQuests);
		showQuests.setColor(0.6f, 0.6f, 1f);
		Text showQuestsLabel = new Text(10, 20, gameDataFont, "GO TO\nQUESTS", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		showQuestsLabel.setPosition((showQuests.getWidth()/2)-(showQuestsLabel.getWidth()/2),(showQuests.getHeight()/2)-(showQuestsLabel.getHeight()/2));
		showQuests.attachChild(showQuestsLabel);
		showQuestsLabel.setColor(0,0,0);
		//End Quests
		
		
		ButtonSprite showMap = new ButtonSprite(0, 0, loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
		showMap.setPosition(camera.getWidth()-115,camera.getHeight()-142);
		
		quest.attachChild(showMap);
		showMap.setOnClickListener(new ButtonSprite.OnClickListener(){
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
				// The reverse swap: the map panel returns to x 0 and the quest panel moves to x
				// 720.
				map.setX(0);
				quest.setX(720);
				soundMixer.beep.play();
			}
		});
		showMap.setColor(1f, 0.6f, 0.2f);
		Text showMapLabel = new Text(10, 20, gameDataFont, "GO TO\nMAP", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		showMapLabel.setPosition((showMap.getWidth()/2)-(showMapLabel.getWidth()/2),(showMap.getHeight()/2)-(showMapLabel.getHeight()/2));
		showMap.attachChild(showMapLabel);
		showMapLabel.setColor(0,0,0);
		mapScene.registerTouchArea(showMap);
		
		
		
		
		//QUEST STUFF!
		Cursor getQuests = db.dbRawQuery("SELECT * FROM quests");
		getQuests.moveToPosition(0);
		// currentQuestTitle and currentDesc start as empty, unattached texts so the first pin
		// click has something to hide.
		currentQuestTitle = new Text(10, 20, gameDataFont, "", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		currentDesc = new Text(10, 20, gameDataFont, "", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		// coursePlot2 is assigned here, before any quest pin can be clicked, so the handlers below
		// take the branch that moves it.
		coursePlot2 = new Line(0,0,0,0,0,engine.getVertexBufferObjectManager());
		quest.attachChild(coursePlot2);
		// Initial figure measured from (sX, sY) to (46, 46); it stays hidden until a quest pin
		// click recomputes it.
		int qDistance = (int) Math.sqrt( (Math.abs(sX-46) * Math.abs(sX-46) + Math.abs(sY-46) * Math.abs(sY-46)) );
		// The 32 is the character capacity, so later setText calls with a longer number still fit;
		// "Distance:" plus " Light Years" take 21 characters, which leaves room for 11 digits.
		questDistance = new Text(10,10, gameDataFont, "Distance:"+(int)(qDistance/0.0076)+" Light Years", 32, new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		questDistance.setColor(1, 0.4f, 0.4f, 0.9f);
		quest.attachChild(questDistance);
		questDistance.setVisible(false);
		// Every quest is marked started here, whatever its cursor row holds.
		quests.setQuest1Started(true);
		quest1Pin = new ButtonSprite[5];
		quest1Line = new Line[5];
		quest1Desc = new Text[5];
		// A concatenated empty string turns a null title into the text "null" rather than failing.
		quest1Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest1Title.setPosition(220, 1140);
		quest.attachChild(quest1Title);
		quest1Title.setVisible(false);
		// Five steps per quest; the same step index x picks the coordinates, the part label, the
		// pin and the line.
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest1X(x);
			final int ypos = quests.getQuest1Y(x);
			quest1Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest1Desc[x].setPosition(220, 1184);
			quest1Desc[x].setVisible(false);	
			quest.attachChild(quest1Desc[x]);
			
			quest1Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest1Pin[x].setPosition(xpos,ypos);
			
			// The pin whose index equals column 2 gets its quest color; the others keep the pool
			// color unless column 3 is 1.
			if(x == getQuests.getInt(2)){
				quest1Pin[x].setColor(quests.getColor(quests.getQuest1ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest1Pin[x].setColor(quests.getColor(quests.getQuest1ID(x)));
			}
			
			// A final copy of x, because the click handler runs later and must see this
			// iteration's index.
			final int step = x;
			quest1Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					// Hides the title and part shown before, then shows this quest's, so only one
					// pair is ever visible.
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest1Title;
					currentQuestTitle.setVisible(true);
					// Records the chosen step's quest id and position (fX, fY) and brings the
					// launch button on screen.
					questDest = quests.getQuest1ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest1Desc[step];
					currentDesc.setVisible(true);
					// x 120 brings the launch button on screen; it starts at -120.
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						// The course line runs between the 46 px offset points of the current
						// position and the chosen pin.
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					// Recomputed on every click, so the figure uses sX and sY as they are at click
					// time, not at load time.
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest1Pin[x]);
			
			// Step 0 has no line, so quest1Line[0] stays null; line x joins pin x to pin x-1,
			// which must already be positioned.
			if(x > 0){
				quest1Line[x] = new Line((quest1Pin[x].getX()+46),(quest1Pin[x].getY()+46),(quest1Pin[x-1].getX()+46),(quest1Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest1Line[x]);
				// With column 3 equal to 1 the joining lines also take the quest color, at alpha
				// 0.8.
				if(getQuests.getInt(3) == 1){
					quest1Line[x].setColor(quests.getColor(quests.getQuest1ID(x)));
					quest1Line[x].setAlpha(0.8f);
				}
			}
		}
		
		// Second quest row; this and each later block repeat the first block's layout with their
		// own quest fields and getters.
		getQuests.moveToNext();
		quests.setQuest2Started(true);
		quest2Pin = new ButtonSprite[5];
		quest2Line = new Line[5];
		quest2Desc = new Text[5];
		quest2Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest2Title.setPosition(220, 1140);
		quest.attachChild(quest2Title);
		quest2Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest2X(x);
			final int ypos = quests.getQuest2Y(x);
			quest2Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest2Desc[x].setPosition(220, 1184);
			quest2Desc[x].setVisible(false);	
			quest.attachChild(quest2Desc[x]);
			
			quest2Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest2Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest2Pin[x].setColor(quests.getColor(quests.getQuest2ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest2Pin[x].setColor(quests.getColor(quests.getQuest2ID(x)));
			}
			
			final int step = x;
			quest2Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest2Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest2ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest2Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest2Pin[x]);
			
			if(x > 0){
				quest2Line[x] = new Line((quest2Pin[x].getX()+46),(quest2Pin[x].getY()+46),(quest2Pin[x-1].getX()+46),(quest2Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest2Line[x]);
				if(getQuests.getInt(3) == 1){
					quest2Line[x].setColor(quests.getColor(quests.getQuest2ID(x)));
					quest2Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest3Started(true);
		quest3Pin = new ButtonSprite[5];
		quest3Line = new Line[5];
		quest3Desc = new Text[5];
		quest3Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest3Title.setPosition(220, 1140);
		quest.attachChild(quest3Title);
		quest3Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest3X(x);
			final int ypos = quests.getQuest3Y(x);
			quest3Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest3Desc[x].setPosition(220, 1184);
			quest3Desc[x].setVisible(false);	
			quest.attachChild(quest3Desc[x]);
			
			quest3Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest3Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest3Pin[x].setColor(quests.getColor(quests.getQuest3ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest3Pin[x].setColor(quests.getColor(quests.getQuest3ID(x)));
			}
			
			final int step = x;
			quest3Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest3Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest3ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest3Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest3Pin[x]);
			
			if(x > 0){
				quest3Line[x] = new Line((quest3Pin[x].getX()+46),(quest3Pin[x].getY()+46),(quest3Pin[x-1].getX()+46),(quest3Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest3Line[x]);
				if(getQuests.getInt(3) == 1){
					quest3Line[x].setColor(quests.getColor(quests.getQuest3ID(x)));
					quest3Line[x].setAlpha(0.8f);
				}
			}
		}
		
		

		getQuests.moveToNext();
		quests.setQuest4Started(true);
		quest4Pin = new ButtonSprite[5];
		quest4Line = new Line[5];
		quest4Desc = new Text[5];
		quest4Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest4Title.setPosition(220, 1140);
		quest.attachChild(quest4Title);
		quest4Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest4X(x);
			final int ypos = quests.getQuest4Y(x);
			quest4Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest4Desc[x].setPosition(220, 1184);
			quest4Desc[x].setVisible(false);	
			quest.attachChild(quest4Desc[x]);
			
			quest4Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest4Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest4Pin[x].setColor(quests.getColor(quests.getQuest4ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest4Pin[x].setColor(quests.getColor(quests.getQuest4ID(x)));
			}
			
			final int step = x;
			quest4Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest4Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest4ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest4Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest4Pin[x]);
			
			if(x > 0){
				quest4Line[x] = new Line((quest4Pin[x].getX()+46),(quest4Pin[x].getY()+46),(quest4Pin[x-1].getX()+46),(quest4Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest4Line[x]);
				if(getQuests.getInt(3) == 1){
					quest4Line[x].setColor(quests.getColor(quests.getQuest4ID(x)));
					quest4Line[x].setAlpha(0.8f);
				}
			}
		}

		getQuests.moveToNext();
		quests.setQuest5Started(true);
		quest5Pin = new ButtonSprite[5];
		quest5Line = new Line[5];
		quest5Desc = new Text[5];
		quest5Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest5Title.setPosition(220, 1140);
		quest.attachChild(quest5Title);
		quest5Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest5X(x);
			final int ypos = quests.getQuest5Y(x);
			quest5Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest5Desc[x].setPosition(220, 1184);
			quest5Desc[x].setVisible(false);	
			quest.attachChild(quest5Desc[x]);
			
			quest5Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest5Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest5Pin[x].setColor(quests.getColor(quests.getQuest5ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest5Pin[x].setColor(quests.getColor(quests.getQuest5ID(x)));
			}
			
			final int step = x;
			quest5Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest5Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest5ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest5Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest5Pin[x]);
			
			if(x > 0){
				quest5Line[x] = new Line((quest5Pin[x].getX()+46),(quest5Pin[x].getY()+46),(quest5Pin[x-1].getX()+46),(quest5Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest5Line[x]);
				if(getQuests.getInt(3) == 1){
					quest5Line[x].setColor(quests.getColor(quests.getQuest5ID(x)));
					quest5Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest6Started(true);
		quest6Pin = new ButtonSprite[5];
		quest6Line = new Line[5];
		quest6Desc = new Text[5];
		quest6Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest6Title.setPosition(220, 1140);
		quest.attachChild(quest6Title);
		quest6Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest6X(x);
			final int ypos = quests.getQuest6Y(x);
			quest6Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest6Desc[x].setPosition(220, 1184);
			quest6Desc[x].setVisible(false);	
			quest.attachChild(quest6Desc[x]);
			
			quest6Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest6Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest6Pin[x].setColor(quests.getColor(quests.getQuest6ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest6Pin[x].setColor(quests.getColor(quests.getQuest6ID(x)));
			}
			
			final int step = x;
			quest6Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest6Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest6ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest6Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest6Pin[x]);
			
			if(x > 0){
				quest6Line[x] = new Line((quest6Pin[x].getX()+46),(quest6Pin[x].getY()+46),(quest6Pin[x-1].getX()+46),(quest6Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest6Line[x]);
				if(getQuests.getInt(3) == 1){
					quest6Line[x].setColor(quests.getColor(quests.getQuest6ID(x)));
					quest6Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest7Started(true);
		quest7Pin = new ButtonSprite[5];
		quest7Line = new Line[5];
		quest7Desc = new Text[5];
		quest7Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest7Title.setPosition(220, 1140);
		quest.attachChild(quest7Title);
		quest7Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest7X(x);
			final int ypos = quests.getQuest7Y(x);
			quest7Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest7Desc[x].setPosition(220, 1184);
			quest7Desc[x].setVisible(false);	
			quest.attachChild(quest7Desc[x]);
			
			quest7Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest7Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest7Pin[x].setColor(quests.getColor(quests.getQuest7ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest7Pin[x].setColor(quests.getColor(quests.getQuest7ID(x)));
			}
			
			final int step = x;
			quest7Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest7Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest7ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest7Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest7Pin[x]);
			
			if(x > 0){
				quest7Line[x] = new Line((quest7Pin[x].getX()+46),(quest7Pin[x].getY()+46),(quest7Pin[x-1].getX()+46),(quest7Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest7Line[x]);
				if(getQuests.getInt(3) == 1){
					quest7Line[x].setColor(quests.getColor(quests.getQuest7ID(x)));
					quest7Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest8Started(true);
		quest8Pin = new ButtonSprite[5];
		quest8Line = new Line[5];
		quest8Desc = new Text[5];
		quest8Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest8Title.setPosition(220, 1140);
		quest.attachChild(quest8Title);
		quest8Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest8X(x);
			final int ypos = quests.getQuest8Y(x);
			quest8Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest8Desc[x].setPosition(220, 1184);
			quest8Desc[x].setVisible(false);	
			quest.attachChild(quest8Desc[x]);
			
			quest8Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest8Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest8Pin[x].setColor(quests.getColor(quests.getQuest8ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest8Pin[x].setColor(quests.getColor(quests.getQuest8ID(x)));
			}
			
			final int step = x;
			quest8Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest8Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest8ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest8Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest8Pin[x]);
			
			if(x > 0){
				quest8Line[x] = new Line((quest8Pin[x].getX()+46),(quest8Pin[x].getY()+46),(quest8Pin[x-1].getX()+46),(quest8Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest8Line[x]);
				if(getQuests.getInt(3) == 1){
					quest8Line[x].setColor(quests.getColor(quests.getQuest8ID(x)));
					quest8Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest9Started(true);
		quest9Pin = new ButtonSprite[5];
		quest9Line = new Line[5];
		quest9Desc = new Text[5];
		quest9Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest9Title.setPosition(220, 1140);
		quest.attachChild(quest9Title);
		quest9Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest9X(x);
			final int ypos = quests.getQuest9Y(x);
			quest9Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest9Desc[x].setPosition(220, 1184);
			quest9Desc[x].setVisible(false);	
			quest.attachChild(quest9Desc[x]);
			
			quest9Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest9Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest9Pin[x].setColor(quests.getColor(quests.getQuest9ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest9Pin[x].setColor(quests.getColor(quests.getQuest9ID(x)));
			}
			
			final int step = x;
			quest9Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest9Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest9ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest9Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest9Pin[x]);
			
			if(x > 0){
				quest9Line[x] = new Line((quest9Pin[x].getX()+46),(quest9Pin[x].getY()+46),(quest9Pin[x-1].getX()+46),(quest9Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest9Line[x]);
				if(getQuests.getInt(3) == 1){
					quest9Line[x].setColor(quests.getColor(quests.getQuest9ID(x)));
					quest9Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest10Started(true);
		quest10Pin = new ButtonSprite[5];
		quest10Line = new Line[5];
		quest10Desc = new Text[5];
		quest10Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest10Title.setPosition(220, 1140);
		quest.attachChild(quest10Title);
		quest10Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest10X(x);
			final int ypos = quests.getQuest10Y(x);
			quest10Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest10Desc[x].setPosition(220, 1184);
			quest10Desc[x].setVisible(false);	
			quest.attachChild(quest10Desc[x]);
			
			quest10Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest10Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest10Pin[x].setColor(quests.getColor(quests.getQuest10ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest10Pin[x].setColor(quests.getColor(quests.getQuest10ID(x)));
			}
			
			final int step = x;
			quest10Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest10Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest10ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest10Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest10Pin[x]);
			
			if(x > 0){
				quest10Line[x] = new Line((quest10Pin[x].getX()+46),(quest10Pin[x].getY()+46),(quest10Pin[x-1].getX()+46),(quest10Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest10Line[x]);
				if(getQuests.getInt(3) == 1){
					quest10Line[x].setColor(quests.getColor(quests.getQuest10ID(x)));
					quest10Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest11Started(true);
		quest11Pin = new ButtonSprite[5];
		quest11Line = new Line[5];
		quest11Desc = new Text[5];
		quest11Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest11Title.setPosition(220, 1140);
		quest.attachChild(quest11Title);
		quest11Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest11X(x);
			final int ypos = quests.getQuest11Y(x);
			quest11Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest11Desc[x].setPosition(220, 1184);
			quest11Desc[x].setVisible(false);	
			quest.attachChild(quest11Desc[x]);
			
			quest11Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest11Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest11Pin[x].setColor(quests.getColor(quests.getQuest11ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest11Pin[x].setColor(quests.getColor(quests.getQuest11ID(x)));
			}
			
			final int step = x;
			quest11Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest11Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest11ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest11Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest11Pin[x]);
			
			if(x > 0){
				quest11Line[x] = new Line((quest11Pin[x].getX()+46),(quest11Pin[x].getY()+46),(quest11Pin[x-1].getX()+46),(quest11Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest11Line[x]);
				if(getQuests.getInt(3) == 1){
					quest11Line[x].setColor(quests.getColor(quests.getQuest11ID(x)));
					quest11Line[x].setAlpha(0.8f);
				}
			}
		}
		
		// Twelfth row; the cursor must still be on a row here, so the table needs at least twelve
		// entries.
		getQuests.moveToNext();
		quests.setQuest12Started(true);
		quest12Pin = new ButtonSprite[5];
		quest12Line = new Line[5];
		quest12Desc = new Text[5];
		quest12Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest12Title.setPosition(220, 1140);
		quest.attachChild(quest12Title);
		quest12Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest12X(x);
			final int ypos = quests.getQuest12Y(x);
			quest12Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest12Desc[x].setPosition(220, 1184);
			quest12Desc[x].setVisible(false);	
			quest.attachChild(quest12Desc[x]);
			
			quest12Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest12Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest12Pin[x].setColor(quests.getColor(quests.getQuest12ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest12Pin[x].setColor(quests.getColor(quests.getQuest12ID(x)));
			}
			
			final int step = x;
			quest12Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest12Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest12ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest12Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest12Pin[x]);
			
			if(x > 0){
				quest12Line[x] = new Line((quest12Pin[x].getX()+46),(quest12Pin[x].getY()+46),(quest12Pin[x-1].getX()+46),(quest12Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest12Line[x]);
				if(getQuests.getInt(3) == 1){
					quest12Line[x].setColor(quests.getColor(quests.getQuest12ID(x)));
					quest12Line[x].setAlpha(0.8f);
				}
			}
		}
		
		// Only the quest cursor is closed; mapCursor stays in its field.
		getQuests.close();
		// Runs after every map and quest pin has been created and positioned.
		resetPins();
	}
	
}

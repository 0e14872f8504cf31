package com.quanetec.andEng2;

import android.database.Cursor;
import com.google.android.gms.games.Games;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class SceneManager {
	//Objects
	private Engine engine;
	private Camera camera;
	private  Font  dialogFont;
	private HUD travelHUD;
	public Scene gameScene;
	Combat pCombat;
	Images loadImage;
	MyDatabase db;
	SoundMixer soundMixer;
	GameHelper gameHelper;
	//Sprites
	private Sprite battleship;
	//Game Variables
	int location = 0;
	int currentShip;
	boolean currentlyTraveling = false;
	private boolean travelInterrupt = false;
	HUD noHUD = new HUD();
	boolean noAttacking = false;
	int currentBattle = 0;
	
	public void setCurrentBattle(int cb){
		this.currentBattle = cb;
	}
	/***********************************************
	 * Conquest
	 ***********************************************/
	public void conquestStart(){
		camera.setHUD(noHUD);
		//Check to see if there has been a battle yet.
		if(currentBattle <1){
			ITextureRegion amb_tex = loadImage.getWelcomeWagonTR();
			//Get the location to check for the owner. Even if not conquested.
			Cursor getOwner = db.dbRawQuery("SELECT * FROM map WHERE _id="+location);
			getOwner.moveToFirst();
			//set text color
			Color labelColor = new Color(0,0,0);
			//Get the owner of this spot
			switch (getOwner.getInt(9)){
			case 1:
				amb_tex = loadImage.getAmb_unityTR();
				labelColor.set(0.7f,1,1);
				break;
			case 2:
				amb_tex = loadImage.getAmb_piratesTR();
				labelColor.set(1,0.4f,0.4f);
				break;
			case 3:
				amb_tex = loadImage.getAmb_unityTR();
				labelColor.set(0.5f,1,0.5f);
				break;
			case 4:
				amb_tex = loadImage.getAmb_enigmaTR();
				labelColor.set(0.6f,0.6f,0.6f);
				break;
			case 5:
				amb_tex = loadImage.getWelcomeWagonTR();
				labelColor.set(1,1,1);
				break;
			case 6:
				amb_tex = loadImage.getWelcomeWagonTR();
				labelColor.set(1,1,1);
				break;
			}
			//Create ambassador offscreen
			final Sprite ambassador = new Sprite(0,0, amb_tex, this.engine.getVertexBufferObjectManager());
			// Centred horizontally and placed exactly one sprite height above the screen, so it
			// begins fully hidden.
			ambassador.setPosition((this.camera.getWidth()/2)-(ambassador.getWidth()/2), 0 - ambassador.getHeight());
			gameScene.attachChild(ambassador);
			//create welcome dialog
			final Sprite welcomeDialog = new Sprite(0,0, loadImage.getMessageBubbleTR(), this.engine.getVertexBufferObjectManager());
			welcomeDialog.setPosition((this.camera.getWidth()/2)-(welcomeDialog.getWidth()/2), 350);
			welcomeDialog.setColor(labelColor);
			gameScene.attachChild(welcomeDialog);
			welcomeDialog.setVisible(false);
			//Move the ambassador on screen
			IUpdateHandler movein = new IUpdateHandler() {
				// Moves one unit per frame, not per second, so how long the entrance takes depends
				// on frame rate. It starts at -height and stops once y reaches 120, which is when
				// the dialog is shown.
				public void onUpdate(float pSecondsElapsed) {
					ambassador.setY(ambassador.getY() + 1);
					if(ambassador.getY()>=120){
						welcomeDialog.setVisible(true);
						gameScene.unregisterUpdateHandler(this);
					}
				}
				@Override
				public void reset() {}
			};
			gameScene.registerUpdateHandler(movein);
			ITextureRegion char_tex = loadImage.getCharacter4TR();
			ITextureRegion logo = loadImage.getIndyLogoTR();
			// Same owner column as above. Unknown values keep character 4 and the indy logo.
			switch (getOwner.getInt(9)){
			case 1:
				char_tex = loadImage.getCharacter3TR();
				logo = loadImage.getUnityLogoTR();
				break;
			case 2:
				char_tex = loadImage.getCharacter6TR();
				logo = loadImage.getMarauderLogoTR();
				break;
			case 3:
				char_tex = loadImage.getCharacter5TR();
				logo = loadImage.getUnityLogoTR();
				break;
			case 4:
				char_tex = loadImage.getCharacter7TR();
				logo = loadImage.getEnigmaLogoTR();
				break;
			case 5:
				char_tex = loadImage.getCharacter4TR();
				logo = loadImage.getIndyLogoTR();
				break;
			case 6:
				char_tex = loadImage.getCharacter1TR();
				logo = loadImage.getIndyLogoTR();
				break;
			}
			final Sprite character = new Sprite(0,0, char_tex, this.engine.getVertexBufferObjectManager());
			character.setPosition(29, -135);
			character.setColor(labelColor);
			welcomeDialog.attachChild(character);
			Sprite logoImage = new Sprite(0,0, logo, this.engine.getVertexBufferObjectManager());
			logoImage.setPosition(150, 30);
			character.attachChild(logoImage);
			//Add the text to the dialog window
			Cursor getText = db.dbRawQuery("Select * From map WHERE _id="+this.location);
			getText.moveToFirst();
			String messagetext =getText.getString(12);
			getText.close();
			// The 500-character capacity also bounds the battle-warning text that startConquest
			// later puts into this same Text. Lines wrap by word at width 650.
			final Text dialog = new Text(0, 0, this.dialogFont, ""+messagetext , 500, new TextOptions(AutoWrap.WORDS, 650),  engine.getVertexBufferObjectManager());
			dialog.setPosition(-10,character.getHeight()+26);
			dialog.setColor(0, 0, 0);
			character.attachChild(dialog);
			//Add button sprites.
			//YES button
			final ButtonSprite yesButton = new ButtonSprite(0, 0, loadImage.getInfoButtonTR(), this.engine.getVertexBufferObjectManager());
			// YES sits 140 units in from the bubble's right edge and NO 10 units in. Both are at
			// height minus 10, so they hang over the bubble's bottom edge.
			yesButton.setPosition(welcomeDialog.getWidth()-140-yesButton.getWidth(), welcomeDialog.getHeight()-10);
			welcomeDialog.attachChild(yesButton);
			//YES button text
			Text yesLabel = new Text(0, 0, this.dialogFont, "YES",new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
			yesLabel.setPosition((yesButton.getWidth()/2)-(yesLabel.getWidth()/2), (yesButton.getHeight()/2)-(yesLabel.getHeight()/2));
			yesLabel.setColor(0, 0, 0);
			yesButton.attachChild(yesLabel);
			yesButton.setColor(labelColor);
			//NO button
			final ButtonSprite noButton = new ButtonSprite(0, 0, loadImage.getInfoButtonTR(), this.engine.getVertexBufferObjectManager());
			noButton.setPosition(welcomeDialog.getWidth()-10-noButton.getWidth(), welcomeDialog.getHeight()-10);
			welcomeDialog.attachChild(noButton);
			//NO button text
			Text noLabel = new Text(0, 0, this.dialogFont, "NO",new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
			noLabel.setPosition((noButton.getWidth()/2)-(noLabel.getWidth()/2), (noButton.getHeight()/2)-(noLabel.getHeight()/2));
			noLabel.setColor(0, 0, 0);
			noButton.attachChild(noLabel);
			noButton.setColor(labelColor);
			/**********************************************
			 * Set the touch areas. Yes and No buttons.
			 **********************************************/
			//Set listener for yes button.
			yesButton.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override 
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        			// Touch areas are dropped at once so a second tap cannot fire either button
        			// again. Detaching and disposing waits for the update thread.
        			gameScene.unregisterTouchArea(yesButton);
        			gameScene.unregisterTouchArea(noButton);
        			engine.runOnUpdateThread(new Runnable() {
        				@Override
        				public void run() {
        					yesButton.detachSelf();
        					yesButton.clearEntityModifiers();
        					yesButton.dispose();
        					noButton.clearEntityModifiers();
        					noButton.detachSelf();
        					noButton.dispose();
        				}
        			});
        			// The welcome dialog and ambassador stay alive here. startConquest reuses the
        			// dialog's Text for the warning, and moveWelcomeOut removes them.
        			startConquest(welcomeDialog, ambassador, dialog);
        		}	
			});
			gameScene.registerTouchArea(yesButton);
			//Set listener for no button.
			noButton.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override 
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        			gameScene.unregisterTouchArea(yesButton);
        			gameScene.unregisterTouchArea(noButton);
        			moveWelcomeOut(welcomeDialog, ambassador, false,0);
        		}
			});
			gameScene.registerTouchArea(noButton);
			// Closed only here because both owner switches read this cursor.
			getOwner.close();
		}else{
			goForBattle(this.currentBattle);
		}
	}
	public void startConquest(final Sprite welcome, final Sprite ambassador, final Text dialogText){
		//Put up battle warning. Then start the 1st battle.
		Cursor getText = db.dbRawQuery("Select * From map WHERE _id="+location);
		getText.moveToFirst();
		String messagetext =getText.getString(13);
		dialogText.setText(""+messagetext);
		moveWelcomeOut(welcome, ambassador, true, 400);
   		// Saved before the ambassador has left, so the conquest resumes at battle 1 even if the
   		// exit is cut short.
   		this.currentBattle = 1;
   		db.updateRow("UPDATE map SET currentBattle = "+currentBattle+" WHERE _id="+location);
   		getText.close();
	}
	/**
	 * time is a frame count to wait before leaving; 0 starts the exit on the first frame. yes
	 * chooses between starting the battle and checking for a story scene.
	 */
	public void moveWelcomeOut(final Sprite welcome, final Sprite ambassador, final boolean yes, final int time){
		final Story story = new Story(this, engine, camera, loadImage);
		//Start movement
		IUpdateHandler waitStart = new IUpdateHandler() {
			int count = 0;
			int roteCount = 0;
			public void onUpdate(float pSecondsElapsed) {
				count ++;
				if(count >= time){
					if(!welcome.isDisposed()){
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								welcome.detachSelf();
								welcome.clearEntityModifiers();
								welcome.dispose();
							}
						});
					}
					// Rises 1.5 units per frame and turns one degree per frame for the first 180
					// frames, so the exit ends with at most a half turn.
					ambassador.setY(ambassador.getY() - 1.5f);
					if(roteCount<180){
						ambassador.setRotation(ambassador.getRotation() - 1);
						roteCount += 1;
					}
					// The ambassador is removed only once it is entirely above the top edge,
					// mirroring its start position.
					if(ambassador.getY()<=0 - ambassador.getHeight()){
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								ambassador.clearEntityModifiers();
								ambassador.detachSelf();
								ambassador.dispose();
							}
						});
						gameScene.unregisterUpdateHandler(this);
						if(yes){
		    				goForBattle(currentBattle);
		    			}else{
		    				//The player declined. Check if there is anything important for the player to see.
		    				//Check for a story scene.
		        			Cursor getHonors = db.dbRawQuery("SELECT * FROM honors where _id=1");
		        			getHonors.moveToFirst();
		        			if(getHonors.getInt(10)!=0){
		        				battleship.setVisible(false);
		        				story.playScene(3, gameScene);
		        			}
		        			else if(getHonors.getInt(5) !=0){
		        				battleship.setVisible(false);
		        				story.playScene(2, gameScene);
		        			}
		        			else if(getHonors.getInt(12) !=0){
		        				battleship.setVisible(false);
		        				story.playScene(4, gameScene);
		        			}else{
		        				//Nothing left, so set the HUD to travel.
		        				camera.setHUD(travelHUD);
		        			}
		        			getHonors.close();
		    			}
					}
				}
			}
			@Override
			public void reset() {
			}
		};
		gameScene.registerUpdateHandler(waitStart);
	}
	/**
	 * Compares the currentBattle field, not the battle argument, with the lineup's battle count in
	 * column 2. With 3 battles, values 1 and 2 start "Battle n of 3", 3 starts the final battle,
	 * and 4 conquers the colony. This method never advances currentBattle.
	 */
	public void goForBattle(final int battle){
		//Starts battle 1 or the next battle, if any. Otherwise, the colony is conquered.
		//Check if there are more conquest battles
		Cursor checkBattles = db.dbRawQuery("SELECT * FROM conquest_lineup WHERE starsystem="+location);
		checkBattles.moveToFirst();
		if(currentBattle>checkBattles.getInt(2)){
			makeToastMessage("Colony Conquered!", gameScene, 2);
			soundMixer.conquest.play();
			db.updateRow("UPDATE map SET conquered =1 WHERE _id="+location);
			db.updateRow("UPDATE map SET faith =200 WHERE _id="+location);
			// Resetting to 0 means a later conquestStart shows the welcome dialog again instead of
			// resuming a battle.
			currentBattle = 0;
			conquestEnd();
		}
		else if(currentBattle == checkBattles.getInt(2)){
			makeToastMessage("Starting Final Battle", gameScene, 2);
			Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+currentShip);
			pCombat.resetPlayerStats(getPS);
			pCombat.initAttack(compXpos, compYpos, compAttackType, battleship,battle,location,false);
			//Update current battle
			db.updateRow("UPDATE map SET currentBattle = "+currentBattle+" WHERE _id="+location);
		}else{
			makeToastMessage("Starting Battle "+currentBattle+" of "+checkBattles.getInt(2), gameScene, 2);
			Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+currentShip);
			pCombat.resetPlayerStats(getPS);
			pCombat.initAttack(compXpos, compYpos, compAttackType, battleship,battle,location,false);
			//Update current battle
			db.updateRow("UPDATE map SET currentBattle = "+currentBattle+" WHERE _id="+location);
		}
		checkBattles.close();
	}
	/****************************************
	 * Game Controller methods
	 ***************************************/
	//Controls whether the user is traveling, on a mission or conquest.
	int gameMode;
	/**
	 * Mode 1 only records the mode. Mode 2 restarts the radar with a fresh random delay. Mode 3
	 * stops the radar and then starts a mission (column 18 equal to 1), resumes the battle saved
	 * in column 11, or begins a new conquest.
	 */
	public void gameController(int gmMode){
		switch(gmMode){
		//Traveling, maybe in mission.
			case 1:
				gameMode = gmMode;
				break;
			case 2:
				gameMode = gmMode;
				enemyContactRadarHandler.reset();
				gameScene.registerUpdateHandler(enemyContactRadarHandler);
				break;
			case 3:
				gameMode = gmMode;
				gameScene.unregisterUpdateHandler(enemyContactRadarHandler);
				Cursor getText = db.dbRawQuery("Select * From map WHERE _id="+location);
				getText.moveToFirst();
				//check for mission
				if(getText.getInt(18)==1){
					startMission();
					camera.setHUD(travelHUD);					
				}
				//check for conquest
				else{
					//Check for currentBattle
					if(getText.getInt(11)!=0){
						//Change to battle
						this.currentBattle = getText.getInt(11);
						goForBattle(this.currentBattle);
					}else{
				   		this.currentBattle=0;
						conquestStart();
					}
				}
				getText.close();
				break;
		}
		
	}
	public void setToTravel() {
		camera.setHUD(travelHUD);
	}
	/**
	 * Re-applies the stored mode. Mode 1 registers the radar without reset, so an unfinished
	 * countdown carries on.
	 */
	public void gameController(){
		switch(gameMode){
		//Traveling, maybe in mission.
			case 1:
				gameScene.registerUpdateHandler(enemyContactRadarHandler);
				break;
			case 2:
				enemyContactRadarHandler.reset();
				gameScene.registerUpdateHandler(enemyContactRadarHandler);
				break;
			case 3:
				gameScene.unregisterUpdateHandler(enemyContactRadarHandler);
				conquestStart();
				break;
		}
	}
	/**************************************
	 * Radar - Passive to random events.
	 **************************************/
	IUpdateHandler enemyContactRadarHandler;
	//Scans area for enemies.
	float[] compXpos;
	float[] compYpos;
	int[] compAttackType;
	/**
	 * Must run before either gameController, since both use the handler created here.
	 */
	public void enemyContactRadar(){
		enemyContactRadarHandler = new IUpdateHandler() {
			//Generates random number for determining how long the radar will run.
			int minimum = 360;
			int maximum = 1500;
			float counter = 0;
			// Gives 360 to 1500 frames inclusive: 360 + (int)(r * 1141).
			int randomNum = minimum + (int)(Math.random()*(maximum-minimum+1));
			@Override
			public void onUpdate(float pSecondsElapsed) {
				counter ++;
				// Fires once, then the handler removes itself. Only reset() draws a new delay;
				// this path keeps the old one.
				if(randomNum == counter){
					if(!currentlyTraveling){
						Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+currentShip);
						pCombat.resetPlayerStats(getPS);
						getPS.close();
						if(!noAttacking){
							pCombat.initAttack(compXpos, compYpos, compAttackType, battleship, 999,999,false);
						}
					}else{
						//Give a traveling interrupt once during travel.
						if(battleship.getY()>400 && travelInterrupt == false){
							travelInterrupt = true;
							enemyEncounter();
						}
					}
					//Unregister the radar controller and reset counter.
					gameScene.unregisterUpdateHandler(this);
					counter = 0;
				}
			}
			@Override
			public void reset() {
				// The travel HUD is restored only when not travelling.
				if(!currentlyTraveling){
					camera.setHUD(travelHUD);
				}
				gameScene.unregisterUpdateHandler(this);
				randomNum = minimum + (int)(Math.random()*(maximum-minimum+1));
				counter = 0;
			}
		};
	}
	public void giveExperience(int exp){
		// Experience earned while the client is disconnected is not submitted.
		if(gameHelper.getApiClient().isConnected()){
			Games.Leaderboards.submitScore(gameHelper.getApiClient(), "YOUR_LEADERBOARD_ID", exp);
		}
	}





}

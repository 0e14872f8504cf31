package com.quanetec.andEng2;

import android.database.Cursor;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class SceneManager {
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	public Scene gameScene;
	private Camera camera;
	private Engine engine;
	private BaseGameActivity activity;
	
	private HUD travelHUD;
	
	private Sprite battleship;
	
	//Worker Classes
	Images loadImage;
	GameHelper gameHelper;
	Combat pCombat;
	SoundMixer soundMixer;
	MyDatabase db;
	
	//Game data
	int currentShip;
	
	//Entities
	Entity backgroundLayer;
	
	//Fonts
	Font medFont;
	
	//Colors for the animated star background
	Float greenBG = 0f;
	Float blueBG = 0f;
	Float redBG = 0f;
	
	float sX = 0f;
	float sY = 0f;
	
	/**
	 * With firstStartup false, only the battleship and travel HUD come back. That relies on an
	 * earlier call with true having built them.
	 */
	public void gameStartup(boolean firstStartup){
		
		//Stop the song if it is still playing
		if (soundMixer.getSongDuty().isPlaying()) {
			soundMixer.getSongDuty().stop();
		}
		
		if (firstStartup) {//Only on first startup!
			createBattleship();
			
			/**
			 * Initialize combat class and player stats
			 */
			pCombat = new Combat(engine, camera, activity, gameScene,
					getPlayerHUD(), loadImage, db, this, soundMixer, gameHelper);
			
			// currentShip must already hold the ship id, since it is put straight into the query.
			Cursor getPS =
					db.dbRawQuery("SELECT * FROM battleships WHERE _id="
							+ currentShip);
			pCombat.getPlayerStats(getPS);
			getPS.close();
			
		    /**
		     * Initialize the players enemy contact radar
		     */
			enemyContactRadar();
			
			/**
			 * Set up all of the HUD menus
			 */
			createTravelMenu();
			createPlayerMenu();
			createArmory();
			createEmpire();
			
			/**
			 * Pause button
			 */
			ButtonSprite pause = new ButtonSprite(0, 0, loadImage.getPauseButtonTR(),
					engine.getVertexBufferObjectManager());
			// Puts the pause button at the top right corner of the camera.
			pause.setPosition(camera.getWidth() - pause.getWidth(), 0);
			
			pause.setOnClickListener(new ButtonSprite.OnClickListener() {

				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
					backPressed();
				}
			});
			
			// The touch area makes it clickable; attaching it makes it drawn.
			gameScene.registerTouchArea(pause);
			gameScene.attachChild(pause);
			
			
		    /**
		     * Display help message if called for
		     */
		    final Cursor getLoc = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		    getLoc.moveToFirst();
		    // Read into a final local before the cursor closes so the click listeners can still
		    // use it.
		    final int getL = getLoc.getInt(15);
		    
		    Cursor getMessages = db.dbRawQuery("SELECT * FROM helpMessages WHERE _id=2");
		    getMessages.moveToFirst();
		    int mess = getMessages.getInt(2);
		    getLoc.close();
		    getMessages.close();

		    if(mess != 99){
		    	
				final Sprite helpMessage = new Sprite(0, 0, loadImage.getHelperTR(), engine.getVertexBufferObjectManager());
				
				helpMessage.setPosition((camera.getWidth()/2) - (helpMessage.getWidth()/2), 
						(camera.getHeight()/2) - (helpMessage.getHeight()/2));
				gameScene.attachChild(helpMessage);
				
				/**
				 * Okay leaves the help message switched on so it shows again next time
				 */
				final ButtonSprite okay = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(),
						engine.getVertexBufferObjectManager());
				// The buttons are children of helpMessage, so x sits at one and three quarters of
				// its width and y 690 is inside the message.
				okay.setPosition(((helpMessage.getWidth()/4) - (okay.getWidth()/2)), 690f);
				okay.setColor(0.8f, 0.4f, 0f);
				helpMessage.attachChild(okay);
				
				Text okayLabel = new Text(10, 20, medFont, "REMIND ME",
						new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				okayLabel.setColor(1f, 1f, 1f);
				okayLabel.setPosition((okay.getWidth()/2) - (okayLabel.getWidth()/2),
						(okay.getHeight()/2) - (okayLabel.getHeight()/2));
				okay.attachChild(okayLabel);
				
				final ButtonSprite notNow = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(),
						engine.getVertexBufferObjectManager());
				notNow.setPosition((((helpMessage.getWidth()/4) * 3) - (notNow.getWidth()/2)), 690f);
				notNow.setColor(0.8f, 0.4f, 0f);
				helpMessage.attachChild(notNow);
				
				Text notNowLabel = new Text(10, 20, medFont, "GOT IT",
						new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				notNowLabel.setColor(1f, 1f, 1f);
				notNowLabel.setPosition((notNow.getWidth()/2) - (notNowLabel.getWidth()/2),
						(notNow.getHeight()/2) - (notNowLabel.getHeight()/2));
				notNow.attachChild(notNowLabel);
				
				okay.setOnClickListener(new ButtonSprite.OnClickListener() {
					
					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
					    
						gameScene.unregisterTouchArea(okay);
						gameScene.unregisterTouchArea(notNow);
						
						// Detach and dispose run on the update thread so the scene graph isn't
						// changed while it is being updated or drawn. The touch areas are
						// unregistered first so the buttons take no more taps before they are
						// gone.
						engine.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								okay.dispose();
								notNow.dispose();
								helpMessage.detachChildren();
								helpMessage.detachSelf();
								helpMessage.dispose();
							}
						});
						
						setNearestStar("");
						
						soundMixer.conquest.play();
						
						// Each path out of the help message (either button, or no message) runs
						// the same setNearestStar and 999 check.
						if(getL == 999){
							gameController(2);
						}
					}
				});
				
				notNow.setOnClickListener(new ButtonSprite.OnClickListener() {
					
					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
					    
						gameScene.unregisterTouchArea(okay);
						gameScene.unregisterTouchArea(notNow);
						
						engine.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								okay.dispose();
								notNow.dispose();
								helpMessage.detachChildren();
								helpMessage.detachSelf();
								helpMessage.dispose();
							}
						});
						
						soundMixer.conquest.play();
						
						// Only GOT IT stores 99, the value checked below, so the help message
						// stops showing. REMIND ME leaves the row as it is, so it shows again on
						// the next first startup.
						db.updateRow("Update helpMessages set msg_on_off=99 where _id=2");
						
						setNearestStar("");
						
					    if(getL == 999){
					    	gameController(2);
					    }
					}
				});
				gameScene.registerTouchArea(okay);
				gameScene.registerTouchArea(notNow);
		    }else{
		      	setNearestStar("");
		      	
		      	if(getL == 999){
		      		gameController(2);
		      	}
		    }
			
		}else{
			
			battleship.setVisible(true);
			camera.setHUD(travelHUD);
		}	
	}
	
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public Scene getGameScene(){
		
		return this.gameScene;
	}
	
	public float getsX(){
		// Reads column 3 of profile row 0 on every call and keeps the result in sX.
		Cursor getSX = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		getSX.moveToFirst();
		sX = getSX.getInt(3);
		getSX.close();
		return sX;
	}
	
	public float getsY(){
		Cursor getSY = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		getSY.moveToFirst();
		sY = getSY.getInt(4);
		getSY.close();
		return sY;
	}
	
	// ===========================================================
	// Animations
	// ===========================================================
	public void stars(final int starCount){
		
    	final Sprite star[] = new Sprite[starCount];
    	final float starX[] = new float[starCount];
    	final float starY[] = new float[starCount];
    	final float starScale[] = new float[starCount];
		
		//Stars In Background
	    for (int x = 0; x < starCount; x++) {
	    	
	    	star[x] = loadImage.getSpritePoolItem(loadImage.getStarPool());
	    	// Starts spread over x 0..716 and y 0..1271.
	    	starX[x] = (float)(0 + Math.random() * 716.0);
	    	starY[x] = (float)(0 + Math.random() * 1271.0);
	        star[x].setPosition(starX[x], starY[x]);
	        // Scale is 1 / (3..9), so between about 0.11 and 0.33.
	        starScale[x] = (1 / ((float)(3 + Math.random()*6)));
	        star[x].setScale(starScale[x]);
	        star[x].setColor(redBG, greenBG, blueBG);
	        
	        backgroundLayer.attachChild(star[x]);
	        
	    }
	    
	    IUpdateHandler stars = new IUpdateHandler(){
	    	
	    	int x = 0;

	        @Override 
	        public void onUpdate(float pSecondsElapsed) {
	        	
	            for(x = 0; x < starCount; x++){

	            	//Recycle stars that have scrolled off the bottom to the top
	            	if(star[x].getY() > 1280f){
	            		
	            		star[x].setY(-5f);
		            	starX[x] = (float)(0 + Math.random() * 716.0);
	            		star[x].setPosition(starX[x], -5.0f);
	            		
	            	   starScale[x] = (1 / ((float)(3 + Math.random()*6)));
	            	    star[x].setScale(starScale[x]);
	            	    
	            	    star[x].setColor(redBG, greenBG, blueBG);
	            	}
	                
	                // Step is per update, scaled by size: scale 1/9 moves about 0.18 px, 1/3 about
	                // 0.53 px, so smaller stars look farther away.
	                star[x].setY(star[x].getY()+star[x].getScaleY()*1.6f);
	            }
	        }

	        @Override
	        public void reset() {
	        }
	    };
	    
	    gameScene.registerUpdateHandler(stars);
	    
	}

}

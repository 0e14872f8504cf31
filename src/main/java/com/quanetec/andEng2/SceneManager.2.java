package com.quanetec.andEng2;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.flurry.android.FlurryAgent;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class SceneManager {
	private Engine engine;
	private BaseGameActivity activity;
	private Camera camera;
	public Scene menuScene;
	
	private ITextureRegion menubgTR, menuStartTR, menuOptionsTR, menuCreditsTR, googlePlusTR, facebookTR;
	private HUD travelHUD;
	MyDatabase db;
	boolean isFREEVERSION = true;
	BackgroundScroller planetScroll;
	
	HUD prevHUD;
	Scene prevScene;
	boolean gameLoaded = false;
	public Scene gameScene;
	Font medFont;

	Float greenBG = 0.0f, blueBG = 0.0f, redBG = 0.0f;
	float musicVolume = 0.0f;
	float sX = 0.0f, sY = 0.0f;
	boolean musicStarted = false;
	SoundMixer soundMixer;
	
	Images loadImage;
	Quest quests;
	
	public enum AllScenes {
		SPLASH, MENU, GAME, PAUSE, MAP, ARMORY, EMPIRE, OPTIONS, PROFILES, CREDITS, WARP, PURCHASE, HELP
	}
	
	Sound beep;
	
	/**
	 * Builds the main menu. Every call reads profile_data, helpMessages and stats, bumps the
	 * menu-open counter and restarts the menu song. It also creates loadImage, which the rating
	 * box below and createGameScene both rely on.
	 */
	public Scene createMenuScene() {
		menuScene = new Scene();
		menuScene.setBackground(new Background(0.0f, 0.0f, 0.0f));
		menuScene.setTouchAreaBindingOnActionDownEnabled(true);
		Sprite bg = new Sprite(0.0f, 0.0f, menubgTR, engine.getVertexBufferObjectManager());
		bg.setHeight(1280);

		ButtonSprite start = new ButtonSprite(0.0f, 0.0f, menuStartTR, engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The game scene is built only on the first Start tap. Later taps resume the
					// scene and HUD saved in prevScene and prevHUD, so those must be set before
					// the menu is shown again.
					if (!gameLoaded) {
						createGameScene();
						gameLoaded = true;
						setCurrentScene(AllScenes.GAME);
						soundMixer.getSongWikistep().stop();
					} else {
						engine.setScene(prevScene);
						camera.setHUD(prevHUD);
						prevScene.setIgnoreUpdate(false);
					}
				}
				// Passing the event on lets ButtonSprite keep its pressed and unpressed state.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		ButtonSprite options = new ButtonSprite(0.0f, 0.0f, menuOptionsTR, engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
 				if (pSceneTouchEvent.isActionDown()) {
					setCurrentScene(AllScenes.OPTIONS);
					soundMixer.getSongWikistep().stop();
 				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		ButtonSprite credits = new ButtonSprite(0.0f, 0.0f, menuCreditsTR, engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setCurrentScene(AllScenes.CREDITS);
					soundMixer.getSongWikistep().stop();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		ButtonSprite googlePlus = new ButtonSprite(0.0f, 0.0f, googlePlusTR,
				engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Open the Google+ page
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/000000000000000000000"));
					activity.startActivity(intent);
					soundMixer.beep.play();
					soundMixer.getSongWikistep().stop();
					
					// Logs Flurry Event for number of people who checked out google+
					FlurryAgent.logEvent("USER_CHECKED_GOOGLE_PLUS");
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		ButtonSprite facebook = new ButtonSprite(0.0f, 0.0f, facebookTR,
				engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Open the Facebook page
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio"));
					activity.startActivity(intent);
					soundMixer.beep.play();
					soundMixer.getSongWikistep().stop();
					// Logs Flurry Event for number of people who checked out facebook
					FlurryAgent.logEvent("USER_CHECKED_FACEBOOK");
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		
		// Loads the game textures here rather than in onCreate
		loadImage = new Images(activity, engine, this);
		// This must run before the rating box is built, because the box takes its button and
		// character regions from loadImage.
		loadImage.loadGameTexturesAndSpritePools();
		
		// The two social buttons sit 10 units either side of the camera centre; with a 720-wide
		// camera, Facebook starts at x 370.
		googlePlus.setPosition(camera.getWidth()/2 - 10 - googlePlus.getWidth(), 1142);
		facebook.setPosition(camera.getWidth()/2 + 10, 1142);
		bg.setPosition(camera.getWidth() / 2 - bg.getWidth() / 2, camera.getHeight() / 2 - bg.getHeight() / 2);
		start.setPosition(camera.getWidth() / 2 - start.getWidth() / 2, 560);
		// Options and credits hang 130 and 260 below Start, which is at y 560, so they land at 690
		// and 820.
		options.setPosition(camera.getWidth() / 2 - options.getWidth() / 2, start.getY() + 130);
		credits.setPosition(camera.getWidth() / 2 - credits.getWidth() / 2, start.getY() + 260);
		
		createOptions();
		createCredits();
		createHelp();
        
        // A "purchased" value of 816 marks the full version
        Cursor checkProfile = db.dbRawQuery("select * from profile_data WHERE _id=0");
        int purchaseState = checkProfile.getInt(18);
        checkProfile.close();
        if (purchaseState == 816) {
        	isFREEVERSION = false;
        } else if (getCurrentLevel() > 30) {
        	isFREEVERSION = false;
        	db.updateRow("UPDATE profile_data set purchased=816 WHERE _id=0");
        }
        
		menuScene.attachChild(bg);
		if (isFREEVERSION) {
			// The free version shows Start and Options only below level 25; from 25 on, the
			// upgrade button and trial notice take their place.
			if (getCurrentLevel() < 25) {
				menuScene.registerTouchArea(start);
				menuScene.attachChild(start);
				menuScene.registerTouchArea(options);
				menuScene.attachChild(options);
			} else {
				ButtonSprite upgrade = new ButtonSprite(0.0f, 0.0f, menuUpgradeTR, engine.getVertexBufferObjectManager());
				upgrade.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.game"));
						activity.startActivity(intent);
						soundMixer.getSongWikistep().stop();
						FlurryAgent.logEvent("USER_UPGRADED");
					}
				});
				upgrade.setPosition(camera.getWidth() / 2 - upgrade.getWidth() / 2, 560);
				menuScene.registerTouchArea(upgrade);
				menuScene.attachChild(upgrade);
				
				// The wrap width of 400 from x 160 keeps the notice between x 160 and 560.
				Text disclaimer = new Text(160.0f, 700.0f, medFont, "SORRY, THIS IS THE END OF THE TRIAL.  I HOPE YOU LIKED IT.  THANKS FOR PLAYING.", new TextOptions(AutoWrap.WORDS, 400.0f), engine.getVertexBufferObjectManager());
				menuScene.attachChild(disclaimer);
			}
		} else {
			menuScene.registerTouchArea(start);
			menuScene.attachChild(start);
			menuScene.registerTouchArea(options);
			menuScene.attachChild(options);
		}
		// Credits and the social buttons are shown whatever the version state.
		menuScene.registerTouchArea(credits);
		menuScene.attachChild(googlePlus);
		menuScene.registerTouchArea(googlePlus);
		menuScene.attachChild(facebook);
		menuScene.registerTouchArea(facebook);
		menuScene.attachChild(credits);
		
		// msg_on_off counts menu openings; 99 means the rating prompt is done
		Cursor getMessages = db.dbRawQuery("SELECT * FROM helpMessages");
		getMessages.moveToFirst();
		if (getMessages.getInt(2) != 99) {
			// The rating prompt only shows when the counter is exactly 3, 5 or 7.
			if (getMessages.getInt(2) == 3 || getMessages.getInt(2) == 5 || getMessages.getInt(2) == 7) {
				// Ask them if they'd like to rate the app on google play
				final Entity ratingBox = new Entity();
				menuScene.attachChild(ratingBox);
				ratingBox.setPosition(0.0f, 0.0f);
				
				final Rectangle backing = new Rectangle(100.0f, 150.0f, 520.0f, 300.0f, engine.getVertexBufferObjectManager());
				backing.setColor(0.2f, 0.2f, 0.2f);
				ratingBox.attachChild(backing);
				
				final Text messageText = new Text(10.0f, 20.0f, medFont, "Can you take a minute to rate our game?\nPretty please?", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				messageText.setColor(1.0f, 1.0f, 1.0f);
				ratingBox.attachChild(messageText);
				messageText.setPosition(camera.getWidth()/2 - messageText.getWidth()/2, backing.getY() + 20.0f);
				
				final ButtonSprite okay = new ButtonSprite(0.0f, 0.0f, loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
				okay.setPosition(camera.getWidth() - okay.getWidth() - 130.0f, backing.getY() + 100.0f);
				okay.setColor(0.8f, 0.4f, 0.0f);
				ratingBox.attachChild(okay);
				
				final Text okayLabel = new Text(10.0f, 20.0f, medFont, "OKAY", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				okayLabel.setColor(1.0f, 1.0f, 1.0f);
				okayLabel.setPosition(okay.getWidth()/2 - okayLabel.getWidth()/2, okay.getHeight()/2 - okayLabel.getHeight()/2);
				okay.attachChild(okayLabel);
				
				final ButtonSprite notNow = new ButtonSprite(0.0f, 0.0f, loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
				notNow.setPosition(camera.getWidth() - notNow.getWidth() - 130.0f, backing.getY() + 180.0f);
				notNow.setColor(0.8f, 0.4f, 0.0f);
				ratingBox.attachChild(notNow);
				
				final Text notNowLabel = new Text(10.0f, 20.0f, medFont, "LATER", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				notNowLabel.setColor(1.0f, 1.0f, 1.0f);
				notNowLabel.setPosition(notNow.getWidth()/2 - notNowLabel.getWidth()/2, notNow.getHeight()/2 - notNowLabel.getHeight()/2);
				notNow.attachChild(notNowLabel);
				
				final Sprite character = new Sprite(0.0f, 0.0f, loadImage.getCharacter4TR(), engine.getVertexBufferObjectManager());
				character.setPosition(backing.getX() + 30.0f, backing.getY() + 100.0f);
				character.setColor(1.0f, 0.6f, 0.0f);
				ratingBox.attachChild(character);
				
				okay.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Touch areas are dropped at once so a second tap cannot fire before the
						// box is gone.
						menuScene.unregisterTouchArea(okay);
						menuScene.unregisterTouchArea(notNow);
						// Detaching and disposing entities is done on the update thread so the
						// scene graph is not changed while the engine walks it.
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								ratingBox.detachChildren();
								ratingBox.detachSelf();
								ratingBox.dispose();
								okay.dispose();
								notNow.dispose();
								backing.dispose();
								character.dispose();
							}
						});
						// Open the store page to rate the game
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.game"));
						activity.startActivity(intent);
						soundMixer.beep.play();
						// 99 stops the rating prompt on every later menu build.
						db.updateRow("Update helpMessages set msg_on_off=99 where _id=1");
						
						// Logs Flurry Event for number of people who rated Incognito on google play
						FlurryAgent.logEvent("USER_REVIEWED_GAME");
					}
				});
				
				notNow.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// lower ratings box
						menuScene.unregisterTouchArea(okay);
						menuScene.unregisterTouchArea(notNow);
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								ratingBox.detachChildren();
								ratingBox.detachSelf();
								ratingBox.dispose();
								okay.dispose();
								notNow.dispose();
								backing.dispose();
								character.dispose();
							}
						});
					}
				});
				
				menuScene.registerTouchArea(okay);
				menuScene.registerTouchArea(notNow);
			} else if (getMessages.getInt(2) >= 7) {
				db.updateRow("Update helpMessages set msg_on_off=99 where _id=1");
			}
			// Counts this menu build; this runs on each build until the counter holds 99.
			db.updateRow("Update helpMessages set msg_on_off=" + (getMessages.getInt(2)+1) + " where _id=1");
		}
		
        Cursor optionsVolume = db.dbRawQuery("SELECT * FROM stats");
 		optionsVolume.moveToFirst();
 		// Column 16 of stats holds the saved music volume.
 		musicVolume = optionsVolume.getFloat(16);
 		soundMixer.getSongWikistep().setVolume(musicVolume);
 		soundMixer.getSongWikistep().play();
 		musicStarted = true;
 		// Looping is turned off only after play has started, so the menu song plays once per menu
 		// build.
 		soundMixer.getSongWikistep().setLooping(false);
  		
		// Closed only here because the counter is read again after the prompt is built.
		getMessages.close();
		return menuScene;
	}
	
	Entity backgroundLayer;
	Sprite bg;
	ITextureRegion menuUpgradeTR;

	/**
	 * Builds the gameplay scene. The Start button calls it once, guarded by gameLoaded, and the
	 * travel HUD ends up as the camera's HUD.
	 */
	public Scene createGameScene() {
		gameScene = new Scene();
		gameScene.setBackground(new Background(0.0f, 0.0f, 0.0f));
		quests = new Quest();
		
		sX = getsX();
		sY = getsY();
		
		loadMapScene();
		
		travelHUD = new HUD();
		setPlayerHUD(new HUD());
		
		loadImage.loadInfoButtonPool();
		
		camera.setHUD(travelHUD);
		travelHUD.setTouchAreaBindingOnActionDownEnabled(true);
		
		backgroundLayer = new Entity();
		backgroundLayer.setPosition(0.0f, 0.0f);
		gameScene.attachChild(backgroundLayer);
		
		bg = new Sprite(0.0f, 0.0f, loadImage.getStarsTR(), engine.getVertexBufferObjectManager());
		
		bg.setHeight(1280);
		bg.setPosition(0.0f, 0.0f);
		// The star tint follows the saved position. With sX 360 on a 720-wide camera green is 0.5,
		// and with sY 0 red is 1 and blue 0. Each channel stays within 0 to 1 only while the
		// position is inside the camera.
		greenBG = 1.0f-(getsX() / camera.getWidth());
		blueBG = (getsY() / camera.getHeight());
		redBG = 1.0f-(getsY() / camera.getHeight());
		bg.setColor(redBG, greenBG, blueBG);
		bg.setZIndex(0);
		backgroundLayer.attachChild(bg);
		stars(200);
		planetScroll = new BackgroundScroller(engine, gameScene, backgroundLayer);
	
	
		Cursor getMess = db.dbRawQuery("SELECT * FROM helpMessages");
		getMess.moveToFirst();
		// The menu counter goes up on every menu build, so the intro story plays only until it
		// passes 2. The done value of 99 also skips it.
		if (getMess.getInt(2) > 2) {
			// Just go to game
			gameStartup(true);
		} else {
			// Run intro story
			Story introStory = new Story(this, engine, camera, loadImage);
			introStory.playScene(1, gameScene);
			
			soundMixer.getSongDuty().play();
		}
		
		getMess.close();
		
		return gameScene;
	}
}

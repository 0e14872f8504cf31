package com.quanetec.andEng2;

import android.database.Cursor;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

/**
 * Holds the engine, camera, fonts, database and mixer needed to build scenes. It also keeps the
 * volume levels currently shown on the options screen.
 */
public class SceneManager {

	// ========================================================================================
	// Objects
	// ========================================================================================

	private Engine engine;
	private Font pauseFont;
	private Camera camera;
	Font medFont;

	MyDatabase db;
	SoundMixer soundMixer;
	Text gamePaused;
	Images loadImage;
	Scene optionsScene;
	/**
	 * Together with prevHUD, this is what the resume button returns to once gameLoaded is true.
	 */
	Scene prevScene;
	HUD prevHUD;
	/**
	 * This stays false until the first resume builds the game scene, so that scene is created once
	 * from this screen.
	 */
	boolean gameLoaded = false;
	Sound beep;

	// audio variables.
	float effectsVolume = 0;
	float buttonsVolume = 0;
	float musicVolume = 0;

	// ========================================================================================
	// Game States/Scene
	// ========================================================================================

	// the scenes the manager can switch between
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
	
	
	
	// builds the options/pause screen: volume knobs for effects, buttons and
	// music, plus resume, main menu, quick guide and quit buttons
	public void createOptions() {




		final ButtonSprite effectsVolOff, buttonsVolOff, musicVolOff;
		final ButtonSprite effectsVolLow, buttonsVolLow, musicVolLow;
		final ButtonSprite effectsVolMid, buttonsVolMid, musicVolMid;
		final ButtonSprite effectsVolHigh, buttonsVolHigh,musicVolHigh;

		optionsScene = new Scene();
		optionsScene.setBackground(new Background(0, 0, 0));

		Sprite optionsBG = new Sprite(0, 0, loadImage.getOptionsBGTR(), this.engine.getVertexBufferObjectManager());
		optionsBG.setPosition(0, 0);
		// The background is stretched to a height of 1280 whatever the texture's own height.
		optionsBG.setHeight(1280);

		// With binding on, the move and up events of a touch keep going to the area that received
		// the down event, even if the finger slides off it.
		optionsScene.setTouchAreaBindingOnActionDownEnabled(true);

		optionsScene.attachChild(optionsBG);

		// reads the stored effects, buttons and music volumes
		Cursor optionsVolume = db.dbRawQuery("SELECT * FROM stats");
		// The first row is read whatever its _id, while every update below writes the row with
		// _id=0. An empty stats table leaves the cursor before any row, so the getFloat calls
		// throw.
		optionsVolume.moveToFirst();
		// Columns are read by position, so 14, 15 and 16 depend on the column order of the stats
		// table and must move with it.
		effectsVolume = optionsVolume.getFloat(14);
		buttonsVolume = optionsVolume.getFloat(15);
		musicVolume = optionsVolume.getFloat(16);
		optionsVolume.close();
		
		
		// getvolume data from db and store it in config variables to be
		// manipulated in code.
		soundMixer.loadVolumeData();

		// ==================================================================
		// EFFECTS VOLUME KNOB BUTTONS
		// ==================================================================


		effectsVolOff = new ButtonSprite(147, 312, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(effectsVolOff);
		// Each knob is lit only when the stored value equals its literal exactly. For example,
		// 0.33 read back by getFloat matches 0.33f. A value that is not one of the four literals
		// leaves no knob lit.
		if (effectsVolume == 0.0f){
			effectsVolOff.setColor(0.3f, 1, 0.3f);
		}

		effectsVolLow = new ButtonSprite(272, 312, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(effectsVolLow);
		// This check compares against the stored level (0.33), not against the 0.2f that the Low
		// listener passes to the mixer.
		if (effectsVolume == 0.33f){
			effectsVolLow.setColor(0.3f, 1, 0.3f);
		}

		effectsVolMid = new ButtonSprite(389, 312, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(effectsVolMid);
		if (effectsVolume == 0.66f){
			effectsVolMid.setColor(0.3f, 1, 0.3f);
		}

		effectsVolHigh = new ButtonSprite(513, 312, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(effectsVolHigh);
		if (effectsVolume == 1.0f){
			effectsVolHigh.setColor(0.3f, 1, 0.3f);
		}
		
		
		

		effectsVolOff.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The green tint marks the chosen level. Each listener resets the other three to
				// white, so exactly one knob in the row stays lit after a click.
				effectsVolOff.setColor(0.3f, 1, 0.3f);
				effectsVolLow.setColor(1, 1, 1);
				effectsVolMid.setColor(1, 1, 1);
				effectsVolHigh.setColor(1, 1, 1);

				// The field, the mixer and the stored row are updated together. The stored figure
				// is what selects the lit knob the next time this screen is built.
				effectsVolume = 0;
				soundMixer.setVolumeEffects(effectsVolume);
				db.updateRow("UPDATE stats SET effectsVolume=0 WHERE _id=0");
				// The sample plays after the new level has been handed to the mixer, so the user
				// hears the level just chosen.
				soundMixer.smallExplosion.play();
			}
		});
		effectsVolLow.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				effectsVolLow.setColor(0.3f, 1, 0.3f);
				effectsVolOff.setColor(1, 1, 1);
				effectsVolMid.setColor(1, 1, 1);
				effectsVolHigh.setColor(1, 1, 1);

				// The mixer gets 0.2 here while the row stores 0.33. On the next open, the
				// highlight is chosen from the stored 0.33.
				effectsVolume = 0.2f;
				soundMixer.setVolumeEffects(effectsVolume);
				db.updateRow("UPDATE stats SET effectsVolume=0.33 WHERE _id=0");
				soundMixer.smallExplosion.play();
			}
		});
		effectsVolMid.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				effectsVolMid.setColor(0.3f, 1, 0.3f);
				effectsVolLow.setColor(1, 1, 1);
				effectsVolOff.setColor(1, 1, 1);
				effectsVolHigh.setColor(1, 1, 1);

				// The mixer gets 0.5 here while the row stores 0.66.
				effectsVolume = 0.5f;
				soundMixer.setVolumeEffects(effectsVolume);
				db.updateRow("UPDATE stats SET effectsVolume=0.66 WHERE _id=0");
				soundMixer.smallExplosion.play();
			}
		});
		effectsVolHigh.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				effectsVolHigh.setColor(0.3f, 1, 0.3f);
				effectsVolLow.setColor(1, 1, 1);
				effectsVolMid.setColor(1, 1, 1);
				effectsVolOff.setColor(1, 1, 1);

				effectsVolume = 1;
				soundMixer.setVolumeEffects(effectsVolume);
				db.updateRow("UPDATE stats SET effectsVolume=1.0 WHERE _id=0");
				soundMixer.smallExplosion.play();
			}
		});

		optionsScene.registerTouchArea(effectsVolHigh);
		optionsScene.registerTouchArea(effectsVolMid);
		optionsScene.registerTouchArea(effectsVolLow);
		optionsScene.registerTouchArea(effectsVolOff);
		optionsScene.setTouchAreaBindingOnActionDownEnabled(true);

		// ==================================================================
		// BUTTONS VOLUME KNOB BUTTONS
		// ==================================================================

		buttonsVolOff = new ButtonSprite(147, 457, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(buttonsVolOff);
		if (buttonsVolume == 0.0f){
			buttonsVolOff.setColor(0.3f, 1, 0.3f);
		}

		buttonsVolLow = new ButtonSprite(272, 457, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(buttonsVolLow);
		if (buttonsVolume == 0.33f){
			buttonsVolLow.setColor(0.3f, 1, 0.3f);
		}

		buttonsVolMid = new ButtonSprite(389, 457, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(buttonsVolMid);
		if (buttonsVolume == 0.66f){
			buttonsVolMid.setColor(0.3f, 1, 0.3f);
		}

		buttonsVolHigh = new ButtonSprite(513, 457, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(buttonsVolHigh);
		if (buttonsVolume == 1.0f){
			buttonsVolHigh.setColor(0.3f, 1, 0.3f);
		}
		
		

		buttonsVolOff.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				buttonsVolOff.setColor(0.3f, 1, 0.3f);
				buttonsVolLow.setColor(1, 1, 1);
				buttonsVolMid.setColor(1, 1, 1);
				buttonsVolHigh.setColor(1, 1, 1);

				buttonsVolume = 0;
				soundMixer.setVolumeButtons(buttonsVolume);
				db.updateRow("UPDATE stats SET buttonsVolume=0 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		buttonsVolLow.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				buttonsVolLow.setColor(0.3f, 1, 0.3f);
				buttonsVolOff.setColor(1, 1, 1);
				buttonsVolMid.setColor(1, 1, 1);
				buttonsVolHigh.setColor(1, 1, 1);

				// The buttons row follows the effects row: the mixer gets 0.2 and 0.5, while the
				// database stores 0.33 and 0.66.
				buttonsVolume = 0.2f;
				soundMixer.setVolumeButtons(buttonsVolume);
				db.updateRow("UPDATE stats SET buttonsVolume=0.33 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		buttonsVolMid.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				buttonsVolMid.setColor(0.3f, 1, 0.3f);
				buttonsVolLow.setColor(1, 1, 1);
				buttonsVolOff.setColor(1, 1, 1);
				buttonsVolHigh.setColor(1, 1, 1);

				buttonsVolume = 0.5f;
				soundMixer.setVolumeButtons(buttonsVolume);
				db.updateRow("UPDATE stats SET buttonsVolume=0.66 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		buttonsVolHigh.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				buttonsVolHigh.setColor(0.3f, 1, 0.3f);
				buttonsVolLow.setColor(1, 1, 1);
				buttonsVolMid.setColor(1, 1, 1);
				buttonsVolOff.setColor(1, 1, 1);

				buttonsVolume = 1;
				soundMixer.setVolumeButtons(buttonsVolume);
				db.updateRow("UPDATE stats SET buttonsVolume=1.0 WHERE _id=0");
				soundMixer.beep.play();

			}
		});

		optionsScene.registerTouchArea(buttonsVolHigh);
		optionsScene.registerTouchArea(buttonsVolMid);
		optionsScene.registerTouchArea(buttonsVolLow);
		optionsScene.registerTouchArea(buttonsVolOff);

		// ==================================================================
		// MUSIC VOLUME KNOB BUTTONS
		// ==================================================================

		musicVolOff = new ButtonSprite(147, 602, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(musicVolOff);
		if (musicVolume == 0.0f){
			musicVolOff.setColor(0.3f, 1, 0.3f);
		}

		musicVolLow = new ButtonSprite(272, 602, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(musicVolLow);
		// Music uses its own levels, 0, 0.05, 0.4 and 0.7. The same figures are both stored and
		// given to the mixer.
		if (musicVolume == 0.05f){
			musicVolLow.setColor(0.3f, 1, 0.3f);
		}

		musicVolMid = new ButtonSprite(389, 602, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(musicVolMid);
		if (musicVolume == 0.40f){
			musicVolMid.setColor(0.3f, 1, 0.3f);
		}

		musicVolHigh = new ButtonSprite(513, 602, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(musicVolHigh);
		if (musicVolume == 0.70f){
			musicVolHigh.setColor(0.3f, 1, 0.3f);
		}

		musicVolOff.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				musicVolOff.setColor(0.3f, 1, 0.3f);
				musicVolLow.setColor(1, 1, 1);
				musicVolMid.setColor(1, 1, 1);
				musicVolHigh.setColor(1, 1, 1);

				musicVolume = 0;
				soundMixer.setVolumeMusic(musicVolume);
				db.updateRow("UPDATE stats SET musicVolume=0 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		musicVolLow.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				musicVolLow.setColor(0.3f, 1, 0.3f);
				musicVolOff.setColor(1, 1, 1);
				musicVolMid.setColor(1, 1, 1);
				musicVolHigh.setColor(1, 1, 1);

				musicVolume = 0.05f;
				soundMixer.setVolumeMusic(musicVolume);
				db.updateRow("UPDATE stats SET musicVolume=0.05 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		musicVolMid.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				musicVolMid.setColor(0.3f, 1, 0.3f);
				musicVolLow.setColor(1, 1, 1);
				musicVolOff.setColor(1, 1, 1);
				musicVolHigh.setColor(1, 1, 1);
				
				musicVolume = 0.4f;
				soundMixer.setVolumeMusic(musicVolume);
				db.updateRow("UPDATE stats SET musicVolume=0.4 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		musicVolHigh.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				musicVolHigh.setColor(0.3f, 1, 0.3f);
				musicVolLow.setColor(1, 1, 1);
				musicVolMid.setColor(1, 1, 1);
				musicVolOff.setColor(1, 1, 1);

				musicVolume = 0.7f;
				soundMixer.setVolumeMusic(musicVolume);
				// SQLite parses .7 as 0.7, which getFloat returns as a value equal to 0.70f, so
				// the High knob lights on reopen.
				db.updateRow("UPDATE stats SET musicVolume=.7 WHERE _id=0");
				soundMixer.beep.play();
			}
		});

		optionsScene.registerTouchArea(musicVolHigh);
		optionsScene.registerTouchArea(musicVolMid);
		optionsScene.registerTouchArea(musicVolLow);
		optionsScene.registerTouchArea(musicVolOff);

		ButtonSprite resumeGame = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), this.engine.getVertexBufferObjectManager());
		resumeGame.setPosition(camera.getWidth() / 2 - resumeGame.getWidth() / 2, 700);
		resumeGame.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// On the first resume, the game scene is built before the flag is set and the
				// scene is switched. Later resumes return to the scene and HUD held in prevScene
				// and prevHUD.
				if (gameLoaded == false) {
					createGameScene();
					gameLoaded = true;
					setCurrentScene(AllScenes.GAME);

				} else {

					engine.setScene(prevScene);
					camera.setHUD(prevHUD);
					// Updates on the saved scene are switched back on here; without this, the
					// restored game would be shown without being updated.
					prevScene.setIgnoreUpdate(false);
				}
				soundMixer.beep.play();
			}
		});
		Text resume = new Text(10, 20, pauseFont, "RESUME GAME", new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
		// A child's position is relative to its parent button, so this centres the label on the
		// button whatever the font size.
		resume.setPosition(resumeGame.getWidth() / 2 - resume.getWidth() / 2, resumeGame.getHeight() / 2 - resume.getHeight() / 2);
		resume.setColor(0, 0, 0);
		resumeGame.setColor(0.1f, 0.85f, 0.85f);
		resumeGame.attachChild(resume);
		optionsScene.attachChild(resumeGame);
		optionsScene.registerTouchArea(resumeGame);

		// This button and the help button act in onAreaTouched on action down, so they switch
		// scenes on press rather than on release. The super call keeps the normal ButtonSprite
		// touch handling.
		ButtonSprite goBack = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setCurrentScene(AllScenes.MENU);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		goBack.setColor(0.1f, 0.85f, 0.85f);
		goBack.setPosition(camera.getWidth() / 2 - goBack.getWidth() / 2, 800);
		optionsScene.registerTouchArea(goBack);
		optionsScene.attachChild(goBack);
		Text mainMenu = new Text(10, 20, pauseFont, "MAIN MENU", new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
		mainMenu.setPosition(goBack.getWidth() / 2 - mainMenu.getWidth() / 2, goBack.getHeight() / 2 - mainMenu.getHeight() / 2);
		mainMenu.setColor(0, 0, 0);
		goBack.attachChild(mainMenu);

		ButtonSprite helpButton = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setCurrentScene(AllScenes.HELP);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		helpButton.setColor(0.1f, 0.85f, 0.85f);
		helpButton.setPosition(camera.getWidth() / 2 - helpButton.getWidth() / 2, 900);
		optionsScene.registerTouchArea(helpButton);
		optionsScene.attachChild(helpButton);
		Text helpText = new Text(10, 20, pauseFont, "QUICK GUIDE", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		helpText.setPosition(helpButton.getWidth() / 2 - helpText.getWidth() / 2, helpButton.getHeight() / 2 - helpText.getHeight() / 2);
		helpText.setColor(0, 0, 0);
		helpButton.attachChild(helpText);

		ButtonSprite quitButton = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager());
		quitButton.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// This kills the app's own process, so System.exit below is reached only if
				// killProcess returns.
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
			}
		});
		quitButton.setColor(0.1f, 0.85f, 0.85f);
		quitButton.setPosition(camera.getWidth() / 2 - quitButton.getWidth() / 2, 1000);
		optionsScene.registerTouchArea(quitButton);
		optionsScene.attachChild(quitButton);
		Text quitText = new Text(10, 20, pauseFont, "QUIT GAME", new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
		quitText.setPosition(quitButton.getWidth() / 2 - quitText.getWidth() / 2, quitButton.getHeight() / 2 - quitText.getHeight() / 2);
		quitText.setColor(0, 0, 0);
		quitButton.attachChild(quitText);

		// The label is kept in a field rather than a local, so it outlives this method. It is
		// attached hidden.
		gamePaused = new Text(10, 20, medFont, "GAME PAUSED\n", new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
		gamePaused.setColor(1, 1, 1);
		gamePaused.setPosition(camera.getWidth() / 2 - gamePaused.getWidth() / 2, 150);
		optionsScene.attachChild(gamePaused);
		gamePaused.setVisible(false);
	}

    
}

package com.quanetec.andEng2;

import android.content.Intent;
import android.net.Uri;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * Builds the credits, help and empire scenes. loadImage, engine, camera, medFont, soundMixer and
 * activity must be set before any create method runs, since each is used without a null check.
 */
public class SceneManager {

	public Scene gameScene, empireScene;

	Images loadImage;
	Scene creditsScene, helpScene;
	Font medFont;
	SoundMixer soundMixer;

	private Engine engine;
	private Camera camera;
	private HUD travelHUD;
	Sound beep;
	private BaseGameActivity activity;
	Entity playerStatsEntity = new Entity();
	Entity missionEntity = new Entity();
	Entity honorsEntity = new Entity();
	
	public enum AllScenes {SPLASH, MENU, GAME, PAUSE, MAP, ARMORY, EMPIRE, OPTIONS, PROFILES, CREDITS, WARP, PURCHASE, HELP}
 
	/**
	 * Each call makes a new creditsScene; any earlier one is simply replaced in the field.
	 */
	public void createCredits(){

		creditsScene=new Scene();
		creditsScene.setBackground(new Background(0, 0, 0));
		Sprite creditsBG=new Sprite(0, 0,  loadImage.getCreditsBGTR(), engine.getVertexBufferObjectManager());
		creditsBG.setPosition(0, 0);
		// Forces the height to 1280 whatever the texture height is, stretching the background;
		// createHelp and createEmpire do the same.
		creditsBG.setHeight(1280);
		creditsScene.attachChild(creditsBG);

		final ButtonSprite goBack=new ButtonSprite(0, 0,  loadImage.getButtonGoBackTR(), engine.getVertexBufferObjectManager()){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Switches on the down event itself rather than waiting for a click, then still
				// passes the event to super so the button's pressed state keeps updating.
				if(pSceneTouchEvent.isActionDown()){
					setCurrentScene(AllScenes.MENU);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

			}

		};
		goBack.setColor(0.4f,1,0.5f);
		goBack.setPosition(25, camera.getHeight()-146);

		// A button reacts only when it is both registered as a touch area and attached to the
		// scene, so every button here gets both calls.
		creditsScene.registerTouchArea(goBack);
		creditsScene.attachChild(goBack);	

		ButtonSprite hyperlinkButton =new ButtonSprite(0, 0,  loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager());
		// Centres horizontally: with a camera width of 720 and a button width of 300 this gives
		// 360 - 150 = 210.
		hyperlinkButton.setPosition(camera.getWidth()/2-hyperlinkButton.getWidth()/2, camera.getHeight()-146);
		hyperlinkButton.setColor(0.2f, 0.2f, 0.2f);
		creditsScene.attachChild(hyperlinkButton);
		creditsScene.registerTouchArea(hyperlinkButton);

		hyperlinkButton.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://www.studio.example/contact/"));

				activity.startActivity(intent);
				//Play a sound
				soundMixer.beep.play();

			}

		});

		final Text hyperLinkText=new Text(0, 0, medFont, "Questions or comments? Click here:\nwww.studio.example/contact", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		hyperLinkText.setColor(1,1,1);
		// Child coordinates are relative to the button, so this centres the text within the
		// button, not within the screen.
		hyperLinkText.setPosition(hyperlinkButton.getWidth()/2-hyperLinkText.getWidth()/2,hyperlinkButton.getHeight()/2-hyperLinkText.getHeight()/2);	
		hyperlinkButton.attachChild(hyperLinkText);
	}

	public void createHelp(){
		helpScene=new Scene();
		helpScene.setBackground(new Background(0, 0, 0));
		Sprite creditsBG=new Sprite(0, 0,  loadImage.getHelpTR(), engine.getVertexBufferObjectManager());
		creditsBG.setPosition(0, 0);
		creditsBG.setHeight(1280);
		helpScene.attachChild(creditsBG);
		final Sprite creditsBG2=new Sprite(0, 0,  loadImage.getHelpTR2(), engine.getVertexBufferObjectManager());
		// Starts at x=720, beside the first help image; since it is attached later, moving it to
		// x=0 draws it over the first one.
		creditsBG2.setPosition(720, 0);
		creditsBG2.setHeight(1280);
		helpScene.attachChild(creditsBG2);
		final Text title=new Text(0, 0, medFont, "QUICK GUIDE", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		title.setColor(1,1,1);
		title.setPosition(camera.getWidth()/2-title.getWidth()/2, 5);
		helpScene.attachChild(title);

		final ButtonSprite travelScreen=new ButtonSprite(0, 0,  loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		travelScreen.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// TRAVEL puts the second image back at 720 and COMBAT pulls it to 0, so the two
				// buttons only move this sprite and never swap textures.
				creditsBG2.setX(720);				
			}			
		});
		// Centres the button on one third of the camera width, and COMBAT centres on two thirds,
		// so the two never depend on each other's size.
		travelScreen.setPosition(camera.getWidth()/3-travelScreen.getWidth()/2, 50);
		helpScene.attachChild(travelScreen);
		helpScene.registerTouchArea(travelScreen);
		travelScreen.setColor(0.2f, 0.4f, 1);
		Text travelLabel=new Text(0, 0, medFont, "TRAVEL", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		travelLabel.setColor(0,0,0);
		travelLabel.setPosition(travelScreen.getWidth()/2-travelLabel.getWidth()/2, 10);
		travelScreen.attachChild(travelLabel);


		final ButtonSprite combatScreen=new ButtonSprite(0, 0,  loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		combatScreen.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				creditsBG2.setX(0);		
			}			
		});
		combatScreen.setPosition(camera.getWidth()/3*2-combatScreen.getWidth()/2, 50);
		helpScene.attachChild(combatScreen);
		helpScene.registerTouchArea(combatScreen);
		combatScreen.setColor(1, 0.4f, 0.2f);
		Text combatLabel=new Text(0, 0, medFont, "COMBAT", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		combatLabel.setColor(0,0,0);
		combatLabel.setPosition(combatScreen.getWidth()/2-combatLabel.getWidth()/2, 10);
		combatScreen.attachChild(combatLabel);




		final ButtonSprite goBack=new ButtonSprite(0, 0,  loadImage.getButtonGoBackTR(), engine.getVertexBufferObjectManager()){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Same as the credits back button, but this one returns to OPTIONS, not MENU.
				if(pSceneTouchEvent.isActionDown()){
					setCurrentScene(AllScenes.OPTIONS);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

		};
		goBack.setColor(0.4f,1,0.5f);
		// Sits flush with the bottom edge using the button's own height, unlike the fixed 146
		// offset used in the credits and empire scenes.
		goBack.setPosition(25, camera.getHeight()-goBack.getHeight());

		helpScene.registerTouchArea(goBack);
		helpScene.attachChild(goBack);	
		//Hyperlink button code
		final ButtonSprite hyperlinkButton =new ButtonSprite(0, 0,  loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager());
		hyperlinkButton.setPosition(camera.getWidth()/2-hyperlinkButton.getWidth()/2, camera.getHeight()-goBack.getHeight());
		hyperlinkButton.setColor(0.2f, 0.2f, 0.2f);
		helpScene.attachChild(hyperlinkButton);
		helpScene.registerTouchArea(hyperlinkButton);

		hyperlinkButton.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://www.studio.example/incognito-strategy-guide/"));

				activity.startActivity(intent);
				//Play a sound
				soundMixer.beep.play();

			}

		});

		final Text hyperLinkText=new Text(0, 0, medFont, "Go to Online Guide:\nClick Here", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		hyperLinkText.setColor(1,1,1);
		hyperLinkText.setPosition(hyperlinkButton.getWidth()/2-hyperLinkText.getWidth()/2,hyperlinkButton.getHeight()/2-hyperLinkText.getHeight()/2);	
		hyperlinkButton.attachChild(hyperLinkText);



	}

	/**
	 * The three tab entities are fields created once with this object and attached here;
	 * resetEmpire refills them rather than rebuilding the scene.
	 */
	public void createEmpire() {
		empireScene=new Scene();
		empireScene.setBackground(new Background(0, 0, 0));
		Sprite empireBG=new Sprite(0, 0,  loadImage.getEmpireTR(), engine.getVertexBufferObjectManager());
		empireBG.setPosition(0, 0);
		empireBG.setHeight(1280);
		empireScene.attachChild(empireBG);
		final ButtonSprite goBack=new ButtonSprite(0, 0,  loadImage.getButtonGoBackTR(), engine.getVertexBufferObjectManager());
		goBack.setColor(0.4f,1,0.5f);
		goBack.setPosition(25, camera.getHeight()-146);
		goBack.setOnClickListener(new ButtonSprite.OnClickListener()
		{

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				setCurrentScene(AllScenes.GAME);
				// The empire scene is shown without the travel HUD, so leaving it must restore
				// that HUD and resume gameScene, which ignores updates until this runs.
				camera.setHUD(travelHUD);  //switch back HUD
				gameScene.setIgnoreUpdate(false);
				soundMixer.beep.play();
			}				    

		});
		empireScene.registerTouchArea(goBack);
		empireScene.attachChild(goBack);

		// Exactly one of the three tab entities is visible at a time, and stats is the one shown
		// at first; every tab handler below keeps that rule.
		playerStatsEntity.setVisible(true);
		playerStatsEntity.setPosition(0,0);
		empireScene.attachChild(playerStatsEntity);

		missionEntity.setVisible(false);
		missionEntity.setPosition(0,0);
		empireScene.attachChild(missionEntity);

		honorsEntity.setVisible(false);
		honorsEntity.setPosition(0,0);
		empireScene.attachChild(honorsEntity);

		ButtonSprite emPlayerStats=new ButtonSprite(0, 0,  loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		emPlayerStats.setPosition(35, 19);
		emPlayerStats.setColor(0.6f, 0.6f, 1);
		empireScene.attachChild(emPlayerStats);
		empireScene.registerTouchArea(emPlayerStats);
		emPlayerStats.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				playerStatsEntity.setVisible(true);
				missionEntity.setVisible(false);
				honorsEntity.setVisible(false);
				soundMixer.beep.play();

			}
		});
		Text emPlayerStatsLabel=new Text(0, 0, medFont, "Stats", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		emPlayerStatsLabel.setPosition(emPlayerStats.getWidth()/2-emPlayerStatsLabel.getWidth()/2, emPlayerStats.getHeight()/2-emPlayerStatsLabel.getHeight()/2);		
		emPlayerStats.attachChild(emPlayerStatsLabel);	
		emPlayerStatsLabel.setColor(0,0,0);

		ButtonSprite emEmpire=new ButtonSprite(0, 0,  loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		emEmpire.setPosition(camera.getWidth()/2-emEmpire.getWidth()/2, 19);
		emEmpire.setColor(0.7f,0.2f,1);
		empireScene.attachChild(emEmpire);
		empireScene.registerTouchArea(emEmpire);
		// This button is labelled "Missions" and shows missionEntity.
		emEmpire.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				playerStatsEntity.setVisible(false);
				missionEntity.setVisible(true);
				honorsEntity.setVisible(false);
				soundMixer.beep.play();

			}
		});
		Text emEmpireLabel=new Text(0, 0, medFont, "Missions", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		emEmpireLabel.setPosition(emEmpire.getWidth()/2-emEmpireLabel.getWidth()/2, emEmpire.getHeight()/2-emEmpireLabel.getHeight()/2);		
		emEmpire.attachChild(emEmpireLabel);
		emEmpireLabel.setColor(0,0,0);

		ButtonSprite emHonors=new ButtonSprite(0, 0,  loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		// Keeps the same 35-pixel margin from the right edge that emPlayerStats has from the left.
		emHonors.setPosition(camera.getWidth()-35-emHonors.getWidth(), 19);
		emHonors.setColor(0.6f,1,0.6f);
		empireScene.attachChild(emHonors);
		empireScene.registerTouchArea(emHonors);
		emHonors.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				playerStatsEntity.setVisible(false);
				missionEntity.setVisible(false);
				honorsEntity.setVisible(true);
				soundMixer.beep.play();

			}
		});
		Text emHonorsLabel=new Text(0, 0, medFont, "Honors", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		emHonorsLabel.setPosition(emHonors.getWidth()/2-emHonorsLabel.getWidth()/2, emHonors.getHeight()/2-emHonorsLabel.getHeight()/2);		
		emHonors.attachChild(emHonorsLabel);
		emHonorsLabel.setColor(0,0,0);


		// Runs after all buttons are attached, so whatever it adds to the tab entities has to go
		// under the buttons, since those entities were attached earlier.
		empireChildren();

	}

	/**
	 * Clears all three entities before refilling them, so a reset never stacks a second copy of
	 * their contents.
	 */
	public void resetEmpire() {
		playerStatsEntity.detachChildren();
		missionEntity.detachChildren();
		honorsEntity.detachChildren();
		empireChildren();

	}
}

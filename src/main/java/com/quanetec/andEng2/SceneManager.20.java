package com.quanetec.andEng2;
import android.database.Cursor;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;

/**
 * Holds one Scene per AllScenes value and switches the engine between them, along with the HUD
 * swap used when pausing into options.
 */
public class SceneManager {

	public enum AllScenes {
		SPLASH, MENU, GAME, PAUSE, MAP, ARMORY, EMPIRE, OPTIONS, PROFILES, CREDITS, WARP, PURCHASE, HELP
	}

	public Scene armoryScene;
	Sound beep;
	Sound blip;
	Scene creditsScene;
	MyDatabase db;
	public Scene empireScene;
	public Scene gameScene;
	Scene helpScene;
	Images loadImage;
	public Scene mapScene;
	Font medFont;
	public Scene menuScene;
	Scene optionsScene;
	public Scene pauseScene;
	private HUD playerHUD;
	HUD prevHUD;
	Scene prevScene;
	Scene profilesScene;
	Scene purchaseScene;
	SoundMixer soundMixer;
	Scene warpScene;

	HUD noHUD = new HUD();

	private Engine engine;

	Entity toastHolder = new Entity();

	Text gamePaused;

	/**
	 * Builds a prompt on the given scene that fades in, then fades out and disposes itself when OK
	 * is tapped.
	 */
	public void makeMessagePrompt(final String message, final Scene scene) {

		final Text messageText = new Text(10, 20, medFont, "" + message,
				new TextOptions(AutoWrap.WORDS, 500f), engine
						.getVertexBufferObjectManager());
		messageText.setColor(1f, 1f, 1f, 0f);
		messageText.setPosition(
				(camera.getWidth() / 2) - (messageText.getWidth() / 2),
				(camera.getHeight() / 4) - (messageText.getHeight() / 2));

		final ButtonSprite doneButton = new ButtonSprite(0, 0,
				loadImage.getBlankButtonTR(),
				engine.getVertexBufferObjectManager());
		doneButton.setPosition((camera.getWidth() / 2)
				- (doneButton.getWidth() / 2), messageText.getY()
				+ messageText.getHeight() + 20);
		doneButton.setColor(0.66f, 0.25f, 0.9f, 0f);

		Text doneText = new Text(10, 20, medFont, "OK", new TextOptions(
				HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		doneText.setPosition((doneButton.getWidth() / 2)
				- (doneText.getWidth() / 2), (doneButton.getHeight() / 2)
				- (doneText.getHeight() / 2));
		doneButton.attachChild(doneText);
		doneText.setColor(0f, 0f, 0f);

		// The border extends 30 px past the text on each side. The fill below is inset by 2 px and
		// attached later, so it draws on top and leaves a 2 px edge of border showing.
		final Rectangle borderRect = new Rectangle((messageText.getX() - 30),
				(messageText.getY() - 30), messageText.getWidth() + 60,
				messageText.getHeight() + 60 + doneButton.getHeight() + 35,
				engine.getVertexBufferObjectManager());
		borderRect.setColor(0.66f, 0.25f, 0.9f, 0f);

		scene.attachChild(borderRect);

		final Rectangle fillRect = new Rectangle((messageText.getX() - 28),
				(messageText.getY() - 28), messageText.getWidth() + 56,
				messageText.getHeight() + 56 + doneButton.getHeight() + 35,
				engine.getVertexBufferObjectManager());
		fillRect.setColor(0.19f, 0.19f, 0.19f, 0f);

		scene.attachChild(fillRect);
		scene.attachChild(messageText);
		scene.attachChild(doneButton);

		ITextureRegion char_tex = loadImage.getCharacter4TR();
		ITextureRegion logo = loadImage.getIndyLogoTR();

		final Sprite character = new Sprite(0, 0, char_tex,
				engine.getVertexBufferObjectManager());
		// These offsets are relative to fillRect, since the character is its child. The logo's
		// offsets are likewise relative to the character.
		character.setPosition(29, -135);
		character.setColor(0.76f, 0.35f, 1f);
		fillRect.attachChild(character);

		final Sprite logoImage = new Sprite(0, 0, logo,
				engine.getVertexBufferObjectManager());
		logoImage.setPosition(150, 30);
		character.attachChild(logoImage);
		logoImage.setColor(0.66f, 0.25f, 0.9f);

		// fades the prompt in over 40 frames
		IUpdateHandler toastMessageHandler = new IUpdateHandler() {

			int i = 0;

			public void onUpdate(float pSecondsElapsed) {
				// Every part starts at alpha 0, so 40 steps of 0.025 bring it to 1.0 (fully
				// opaque). The character is not in this list, so it keeps its own alpha.
				if (i < 40) {
					messageText.setAlpha(messageText.getAlpha() + 0.025f);
					borderRect.setAlpha(borderRect.getAlpha() + 0.025f);
					fillRect.setAlpha(fillRect.getAlpha() + 0.025f);
					doneButton.setAlpha(doneButton.getAlpha() + 0.025f);
				} else {
					scene.unregisterUpdateHandler(this);
				}
				i++;
			}

			public void reset() {
			}
		};

		scene.registerUpdateHandler(toastMessageHandler);

		// fades the prompt out over 40 frames, then removes it
		final IUpdateHandler toastMessageFader = new IUpdateHandler() {

			int i = 0;

			public void onUpdate(float pSecondsElapsed) {
				// 40 steps of 0.025 take the faded-in parts from 1.0 back down to 0.
				if (i < 40) {
					messageText.setAlpha(messageText.getAlpha() - 0.025f);
					borderRect.setAlpha(borderRect.getAlpha() - 0.025f);
					fillRect.setAlpha(fillRect.getAlpha() - 0.025f);
					doneButton.setAlpha(doneButton.getAlpha() - 0.025f);
					character.setAlpha(character.getAlpha() - 0.025f);
				} else {
					// The removal is posted to the update thread so the entities are detached
					// outside the update pass that is still running this handler.
					engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							messageText.detachSelf();
							messageText.clearEntityModifiers();
							messageText.dispose();
							borderRect.detachSelf();
							borderRect.clearEntityModifiers();
							borderRect.dispose();
							fillRect.detachSelf();
							fillRect.clearEntityModifiers();
							fillRect.dispose();
							character.detachSelf();
							character.clearEntityModifiers();
							character.dispose();
							doneButton.detachSelf();
							doneButton.clearEntityModifiers();
							doneButton.dispose();
						}
					});
					scene.unregisterUpdateHandler(this);
				}
				i++;
			}

			@Override
			public void reset() {
			}
		};

		doneButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The touch area is removed first, so a second tap during the fade-out cannot
				// register the fader again.
				scene.unregisterTouchArea(doneButton);
				scene.registerUpdateHandler(toastMessageFader);
				soundMixer.blip.play();
			}
		});

		scene.registerTouchArea(doneButton);

	}

	public AllScenes getCurrentScene() {
		return currentScene;
	}

	IUpdateHandler timer;

	public void startTime(Scene scene) {
		Cursor getTime = db
				.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		getTime.moveToFirst();
		// Column 16 is read once here. The timer adds to this copy, so later changes to the stored
		// value are not seen.
		final int time = getTime.getInt(16);

		timer = new IUpdateHandler() {

			int x = 0;
			int t = 0;

			public void onUpdate(float pSecondsElapsed) {

				x++;

				// Sixty updates advance t by one. At 60 updates per second, t counts seconds, and
				// 120 is two minutes.
				if (x == 60) {
					x = 0;
					t++;
				}

				if (t == 120) {
					db.updateRow("UPDATE profile_data SET play_time ="
							+ (t + time));
				}
			}

			public void reset() {
			}

		};

		scene.registerUpdateHandler(timer);

		getTime.close();

	}

	public void setCurrentScene(AllScenes currentScene) {

		// The toast holder is dropped on every switch so it does not carry over into the next
		// scene.
		if (toastHolder.hasParent()) {
			toastHolder.detachSelf();
		}

		this.currentScene = currentScene;

		switch (currentScene) {

		case MENU:
			engine.setScene(menuScene);
			break;

		case HELP:
			engine.setScene(helpScene);
			break;

		case PURCHASE:
			engine.setScene(purchaseScene);
			break;

		// SPLASH records the value but leaves the engine's scene as it is.
		case SPLASH:
			break;

		case GAME:
			engine.setScene(gameScene);
			break;

		case EMPIRE:
			engine.setScene(empireScene);
			break;

		case CREDITS:
			engine.setScene(creditsScene);
			break;

		case OPTIONS:
			engine.setScene(optionsScene);
			break;

		case PAUSE:
			engine.setScene(pauseScene);
			break;
		case MAP:
			engine.setScene(mapScene);
			break;
		case ARMORY:
			engine.setScene(armoryScene);
			break;
		case PROFILES:
			engine.setScene(profilesScene);
			break;
		case WARP:
			engine.setScene(warpScene);
		}

	}

	public void backPressed() {

		// This runs on the update thread so the scene and HUD are changed between frames.
		engine.runOnUpdateThread(new Runnable() {

			public void run() {
				
				// Back opens options only from scenes other than these four, and only once
				// optionsScene exists.
				if ((engine.getScene() != optionsScene)
						&& (engine.getScene() != menuScene)
						&& (engine.getScene() != purchaseScene)
						&& (engine.getScene() != helpScene)
						&& (optionsScene != null)) {
					
					// The scene and HUD are saved so they can be restored later. Ignoring updates
					// also freezes any handlers registered on the saved scene.
					prevScene = engine.getScene();
					prevHUD = camera.getHUD();
					
					engine.getScene().setIgnoreUpdate(true);
					setCurrentScene(AllScenes.OPTIONS);
					camera.setHUD(noHUD);
					
					gamePaused.setVisible(true);
					
					soundMixer.beep.play();
					
				}
			}
		});
	}

	// getters and/or setters
	// ==================================================================================================================================

	public HUD getPlayerHUD() {
		return playerHUD;
	}

	public void setPlayerHUD(HUD playerHUD) {
		this.playerHUD = playerHUD;
	}

	private AllScenes currentScene;

	private Camera camera;

}

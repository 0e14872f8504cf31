package com.quanetec.andEng2;

import android.database.Cursor;
import android.util.Log;

import org.andengine.audio.sound.Sound;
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
import org.andengine.util.HorizontalAlign;

public class SceneManager {

	public enum AllScenes {
		SPLASH, MENU, GAME, PAUSE, MAP, ARMORY, EMPIRE, OPTIONS, PROFILES, CREDITS, WARP, PURCHASE, HELP
	}

	public Scene gameScene;

	// Fonts:
	Font medFont;

	int location = 0;

	// - Battle Scrolling Backgrounds -
	Sprite planetBG;
	BackgroundScroller planetScroll;
	Entity backgroundLayer;
	// Travel Menu Data
	private Entity travelPlanetInfo;

	private Entity travelMenu;
	private HUD travelHUD;
	HUD noHUD = new HUD();
	HUD enemyInbound;

	private Text distance;

	// - Sounds -
	Sound beep;

	// assets and objects
	MyDatabase db;
	Quest quests;
	Combat pCombat;
	Images loadImage;
	SoundMixer soundMixer;

	/** Sprites **/
	private Sprite battleship;

	boolean noAttacking = false;
	float fX = 0, fY = 0, sX = 0, sY = 0;
	int dest_id = 999, questDest = 999;

	int gameMode = 0;

	private Engine engine;

	private Camera camera;

	private static Font gameDataFont;

	public void shrinkForWarp(final int dataID) {

		camera.setHUD(noHUD);

		// The isDisposed check keeps a background that is already gone from being detached and
		// disposed again.
		if (planetScroll.isScrollStarted() == true && !planetBG.isDisposed()) {
			planetScroll.stop();
			planetBG.detachSelf();
			planetBG.clearEntityModifiers();
			planetBG.dispose();
		}

		IUpdateHandler warphandler = new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				// Each frame moves the ship 2 down and shrinks it by 0.003; from y 650 to 990 that
				// takes 170 frames and leaves a scale near 0.49.
				if (battleship.getY() < 990) {
					battleship.setY(battleship.getY() + 2);
					battleship.setScaleX(battleship.getScaleX() - 0.003f);
					battleship.setScaleY(battleship.getScaleY() - 0.003f);
				}

				if (battleship.getY() >= 990) {

					// Unregistered before warpShip so the warp runs only once.
					gameScene.unregisterUpdateHandler(this);
					warpShip(fX, fY, sX, sY, dest_id, dataID);

					gameController(2);
					noAttacking = false;

				}

			}

			public void reset() {
			}
		};
		gameScene.registerUpdateHandler(warphandler);

	}

	public void growFromWarp() {


		IUpdateHandler warphandler = new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				// Scale grows by 0.005 per frame until it reaches 1, then stays at 1 while the
				// ship keeps moving toward 650.
				if (battleship.getY() < 650) {
					battleship.setY(battleship.getY() + 2);

					if (battleship.getScaleX() < 1f) {
						battleship.setScaleX(battleship.getScaleX() + 0.005f);
						battleship.setScaleY(battleship.getScaleY() + 0.005f);
					} else {
						battleship.setScale(1f);
					}

				}

				if (battleship.getY() >= 650) {

					// The travel HUD comes back only when no star is near (location 999) and the
					// enemy warning HUD is not showing.
					if (location == 999 && camera.getHUD() != pCombat.enemyInbound) {
						camera.setHUD(travelHUD);
					}

					gameScene.unregisterUpdateHandler(this);
					// Scale and position are snapped so the ship always ends at exactly 1 and 650.
					battleship.setScale(1f);
					battleship.setY(650);

				}

			}

			public void reset() {
			}
		};
		gameScene.registerUpdateHandler(warphandler);

	}

	public void setNearestStar(final CharSequence chs) {
		setCurrentScene(AllScenes.GAME);
		gameScene.setIgnoreUpdate(false);

		Cursor sc = db.dbRawQuery("SELECT * FROM map");

		int i = 0;
		float[] distance = new float[sc.getCount()];

		sc.moveToFirst();
		int x, y;

		while (!sc.isAfterLast()) {

			x = sc.getInt(1);
			y = sc.getInt(2);

			// Straight-line distance from the ship's position (sX, sY) to each map row's x and y
			// in columns 1 and 2; a star at (3, 4) seen from (0, 0) gives 5.
			distance[i] = (float) Math.sqrt(Math.abs(x - sX) * Math.abs(x - sX) + Math.abs(y - sY) * Math.abs(y - sY));

			i++;
			sc.moveToNext();
		}
		sc.close();
		// Only a star closer than 1600 replaces p; if none is, p stays 0 and the check below then
		// tests row 0.
		float smallest = 1600f;
		int p = 0;

		for (int i1 = 0; i1 < distance.length; i1++) {
			if (distance[i1] < smallest) {
				smallest = distance[i1];
				p = i1;
			}
		}

		// Closer than 2 units counts as arrival at star p, which becomes the stored location;
		// otherwise 999 is stored as the location.
		if (distance[p] < 2) {
			location = p;
			keepTraveling.setY(1280);

			db.updateRow("UPDATE profile_data SET location =" + p + " WHERE _id = 0");

			gameController(3);

			planetBG = loadImage.getPlanetBG(p, 0, 0);
			planetBG.setHeight(1280);

			backgroundLayer.attachChild(planetBG);
			if (!planetScroll.isScrollStarted()) {
				planetScroll.scrollBG(0.1f, planetBG);
			}
			planetScroll.changeBG(planetBG);
			planetScroll.start();

			noAttacking = true;

		} else {

			// A quest arrival needs a set questDest and the ship within 2 units of (fX, fY) on
			// both axes.
			if (questDest != 999 && Math.abs(sX - fX) < 2 && Math.abs(sY - fY) < 2) {
				noAttacking = true;
				questArrival();
				keepTraveling.setY(1280);
			}

			// keepTravelingLabel was built with room for 120 characters, so this text and chs
			// together must fit in that.
			keepTravelingLabel.setText("CONTINUE TO:\n" + chs);
			keepTravelingLabel.setX(keepTraveling.getWidth() / 2 - keepTravelingLabel.getWidth() / 2);

			location = 999;

			db.updateRow("UPDATE profile_data SET location =999 WHERE _id = 0");
		}

		Cursor pC = db.dbRawQuery("SELECT * FROM map WHERE _id =" + p);
		pC.moveToFirst();

		// BUILD TRAVEL PLANET DATA
		Sprite planetInfo = new Sprite(0, 0, loadImage.getPlanet(p), engine.getVertexBufferObjectManager());
		planetInfo.setCullingEnabled(true);
		planetInfo.setPosition(0, 0);

		Text planetTitle = new Text(10, 20, medFont, pC.getString(3), new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());

		pC.close();
		planetTitle.setPosition(140, 55);
		planetTitle.setColor(.3f, .6f, 1f);

		if (gameMode == 3) {
			Text planetRel = new Text(10, 20, gameDataFont, "Orbiting:", new TextOptions(HorizontalAlign.CENTER),
					engine.getVertexBufferObjectManager());
			planetRel.setPosition(0, -35);
			planetTitle.attachChild(planetRel);
		} else {
			Text planetRel = new Text(10, 20, gameDataFont, "Traveling Near:", new TextOptions(HorizontalAlign.CENTER),
					engine.getVertexBufferObjectManager());
			planetRel.setPosition(0, -35);
			planetTitle.attachChild(planetRel);
		}

		planetTitle.setColor(.3f, .6f, 1f);
		travelPlanetInfo.attachChild(planetInfo);
		travelPlanetInfo.attachChild(planetTitle);

	}

	/********* Q U E S T S *************/

	public void questArrival() {
		Log.i("QUEST ARRIVAL", "ARRIVED at quest location:" + questDest);
		Cursor getQ = db.dbRawQuery("SELECT * FROM quests WHERE _id=" + quests.getQuestID(questDest));

		// The quest moves forward only when column 3 is below 1 and the stored quest step equals
		// column 2; any other case only shows the message.
		if (getQ.getInt(3) < 1) {

			if (quests.getQuestStep(questDest) == getQ.getInt(2)) {

				// Steps go up by one up to 4; at step 4 the quest is also marked completed.
				if (getQ.getInt(2) < 4) {
					db.updateRow("Update quests SET step=" + (getQ.getInt(2) + 1) + " where _id="
							+ quests.getQuestID(questDest));
				} else if (getQ.getInt(2) == 4) {
					db.updateRow("Update quests SET step=4 where _id=" + quests.getQuestID(questDest));
					db.updateRow("Update quests SET completed=1 where _id=" + quests.getQuestID(questDest));

				}
				questDataUnlock();
			} else {
				makeMessagePrompt("Quest Data Found: \"" + quests.getQuestStepMessage(questDest) + "\"", gameScene);
			}
		} else {
			makeMessagePrompt("Quest Data Found: \"" + quests.getQuestStepMessage(questDest) + "\"", gameScene);
		}

		getQ.close();
	}

	public void questDataUnlock() {

		final Sprite databox = new Sprite(0, 0, loadImage.getDataBoxTR(), engine.getVertexBufferObjectManager());
		databox.setColor(quests.getColor(questDest));
		databox.setPosition(camera.getWidth() / 2 - databox.getWidth() / 2, 200);
		gameScene.attachChild(databox);

		final Sprite electricity = new Sprite(0, 0, loadImage.getLightningTR(), engine.getVertexBufferObjectManager());
		electricity.setPosition(databox.getWidth() / 2 - electricity.getWidth() / 2, databox.getHeight() / 2
				- electricity.getHeight() / 2);
		databox.attachChild(electricity);
		electricity.setVisible(false);
		makeToastMessage("Breaking Open Data box", gameScene, 2);
		final Cursor getCC = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		IUpdateHandler questhandler = new IUpdateHandler() {
			int x = 0;

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// x counts frames: the lightning shows and turns 3 degrees a frame from frame 61
				// to 130 (about 210 degrees), and the reward comes at frame 200.
				if (x > 60 && x <= 130) {

					electricity.setVisible(true);
					electricity.setRotation(electricity.getRotation() + 3f);
					electricity.setColor(electricity.getRed() + .2f, electricity.getGreen() + .4f,
							electricity.getBlue() + .1f);

				}

				if (x == 130) {

					// Detaching is put off to the update thread because this runs inside the
					// scene's own update pass.
					engine.runOnUpdateThread(new Runnable() {
						public void run() {
							electricity.detachSelf();
							electricity.dispose();

						}
					});

					databox.setColor(0.3f, 0.3f, 0.3f);
					soundMixer.shieldLost.play();

				}

				if (x == 200) {

					makeMessagePrompt("Quest Data Found: \"" + quests.getQuestStepMessage(questDest) + "\"",
							gameScene);
					if (quests.getQuestStep(questDest) < 4) {
						makeToastMessage("Knowledge Database Updated: " + quests.getQuestID(questDest) * 400
								+ "cc Awarded", gameScene, 2);
						// Funds come from the profile row read when the handler was set up; quest
						// id 3 adds 1200, or 2400 when the step is 4 or more.
						db.updateRow("Update profile_data SET current_funds=" + (getCC.getInt(5) + quests.getQuestID(questDest) * 400)
								+ " WHERE _id=0");
					} else {
						makeToastMessage("Knowledge Database Updated: " + quests.getQuestID(questDest) * 800
								+ "cc Awarded.  Quest Complete", gameScene, 2);
						db.updateRow("Update profile_data SET current_funds=" + (getCC.getInt(5) + quests.getQuestID(questDest) * 800)
								+ " WHERE _id=0");
					}

					engine.runOnUpdateThread(new Runnable() {
						public void run() {
							databox.detachSelf();
							databox.dispose();
						}
					});
					gameScene.unregisterUpdateHandler(this);
					// This cursor stays open for the whole animation and is closed only here.
					getCC.close();
				}
				x++;
				}

			@Override
			public void reset() {
			}
		};
		gameScene.registerUpdateHandler(questhandler);

	}

	ButtonSprite keepTraveling;
	Text keepTravelingLabel;

	public void createTravelMenu() {

		travelMenu = new Entity();
		travelMenu.setPosition(camera.getWidth() / 2 - 187, camera.getHeight() - 100);

		travelPlanetInfo = new Entity();
		travelPlanetInfo.setPosition(travelMenu.getX(), camera.getHeight() - 250);
		travelHUD.attachChild(travelPlanetInfo);
		travelHUD.attachChild(travelMenu);

		ButtonSprite tmMapButton = new ButtonSprite(0, 0, loadImage.getTmMapTR(), engine.getVertexBufferObjectManager());
		tmMapButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				startMapScene();
				keepTraveling.setY(1280);
				camera.setHUD(noHUD);
				soundMixer.beep.play();

			}

		});

		ButtonSprite tmArmoryButton = new ButtonSprite(0, 0, loadImage.getTmArmoryTR(),
				engine.getVertexBufferObjectManager());
		tmArmoryButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				updatePlayerData();
				startArmoryScene();
				camera.setHUD(noHUD);

				soundMixer.beep.play();

			}

		});
		ButtonSprite tmEmpireButton = new ButtonSprite(0, 0, loadImage.getTmEmpireTR(),
				engine.getVertexBufferObjectManager());
		tmEmpireButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				startEmpireScene();

				camera.setHUD(noHUD);
				soundMixer.beep.play();

			}

		});
		// a button that resumes travel toward the destination
		keepTraveling = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager());
		keepTraveling.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				travelNOW();

			}

		});
		keepTraveling.setColor(0f, 1f, 0.2f, 0.7f);

		keepTravelingLabel = new Text(10, 20, medFont, "CONTINUE TO:", 120, new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		keepTravelingLabel.setColor(0f, 0f, 0f);
		keepTravelingLabel.setPosition(keepTraveling.getWidth() / 2 - keepTravelingLabel.getWidth() / 2, 10);
		keepTraveling.attachChild(keepTravelingLabel);

		travelHUD.attachChild(keepTraveling);
		travelHUD.registerTouchArea(keepTraveling);

		// y 1280 is where the button is parked; the map button and setNearestStar put it back
		// there.
		keepTraveling.setPosition(camera.getWidth() / 2 - keepTraveling.getWidth() / 2, 1280);

		tmMapButton.setPosition(0, 0);
		// The three menu buttons sit 125 apart; the menu starts 187 left of the screen centre.
		tmArmoryButton.setPosition(125, 0);
		tmEmpireButton.setPosition(250, 0);

		tmMapButton.setColor(.95f, 0.6f, .3f);
		tmArmoryButton.setColor(0.3f, 0.95f, .6f);
		tmEmpireButton.setColor(.6f, 0.3f, .95f);

		travelMenu.attachChild(tmMapButton);
		travelHUD.registerTouchArea(tmMapButton);

		travelMenu.attachChild(tmEmpireButton);
		travelHUD.registerTouchArea(tmEmpireButton);

		travelMenu.attachChild(tmArmoryButton);
		travelHUD.registerTouchArea(tmArmoryButton);

	}

	public void startArmoryScene() {
		resetShips();
		resetEquipment();
		updatePlayerData();
		reloadWeaponAvailability();
		setCurrentScene(AllScenes.ARMORY);
		// Game scene updates stop while the armory is open; setNearestStar turns them back on.
		gameScene.setIgnoreUpdate(true);
	}

	public void startMapScene() {
		resetPins();
		setCurrentScene(AllScenes.MAP);
		gameScene.setIgnoreUpdate(true);
	}

	/**
	 * x is a change, positive or negative, added to the stored experience.
	 */
	public void setCurrentExperience(int x) {
		// input (+) or (-) experience (will take care of incrementing).
		int exp = x + getCurrentExperience();

		db.updateRow("UPDATE profile_data SET experience = " + exp + " WHERE _id=0");

	}

	public int getCurrentExperience() {

		Cursor getL = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		getL.moveToFirst();
		int l = getL.getInt(13);
		getL.close();

		return l;

	}

	public int getSetPlayerCurrentLevel() {
		// if player has enough experience to reach next given level, upgrade the
		// player level

		int user_exp = getCurrentExperience();

		Cursor level = db.dbRawQuery("SELECT*FROM level");
		level.moveToFirst();

		double cumLevelExp = 0;

		// Levels are added up until their total reaches the experience; with rows of 100, 200, 300
		// and 250 experience, the loop stops after the second row.
		while (cumLevelExp < user_exp) {

			cumLevelExp += level.getInt(1);
			level.moveToNext();
		}

		// Steps back to the last row counted, and its id minus one is stored as the level.
		level.moveToPrevious();

		int current_level = level.getInt(0);
		level.close();

		// the stored level is the reached row's id minus one
		current_level--;
		db.updateRow("UPDATE profile_data SET level = " + current_level + " WHERE _id=0");

		return current_level;

	}

	public int getCurrentLevel() {

		Cursor getL = db.dbRawQuery("SELECT * FROM profile_data");

		getL.moveToFirst();
		int l = getL.getInt(12);

		getL.close();
		return l;

	}

	public int getExpToNextlevel() {
		// get the next level accumulated experience based on the next level.
		int cumToNextLevel = 0;
		int user_exp = getCurrentExperience();
		// Calling this also writes the level again to profile_data.
		int nextLevel = getSetPlayerCurrentLevel() + 1;
		Cursor level = db.dbRawQuery("SELECT * FROM level WHERE _id <=" + nextLevel);

		level.moveToFirst();
		while (!level.isAfterLast()) {
			cumToNextLevel += level.getInt(1);
			level.moveToNext();
		}

		level.close();

		// Experience still needed: the sum of all rows up to the next level id, minus current
		// experience.
		int toNext = cumToNextLevel - user_exp;

		return toNext;

	}

	public int getExpAtCurrentlevel() {
		int cumAtLevel = 0;
		int user_exp = getCurrentExperience();
		int nextLevel = getSetPlayerCurrentLevel();
		Cursor level = db.dbRawQuery("SELECT * FROM level WHERE _id <=" + nextLevel);

		level.moveToFirst();
		while (!level.isAfterLast()) {
			cumAtLevel += level.getInt(1);
			level.moveToNext();
		}

		// Experience gained past the sum of all rows up to the current level id.
		int toNext = user_exp - cumAtLevel;

		level.close();
		return toNext;

	}

	public int getLevelExp() {

		int nextLevel = getSetPlayerCurrentLevel() + 1;
		Cursor level = db.dbRawQuery("SELECT * FROM level WHERE _id =" + nextLevel);
		int lev = level.getInt(1);

		level.close();
		return lev;
	}

}

package com.quanetec.andEng2;

import android.database.Cursor;
import android.util.Log;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.util.HorizontalAlign;

/**
 * Drives the travel side of the game scene: course plotting, the trip animation between map
 * points, and the enemy encounter buttons.
 */
public class SceneManager {
	SoundMixer soundMixer;
	Sound beep;
	public Scene gameScene;
	private static Font gameDataFont;
	Font medFont;
	private Font pauseFont;
	private Camera camera;
	private Engine engine;

	Line coursePlot;
	
	MyDatabase db;
	Images loadImage;

	// BACKGROUND SPRITES & SCREENS
	Sprite bg;
	private Sprite battleship;

	Text title;
	private Entity travelPlanetInfo;

	public IUpdateHandler travelHandler;
	Float greenBG = 0.0f;
	Float blueBG = 0.0f;
	Float redBG = 0.0f;
	boolean currentlyTraveling = false;
	private boolean travelInterrupt = false;
	
	//PLANETARY INFO SCREEN
	ButtonSprite setCourse;
	Text[] planetTitle;
	Text[] planetDescription;
	private Text[] planetDistance;
	Sprite currentP;
	Sprite destImage;
	private Text distance;
	Entity map = new Entity();
	float fX = 0.0f;
	float fY = 0.0f;
	float sX = 0.0f;
	float sY = 0.0f;
	int dest_id = 999;	
	Combat pCombat;
	int currentShip;

	// ENCOUNTER CONTROL BUTTONS
	Entity enemyWarpButtons = new Entity();
	ButtonSprite attackEnemy;
	ButtonSprite ignoreEnemy;
	ButtonSprite hideEnemy;
	float compXpos[]; 
	float compYpos[]; 
	int compAttackType[];
	Text cloaksLabel;

	boolean musicStarted = false;
	Quest quests;
	int questDest = 999; 
	
	// RESUMES ANY SONG THAT REPORTS AS PLAYING
	public void checkSoundsToStart() {
		if (this.soundMixer != null) {
			if (this.soundMixer.getSongDuty().isPlaying()) {
				this.soundMixer.getSongDuty().resume();
			}
			if (this.soundMixer.getSongStrategy().isPlaying()) {
				this.soundMixer.getSongStrategy().resume();
			}
			if (this.soundMixer.getSongWikistep().isPlaying()) {
				this.soundMixer.getSongWikistep().resume();
			}
		}
	}

	public void checkSoundsToStop() {
		// Pausing happens only once musicStarted is set. checkSoundsToStart has no such condition.
		if (this.soundMixer != null && musicStarted) {
			if (this.soundMixer.getSongDuty().isPlaying()) {
				this.soundMixer.getSongDuty().pause();
			}
			if (this.soundMixer.getSongStrategy().isPlaying()) {
				this.soundMixer.getSongStrategy().pause();
			}
			if (this.soundMixer.getSongWikistep().isPlaying()) {
				this.soundMixer.getSongWikistep().pause();
			}
		}
	}

	/**
	 * Shows the chosen target's info texts and draws or moves the course line from (sX, sY) to (x,
	 * y). dataID and isQuest are not read.
	 */
	public ButtonSprite.OnClickListener makeTravelListener(final int x, final int y, final int id, final int dataID, boolean isQuest) {
		return new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// 999 means no destination has been picked yet. Otherwise the previous
				// destination's texts are hidden before the new ones are shown.
				if (dest_id != 999) {
					planetTitle[dest_id].setVisible(false);
					planetDescription[dest_id].setVisible(false);
					planetDistance[dest_id].setVisible(false);
				}

				if (coursePlot != null) {
					// Both ends are offset by 46 from the stored positions.
					coursePlot.setPosition(sX + 46f, sY + 46f, x + 46, y + 46);
					coursePlot.setColor(1.0f, 0.3f, 0.3f, .5f);
				} else {
					coursePlot = new Line(sX + 46f, sY + 46f, x + 46, y + 46,
							5, engine.getVertexBufferObjectManager());
					coursePlot.setColor(1.0f, 0.3f, 0.3f);
					coursePlot.setAlpha(.5f);
					map.attachChild(coursePlot);
				}

				planetTitle[id].setVisible(true);
				planetDescription[id].setVisible(true);
				planetDistance[id].setVisible(true);

				Log.i("PLANET DESCRIPTION", "PD" + planetDescription[id].isVisible());

				fX = x;
				fY = y;
				dest_id = id;
				// Brings set-course on screen. warpShip moves it back to x = -120.
				setCourse.setPosition(120f, camera.getHeight() - 142);
			}
		};
	}

	
	
	public void endTravelHandler(final Text title, final Sprite destImage) {
		// Unregistering first stops onUpdate from calling this method again on the next frame.
		gameScene.unregisterUpdateHandler(travelHandler);
		currentlyTraveling = false;

		if (!distance.isDisposed()) {
			distance.detachSelf();
			distance.clearEntityModifiers();
			distance.dispose();
		}

		if (!destImage.isDisposed()) {
			// Detach and dispose are deferred so they run on the update thread, not inside this
			// touch or update callback.
			engine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					destImage.detachSelf();
					destImage.clearEntityModifiers();
					destImage.dispose();
				}

			});
		}
		// The text is read now, before the update-thread runnable disposes title, so
		// setNearestStar still receives it.
		final CharSequence s = title.getText();
		if (!title.isDisposed()) {
			engine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					title.detachSelf();
					title.clearEntityModifiers();
					title.dispose();
				}

			});
		}

		setNearestStar(s);
		
		// Stores the last interpolated position in profile row 0.
		db.updateRow("UPDATE profile_data SET map_x =" + sX + " WHERE _id=0");
		db.updateRow("UPDATE profile_data SET map_y =" + sY + " WHERE _id=0");

	}

	public void clearTravelAttack() {
		gameScene.unregisterTouchArea(hideEnemy);
		gameScene.unregisterTouchArea(ignoreEnemy);
		gameScene.unregisterTouchArea(attackEnemy);

		// Touch areas are dropped at once so the buttons stop responding. Detaching waits for the
		// update thread.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				enemyWarpButtons.detachChildren();
				enemyWarpButtons.clearEntityModifiers();
				gameScene.detachChild(enemyWarpButtons);
			}

		});
	}
	
	/**
	 * Builds the destination banner and STOP button, then registers travelHandler. Each frame it
	 * moves currentP from (startX, startY) toward (fX, fY) until arrival, STOP or reset.
	 */
	public void warpShip(final float fX, final float fY, final float startX,
			final float startY, final int id, final int dataID) {
		
		setCourse.setPosition(-120f, camera.getHeight() - 142);
		travelPlanetInfo.clearEntityModifiers();
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				travelPlanetInfo.detachChildren();
			}

		});

		// A dataID below 50 is a map row. From 50 up it is a quest target, whose title and colour
		// come from quests.
		if (dataID < 50) {// NON QUEST
			Cursor Tc = db.dbRawQuery("SELECT * FROM map WHERE _id =" + dataID);
			Tc.moveToFirst();

			// Column 3 of the map row supplies the title text.
			title = new Text(10f, 20f, medFont, "" + Tc.getString(3),
					new TextOptions(HorizontalAlign.CENTER),
					engine.getVertexBufferObjectManager());
			Tc.close();
			title.setColor(.4f, 1.0f, .5f);

			destImage = new Sprite(0, 0, loadImage.getPlanet(dataID),
					engine.getVertexBufferObjectManager());
			title.setPosition(destImage.getWidth() / 2.0f - title.getWidth()
					/ 2.0f, -title.getHeight());
			destImage.setPosition(camera.getWidth() / 2.0f - destImage.getWidth()
					/ 2.0f, 300f - destImage.getHeight());
			destImage.attachChild(title);

		} else {// QUEST PLANET ICON AROUND TARGET
			title = new Text(10f, 20f, medFont,
					(quests.getQuestTitle(dataID)) + ": Part " + (quests.getQuestStep(questDest) + 1),
					new TextOptions(HorizontalAlign.CENTER),
					engine.getVertexBufferObjectManager());
			title.setColor(.4f, 1.0f, .5f);

			destImage = new Sprite(0, 0, loadImage.getDataBoxTR(),
					engine.getVertexBufferObjectManager());
			destImage.setColor(quests.getColor(dataID));
			title.setPosition(destImage.getWidth() / 2.0f - title.getWidth()
					/ 2.0f, -title.getHeight());
			destImage.setPosition(camera.getWidth() / 2.0f - destImage.getWidth()
					/ 2.0f, 300f - destImage.getHeight());
			destImage.attachChild(title);

		}

		// A vertical guide from just below the destination image down to 990, the battleship's
		// starting Y.
		Line travelLine = new Line(destImage.getWidth() / 2.0f,
				destImage.getHeight() + 70f, destImage.getWidth() / 2.0f,
				990f, 10f, engine.getVertexBufferObjectManager());
		travelLine.setColor(0.0f, 0.8f, 0.0f, 0.6f);
		destImage.attachChild(travelLine);

		final ButtonSprite stopShip = new ButtonSprite(0, 0,
				loadImage.getInfoButtonTR(), engine.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pTouchEvent.isActionDown()) {
					this.setColor(0.0f, 0.0f, 0.0f);
				} else if (pTouchEvent.isActionUp()) {

					this.setColor(1.0f, 0.2f, 0.0f);
					
					endTravelHandler(title, destImage);
					growFromWarp();
					gameScene.unregisterTouchArea(this);
				}
				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		stopShip.setPosition(destImage.getWidth() / 2.0f - stopShip.getWidth()
				/ 2.0f, 1000f);
		stopShip.setColor(1.0f, 0.2f, 0.0f);

		Text stopText = new Text(10f, 20f, medFont, "STOP",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		stopText.setColor(0.0f, 0.0f, 0.0f);
		stopText.setPosition(
				stopShip.getWidth() / 2.0f - stopText.getWidth() / 2.0f,
				stopShip.getHeight() / 2.0f - stopText.getHeight() / 2.0f);
		stopShip.attachChild(stopText);

		gameScene.registerTouchArea(stopShip);

		destImage.attachChild(stopShip);
		gameScene.attachChild(destImage);
		// Z-indices take effect only after sortChildren. The battleship (10) draws over destImage
		// (5).
		destImage.setZIndex(5);
		battleship.setZIndex(10);
		gameScene.sortChildren();

		// Straight-line distance on the map, e.g. from (0,0) to (30,40) gives 50.
		final float d = (float) Math.sqrt((Math.abs(fX - startX)
				* Math.abs(fX - startX))
				+ (Math.abs(fY - startY) * Math.abs(fY - startY)));

		// The cast binds to d alone, so the quotient is a double and this first label shows a
		// decimal: d = 76 gives "10000.0Ly". The capacity of 200 must fit the later setText
		// values.
		distance = new Text(10f, 20f, pauseFont, (int) d / 0.0076 + "Ly", 200,
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		distance.setPosition(battleship.getWidth() + 10f, 15f);
		distance.setColor(.4f, 1.0f, .5f);
		battleship.attachChild(distance);
		currentlyTraveling = true;

		travelHandler = new IUpdateHandler() {
			float incD;
			int dist;
			float td;

			{
				this.incD = d;
				this.dist = (int) incD;
				this.td = d;
			}

			@Override
			public void reset() {
				gameScene.unregisterTouchArea(stopShip);
				endTravelHandler(title, destImage);
				travelInterrupt = false;
				growFromWarp();
				
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (!travelInterrupt) {

					// While travel is interrupted STOP is parked at the camera height. This puts
					// it back at 1000 once travel resumes.
					if (stopShip.getY() >= camera.getHeight()) {
						stopShip.setPosition(
								destImage.getWidth() / 2.0f
										- stopShip.getWidth() / 2.0f, 1000f);
					}
					if (0.0f < incD && currentlyTraveling) {
						dist = (int) (incD / 0.0076);
						distance.setText(dist + " Ly");
						// As incD/td falls from 1 to 0, the battleship's Y moves from 990 to 300.
						battleship.setY(300 + (incD / td * 690f));
						// Each update takes a fixed 0.14 from incD whatever pSecondsElapsed is, so
						// trip length is counted in frames: d = 70 takes 500 updates.
						incD -= .14f;

						// The tint uses the position from before this frame's move. At sX = 0, sY
						// = 0 it is red 1, green 1, blue 0.
						greenBG = 1.0f - (sX / camera.getWidth());
						blueBG = (sY / camera.getHeight());
						redBG = 1.0f - (sY / camera.getHeight());
						bg.setColor(redBG, greenBG, blueBG);

						// Progress 1 - incD/td runs from 0 to 1, moving sX, sY in a straight line
						// from the start toward (fX, fY). The branch picks the sign for each axis.
						// If either axis equals its target, no branch matches and sX, sY stay
						// unchanged.
						if (startX < fX && startY < fY) {
							sX = (startX + (1.0f - (incD / td))
									* Math.abs(startX - fX));
							sY = (startY + (1.0f - (incD / td))
									* Math.abs(startY - fY));
						} else if (startX > fX && startY > fY) {
							sX = (startX - (1.0f - (incD / td))
									* Math.abs(startX - fX));
							sY = (startY - (1.0f - (incD / td))
									* Math.abs(startY - fY));
						} else if (startX < fX && startY > fY) {
							sX = (startX + (1.0f - (incD / td))
									* Math.abs(startX - fX));
							sY = (startY - (1.0f - (incD / td))
									* Math.abs(startY - fY));

						} else if (startX > fX && startY < fY) {
							sX = (startX - (1.0f - (incD / td))
									* Math.abs(startX - fX));
							sY = (startY + (1.0f - (incD / td))
									* Math.abs(startY - fY));
						}
						currentP.setPosition(sX, sY);
					} else {
						currentlyTraveling = false;

						// Only non-quest trips show the planet info texts, so only they are hidden
						// here.
						if (dataID < 50) {
							planetTitle[dest_id].setVisible(false);
							planetDescription[dest_id].setVisible(false);
							planetDistance[dest_id].setVisible(false);
						}

						gameScene.unregisterTouchArea(stopShip);
						endTravelHandler(title, destImage);
						growFromWarp();
						
					}
				} else {
					// Keeps STOP out of view while an encounter holds travel.
					stopShip.setY(camera.getHeight());
				}
			}

		};

		gameScene.registerUpdateHandler(travelHandler);
	}
	
	/**
	 * Shows the attack, ignore and stealth buttons. Every path that resolves the encounter removes
	 * them through clearTravelAttack.
	 */
	public void enemyEncounter() {

		enemyWarpButtons.setPosition(0f, 0f);
		gameScene.attachChild(enemyWarpButtons);

		attackEnemy = new ButtonSprite(0, 0, loadImage.getInfoButtonTR(),
				engine.getVertexBufferObjectManager());
		attackEnemy.setPosition(200f, camera.getHeight() / 2.0f - 150f);
		attackEnemy.setColor(1.0f, 0.2f, 0.2f);

		Text attackEnemyLabel = new Text(10f, 20f, gameDataFont, "ATTACK",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		attackEnemyLabel.setColor(0.0f, 0.0f, 0.0f);
		attackEnemyLabel.setPosition(
				attackEnemy.getWidth() / 2.0f - attackEnemyLabel.getWidth()
						/ 2.0f, attackEnemy.getHeight() / 2.0f
						- attackEnemyLabel.getHeight() / 2.0f);
		attackEnemy.attachChild(attackEnemyLabel);

		attackEnemy.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clearTravelAttack();
				travelHandler.reset();
				
				// Combat starts from the stats of the battleship row in use, reloaded before
				// initAttack.
				Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id=" //REFRESH PLAYER STATS FROM BATTLESHIP CURRENTLY USED
					    + currentShip);
			   pCombat.resetPlayerStats(getPS);
			   getPS.close();
				pCombat.initAttack(compXpos, compYpos, compAttackType,
						battleship, 999, 999, false);
				soundMixer.beep.play();
			}
		});

		ignoreEnemy = new ButtonSprite(0, 0, loadImage.getInfoButtonTR(),
				engine.getVertexBufferObjectManager());
		ignoreEnemy.setPosition(200f, camera.getHeight() / 2.0f - 50f);
		ignoreEnemy.setColor(0.2f, 1.0f, 0.2f);

		Text ignoreEnemylabel = new Text(10f, 20f, gameDataFont, "IGNORE",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		ignoreEnemylabel.setColor(0.0f, 0.0f, 0.0f);
		ignoreEnemylabel.setPosition(
				ignoreEnemy.getWidth() / 2.0f - ignoreEnemylabel.getWidth()
						/ 2.0f, ignoreEnemy.getHeight() / 2.0f
						- ignoreEnemylabel.getHeight() / 2.0f);
		ignoreEnemy.attachChild(ignoreEnemylabel);

		ignoreEnemy.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				soundMixer.beep.play();
				// Math.random() * 2 lies in [0, 2), so ignore is 1 or 2 with equal odds. 1 resumes
				// travel; 2 ends the trip and starts combat anyway.
				int ignore = (int) (Math.random() * 2) + 1;
				switch (ignore) {
				case 1:
					clearTravelAttack();
					travelInterrupt = false;
					break;
				case 2:
					clearTravelAttack();
					travelHandler.reset();
					
					Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id=" //REFRESH PLAYER STATS FROM BATTLESHIP CURRENTLY USED
						    + currentShip);
				   pCombat.resetPlayerStats(getPS);
				   getPS.close();
					
					pCombat.initAttack(compXpos, compYpos, compAttackType,
							battleship, 999, 999, false);

					break;
				}
			}
		});

		hideEnemy = new ButtonSprite(0, 0, loadImage.getInfoButtonTR(),
				engine.getVertexBufferObjectManager());
		hideEnemy.setPosition(200f, camera.getHeight() / 2.0f + 50f);
		hideEnemy.setColor(0.7f, 0.4f, 1.0f);

		Text hideEnemyLabel = new Text(10f, 20f, gameDataFont, "STEALTH",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		hideEnemyLabel.setColor(0.0f, 0.0f, 0.0f);
		hideEnemyLabel.setPosition(
				hideEnemy.getWidth() / 2.0f - hideEnemyLabel.getWidth() / 2.0f,
				hideEnemy.getHeight() / 2.0f - hideEnemyLabel.getHeight() / 2.0f);
		hideEnemy.attachChild(hideEnemyLabel);

		hideEnemy.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				soundMixer.beep.play();
				Cursor getIncognito = db
						.dbRawQuery("SELECT * FROM weapons WHERE _id=49");
				getIncognito.moveToFirst();

				// Column 3 is the number of cloak pods owned, and one is spent per use. Column 15
				// is also lowered while it is above zero.
				if (getIncognito.getInt(3) > 0) {
					cloaksLabel.setText(""
							+ (getIncognito.getInt(3) - 1));
					db.updateRow("UPDATE weapons SET num_owned=" + (getIncognito.getInt(3) - 1) +  " WHERE _id=49");
					
					if(getIncognito.getInt(15) > 0) { 
						db.updateRow("UPDATE weapons SET cargo=" + (getIncognito.getInt(15) - 1) +  " WHERE _id=49");
					}
					
					getIncognito.close();
					
					clearTravelAttack();
					travelInterrupt = false;
				} else {

					Cursor checkFunds = db
							.dbRawQuery("SELECT * FROM profile_data");
					checkFunds.moveToFirst();
					
					// Funds must exceed 1600, so exactly 1600 is refused. With neither pods nor
					// funds, the buttons stay up and travel stays interrupted.
					if (checkFunds.getInt(5) > 1600) {
						db.updateRow("UPDATE profile_data SET current_funds="
								+ (checkFunds.getInt(5) - 1600) + " WHERE _id=0");
						checkFunds.close();
						
						makeToastMessage("1600cc REMOVED", gameScene, 2);
						clearTravelAttack();
						travelInterrupt = false;
						
					} else {
						makeToastMessage(
								"NO CLOAK PODS OWNED AND NO FUNDS AVAILABLE TO PURCHASE",
								gameScene, 2);
					}

				}
			}
		});

		enemyWarpButtons.attachChild(attackEnemy);
		gameScene.registerTouchArea(attackEnemy);
		enemyWarpButtons.attachChild(ignoreEnemy);
		gameScene.registerTouchArea(ignoreEnemy);
		enemyWarpButtons.attachChild(hideEnemy);
		gameScene.registerTouchArea(hideEnemy);

		Sprite enemyIcon = new Sprite(0, 0, loadImage.getFighterTR(),
				engine.getVertexBufferObjectManager());
		enemyIcon.setScale(0.45f);
		enemyIcon.setPosition(camera.getWidth() / 2.0f - enemyIcon.getWidth()
				/ 2.0f, battleship.getY() - 50f);
		enemyWarpButtons.attachChild(enemyIcon);

		Sprite cloaksAvail = loadImage.getEquipmentSpritePoolItem(22, 5f,
				hideEnemy.getHeight() + 3);
				
		Cursor getInc = db.dbRawQuery("SELECT * FROM weapons WHERE _id=49");
		getInc.moveToFirst();
		
		// The capacity of 4 characters bounds later counts to four digits.
		cloaksLabel = new Text(10f, 20f, gameDataFont, "" + getInc.getInt(3), 4,
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		getInc.close();
		cloaksLabel.setPosition(cloaksAvail.getWidth() + 5f, 3f);
		cloaksAvail.attachChild(cloaksLabel);
		
		hideEnemy.attachChild(cloaksAvail);

	}

}

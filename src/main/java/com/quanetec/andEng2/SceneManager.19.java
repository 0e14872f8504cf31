package com.quanetec.andEng2;
import android.database.Cursor;
import android.widget.Toast;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * Drives mission hand-in and start at the current map location, and shows in-game toast messages;
 * every database write goes through db.updateRow.
 */
public class SceneManager 
{
	private Engine engine;
	Entity toastHolder = new Entity();
	private Sprite battleship;
	Combat pCombat;
	private int inc;
	SoundMixer soundMixer;
	int location = 0;

	MyDatabase db;

	//Scenes
	
	public Scene gameScene;
	public Scene armoryScene;
	private BaseGameActivity activity;
	private Camera camera;
	
	//Fonts
	Font toastFont;
	
	//Combat Setup	
	int currentShip;
	float[] compXpos;
	float[] compYpos;
	int[] compAttackType;
	
	/**
	 * Resolves a mission whose destination is this.location, or else reports the mission still
	 * pending here, or offers a new one.
	 */
	public void startMission() {

		int incS = 0;
		int incP = 0;
		int inc = 0;

		// A row here means the player has reached a mission's destination; the else branch handles
		// missions issued from this location instead.
		Cursor getDest = db.dbRawQuery("SELECT * FROM missions WHERE location="
				+ this.location);
		getDest.moveToFirst();
		Cursor getPlayerData = db
				.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		getPlayerData.moveToFirst();
		
		// For example, a getExpToNextlevel() of 10 earns 6 EXP; the +1 keeps the reward at least
		// 1.
		int expEarned = (Math.round(getExpToNextlevel() / 2) + 1);
		// New total passed to giveExperience; the same sum is written to profile_data in each
		// success branch.
		int exp = getPlayerData.getInt(13) + expEarned;
		if (getDest.getCount() > 0) {

			// Column 19 selects the mission type; a type with no case here leaves its mission row
			// in place.
			switch (getDest.getInt(19)) {
			case 2:

				if (checkForItem(getDest.getInt(4) )) {
					makeMessagePrompt("Thanks for delivering the "
							+ getDest.getString(12)
							+ "'s to us.  They will help defend your empire.\n\n Mission Accomplished.  Awarded " + expEarned + "EXP.  Faith in your leadership has been completely restored at " + getDest.getString(9) + " and " + getDest.getString(10) + ".",gameScene);
					// Success restores faith to 200 at both this location and the location id held
					// in column 1.
					db.updateRow("update map set faith = 200 where _id=" + this.location);
					db.updateRow("update map set faith = 200 where _id=" + getDest.getInt(1));
					db.updateRow("update profile_data set experience="
							+ (getPlayerData.getInt(13) + expEarned)
							+ " where _id=0");
					giveExperience(exp);
					soundMixer.battleWon.play();
					
				} else {
					makeMessagePrompt("We were counting on the "
							+ getDest.getString(12)
							+ "'s.  How dare you!" +"Mission Failed.\n\n Imperial faith lost at "+getDest.getString(9)+" and "+getDest.getString(10)+".",gameScene);
					// Failure drops both locations out of the empire and zeroes their faith.
					db.updateRow("update map set conquered = 0 where _id="+ this.location);
					db.updateRow("update map set conquered = 0 where _id="+ getDest.getInt(1));
					db.updateRow("update map set faith = 0 where _id="	+ this.location);
					db.updateRow("update map set faith = 0 where _id="+ getDest.getInt(1));
				}
				// The mission row is removed whether the delivery succeeded or failed.
				db.updateRow("delete from missions where location="+ this.location);
				break;

			case 3:

				if (checkForItem(getDest.getInt(3))) {

					makeMessagePrompt("Thanks for delivering the "
							+ getDest.getString(11)
							+ " to us.  It will help defend your empire." +"\n\n Mission Accomplished.  Awarded " + expEarned + "EXP.  Faith in your leadership has been completely restored at "+getDest.getString(9)+" and "+getDest.getString(10)+".",gameScene);
					db.updateRow("update map set faith = 200 where _id="+ this.location);
					db.updateRow("update map set faith = 200 where _id=" + getDest.getInt(1));
					db.updateRow("update profile_data set experience="+ (getPlayerData.getInt(13) + expEarned)	+ " where _id=0");
					giveExperience(exp);
					soundMixer.battleWon.play();
					
				} else {
					makeMessagePrompt("We were counting on the "
							+ getDest.getString(11)
							+ ".  How dare you! Mission Failed." + "\n\nImperial faith lost at "+getDest.getString(9)+" and "+getDest.getString(10)+".",gameScene);
					db.updateRow("update map set conquered = 0 where _id="
							+ this.location);
					db.updateRow("update map set conquered = 0 where _id="
							+ getDest.getInt(1));
					db.updateRow("update map set faith = 0 where _id="
							+ this.location);
					db.updateRow("update map set faith = 0 where _id="
							+ getDest.getInt(1));
				}
				db.updateRow("delete from missions where location="	+ this.location);
				break;

			case 4:
				if (checkForAmount(getDest.getInt(6))) {
					makeMessagePrompt("Thanks for delivering the "
							+ getDest.getInt(6)
							+ " Constellation Credits.  They were needed badly."
							+ "\n\n Mission Accomplished.  Awarded " + expEarned + "EXP.  Faith in your leadership has been completely restored at "
							+ getDest.getString(9) + " and " + getDest.getString(10) + ".", gameScene);
					db.updateRow("update map set faith = 200 where _id="+ this.location);
					db.updateRow("update map set faith = 200 where _id="+ getDest.getInt(1));
					db.updateRow("update profile_data set experience="+ (getPlayerData.getInt(13) + expEarned)	+ " where _id=0");
					giveExperience(exp);
					soundMixer.battleWon.play();
				
				} else {
					makeMessagePrompt("We were counting on those credits. How dare you! Mission Failed."
							+ "\n\n Imperial faith lost at "
							+ getDest.getString(9)
							+ " and "
							+ getDest.getString(10) + ".", gameScene);
					db.updateRow("update map set conquered = 0 where _id="
							+ this.location);
					db.updateRow("update map set conquered = 0 where _id="
							+ getDest.getInt(1));
					db.updateRow("update map set faith = 0 where _id="
							+ this.location);
					db.updateRow("update map set faith = 0 where _id="
							+ getDest.getInt(1));
				}
				db.updateRow("delete from missions where location="
						+ this.location);
				break;

			case 5:

				if (checkForShip(getDest.getInt(5))) {
					makeMessagePrompt(
							"Thanks for delivering the "
									+ getDest.getString(13)
									+ " to us. Our crew is trained and ready to serve in your empire."
									+ "\n\n Mission Accomplished.  Awarded " + expEarned + "EXP."
									+ "  Faith in your leadership has been completely restored at "
									+ getDest.getString(9) + " and "
									+ getDest.getString(10) + ".",gameScene);
					db.updateRow("update map set faith = 200 where _id="
							+ this.location);
					db.updateRow("update map set faith = 200 where _id="
							+ getDest.getInt(1));
					db.updateRow("update profile_data set experience="
							+ (getPlayerData.getInt(13) + expEarned)
							+ " where _id=0");
					giveExperience(exp); 
					this.soundMixer.battleWon.play();
				} else {
					makeMessagePrompt("We were counting on the "
							+ getDest.getString(13)
							+ ".  How dare you! You'll regret this! Mission Failed."
							+ "\n\n Imperial faith lost at "
							+ getDest.getString(9) + " and "
							+ getDest.getString(10) + ".",gameScene);
					db.updateRow("update map set conquered = 0 where _id="+ this.location);
					db.updateRow("update map set conquered = 0 where _id="+ getDest.getInt(1));
					db.updateRow("update map set faith = 0 where _id="+ this.location);
					db.updateRow("update map set faith = 0 where _id="+ getDest.getInt(1));
				}
				db.updateRow("delete from missions where location="+ this.location);
				break;	
			
			case 6:
				boolean foundSpace2 = false;
				String spaceFact = "";
				Cursor getSpacefacts = null;
				// Searches upward from timesDisplayed 0, so the fact picked is one shown the
				// fewest times, and its count is then raised by one.
				while (foundSpace2 == false) {
					getSpacefacts = db.dbRawQuery("SELECT * FROM facts Where timesDisplayed="	+ incS + " and type=1");
					getSpacefacts.moveToFirst();
					if (getSpacefacts.getCount() > 0) {
							foundSpace2 = true;
							spaceFact = getSpacefacts.getString(1);
							
							int addTimesDisplayed = getSpacefacts.getInt(3) + 1;
							db.updateRow("UPDATE facts SET timesDisplayed="+ addTimesDisplayed+ " WHERE _id="+ getSpacefacts.getInt(0));
						} else
							incS++;
				}
					makeMessagePrompt(spaceFact
							+ "\n\nMission Accomplished. Awarded "
							+ expEarned
							+ "EXP.\n\n Faith in your leadership has been completely restored at "
							+ getDest.getString(9) + " and "
							+ getDest.getString(10) + ".", gameScene);
					db.updateRow("update map set faith = 200 where _id="
							+ this.location);
					db.updateRow("update map set faith = 200 where _id="
							+ getDest.getInt(1));
					db.updateRow("update profile_data set experience="
							+ (getPlayerData.getInt(13) + expEarned)
							+ " where _id=0");
					giveExperience(exp);
					this.soundMixer.battleWon.play();

					// remove the mission
					db.updateRow("delete from missions where location="	+ this.location);
					getSpacefacts.close();
					break;

			case 7:
				boolean foundPhil2 = false;
				String philFact = "";
				Cursor getPhilFact = db
						.dbRawQuery("SELECT * FROM facts Where timesDisplayed="
								+ incP + " and type=2");
				getPhilFact.moveToFirst();
				// Same upward search as the space facts, but the query runs once before the loop
				// and is re-run only after a miss.
				while (foundPhil2 == false) {
					if (getPhilFact.getCount() > 0) {
						foundPhil2 = true;
						philFact = getPhilFact.getString(1);
						db.updateRow("update facts set timesDisplayed="
								+ (getPhilFact.getInt(3) + 1) + " where _id="
								+ getPhilFact.getInt(0));
					} else {
						incP = incP + 1;
						getPhilFact = db
								.dbRawQuery("SELECT * FROM facts Where timesDisplayed="
										+ incP + " and type=2");
						getPhilFact.moveToFirst();
					}
				}
				getPhilFact.close();
				makeMessagePrompt(philFact
						+ " \n\nMission Accomplished. Awarded "
						+ expEarned
						+ "EXP.\n\n Faith in your leadership has been completely restored at "
						+ getDest.getString(9) + " and "
						+ getDest.getString(10) + ".", gameScene);
				db.updateRow("update map set faith = 200 where _id="+ this.location);
				db.updateRow("update map set faith = 200 where _id="+ getDest.getInt(1));
				db.updateRow("update profile_data set experience="+ (getPlayerData.getInt(13) + expEarned) + " where _id=0");
				giveExperience(exp);
				this.soundMixer.battleWon.play();

				// remove the mission
				db.updateRow("delete from missions where location="	+ this.location);

				break;

			case 8:
				boolean found2 = false;
				String fact = "";
				Cursor getFact = db
						.dbRawQuery("SELECT * FROM facts Where timesDisplayed="
								+ inc + " and type=3");
				getFact.moveToFirst();
				while (found2 == false) {
					if (getFact.getCount() > 0) {
						found2 = true;
						fact = getFact.getString(1);

						db.updateRow("update facts set timesDisplayed="
								+ (getFact.getInt(3) + 1) + " where _id="
								+ getFact.getInt(0));
					} else {
						inc = inc + 1;
						getFact = db
								.dbRawQuery("SELECT * FROM facts Where timesDisplayed="
										+ inc + " and type=3");
						getFact.moveToFirst();
					}
				}
				getFact.close();
				makeMessagePrompt(fact + "\n\nMission Accomplished. Awarded "
						+ expEarned
						+ "EXP.\n\n Faith in your leadership has been completely restored at "
						+ getDest.getString(9) + " and "
						+ getDest.getString(10) + ".", gameScene);
				db.updateRow("update map set faith = 200 where _id="+ this.location);
				db.updateRow("update map set faith = 200 where _id="+ getDest.getInt(1));
				db.updateRow("update profile_data set experience="+ (getPlayerData.getInt(13) + expEarned)	+ " where _id=0");
				giveExperience(exp);
				this.soundMixer.battleWon.play();
				db.updateRow("delete from missions where location="+ this.location);
				break;


			}
		} else {
			// Matches missions issued from here, whose destination is elsewhere, so the player is
			// reminded of column 17's task.
			Cursor getMission = db
					.dbRawQuery("SELECT * FROM missions WHERE missionLocation ="
							+ location);
			getMission.moveToFirst();
			if (getMission.getCount() > 0) {
				makeMessagePrompt(
						"You still need to "+ getMission.getString(17), gameScene);
			} else {

				Cursor empireSize = db
						.dbRawQuery("SELECT * FROM map WHERE conquered = 1");
				empireSize.moveToFirst();

				// New missions need more than one conquered colony.
				if (empireSize.getCount() > 1) {
					Mission newMission = new Mission(db, this.location);
					String missionString = newMission.getMissionMessage();
					makeMessagePrompt(missionString, gameScene);
					// Type 1 missions start a fight at once, with player stats reloaded from the
					// current ship's row.
					if (newMission.getMissionType() == 1) {
						Cursor getPS = db
								.dbRawQuery("SELECT * FROM battleships WHERE _id="
										+ currentShip);
						pCombat.resetPlayerStats(getPS);
						getPS.close();
						pCombat.initAttack(compXpos, compYpos, compAttackType,
								battleship, 999, 999, true);
					}
				} else {
					makeToastMessage("Conquer more than 1 colony to start missions!", gameScene, 3);
				}

			}
			getMission.close();
		}
		getDest.close();
		getPlayerData.close();
	}
	public int getLocation() {
		return this.location;
	}
	
	public boolean checkForItem(int item) {
		
		 boolean hasItem = false;
		 Cursor getCash = db.dbRawQuery("SELECT * FROM weapons WHERE _id=" +item);
		 getCash.moveToFirst();
		
		 // The checked column and the decremented column differ: 5 versus 3.
		 if (getCash.getInt(5) >= 0 ) {
		
	 	  hasItem = true;
		  db.updateRow("update weapons set num_owned = "+ (getCash.getInt(3) - 1) + " Where _id="+ item);
		 }	
		  getCash.close();
		  return hasItem;
		 }
	
	/**
	 * Hands over one ship of type item, decrementing the owned count held in column 31.
	 */
	public boolean checkForShip (int item) {
			
			 boolean hasItem = false;
			 Cursor getShips = db.dbRawQuery("SELECT * FROM battleships WHERE owned > 0");
			 Cursor getCash = db.dbRawQuery("SELECT * FROM battleships WHERE _id=" +item);
			 getCash.moveToFirst();
			
			 // With two or more ship types owned, one copy of this type may go; otherwise at least
			 // two copies are needed so one stays.
			 if (getShips.getCount() >= 2 ) {
				 if (getCash.getInt(31) > 0) {
			
				  db.updateRow("UPDATE battleships SET owned ="+ (getCash.getInt(31) - 1 ) + " WHERE _id = " + getCash.getInt(0));
				  updatePlayerData();
				  resetShips();
				  hasItem = true;
				  
				  }
			 } 
			 else {
				 if (getCash.getInt(31) >=  2) {
					 db.updateRow("UPDATE battleships SET owned ="+ (getCash.getInt(31) - 1 ) + " WHERE _id = " + getCash.getInt(0));
					 updatePlayerData();
					 resetShips();
					 hasItem = true;  
				 }
			 }
			  
			  getShips.close();
			  getCash.close();
			  return hasItem;
			 }
	
	/**
	 * Takes item credits from current_funds (column 5) only when the balance covers the whole
	 * amount; equal balance is allowed and leaves 0.
	 */
	public boolean checkForAmount(int item) {
	
		boolean hasItem = false;
		Cursor getCash = db.dbRawQuery("SELECT * FROM profile_data");
		getCash.moveToFirst();
	
		if (getCash.getInt(5) >= item) {
		hasItem = true;
		db.updateRow("update profile_data set current_funds = "+ (getCash.getInt(5) - item) + " Where _id=0");
		 }
	
		getCash.close();
	
	 return hasItem;
	
	}
	
	/**
	 * Toasts stack in toastHolder as three children each: border, fill, then text.
	 */
	public void makeToastMessage(final String message, final Scene scene, final int secondsToPost) {

		// The armory scene uses a plain Android toast instead of an in-scene one.
		if (scene != this.armoryScene) {

			// The holder moves up 180 per toast already shown while each new text moves down by
			// the same amount, so the newest toast sits at one third of the camera height. With
			// two toasts showing, the holder y is height/3 - 360 and the new text y is 360.
			toastHolder.setPosition(0, (camera.getHeight() / 3)
					- ((toastHolder.getChildCount() / 3) * 180));

			TextOptions textOpt = new TextOptions(AutoWrap.WORDS, 500);

			if (message.length() < 50)
				textOpt.setHorizontalAlign(HorizontalAlign.CENTER);

			final Text messageText = new Text(10, 20, toastFont, "" + message,
					textOpt, engine.getVertexBufferObjectManager());
			// each toast adds three children; offset by 180 per toast already shown
			messageText.setPosition(
					camera.getWidth() / 2 - messageText.getWidth() / 2,
					(toastHolder.getChildCount() / 3) * 180);

			// A 30-pixel margin under a 28-pixel fill leaves a 2-pixel visible border.
			final Rectangle borderRect = new Rectangle(
					messageText.getX() - 30, messageText.getY() - 30,
					messageText.getWidth() + 60, messageText.getHeight() + 60,
					engine.getVertexBufferObjectManager());
			borderRect.setColor(1f, .75f, .1f);
			toastHolder.attachChild(borderRect);

			final Rectangle fillRect = new Rectangle(messageText.getX() - 28,
					messageText.getY() - 28, messageText.getWidth() + 56,
					messageText.getHeight() + 56,
					engine.getVertexBufferObjectManager());
			fillRect.setColor(.19f, .19f, .19f);
			toastHolder.attachChild(fillRect);

			toastHolder.attachChild(messageText);
			// AndEngine will not attach an entity that already has a parent, so the holder is
			// detached first; this also moves it onto the scene passed in.
			if (toastHolder.hasParent()) {
				toastHolder.detachSelf();
				scene.attachChild(toastHolder);
			} else
				scene.attachChild(toastHolder);

			// Z index 500 only takes effect after sortChildren, keeping toasts above the scene's
			// other children.
			toastHolder.setZIndex(500);
			scene.sortChildren();
			IUpdateHandler toastMessageHandler = new IUpdateHandler() {
				// Counts update calls, not seconds: at 60 updates per second, 3 seconds gives 180
				// calls before removal.
				int time = (int) (secondsToPost * 60); // Change the *<number>
														// to adjust length to
														// show toastHolder message
														// (60 = 1 sec)
				int x = 0;

				@Override
				public void onUpdate(float pSecondsElapsed) {

					// Fires on the call after x passes time. Only this toast's three children are
					// removed, which lowers the child count and the offset for later toasts. The
					// holder itself stays attached.
					if (x > time) {
						// Detach and dispose are deferred to the update thread rather than done
						// inside the running handler.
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

							}

						});

						// Unregistering stops the handler so the removal runs only once.
						scene.unregisterUpdateHandler(this);
					}
					x++;
				}

				@Override
				public void reset() {

				}
			};

			scene.registerUpdateHandler(toastMessageHandler);

		} else {
			activity.toastOnUIThread(message, Toast.LENGTH_SHORT);
		}
	}
}

/*
 * Plays colony conquest and missions from a game saved as docked at a star. docked() writes the
 * location and map position and any extra SQL, plays the game, and closes the help with GOT IT.
 * Battles are ended by surrender. The tests read map columns by position: 11 as the current
 * battle, 18 as conquered and 19 as faith. Mission rows are counted, or read through a raw cursor.
 */
package com.quanetec.andEng2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConquestTest {
	@Test
	public void yesToTheAmbassadorStartsTheConquestsBattles() {
		// Wolf 359 (level 3, experience 400) takes two battles.
		Game game = docked(14, 12, 516, "UPDATE profile_data SET level=3, experience=400 WHERE _id=0");
		game.waitFor("Wolf 359 belongs to the pirates", 10);
		game.tapLabel("YES");
		assertTrue(game.showing("You must win 2 battles to take Wolf 359."));
		// YES sets the star's current battle to 1.
		assertEquals(1, game.queryInt("SELECT * FROM map WHERE _id=14", 11));
		game.waitFor("Starting Battle 1 of 2", 15);

		surrender(game);
		game.waitFor("Starting Final Battle", 5);
		assertEquals(2, game.queryInt("SELECT * FROM map WHERE _id=14", 11));
		// After the first battle the counter moves to 2, and the star is not yet conquered.
		assertEquals(0, game.queryInt("SELECT * FROM map WHERE _id=14", 18));
	}

	@Test
	public void noSendsTheAmbassadorAwayAndPlaysTheStoryTheHonorsCallFor() {
		Game game = docked(1, 381, 525, "UPDATE honors SET planets10=1 WHERE _id=1");
		game.waitFor("Welcome to Alpha Centauri", 10);
		game.tapLabel("NO");
		game.waitFor("OUT OF THE RANKS OF A TERRIBLE ARMY", 10);
		assertFalse(game.showing("Welcome to Alpha Centauri"));
		// NO leaves the battle counter at 0, and the honor set in setup calls up the story.
		assertEquals(0, game.queryInt("SELECT * FROM map WHERE _id=1", 11));

		game.hold(game.labelled("SKIP AHEAD"), 30);
		assertTrue(game.buttons().contains("map_button.png"));
		assertEquals(0, game.queryInt("SELECT * FROM map WHERE _id=1", 18));
	}

	@Test
	public void winningTheLastBattleConquersTheColonyAndGivesItsReward() {
		// Barnards Star has one battle, under way; its reward is 3 Nano Repair (27).
		Game game = docked(2, 195, 395, "UPDATE map SET currentBattle=1 WHERE _id=2");
		game.waitFor("Starting Final Battle", 5);
		surrender(game);
		game.waitFor("Colony Conquered!", 5);
		assertEquals(1, game.queryInt("SELECT * FROM map WHERE _id=2", 18));
		// Conquest sets conquered to 1 and faith to 200.
		assertEquals(200, game.queryInt("SELECT * FROM map WHERE _id=2", 19));

		game.waitFor("Barnards Star joins your empire. The people send a gift", 10);
		game.waitFor("Rewarded 3 Nano Repair", 10);
		// Three Nano Repair are owned at the start, so the reward of 3 makes 6.
		assertEquals(6, game.queryInt("SELECT * FROM weapons WHERE _id=27", 3));
		// The ambassador leaves and the travel HUD comes back.
		game.frames(600);
		game.tap("map_button.png");
		// Pin 2 is Barnards Star's, which is checked for a red tint of 0.49 once the map is open.
		assertEquals(0.49f, game.sm.pin[2].getRed(), 0);
	}

	@Test
	public void missionsAreOfferedAtAColonyRemindedAndHandedInAtTheirDestination() {
		Game game = docked(0, 258, 522);
		assertTrue(game.showing("Conquer more than 1 colony to start missions!"));

		// A second conquered colony with faith is what lets Sol offer missions.
		game.sql("UPDATE map SET conquered=1, faith=100 WHERE _id=1");
		returnToSol(game);
		// A type 1 mission is an ambush at Sol and is not kept; the next return offers another.
		while (count(game, "SELECT * FROM missions") == 0) {
			surrender(game);
			game.tapLabel("OK");
			returnToSol(game);
		}
		assertTrue(game.showing("Captain, "));
		game.tapLabel("OK");
		Cursor mission = game.sm.db.dbRawQuery("SELECT * FROM missions");
		// The first mission row holds 0 in column 1 and 1 in column 2, the two stars. Column 17 is
		// the task text that the reminder repeats.
		assertEquals(0, mission.getInt(1));
		assertEquals(1, mission.getInt(2));
		String task = mission.getString(17);
		mission.close();

		returnToSol(game);
		assertTrue(game.showing("You still need to " + task));
		game.tapLabel("OK");

		int experience = game.queryInt("SELECT * FROM profile_data", 13);
		game.tap("map_button.png");
		game.tap(game.sm.pin[1]);
		game.tap("buttonLaunch.png");
		// The ship flies in steps of 10 frames, up to 2000 frames, until the game's location
		// becomes Alpha Centauri.
		for (int i = 0; i < 200 && game.sm.location != 1; i++) {
			// Contacts on the way are slipped with a cloak pod.
			if (game.labelled("STEALTH") != null) {
				game.tapLabel("STEALTH");
			}
			game.frames(10);
		}
		assertTrue(game.showing("Mission Accomplished"));
		assertTrue(game.queryInt("SELECT * FROM profile_data", 13) > experience);
		// Handing in the mission leaves faith at 200 at both stars.
		assertEquals(200, game.queryInt("SELECT * FROM map WHERE _id=0", 19));
		assertEquals(200, game.queryInt("SELECT * FROM map WHERE _id=1", 19));
		assertEquals(0, count(game, "SELECT * FROM missions"));
	}

	@Test
	public void aDeliveryWithNothingOwnedFailsAndBothColoniesAreLost() {
		// A mission from Alpha Centauri to deliver Nano Repair II (28), of which none is owned.
		Game game = docked(0, 258, 522, "UPDATE map SET conquered=1, faith=200 WHERE _id=1",
				"INSERT INTO missions (missionLocation, location, equipment, missionLocationString, locationString,"
				+ " equipmentString, missionStatedString, missionType) VALUES (1, 0, 28, 'Alpha Centauri', 'Sol',"
				+ " 'Nano Repair II', 'deliver the Nano Repair II from Alpha Centauri to Sol', 2)");
		// Merely playing triggers the failure, because none of item 28 is owned. Both stars then
		// lose conquered and faith, and the mission row is deleted.
		assertTrue(game.showing("Mission Failed"));
		assertEquals(0, game.queryInt("SELECT * FROM weapons WHERE _id=28", 3));
		for (int star = 0; star < 2; star++) {
			assertEquals(0, game.queryInt("SELECT * FROM map WHERE _id=" + star, 18));
			assertEquals(0, game.queryInt("SELECT * FROM map WHERE _id=" + star, 19));
		}
		assertEquals(0, count(game, "SELECT * FROM missions"));
	}

	/** START with the ship saved at this star (x, y), the intro skipped and the help closed. */
	private static Game docked(int star, int x, int y, String... setup) {
		Game game = Game.start();
		// The SQL runs before play(), so the game starts from these saved values.
		game.sql("UPDATE profile_data SET map_x=" + x + ", map_y=" + y + ", location=" + star + " WHERE _id=0");
		for (String sql : setup) {
			game.sql(sql);
		}
		game.play();
		game.tapLabel("GOT IT");
		return game;
	}

	/** Launches for Alpha Centauri and stops as soon as the trip begins, still at Sol. */
	private static void returnToSol(Game game) {
		game.tap("map_button.png");
		game.tap(game.sm.pin[1]);
		game.tap("buttonLaunch.png");
		// Waits up to 300 frames for the STOP button of a trip that has begun.
		for (int i = 0; i < 300 && game.labelled("STOP") == null; i++) {
			game.frames(1);
		}
		game.tapLabel("STOP");
	}

	/** Waits out the enemy warning and makes the enemy surrender. */
	private static void surrender(Game game) {
		// Polls every 10 frames, up to 300 frames, for the surrender button that the enemy warning
		// delays.
		for (int i = 0; i < 30 && game.button("surrenderButton.png") == null; i++) {
			game.frames(10);
		}
		game.tap("surrenderButton.png");
	}

	private static int count(Game game, String sql) {
		// The row count comes from the cursor, which is closed before returning.
		Cursor c = game.sm.db.dbRawQuery(sql);
		int n = c.getCount();
		c.close();
		return n;
	}
}

/*
 * Robolectric tests of starting play, the star map, flying courses, quest steps and radar
 * contacts, each working on games from Game.start(): SQL edits to the game's tables, taps on
 * buttons by image or by label, runs of frames or seconds, then checks on what is shown, on the
 * scene graph and on values read back with queryInt. started takes a game past the intro and
 * through the first help with GOT IT. contact goes further, to a long course from deep space
 * toward Sol that a radar contact holds. images lists the image file names of the visible sprites
 * under an entity, which the star field checks count. Seeding SQL goes before started, so the
 * values are stored before play begins; a later sql call, as in the stealth test, changes values
 * mid-play.
 */
package com.quanetec.andEng2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelTest {
	@Test
	public void startPlaysTheIntroThenTheGameAndALaterStartResumesIt() {
		Game game = Game.start();
		game.tap("menu_start.png");
		assertTrue(game.showing("IN 2112 INTERSTELLAR SPACE TRAVEL"));
		// The story scrolls for almost two minutes; held, SKIP AHEAD ends it within 25 seconds.
		game.hold(game.labelled("SKIP AHEAD"), 25);
		assertFalse(game.showing("IN 2112"));
		assertTrue(game.buttons().containsAll(Arrays.asList("map_button.png", "armory_button.png", "empire_button.png")));
		assertTrue(images(game.sm.gameScene).contains("battleship.png"));
		// The star field: the backdrop and 200 stars.
		assertEquals(201, images(game.sm.backgroundLayer).size());
		assertEquals(200, Collections.frequency(images(game.sm.backgroundLayer), "stars.png"));

		// REMIND ME closes the help and leaves it on for the next time.
		game.tapLabel("REMIND ME");
		assertFalse(game.showing("GOT IT"));
		// Column 2 of help message 2 reads 0 after REMIND ME, against 99 after GOT IT in the next
		// test.
		assertEquals(0, game.queryInt("SELECT * FROM helpMessages WHERE _id=2", 2));
		assertTrue(game.showing("Orbiting:"));

		game.tap("button_pause.png");
		game.tapLabel("MAIN MENU");
		game.tap("menu_start.png");
		// A second START returns to the very same game scene rather than building a new one, and
		// the intro does not run again.
		assertSame(game.sm.gameScene, game.engine.getScene());
		assertTrue(game.buttons().contains("map_button.png"));
		assertFalse(game.showing("SKIP AHEAD"));
	}

	@Test
	public void twoMinutesOfPlayAtAStarAreAddedToThePlayTime() {
		Game game = Game.start();
		game.sql("UPDATE profile_data SET play_time=300 WHERE _id=0");
		started(game);
		game.seconds(120);
		// Column 16 of profile_data carries the play time: the 300 stored before play plus the 120
		// seconds gives 420.
		assertEquals(420, game.queryInt("SELECT * FROM profile_data", 16));
	}

	@Test
	public void theHelpComesBackAfterRemindMeUntilGotIt() {
		Game game = Game.start();
		game.play();
		game.tapLabel("REMIND ME");
		// Stopping the activity ends this game; the second game shows the help again, so REMIND ME
		// kept it on across the restart.
		game.controller.pause().stop();

		Game again = Game.start();
		again.play();
		again.tapLabel("GOT IT");
		assertFalse(again.showing("REMIND ME"));
		assertEquals(99, again.queryInt("SELECT * FROM helpMessages WHERE _id=2", 2));
	}

	@Test
	public void theMapShowsTheReachableSystemsAndSetsACourse() {
		Game game = Game.start();
		game.sql("UPDATE quests SET step=2 WHERE _id=1");
		started(game);
		game.tap("map_button.png");
		// Level 1 reaches Sol, Alpha Centauri, Barnards Star, Lalande and Apex Crossing.
		assertEquals(5, Collections.frequency(game.buttons(), "mapPin.png"));
		assertEquals(381, game.sm.pin[1].getX(), 0);
		assertEquals(720, game.sm.pin[4].getX(), 0);
		// Sol, the one conquered system, is purple under its empire blob.
		assertEquals(0.49f, game.sm.pin[0].getRed(), 0);
		assertEquals(1, game.sm.pinEmpire[0].getScaleX(), 0);
		// Unconquered Alpha Centauri keeps the entity default red of 1.
		assertEquals(1, game.sm.pin[1].getRed(), 0);

		assertFalse(game.showing("Closest neighbor of Sol."));
		assertFalse(game.buttons().contains("buttonLaunch.png"));
		game.tap(game.sm.pin[1]);
		assertTrue(game.showing("Triple star system.\nClosest neighbor of Sol."));
		assertTrue(game.showing("Distance:23026 Light Years"));
		assertEquals(427, game.sm.coursePlot.getX2(), 0);
		assertEquals(571, game.sm.coursePlot.getY2(), 0);
		// The launch button appears only once a pin has set a course.
		assertTrue(game.buttons().contains("buttonLaunch.png"));

		// Quest 1 shows its steps up to the stored one; quest 2 waits for level 8.
		game.tap("componentButton.png");
		assertEquals(3, Collections.frequency(game.buttons(), "mapPin.png"));
		game.tap("mapPin.png");
		assertTrue(game.showing("Aviation History"));
		assertTrue(game.showing("Part 1"));

		game.tap("buttonGoBack.png");
		assertSame(game.sm.gameScene, game.engine.getScene());
		assertTrue(game.buttons().contains("map_button.png"));
		// Shown again, the map still has one empire blob for Sol.
		game.tap("map_button.png");
		// Reopening the map must not add a second blob for Sol, so the count stays 1.
		assertEquals(1, game.sm.empireBlob.getChildCount());
	}

	@Test
	public void aCourseAlongOneAxisArrivesAndItsBackgroundReplacesTheLast() {
		Game game = Game.start();
		// Columns 3, 4 and 15 of profile_data read as map_x, map_y and location in these tests,
		// and 999 is the location held while between stars.
		game.sql("UPDATE profile_data SET map_x=258, map_y=497, location=999 WHERE _id=0");
		started(game);
		game.sm.noAttacking = true;
		game.tap("map_button.png");
		game.tap(game.sm.pin[0]);
		game.tap("buttonLaunch.png");
		game.frames(400);
		// Only y moves, from 497 to Sol's 522, because x already matches at 258; location 0 is
		// Sol.
		assertEquals(522, game.queryInt("SELECT * FROM profile_data", 4));
		assertEquals(0, game.queryInt("SELECT * FROM profile_data", 15));
		// The star field, Sol's background and the one copy that scrolls with it.
		assertEquals(203, game.sm.backgroundLayer.getChildCount());

		// The next star's background takes the place of Sol's; a contact on the way is evaded.
		BitmapTextureAtlas sol = game.sm.loadImage.planetBGTA[0];
		game.tap("map_button.png");
		game.tap(game.sm.pin[1]);
		game.tap("buttonLaunch.png");
		// Any radar contact on this trip is answered with STEALTH, so the flight goes on until
		// location turns 1.
		game.until(2000, () -> {
			if (game.showing("STEALTH")) {
				game.tapLabel("STEALTH");
			}
			return game.sm.location == 1;
		});
		// Still 203: the second star's background and its scrolling copy replaced Sol's pair
		// instead of adding to them.
		assertEquals(203, game.sm.backgroundLayer.getChildCount());
		assertFalse(sol.isLoadedToHardware());
		assertTrue(game.sm.loadImage.planetBGTA[1].isLoadedToHardware());
	}

	@Test
	public void launchFliesTheCourseStopsContinuesAndArrives() {
		Game game = Game.start();
		game.sql("UPDATE profile_data SET map_x=248, map_y=497, location=999 WHERE _id=0");
		started(game);
		game.tap("map_button.png");
		game.tap(game.sm.pin[0]);
		// The quest panel has no course of its own.
		game.tap("componentButton.png");
		game.tap("buttonLaunch.png");
		// Launching again from the map, where pin 0 set the course, then works.
		assertTrue(Game.texts(game.sm.toastHolder).contains("Course Is not Set"));
		game.tap("componentButton.png");
		game.tap("buttonLaunch.png");
		assertSame(game.sm.gameScene, game.engine.getScene());

		// The warp-out, then part of the trip.
		game.frames(250);
		game.tapLabel("STOP");
		// A stop partway leaves map_x strictly between the start 248 and Sol's 258, with location
		// still 999.
		int x = game.queryInt("SELECT * FROM profile_data", 3);
		assertTrue(x > 248 && x < 258);
		assertEquals(999, game.queryInt("SELECT * FROM profile_data", 15));
		assertTrue(game.showing("Traveling Near:"));

		game.tapLabel("CONTINUE TO:\nSol");
		game.frames(400);
		// Continuing completes the trip: x reaches 258, y 522 and location 0.
		assertEquals(258, game.queryInt("SELECT * FROM profile_data", 3));
		assertEquals(522, game.queryInt("SELECT * FROM profile_data", 4));
		assertEquals(0, game.queryInt("SELECT * FROM profile_data", 15));
		assertTrue(game.showing("Orbiting:"));
	}

	@Test
	public void reachingAQuestStepUnlocksItsDataAndCredits() {
		Game game = Game.start();
		game.sql("UPDATE profile_data SET map_x=14, map_y=156, location=999 WHERE _id=0");
		started(game);
		game.tap("map_button.png");
		game.tap("componentButton.png");
		game.tap("mapPin.png");
		game.tap("buttonLaunch.png");
		game.waitFor("Knowledge Database Updated: 400cc Awarded", 20);
		assertTrue(game.showing("Quest Data Found: \"Innovations in aviation"));
		// Column 5 holds the funds, which end at 5400 with the 400cc award counted.
		assertEquals(5400, game.queryInt("SELECT * FROM profile_data", 5));
		assertEquals(1, game.queryInt("SELECT * FROM quests WHERE _id=1", 2));
	}

	@Test
	public void theRadarsContactOnTheWayHoldsTheTripAndAttackStartsABattle() {
		Game game = contact();
		assertTrue(game.showing("ATTACK") && game.showing("IGNORE"));
		float x = game.sm.sX;
		game.frames(30);
		// The ship's x does not change over 30 frames while ATTACK and IGNORE are offered.
		assertEquals(x, game.sm.sX, 0);

		game.tapLabel("ATTACK");
		assertFalse(game.showing("STEALTH"));
		// The battle is fought where the ship is, so location stays 999.
		assertEquals(999, game.queryInt("SELECT * FROM profile_data", 15));
		assertTrue(game.showing("ENEMY INBOUND"));
		game.frames(125);
		assertTrue(game.buttons().contains("surrenderButton.png"));
	}

	@Test
	public void idleInSpaceTheRadarStartsABattle() {
		Game game = Game.start();
		game.sql("UPDATE profile_data SET map_x=600, map_y=1200, location=999 WHERE _id=0");
		started(game);
		game.waitFor("ENEMY INBOUND", 30);
	}

	@Test
	public void ignoreEitherFliesOnOrStartsTheBattle() {
		Game game = contact();
		game.tapLabel("IGNORE");
		assertFalse(game.showing("STEALTH"));
		float x = game.sm.sX;
		game.frames(10);
		// Comparing two booleans with != is true when exactly one holds: either the battle began
		// or the ship moved, never both and never neither.
		assertTrue(game.showing("ENEMY INBOUND") != (game.sm.sX != x));
	}

	@Test
	public void stealthSpendsACloakPodAndFliesOn() {
		Game game = contact();
		game.tapLabel("STEALTH");
		// Column 3 of weapon 49 counts the cloak pods (num_owned in the next test); one is left
		// after this use.
		assertEquals(1, game.queryInt("SELECT * FROM weapons WHERE _id=49", 3));
		assertFalse(game.showing("STEALTH"));
		float x = game.sm.sX;
		game.frames(10);
		assertTrue(game.sm.sX != x);
	}

	@Test
	public void stealthWithoutPodsTakes1600ccOrSaysNeitherIsThere() {
		Game game = contact("UPDATE weapons SET num_owned=0 WHERE _id=49",
				"UPDATE profile_data SET current_funds=1600 WHERE _id=0");
		game.tapLabel("STEALTH");
		// Funds equal to the price are refused: 1600 fails here, while 1601 below is enough.
		assertTrue(game.showing("NO CLOAK PODS OWNED AND NO FUNDS AVAILABLE TO PURCHASE"));
		assertTrue(game.showing("STEALTH"));

		game.sql("UPDATE profile_data SET current_funds=1601 WHERE _id=0");
		game.tapLabel("STEALTH");
		assertTrue(game.showing("1600cc REMOVED"));
		// 1601 - 1600 leaves 1cc in column 5.
		assertEquals(1, game.queryInt("SELECT * FROM profile_data", 5));
		assertFalse(game.showing("STEALTH"));
	}

	/** From deep space, a long course for Sol, until the radar's contact holds the trip. */
	private static Game contact(String... setup) {
		Game game = Game.start();
		game.sql("UPDATE profile_data SET map_x=600, map_y=1200, location=999 WHERE _id=0");
		// Extra SQL runs after the deep-space position is set and before started, so it can
		// override the position or the stock.
		for (String sql : setup) {
			game.sql(sql);
		}
		started(game);
		game.tap("map_button.png");
		// Pin 0 is Sol.
		game.tap(game.sm.pin[0]);
		game.tap("buttonLaunch.png");
		game.waitFor("STEALTH", 30);
		return game;
	}

	/** START, the intro skipped, and the first-time help closed with GOT IT. */
	private static void started(Game game) {
		game.play();
		game.tapLabel("GOT IT");
	}

	/** The images of the sprites shown under this entity. */
	private static List<String> images(Entity root) {
		List<String> out = new ArrayList<>();
		// An invisible entity hides its whole subtree, so its children are skipped too.
		if (root.isVisible()) {
			// Only a TextureRegion exposes an asset path here; sprites with other region types are
			// left out of the list.
			if (root instanceof Sprite && ((Sprite) root).getTextureRegion() instanceof TextureRegion) {
				String path = ((TextureRegion) ((Sprite) root).getTextureRegion()).getAssetPath();
				// Keeps the file name only: a/b/stars.png gives stars.png, and a path with no
				// slash stays whole, since lastIndexOf gives -1 and -1 + 1 is 0.
				out.add(path.substring(path.lastIndexOf('/') + 1));
			}
			for (int i = 0; i < root.getChildCount(); i++) {
				out.addAll(images(root.getChildByIndex(i)));
			}
		}
		return out;
	}
}

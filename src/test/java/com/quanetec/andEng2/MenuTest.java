/*
 * Runs the menu, options, credits, quick guide and pause flows under Robolectric. launch() closes
 * any running activity, writes SQL rows through a separately opened MyDatabase, then starts a new
 * Game. Database state therefore carries from one launch to the next within a test, as a restart
 * would. Helpers match shown texts by prefix, send the back key, read the next VIEW intent and the
 * last FlurryAgent log entry. The volume test locates knobs by their fixed positions.
 */
package com.quanetec.andEng2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Both strings are matched by prefix through shows(), so longer texts that begin with them
	 * also count.
	 */
	private static final String TRIAL_END = "SORRY, THIS IS THE END OF THE TRIAL.";
	private static final String RATE = "Can you take a minute to rate our game?";
	// Knob columns, left to right: OFF, LOW, MID, HIGH; rows effects, buttons, music.
	private static final int[] KNOB_X = { 147, 272, 389, 513 };
	private static final int[] KNOB_Y = { 312, 457, 602 };

	/**
	 * Replaced on every launch(), so tests must re-read game after relaunching.
	 */
	private Game game;

	/** Quits the running game, if any, applies the rows and launches MainActivity as a player would. */
	private Game launch(String... sql) {
		if (game != null) {
			// The old activity is taken through pause, stop and destroy before a new one opens the
			// same database.
			game.controller.pause().stop().destroy();
		}
		// Rows are written before the activity starts, so the menu is built from them; the helper
		// connection is closed first.
		MyDatabase db = new MyDatabase(RuntimeEnvironment.getApplication());
		for (String s : sql) {
			db.updateRow(s);
		}
		db.close();
		game = Game.start();
		return game;
	}

	/** The player at this level, with the experience it takes. */
	private static String level(int level) {
		// For example, level(3) sets experience to the sum of rows 1–3 of the level table plus
		// one.
		return "UPDATE profile_data SET level=" + level + ", experience=(SELECT SUM(experience) FROM level WHERE _id<=" + level + ")+1";
	}

	private boolean shows(String text) {
		for (String t : game.texts()) {
			if (t.startsWith(text)) {
				return true;
			}
		}
		return false;
	}

	private void back() {
		// onKeyDown is called directly rather than dispatched; the two frames let any scene switch
		// take effect.
		game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.frames(2);
	}

	private String opened() {
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		// Throws a NullPointerException if no activity was started, which fails the test.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static String lastFlurryEvent() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FlurryAgent");
		// Throws if nothing was logged under the tag, so each caller must have triggered an event.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void trialCheckShowsStartBelowLevel25AndUpgradeFromThereUnlessFullGame() {
		// {level, purchased, full game shown}
		int[][] cases = { { 24, 0, 1 }, { 25, 0, 0 }, { 30, 0, 0 }, { 25, 816, 1 }, { 31, 0, 1 } };
		for (int[] c : cases) {
			launch(level(c[0]), "UPDATE profile_data SET purchased=" + c[1]);
			String at = "level " + c[0] + " purchased " + c[1];
			List<String> buttons = game.buttons();
			assertTrue(at, buttons.containsAll(Arrays.asList("menu_credits.png", "googlePlus.png", "facebook.png")));
			// Start and options appear together only in the full game; upgrade and the trial text
			// appear only otherwise.
			assertEquals(at, c[2] == 1, buttons.contains("menu_start.png"));
			assertEquals(at, c[2] == 1, buttons.contains("menu_options.png"));
			assertEquals(at, c[2] == 0, buttons.contains("menu_upgrade.png"));
			assertEquals(at, c[2] == 0, shows(TRIAL_END));
		}
		// Above level 30 the game records itself as the full version.
		assertEquals(816, game.queryInt("SELECT * FROM profile_data", 18));

		// Back on the credits opens no way into the game.
		launch(level(25), "UPDATE profile_data SET purchased=0");
		game.tap("menu_credits.png");
		back();
		// Back leaves credits on show, offers no RESUME GAME, and the game scene is never built.
		assertSame(game.sm.creditsScene, game.engine.getScene());
		assertNull(game.labelled("RESUME GAME"));
		assertNull(game.sm.gameScene);
	}

	@Test
	public void theSongPausedWithTheActivityComesBackWithItAndNoOther() {
		launch();
		SoundMixer m = game.sm.soundMixer;
		// Only the menu song is playing; pausing stops it, and resuming starts it alone again.
		assertTrue(m.getSongWikistep().isPlaying());
		game.controller.pause();
		assertFalse(m.getSongWikistep().isPlaying());
		game.controller.resume();
		assertTrue(m.getSongWikistep().isPlaying());
		assertFalse(m.getSongDuty().isPlaying());
		assertFalse(m.getSongStrategy().isPlaying());
	}

	@Test
	public void googlePlusFacebookAndUpgradeOpenTheirPagesStopTheSongAndLogFlurry() {
		String[][] cases = {
				{ "googlePlus.png", "https://plus.google.com/000000000000000000000", "USER_CHECKED_GOOGLE_PLUS" },
				{ "facebook.png", "https://www.facebook.com/examplestudio", "USER_CHECKED_FACEBOOK" },
				{ "menu_upgrade.png", "https://play.google.com/store/apps/details?id=com.example.game", "USER_UPGRADED" } };
		for (String[] c : cases) {
			// Each case relaunches at level 25 so the upgrade button exists and the song is
			// playing again before the tap.
			launch(level(25));
			Music song = game.sm.soundMixer.getSongWikistep();
			assertTrue(song.isPlaying());
			game.tap(c[0]);
			assertEquals(c[1], opened());
			assertFalse(c[0], song.isPlaying());
			assertEquals(c[2], lastFlurryEvent());
		}
	}

	@Test
	public void ratePromptShowsOnTheThirdFifthAndSeventhMenuAndOkayOpensTheStoreForGood() {
		// count numbers launches from 0; the prompt must appear on counts 3, 5 and 7 only, and
		// LATER must dismiss it each time.
		for (int count = 0; count < 10; count++) {
			launch();
			boolean prompt = count == 3 || count == 5 || count == 7;
			assertEquals("menu count " + count, prompt, shows(RATE));
			if (prompt) {
				game.tapLabel("LATER");
				assertFalse(shows(RATE));
			}
		}

		// The row is set to the state where this launch prompts, so OKAY can be tapped straight
		// away.
		launch("UPDATE helpMessages SET msg_on_off=3 WHERE _id=1");
		game.tapLabel("OKAY");
		assertEquals("market://details?id=com.example.game", opened());
		assertEquals("USER_REVIEWED_GAME", lastFlurryEvent());
		assertFalse(shows(RATE));
		// The fourth and fifth menus: the fifth would have asked again.
		launch();
		launch();
		assertFalse(shows(RATE));
		// After OKAY, column 2 of helpMessages holds 99 and no later launch prompts.
		assertEquals(99, game.queryInt("SELECT * FROM helpMessages", 2));
	}

	private ButtonSprite knob(int row, int column) {
		for (ITouchArea area : game.sm.optionsScene.getTouchAreas()) {
			ButtonSprite b = (ButtonSprite) area;
			// Positions are compared exactly, so any layout change to a knob makes this lookup
			// throw.
			if (b.getX() == KNOB_X[column] && b.getY() == KNOB_Y[row]) {
				return b;
			}
		}
		throw new AssertionError("no knob " + row + "," + column);
	}

	private void assertLit(int row, int column) {
		for (int c = 0; c < 4; c++) {
			// The lit knob has red 0.3 and the other three 1.
			assertEquals("row " + row + " knob " + c, c == column ? 0.3f : 1f, knob(row, c).getRed(), 0);
		}
	}

	/** The volumes of the sounds and songs of one group: effects, buttons or music. */
	private List<Float> volumes(int row) {
		SoundMixer m = game.sm.soundMixer;
		List<Float> out = new ArrayList<>();
		// Row 2 reads the three songs; rows 0 and 1 read the 12 effect sounds and the 8 button
		// sounds.
		if (row == 2) {
			for (Music song : new Music[] { m.getSongWikistep(), m.getSongDuty(), m.getSongStrategy() }) {
				out.add(song.getVolume());
			}
			return out;
		}
		Sound[] group = row == 0
				? new Sound[] { m.conquest, m.battleWon, m.warpDrive, m.shieldLost, m.smallExplosion, m.recharge, m.rocketLaunch,
						m.laserBlast, m.battlecannon, m.antiMatterWeapon, m.nanomiteLaunch, m.fusionLaunch }
				: new Sound[] { m.beep, m.blip, m.answerCorrect, m.error, m.moneySpent, m.pilotingShip, m.weaponLoaded, m.weaponUnloaded };
		for (Sound sound : group) {
			out.add(sound.getVolume());
		}
		return out;
	}

	@Test
	public void eachVolumeKnobLightsItselfSetsItsGroupAndWritesStatsAndOptionsFollowsTheDatabase() {
		// Effects and buttons store 0.33 and 0.66 where the mixer uses 0.2 and 0.5; music stores
		// the same values it plays at.
		float[][] mixer = { { 0, 0.2f, 0.5f, 1 }, { 0, 0.2f, 0.5f, 1 }, { 0, 0.05f, 0.4f, 0.7f } };
		float[][] stored = { { 0, 0.33f, 0.66f, 1 }, { 0, 0.33f, 0.66f, 1 }, { 0, 0.05f, 0.4f, 0.7f } };
		launch();
		game.tap("menu_options.png");
		assertSame(game.sm.optionsScene, game.engine.getScene());
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 4; column++) {
				// Lit after each of the others, so it is seen to put out whichever was lit.
				for (int other = 0; other < 4; other++) {
					game.tap(knob(row, other));
					game.tap(knob(row, column));
					assertLit(row, column);
				}
				for (float volume : volumes(row)) {
					assertEquals(mixer[row][column], volume, 1e-6);
				}
				Cursor stats = game.sm.db.dbRawQuery("SELECT * FROM stats");
				// Stats columns 14, 15 and 16 hold the effects, buttons and music volumes.
				assertEquals(stored[row][column], stats.getFloat(14 + row), 1e-6);
				stats.close();
			}
		}

		// Options is built again on the next launch, from the stored volumes.
		game.tap(knob(0, 1));
		game.tap(knob(1, 0));
		launch();
		game.tap("menu_options.png");
		assertLit(0, 1);
		assertLit(1, 0);
		assertLit(2, 3);
	}

	@Test
	public void optionsButtonsGoWhereTheySay() {
		launch();
		game.tap("menu_options.png");
		game.tapLabel("QUICK GUIDE");
		assertSame(game.sm.helpScene, game.engine.getScene());

		launch();
		game.tap("menu_options.png");
		// MAIN MENU returns to the menu; options reopened from there still offers RESUME GAME,
		// which leads to the game scene.
		game.tapLabel("MAIN MENU");
		assertSame(game.sm.menuScene, game.engine.getScene());
		game.tap("menu_options.png");
		game.tapLabel("RESUME GAME");
		assertSame(game.sm.gameScene, game.engine.getScene());
		// QUIT GAME is left untested: it kills the process and then calls System.exit(1).
	}

	@Test
	public void creditsAndQuickGuideTurnTheirPagesOpenTheirLinksAndGoBack() {
		launch();
		game.tap("menu_credits.png");
		assertSame(game.sm.creditsScene, game.engine.getScene());
		game.tap("info_button_wide.png");
		assertEquals("http://www.studio.example/contact/", opened());
		game.tap("buttonGoBack.png");
		assertSame(game.sm.menuScene, game.engine.getScene());

		game.tap("menu_options.png");
		game.tapLabel("QUICK GUIDE");
		Sprite combatPage = null;
		for (int i = 0; i < game.sm.helpScene.getChildCount(); i++) {
			Entity child = game.sm.helpScene.getChildByIndex(i);
			// Keeps the last child whose asset ends with the combat page image.
			if (child instanceof Sprite && ((TextureRegion) ((Sprite) child).getTextureRegion()).getAssetPath().endsWith("helpScreen2.jpg")) {
				combatPage = (Sprite) child;
			}
		}
		// The combat page starts off screen at x 720; COMBAT slides it to 0, and TRAVEL moves it
		// back to 720.
		assertEquals(720, combatPage.getX(), 0);
		game.tapLabel("COMBAT");
		assertEquals(0, combatPage.getX(), 0);
		game.tapLabel("TRAVEL");
		assertEquals(720, combatPage.getX(), 0);
		game.tap("info_button_wide.png");
		String guide = opened();
		// Only the start and end of the guide link are pinned.
		assertTrue(guide, guide.startsWith("http://www.studio.example/") && guide.endsWith("-strategy-guide/"));
		game.tap("buttonGoBack.png");
		assertSame(game.sm.optionsScene, game.engine.getScene());
	}

	private float starY() {
		// The y of the background layer's second child shows whether the background is scrolling.
		return game.sm.backgroundLayer.getChildByIndex(1).getY();
	}

	@Test
	public void pauseAndBackOpenOptionsPausedAndResumeRestoresWhatWasShowing() {
		launch();
		back();
		// Back on the menu changes nothing and opens no pause screen.
		assertSame("Back does nothing on the menu", game.sm.menuScene, game.engine.getScene());
		assertFalse(shows("GAME PAUSED"));

		// Set before play() so no attack interrupts the pause checks.
		game.sm.noAttacking = true;
		game.play();
		game.tap("button_pause.png");
		assertSame(game.sm.optionsScene, game.engine.getScene());
		assertTrue(shows("GAME PAUSED"));
		assertFalse(game.buttons().contains("map_button.png"));
		float y = starY();
		game.seconds(1);
		// Idle time passes while paused, yet the background does not move.
		assertEquals("the stars stand still", y, starY(), 0);
		game.tapLabel("RESUME GAME");
		assertSame(game.sm.gameScene, game.engine.getScene());
		assertTrue(game.buttons().containsAll(Arrays.asList("map_button.png", "armory_button.png", "empire_button.png")));
		y = starY();
		game.frames(10);
		assertNotEquals("the stars move again", y, starY(), 0);

		game.tap("map_button.png");
		assertSame(game.sm.mapScene, game.engine.getScene());
		// Back from the map opens options paused; a second back leaves options on show, and RESUME
		// GAME returns to the map rather than the game scene.
		back();
		assertSame(game.sm.optionsScene, game.engine.getScene());
		assertTrue(shows("GAME PAUSED"));
		back();
		game.tapLabel("RESUME GAME");
		assertSame(game.sm.mapScene, game.engine.getScene());
	}
}

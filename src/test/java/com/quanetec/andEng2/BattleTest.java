package com.quanetec.andEng2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A battle from contact to its end, played from MainActivity by taps and frames. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {
	/** Each battle problem's caption and its two right answers. */
	private static final String[][] FIXES = {
		{"ENGINE\nFAILURE", "SEND MECHANIC", "RESTART ENGINE"},
		{"HULL\nBREECH", "SEND INTEGRITY\nCREW", "ORDER REPAIR\nDRONE"},
		{"FIRE\nON\nBRIDGE", "START\nSPRINKLERS", "USE\nEXTINGUISHER"},
		{"CIRCUIT\nOVERLOAD", "REROUTE POWER", "SWITCH BREAKERS"},
		{"WARP\nDRIVE\nDAMAGED", "SEND PHYSICISTS", "DEACTIVATE\nHYPERDRIVE"},
		{"LIFE\nSUPPORT\nFAILING", "RESTART\nENVIRONMENTALS", "SEAL BULKHEAD\nDOORS"}
	};

	/**
	 * The menu of a game saved at this map point (location 999 is open space, where the radar
	 * runs), with the intro story and first-run help already seen. play() brings the game up there.
	 */
	static Game at(int location, int x, int y) {
		Game game = Game.start();
		game.sql("UPDATE helpMessages SET msg_on_off = 99");
		game.sql("UPDATE profile_data SET location = " + location + ", map_x = " + x + ", map_y = " + y + " WHERE _id = 0");
		return game;
	}

	/** Frames pass until the battle HUD is up: a contact, then ENEMY INBOUND for 120 frames. */
	static void battle(Game game) {
		game.until(3000, () -> game.button("escapeButton.png") != null);
	}

	/** The HUD button of the weapon or cargo item with this image, or null. */
	static ButtonSprite item(Game game, String image) {
		List<ButtonSprite> found = items(game, image);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The HUD buttons on show that carry an image with this name. */
	static List<ButtonSprite> items(Game game, String image) {
		List<ButtonSprite> found = new ArrayList<>();
		for (ITouchArea area : game.engine.getCamera().getHUD().getTouchAreas()) {
			ButtonSprite button = (ButtonSprite) area;
			for (int i = 0; i < button.getChildCount(); i++) {
				Entity child = button.getChildByIndex(i);
				if (Game.shown(button) && child instanceof Sprite
						&& ((TextureRegion) ((Sprite) child).getTextureRegion()).getAssetPath().endsWith("/" + image)) {
					found.add(button);
				}
			}
		}
		return found;
	}

	static void assertShown(Game game, String text) {
		assertTrue(text + " not among " + game.texts(), game.texts().contains(text));
	}

	/** ARMOR, SHIELD or ENERGY as the player's battle stats show it. */
	static int stat(Game game, String name) {
		for (String text : game.texts()) {
			Matcher m = Pattern.compile(name + " (-?\\d+)/").matcher(text);
			if (m.find()) {
				return Integer.parseInt(m.group(1));
			}
		}
		throw new AssertionError("no " + name + " among " + game.texts());
	}

	/** Lasers and rockets, a pair a second, until the battle is over. */
	static void shootUntilWon(Game game) {
		for (int i = 0; i < 200 && game.button("escapeButton.png") != null; i++) {
			for (String weapon : new String[] {"standard_laser.png", "rocket.png"}) {
				ButtonSprite button = item(game, weapon);
				if (button != null) {
					game.tap(button);
				}
			}
			game.frames(60);
		}
	}

	/** Frames pass until a battle problem flashes, then its right or a wrong answer is tapped. */
	static void answer(Game game, boolean right) {
		game.until(1200, () -> game.button("button_template.png") != null);
		List<String> texts = game.texts();
		for (String[] fix : FIXES) {
			if (texts.contains(fix[0])) {
				for (ITouchArea area : game.engine.getScene().getTouchAreas()) {
					ButtonSprite button = (ButtonSprite) area;
					String caption = Game.texts(button).toString();
					if (Game.name(button).equals("button_template.png")
							&& (caption.equals("[" + fix[1] + "]") || caption.equals("[" + fix[2] + "]")) == right) {
						game.tap(button);
						return;
					}
				}
			}
		}
		fail("no battle problem among " + texts);
	}

	/** A column of a table's first row (or of the row a WHERE picks). */
	static int query(Game game, String table, String column) {
		return game.queryInt("SELECT " + column + " FROM " + table, 0);
	}

	/** Frames pass until a scene button with this label shows, then it is tapped. */
	private static void tapLabelled(Game game, String label) {
		game.until(2000, () -> game.labelled(label) != null);
		game.tap(game.labelled(label));
	}

	/** No enemy fires for 650 frames, longer than any wait between its shots. */
	private static void assertQuiet(Game game) {
		int rockets = game.sm.soundMixer.rocketLaunch.getPlayCount();
		int lasers = game.sm.soundMixer.laserBlast.getPlayCount();
		game.frames(650);
		assertEquals(rockets, game.sm.soundMixer.rocketLaunch.getPlayCount());
		assertEquals(lasers, game.sm.soundMixer.laserBlast.getPlayCount());
	}

	@Test
	public void attackButtonsFireEachArmedWeaponAsItsColumnsSay() {
		// Armed: Rocket x2 and Laser (type 1), Disabler Wave (type 2), Armor Plating (type 3).
		// At Kappa Ceti the first conquest battle is a fighter and a stealth ship at level 2.
		Game game = at(17, 624, 531);
		game.sql("UPDATE weapons SET num_armed = 1 WHERE _id = 3");
		game.sql("UPDATE weapons SET num_owned = 1, num_armed = 1 WHERE _id IN (7, 22)");
		game.play();
		tapLabelled(game, "YES");
		battle(game);
		// One attack button per armed weapon, each showing its energy use
		assertEquals(4, items(game, "energy_info.png").size());
		ButtonSprite fighter = game.button("small_fighter.png");
		ButtonSprite stealth = game.button("stealth.png");

		// Type 2 hits every enemy (30 shields, 25 energy); type 1, both rockets, the tapped
		// target (3 shields and 5 energy each)
		game.tap(item(game, "disabler2.png"));
		assertEquals(75, stat(game, "ENERGY"));
		game.tap(stealth);
		game.tap(item(game, "rocket.png"));
		assertEquals(65, stat(game, "ENERGY"));
		game.frames(90);
		assertEquals("[A 120 S 45]", Game.texts(fighter).toString());
		assertEquals("[A 225 S 144]", Game.texts(stealth).toString());

		// A cloaked target can't be fired at
		game.until(300, () -> stealth.getAlpha() < 1);
		game.tap(item(game, "rocket.png"));
		assertShown(game, "Target Lost");

		// Type 3 defends: Armor Plating restores the armor a wrong answer took
		answer(game, false);
		assertEquals(270, stat(game, "ARMOR"));
		game.tap(item(game, "tricaster.png"));
		assertEquals(300, stat(game, "ARMOR"));

		game.tap("escapeButton.png");
		assertEquals(2, query(game, "stats", "rockets_fired"));
	}

	@Test
	public void theEnemyFiresOnItsTimerUntilItIsGone() {
		Game game = at(999, 300, 460);
		game.play();
		game.until(1600, () -> game.texts().contains("ENEMY INBOUND"));
		battle(game);
		Sound rocket = game.sm.soundMixer.rocketLaunch;
		Sound laser = game.sm.soundMixer.laserBlast;
		int rockets = rocket.getPlayCount();
		int lasers = laser.getPlayCount();

		// A level 1 fighter waits 420 to 720 frames, fires its rocket (10 shields), then its
		// laser (10 shields) 300 to 600 frames later
		game.frames(410);
		assertEquals(rockets, rocket.getPlayCount());
		game.until(320, () -> rocket.getPlayCount() > rockets);
		game.frames(90);
		assertEquals(140, stat(game, "SHIELD"));
		game.until(610, () -> laser.getPlayCount() > lasers);
		game.frames(60);
		assertEquals(130, stat(game, "SHIELD"));

		// Once it is destroyed nothing more is fired (the radar's next battle starts 480 frames
		// later at the soonest, and its enemies fire 420 after that)
		shootUntilWon(game);
		assertQuiet(game);

		// Nor once its battle ends with it still there
		battle(game);
		int next = rocket.getPlayCount();
		game.until(730, () -> rocket.getPlayCount() > next);
		game.tap("escapeButton.png");
		assertQuiet(game);
	}


	@Test
	public void battleProblemsAddArmorForARightAnswerAndTakeItOtherwise() {
		Game game = at(999, 300, 460);
		game.play();
		battle(game);

		answer(game, false);
		assertShown(game, "-30 Armor");
		assertEquals(270, stat(game, "ARMOR"));

		answer(game, true);
		assertShown(game, "+25 Armor");
		assertEquals(295, stat(game, "ARMOR"));

		// Unanswered, the problem goes after 800 frames and takes the armor
		game.until(1200, () -> game.button("button_template.png") != null);
		game.until(801, () -> game.button("button_template.png") == null);
		game.frames(1);
		assertShown(game, "-30 Armor");
		assertEquals(265, stat(game, "ARMOR"));
	}

	@Test
	public void cargoItemsRepairAndAreUsedUpThenEscapeReturnsToTravel() {
		Game game = at(999, 300, 460);
		game.play();
		battle(game);
		answer(game, false);

		// Nano Repair restores 50 armor, up to the ship's 300; one of the two in cargo is used
		game.tap(item(game, "nanoRepair1.png"));
		assertEquals(300, stat(game, "ARMOR"));
		assertEquals(1, query(game, "weapons WHERE _id = 27", "cargo"));
		assertEquals(2, query(game, "weapons WHERE _id = 27", "num_owned"));
		game.tap(item(game, "nanoRepair1.png"));
		assertNull(item(game, "nanoRepair1.png"));

		game.tap("escapeButton.png");
		assertShown(game, "Escaped");
		assertNotNull(game.button("map_button.png"));
	}

	@Test
	public void aWonConquestBattleConquersTheSystemAndReturnsToTravel() {
		// Alpha Centauri's one battle: a fighter at level 2 (the final battle is a level up)
		Game game = at(1, 381, 525);
		game.play();
		tapLabelled(game, "YES");
		battle(game);
		shootUntilWon(game);

		assertShown(game, "Colony Conquered!");
		assertEquals(1, query(game, "map WHERE _id = 1", "conquered"));
		assertEquals(1, query(game, "stats", "battles_won"));
		assertEquals(1, query(game, "stats", "fighter_kills"));
		assertEquals(5300, query(game, "profile_data", "current_funds"));
		assertEquals(56 + 20, query(game, "profile_data", "experience"));
		// The ambassador's farewell, then travel
		game.until(2000, () -> game.button("map_button.png") != null);
	}
}

/*
 * Drives the empire screen through the Game helper under Robolectric. Each test starts a fresh
 * game, plays past the menu with attacks off, writes database rows by SQL, then taps buttons by
 * image or label. It checks the scene on show, the visible texts, sprite colours and the Play
 * Games calls. The sprite helper finds a child sprite by its asset file name, and white tests
 * whether a sprite is untinted.
 */
package com.quanetec.andEng2;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class EmpireTest {
	private Game game;

	@Before
	public void playWithoutRandomBattles() {
		game = Game.start();
		game.play();
		// Set after play(), so every tap and frame a test runs happens with no attacks.
		game.sm.noAttacking = true;
	}

	/** The last child of this entity showing this image. */
	private static Sprite sprite(Entity parent, String image) {
		Sprite found = null;
		// The loop does not stop at a match, so the last matching child wins; with no match it
		// returns null, and a caller's getRed then throws.
		for (int i = 0; i < parent.getChildCount(); i++) {
			Object child = parent.getChildByIndex(i);
			// The leading "/" keeps a longer file name that merely ends with the same text from
			// matching.
			if (child instanceof Sprite && ((TextureRegion) ((Sprite) child).getTextureRegion()).getAssetPath().endsWith("/" + image)) {
				found = (Sprite) child;
			}
		}
		return found;
	}

	private static boolean white(Sprite sprite) {
		// Exact comparison: a channel at 0.99 already counts as tinted.
		return sprite.getRed() == 1 && sprite.getGreen() == 1 && sprite.getBlue() == 1;
	}

	@Test
	public void empireShowsStatsMissionsAndHonorsAndGoesBack() {
		// The rows are written before the empire button is tapped, so the figures checked below
		// come from these values.
		game.sql("UPDATE stats SET lifetime_income = 900, battles_won = 7, fighter_kills = 12");
		game.sql("UPDATE profile_data SET moral = 240");
		game.sql("UPDATE honors SET kills100 = 1");
		game.sql("INSERT INTO missions (missionLocation, location, missionStatedString, missionType) VALUES (0, 2, 'Deliver 5000cc to Barnards Star', 4)");
		game.tap("empire_button.png");

		assertSame(game.sm.empireScene, game.engine.getScene());
		// Income, a win, kills; one ship, four weapons, no bonus items; equity 5000 + 6000 + 1300.
		assertTrue(game.texts().containsAll(asList(". . . . . . . . . 900cc", ". . . . . . . . . 7", ". . . . . . . . . 12",
				". . . . . . . . .1", ". . . . . . . . .4", ". . . . . . . . .0cc", ". . . . . . . . .12300cc", "Total Experience:56")));
		// The mission text stays hidden while the stats panel is on show.
		assertFalse(game.texts().contains("Deliver 5000cc to Barnards Star"));
		// Moral 240: the slider sits 12 steps of 15 right of centre, and the paragon award shows.
		Sprite compass = sprite(game.sm.empireScene, "moralCompass.png");
		Sprite slider = (Sprite) compass.getChildByIndex(0);
		// The slider's centred x is half the compass width minus half the slider width; 12 steps ×
		// 15 puts it 180 to the right of that.
		assertEquals(180, slider.getX() - (compass.getWidth() / 2 - slider.getWidth() / 2), 0.01);
		assertNotNull(sprite(game.sm.playerStatsEntity, "paragonAward.png"));

		game.tapLabel("Missions");
		assertTrue(game.texts().contains("Deliver 5000cc to Barnards Star"));
		assertFalse(game.texts().contains("War Statistics"));

		game.tapLabel("Honors");
		// kills100 = 1 leaves the 100-kill honor untinted; the 500-kill honor keeps red 0 because
		// its flag was never set.
		assertTrue(white(sprite(game.sm.honorsEntity, "100Kills.png")));
		assertEquals(0, sprite(game.sm.honorsEntity, "500Kills.png").getRed(), 0);
		assertFalse(game.texts().contains("Deliver 5000cc to Barnards Star"));

		game.tap("buttonGoBack.png");
		assertSame(game.sm.gameScene, game.engine.getScene());
		// The empire button is reachable again once the game scene is back.
		assertTrue(game.buttons().contains("empire_button.png"));
	}

	@Test
	public void leaderboardAndAchievementsAskPlayGamesOnlyWhileConnected() {
		game.sql("UPDATE profile_data SET experience = 987654");
		game.tap("empire_button.png");

		// The activity is stopped while these taps run, so neither panel starts an activity or
		// submits the score.
		game.controller.stop();
		game.tapLabel("LEADERBOARD");
		game.tapLabel("Honors");
		game.tapLabel("ACHIEVEMENTS");
		assertNull(shadowOf(game.activity).getNextStartedActivityForResult());
		// Whatever the shadow holds for this leaderboard, it must not be the profile experience
		// yet.
		assertNotEquals(Long.valueOf(987654), Games.Leaderboards.getScore("YOUR_LEADERBOARD_ID"));

		game.controller.start();
		game.tapLabel("ACHIEVEMENTS");
		IntentForResult shown = shadowOf(game.activity).getNextStartedActivityForResult();
		// Achievements and leaderboard are told apart by their request codes, 5050 and 5000.
		assertEquals(5050, shown.requestCode);
		assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS, shown.intent.getAction());
		game.tapLabel("Stats");
		game.tapLabel("LEADERBOARD");
		// With the activity started again, opening the leaderboard submits the profile experience
		// as the score.
		assertEquals(Long.valueOf(987654), Games.Leaderboards.getScore("YOUR_LEADERBOARD_ID"));
		shown = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(5000, shown.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", shown.intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void levelFollowsExperienceAndUnlocksSystemsQuestsWeaponsAndShips() {
		// Level 1: the level-8 weapon and item are dark, Gamma Pavonis and the second quest hidden.
		assertEquals(0, game.sm.oCompSprite[ArmoryTest.index(game.sm.compInfoTitle, "Electric Shocker")].getRed(), 0);
		assertEquals(0, game.sm.equipItemSprite[ArmoryTest.index(game.sm.equipInfoTitle, "Nano Repair II")].getRed(), 0);
		game.tap("map_button.png");
		assertNull(game.labelled("Gamma Pavonis"));
		game.tapLabel("GO TO\nQUESTS");
		// At level 1 only one quest pin is reachable.
		assertEquals(1, Collections.frequency(game.buttons(), "mapPin.png"));
		game.tap("buttonGoBack.png");

		// Experience 2900 passes the first eight rows of the level table (2820) but not nine (3675).
		game.sql("UPDATE profile_data SET experience = 2900");
		game.tap("armory_button.png");
		// Next Level is 3675 − 2900 = 775.
		assertTrue(game.texts().containsAll(asList("Lvl. 8", "Next Level: 775")));
		assertTrue(white(game.sm.oCompSprite[ArmoryTest.index(game.sm.compInfoTitle, "Electric Shocker")]));
		assertTrue(white(game.sm.equipItemSprite[ArmoryTest.index(game.sm.equipInfoTitle, "Nano Repair II")]));
		game.tapLabel("Starships");
		// Starships, then Enigma, then E2 picks a ship whose entity shows Wisp and whose image is
		// lit at level 8.
		game.tapLabel("Enigma");
		game.tapLabel("E2");
		assertTrue(Game.texts(game.sm.shipEntity[game.sm.pickedShip]).contains("Wisp"));
		assertTrue(white(game.sm.shipInfoImage[game.sm.pickedShip]));
		game.tap("buttonGoBack.png");

		// The map opens again on the quest panel, where it was left.
		game.tap("map_button.png");
		// A second pin shows the quest unlocked by level 8; going back to the map panel then shows
		// Gamma Pavonis.
		assertEquals(2, Collections.frequency(game.buttons(), "mapPin.png"));
		game.tapLabel("GO TO\nMAP");
		assertNotNull(game.labelled("Gamma Pavonis"));
	}
}

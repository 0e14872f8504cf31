package com.quanetec.andEng2;

import static com.quanetec.andEng2.BattleTest.assertShown;
import static com.quanetec.andEng2.BattleTest.at;
import static com.quanetec.andEng2.BattleTest.battle;
import static com.quanetec.andEng2.BattleTest.item;
import static com.quanetec.andEng2.BattleTest.query;
import static com.quanetec.andEng2.BattleTest.stat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.ButtonSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Combat's rules, in battles the radar brings to a level 1 player: one fighter (A 80 S 50). */
@RunWith(RobolectricTestRunner.class)
public class CombatTest {
	@Test
	public void damageTakesTheShieldsBeforeTheArmor() {
		Game game = at(999, 300, 460);
		game.play();
		battle(game);
		ButtonSprite fighter = game.button("small_fighter.png");

		// A tap fires both lasers (12 shields, 3 armor each): the armor is untouched while shields last
		game.tap(item(game, "standard_laser.png"));
		game.tap(item(game, "standard_laser.png"));
		game.frames(60);
		assertEquals("[A 80 S 2]", Game.texts(fighter).toString());
		// Both rockets (3 shields, 10 armor each): the first takes the last shields, the second armor
		game.tap(item(game, "rocket.png"));
		game.frames(90);
		assertEquals("[A 70 S 0]", Game.texts(fighter).toString());

		// The fighter's rocket (10 shields, 3 armor) hits the player's shields
		game.until(800, () -> stat(game, "SHIELD") < 150);
		assertEquals(140, stat(game, "SHIELD"));
		assertEquals(300, stat(game, "ARMOR"));
	}

	@Test
	public void enemyFireMissesTheCloakedShip() {
		Game game = at(999, 300, 460);
		game.sql("UPDATE weapons SET cargo = 1 WHERE _id = 49");
		game.play();
		battle(game);
		Sound rocket = game.sm.soundMixer.rocketLaunch;
		int rockets = rocket.getPlayCount();

		// The Cloak Pod goes on while the fighter's rocket is on its way
		game.until(800, () -> rocket.getPlayCount() > rockets);
		game.tap(item(game, "cloakPod.png"));
		assertEquals(0.4f, game.sm.pCombat.battleship.getAlpha(), 0);
		game.frames(120);
		assertEquals(150, stat(game, "SHIELD"));
		assertEquals(300, stat(game, "ARMOR"));
		// It wears off after 5 seconds
		game.frames(180);
		assertEquals(1f, game.sm.pCombat.battleship.getAlpha(), 0);
	}

	@Test
	public void aShieldBoosterRechargesItsOwnEnemyAtHalfShieldsOrLess() {
		Game game = Game.start();
		game.play();
		Combat combat = game.sm.pCombat;
		combat.target1Shield = 20;
		combat.target1TotalShields = 50;
		EnemyMind mind = new EnemyMind(game.sm.gameScene, combat, game.sm.db);
		mind.initiateAttack(new int[] {99, 18}, 1, combat.battleship, 1, new float[2], new float[2], 8);
		for (int tick = 0; tick < 100000 && combat.target1Shield == 20; tick++) {
			mind.enemyThinkHandler.onUpdate(0);
		}
		assertEquals(45, combat.target1Shield, 0);
		assertEquals(0, combat.target2Shield, 0);
	}

	@Test
	public void eachEndWritesItsColumns() {
		Game game = at(999, 300, 460);
		game.sql("UPDATE stats SET fighter_kills = 99");
		game.play();

		// Won: 3 laser taps and 4 rocket taps destroy the fighter, the 100th kill
		battle(game);
		for (String weapon : new String[] {"standard_laser.png", "standard_laser.png", "standard_laser.png",
				"rocket.png", "rocket.png", "rocket.png", "rocket.png"}) {
			game.tap(item(game, weapon));
		}
		game.until(120, () -> game.button("escapeButton.png") == null);
		assertShown(game, "Victory! +150cc +10 EXP");
		assertNotNull(game.button("map_button.png"));
		assertShown(game, "Honor Earned: 100 Kills");
		assertEquals(1, query(game, "honors", "kills100"));
		assertEquals(0, query(game, "honors", "kills500"));
		assertEquals(1, query(game, "stats", "battles_won"));
		assertEquals(100, query(game, "stats", "fighter_kills"));
		assertEquals(6, query(game, "stats", "lasers_fired"));
		assertEquals(8, query(game, "stats", "rockets_fired"));
		assertEquals(150, query(game, "stats", "lifetime_income"));
		assertEquals(5150, query(game, "profile_data", "current_funds"));
		assertEquals(66, query(game, "profile_data", "experience"));

		// Escaped: counted, nothing paid
		battle(game);
		game.tap("escapeButton.png");
		assertEquals(1, query(game, "stats", "battles_escaped"));
		assertEquals(5150, query(game, "profile_data", "current_funds"));

		// Surrendered: the enemy pays as if destroyed, but is no kill
		battle(game);
		game.tap("surrenderButton.png");
		assertShown(game, "Enemy Surrendered! +150cc +10 EXP");
		assertEquals(1, query(game, "stats", "enemy_submissions"));
		assertEquals(100, query(game, "stats", "fighter_kills"));
		assertEquals(300, query(game, "stats", "lifetime_income"));
		assertEquals(5300, query(game, "profile_data", "current_funds"));
		assertEquals(76, query(game, "profile_data", "experience"));

		// Lost: unanswered battle problems take the armor until the ship is disabled
		battle(game);
		game.until(15000, () -> game.button("escapeButton.png") == null);
		assertShown(game, "Your Ship Is Disabled. Retreating.");
		assertNotNull(game.button("map_button.png"));
		assertEquals(1, query(game, "stats", "battles_lost"));
		assertEquals(300, query(game, "stats", "lifetime_income"));
		assertEquals(5300, query(game, "profile_data", "current_funds"));
		assertEquals(76, query(game, "profile_data", "experience"));
		assertEquals(1, query(game, "stats", "battles_won"));
		assertEquals(1, query(game, "stats", "battles_escaped"));
		assertEquals(1, query(game, "stats", "enemy_submissions"));
	}
}

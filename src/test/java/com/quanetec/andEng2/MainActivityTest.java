/*
 * Checks that a fresh launch lands on the menu scene with the start, options and credits buttons
 * reachable, and that tapping start switches the engine to the game scene.
 */
package com.quanetec.andEng2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startsAtTheMenuAndStartBringsUpTheGame() {
		Game game = Game.start();
		assertEquals(SceneManager.AllScenes.MENU, game.sm.getCurrentScene());
		assertSame(game.sm.menuScene, game.engine.getScene());
		assertTrue(game.buttons().containsAll(Arrays.asList("menu_start.png", "menu_options.png", "menu_credits.png")));

		game.tap("menu_start.png");
		assertSame(game.sm.gameScene, game.engine.getScene());
	}
}

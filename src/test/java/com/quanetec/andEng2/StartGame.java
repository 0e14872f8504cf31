package com.quanetec.andEng2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches MainActivity, lets the splash pass and prints what the
 * menu holds. Run it with mvn -B test -Dtest=StartGame.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		Game game = Game.start();
		System.out.println("Scene on show: " + game.sm.getCurrentScene());
		System.out.println("Buttons: " + game.buttons());
		System.out.println("Texts: " + game.texts());
		System.out.println("Runs on the stand-ins in stubs/: the AndEngine GLES2 engine (no drawing), Play Games (GameHelper, Games) and Flurry; Robolectric is the Android host.");
	}
}

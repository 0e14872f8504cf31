package com.quanetec.andEng2;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.TextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test driver: starts MainActivity under Robolectric and plays it by frames and taps. */
class Game {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final SceneManager sm;
	final Engine engine;

	private Game() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		sm = activity.sceneManager;
		engine = activity.getEngine();
	}

	/** Starts the game and lets the splash pass, so the menu is showing. */
	static Game start() {
		Game game = new Game();
		game.seconds(3.5);
		return game;
	}

	void seconds(double s) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (s * 1000)));
	}

	void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Engine.FRAME_MILLISECONDS * n));
	}

	/** A finger goes down (or up) at a point of the camera, on the view. */
	void touch(int action, float x, float y) {
		android.view.View view = activity.getRenderSurfaceView();
		float sx = view.getWidth() > 0 ? view.getWidth() / 720f : 1;
		float sy = view.getHeight() > 0 ? view.getHeight() / 1280f : 1;
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap at a point of the camera, then a few frames. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(3);
	}

	void tap(ButtonSprite button) {
		float[] c = button.convertLocalToSceneCoordinates(button.getWidth() / 2, button.getHeight() / 2);
		tap(c[0], c[1]);
	}

	/** Holds the button down for some seconds, then lets go. */
	void hold(ButtonSprite button, double seconds) {
		float[] c = button.convertLocalToSceneCoordinates(button.getWidth() / 2, button.getHeight() / 2);
		touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		seconds(seconds);
		touch(MotionEvent.ACTION_UP, c[0], c[1]);
		frames(3);
	}

	/** From the menu: START, and the intro story skipped ahead (held) when it plays. */
	void play() {
		tap("menu_start.png");
		ButtonSprite skip = button("info_button_wide.png");
		if (skip != null) {
			hold(skip, 60);
		}
		frames(10);
	}

	/** Taps the touchable button showing this image, in the HUD or the scene on show. */
	void tap(String image) {
		ButtonSprite button = button(image);
		if (button == null) {
			throw new AssertionError("no button " + image + " among " + buttons());
		}
		tap(button);
	}

	/** The touchable, on-screen button showing this image, or null. */
	ButtonSprite button(String image) {
		for (ButtonSprite button : touchable()) {
			if (name(button).equals(image)) {
				return button;
			}
		}
		return null;
	}

	/** The button a tap can reach now that carries this label, or null. */
	ButtonSprite labelled(String label) {
		for (ButtonSprite button : touchable()) {
			if (texts(button).contains(label)) {
				return button;
			}
		}
		return null;
	}

	/** Taps the reachable button that carries this label. */
	void tapLabel(String label) {
		ButtonSprite button = labelled(label);
		if (button == null) {
			throw new AssertionError("no button " + label + " among " + texts());
		}
		tap(button);
	}

	/** Whether a text on show contains this part. */
	boolean showing(String part) {
		for (String text : texts()) {
			if (text.contains(part)) {
				return true;
			}
		}
		return false;
	}

	/** Frames pass, ten at a time, until a text on show contains this part. */
	void waitFor(String part, int seconds) {
		for (int i = 0; i < seconds * 6 && !showing(part); i++) {
			frames(10);
		}
		if (!showing(part)) {
			throw new AssertionError(part + " not among " + texts());
		}
	}

	/** Frames pass, at most maxFrames, until done holds. */
	void until(int maxFrames, BooleanSupplier done) {
		for (int f = 0; !done.getAsBoolean(); f++) {
			if (f >= maxFrames) {
				throw new AssertionError("still waiting after " + maxFrames + " frames");
			}
			frames(1);
		}
	}

	/** The images of the buttons a tap can reach now. */
	List<String> buttons() {
		List<String> names = new ArrayList<>();
		for (ButtonSprite button : touchable()) {
			names.add(name(button));
		}
		return names;
	}

	private List<ButtonSprite> touchable() {
		List<ButtonSprite> found = new ArrayList<>();
		for (Scene scene : new Scene[] { engine.getCamera().getHUD(), engine.getScene() }) {
			if (scene == null) {
				continue;
			}
			for (ITouchArea area : scene.getTouchAreas()) {
				ButtonSprite button = (ButtonSprite) area;
				float[] c = button.convertLocalToSceneCoordinates(button.getWidth() / 2, button.getHeight() / 2);
				if (shown(button) && c[0] >= 0 && c[0] <= 720 && c[1] >= 0 && c[1] <= 1280) {
					found.add(button);
				}
			}
		}
		return found;
	}

	static String name(ButtonSprite button) {
		String path = ((TextureRegion) button.getTextureRegion()).getAssetPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** Visible here and in every parent. */
	static boolean shown(Entity entity) {
		for (Entity e = entity; e != null; e = e.getParent()) {
			if (!e.isVisible()) {
				return false;
			}
		}
		return true;
	}

	/** The texts shown under this entity. */
	static List<String> texts(Entity root) {
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	private static void collect(Entity entity, List<String> out) {
		if (!entity.isVisible()) {
			return;
		}
		if (entity instanceof Text) {
			out.add(((Text) entity).getText().toString());
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), out);
		}
	}

	/** The texts on show: HUD and scene. */
	List<String> texts() {
		List<String> out = new ArrayList<>();
		if (engine.getCamera().getHUD() != null) {
			out.addAll(texts(engine.getCamera().getHUD()));
		}
		out.addAll(texts(engine.getScene()));
		return out;
	}

	int queryInt(String sql, int column) {
		Cursor c = sm.db.dbRawQuery(sql);
		int value = c.getInt(column);
		c.close();
		return value;
	}

	void sql(String sql) {
		sm.db.updateRow(sql);
	}
}

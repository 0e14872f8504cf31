/*
 * Runs the AndEngine lifecycle in the order BaseGameActivity calls it: engine options, then
 * resources, then the splash scene, then a timer that swaps in the menu. The camera made in
 * onCreateEngineOptions and the SceneManager made in onCreateResources are kept in fields, so
 * later steps reuse them. The back key, pause and resume go to SceneManager. Start, stop and
 * activity results go to GameHelper.
 */
package com.quanetec.andEng2;

import android.content.Intent;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Starts the game: a 720x1280 portrait camera with sound and music, the splash scene, and after
 * it the main menu. SceneManager builds and switches every scene from there.
 */
public class MainActivity extends BaseGameActivity implements GameHelper.GameHelperListener {

	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 1280;
	// seconds the splash stays up
	private static final float SPLASH_SECONDS = 3f;

	private Camera camera;
	GameHelper gameHelper;
	SceneManager sceneManager;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks for full screen. The ratio policy keeps the 720:1280 aspect on
		// any screen size.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Sound and music must be enabled here, before any sound or music asset is loaded through
		// the engine.
		engineOptions.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// GameHelper is built and set up first because SceneManager takes it in its constructor.
		gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		gameHelper.setup(this);
		// gameOwned stays false: no purchase can be made, so the trial check stays in force.
		sceneManager = new SceneManager(this, mEngine, camera, gameHelper);
		sceneManager.loadSplashResources();
		// The engine waits for this callback before it calls onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		Scene splash = sceneManager.createSplashScene();
		sceneManager.setCurrentScene(SceneManager.AllScenes.SPLASH);
		pOnCreateSceneCallback.onCreateSceneFinished(splash);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// After the splash, the menu is built and shown.
		mEngine.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistering removes the handler after its single run, so the menu is built
				// only once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				sceneManager.createMenuScene();
				sceneManager.setCurrentScene(SceneManager.AllScenes.MENU);
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			sceneManager.backPressed();
			// Returning true consumes the key, so Android's default back action, which finishes
			// the activity, does not run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Lets GameHelper begin its sign-in work once the activity is visible. onStop below is its
		// counterpart.
		gameHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		gameHelper.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sounds stop with the activity and restart in onResume. SceneManager decides which ones.
		sceneManager.checkSoundsToStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sceneManager.checkSoundsToStart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		gameHelper.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sign-in success and failure change nothing here.
	 */
	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}
}

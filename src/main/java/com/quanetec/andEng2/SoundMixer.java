/*
 * Loads every sound and song from assets in one call, then groups the sounds into two arrays so
 * that one volume can be set per group. Songs have their own volume. loadGameSounds must run
 * before loadVolumeData or any setVolume method, because the arrays and songs are only assigned
 * there. loadVolumeData reads the three stored volumes and passes each one to the matching setter.
 */
package com.quanetec.andEng2;

import java.io.IOException;

import android.database.Cursor;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Loads the game's sounds and songs from assets (sfx/ and mfx/) and keeps their volumes in three
 * groups: effects (game events and combat), buttons (interface sounds) and music.
 */
public class SoundMixer {
	private BaseGameActivity activity;
	private Engine engine;
	private MyDatabase db;

	// INTERFACE SOUNDS (BUTTONS VOLUME)
	public Sound beep, blip, answerCorrect, error, moneySpent, pilotingShip, weaponLoaded, weaponUnloaded;
	// GAME EVENT AND COMBAT SOUNDS (EFFECTS VOLUME)
	public Sound conquest, battleWon, warpDrive, shieldLost, smallExplosion, recharge, rocketLaunch, laserBlast, battlecannon,
			antiMatterWeapon, nanomiteLaunch, fusionLaunch;
	/**
	 * These arrays are null until loadGameSounds finishes. A new sound gets its group volume only
	 * if it is also added to one of them.
	 */
	private Sound[] buttonSounds;
	private Sound[] effectSounds;

	// SONGS (MUSIC VOLUME)
	private Music songWikistep, songDuty, songStrategy;

	public SoundMixer(BaseGameActivity act, Engine eng, Camera cam, MyDatabase dbs) {
		activity = act;
		engine = eng;
		db = dbs;
	}

	public void loadGameSounds() {
		// Both base paths are static settings on the factories, so they also apply to every later
		// asset load made through them.
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("mfx/");
		try {
			beep = loadSound("beep.wav");
			blip = loadSound("blip.wav");
			answerCorrect = loadSound("answerCorrect.wav");
			error = loadSound("error.wav");
			moneySpent = loadSound("moneySpent.wav");
			pilotingShip = loadSound("pilotingShip.wav");
			weaponLoaded = loadSound("weaponLoaded.wav");
			weaponUnloaded = loadSound("weaponUnloaded.wav");

			conquest = loadSound("conquest.wav");
			battleWon = loadSound("battleWon.wav");
			warpDrive = loadSound("warpDrive.wav");
			shieldLost = loadSound("shieldLost.wav");
			smallExplosion = loadSound("smallExplosion.wav");
			recharge = loadSound("recharge.wav");
			rocketLaunch = loadSound("rocketLaunch.wav");
			laserBlast = loadSound("laserBlast.wav");
			battlecannon = loadSound("battlecannon.wav");
			antiMatterWeapon = loadSound("antiMatterWeapon.wav");
			nanomiteLaunch = loadSound("nanomiteLaunch.wav");
			fusionLaunch = loadSound("fusionLaunch.wav");

			songWikistep = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "wikistep.wav");
			songDuty = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "duty.wav");
			songStrategy = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "strategy.wav");
		} catch (final IOException e) {
			e.printStackTrace();
		}
		// The grouping follows the field declarations: interface sounds take the button volume,
		// game-event and combat sounds take the effects volume.
		buttonSounds = new Sound[] { beep, blip, answerCorrect, error, moneySpent, pilotingShip, weaponLoaded, weaponUnloaded };
		effectSounds = new Sound[] { conquest, battleWon, warpDrive, shieldLost, smallExplosion, recharge, rocketLaunch, laserBlast,
				battlecannon, antiMatterWeapon, nanomiteLaunch, fusionLaunch };
	}

	private Sound loadSound(String file) throws IOException {
		return SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, file);
	}

	/**
	 * Applies the stored volumes: stats columns 14 effects, 15 buttons and 16 music.
	 */
	public void loadVolumeData() {
		// Columns are read by position, so reordering the stats table would change which volume
		// goes where.
		Cursor volume = db.dbRawQuery("SELECT * FROM stats");
		setVolumeEffects(volume.getFloat(14));
		setVolumeButtons(volume.getFloat(15));
		setVolumeMusic(volume.getFloat(16));
		volume.close();
	}

	public void setVolumeEffects(float vol) {
		for (Sound sound : effectSounds) {
			// Sound.setVolume(float) sets the left and right channels to the same value.
			sound.setVolume(vol);
		}
	}

	public void setVolumeButtons(float vol) {
		for (Sound sound : buttonSounds) {
			sound.setVolume(vol);
		}
	}

	public void setVolumeMusic(float vol) {
		// All three songs get one volume, whether or not they are playing.
		songWikistep.setVolume(vol);
		songDuty.setVolume(vol);
		songStrategy.setVolume(vol);
	}

	/**
	 * These getters return the shared Music objects, so any play or pause by a caller acts on the
	 * same instance that the volume setters change.
	 */
	public Music getSongWikistep() {
		return songWikistep;
	}

	public Music getSongDuty() {
		return songDuty;
	}

	public Music getSongStrategy() {
		return songStrategy;
	}
}

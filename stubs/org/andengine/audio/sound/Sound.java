// Stand-in for AndEngine GLES2's Sound: a short sound from the assets. There is no audio device
// here, so playing it counts the play at its volume instead of making a noise.
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final String mAssetPath;
	private float mVolume = 1;
	private int mPlayCount;
	private float mLastPlayedVolume;

	Sound(final SoundManager pSoundManager, final String pAssetPath) {
		this.mSoundManager = pSoundManager;
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public void play() {
		this.mPlayCount++;
		this.mLastPlayedVolume = this.mVolume * this.mSoundManager.getMasterVolume();
	}

	public void stop() {
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}

	/** The volume the last play was heard at, master volume included. */
	public float getLastPlayedVolume() {
		return this.mLastPlayedVolume;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}

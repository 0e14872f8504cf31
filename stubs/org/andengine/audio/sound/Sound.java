// Stand-in for AndEngine GLES2's Sound: a short sound from the assets. There is no audio device
// here, so playing it only counts the play.
package org.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;
	private float mVolume = 1;
	private int mPlayCount;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}

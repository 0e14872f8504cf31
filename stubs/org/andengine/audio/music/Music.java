// Stand-in for AndEngine GLES2's Music: a song from the assets that plays, pauses, resumes and
// stops as a MediaPlayer would, without an audio device. Paused music is not playing, and
// resume starts a song whether or not it was paused.
package org.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private float mVolume = 1;
	private boolean mPlaying;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	/** A song here never ends by itself, so looping changes nothing. */
	public void setLooping(final boolean pLooping) {
	}
}

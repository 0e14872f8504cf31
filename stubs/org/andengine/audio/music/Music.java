// Stand-in for AndEngine GLES2's Music: a song from the assets that plays, pauses, resumes and
// stops as a MediaPlayer would, without an audio device. Paused music is not playing.
package org.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private float mVolume = 1;
	private boolean mPlaying;
	private boolean mPaused;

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
		this.mPaused = false;
	}

	public void pause() {
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	public void resume() {
		if (this.mPaused) {
			this.mPlaying = true;
			this.mPaused = false;
		}
	}

	public void stop() {
		this.mPlaying = false;
		this.mPaused = false;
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

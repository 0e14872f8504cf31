// Stand-in for AndEngine GLES2's SoundManager: the engine's sounds and their master volume.
package org.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();
	private float mMasterVolume = 1;

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}

	public ArrayList<Sound> getSounds() {
		return this.mSounds;
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}
}

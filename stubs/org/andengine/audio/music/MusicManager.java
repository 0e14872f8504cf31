// Stand-in for AndEngine GLES2's MusicManager: the engine's songs.
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}

	public ArrayList<Music> getMusics() {
		return this.mMusics;
	}
}

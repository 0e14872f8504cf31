// Stand-in for AndEngine GLES2's MusicManager: the engine has one when its options ask for music.
package org.andengine.audio.music;

public class MusicManager {
}

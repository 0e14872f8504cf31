// Stand-in for AndEngine GLES2's SoundManager: the engine has one when its options ask for sound.
package org.andengine.audio.sound;

public class SoundManager {
}

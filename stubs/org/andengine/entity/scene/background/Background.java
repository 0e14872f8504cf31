// Stand-in for AndEngine GLES2's Background: the colour behind a scene, not kept (nothing is drawn).
package org.andengine.entity.scene.background;

public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}

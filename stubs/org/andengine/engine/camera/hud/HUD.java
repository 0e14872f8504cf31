// Stand-in for AndEngine GLES2's HUD: a scene fixed on the camera, drawn over the scene and
// offered touches first.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}

// Stand-in for AndEngine GLES2's RenderSurfaceView. It draws nothing (there is no renderer here);
// it is the one view the activity shows, and it hands each touch to the engine in camera
// coordinates, the camera stretched over the whole view.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private final Engine mEngine;

	public RenderSurfaceView(final Context pContext, final Engine pEngine) {
		super(pContext);
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final int action;
		switch (pMotionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			action = TouchEvent.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_UP:
			action = TouchEvent.ACTION_UP;
			break;
		case MotionEvent.ACTION_MOVE:
			action = TouchEvent.ACTION_MOVE;
			break;
		default:
			action = TouchEvent.ACTION_CANCEL;
		}
		final float scaleX = this.getWidth() > 0 ? this.mEngine.getCamera().getWidth() / this.getWidth() : 1;
		final float scaleY = this.getHeight() > 0 ? this.mEngine.getCamera().getHeight() / this.getHeight() : 1;
		this.mEngine.onTouchEvent(pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY, action);
		return true;
	}
}

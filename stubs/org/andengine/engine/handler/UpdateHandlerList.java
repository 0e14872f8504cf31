// Stand-in for AndEngine GLES2's UpdateHandlerList: handlers run last to first over the count
// fixed when the frame starts, so a handler may unregister itself or register others meanwhile.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> {
	public void onUpdate(final float pSecondsElapsed) {
		for (int i = this.size() - 1; i >= 0; i--) {
			if (i < this.size()) {
				this.get(i).onUpdate(pSecondsElapsed);
			}
		}
	}
}

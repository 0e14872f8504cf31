// Stand-in for AndEngine GLES2's HorizontalAlign.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}

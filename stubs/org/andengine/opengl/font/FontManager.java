// Stand-in for AndEngine GLES2's FontManager: keeps the fonts that were loaded.
package org.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if (!this.mFontsManaged.contains(pFont)) {
			this.mFontsManaged.add(pFont);
		}
	}

	public boolean isLoaded(final Font pFont) {
		return this.mFontsManaged.contains(pFont);
	}
}

// Stand-in for AndEngine GLES2's Font, kept by its size (nothing is drawn, so neither typeface nor
// colour matters). Its metrics are fixed shares of the size: a letter is 0.6 of it wide (a space
// 0.3), a line 1.2 high.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

public class Font {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final float mSize;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final Color pColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mSize = pSize;
	}

	public void load() {
		this.mTexture.load();
		this.mFontManager.loadFont(this);
	}

	public float getLineHeight() {
		return Math.round(this.mSize * 1.2f);
	}

	public float getTextWidth(final String pText) {
		float width = 0;
		for (int i = 0; i < pText.length(); i++) {
			width += Character.isWhitespace(pText.charAt(i)) ? this.mSize * 0.3f : this.mSize * 0.6f;
		}
		return width;
	}
}

// Stand-in for AndEngine GLES2's Font: a typeface at a size and colour. With nothing drawn, its
// metrics are fixed shares of the size: a letter is 0.6 of it wide (a space 0.3), a line 1.2 high.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

public class Font {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final Typeface mTypeface;
	private final float mSize;
	private final boolean mAntiAlias;
	private final Color mColor;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final Color pColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mAntiAlias = pAntiAlias;
		this.mColor = pColor;
	}

	public void load() {
		this.mTexture.load();
		this.mFontManager.loadFont(this);
	}

	public ITexture getTexture() {
		return this.mTexture;
	}

	public Typeface getTypeface() {
		return this.mTypeface;
	}

	public float getSize() {
		return this.mSize;
	}

	public Color getColor() {
		return this.mColor;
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

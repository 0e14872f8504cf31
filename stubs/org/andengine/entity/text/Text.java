// Stand-in for AndEngine GLES2's Text: a string in a font, measured by the font's metrics.
// Its size follows the text: the widest line (or the wrap width when wrapping) by the number of
// lines times the line height. The capacity counts non-whitespace characters; more throws.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	public static class OutOfCharactersException extends RuntimeException {
		public OutOfCharactersException(final String pMessage) {
			super(pMessage);
		}
	}

	private final Font mFont;
	private final int mCharactersMaximum;
	private final TextOptions mTextOptions;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// The capacity here counts only non-whitespace characters, where AndEngine's Text uses the
		// text's full length. For example, after "a b" the capacity is 2 here but 3 in AndEngine,
		// so setText("abc") throws here and not there.
		this(pX, pY, pFont, pText, letters(pText), pTextOptions, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.mTextOptions = pTextOptions;
		this.setText(pText);
	}

	private static int letters(final CharSequence pText) {
		int count = 0;
		for (int i = 0; i < pText.length(); i++) {
			if (!Character.isWhitespace(pText.charAt(i))) {
				count++;
			}
		}
		return count;
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		if (letters(pText) > this.mCharactersMaximum) {
			throw new OutOfCharactersException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + letters(pText) + "'.");
		}
		this.mText = pText;
		int lines = 0;
		// LETTERS wraps here by whole words, just as WORDS does, and a word wider than the wrap
		// width stays on one line; AndEngine's LETTERS breaks between letters.
		final boolean wrap = this.mTextOptions.mAutoWrap != AutoWrap.NONE;
		float widest = 0;
		for (final String line : pText.toString().split("\n", -1)) {
			if (!wrap) {
				lines++;
				widest = Math.max(widest, this.mFont.getTextWidth(line));
				continue;
			}
			String current = "";
			for (final String word : line.split(" ")) {
				final String candidate = current.isEmpty() ? word : current + " " + word;
				if (!current.isEmpty() && this.mFont.getTextWidth(candidate) > this.mTextOptions.mAutoWrapWidth) {
					lines++;
					current = word;
				} else {
					current = candidate;
				}
			}
			lines++;
		}
		this.mWidth = wrap ? this.mTextOptions.mAutoWrapWidth : widest;
		this.mHeight = lines * this.mFont.getLineHeight();
	}
}

// Stand-in for AndEngine GLES2's AutoWrap.
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS, LETTERS
}

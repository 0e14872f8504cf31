// Stand-in for AndEngine GLES2's AssetBitmapTextureAtlasSource: an image in the app's assets.
// Its size is read from the PNG or JPEG header; a missing or unreadable image throws.
package org.andengine.opengl.texture.atlas.bitmap.source;

import java.io.DataInputStream;
import java.io.IOException;

import android.content.Context;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;
	private int mTextureX;
	private int mTextureY;

	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		this.mAssetPath = pAssetPath;
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
			final int[] size = readSize(in);
			this.mWidth = size[0];
			this.mHeight = size[1];
		} catch (final IOException e) {
			throw new IllegalStateException("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
		}
	}

	private static int[] readSize(final DataInputStream pIn) throws IOException {
		final int magic = pIn.readUnsignedShort();
		if (magic == 0x8950) { // PNG: signature, then the IHDR chunk's width and height
			pIn.skipBytes(14);
			return new int[] { pIn.readInt(), pIn.readInt() };
		}
		if (magic == 0xFFD8) { // JPEG: walk the markers to the first start-of-frame
			while (true) {
				int marker = pIn.readUnsignedByte();
				while (marker == 0xFF) {
					marker = pIn.readUnsignedByte();
				}
				final int length = pIn.readUnsignedShort();
				if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
					pIn.skipBytes(1);
					final int height = pIn.readUnsignedShort();
					return new int[] { pIn.readUnsignedShort(), height };
				}
				pIn.skipBytes(length - 2);
			}
		}
		// AndEngine sizes other formats through Android's decoder, but here they fail.
		throw new IOException("Not a PNG or JPEG image");
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}

	@Override
	public int getTextureX() {
		return this.mTextureX;
	}

	@Override
	public int getTextureY() {
		return this.mTextureY;
	}

	@Override
	public void setTextureX(final int pTextureX) {
		this.mTextureX = pTextureX;
	}

	@Override
	public void setTextureY(final int pTextureY) {
		this.mTextureY = pTextureY;
	}

	@Override
	public int getTextureWidth() {
		return this.mWidth;
	}

	@Override
	public int getTextureHeight() {
		return this.mHeight;
	}
}

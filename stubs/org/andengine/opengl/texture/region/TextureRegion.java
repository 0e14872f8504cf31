// Stand-in for AndEngine GLES2's TextureRegion. A region made from an atlas source follows that
// source, so it learns its place when a buildable atlas is built; it also keeps the source's
// asset path, which tells what it shows.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final AssetBitmapTextureAtlasSource mSource;

	public TextureRegion(final ITexture pTexture, final AssetBitmapTextureAtlasSource pSource) {
		this.mTexture = pTexture;
		this.mSource = pSource;
	}

	@Override
	public ITexture getTexture() {
		return this.mTexture;
	}

	@Override
	public float getTextureX() {
		return this.mSource.getTextureX();
	}

	@Override
	public float getTextureY() {
		return this.mSource.getTextureY();
	}

	@Override
	public float getWidth() {
		return this.mSource.getTextureWidth();
	}

	@Override
	public float getHeight() {
		return this.mSource.getTextureHeight();
	}

	public String getAssetPath() {
		return this.mSource.getAssetPath();
	}

	@Override
	public String toString() {
		return this.getAssetPath();
	}
}

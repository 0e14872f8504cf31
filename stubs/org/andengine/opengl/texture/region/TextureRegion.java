// Stand-in for AndEngine GLES2's TextureRegion: as big as the image of its atlas source. It keeps
// the source's asset path, which tells what it shows.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class TextureRegion implements ITextureRegion {
	private final AssetBitmapTextureAtlasSource mSource;

	public TextureRegion(final AssetBitmapTextureAtlasSource pSource) {
		this.mSource = pSource;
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

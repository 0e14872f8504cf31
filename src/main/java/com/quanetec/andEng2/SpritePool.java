package com.quanetec.andEng2;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

/**
 * A pool of sprites of one texture region. Unlike WeaponSpritePool it attaches nothing: every
 * caller attaches the sprite it obtains.
 */
public class SpritePool extends GenericPool<Sprite> {
    private final ITextureRegion mTextureRegion;
    private final VertexBufferObjectManager mVertexBufferObjectManager;

    public SpritePool(final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this.mTextureRegion = pTextureRegion;
        this.mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    @Override
    protected Sprite onAllocatePoolItem() {
        return new Sprite(720, 1280, mTextureRegion, mVertexBufferObjectManager);
    }

    @Override
    protected void onHandleObtainItem(Sprite pItem) {
        pItem.reset();
    }

    @Override
    protected void onHandleRecycleItem(Sprite pItem) {
        pItem.setVisible(false);
        pItem.setIgnoreUpdate(true);
    }

    /**
     * Obtains a sprite placed at x, y.
     */
    public Sprite obtainPoolItem(float x, float y) {
        Sprite sprite = obtainPoolItem();
        sprite.setPosition(x, y);
        return sprite;
    }
}

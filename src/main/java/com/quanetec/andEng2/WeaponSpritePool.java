/*
 * Pools sprites that share one texture region. Each new sprite is created at (720, 1280) and
 * attached to the given entity once, when it is allocated. Recycled sprites stay attached but are
 * hidden and skip updates until they are obtained again.
 */
package com.quanetec.andEng2;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class WeaponSpritePool extends GenericPool<Sprite> {
    private ITextureRegion mTextureRegion;
    private final Entity mAttachedScene;
    private VertexBufferObjectManager mVertexBufferObjectManager;
    public WeaponSpritePool(final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, final Entity pScene) {
        this.mTextureRegion = pTextureRegion;
        this.mAttachedScene = pScene;
        this.mVertexBufferObjectManager = pVertexBufferObjectManager;
    }
     
    @Override
    protected Sprite onAllocatePoolItem() {
        final Sprite newSprite = new Sprite(720, 1280, mTextureRegion, mVertexBufferObjectManager);
         
        mAttachedScene.attachChild(newSprite);
         
        return newSprite;
    }
     
    @Override
    protected void onHandleObtainItem(Sprite pItem) {
        // Entity.reset() makes the sprite visible and updating again, undoing what recycling did.
        pItem.reset();
    }
     
    @Override
    protected void onHandleRecycleItem(Sprite pItem) {
        pItem.setVisible(false);
        pItem.setIgnoreUpdate(true);
    }
}

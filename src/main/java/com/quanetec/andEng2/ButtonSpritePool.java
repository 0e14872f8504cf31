/*
 * Reuses ButtonSprite instances that share one texture region, handing them out and taking them
 * back through GenericPool. Each new sprite is created and attached once to the given entity.
 * Recycling hides a sprite and stops its updates instead of detaching it, and obtaining resets it
 * before use.
 */
package com.quanetec.andEng2;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class ButtonSpritePool extends GenericPool<ButtonSprite> {

	private ITextureRegion mTextureRegion;
	private final Entity mAttachedScene;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	
	
	public ButtonSpritePool(final ITextureRegion pTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager,Entity pAttachedEntity) {
		mTextureRegion = pTextureRegion;
		mAttachedScene = pAttachedEntity;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	@Override
	protected ButtonSprite onAllocatePoolItem() {

		final ButtonSprite newSprite = new ButtonSprite(720,1280,mTextureRegion,mVertexBufferObjectManager);
		
		// Attachment happens only at allocation, so a recycled sprite stays among the entity's
		// children while hidden.
		mAttachedScene.attachChild(newSprite);
		
		return newSprite;
	}

	@Override
	protected void onHandleObtainItem(final ButtonSprite pItem) {
		pItem.reset();
	}

	@Override
	protected void onHandleRecycleItem(final ButtonSprite pItem) {
		// Removes children added while the sprite was in use, so they do not reappear when it is
		// handed out again.
		pItem.detachChildren();
		pItem.setVisible(false);
		pItem.setIgnoreUpdate(true);
	}
}

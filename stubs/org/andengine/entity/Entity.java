// Stand-in for AndEngine GLES2's Entity (it also stands in for IEntity): position, colour,
// visibility, scale and rotation, a parent and children, z order, and the update handlers that
// run each frame. Nothing is drawn; the state is kept so the game can read it back.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.util.color.Color;
import org.andengine.util.exception.AlreadyDisposedException;

public class Entity {
	protected float mX;
	protected float mY;
	private Entity mParent;
	private ArrayList<Entity> mChildren;
	private UpdateHandlerList mUpdateHandlers;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mDisposed;
	private int mZIndex;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private float mRotation;
	private float mScaleX = 1, mScaleY = 1;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public void setY(final float pY) {
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/** The point that scaling keeps in place, in local coordinates. */
	protected float getScaleCenterX() {
		return 0;
	}

	protected float getScaleCenterY() {
		return 0;
	}

	/** Local to scene coordinates through the whole parent chain (rotation is not applied). */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float x = this.mX + this.getScaleCenterX() + (pX - this.getScaleCenterX()) * this.mScaleX;
		final float y = this.mY + this.getScaleCenterY() + (pY - this.getScaleCenterY()) * this.mScaleY;
		return this.mParent == null ? new float[] { x, y } : this.mParent.convertLocalToSceneCoordinates(x, y);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		return new float[] { (p[0] - this.mX - this.getScaleCenterX()) / this.mScaleX + this.getScaleCenterX(),
				(p[1] - this.mY - this.getScaleCenterY()) / this.mScaleY + this.getScaleCenterY() };
	}

	// Parent and children
	public Entity getParent() {
		return this.mParent;
	}

	public boolean hasParent() {
		return this.mParent != null;
	}

	public void attachChild(final Entity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		if (this.mChildren == null) {
			this.mChildren = new ArrayList<Entity>();
		}
		this.mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(final Entity pEntity) {
		if (this.mChildren != null && this.mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	public void detachChildren() {
		if (this.mChildren != null) {
			for (final Entity child : this.mChildren) {
				child.mParent = null;
			}
			this.mChildren.clear();
		}
	}

	public int getChildCount() {
		return this.mChildren == null ? 0 : this.mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public void sortChildren() {
		if (this.mChildren != null) {
			Collections.sort(this.mChildren, (a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
		}
	}

	// State
	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public boolean isDisposed() {
		return this.mDisposed;
	}

	public void dispose() {
		if (this.mDisposed) {
			throw new AlreadyDisposedException();
		}
		this.mDisposed = true;
	}

	/**
	 * Ignored, as nothing is drawn; in AndEngine this flag skips drawing an entity that lies
	 * outside the camera.
	 */
	public void setCullingEnabled(final boolean pCullingEnabled) {
	}

	/**
	 * Empty: this stub keeps no entity modifiers, whereas AndEngine's removes every registered
	 * modifier.
	 */
	public void clearEntityModifiers() {
	}

	/** Nothing reads user data back, so it is not kept. */
	public void setUserData(final Object pUserData) {
	}

	/** Back to the state of a new entity, as pools expect on obtain. */
	public void reset() {
		this.mVisible = true;
		this.mIgnoreUpdate = false;
		this.mRotation = 0;
		this.mScaleX = 1;
		this.mScaleY = 1;
		this.setColor(1, 1, 1, 1);
		if (this.mChildren != null) {
			for (final Entity child : this.mChildren) {
				child.reset();
			}
		}
	}

	// Colour
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public void setColor(final Color pColor) {
		this.setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public void setRed(final float pRed) {
		this.mRed = pRed;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	// Transform
	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	// Frames
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		if (this.mUpdateHandlers == null) {
			this.mUpdateHandlers = new UpdateHandlerList();
		}
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers != null && this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** One frame: this entity's handlers, then its children, unless updates are ignored. */
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mIgnoreUpdate) {
			return;
		}
		if (this.mUpdateHandlers != null) {
			this.mUpdateHandlers.onUpdate(pSecondsElapsed);
		}
		if (this.mChildren != null) {
			for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}
}

/*
 * Scrolls a background vertically by moving a sprite and a copy of it, stacked edge to edge, a
 * fixed amount each frame. scrollBG builds the copy and the update handler but registers nothing.
 * start or setcSpeed registers the handler on the scene, and stop removes it and hides both
 * sprites.
 */
package com.quanetec.andEng2;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class BackgroundScroller {
	
	private float cSpeed;
	private Entity bglayer;
	SceneManager sceneManager;
	Sprite original;
	Sprite dup;
	private Engine engine;
	private Scene scene;
	IUpdateHandler scroller;
	boolean scrollerStarted=false; 
	
	public BackgroundScroller(Engine eng,Scene scn,Entity layer) {
		engine=eng;
		scene=scn;
		bglayer=layer;
	}
	
	/**
	 * Must run before the other methods, since it creates dup and the handler they rely on.
	 */
	public void scrollBG(float speed,Sprite bg){
		scrollerStarted=true;
		original=bg;
		dup=new  Sprite(0,0,
				original.getTextureRegion(),
				engine.getVertexBufferObjectManager());
		dup.setHeight(1280);
		original.setPosition(0,-1);
		dup.setPosition(0,-original.getHeight()+1);
		bglayer.attachChild(dup);
		cSpeed=speed;
		dup.setVisible(false);
		dup.setColor(original.getRed(), original.getGreen(), original.getBlue());


		scroller=new IUpdateHandler() {
			
			
			@Override
			public void reset() {
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Speed is added once per frame, not scaled by pSecondsElapsed, so the scroll rate
				// follows the frame rate.
				original.setY(original.getY()+cSpeed);
				dup.setY(dup.getY()+cSpeed);
				// Once the original has moved a full height down, it jumps to one height above
				// zero.
				if (!(original.getY()<original.getHeight()))
				{original.setY(-original.getHeight());}
				
				// keep the two sprites stacked so the background wraps seamlessly
				if (original.getY()<0&&original.getY()>-25)
				{
					
				// For example, with both heights at 1280 and the original at -10, dup goes to
				// -1289 and the two overlap by one pixel.
				dup.setY(original.getY()-dup.getHeight()+1);
				}
				if (dup.getY()<0&&dup.getY()>-25)
				{
				
				original.setY(dup.getY()-original.getHeight()+1);
				}

				
				
				
			}
			
			
		};
		
		
	
	}
	
	public Sprite getDup() {
		return dup;
	}
	
	public boolean isScrollStarted() {
		return scrollerStarted;
	}
	public void changeBG(Sprite bg) {
		original=bg;
		dup.detachSelf();
		dup=new  Sprite(0,0,
				original.getTextureRegion(),
				engine.getVertexBufferObjectManager());
		dup.setHeight(1280);
		bglayer.attachChild(dup);
		
		dup.setPosition(0,-original.getHeight()+2);
}

	public void stop() {
		scene.unregisterUpdateHandler(scroller);
		original.setVisible(false);
		dup.setVisible(false);
	}
	public void start() {
		// setcSpeed may have registered the handler already, and it must run only once.
		scene.unregisterUpdateHandler(scroller);
		scene.registerUpdateHandler(scroller);
		original.setVisible(true);
		dup.setVisible(true);
	}
	/**
	 * Registering here also resumes scrolling after stop(), though both sprites stay hidden.
	 */
	public void setcSpeed(float Speed) {
		scene.unregisterUpdateHandler(scroller);
		cSpeed=Speed;
		scene.registerUpdateHandler(scroller);
		
	}
}

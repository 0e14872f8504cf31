package com.quanetec.andEng2;

import android.database.Cursor;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class SceneManager {
	private Camera camera; // Our Scene Camera
	private Engine engine; // reference to the engine instance
	MyDatabase db;
	Images loadImage;
	SoundMixer soundMixer;
	int location= 0;
	public Scene gameScene;
	private Font dialogFont;
	
	private ButtonSprite[] attackButtons;
	private int inc;
	Cursor attackCursor;
	Sprite[] armorInfoA;
    Sprite[] shieldInfoA;
    private float attackButtonsYpos;
    private static Font gameDataFont;
    private boolean attackStarted = false;
    
    public void createPlayerAttackButtons(){
		
		// Buttons from the last build go back to the pool before the arrays are replaced, so
		// rebuilding does not keep taking new pool items.
		if (attackButtons != null){
		for(int x = 0; x<attackButtons.length; x++){
			loadImage.getInfoButtonPool().recyclePoolItem(attackButtons[x]);
		}
		}
		inc=0;
		int rowrinc=0;
		boolean colLeft=true;
		float xpos = 0;
		attackButtonsYpos = 0; 
        attackCursor = db.dbRawQuery("SELECT * FROM weapons WHERE num_armed > 0 AND  weapon_type < 4 ORDER BY weapon_type ASC");
        
        // Every array is sized from the row count. With no armed weapons the arrays are empty and
        // the loop below never runs.
        attackButtons = new ButtonSprite[attackCursor.getCount()];
        armorInfoA = new Sprite[attackCursor.getCount()];
        shieldInfoA = new Sprite[attackCursor.getCount()];
        Text[] armorInfoTextA = new Text [attackCursor.getCount()];
        Text[] shieldInfoTextA = new Text [attackCursor.getCount()];
        Text[] energyInfoTextA = new Text [attackCursor.getCount()];
        Sprite[] energyInfoA = new Sprite[attackCursor.getCount()];
        Sprite[] weaponSprite = new Sprite[attackCursor.getCount()];
        if (attackCursor.getCount() > 0){
        	attackCursor.moveToFirst();
        	
            while (!attackCursor.isAfterLast()) {
            	attackButtons[inc] = loadImage.getButtonSpritePoolItem(loadImage.getInfoButtonPool());
            	// Column 2 is the weapon type, and the query keeps it below 4. Only type 1 passes
            	// true to the listener. A type outside 1 to 3 leaves the button with no colour
            	// change and no click listener.
            	switch(attackCursor.getInt(2)){
            	case 1:
            		attackButtons[inc].setColor(1f, 0.48f, 0.23f);
            		attackButtons[inc].setOnClickListener(makeAttackListener (attackCursor.getInt(0), true));
            		break;
            	case 2:
            		attackButtons[inc].setColor(1f, 0.85f, 0.23f);
            		attackButtons[inc].setOnClickListener(makeAttackListener (attackCursor.getInt(0), false));
            		break;
            	case 3:
            		attackButtons[inc].setColor(0.48f, 1f, 0.23f);
            		attackButtons[inc].setOnClickListener(makeAttackListener (attackCursor.getInt(0), false));
            		break;
            	}
            	
            	// Buttons fill two columns, and the row moves up 110 after every second button.
            	// For example, buttons 0 and 1 sit at offset 0, and buttons 2 and 3 sit at offset
            	// -110.
            	attackButtons[inc].setPosition(xpos , camera.getHeight() - 230 + attackButtonsYpos - attackButtons[inc].getHeight());
            	attackButtons[inc].setZIndex(10);
            	getPlayerHUD().registerTouchArea(attackButtons[inc]);
            	weaponSprite[inc] = loadImage.getComponentSpritePoolItem(attackCursor.getInt(0), 5, 30);
            	attackButtons[inc].attachChild(weaponSprite[inc]);
            	
            	
            	//energy bubble
            	energyInfoA[inc] = loadImage.getSpritePoolItem(loadImage.getEnergyInfoPool());
            	energyInfoA[inc].setPosition(50,10);
            	attackButtons[inc].attachChild(energyInfoA[inc]);
            	
            	//Energy needed for weapon
            	energyInfoTextA[inc] = new Text(10,20, gameDataFont, ""+attackCursor.getInt(11), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
            	energyInfoTextA[inc].setPosition(25, -5);
            	energyInfoTextA[inc].setColor(0f, 0f, 0f);
            	energyInfoA[inc].attachChild(energyInfoTextA[inc]);
            	
            	//armor bubble
            	armorInfoA[inc] = loadImage.getSpritePoolItem(loadImage.getArmorInfoPool());
            	armorInfoA[inc].setPosition(50,35);
            	attackButtons[inc].attachChild(armorInfoA[inc]);
            	
            	//armor damage
            	armorInfoTextA[inc] = new Text(10,20, gameDataFont, ""+attackCursor.getInt(5), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
            	armorInfoTextA[inc].setPosition(25, -5);
            	armorInfoTextA[inc].setColor(0f, 0f, 0f);
            	armorInfoA[inc].attachChild(armorInfoTextA[inc]);
            	
            	//shield bubble
            	shieldInfoA[inc] = loadImage.getSpritePoolItem(loadImage.getShieldInfoPool());
            	shieldInfoA[inc].setPosition(50,60);
            	attackButtons[inc].attachChild(shieldInfoA[inc]);
            	
            	//shield damage
            	shieldInfoTextA[inc] = new Text(10,20, gameDataFont, ""+attackCursor.getInt(6), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
            	shieldInfoTextA[inc].setPosition(25, -5);
            	shieldInfoTextA[inc].setColor(0f, 0f, 0f);
            	shieldInfoA[inc].attachChild(shieldInfoTextA[inc]);
            	
            	// The flip happens after the position is set, so the next button moves to the
            	// right column (width - 121) or back to x = 0.
            	inc++;
        		rowrinc++;
        		if (rowrinc==2){
        			attackButtonsYpos -= 110;
        			rowrinc=0;
        		}
        		if(colLeft==true){
        			xpos = camera.getWidth()-121;
        			colLeft=false;
        		} else {
        			xpos=0;
        			colLeft=true;
        		}
        		
            		
            	attackCursor.moveToNext();
            }
	   }
	}
    public void rotateSprite(final Sprite obj, Scene scene, final float speed){
    	 
    	IUpdateHandler rotateSprite = new IUpdateHandler(){
    		
    		@Override
    		public void onUpdate(float pSecondsElapsed) {
    			// Rotation moves by a fixed amount each update, not scaled by pSecondsElapsed, so
    			// the spin speed follows the frame rate.
    			obj.setRotation(obj.getRotation() - speed);
    		}
    		
    		@Override
    		public void reset(){    		}
    	};
    	scene.registerUpdateHandler(rotateSprite);
    }
    public void pulsateSprite(final Sprite obj, Scene scene){
    	// The Y scale of 0.1 lasts only until the first update, because each step sets both axes
    	// from the X scale.
    	obj.setScale(0.01f, 0.1f);
    	IUpdateHandler pulse = new IUpdateHandler(){
    		// The counter runs from -100 to 100 and back. That gives 200 steps of 0.01 each way,
    		// so the scale goes from 0.01 up to about 2.01 and back down.
    		int x=-100;
    		boolean goingUp = true;
    		@Override
    		public void onUpdate(float pSecondsElapsed) {
    			if (goingUp) {
    				if (x<100){
        				obj.setScale(obj.getScaleX()+0.01f, obj.getScaleX()+0.01f);
        				x++;
    				} else {
    					goingUp = false;
    				}
    			}
    			if (!goingUp){
    				if(x>-100){
    					obj.setScale(obj.getScaleX()-0.01f, obj.getScaleX()-0.01f);
    					x--;
    				} else {
    					goingUp = true;
    				}
    			}
    				
    		}
    		
    		@Override
    		public void reset(){    		}
    	};
    	scene.registerUpdateHandler(pulse);
    }
    
    /**
     * Any value other than "x" or "y" returns 0.
     */
    public float getMid(String xy, Sprite obj){
    	float objmid = 0f;
    	if ("x".equals(xy)){
    		objmid = obj.getX() + (obj.getWidth())/2;
    	} else if ("y".equals(xy)) {
    		objmid = obj.getY() + (obj.getHeight())/2; 
    	}
    	return objmid;	
    }
    
    
    
    public void scan(final Sprite obj){
    	
    	IUpdateHandler scanning = new IUpdateHandler(){
    		boolean goright = true;
    		@Override
    		public void onUpdate(float pSecondsElapsed) {
    			// The sweep pauses while an attack is running. It keeps going between 160 and 210
    			// degrees at 0.5 per update.
    			if (attackStarted == false){
    				if (goright){
    					if(obj.getRotation() < 210){
    						obj.setRotation(obj.getRotation() + 0.5f);
    					} else {
    						goright = false;
    					}
    				} 
    				if (goright == false){
    					if(obj.getRotation() > 160){
    						obj.setRotation(obj.getRotation() - 0.5f);
    					} else {
    						goright = true;
    					}
    				}
    			
    			}
    		}
    		@Override
    		public void reset(){
    			goright = true;
    		}
    	
    	};
    	// This registers on gameScene, so gameScene must be set before it is called.
    	gameScene.registerUpdateHandler(scanning);
    }
    int currentBattle = 0;
    boolean getReward = true;
    
    public void rewards(int loc){
    	Cursor getRewards = db.dbRawQuery("SELECT * FROM map WHERE _id="+ loc);
    	getRewards.moveToFirst();
    	soundMixer.weaponLoaded.play();
    	String rewardString = "";
    	//reward type: 1.credit, 2.weapon, 3.item, 4.ship
    	switch (getRewards.getInt(6)){
    	case 1:
    		rewardString = getRewards.getInt(10) + "cc";
    		Cursor pd = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
    		pd.moveToFirst(); //get wallet contents
    		
    		// The reward is added to the stored funds read just before; for example 50 + 120
    		// writes 170.
    		db.updateRow("UPDATE profile_data SET current_funds=" + (getRewards.getInt(10) + pd.getInt(5)) + " WHERE _id=0");
    		pd.close();
    		break;
    	case 2:
    		Cursor getRewardWeapon = db.dbRawQuery("SELECT * FROM weapons WHERE _id=" + getRewards.getInt(10));
    		getRewardWeapon.moveToFirst();
    		rewardString = getRewardWeapon.getString(1);
    		db.updateRow("UPDATE weapons SET num_owned=" + (getRewards.getInt(8) + getRewardWeapon.getInt(3)) + " WHERE _id=" + getRewards.getInt(10));
    		getRewardWeapon.close();
    		break;
    	case 3:
    		Cursor getRewardItem = db.dbRawQuery("SELECT * FROM weapons WHERE _id=" + getRewards.getInt(10));
    		getRewardItem.moveToFirst();
    		rewardString = getRewardItem.getString(1);
    		db.updateRow("UPDATE weapons SET num_owned=" + (getRewards.getInt(8) + getRewardItem.getInt(3)) + " WHERE _id=" + getRewards.getInt(10));
    		getRewardItem.close();
    		break;
    	case 4:
    		Cursor getRewardShip = db.dbRawQuery("SELECT * FROM battleships WHERE _id=" + getRewards.getInt(10));
    		getRewardShip.moveToFirst();
    		rewardString = getRewardShip.getString(1);
    		db.updateRow("UPDATE battleships SET owned=" 
   				 + (getRewards.getInt(8) + getRewardShip.getInt(31)) + " WHERE _id=" + getRewards.getInt(10));
    		getRewardShip.close();
    		break;
    	}
    	// An unknown reward type changes nothing in the database, but the sound still plays and
    	// this message still shows with an empty name.
    	makeToastMessage("Rewarded "+ getRewards.getInt(8) + " " + rewardString, gameScene, 3);
    	getRewards.close();
    }
    public void conquestEnd(){
    	
    	getReward=true;
    	
    	ITextureRegion amb_tex = loadImage.getWelcomeWagonTR();
    	Cursor getOwner = db.dbRawQuery("SELECT * FROM map WHERE _id=" + location);
    	getOwner.moveToFirst();
    	Color labelColor = new Color(0,0,0);
    	// Column 9 is the owner, and it picks the ambassador texture and tint. With any other
    	// value the defaults stay: the welcome texture and black.
    	switch (getOwner.getInt(9)){
    	case 1:
    		amb_tex = loadImage.getAmb_unityTR();
    		labelColor.set(0.7f, 1f, 1f);
    		break;
    	case 2:
    		amb_tex = loadImage.getAmb_piratesTR();
    		labelColor.set(1f,0.4f,0.4f);
    		break;
    	case 3:
    		amb_tex = loadImage.getAmb_unityTR();
    		labelColor.set(0.5f,1f,0.5f);
    		break;
    	case 4:
    		amb_tex = loadImage.getAmb_enigmaTR();
    		labelColor.set(0.6f,0.6f,0.6f);
    		break;
    	case 5:
    		amb_tex = loadImage.getWelcomeWagonTR();
    		labelColor.set(1f,1f,1f);
    		break;
    	case 6:
    		amb_tex = loadImage.getWelcomeWagonTR();
    		labelColor.set(1f,1f,1f);
    		break;
    	}
    	
    	final Sprite ambassador = new Sprite(0, 0, amb_tex, engine.getVertexBufferObjectManager());
    	// The ambassador starts just above the top edge. For example, a 100-high sprite starts at
    	// -100 and needs 220 updates to reach 120.
    	ambassador.setPosition((camera.getWidth()/2) - ambassador.getWidth()/2, 0 - ambassador.getHeight());
    	gameScene.attachChild(ambassador);
    	
    	final Sprite welcomeDialog = new Sprite(0, 0, loadImage.getMessageBubbleTR(), engine.getVertexBufferObjectManager());
    	welcomeDialog.setPosition((camera.getWidth()/2) - welcomeDialog.getWidth()/2, 350);
		welcomeDialog.setColor(labelColor);
    	gameScene.attachChild(welcomeDialog);
    	welcomeDialog.setVisible(false);
    	
    	int moral = getOwner.getInt(4);
    	// Column 17 compared against 100 decides which way moral counts. Below 100, a moral of 200
    	// or more withholds the reward. Above 100, a moral of 200 or less withholds it. At exactly
    	// 100 the reward is always given.
    	if (getOwner.getInt(17) < 100){
    		if (moral >= 200){
    			getReward = false;
    		}
    	} else if (getOwner.getInt(17) > 100){
    		if (moral <= 200){
    			getReward = false;
    		}
    	} else {
    		getReward = true;
    	}
    	
    	// slides the ambassador down, shows the dialog, then dismisses it and hands out the reward
    	IUpdateHandler movein = new IUpdateHandler(){
    		
    		
    		int count = 0;
    		
    		
    		@Override
    		public void onUpdate(float pSecondsElapsed){
    			// The dialog stays up for 400 updates after the ambassador arrives, then leaves,
    			// and this handler removes itself.
    			if (ambassador.getY() >= 120){
    				welcomeDialog.setVisible(true);
    				count++;
    				if(count==400){ 
    					moveWelcomeOut(welcomeDialog, ambassador, false, 350);
    					gameScene.unregisterUpdateHandler(this);
    					
    					// This reads the field when the count ends, not the value set above, so
    					// another call to conquestEnd in the meantime changes the outcome.
    					if (getReward==true){
    						// The reward row comes from the location field, not from an argument.
    						rewards(location);
    					}
    					currentBattle = 0;
    					
    				}
    			} else {
        			ambassador.setY(ambassador.getY()+1);
        		}
    		}
    		
    		@Override
    		public void reset(){
    			
    		}
    	};
    	
    	ITextureRegion char_tex = loadImage.getCharacter4TR();
    	ITextureRegion logo = loadImage.getIndyLogoTR();
    	
    	switch (getOwner.getInt(9)){
    	case 1:
    		char_tex = loadImage.getCharacter3TR();
    		logo = loadImage.getUnityLogoTR();
    		break;
    	case 2:
    		char_tex = loadImage.getCharacter6TR();
    		logo = loadImage.getMarauderLogoTR();
    		break;
    	case 3:
    		char_tex = loadImage.getCharacter5TR();
    		logo = loadImage.getUnityLogoTR();
    		break;
    	case 4:
    		char_tex = loadImage.getCharacter3TR();
    		logo = loadImage.getEnigmaLogoTR();
    		break;
    	case 5:
    		char_tex = loadImage.getCharacter4TR();
    		logo = loadImage.getIndyLogoTR();
    		
    		break;
    	case 6:
    		char_tex = loadImage.getCharacter1TR();
    		logo = loadImage.getIndyLogoTR();
    		
    		break;
    	}
    	
    	Sprite character = new Sprite(0, 0, char_tex, engine.getVertexBufferObjectManager());
    	character.setPosition(29, -135);
    	character.setColor(labelColor);
    	// The character is a child of the hidden dialog, so it only appears once the dialog is
    	// shown.
    	welcomeDialog.attachChild(character);
    	
    	Sprite logoImage = new Sprite(0, 0, logo, engine.getVertexBufferObjectManager());
    	logoImage.setPosition(150, 30);
    	character.attachChild(logoImage);
    	
    	
    	Cursor getText = db.dbRawQuery("Select * From map WHERE _id=" + location);
        getText.moveToFirst();
        String messagetext;
        if (getReward==true){
        	// Column 14 is shown when a reward follows and column 15 when it does not.
        	messagetext = getText.getString(14);
        } else {
        	messagetext = getText.getString(15);
        }
    	// The text holds at most 500 characters and wraps by words at 650.
    	Text dialog = new Text (0,0, dialogFont, "" + messagetext, 500, 
 				new TextOptions(AutoWrap.WORDS, 650), engine.getVertexBufferObjectManager());
 			  dialog.setPosition(-10, (character.getHeight()+26));
 			  dialog.setColor(0, 0, 0);
 		character.attachChild(dialog);
    	
 		gameScene.registerUpdateHandler(movein);
 		getOwner.close();
 		
    
    }
    
    

}

package com.quanetec.andEng2;
import android.database.Cursor;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class SceneManager {
	public Scene gameScene;
	public Scene mapScene;
	Sprite[] pinEmpire;
	ButtonSprite[] pin;
	Images loadImage;
	MyDatabase db;
	Cursor mapCursor;
	Quest quests;
	Line coursePlot;
	Line coursePlot2;
	ButtonSprite keepTraveling;
	SoundMixer soundMixer;
	int location = 0;
	HUD noHUD = new HUD();
	boolean noAttacking = false;
	Entity map = new Entity();
	Entity quest = new Entity();
	float sX = 0;
	float sY = 0;
	int dest_id = 999;
	int questDest = 999;
	private Line[] quest1Line;
	private Line[] quest2Line;
	private Line[] quest3Line;
	private Line[] quest4Line;
	private Line[] quest5Line;
	private Line[] quest6Line;
	private Line[] quest7Line;
	private Line[] quest8Line;
	private Line[] quest9Line;
	private Line[] quest10Line;
	private Line[] quest11Line;
	private Line[] quest12Line;
	Entity empireBlob = new Entity();
	private ButtonSprite[] quest1Pin;
	private ButtonSprite[] quest2Pin;
	private ButtonSprite[] quest3Pin;
	private ButtonSprite[] quest4Pin;
	private ButtonSprite[] quest5Pin;
	private ButtonSprite[] quest6Pin;
	private ButtonSprite[] quest7Pin;
	private ButtonSprite[] quest8Pin;
	private ButtonSprite[] quest9Pin;
	private ButtonSprite[] quest10Pin;
	private ButtonSprite[] quest11Pin;
	private ButtonSprite[] quest12Pin;
	private HUD travelHUD;
	private Engine engine;
	private Camera camera;
	
	public enum AllScenes{
		SPLASH,
		MENU,
		GAME,
		PAUSE,
		MAP ,
		ARMORY,
		EMPIRE,
		OPTIONS,
		PROFILES,
		CREDITS,
		WARP,
		PURCHASE,
		HELP,
	}
	
	/**
	 * Picks the destination by where the quest entity sits. At x 720 it uses the map row at
	 * dest_id, otherwise questDest. A value of 999 means no course is set, so only a toast is
	 * shown. Warp only starts when the destination differs from location; then the HUD is cleared
	 * and noAttacking is set.
	 */
	public void travelNOW(){
		
		keepTraveling.setY(100);
		if (quest.getX() == 720){
			if (dest_id != 999){
				setCurrentScene(AllScenes.GAME);
				gameScene.setIgnoreUpdate(false);
				// dest_id is a cursor row position, not an id. Column 0 of that row is what gets
				// compared with location and passed to shrinkForWarp.
				mapCursor.moveToPosition(dest_id);
				if (location != mapCursor.getInt(0)){
					camera.setHUD(noHUD);
					noAttacking = true;
					shrinkForWarp(mapCursor.getInt(0));
					soundMixer.warpDrive.play();

				}else {
					camera.setHUD(travelHUD);
				}

			}else makeToastMessage("Course Is not Set",mapScene, 2);
		}else {
			if (questDest != 999){
				setCurrentScene(AllScenes.GAME);
				gameScene.setIgnoreUpdate(false);
				if (location != questDest){
					camera.setHUD(noHUD);
					noAttacking = true;
					shrinkForWarp(questDest);
					soundMixer.warpDrive.play();
				}else {
					camera.setHUD(travelHUD);
				}
			}else makeToastMessage("Course Is not Set",mapScene, 2);
		}

	}

	/**
	 * Re-reads the map and quests tables and repositions every pin and line. Map rows pair with
	 * pin[] and pinEmpire[] by order, so those arrays need at least one slot per row.
	 */
	public void resetPins(){
		int i = 0, x = 0, 
				xpos, ypos, currLevel = getCurrentLevel();
		mapCursor = db.dbRawQuery("SELECT * FROM map");
		while (mapCursor.isAfterLast() == false){
			
			// Rows whose column 7 is above the current level are parked at (720, 1280), the same
			// spot used for every locked quest pin.
			if (mapCursor.getInt(7) <= currLevel){
				pin[i].setPosition(mapCursor.getInt(1), mapCursor.getInt(2));
				if (mapCursor.getInt(18) == 1){
					pin[i].setColor(0.49f, 0f, 1f);
					pinEmpire[i] = new Sprite(pin[i].getX()+pin[i].getWidth()/2-75, pin[i].getY()+pin[i].getHeight()/2-75, loadImage.getMapEmpireTR(), engine.getVertexBufferObjectManager());
					// Casting to float before dividing keeps the fraction. For example, 100 gives
					// 0.5 and 300 gives 1.5; integer division would turn 100 into 0.
					float scale = (float)mapCursor.getInt(19)/200;
					pinEmpire[i].setScale(scale);
					// setZIndex does not reorder on its own. sortChildren on map has to follow for
					// the new order to apply.
					pin[i].setZIndex(100);
					map.sortChildren();
					pinEmpire[i].setPosition(pin[i].getX()+pin[i].getWidth()/2-75, pin[i].getY()+pin[i].getHeight()/2-75);
					empireBlob.attachChild(pinEmpire[i]);
				}
			}else pin[i].setPosition(720, 1280);
			mapCursor.moveToNext();
			i++;
		}// end while
		// Quest rows are read in table order, with row n feeding the loop for quest n+1. The
		// moveToNext calls between loops must keep that order.
		Cursor getQuests = db.dbRawQuery("SELECT * FROM quests");
		getQuests.moveToPosition(0);
		for(x = 0; x < 5; x++){ //QUEST 1
			if (x <= getQuests.getInt(2)){
				xpos = quests.getQuest1X(x);
				ypos = quests.getQuest1Y(x);
				quest1Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest1Line[x].setVisible(true);
			}else {
				quest1Pin[x].setPosition(720, 1280);
				if (x > 0)quest1Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 2
			// From quest 2 on, a step shows only when the level threshold is also met.
			if (currLevel >= 8 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest2X(x);
				ypos = quests.getQuest2Y(x);
				quest2Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest2Line[x].setVisible(true);
			}else {
				quest2Pin[x].setPosition(720, 1280);
				if (x > 0)quest2Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 3
			if (currLevel >= 16 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest3X(x);
				ypos = quests.getQuest3Y(x);
				quest3Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest3Line[x].setVisible(true);
			}else {
				quest3Pin[x].setPosition(720, 1280);
				if (x > 0)quest3Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 4
			if (currLevel >= 24 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest4X(x);
				ypos = quests.getQuest4Y(x);
				quest4Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest4Line[x].setVisible(true);
			}else {
				quest4Pin[x].setPosition(720, 1280);
				if (x > 0)quest4Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 5
			if (currLevel >= 32 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest5X(x);
				ypos = quests.getQuest5Y(x);
				quest5Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest5Line[x].setVisible(true);
			}else {
				quest5Pin[x].setPosition(720, 1280);
				if (x > 0)quest5Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 6
			if (currLevel >= 40 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest6X(x);
				ypos = quests.getQuest6Y(x);
				quest6Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest6Line[x].setVisible(true);
			}else {
				quest6Pin[x].setPosition(720, 1280);
				if (x > 0)quest6Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 7
			if (currLevel >= 48 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest7X(x);
				ypos = quests.getQuest7Y(x);
				quest7Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest7Line[x].setVisible(true);
			}else {
				quest7Pin[x].setPosition(720, 1280);
				if (x > 0)quest7Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 8
			if (currLevel >= 56 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest8X(x);
				ypos = quests.getQuest8Y(x);
				quest8Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest8Line[x].setVisible(true);
			}else {
				quest8Pin[x].setPosition(720, 1280);
				if (x > 0)quest8Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 9
			if (currLevel >= 64 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest9X(x);
				ypos = quests.getQuest9Y(x);
				quest9Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest9Line[x].setVisible(true);
			}else {
				quest9Pin[x].setPosition(720, 1280);
				if (x > 0)quest9Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 10
			if (getCurrentLevel() >= 64 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest10X(x);
				ypos = quests.getQuest10Y(x);
				quest10Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest10Line[x].setVisible(true);
			}else {
				quest10Pin[x].setPosition(720, 1280);
				if (x > 0)quest10Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 11
			if (getCurrentLevel() >= 72 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest11X(x);
				ypos = quests.getQuest11Y(x);
				quest11Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest11Line[x].setVisible(true);
			}else {
				quest11Pin[x].setPosition(720, 1280);
				if (x > 0)quest11Line[x].setVisible(false);
			}
		}
		
		getQuests.moveToNext();
		for(x = 0; x < 5; x++){ //QUEST 12
			if (getCurrentLevel() >= 72 && x <= getQuests.getInt(2)){
				xpos = quests.getQuest12X(x);
				ypos = quests.getQuest12Y(x);
				quest12Pin[x].setPosition(xpos, ypos);
				if (x > 0) quest12Line[x].setVisible(true);
			}else {
				quest12Pin[x].setPosition(720, 1280);
				if (x > 0)quest12Line[x].setVisible(false);
			}
		}
		
		// A Y2 of 0 is treated as no plotted end, so the line collapses to a point at its start.
		// Otherwise the start moves to sX+46, sY+46 and the existing end is kept.
		if (coursePlot.getY2() == 0){
			coursePlot.setPosition(sX+46, sY+46, sX+46, sY+46);
		} else coursePlot.setPosition(sX+46, sY+46, coursePlot.getX2(), coursePlot.getY2());

		if (coursePlot2.getY2() == 0){
			coursePlot2.setPosition(sX+46, sY+46, sX+46, sY+46);
		} else coursePlot2.setPosition(sX+46, sY+46, coursePlot2.getX2(), coursePlot2.getY2());

	}
}

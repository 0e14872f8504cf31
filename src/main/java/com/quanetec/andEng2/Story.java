/*
 * Plays a scrolling story screen before the game starts. playScene takes two text parts from
 * getString, stacks them as parent and child text, and registers an update handler that lowers the
 * parent's Y every frame. Once both parts have scrolled past, it removes the texts and the button
 * and calls gameStartup. The speed field is shared between the button's touch handler, which
 * writes it, and the update handler, which reads it.
 */
package com.quanetec.andEng2;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

public class Story {
  SceneManager scn;
  Engine engine;
  Camera camera;
  Images loadImage;
  /**
   * This amount is taken off the text's Y on each update, whatever time has passed, so the scroll
   * rate follows the frame rate. The button switches it between 0.62 and 4.
   */
  float speed = 0.62f;

  public Story(SceneManager scene, Engine eng, Camera cm, Images ld) {
    scn = scene;
    engine = eng;
    camera = cm;
    loadImage = ld;
  }

  public void playScene(int number, Scene scene) {
	  // Both texts share these options, so each wraps at word breaks within 650 units and is
	  // centred.
	  TextOptions storyOptions = new TextOptions(AutoWrap.WORDS, 650);
	  storyOptions.setHorizontalAlign(HorizontalAlign.CENTER);
	  final ButtonSprite fastForward = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager()) {
      @Override
      public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
          // Holding the button down scrolls about 6.5 times faster (4 against 0.62). Lifting the
          // finger restores the normal rate.
          if(pSceneTouchEvent.isActionDown()) {
              speed = 4;
          }
          if(pSceneTouchEvent.isActionUp()) {
              speed = 0.62f;
          }
          return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
      }
    };
    // The button is centred across the camera and sits flush with its bottom edge.
    fastForward.setPosition(camera.getWidth() / 2 - fastForward.getWidth() / 2, camera.getHeight() - fastForward.getHeight());
    fastForward.setColor(0.2f, 1f, 0.3f);
    Text ff = new Text(0, 0, scn.getPauseFont(), "SKIP AHEAD", storyOptions, engine.getVertexBufferObjectManager());
    // Once attached, the label's position is relative to the button, which centres it on the
    // button.
    ff.setPosition(fastForward.getWidth() / 2 - ff.getWidth() / 2, fastForward.getHeight() / 2 - ff.getHeight() / 2);
    ff.setColor(0, 0, 0);
    fastForward.attachChild(ff);

    
    // Story numbers outside 1 to 4 give empty strings here, so nothing visible scrolls.
    String textPart1 = getString(number, 1);
    String textPart2 = getString(number, 2);
    
    final Text storyText =  new Text(0, 0, scn.getPauseFont(), "" + textPart1, storyOptions, engine.getVertexBufferObjectManager());
    storyText.setPosition((camera.getWidth() / 2 - (storyText.getWidth() / 2)), 1280);
    storyText.setColor(0.2f, 1f, 0.3f);
    scene.attachChild(storyText);
    
    final Text storyText2 =  new Text(0, 0, scn.getPauseFont(), "" + textPart2, storyOptions, engine.getVertexBufferObjectManager());
    // storyText2 is a child of storyText, so these coordinates are relative to it. It is centred
    // under the first part with a 100-unit gap, and moves along with it. Only storyText has to be
    // scrolled.
    storyText2.setPosition(((storyText.getWidth()) / 2 - (storyText2.getWidth() / 2)), storyText.getHeight() + 100);
    storyText.attachChild(storyText2);
    storyText2.setColor(0.2f, 1f, 0.3f);
    
    IUpdateHandler scroller = new IUpdateHandler() {
    	// frame counter; scrolling starts after 60 updates
    	int frames = 0;
			@Override
			public void reset() {			
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Scrolling waits until more than 60 updates have passed, so the text stays still
				// for the first 61 frames.
				if(frames > 60) {
					storyText.setY(storyText.getY() - speed);
					// The loop ends once Y is at or below minus the combined height of both parts
					// plus the gap. For heights 400 and 300, that is Y <= -800.
					if(storyText.getY() <= ((storyText.getHeight() + storyText2.getHeight() + 100)*-1)) {
						// Unregistering first stops this handler from running again and repeating
						// the teardown and gameStartup.
						scene.unregisterUpdateHandler(this);
						// Detaching and disposing are deferred through runOnUpdateThread, so
						// nothing is changed in the scene while its update handlers are being run.
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								storyText2.detachSelf();
								storyText2.dispose();
								storyText.detachSelf();
								storyText.dispose();
								// The touch area is unregistered before the button is disposed, so
								// touches no longer reach a disposed sprite.
								scene.unregisterTouchArea(fastForward);
								fastForward.detachSelf();
								fastForward.dispose();
							}			
						});

						// Only story 1 passes true to gameStartup; every other story number passes
						// false.
						if(number == 1) {
							scn.gameStartup(true);
						}else{
							scn.gameStartup(false);
						}
					}			
				}
				frames++;
			}
    };
    scene.attachChild(fastForward);
    scene.registerTouchArea(fastForward);
    // A finger that slides off the button still lifts on it, which ends the fast scroll.
    scene.setTouchAreaBindingOnActionDownEnabled(true);
		scene.registerUpdateHandler(scroller);
  }
  
  /**
   * Returns part 1 or 2 of stories 1 to 4. Any other story or part value falls through the
   * switches and returns the empty string.
   */
  public String getString(int story, int part) {
  	String string = "";
  	switch(story) {
  	case 1:
  		switch(part) {
  		case 1:
  			string = "IN 2112 INTERSTELLAR SPACE TRAVEL BECAME A REALITY. JUMP DRIVES ALLOWED STARSHIPS TO TRAVEL LIGHTYEARS IN SECONDS.  THE SECRETS BEHIND THIS WERE SOON GUARDED AND COVETED.  THOSE WITH POWER WORRIED THAT THE TECHNOLOGY COULD BE VERY DANGEROUS IN THE WRONG HANDS.  THIS IDEA SPREAD TO OTHER AREAS.  TECHNOLOGIES OF ALL KINDS WERE SUPPRESSED AND CONTROLLED BY LARGE CORPORATE ENTITIES. EVENTUALLY THEY WERE SUPRESSING ALL KNOWLEDGE OF HISTORY, SCIENCE, AND PHILOSOPHY. A COALITION OF THESE ENTITIES FORMED IN TO WHAT WAS KNOWN AS THE UNITY DIRECTORATE.  THEY SAW THEMSELVES AS PEACEKEEPERS AND ARCHIVISTS OF KNOWLEDGE. THE REALITY WAS THAT THEY WERE A BRUTAL AND UNFORGIVING REGIME THAT BLANKETED AN EMPIRE OVER THE ENTIRE GALAXY. ";
  			break;
  		case 2:
  			string = "POCKETS OF REBELLION STARTED TO FORM.  SPACE PIRATES ROAMED WILD SEARCHING FOR STRAY SHIPS.  ENTIRE COLONIES BEGAN TO RISE AGAINST THE UNITY. A LONE CAPTAIN OF A UNITY DIRECTORATE DREADNOUGHT DECIDES TO BETRAY THE EMPIRE AND FORM A RESISTENCE.  IN SEARCH OF KNOWLEDGE, AND OF ALLIES, CAPTAIN AURELIUS SETS OUT TO DISRUPT AND DESTROY THE INTERSTELLAR EMPIRE.";
  			break;
  		}
  		break;
  	case 2:
  		switch(part) {
  		case 1:
  			string = "OUT OF THE RANKS OF A TERRIBLE ARMY, A HERO HAS EMERGED.  CAPTAIN AURELIUS HAS FORMED AN EMPIRE ANEW, SPREADING KNOWLEDGE AND INVENTION THROUGHOUT THE GALAXY.  THE UNITY DIRECTORATE BEGINS TO FEEL THE THREAT OF ANNIHILATION.  WITH THEIR POWER LOSING GRIP THEY'VE BEGUN DEPLOYING MORE POWERFUL SHIPS THAN EVER BEFORE SEEN.";
  			break;
  		case 2:
  			string = "THE PIRATES, LED BY ISAAH CUOMO HAVE BEGUN TO EMERGE AND BEGIN THEIR OWN DOMINATION OF THE GALAXY.  THEIR SUB LEADERS HAVE SQUANDERED STOLEN KNOWLEDGE FOR GENERATIONS.  AS FOR THE ENIGMA CULT, THEIR THEFT AND WORSHIP OF TECHNOLOGY HAS LEFT THEM QUIET AND IN HIDING.  THE GALAXY REMAINS FAR FROM PEACEFUL...";
  			break;
  		}
  		break;
  	case 3:
  		switch(part) {
  		case 1:
  			string = "ISAAH CUOMO, THEIF OF THIEVES, KING OF KINGS, IS DEAD.  ";
  			break;
  		case 2:
  			string = "DEFEATED BY CAPTAIN AURELIUS AND HIS OVERWHELMING FORCES, THE DAY OF PIRATES AND THIEVES WAS OVER. THE NEW GALAXY UNDER THE BANNER OF CAPTAIN AURELIUS HAS CREATED A MORE PEACEFUL HOME FOR HUMANITY.";
  			break;
  		}
  		break;
  	case 4:
  		switch(part) {
  		case 1: 
  			string = "AFTER DECADES OF BRUTALITY AND OPPRESSION THE UNITY DIRECTORATE HAS BEEN DISSOLVED.";
  			break;
  		case 2: 
  			string = "THE ENTIRE UNITY LEADERSHIP HAS BEEN DESTROYED.  FORCES LED BY CAPTAIN AURELIUS DEFEATED THE LAST UNITY STRONGHOLD AND SECURED ITS MOST VALUABLE PRIZE: THE COLLECTIVE HISTORY OF MANKIND. A NEW ERA HAS BEGUN IN THE GALAXY.";
  			break;
  		}
  		break;
  	}
  	return string;
  }
}

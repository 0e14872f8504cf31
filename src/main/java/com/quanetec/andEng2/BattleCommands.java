/*
 * Drives a timed quiz during combat: the constructor builds six hidden problem prompts, three
 * hidden answer buttons and a table of answer strings, all under the combat HUD.
 * initializeBattleProblems registers an update handler that counts update calls, shows a random
 * prompt, flashes it, and has pickAnswers and setAnswerButtons fill the buttons with one correct
 * and two wrong answers. A click goes to checkAnswer, which changes player armor through Combat
 * and sets a flag the handler reads on its next update to hide everything. If nothing is clicked
 * in time, the handler applies the same penalty as a wrong answer.
 */
package com.quanetec.andEng2;

import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class BattleCommands {

	/**
	 * Static, so every instance shares it and each constructor call replaces it.
	 */
	private static Engine engine;
	
	private Camera camera;

	private Scene scene;

	private Combat combat;

	Fonts loadFont;

	private Images loadImage;
	private SoundMixer soundMixer;

	IUpdateHandler battleProblemHandler;

	/**
	 * Button number (1-3) that holds the correct answer, set by setAnswerButtons and compared in
	 * checkAnswer.
	 */
	int correctpos = 0;
	/**
	 * Armor gained on a right answer and lost on a wrong answer or timeout; both stay 0 until
	 * initializeBattleProblems computes them.
	 */
	int varArmorPlus = 0;
	int varArmorMinus = 0;
	

	/**
	 * Boolean to check current active state of the battle problems.
	 */
	boolean battleProblemsStarted = false;
	
	/**
	 * Battle command entity so I don't have to mess with z-index.
	 */
	Entity battleCommButtons;

	/**
	 * The caption text for battle commands.
	 */
	Text captionText;

	/**
	 * All 6 visible command buttons.
	 */
	Sprite cB1, cB2, cB3, cB4, cB5, cB6;

	/**
	 * The 3 answer buttons for problems.
	 */
	ButtonSprite answerButton1, answerButton2, answerButton3;

	/**
	 * The answer text for buttons.
	 */
	Text answerCaption1, answerCaption2, answerCaption3;

	/**
	 * Answer text string array.
	 */
	String[] answers;

	/**
	 * Correct answer indices for command buttons 1-6.
	 */
	int[] correctAnswersCB1, correctAnswersCB2, correctAnswersCB3,
			correctAnswersCB4, correctAnswersCB5, correctAnswersCB6;

	/**
	 * Can hold the correct answer for the current selected random battle
	 * problem.
	 */
	int answer;

	/**
	 * Holds wrong answer 1 for any new battle problem.
	 */
	int wrong1;

	/**
	 * Holds wrong answer 2 for any new battle problem.
	 */
	int wrong2;

	/**
	 * Checks for being done answering here and in battleproblem update handler.
	 */
	boolean answered = false;

	
	
	public BattleCommands(Engine pEngine,Camera pCamera,Scene pScene,Combat pCombat, Images pImages, Fonts pFonts, SoundMixer pSoundMixer)
	{
		engine = pEngine;
		camera = pCamera; 
		scene = pScene;
		combat = pCombat;
		loadImage = pImages; 
		loadFont = pFonts; 
		soundMixer = pSoundMixer;
		
		// Main sprite to hold all battle command button visibility so I don't have to mess with z indexes
		battleCommButtons = new Entity(); 
		battleCommButtons.setPosition(0, 0);
		combat.phud.attachChild(battleCommButtons);
		

		// *********************************************************************************
		// INITIALIZE COMMAND BUTTONS
		// *********************************************************************************
		

		// --------------------------------------
		// SETUP ALL 6 BATTLE COMMAND BUTTONS
		// --------------------------------------

		// Text caption at the top of prompt screen for battle commands
		captionText = new Text(0, 0, loadFont.getMedBoldFont(),
				"SEAL SHIELD WEAKPOINT", 40, new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		// Set caption position above the command buttons
		captionText.setPosition(camera.getCenterX() - captionText.getWidth()
				/ 2, 550);
		// Alpha 0 leaves the caption fully transparent, and nothing in this class raises it.
		captionText.setColor(1, 1, 1, 0);
		combat.phud.attachChild(captionText);

		// Prompts form a two-column grid, left at centerX-230 and right at centerX+110, with rows
		// at y 650, 760 and 870; each label is centered inside its button using half-width and
		// half-height offsets.
		cB1 = new Sprite(camera.getCenterX() - 230, 650,
				loadImage.getInfoButtonTR(), engine.getVertexBufferObjectManager());
		cB1.setColor(1, 0, 0);
		battleCommButtons.attachChild(cB1);
		Text cB1Caption = new Text(0, 0, loadFont.getGameDataFont(),
				"ENGINE\nFAILURE", new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		cB1Caption.setPosition(cB1.getWidth() / 2 - cB1Caption.getWidth() / 2,
				cB1.getHeight() / 2 - cB1Caption.getHeight() / 2);
		cB1Caption.setColor(0, 0, 0);
		cB1.attachChild(cB1Caption);
		// Every prompt starts hidden; the update handler shows one at a time.
		cB1.setVisible(false);

		cB2 = new Sprite(camera.getCenterX() + 110, 650,
				loadImage.getInfoButtonTR(), engine.getVertexBufferObjectManager());
		cB2.setColor(1, 0, 0);
		battleCommButtons.attachChild(cB2);
		Text cB2Caption = new Text(0, 0, loadFont.getGameDataFont(),
				"HULL\nBREECH", new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		cB2Caption.setPosition(cB2.getWidth() / 2 - cB2Caption.getWidth() / 2,
				cB2.getHeight() / 2 - cB2Caption.getHeight() / 2);
		cB2Caption.setColor(0, 0, 0);
		cB2.attachChild(cB2Caption);
		cB2.setVisible(false);

		cB3 = new Sprite(camera.getCenterX() - 230, 760,
				loadImage.getInfoButtonTR(), engine.getVertexBufferObjectManager());
		cB3.setColor(1, 0, 0);
		battleCommButtons.attachChild(cB3);
		Text cB3Caption = new Text(0, 0, loadFont.getGameDataFont(),
				"FIRE\nON\nBRIDGE", new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		cB3Caption.setPosition(cB3.getWidth() / 2 - cB3Caption.getWidth() / 2,
				cB3.getHeight() / 2 - cB3Caption.getHeight() / 2);
		cB3Caption.setColor(0, 0, 0);
		cB3.attachChild(cB3Caption);
		cB3.setVisible(false);

		cB4 = new Sprite(camera.getCenterX() + 110, 760,
				loadImage.getInfoButtonTR(), engine.getVertexBufferObjectManager());
		cB4.setColor(1, 0, 0);
		battleCommButtons.attachChild(cB4);
		Text cB4Caption = new Text(0, 0, loadFont.getGameDataFont(),
				"CIRCUIT\nOVERLOAD", new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		cB4Caption.setPosition(cB4.getWidth() / 2 - cB4Caption.getWidth() / 2,
				cB4.getHeight() / 2 - cB4Caption.getHeight() / 2);
		cB4Caption.setColor(0, 0, 0);
		cB4.attachChild(cB4Caption);
		cB4.setVisible(false);

		cB5 = new Sprite(camera.getCenterX() - 230, 870,
				loadImage.getInfoButtonTR(), engine.getVertexBufferObjectManager());
		cB5.setColor(1, 0, 0);
		battleCommButtons.attachChild(cB5);
		Text cB5Caption = new Text(0, 0, loadFont.getGameDataFont(),
				"WARP\nDRIVE\nDAMAGED",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		cB5Caption.setPosition(cB5.getWidth() / 2 - cB5Caption.getWidth() / 2,
				cB5.getHeight() / 2 - cB5Caption.getHeight() / 2);
		cB5Caption.setColor(0, 0, 0);
		cB5.attachChild(cB5Caption);
		cB5.setVisible(false);

		cB6 = new Sprite(camera.getCenterX() + 110, 870,
				loadImage.getInfoButtonTR(), engine.getVertexBufferObjectManager());
		cB6.setColor(1, 0, 0);
		battleCommButtons.attachChild(cB6);
		Text cB6Caption = new Text(0, 0, loadFont.getGameDataFont(),
				"LIFE\nSUPPORT\nFAILING",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		cB6Caption.setPosition(cB6.getWidth() / 2 - cB6Caption.getWidth() / 2,
				cB6.getHeight() / 2 - cB6Caption.getHeight() / 2);
		cB6Caption.setColor(0, 0, 0);
		cB6.attachChild(cB6Caption);
		cB6.setVisible(false);

		// --------------------------------------
		// SETUP 3 ANSWER BUTTONS + CAPTIONS
		// --------------------------------------
		answerButton1 = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(),
				engine.getVertexBufferObjectManager());
		// The three answer buttons share y 475: the left one sits 25 from the edge, the middle one
		// is centered on the camera width, and the right one sits 25 from the right edge.
		answerButton1.setPosition(25, 475);
		answerButton1.setVisible(false);
		// Clicks only arrive while setAnswerButtons has registered the button as a touch area.
		answerButton1.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				checkAnswer(1);
			}
		});
		battleCommButtons.attachChild(answerButton1);

		answerButton2 = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(),
				engine.getVertexBufferObjectManager());
		answerButton2.setPosition(camera.getWidth() / 2
				- answerButton2.getWidth() / 2, 475);
		answerButton2.setVisible(false);
		answerButton2.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				checkAnswer(2);
			}
		});
		battleCommButtons.attachChild(answerButton2);

		answerButton3 = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(),
				engine.getVertexBufferObjectManager());
		answerButton3.setPosition(
				camera.getWidth() - answerButton3.getWidth() - 25, 475);
		answerButton3.setVisible(false);
		answerButton3.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				checkAnswer(3);
			}
		});
		battleCommButtons.attachChild(answerButton3);

		// Starts empty with room for 60 characters; setAnswerButtons fills it from answers.
		answerCaption1 = new Text(0, 0, loadFont.getGameDataFont(), "",
				60, new TextOptions(HorizontalAlign.LEFT),
				engine.getVertexBufferObjectManager());
		answerCaption1.setPosition(12, 8);
		answerCaption1.setColor(0, 0, 0);
		answerButton1.attachChild(answerCaption1);

		answerCaption2 = new Text(0, 0, loadFont.getGameDataFont(), "",
				60, new TextOptions(HorizontalAlign.LEFT),
				engine.getVertexBufferObjectManager());
		answerCaption2.setPosition(12, 8);
		answerCaption2.setColor(0, 0, 0);
		answerButton2.attachChild(answerCaption2);

		answerCaption3 = new Text(0, 0, loadFont.getGameDataFont(), "",
				60, new TextOptions(HorizontalAlign.LEFT),
				engine.getVertexBufferObjectManager());
		answerCaption3.setPosition(12, 8);
		answerCaption3.setColor(0, 0, 0);
		answerButton3.attachChild(answerCaption3);

		// --------------------------------------
		// RANDOM ANSWERS FOR BATTLE PROBLEMS 1-6
		// --------------------------------------
		answers = new String[35];
		// Indices 0-11 are the correct answers, two per problem in order; 12-34 are joke answers,
		// used only as the second wrong choice.
		answers[0] = "SEND MECHANIC";
		answers[1] = "RESTART ENGINE";
		answers[2] = "SEND INTEGRITY\nCREW";
		answers[3] = "ORDER REPAIR\nDRONE";
		answers[4] = "START\nSPRINKLERS";
		answers[5] = "USE\nEXTINGUISHER";
		answers[6] = "REROUTE POWER";
		answers[7] = "SWITCH BREAKERS";
		answers[8] = "SEND PHYSICISTS";
		answers[9] = "DEACTIVATE\nHYPERDRIVE";
		answers[10] = "RESTART\nENVIRONMENTALS";
		answers[11] = "SEAL BULKHEAD\nDOORS";
		answers[12] = "CALL IN\nA FAVOR";
		answers[13] = "STAY CLASSY";
		answers[14] = "SCRATCH HEAD";
		answers[15] = "PHONE A FRIEND";
		answers[16] = "ROLL THE DICE";
		answers[17] = "PHILOSOPHIZE";
		answers[18] = "USE RESTROOM";
		answers[19] = "RETIE SHOES";
		answers[20] = "UNPLUG TOASTER";
		answers[21] = "QUESTION\nREALITY";
		answers[22] = "READ\nINSTRUCTIONS";
		answers[23] = "BUY OXEN";
		answers[24] = "CHARTER A\nBUS";
		answers[25] = "SUMMON CARL\nSAGAN";
		answers[26] = "UNLEASH THE\nHOUNDS";
		answers[27] = "DEFER TO\nJAMES HALLIDAY";
		answers[28] = "BRUSH YOUR\nTEETH";
		answers[29] = "CLAIM\nINSANITY";
		answers[30] = "CLIP\nTOENAILS";
		answers[31] = "CHECK INBOX";
		answers[32] = "POST STATUS\nUPDATE";
		answers[33] = "PREPARE TO\nFAST FORWARD";
		answers[34] = "COMB THE\nDESERT";

		// Battle Problems 1-6 correct answers stored in arrays
		correctAnswersCB1 = new int[2];
		// Problem n accepts indices 2n-2 and 2n-1, so problem 3 accepts 4 and 5; pickAnswers
		// relies on every pair lying within 0-11.
		correctAnswersCB1[0] = 0;
		correctAnswersCB1[1] = 1;

		correctAnswersCB2 = new int[2];
		correctAnswersCB2[0] = 2;
		correctAnswersCB2[1] = 3;

		correctAnswersCB3 = new int[2];
		correctAnswersCB3[0] = 4;
		correctAnswersCB3[1] = 5;

		correctAnswersCB4 = new int[2];
		correctAnswersCB4[0] = 6;
		correctAnswersCB4[1] = 7;

		correctAnswersCB5 = new int[2];
		correctAnswersCB5[0] = 8;
		correctAnswersCB5[1] = 9;

		correctAnswersCB6 = new int[2];
		correctAnswersCB6[0] = 10;
		correctAnswersCB6[1] = 11;

		
		
	}

	/**
	 * True once initializeBattleProblems has run; nothing here sets it back to false.
	 */
	public boolean isBattleProblemsStarted() {
		return battleProblemsStarted;
	}
	
	public Entity getBattleCommButtons() {
		return battleCommButtons;
	}
	
	/**
	 * Requires initializeBattleProblems to have run, or battleProblemHandler is null. reset()
	 * restores prompt color, visibility and the answer touch areas and ends the flashing; the
	 * handler's timer keeps its value.
	 */
	public void stopBattleProblems() {
		scene.unregisterUpdateHandler(battleProblemHandler);
		battleProblemHandler.reset();
	}
	
	/**
	 * Re-registers the handler after stopBattleProblems; reset keeps the timer, so the next prompt
	 * appears when the timer counts up to 1100.
	 */
	public void startBattleProblems() {
		scene.registerUpdateHandler(battleProblemHandler);
	}

	/**
	 * Update handler for repetitive battle problems.
	 */
	public void initializeBattleProblems() {
		
		this.battleProblemsStarted = true;

		// Set amount to modify player's armor after battle problem answer
		varArmorMinus = (int)(combat.playerArmorTotal / 10.0f);
		// Together with the line above, both amounts are computed once from the armor total at
		// this moment and truncated; a total of 120 gives a loss of 12 and a gain of 10.
		varArmorPlus = (int)(combat.playerArmorTotal / 12.0f);

		

		// All counters below advance once per update call, not per second, so the pace follows the
		// frame rate.
		battleProblemHandler = new IUpdateHandler() {
			Sprite currentButton;
			// Starting at 500 makes the first prompt appear after 600 updates instead of the 1100
			// used between later prompts.
			int timer = 500;
			boolean startFlash = false;
			boolean fade = true;
			int fadeCount = 0;
			int flashTimer = 0;

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// timer keeps counting while a prompt flashes, so prompts start 1100 updates
				// apart; a flash ends within 800 updates, before the next start is due.
				if (timer == 1100 && startFlash == false) {
					// COMMAND PROMPT AND TIMER START

					// Randomly determine which prompt will activate.
					int rand = (int) ((Math.random() * 6) + 1);
					// Math.random() is below 1, so rand is 1 to 6 and every case assigns
					// currentButton.
					switch (rand) {
					case 1:
						currentButton = cB1;
						pickAnswers(1);
						break;
					case 2:
						currentButton = cB2;
						pickAnswers(2);
						break;
					case 3:
						currentButton = cB3;
						pickAnswers(3);
						break;
					case 4:
						currentButton = cB4;
						pickAnswers(4);
						break;
					case 5:
						currentButton = cB5;
						pickAnswers(5);
						break;
					case 6:
						currentButton = cB6;
						pickAnswers(6);
						break;
					}

					currentButton.setVisible(true);
					// pickAnswers must run first, because setAnswerButtons reads answer, wrong1
					// and wrong2.
					setAnswerButtons();
					startFlash = true;
					timer = 0;

				} else
					timer++;

				if (startFlash == true) {
					// COMMAND PROMPT IS FLASHING

					flashTimer++;

					// Toggle fade direction every 100 updates
					if (fadeCount == 100) {
						// Red drops by 0.008 per update for 100 updates, from 1 to about 0.2, then
						// rises for 100 updates back to about 1; the setRed(1) on the next toggle
						// removes float drift.
						if (fade == true) {
							fade = false;
						} else {
							fade = true;
							currentButton.setRed(1);
						}
						fadeCount = 0;
					}

					if (fade == true)
						currentButton.setRed(currentButton.getRed() - 0.008f);
					else
						currentButton.setRed(currentButton.getRed() + 0.008f);

					fadeCount++;

					// Checked before the timeout, so an answer resets flashTimer to 0 and the
					// timeout below cannot also fire in the same update.
					if (answered == true) {
						startFlash = false;
						fadeCount = 0;
						fade = true;
						flashTimer = 0;
						currentButton.setVisible(false);
						currentButton.setRed(1);
						unsetAnswerButtons();
						answered = false;
					}

					// flashTimer counts from the update that showed the prompt, so an unanswered
					// prompt lasts 800 updates and then costs the same armor as a wrong answer.
					if (flashTimer == 800) {
						startFlash = false;
						fadeCount = 0;
						fade = true;
						flashTimer = 0;
						currentButton.setVisible(false);
						currentButton.setRed(1);
						unsetAnswerButtons();
						answered = false;

						combat.makeToastMessage("-" + varArmorMinus + " Armor", scene, 1);
						combat.resetPlayerArmor(varArmorMinus, true);

						soundMixer.error.play();

					}
				}
			}

			@Override
			public void reset() {
				// The flashing prompt ends with the visual and touch state, so a restart does not
				// time out a hidden prompt; timer and currentButton are left as they are.
				startFlash = false;
				fadeCount = 0;
				fade = true;
				flashTimer = 0;
				cB1.setColor(1, 0, 0);
				cB1.setVisible(false);
				cB2.setColor(1, 0, 0);
				cB2.setVisible(false);
				cB3.setColor(1, 0, 0);
				cB3.setVisible(false);
				cB4.setColor(1, 0, 0);
				cB4.setVisible(false);
				cB5.setColor(1, 0, 0);
				cB5.setVisible(false);
				cB6.setColor(1, 0, 0);
				cB6.setVisible(false);
				unsetAnswerButtons();
				answered = false;
			}

		};

		scene.registerUpdateHandler(battleProblemHandler);
	}

	/**
	 * problem must be 1-6; any other value leaves correct null, and the loop below throws
	 * NullPointerException.
	 */
	public void pickAnswers(int problem) {
		int[] correct = null;
		switch (problem) {
		case 1:
			// Math.random() * 2 truncates to 0 or 1, so each accepted answer is picked with equal
			// chance.
			answer = correctAnswersCB1[(int) ((Math.random() * 2) + 0)];
			correct = correctAnswersCB1;
			break;
		case 2:
			answer = correctAnswersCB2[(int) ((Math.random() * 2) + 0)];
			correct = correctAnswersCB2;
			break;
		case 3:
			answer = correctAnswersCB3[(int) ((Math.random() * 2) + 0)];
			correct = correctAnswersCB3;
			break;
		case 4:
			answer = correctAnswersCB4[(int) ((Math.random() * 2) + 0)];
			correct = correctAnswersCB4;
			break;
		case 5:
			answer = correctAnswersCB5[(int) ((Math.random() * 2) + 0)];
			correct = correctAnswersCB5;
			break;
		case 6:
			answer = correctAnswersCB6[(int) ((Math.random() * 2) + 0)];
			correct = correctAnswersCB6;
			break;
		}

		// Wrong answer 1 comes from another problem's correct answers (0-11)
		int x = (int) ((Math.random() * 35) + 0);
		boolean found = false;
		while (!found) {
			if (x != correct[0] && x != correct[1] && x <= 11) {
				found = true;
				wrong1 = x;
				continue;
			}
			x = (int) ((Math.random() * 35) + 0);
		}

		// Wrong answer 2 is one of the joke answers (12-34)
		wrong2 = (int) ((Math.random() * 23) + 12);

	}

	/**
	 * Expects pickAnswers to have set answer, wrong1 and wrong2 first.
	 */
	public void setAnswerButtons() {

		answerButton1.setVisible(true);
		// Registering the touch area lets the scene deliver clicks; unsetAnswerButtons removes it
		// again.
		scene.registerTouchArea(answerButton1);
		answerButton2.setVisible(true);
		scene.registerTouchArea(answerButton2);
		answerButton3.setVisible(true);
		scene.registerTouchArea(answerButton3);

		// Randomly determine which answer button get which answer, making sure
		// that wrongs can't be on same pos as right
		int rand2 = (int) ((Math.random() * 6) + 0);

		// Writes the chosen correct index to the Android log for each prompt.
		Log.i("ANSWER:", "" + answer);

		// The six cases are the six orderings of the three answers across the buttons, two for
		// each correct position, so each button holds the correct answer with chance 1/3.
		switch (rand2) {
		case 0:
			answerCaption1.setText(answers[answer]);
			answerCaption2.setText(answers[wrong1]);
			answerCaption3.setText(answers[wrong2]);
			correctpos = 1;
			break;
		case 1:
			answerCaption2.setText(answers[answer]);
			answerCaption1.setText(answers[wrong1]);
			answerCaption3.setText(answers[wrong2]);
			correctpos = 2;
			break;
		case 2:
			answerCaption2.setText(answers[answer]);
			answerCaption3.setText(answers[wrong1]);
			answerCaption1.setText(answers[wrong2]);
			correctpos = 2;
			break;
		case 3:
			answerCaption3.setText(answers[answer]);
			answerCaption2.setText(answers[wrong1]);
			answerCaption1.setText(answers[wrong2]);
			correctpos = 3;
			break;
		case 4:
			answerCaption3.setText(answers[answer]);
			answerCaption1.setText(answers[wrong1]);
			answerCaption2.setText(answers[wrong2]);
			correctpos = 3;
			break;
		case 5:
			answerCaption1.setText(answers[answer]);
			answerCaption3.setText(answers[wrong1]);
			answerCaption2.setText(answers[wrong2]);
			correctpos = 1;
			break;
		}
	}

	/**
	 * Hides and unregisters all three buttons so a hidden button cannot take a click.
	 */
	public void unsetAnswerButtons() {
		answerButton1.setVisible(false);
		scene.unregisterTouchArea(answerButton1);
		answerButton2.setVisible(false);
		scene.unregisterTouchArea(answerButton2);
		answerButton3.setVisible(false);
		scene.unregisterTouchArea(answerButton3);
	}

	public void checkAnswer(int pos) {
		// The handler reads this flag on its next update to hide the prompt and buttons, then
		// clears it.
		answered = true;

		// pos is the button number 1-3 from the click listener; after case 2 of setAnswerButtons,
		// correctpos is 2, so only the middle button earns varArmorPlus.
		if (correctpos == pos) {
			combat.makeToastMessage("+" + varArmorPlus + " Armor", scene, 1);
			combat.resetPlayerArmor(varArmorPlus, false);
			soundMixer.answerCorrect.play();
		} else {
			combat.makeToastMessage("-" + varArmorMinus + " Armor", scene, 1);
			combat.resetPlayerArmor(varArmorMinus, true);
			soundMixer.error.play();
		}
	}

	/**
	 * PURPOSE - Modifies text string to make sure all characters fit cleanly
	 * within icon boundaries.
	 * 
	 * @param messagetext
	 *            - the string of text to be sized down
	 * @return the edited text string
	 */
	public String cropText(String messagetext) {

		String delims = "[ ]+";
		// Runs of spaces count as one separator.
		String[] tokens = messagetext.split(delims);

		String finalMessage = "";
		int lineLength = 15;

		for (int i = 0; i < tokens.length; i++) {
			// Each token is added with a leading space, so the result always starts with a space.
			finalMessage = finalMessage + " " + tokens[i];

			// The length also counts inserted newlines, and the limit grows by 15 per break; for
			// "SEND INTEGRITY CREW", " SEND INTEGRITY" (15) gets no break, then " SEND INTEGRITY
			// CREW" (20) gets a newline after CREW and the limit becomes 30.
			if (finalMessage.length() > lineLength) {
				finalMessage = finalMessage + "\n";
				lineLength += 15;
			}
		}

		return finalMessage;
	}


	/**
	 * Runs the same steps as stopBattleProblems and has the same requirement that
	 * initializeBattleProblems has run.
	 */
	public void stopBattleCommands() {
		scene.unregisterUpdateHandler(battleProblemHandler);
		battleProblemHandler.reset();
	}
	
}

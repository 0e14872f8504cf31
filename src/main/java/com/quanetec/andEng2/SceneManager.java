package com.quanetec.andEng2;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.games.Games;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class SceneManager {

	public enum AllScenes {
		SPLASH, MENU, GAME, PAUSE, MAP, ARMORY, EMPIRE, OPTIONS, PROFILES, CREDITS, WARP, PURCHASE, HELP
	}

	private BaseGameActivity activity;
	private Engine engine;
	private Camera camera;
	GameHelper gameHelper;
	MyDatabase db;

	// ALL SCENE DECLARATIONS
	private Scene splashScene;
	public Scene menuScene;
	public Scene gameScene;
	public Scene pauseScene;
	public Scene mapScene;
	public Scene armoryScene;
	public Scene empireScene;
	Scene optionsScene;
	Scene profilesScene;
	Scene creditsScene;
	Scene warpScene;
	Scene purchaseScene;
	Scene prevScene;
	Scene helpScene;
	private AllScenes currentScene;

	// AUDIO/MUSIC SOUNDS
	Sound shockSound;
	Sound explosion;
	Sound moveship;
	Sound beep;
	Sound blip;
	Sound woosh;
	SoundMixer soundMixer;
	float effectsVolume = 0.0f;
	float buttonsVolume = 0.0f;
	float musicVolume = 0.0f;
	boolean musicStarted = false;
	// The songs that checkSoundsToStop paused, for checkSoundsToStart to resume.
	ArrayList<Music> pausedSongs = new ArrayList<Music>();

	// CURRENT MENU HUD
	private HUD travelHUD;
	private HUD playerHUD;
	HUD prevHUD;
	HUD noHUD = new HUD();

	// MESSAGE DIALOGS
	HUD enemyInbound;

	// CURRENT GAME DATA
	private float playerArmor;
	private float playerShield;
	private float playerEnergy;
	int messageAmtSize;
	float playerArmorTotal;
	float playerShieldTotal;
	float playerEnergyTotal;
	int playerLevel;
	int gameMode;
	int currentShip;
	int location = 0;
	Quest quests;
	boolean isLoaded;

	// ARRAYS
	Sprite[] shipInfoImage;
	Sprite[] oCompSprite;
	Text[] planetTitle;
	Text[] planetDescription;
	private Text[] planetDistance;
	Text[] drainE;
	Text[] availableE;
	Text[] shieldsE;
	Text[] armedE;
	Text[] armorE;
	Text[] equip_shieldsE;
	Text[] equip_armorE;
	Text[] equip_availableE;
	Sprite[] equipInfoImage;
	Sprite[] armorInfoA;
	Sprite[] armorInfoD;
	Sprite[] armorInfoAA;
	Sprite[] shieldInfoA;
	Sprite[] shieldInfoD;
	Sprite[] shieldInfoAA;
	Sprite[] equipItemSprite;
	Sprite[] pinEmpire;
	Sprite[] cargoImage;
	Sprite[] compInfoImage;
	Text[] cargoItemsText;
	Text[] compInfoTitle;
	Text[] compInfodesc;
	Text[] compOwnedCount;
	Text[] equipInfoTitle;
	Text[] equipInfodesc;
	Text[] equipOwnedCount;
	Text[] shipButtonNumOwned;
	float[] compXpos;
	float[] compYpos;

	Text[] quest1Desc;
	Text[] quest2Desc;
	Text[] quest3Desc;
	Text[] quest4Desc;
	Text[] quest5Desc;
	Text[] quest6Desc;
	Text[] quest7Desc;
	Text[] quest8Desc;
	Text[] quest9Desc;
	Text[] quest10Desc;
	Text[] quest11Desc;
	Text[] quest12Desc;
	
	//QUEST TITLES
	private Text quest1Title;
	private Text quest2Title;
	private Text quest3Title;
	private Text quest4Title;
	private Text quest5Title;
	private Text quest6Title;
	private Text quest7Title;
	private Text quest8Title;
	private Text quest9Title;
	private Text quest10Title;
	private Text quest11Title;
	private Text quest12Title;
	Text currentQuestTitle;
	
	//QUEST DISTANCE
	private Text questDistance;
	int questDest = 999;
	
	//QUEST CURSORS
	private ButtonSprite quest1Pin[];
	private ButtonSprite quest2Pin[];
	private ButtonSprite quest3Pin[];
	private ButtonSprite quest4Pin[];
	private ButtonSprite quest5Pin[];
	private ButtonSprite quest6Pin[];
	private ButtonSprite quest7Pin[];
	private ButtonSprite quest8Pin[];
	private ButtonSprite quest9Pin[];
	private ButtonSprite quest10Pin[];
	private ButtonSprite quest11Pin[];
	private ButtonSprite quest12Pin[];
	
	//QUEST LINES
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

	// LAYER ENTITES
	Entity backgroundLayer;
	Entity infoLayer;
	Entity equipmentItems;
	Entity cargoMENU = new Entity();
	Entity toastHolder = new Entity();
	Entity unityTAB;
	Entity enigmaTAB;
	Entity sabreTAB;
	Entity dreadnoughtsTAB;
	Entity playerStatsEntity = new Entity();
	Entity missionEntity = new Entity();
	Entity honorsEntity = new Entity();
	Entity empireBlob = new Entity();
	Entity quest = new Entity();

	// COMPLEX ENTITIES
	Entity equipmentTAB;
	Entity componentsTAB;
	Entity attallComp;
	Entity compInfo[];
	Entity equipInfo[];
	Entity shipEntity[];
	Entity noMenu;
	Entity map = new Entity();
	Entity attComp;
	Entity defComp;
	Entity enemyWarpButtons = new Entity();
	private Entity travelMenu;
	private Entity travelPlanetInfo;

	// SPRITE POOLS
	SpritePool[] componentPool;
	SpritePool[] equipmentSpritePool;

	// SPRITES
	private Sprite components[];
	private Sprite battleship;
	private Sprite compShip;
	Sprite currentP;
	Sprite destImage;
	Sprite bg;
	Sprite planetBG;

	// COURSE LINES
	Line coursePlot;
	Line coursePlot2;

	// BUTTONS
	private ButtonSprite attackButtons[];
	private float attackButtonsYpos;
	ButtonSprite attackEnemy;
	ButtonSprite escapebattle;
	ButtonSprite ignoreEnemy;
	ButtonSprite hideEnemy;
	ButtonSprite starterPack;
	ButtonSprite cargoItems[];
	ButtonSprite shipButton[];
	ButtonSprite pin[];
	ButtonSprite compBack[];
	ButtonSprite equipBack[];
	ButtonSprite compLoadImage;
	ButtonSprite compUnloadImage;
	ButtonSprite forceSurrender;
	ButtonSprite keepTraveling;
	ButtonSprite setCourse;
	ButtonSprite buyGame;

	// SCENE BACKGROUNDS
	BitmapTextureAtlas componentTA;
	private BitmapTextureAtlas splashTA;
	private BitmapTextureAtlas menubgTA;
	private ITextureRegion menubgTR;
	private ITextureRegion splashTR;

	// SCENE BUTTONS
	private ITextureRegion menuStartTR;
	ITextureRegion menuUpgradeTR;
	private ITextureRegion menuOptionsTR;
	private ITextureRegion menuCreditsTR;
	private ITextureRegion googlePlusTR;
	private ITextureRegion facebookTR;

	// SCROLLERS
	BackgroundScroller scroll;
	BackgroundScroller scroll2;
	BackgroundScroller scroll3;
	BackgroundScroller planetScroll;

	// RADAR
	float fX = 0;
	float fY = 0;
	float sX = 0;
	float sY = 0;
	int dest_id = 999;
	int currentDest = 99;
	private int inc;
	private Text distance;
	Float greenBG = 0.0f;
	Float blueBG = 0.0f;
	Float redBG = 0.0f;

	// CURSORS
	Cursor O, boostPC, playerDataCursor, mapCursor, pC, dO, cAO, cAAO, cCursor, cbPos, cursorBPos, cursorCurShip, attackCursor, attackAllCursor, defenseCursor, compCursor,
			equipCursor;

	// COMBAT
	int[] compAttackType;
	Combat pCombat;
	int compSlotsUsed = 0;
	boolean cargoItemsLoaded = false;
	int attackType;
	private boolean travelInterrupt = false;
	int fighterpick = 0;
	int realCargoSize = 0;
	int currentBattle = 0;
	int currentArmoryTab = 0;
	private int pickedCompDB;
	int pickedEquipD;
	int pickedShipD;
	int pickedComp = 999;
	int pickedEquip = 999;
	int pickedShip = 999;

	// BOOELANS AND DOUBLE BOOLEANS
	boolean gameLoaded = false;
	boolean travelRadioOn = false;
	boolean currentlyTraveling = false;
	private boolean attackStarted = false;
	boolean noAttacking = false;
	boolean cargoset = false;
	boolean courseIsSet = false;
	boolean interruptTravel = false;
	boolean getReward = true;

	// TEXTS AND TITLES
	Text playerArmorText;
	Text playerShieldText;
	Text playerEnergyText;
	Text attackBonusStat;
	Text rechargeBonusStat;
	Text energyStat;
	Text energyBonusStat;
	Text shieldStat;
	Text shieldBonusStat;
	Text title;
	Text armorStat;
	Text armorBonusStat;
	Text cloaksLabel;
	Text defenseBonusStat;
	Text currentFunds;
	Text playerName;
	Text currentLevel;
	private Text currentDesc;
	Text scanText;
	Text keepTravelingLabel;
	Text forceSurrenderText;
	Text nextLevel;
	Text gamePaused;
	Text warpTitle;

	// FONTS
	Font toastFont;
	Font medFont;
	private Font dialogFont;
	private Font pauseFont;
	private static Font gameDataFont;
	private Font mapSceneFont;

	// MENUS
	public IUpdateHandler travelHandler;
	IUpdateHandler timer;
	IUpdateHandler messageHandler;
	IUpdateHandler enemyContactRadarHandler;
	ButtonSprite.OnClickListener[] defenseListener;
	ButtonSprite.OnClickListener[] attackListeners;
	ButtonSprite.OnClickListener[] attackAllListener;
	// Loader Bar
	Images loadImage;

	// PRICES AND PURCHASES
	String gamePrice = "";
	String starterPackPrice = "000";
	String credit25Price = "000";
	String credit50Price = "000";
	String credit500Price = "000";
	String ultimatePrice = "000";
	String enigmaPrice = "000";
	String marauderPrice = "000";
	String unityPrice = "000";
	String sabrePrice = "000";
	boolean gameOwned = false;

	// CONSTANTS
	boolean isFREEVERSION = true;

	// LISTING ADDRESS USED FOR RATING THE APP
	String listingWebAddress = "http://www.gamestudio.example/incognito";

	public SceneManager(BaseGameActivity act, Engine eng, Camera cam, GameHelper gh) {
		activity = act;
		engine = eng;
		camera = cam;
		gameHelper = gh;
	}

	/* ALL RESOURCES NEEDED FOR INITIAL LOAD */
	public void loadSplashResources() {
		// The base path is static and global to the region factory; every asset name below
		// resolves under gfx/ until something else changes it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The splash image is placed at 0,0 and must fit inside this 512x512 atlas.
		splashTA = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		splashTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTA, activity, "quanetec.png", 0, 0);
		splashTA.load();
		// The database is opened here, so db stays null until this method has run and
		// getCurrentShip fails before then.
		db = new MyDatabase(activity);
		// gameOwned must be set before this call, because this is the only place that writes the
		// purchase flag.
		if (gameOwned) {
			db.updateRow("UPDATE profile_data SET purchased = 0820 WHERE _id=0");
		}
		// Splash, menu, sound and font loading all run from this one call, in this order.
		loadMenuResources();
		
	}

	// DONE WITH SPLASH... NOW MENU
	public void loadMenuResources() {

		/* LOAD MENU TEXTURES */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The menu background sits at 0,0 and must fit inside 1024x1024.
		menubgTA = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menubgTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menubgTA, activity, "stars_menu.jpg", 0, 0);
		menubgTA.load();

		// Regions added to a buildable atlas have no position until build() packs them.
		BuildableBitmapTextureAtlas menuButtonsTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menuStartTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTA, activity, "menu_start.png");
		menuUpgradeTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTA, activity, "menu_upgrade.png");
		menuOptionsTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTA, activity, "menu_options.png");
		menuCreditsTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTA, activity, "menu_credits.png");
		googlePlusTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTA, activity, "googlePlus.png");
		facebookTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTA, activity, "facebook.png");
		try {
			// Border spacing, source spacing and padding are each 1 pixel, which keeps bilinear
			// filtering from sampling neighbouring images.
			menuButtonsTA.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			// Load only after a successful build; if build throws, the atlas is never loaded and
			// the exception is only printed.
			menuButtonsTA.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}

		// LOAD THE SOUND VOLUME INFORMATION FOR THE GAME.
		soundMixer = new SoundMixer(activity, engine, camera, db);
		soundMixer.loadGameSounds();
		soundMixer.loadVolumeData();

		loadGameFonts();
	}

	public int getCurrentShip() {
		// Expects profile_data to hold at least one row; column 2 of the first row is read as the
		// current ship and cached in currentShip.
		Cursor ship = db.dbRawQuery("SELECT * FROM profile_data");
		ship.moveToFirst();
		currentShip = ship.getInt(2);
		ship.close();
		return currentShip;
	}

	// LOAD ALL STYLES OF FONTS NEEDED
	public void loadGameFonts() {
		// Each font gets its own 512x512 atlas, so glyphs of one size never compete for space with
		// another.
		final ITexture fontTexture = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		final ITexture fontTexture2 = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		final ITexture largeFont = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		final ITexture medium = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		final ITexture toastTex = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		final ITexture fontTex4 = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512, TextureOptions.BILINEAR);

		// gameDataFont is static: the last instance to run this method sets it for all callers.
		gameDataFont = new Font(engine.getFontManager(), fontTexture, Typeface.SANS_SERIF, 20, true, Color.WHITE);
		// A font must be loaded before any Text built from it is drawn.
		gameDataFont.load();

		mapSceneFont = new Font(engine.getFontManager(), fontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.WHITE);
		mapSceneFont.load();

		pauseFont = new Font(engine.getFontManager(), largeFont, Typeface.SANS_SERIF, 48, true, Color.WHITE);
		pauseFont.load();

		medFont = new Font(engine.getFontManager(), medium, Typeface.SANS_SERIF, 24, true, Color.WHITE);
		medFont.load();

		toastFont = new Font(engine.getFontManager(), toastTex, Typeface.SANS_SERIF, 28, true, Color.WHITE);
		toastFont.load();

		dialogFont = new Font(engine.getFontManager(), fontTex4, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 26, true, Color.WHITE);
		dialogFont.load();
	}

	public Font getPauseFont() {
		return pauseFont;
	}

	/**
	 * Returns null until loadGameFonts has run at least once.
	 */
	public static Font getGameDataFont() {
		return gameDataFont;
	}

	// SPLASH SCENE WITH THE LOGO CENTERED SLIGHTLY ABOVE THE MIDDLE
	public Scene createSplashScene() {
		splashScene = new Scene();
		splashScene.setBackground(new Background(0, 0, 0));

		final Sprite icon = new Sprite(0, 0, splashTR, engine.getVertexBufferObjectManager());
		// Centres the logo, then lifts it 50 px; with a 800x480 camera and a 256x128 icon, x =
		// (800-256)/2 = 272 and y = (480-128)/2-50 = 126.
		icon.setPosition((camera.getWidth() - icon.getWidth()) / 2, (camera.getHeight() - icon.getHeight()) / 2 - 50);
		splashScene.attachChild(icon);

		return splashScene;
	}
	
	/**
	 * Builds the main menu. Every call reads profile_data, helpMessages and stats, bumps the
	 * menu-open counter and restarts the menu song. It also creates loadImage, which the rating
	 * box below and createGameScene both rely on.
	 */
	public Scene createMenuScene() {
		menuScene = new Scene();
		menuScene.setBackground(new Background(0.0f, 0.0f, 0.0f));
		menuScene.setTouchAreaBindingOnActionDownEnabled(true);
		Sprite bg = new Sprite(0.0f, 0.0f, menubgTR, engine.getVertexBufferObjectManager());
		bg.setHeight(1280);

		ButtonSprite start = new ButtonSprite(0.0f, 0.0f, menuStartTR, engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The game scene is built only on the first Start tap. Later taps resume the
					// scene and HUD saved in prevScene and prevHUD, so those must be set before
					// the menu is shown again.
					if (!gameLoaded) {
						createGameScene();
						gameLoaded = true;
						setCurrentScene(AllScenes.GAME);
						soundMixer.getSongWikistep().stop();
					} else {
						engine.setScene(prevScene);
						camera.setHUD(prevHUD);
						prevScene.setIgnoreUpdate(false);
					}
				}
				// Passing the event on lets ButtonSprite keep its pressed and unpressed state.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		ButtonSprite options = new ButtonSprite(0.0f, 0.0f, menuOptionsTR, engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
 				if (pSceneTouchEvent.isActionDown()) {
					setCurrentScene(AllScenes.OPTIONS);
					soundMixer.getSongWikistep().stop();
 				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		ButtonSprite credits = new ButtonSprite(0.0f, 0.0f, menuCreditsTR, engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setCurrentScene(AllScenes.CREDITS);
					soundMixer.getSongWikistep().stop();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		ButtonSprite googlePlus = new ButtonSprite(0.0f, 0.0f, googlePlusTR,
				engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Open the Google+ page
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/000000000000000000000"));
					activity.startActivity(intent);
					soundMixer.beep.play();
					soundMixer.getSongWikistep().stop();
					
					// Logs Flurry Event for number of people who checked out google+
					FlurryAgent.logEvent("USER_CHECKED_GOOGLE_PLUS");
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		ButtonSprite facebook = new ButtonSprite(0.0f, 0.0f, facebookTR,
				engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Open the Facebook page
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio"));
					activity.startActivity(intent);
					soundMixer.beep.play();
					soundMixer.getSongWikistep().stop();
					// Logs Flurry Event for number of people who checked out facebook
					FlurryAgent.logEvent("USER_CHECKED_FACEBOOK");
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		
		// Loads the game textures here rather than in onCreate
		loadImage = new Images(activity, engine, this);
		// This must run before the rating box is built, because the box takes its button and
		// character regions from loadImage.
		loadImage.loadGameTexturesAndSpritePools();
		
		// The two social buttons sit 10 units either side of the camera centre; with a 720-wide
		// camera, Facebook starts at x 370.
		googlePlus.setPosition(camera.getWidth()/2 - 10 - googlePlus.getWidth(), 1142);
		facebook.setPosition(camera.getWidth()/2 + 10, 1142);
		bg.setPosition(camera.getWidth() / 2 - bg.getWidth() / 2, camera.getHeight() / 2 - bg.getHeight() / 2);
		start.setPosition(camera.getWidth() / 2 - start.getWidth() / 2, 560);
		// Options and credits hang 130 and 260 below Start, which is at y 560, so they land at 690
		// and 820.
		options.setPosition(camera.getWidth() / 2 - options.getWidth() / 2, start.getY() + 130);
		credits.setPosition(camera.getWidth() / 2 - credits.getWidth() / 2, start.getY() + 260);
		
		createOptions();
		createCredits();
		createHelp();
        
        // A "purchased" value of 816 marks the full version
        Cursor checkProfile = db.dbRawQuery("select * from profile_data WHERE _id=0");
        int purchaseState = checkProfile.getInt(18);
        checkProfile.close();
        if (purchaseState == 816) {
        	isFREEVERSION = false;
        } else if (getCurrentLevel() > 30) {
        	isFREEVERSION = false;
        	db.updateRow("UPDATE profile_data set purchased=816 WHERE _id=0");
        }
        
		menuScene.attachChild(bg);
		if (isFREEVERSION) {
			// The free version shows Start and Options only below level 25; from 25 on, the
			// upgrade button and trial notice take their place.
			if (getCurrentLevel() < 25) {
				menuScene.registerTouchArea(start);
				menuScene.attachChild(start);
				menuScene.registerTouchArea(options);
				menuScene.attachChild(options);
			} else {
				ButtonSprite upgrade = new ButtonSprite(0.0f, 0.0f, menuUpgradeTR, engine.getVertexBufferObjectManager());
				upgrade.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.game"));
						activity.startActivity(intent);
						soundMixer.getSongWikistep().stop();
						FlurryAgent.logEvent("USER_UPGRADED");
					}
				});
				upgrade.setPosition(camera.getWidth() / 2 - upgrade.getWidth() / 2, 560);
				menuScene.registerTouchArea(upgrade);
				menuScene.attachChild(upgrade);
				
				// The wrap width of 400 from x 160 keeps the notice between x 160 and 560.
				Text disclaimer = new Text(160.0f, 700.0f, medFont, "SORRY, THIS IS THE END OF THE TRIAL.  I HOPE YOU LIKED IT.  THANKS FOR PLAYING.", new TextOptions(AutoWrap.WORDS, 400.0f), engine.getVertexBufferObjectManager());
				menuScene.attachChild(disclaimer);
			}
		} else {
			menuScene.registerTouchArea(start);
			menuScene.attachChild(start);
			menuScene.registerTouchArea(options);
			menuScene.attachChild(options);
		}
		// Credits and the social buttons are shown whatever the version state.
		menuScene.registerTouchArea(credits);
		menuScene.attachChild(googlePlus);
		menuScene.registerTouchArea(googlePlus);
		menuScene.attachChild(facebook);
		menuScene.registerTouchArea(facebook);
		menuScene.attachChild(credits);
		
		// msg_on_off counts menu openings; 99 means the rating prompt is done
		Cursor getMessages = db.dbRawQuery("SELECT * FROM helpMessages");
		getMessages.moveToFirst();
		if (getMessages.getInt(2) != 99) {
			// The rating prompt only shows when the counter is exactly 3, 5 or 7.
			if (getMessages.getInt(2) == 3 || getMessages.getInt(2) == 5 || getMessages.getInt(2) == 7) {
				// Ask them if they'd like to rate the app on google play
				final Entity ratingBox = new Entity();
				menuScene.attachChild(ratingBox);
				ratingBox.setPosition(0.0f, 0.0f);
				
				final Rectangle backing = new Rectangle(100.0f, 150.0f, 520.0f, 300.0f, engine.getVertexBufferObjectManager());
				backing.setColor(0.2f, 0.2f, 0.2f);
				ratingBox.attachChild(backing);
				
				final Text messageText = new Text(10.0f, 20.0f, medFont, "Can you take a minute to rate our game?\nPretty please?", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				messageText.setColor(1.0f, 1.0f, 1.0f);
				ratingBox.attachChild(messageText);
				messageText.setPosition(camera.getWidth()/2 - messageText.getWidth()/2, backing.getY() + 20.0f);
				
				final ButtonSprite okay = new ButtonSprite(0.0f, 0.0f, loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
				okay.setPosition(camera.getWidth() - okay.getWidth() - 130.0f, backing.getY() + 100.0f);
				okay.setColor(0.8f, 0.4f, 0.0f);
				ratingBox.attachChild(okay);
				
				final Text okayLabel = new Text(10.0f, 20.0f, medFont, "OKAY", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				okayLabel.setColor(1.0f, 1.0f, 1.0f);
				okayLabel.setPosition(okay.getWidth()/2 - okayLabel.getWidth()/2, okay.getHeight()/2 - okayLabel.getHeight()/2);
				okay.attachChild(okayLabel);
				
				final ButtonSprite notNow = new ButtonSprite(0.0f, 0.0f, loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
				notNow.setPosition(camera.getWidth() - notNow.getWidth() - 130.0f, backing.getY() + 180.0f);
				notNow.setColor(0.8f, 0.4f, 0.0f);
				ratingBox.attachChild(notNow);
				
				final Text notNowLabel = new Text(10.0f, 20.0f, medFont, "LATER", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				notNowLabel.setColor(1.0f, 1.0f, 1.0f);
				notNowLabel.setPosition(notNow.getWidth()/2 - notNowLabel.getWidth()/2, notNow.getHeight()/2 - notNowLabel.getHeight()/2);
				notNow.attachChild(notNowLabel);
				
				final Sprite character = new Sprite(0.0f, 0.0f, loadImage.getCharacter4TR(), engine.getVertexBufferObjectManager());
				character.setPosition(backing.getX() + 30.0f, backing.getY() + 100.0f);
				character.setColor(1.0f, 0.6f, 0.0f);
				ratingBox.attachChild(character);
				
				okay.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Touch areas are dropped at once so a second tap cannot fire before the
						// box is gone.
						menuScene.unregisterTouchArea(okay);
						menuScene.unregisterTouchArea(notNow);
						// Detaching and disposing entities is done on the update thread so the
						// scene graph is not changed while the engine walks it.
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								ratingBox.detachChildren();
								ratingBox.detachSelf();
								ratingBox.dispose();
								okay.dispose();
								notNow.dispose();
								backing.dispose();
								character.dispose();
							}
						});
						// Open the store page to rate the game
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.game"));
						activity.startActivity(intent);
						soundMixer.beep.play();
						// 99 stops the rating prompt on every later menu build.
						db.updateRow("Update helpMessages set msg_on_off=99 where _id=1");
						
						// Logs Flurry Event for number of people who rated Incognito on google play
						FlurryAgent.logEvent("USER_REVIEWED_GAME");
					}
				});
				
				notNow.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// lower ratings box
						menuScene.unregisterTouchArea(okay);
						menuScene.unregisterTouchArea(notNow);
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								ratingBox.detachChildren();
								ratingBox.detachSelf();
								ratingBox.dispose();
								okay.dispose();
								notNow.dispose();
								backing.dispose();
								character.dispose();
							}
						});
					}
				});
				
				menuScene.registerTouchArea(okay);
				menuScene.registerTouchArea(notNow);
			} else if (getMessages.getInt(2) >= 7) {
				db.updateRow("Update helpMessages set msg_on_off=99 where _id=1");
			}
			// Counts this menu build; this runs on each build until the counter holds 99.
			db.updateRow("Update helpMessages set msg_on_off=" + (getMessages.getInt(2)+1) + " where _id=1");
		}
		
        Cursor optionsVolume = db.dbRawQuery("SELECT * FROM stats");
 		optionsVolume.moveToFirst();
 		// Column 16 of stats holds the saved music volume.
 		musicVolume = optionsVolume.getFloat(16);
 		soundMixer.getSongWikistep().setVolume(musicVolume);
 		soundMixer.getSongWikistep().play();
 		musicStarted = true;
 		// Looping is turned off only after play has started, so the menu song plays once per menu
 		// build.
 		soundMixer.getSongWikistep().setLooping(false);
  		
		// Closed only here because the counter is read again after the prompt is built.
		getMessages.close();
		return menuScene;
	}

	/**
	 * Builds the gameplay scene. The Start button calls it once, guarded by gameLoaded, and the
	 * travel HUD ends up as the camera's HUD.
	 */
	public Scene createGameScene() {
		gameScene = new Scene();
		startTime(gameScene);
		gameScene.setBackground(new Background(0.0f, 0.0f, 0.0f));
		quests = new Quest();
		
		sX = getsX();
		sY = getsY();
		
		loadMapScene();
		
		travelHUD = new HUD();
		setPlayerHUD(new HUD());
		
		loadImage.loadInfoButtonPool();
		
		camera.setHUD(travelHUD);
		travelHUD.setTouchAreaBindingOnActionDownEnabled(true);
		
		backgroundLayer = new Entity();
		backgroundLayer.setPosition(0.0f, 0.0f);
		gameScene.attachChild(backgroundLayer);
		
		bg = new Sprite(0.0f, 0.0f, loadImage.getStarsTR(), engine.getVertexBufferObjectManager());
		
		bg.setHeight(1280);
		bg.setPosition(0.0f, 0.0f);
		// The star tint follows the saved position. With sX 360 on a 720-wide camera green is 0.5,
		// and with sY 0 red is 1 and blue 0. Each channel stays within 0 to 1 only while the
		// position is inside the camera.
		greenBG = 1.0f-(getsX() / camera.getWidth());
		blueBG = (getsY() / camera.getHeight());
		redBG = 1.0f-(getsY() / camera.getHeight());
		bg.setColor(redBG, greenBG, blueBG);
		bg.setZIndex(0);
		backgroundLayer.attachChild(bg);
		stars(200);
		planetScroll = new BackgroundScroller(engine, gameScene, backgroundLayer);
	
	
		Cursor getMess = db.dbRawQuery("SELECT * FROM helpMessages");
		getMess.moveToFirst();
		// The menu counter goes up on every menu build, so the intro story plays only until it
		// passes 2. The done value of 99 also skips it.
		if (getMess.getInt(2) > 2) {
			// Just go to game
			gameStartup(true);
		} else {
			// Run intro story
			Story introStory = new Story(this, engine, camera, loadImage);
			introStory.playScene(1, gameScene);
			
			soundMixer.getSongDuty().play();
		}
		
		getMess.close();
		
		return gameScene;
	}
	
	/**
	 * With firstStartup false, only the battleship and travel HUD come back. That relies on an
	 * earlier call with true having built them.
	 */
	public void gameStartup(boolean firstStartup){
		
		//Stop the song if it is still playing
		if (soundMixer.getSongDuty().isPlaying()) {
			soundMixer.getSongDuty().stop();
		}
		
		if (firstStartup) {//Only on first startup!
			createBattleship();
			
			/**
			 * Initialize combat class and player stats
			 */
			pCombat = new Combat(engine, camera, activity, gameScene,
					getPlayerHUD(), loadImage, db, this, soundMixer, gameHelper);
			
			// currentShip must already hold the ship id, since it is put straight into the query.
			Cursor getPS =
					db.dbRawQuery("SELECT * FROM battleships WHERE _id="
							+ currentShip);
			pCombat.getPlayerStats(getPS);
			getPS.close();
			
		    /**
		     * Initialize the players enemy contact radar
		     */
			enemyContactRadar();
			
			/**
			 * Set up all of the HUD menus
			 */
			createTravelMenu();
			createPlayerMenu();
			createArmory();
			createEmpire();
			
			/**
			 * Pause button
			 */
			ButtonSprite pause = new ButtonSprite(0, 0, loadImage.getPauseButtonTR(),
					engine.getVertexBufferObjectManager());
			// Puts the pause button at the top right corner of the camera.
			pause.setPosition(camera.getWidth() - pause.getWidth(), 0);
			
			pause.setOnClickListener(new ButtonSprite.OnClickListener() {

				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
					backPressed();
				}
			});
			
			// The touch area makes it clickable; attaching it makes it drawn.
			gameScene.registerTouchArea(pause);
			gameScene.attachChild(pause);
			
			
		    /**
		     * Display help message if called for
		     */
		    final Cursor getLoc = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		    getLoc.moveToFirst();
		    // Read into a final local before the cursor closes so the click listeners can still
		    // use it.
		    final int savedLocation = getLoc.getInt(15);
		    
		    Cursor getMessages = db.dbRawQuery("SELECT * FROM helpMessages WHERE _id=2");
		    getMessages.moveToFirst();
		    int mess = getMessages.getInt(2);
		    getLoc.close();
		    getMessages.close();

		    if(mess != 99){
		    	
				final Sprite helpMessage = new Sprite(0, 0, loadImage.getHelperTR(), engine.getVertexBufferObjectManager());
				
				helpMessage.setPosition((camera.getWidth()/2) - (helpMessage.getWidth()/2), 
						(camera.getHeight()/2) - (helpMessage.getHeight()/2));
				gameScene.attachChild(helpMessage);
				
				/**
				 * Okay leaves the help message switched on so it shows again next time
				 */
				final ButtonSprite okay = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(),
						engine.getVertexBufferObjectManager());
				// The buttons are children of helpMessage, so x sits at one and three quarters of
				// its width and y 690 is inside the message.
				okay.setPosition(((helpMessage.getWidth()/4) - (okay.getWidth()/2)), 690f);
				okay.setColor(0.8f, 0.4f, 0f);
				helpMessage.attachChild(okay);
				
				Text okayLabel = new Text(10, 20, medFont, "REMIND ME",
						new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				okayLabel.setColor(1f, 1f, 1f);
				okayLabel.setPosition((okay.getWidth()/2) - (okayLabel.getWidth()/2),
						(okay.getHeight()/2) - (okayLabel.getHeight()/2));
				okay.attachChild(okayLabel);
				
				final ButtonSprite notNow = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(),
						engine.getVertexBufferObjectManager());
				notNow.setPosition((((helpMessage.getWidth()/4) * 3) - (notNow.getWidth()/2)), 690f);
				notNow.setColor(0.8f, 0.4f, 0f);
				helpMessage.attachChild(notNow);
				
				Text notNowLabel = new Text(10, 20, medFont, "GOT IT",
						new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				notNowLabel.setColor(1f, 1f, 1f);
				notNowLabel.setPosition((notNow.getWidth()/2) - (notNowLabel.getWidth()/2),
						(notNow.getHeight()/2) - (notNowLabel.getHeight()/2));
				notNow.attachChild(notNowLabel);
				
				okay.setOnClickListener(new ButtonSprite.OnClickListener() {
					
					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
					    
						gameScene.unregisterTouchArea(okay);
						gameScene.unregisterTouchArea(notNow);
						
						// Detach and dispose run on the update thread so the scene graph isn't
						// changed while it is being updated or drawn. The touch areas are
						// unregistered first so the buttons take no more taps before they are
						// gone.
						engine.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								okay.dispose();
								notNow.dispose();
								helpMessage.detachChildren();
								helpMessage.detachSelf();
								helpMessage.dispose();
							}
						});
						
						setNearestStar("");
						
						soundMixer.conquest.play();
						
						// Each path out of the help message (either button, or no message) runs
						// the same setNearestStar and 999 check.
						if(savedLocation == 999){
							gameController(2);
						}
					}
				});
				
				notNow.setOnClickListener(new ButtonSprite.OnClickListener() {
					
					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
					    
						gameScene.unregisterTouchArea(okay);
						gameScene.unregisterTouchArea(notNow);
						
						engine.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								okay.dispose();
								notNow.dispose();
								helpMessage.detachChildren();
								helpMessage.detachSelf();
								helpMessage.dispose();
							}
						});
						
						soundMixer.conquest.play();
						
						// Only GOT IT stores 99, the value checked below, so the help message
						// stops showing. REMIND ME leaves the row as it is, so it shows again on
						// the next first startup.
						db.updateRow("Update helpMessages set msg_on_off=99 where _id=2");
						
						setNearestStar("");
						
					    if(savedLocation == 999){
					    	gameController(2);
					    }
					}
				});
				gameScene.registerTouchArea(okay);
				gameScene.registerTouchArea(notNow);
		    }else{
		      	setNearestStar("");
		      	
		      	if(savedLocation == 999){
		      		gameController(2);
		      	}
		    }
			
		}else{
			
			battleship.setVisible(true);
			camera.setHUD(travelHUD);
		}	
	}
	
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public Scene getGameScene(){
		
		return this.gameScene;
	}
	
	public float getsX(){
		// Reads column 3 of profile row 0 on every call and keeps the result in sX.
		Cursor getSX = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		getSX.moveToFirst();
		sX = getSX.getInt(3);
		getSX.close();
		return sX;
	}
	
	public float getsY(){
		Cursor getSY = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		getSY.moveToFirst();
		sY = getSY.getInt(4);
		getSY.close();
		return sY;
	}
	
	// ===========================================================
	// Animations
	// ===========================================================
	public void stars(final int starCount){
		
    	final Sprite star[] = new Sprite[starCount];
    	final float starX[] = new float[starCount];
    	final float starY[] = new float[starCount];
    	final float starScale[] = new float[starCount];
		
		//Stars In Background
	    for (int x = 0; x < starCount; x++) {
	    	
	    	star[x] = loadImage.getSpritePoolItem(loadImage.getStarPool());
	    	// Starts spread over x 0..716 and y 0..1271.
	    	starX[x] = (float)(0 + Math.random() * 716.0);
	    	starY[x] = (float)(0 + Math.random() * 1271.0);
	        star[x].setPosition(starX[x], starY[x]);
	        // Scale is 1 / (3..9), so between about 0.11 and 0.33.
	        starScale[x] = (1 / ((float)(3 + Math.random()*6)));
	        star[x].setScale(starScale[x]);
	        star[x].setColor(redBG, greenBG, blueBG);
	        
	        backgroundLayer.attachChild(star[x]);
	        
	    }
	    
	    IUpdateHandler stars = new IUpdateHandler(){
	    	
	    	int x = 0;

	        @Override 
	        public void onUpdate(float pSecondsElapsed) {
	        	
	            for(x = 0; x < starCount; x++){

	            	//Recycle stars that have scrolled off the bottom to the top
	            	if(star[x].getY() > 1280f){
	            		
	            		star[x].setY(-5f);
		            	starX[x] = (float)(0 + Math.random() * 716.0);
	            		star[x].setPosition(starX[x], -5.0f);
	            		
	            	   starScale[x] = (1 / ((float)(3 + Math.random()*6)));
	            	    star[x].setScale(starScale[x]);
	            	    
	            	    star[x].setColor(redBG, greenBG, blueBG);
	            	}
	                
	                // Step is per update, scaled by size: scale 1/9 moves about 0.18 px, 1/3 about
	                // 0.53 px, so smaller stars look farther away.
	                star[x].setY(star[x].getY()+star[x].getScaleY()*1.6f);
	            }
	        }

	        @Override
	        public void reset() {
	        }
	    };
	    
	    gameScene.registerUpdateHandler(stars);
	    
	}
	
	
	
	// builds the options/pause screen: volume knobs for effects, buttons and
	// music, plus resume, main menu, quick guide and quit buttons
	public void createOptions() {




		final ButtonSprite effectsVolOff, buttonsVolOff, musicVolOff;
		final ButtonSprite effectsVolLow, buttonsVolLow, musicVolLow;
		final ButtonSprite effectsVolMid, buttonsVolMid, musicVolMid;
		final ButtonSprite effectsVolHigh, buttonsVolHigh,musicVolHigh;

		optionsScene = new Scene();
		optionsScene.setBackground(new Background(0, 0, 0));

		Sprite optionsBG = new Sprite(0, 0, loadImage.getOptionsBGTR(), this.engine.getVertexBufferObjectManager());
		optionsBG.setPosition(0, 0);
		// The background is stretched to a height of 1280 whatever the texture's own height.
		optionsBG.setHeight(1280);

		// With binding on, the move and up events of a touch keep going to the area that received
		// the down event, even if the finger slides off it.
		optionsScene.setTouchAreaBindingOnActionDownEnabled(true);

		optionsScene.attachChild(optionsBG);

		// reads the stored effects, buttons and music volumes
		Cursor optionsVolume = db.dbRawQuery("SELECT * FROM stats");
		// The first row is read whatever its _id, while every update below writes the row with
		// _id=0. An empty stats table leaves the cursor before any row, so the getFloat calls
		// throw.
		optionsVolume.moveToFirst();
		// Columns are read by position, so 14, 15 and 16 depend on the column order of the stats
		// table and must move with it.
		effectsVolume = optionsVolume.getFloat(14);
		buttonsVolume = optionsVolume.getFloat(15);
		musicVolume = optionsVolume.getFloat(16);
		optionsVolume.close();
		
		
		// getvolume data from db and store it in config variables to be
		// manipulated in code.
		soundMixer.loadVolumeData();

		// ==================================================================
		// EFFECTS VOLUME KNOB BUTTONS
		// ==================================================================


		effectsVolOff = new ButtonSprite(147, 312, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(effectsVolOff);
		// Each knob is lit only when the stored value equals its literal exactly. For example,
		// 0.33 read back by getFloat matches 0.33f. A value that is not one of the four literals
		// leaves no knob lit.
		if (effectsVolume == 0.0f){
			effectsVolOff.setColor(0.3f, 1, 0.3f);
		}

		effectsVolLow = new ButtonSprite(272, 312, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(effectsVolLow);
		// This check compares against the stored level (0.33), not against the 0.2f that the Low
		// listener passes to the mixer.
		if (effectsVolume == 0.33f){
			effectsVolLow.setColor(0.3f, 1, 0.3f);
		}

		effectsVolMid = new ButtonSprite(389, 312, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(effectsVolMid);
		if (effectsVolume == 0.66f){
			effectsVolMid.setColor(0.3f, 1, 0.3f);
		}

		effectsVolHigh = new ButtonSprite(513, 312, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(effectsVolHigh);
		if (effectsVolume == 1.0f){
			effectsVolHigh.setColor(0.3f, 1, 0.3f);
		}
		
		
		

		effectsVolOff.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The green tint marks the chosen level. Each listener resets the other three to
				// white, so exactly one knob in the row stays lit after a click.
				effectsVolOff.setColor(0.3f, 1, 0.3f);
				effectsVolLow.setColor(1, 1, 1);
				effectsVolMid.setColor(1, 1, 1);
				effectsVolHigh.setColor(1, 1, 1);

				// The field, the mixer and the stored row are updated together. The stored figure
				// is what selects the lit knob the next time this screen is built.
				effectsVolume = 0;
				soundMixer.setVolumeEffects(effectsVolume);
				db.updateRow("UPDATE stats SET effectsVolume=0 WHERE _id=0");
				// The sample plays after the new level has been handed to the mixer, so the user
				// hears the level just chosen.
				soundMixer.smallExplosion.play();
			}
		});
		effectsVolLow.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				effectsVolLow.setColor(0.3f, 1, 0.3f);
				effectsVolOff.setColor(1, 1, 1);
				effectsVolMid.setColor(1, 1, 1);
				effectsVolHigh.setColor(1, 1, 1);

				// The mixer gets 0.2 here while the row stores 0.33. On the next open, the
				// highlight is chosen from the stored 0.33.
				effectsVolume = 0.2f;
				soundMixer.setVolumeEffects(effectsVolume);
				db.updateRow("UPDATE stats SET effectsVolume=0.33 WHERE _id=0");
				soundMixer.smallExplosion.play();
			}
		});
		effectsVolMid.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				effectsVolMid.setColor(0.3f, 1, 0.3f);
				effectsVolLow.setColor(1, 1, 1);
				effectsVolOff.setColor(1, 1, 1);
				effectsVolHigh.setColor(1, 1, 1);

				// The mixer gets 0.5 here while the row stores 0.66.
				effectsVolume = 0.5f;
				soundMixer.setVolumeEffects(effectsVolume);
				db.updateRow("UPDATE stats SET effectsVolume=0.66 WHERE _id=0");
				soundMixer.smallExplosion.play();
			}
		});
		effectsVolHigh.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				effectsVolHigh.setColor(0.3f, 1, 0.3f);
				effectsVolLow.setColor(1, 1, 1);
				effectsVolMid.setColor(1, 1, 1);
				effectsVolOff.setColor(1, 1, 1);

				effectsVolume = 1;
				soundMixer.setVolumeEffects(effectsVolume);
				db.updateRow("UPDATE stats SET effectsVolume=1.0 WHERE _id=0");
				soundMixer.smallExplosion.play();
			}
		});

		optionsScene.registerTouchArea(effectsVolHigh);
		optionsScene.registerTouchArea(effectsVolMid);
		optionsScene.registerTouchArea(effectsVolLow);
		optionsScene.registerTouchArea(effectsVolOff);
		optionsScene.setTouchAreaBindingOnActionDownEnabled(true);

		// ==================================================================
		// BUTTONS VOLUME KNOB BUTTONS
		// ==================================================================

		buttonsVolOff = new ButtonSprite(147, 457, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(buttonsVolOff);
		if (buttonsVolume == 0.0f){
			buttonsVolOff.setColor(0.3f, 1, 0.3f);
		}

		buttonsVolLow = new ButtonSprite(272, 457, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(buttonsVolLow);
		if (buttonsVolume == 0.33f){
			buttonsVolLow.setColor(0.3f, 1, 0.3f);
		}

		buttonsVolMid = new ButtonSprite(389, 457, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(buttonsVolMid);
		if (buttonsVolume == 0.66f){
			buttonsVolMid.setColor(0.3f, 1, 0.3f);
		}

		buttonsVolHigh = new ButtonSprite(513, 457, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(buttonsVolHigh);
		if (buttonsVolume == 1.0f){
			buttonsVolHigh.setColor(0.3f, 1, 0.3f);
		}
		
		

		buttonsVolOff.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				buttonsVolOff.setColor(0.3f, 1, 0.3f);
				buttonsVolLow.setColor(1, 1, 1);
				buttonsVolMid.setColor(1, 1, 1);
				buttonsVolHigh.setColor(1, 1, 1);

				buttonsVolume = 0;
				soundMixer.setVolumeButtons(buttonsVolume);
				db.updateRow("UPDATE stats SET buttonsVolume=0 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		buttonsVolLow.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				buttonsVolLow.setColor(0.3f, 1, 0.3f);
				buttonsVolOff.setColor(1, 1, 1);
				buttonsVolMid.setColor(1, 1, 1);
				buttonsVolHigh.setColor(1, 1, 1);

				// The buttons row follows the effects row: the mixer gets 0.2 and 0.5, while the
				// database stores 0.33 and 0.66.
				buttonsVolume = 0.2f;
				soundMixer.setVolumeButtons(buttonsVolume);
				db.updateRow("UPDATE stats SET buttonsVolume=0.33 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		buttonsVolMid.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				buttonsVolMid.setColor(0.3f, 1, 0.3f);
				buttonsVolLow.setColor(1, 1, 1);
				buttonsVolOff.setColor(1, 1, 1);
				buttonsVolHigh.setColor(1, 1, 1);

				buttonsVolume = 0.5f;
				soundMixer.setVolumeButtons(buttonsVolume);
				db.updateRow("UPDATE stats SET buttonsVolume=0.66 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		buttonsVolHigh.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				buttonsVolHigh.setColor(0.3f, 1, 0.3f);
				buttonsVolLow.setColor(1, 1, 1);
				buttonsVolMid.setColor(1, 1, 1);
				buttonsVolOff.setColor(1, 1, 1);

				buttonsVolume = 1;
				soundMixer.setVolumeButtons(buttonsVolume);
				db.updateRow("UPDATE stats SET buttonsVolume=1.0 WHERE _id=0");
				soundMixer.beep.play();

			}
		});

		optionsScene.registerTouchArea(buttonsVolHigh);
		optionsScene.registerTouchArea(buttonsVolMid);
		optionsScene.registerTouchArea(buttonsVolLow);
		optionsScene.registerTouchArea(buttonsVolOff);

		// ==================================================================
		// MUSIC VOLUME KNOB BUTTONS
		// ==================================================================

		musicVolOff = new ButtonSprite(147, 602, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(musicVolOff);
		if (musicVolume == 0.0f){
			musicVolOff.setColor(0.3f, 1, 0.3f);
		}

		musicVolLow = new ButtonSprite(272, 602, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(musicVolLow);
		// Music uses its own levels, 0, 0.05, 0.4 and 0.7. The same figures are both stored and
		// given to the mixer.
		if (musicVolume == 0.05f){
			musicVolLow.setColor(0.3f, 1, 0.3f);
		}

		musicVolMid = new ButtonSprite(389, 602, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(musicVolMid);
		if (musicVolume == 0.40f){
			musicVolMid.setColor(0.3f, 1, 0.3f);
		}

		musicVolHigh = new ButtonSprite(513, 602, loadImage.getVolumeKnobTR(), this.engine.getVertexBufferObjectManager());
		optionsScene.attachChild(musicVolHigh);
		if (musicVolume == 0.70f){
			musicVolHigh.setColor(0.3f, 1, 0.3f);
		}

		musicVolOff.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				musicVolOff.setColor(0.3f, 1, 0.3f);
				musicVolLow.setColor(1, 1, 1);
				musicVolMid.setColor(1, 1, 1);
				musicVolHigh.setColor(1, 1, 1);

				musicVolume = 0;
				soundMixer.setVolumeMusic(musicVolume);
				db.updateRow("UPDATE stats SET musicVolume=0 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		musicVolLow.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				musicVolLow.setColor(0.3f, 1, 0.3f);
				musicVolOff.setColor(1, 1, 1);
				musicVolMid.setColor(1, 1, 1);
				musicVolHigh.setColor(1, 1, 1);

				musicVolume = 0.05f;
				soundMixer.setVolumeMusic(musicVolume);
				db.updateRow("UPDATE stats SET musicVolume=0.05 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		musicVolMid.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				musicVolMid.setColor(0.3f, 1, 0.3f);
				musicVolLow.setColor(1, 1, 1);
				musicVolOff.setColor(1, 1, 1);
				musicVolHigh.setColor(1, 1, 1);
				
				musicVolume = 0.4f;
				soundMixer.setVolumeMusic(musicVolume);
				db.updateRow("UPDATE stats SET musicVolume=0.4 WHERE _id=0");
				soundMixer.beep.play();
			}
		});
		musicVolHigh.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				musicVolHigh.setColor(0.3f, 1, 0.3f);
				musicVolLow.setColor(1, 1, 1);
				musicVolMid.setColor(1, 1, 1);
				musicVolOff.setColor(1, 1, 1);

				musicVolume = 0.7f;
				soundMixer.setVolumeMusic(musicVolume);
				// SQLite parses .7 as 0.7, which getFloat returns as a value equal to 0.70f, so
				// the High knob lights on reopen.
				db.updateRow("UPDATE stats SET musicVolume=.7 WHERE _id=0");
				soundMixer.beep.play();
			}
		});

		optionsScene.registerTouchArea(musicVolHigh);
		optionsScene.registerTouchArea(musicVolMid);
		optionsScene.registerTouchArea(musicVolLow);
		optionsScene.registerTouchArea(musicVolOff);

		ButtonSprite resumeGame = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), this.engine.getVertexBufferObjectManager());
		resumeGame.setPosition(camera.getWidth() / 2 - resumeGame.getWidth() / 2, 700);
		resumeGame.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// On the first resume, the game scene is built before the flag is set and the
				// scene is switched. Later resumes return to the scene and HUD held in prevScene
				// and prevHUD.
				if (gameLoaded == false) {
					createGameScene();
					gameLoaded = true;
					setCurrentScene(AllScenes.GAME);

				} else {

					engine.setScene(prevScene);
					camera.setHUD(prevHUD);
					// Updates on the saved scene are switched back on here; without this, the
					// restored game would be shown without being updated.
					prevScene.setIgnoreUpdate(false);
				}
				soundMixer.beep.play();
			}
		});
		Text resume = new Text(10, 20, pauseFont, "RESUME GAME", new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
		// A child's position is relative to its parent button, so this centres the label on the
		// button whatever the font size.
		resume.setPosition(resumeGame.getWidth() / 2 - resume.getWidth() / 2, resumeGame.getHeight() / 2 - resume.getHeight() / 2);
		resume.setColor(0, 0, 0);
		resumeGame.setColor(0.1f, 0.85f, 0.85f);
		resumeGame.attachChild(resume);
		optionsScene.attachChild(resumeGame);
		optionsScene.registerTouchArea(resumeGame);

		// This button and the help button act in onAreaTouched on action down, so they switch
		// scenes on press rather than on release. The super call keeps the normal ButtonSprite
		// touch handling.
		ButtonSprite goBack = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setCurrentScene(AllScenes.MENU);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		goBack.setColor(0.1f, 0.85f, 0.85f);
		goBack.setPosition(camera.getWidth() / 2 - goBack.getWidth() / 2, 800);
		optionsScene.registerTouchArea(goBack);
		optionsScene.attachChild(goBack);
		Text mainMenu = new Text(10, 20, pauseFont, "MAIN MENU", new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
		mainMenu.setPosition(goBack.getWidth() / 2 - mainMenu.getWidth() / 2, goBack.getHeight() / 2 - mainMenu.getHeight() / 2);
		mainMenu.setColor(0, 0, 0);
		goBack.attachChild(mainMenu);

		ButtonSprite helpButton = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setCurrentScene(AllScenes.HELP);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		helpButton.setColor(0.1f, 0.85f, 0.85f);
		helpButton.setPosition(camera.getWidth() / 2 - helpButton.getWidth() / 2, 900);
		optionsScene.registerTouchArea(helpButton);
		optionsScene.attachChild(helpButton);
		Text helpText = new Text(10, 20, pauseFont, "QUICK GUIDE", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		helpText.setPosition(helpButton.getWidth() / 2 - helpText.getWidth() / 2, helpButton.getHeight() / 2 - helpText.getHeight() / 2);
		helpText.setColor(0, 0, 0);
		helpButton.attachChild(helpText);

		ButtonSprite quitButton = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager());
		quitButton.setOnClickListener(new OnClickListener() {
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// This kills the app's own process, so System.exit below is reached only if
				// killProcess returns.
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
			}
		});
		quitButton.setColor(0.1f, 0.85f, 0.85f);
		quitButton.setPosition(camera.getWidth() / 2 - quitButton.getWidth() / 2, 1000);
		optionsScene.registerTouchArea(quitButton);
		optionsScene.attachChild(quitButton);
		Text quitText = new Text(10, 20, pauseFont, "QUIT GAME", new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
		quitText.setPosition(quitButton.getWidth() / 2 - quitText.getWidth() / 2, quitButton.getHeight() / 2 - quitText.getHeight() / 2);
		quitText.setColor(0, 0, 0);
		quitButton.attachChild(quitText);

		// The label is kept in a field rather than a local, so it outlives this method. It is
		// attached hidden.
		gamePaused = new Text(10, 20, medFont, "GAME PAUSED\n", new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
		gamePaused.setColor(1, 1, 1);
		gamePaused.setPosition(camera.getWidth() / 2 - gamePaused.getWidth() / 2, 150);
		optionsScene.attachChild(gamePaused);
		gamePaused.setVisible(false);
	}
 
	/**
	 * Each call makes a new creditsScene; any earlier one is simply replaced in the field.
	 */
	public void createCredits(){

		creditsScene=new Scene();
		creditsScene.setBackground(new Background(0, 0, 0));
		Sprite creditsBG=new Sprite(0, 0,  loadImage.getCreditsBGTR(), engine.getVertexBufferObjectManager());
		creditsBG.setPosition(0, 0);
		// Forces the height to 1280 whatever the texture height is, stretching the background;
		// createHelp and createEmpire do the same.
		creditsBG.setHeight(1280);
		creditsScene.attachChild(creditsBG);

		final ButtonSprite goBack=new ButtonSprite(0, 0,  loadImage.getButtonGoBackTR(), engine.getVertexBufferObjectManager()){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Switches on the down event itself rather than waiting for a click, then still
				// passes the event to super so the button's pressed state keeps updating.
				if(pSceneTouchEvent.isActionDown()){
					setCurrentScene(AllScenes.MENU);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

			}

		};
		goBack.setColor(0.4f,1,0.5f);
		goBack.setPosition(25, camera.getHeight()-146);

		// A button reacts only when it is both registered as a touch area and attached to the
		// scene, so every button here gets both calls.
		creditsScene.registerTouchArea(goBack);
		creditsScene.attachChild(goBack);	

		ButtonSprite hyperlinkButton =new ButtonSprite(0, 0,  loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager());
		// Centres horizontally: with a camera width of 720 and a button width of 300 this gives
		// 360 - 150 = 210.
		hyperlinkButton.setPosition(camera.getWidth()/2-hyperlinkButton.getWidth()/2, camera.getHeight()-146);
		hyperlinkButton.setColor(0.2f, 0.2f, 0.2f);
		creditsScene.attachChild(hyperlinkButton);
		creditsScene.registerTouchArea(hyperlinkButton);

		hyperlinkButton.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://www.studio.example/contact/"));

				activity.startActivity(intent);
				//Play a sound
				soundMixer.beep.play();

			}

		});

		final Text hyperLinkText=new Text(0, 0, medFont, "Questions or comments? Click here:\nwww.studio.example/contact", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		hyperLinkText.setColor(1,1,1);
		// Child coordinates are relative to the button, so this centres the text within the
		// button, not within the screen.
		hyperLinkText.setPosition(hyperlinkButton.getWidth()/2-hyperLinkText.getWidth()/2,hyperlinkButton.getHeight()/2-hyperLinkText.getHeight()/2);	
		hyperlinkButton.attachChild(hyperLinkText);
	}

	public void createHelp(){
		helpScene=new Scene();
		helpScene.setBackground(new Background(0, 0, 0));
		Sprite creditsBG=new Sprite(0, 0,  loadImage.getHelpTR(), engine.getVertexBufferObjectManager());
		creditsBG.setPosition(0, 0);
		creditsBG.setHeight(1280);
		helpScene.attachChild(creditsBG);
		final Sprite creditsBG2=new Sprite(0, 0,  loadImage.getHelpTR2(), engine.getVertexBufferObjectManager());
		// Starts at x=720, beside the first help image; since it is attached later, moving it to
		// x=0 draws it over the first one.
		creditsBG2.setPosition(720, 0);
		creditsBG2.setHeight(1280);
		helpScene.attachChild(creditsBG2);
		final Text title=new Text(0, 0, medFont, "QUICK GUIDE", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		title.setColor(1,1,1);
		title.setPosition(camera.getWidth()/2-title.getWidth()/2, 5);
		helpScene.attachChild(title);

		final ButtonSprite travelScreen=new ButtonSprite(0, 0,  loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		travelScreen.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// TRAVEL puts the second image back at 720 and COMBAT pulls it to 0, so the two
				// buttons only move this sprite and never swap textures.
				creditsBG2.setX(720);				
			}			
		});
		// Centres the button on one third of the camera width, and COMBAT centres on two thirds,
		// so the two never depend on each other's size.
		travelScreen.setPosition(camera.getWidth()/3-travelScreen.getWidth()/2, 50);
		helpScene.attachChild(travelScreen);
		helpScene.registerTouchArea(travelScreen);
		travelScreen.setColor(0.2f, 0.4f, 1);
		Text travelLabel=new Text(0, 0, medFont, "TRAVEL", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		travelLabel.setColor(0,0,0);
		travelLabel.setPosition(travelScreen.getWidth()/2-travelLabel.getWidth()/2, 10);
		travelScreen.attachChild(travelLabel);


		final ButtonSprite combatScreen=new ButtonSprite(0, 0,  loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		combatScreen.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				creditsBG2.setX(0);		
			}			
		});
		combatScreen.setPosition(camera.getWidth()/3*2-combatScreen.getWidth()/2, 50);
		helpScene.attachChild(combatScreen);
		helpScene.registerTouchArea(combatScreen);
		combatScreen.setColor(1, 0.4f, 0.2f);
		Text combatLabel=new Text(0, 0, medFont, "COMBAT", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		combatLabel.setColor(0,0,0);
		combatLabel.setPosition(combatScreen.getWidth()/2-combatLabel.getWidth()/2, 10);
		combatScreen.attachChild(combatLabel);




		final ButtonSprite goBack=new ButtonSprite(0, 0,  loadImage.getButtonGoBackTR(), engine.getVertexBufferObjectManager()){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Same as the credits back button, but this one returns to OPTIONS, not MENU.
				if(pSceneTouchEvent.isActionDown()){
					setCurrentScene(AllScenes.OPTIONS);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

		};
		goBack.setColor(0.4f,1,0.5f);
		// Sits flush with the bottom edge using the button's own height, unlike the fixed 146
		// offset used in the credits and empire scenes.
		goBack.setPosition(25, camera.getHeight()-goBack.getHeight());

		helpScene.registerTouchArea(goBack);
		helpScene.attachChild(goBack);	
		//Hyperlink button code
		final ButtonSprite hyperlinkButton =new ButtonSprite(0, 0,  loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager());
		hyperlinkButton.setPosition(camera.getWidth()/2-hyperlinkButton.getWidth()/2, camera.getHeight()-goBack.getHeight());
		hyperlinkButton.setColor(0.2f, 0.2f, 0.2f);
		helpScene.attachChild(hyperlinkButton);
		helpScene.registerTouchArea(hyperlinkButton);

		hyperlinkButton.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://www.studio.example/incognito-strategy-guide/"));

				activity.startActivity(intent);
				//Play a sound
				soundMixer.beep.play();

			}

		});

		final Text hyperLinkText=new Text(0, 0, medFont, "Go to Online Guide:\nClick Here", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		hyperLinkText.setColor(1,1,1);
		hyperLinkText.setPosition(hyperlinkButton.getWidth()/2-hyperLinkText.getWidth()/2,hyperlinkButton.getHeight()/2-hyperLinkText.getHeight()/2);	
		hyperlinkButton.attachChild(hyperLinkText);



	}

	/**
	 * The three tab entities are fields created once with this object and attached here;
	 * resetEmpire refills them rather than rebuilding the scene.
	 */
	public void createEmpire() {
		empireScene=new Scene();
		empireScene.setBackground(new Background(0, 0, 0));
		Sprite empireBG=new Sprite(0, 0,  loadImage.getEmpireTR(), engine.getVertexBufferObjectManager());
		empireBG.setPosition(0, 0);
		empireBG.setHeight(1280);
		empireScene.attachChild(empireBG);
		final ButtonSprite goBack=new ButtonSprite(0, 0,  loadImage.getButtonGoBackTR(), engine.getVertexBufferObjectManager());
		goBack.setColor(0.4f,1,0.5f);
		goBack.setPosition(25, camera.getHeight()-146);
		goBack.setOnClickListener(new ButtonSprite.OnClickListener()
		{

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				setCurrentScene(AllScenes.GAME);
				// The empire scene is shown without the travel HUD, so leaving it must restore
				// that HUD and resume gameScene, which ignores updates until this runs.
				camera.setHUD(travelHUD);  //switch back HUD
				gameScene.setIgnoreUpdate(false);
				soundMixer.beep.play();
			}				    

		});
		empireScene.registerTouchArea(goBack);
		empireScene.attachChild(goBack);

		// Exactly one of the three tab entities is visible at a time, and stats is the one shown
		// at first; every tab handler below keeps that rule.
		playerStatsEntity.setVisible(true);
		playerStatsEntity.setPosition(0,0);
		empireScene.attachChild(playerStatsEntity);

		missionEntity.setVisible(false);
		missionEntity.setPosition(0,0);
		empireScene.attachChild(missionEntity);

		honorsEntity.setVisible(false);
		honorsEntity.setPosition(0,0);
		empireScene.attachChild(honorsEntity);

		ButtonSprite emPlayerStats=new ButtonSprite(0, 0,  loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		emPlayerStats.setPosition(35, 19);
		emPlayerStats.setColor(0.6f, 0.6f, 1);
		empireScene.attachChild(emPlayerStats);
		empireScene.registerTouchArea(emPlayerStats);
		emPlayerStats.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				playerStatsEntity.setVisible(true);
				missionEntity.setVisible(false);
				honorsEntity.setVisible(false);
				soundMixer.beep.play();

			}
		});
		Text emPlayerStatsLabel=new Text(0, 0, medFont, "Stats", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		emPlayerStatsLabel.setPosition(emPlayerStats.getWidth()/2-emPlayerStatsLabel.getWidth()/2, emPlayerStats.getHeight()/2-emPlayerStatsLabel.getHeight()/2);		
		emPlayerStats.attachChild(emPlayerStatsLabel);	
		emPlayerStatsLabel.setColor(0,0,0);

		ButtonSprite emEmpire=new ButtonSprite(0, 0,  loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		emEmpire.setPosition(camera.getWidth()/2-emEmpire.getWidth()/2, 19);
		emEmpire.setColor(0.7f,0.2f,1);
		empireScene.attachChild(emEmpire);
		empireScene.registerTouchArea(emEmpire);
		// This button is labelled "Missions" and shows missionEntity.
		emEmpire.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				playerStatsEntity.setVisible(false);
				missionEntity.setVisible(true);
				honorsEntity.setVisible(false);
				soundMixer.beep.play();

			}
		});
		Text emEmpireLabel=new Text(0, 0, medFont, "Missions", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		emEmpireLabel.setPosition(emEmpire.getWidth()/2-emEmpireLabel.getWidth()/2, emEmpire.getHeight()/2-emEmpireLabel.getHeight()/2);		
		emEmpire.attachChild(emEmpireLabel);
		emEmpireLabel.setColor(0,0,0);

		ButtonSprite emHonors=new ButtonSprite(0, 0,  loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		// Keeps the same 35-pixel margin from the right edge that emPlayerStats has from the left.
		emHonors.setPosition(camera.getWidth()-35-emHonors.getWidth(), 19);
		emHonors.setColor(0.6f,1,0.6f);
		empireScene.attachChild(emHonors);
		empireScene.registerTouchArea(emHonors);
		emHonors.setOnClickListener(new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				playerStatsEntity.setVisible(false);
				missionEntity.setVisible(false);
				honorsEntity.setVisible(true);
				soundMixer.beep.play();

			}
		});
		Text emHonorsLabel=new Text(0, 0, medFont, "Honors", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		emHonorsLabel.setPosition(emHonors.getWidth()/2-emHonorsLabel.getWidth()/2, emHonors.getHeight()/2-emHonorsLabel.getHeight()/2);		
		emHonors.attachChild(emHonorsLabel);
		emHonorsLabel.setColor(0,0,0);


		// Runs after all buttons are attached, so whatever it adds to the tab entities has to go
		// under the buttons, since those entities were attached earlier.
		empireChildren();

	}

	/**
	 * Clears all three entities before refilling them, so a reset never stacks a second copy of
	 * their contents.
	 */
	public void resetEmpire() {
		playerStatsEntity.detachChildren();
		missionEntity.detachChildren();
		honorsEntity.detachChildren();
		empireChildren();

	}

    //---------------------------------------------
    // EMPIRE CHILDREN
    //---------------------------------------------

    // Builds the empire screen: moral compass, war statistics, missions list and honors.
    public void empireChildren()
    {
        Sprite moralCompass = new Sprite(0,0,loadImage.getMoralCompassTR(),engine.getVertexBufferObjectManager());
        // The compass is centred horizontally and sits 120 pixels above the bottom of the camera.
        moralCompass.setPosition(camera.getWidth()/2-moralCompass.getWidth()/2,camera.getHeight()-120);
        empireScene.attachChild(moralCompass);

        Sprite moralSlider = new Sprite(0,0,loadImage.getMoralSliderTR(),engine.getVertexBufferObjectManager());
        // Only the first row of this result is read.
        Cursor getPlayer = db.dbRawQuery("SELECT * FROM profile_data");
        getPlayer.moveToFirst();
        // Column 14 of the first profile_data row is the moral value. The compass and the bonus
        // check further down both read it, and 120 is the neutral centre. This line assumes the
        // table has at least one row, because getInt on an empty cursor throws.
        int moral = getPlayer.getInt(14);
        if(moral>120)
        {
            // Integer division moves the slider in whole 15-pixel steps, one per full 10 points of
            // moral away from 120. For example, moral 145 gives (25/10)*15 = 30 pixels right of
            // centre, and moral 115 gives (5/10)*15 = 0, so it stays centred.
            moralSlider.setPosition(moralCompass.getWidth()/2-moralSlider.getWidth()/2+(((moral-120)/10)*15),5);
        }else if(moral<120)
        {
            moralSlider.setPosition(moralCompass.getWidth()/2-moralSlider.getWidth()/2-(((120-moral)/10)*15),5);
        }else{
            moralSlider.setPosition(moralCompass.getWidth()/2-moralSlider.getWidth()/2,5);
        }

        // The slider is a child of the compass, so the offsets above are relative to the compass.
        // That is why the x centring uses the compass width and not the camera width.
        moralCompass.attachChild(moralSlider);

        // The black copy is offset by 2 pixels and attached first. Children draw in attach order,
        // so the blue title drawn after it sits on top, and the black copy shows as a drop shadow.
        // Swapping the two attaches hides the blue title.
        Text playerStatsTitleShader = new Text(0, 0, pauseFont,"War Statistics", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        playerStatsTitleShader.setPosition(30+2.0f,150+2.0f);
        playerStatsTitleShader.setColor(0,0,0);
        playerStatsEntity.attachChild(playerStatsTitleShader);

        Text playerStatsTitle = new Text(0, 0, pauseFont,"War Statistics", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        playerStatsTitle.setPosition(30,150);
        playerStatsTitle.setColor(.4f,.4f,1);
        playerStatsEntity.attachChild(playerStatsTitle);

        Cursor warStats = db.dbRawQuery("SELECT * FROM stats");
        warStats.moveToFirst();


        Text lifetimeIncomeStatLabel = new Text(0, 0, gameDataFont,"Lifetime Income:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        lifetimeIncomeStatLabel.setPosition(30,210);
        lifetimeIncomeStatLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(lifetimeIncomeStatLabel);




        // The translucent bands are attached before the text they sit behind, so they draw
        // underneath it. Each band is 106 pixels tall, enough for four 25-pixel rows. This one
        // spans y 247 to 353, behind the rows from 250 to 325.
        Rectangle battleBackRect = new Rectangle(0+27,220+27,660,106,engine.getVertexBufferObjectManager());
        battleBackRect.setColor(.2f,1,.3f,.4f);
        playerStatsEntity.attachChild(battleBackRect);

        Text battlesWonLabel = new Text(0, 0, gameDataFont,"Battles Won:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        battlesWonLabel.setPosition(30,250);
        battlesWonLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(battlesWonLabel);

        Text battlesLostLabel = new Text(0, 0, gameDataFont,"Battles Lost:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        battlesLostLabel.setPosition(30,275);
        battlesLostLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(battlesLostLabel);

        Text enemySubLabel = new Text(0, 0, gameDataFont,"Enemy Submissions:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        enemySubLabel.setPosition(30,300);
        enemySubLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(enemySubLabel);

        Text battlesEscapedLabel = new Text(0, 0, gameDataFont,"Battles Escaped:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        battlesEscapedLabel.setPosition(30,325);
        battlesEscapedLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(battlesEscapedLabel);



        Rectangle killBackRect = new Rectangle(0+27,372,660,106,engine.getVertexBufferObjectManager());
        killBackRect.setColor(.2f,1,.3f,.4f);
        playerStatsEntity.attachChild(killBackRect);

        Text fighterKillsLabel = new Text(0, 0, gameDataFont,"Fighter Kills:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        fighterKillsLabel.setPosition(30,375);
        fighterKillsLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(fighterKillsLabel);

        Text frigateKillsLabel = new Text(0, 0, gameDataFont,"Frigate Kills:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        frigateKillsLabel.setPosition(30,400);
        frigateKillsLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(frigateKillsLabel);

        Text dreadnoughtKillsLabel = new Text(0, 0, gameDataFont,"Dreadnought Kills:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        dreadnoughtKillsLabel.setPosition(30,425);
        dreadnoughtKillsLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(dreadnoughtKillsLabel);

        Text pdDestroyedLabel = new Text(0, 0, gameDataFont,"Stealth Ship Kills:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        pdDestroyedLabel.setPosition(30,450);
        pdDestroyedLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(pdDestroyedLabel);



        Rectangle firedBackRect = new Rectangle(0+27,497,660,106,engine.getVertexBufferObjectManager());
        firedBackRect.setColor(.2f,1,.3f,.4f);
        playerStatsEntity.attachChild(firedBackRect);

        Text rocketsFiredLabel = new Text(0, 0, gameDataFont,"Rockets Fired:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        rocketsFiredLabel.setPosition(30,500);
        rocketsFiredLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(rocketsFiredLabel);

        Text lasersFiredLabel = new Text(0, 0, gameDataFont,"Lasers Fired:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        lasersFiredLabel.setPosition(30,525);
        lasersFiredLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(lasersFiredLabel);

        Text battleCannonLaunchLabel = new Text(0, 0, gameDataFont,"Battle Cannon Launches:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        battleCannonLaunchLabel.setPosition(30,550);
        battleCannonLaunchLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(battleCannonLaunchLabel);

        Text fusionBombDetLabel = new Text(0, 0, gameDataFont,"Fusion Bombs Detonated:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        fusionBombDetLabel.setPosition(30,575);
        fusionBombDetLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(fusionBombDetLabel);


        Rectangle purchaseRectBack = new Rectangle(0+27,622,660,106,engine.getVertexBufferObjectManager());
        purchaseRectBack.setColor(.2f,1,.3f,.4f);
        playerStatsEntity.attachChild(purchaseRectBack);

        Text shipsOwnedLabel = new Text(0, 0, gameDataFont,"Dreadnoughts Owned:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        shipsOwnedLabel.setPosition(30,625);
        shipsOwnedLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(shipsOwnedLabel);

        Text weaponsOwnedLabel = new Text(0, 0, gameDataFont,"Weapons Owned:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        weaponsOwnedLabel.setPosition(30,650);
        weaponsOwnedLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(weaponsOwnedLabel);

        Text equipmentvalueLabel = new Text(0, 0, gameDataFont,"Equipment Value:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        equipmentvalueLabel.setPosition(30,675);
        equipmentvalueLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(equipmentvalueLabel);

        Text imperialEquityLabel = new Text(0, 0, gameDataFont,"Total Imperial Equity:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        imperialEquityLabel.setPosition(30,700);
        imperialEquityLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(imperialEquityLabel);

        // getPlayer stays open until this read of column 13, so the close must stay after it.
        // Moving the close up next to the moral read would make this line fail.
        Text totalExperienceLabel = new Text(0, 0, gameDataFont,"Total Experience:"+getPlayer.getInt(13), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        getPlayer.close();
        totalExperienceLabel.setPosition(30,740);
        totalExperienceLabel.setColor(0,0,0);
        playerStatsEntity.attachChild(totalExperienceLabel);

        ButtonSprite leaderboard = new ButtonSprite(0,0,loadImage.getBlankButtonTR(),engine.getVertexBufferObjectManager());
        leaderboard.setPosition(camera.getWidth()-30-leaderboard.getWidth(),740);
        leaderboard.setColor(.9f,.7f,0);
        playerStatsEntity.attachChild(leaderboard);
        // The button sits inside playerStatsEntity, not directly in the scene. It still has to be
        // registered with empireScene as a touch area, or its click listener never fires.
        empireScene.registerTouchArea(leaderboard);

        Text leaderboardText = new Text(10, 20, gameDataFont,"LEADERBOARD", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        // The label is centred inside the button. Its coordinates are relative to the button it is
        // attached to, so the 10, 20 passed in the constructor are overwritten.
        leaderboardText.setPosition((leaderboard.getWidth()/2)-leaderboardText.getWidth()/2,(leaderboard.getHeight()/2)-leaderboardText.getHeight()/2);
        leaderboard.attachChild(leaderboardText);

        leaderboard.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                // With no Games API connection, the click does nothing: no score is sent, no
                // screen opens, and no event is logged.
                if(gameHelper.getApiClient().isConnected()) {
                    // The current experience is submitted before the leaderboard is opened, so the
                    // list the player sees can include the latest score.
                    Games.Leaderboards.submitScore(gameHelper.getApiClient(), "YOUR_LEADERBOARD_ID",
                            getCurrentExperience());

                    // Request code 5000 separates the leaderboard result from the achievements
                    // result, which uses 5050, when the activity receives it.
                    activity.startActivityForResult(Games.Leaderboards
                            .getLeaderboardIntent(gameHelper.getApiClient(), "YOUR_LEADERBOARD_ID"), 5000);
                    FlurryAgent.logEvent("USER_CHECKED_LEADERBOARD");
                }
            }
        });

        Text lifetimeIncomeStat = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(1)+"cc", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        // Every value is placed at x 430 on the same y as its label at x 30, so the two columns
        // line up row by row.
        lifetimeIncomeStat.setPosition(430,210);
        lifetimeIncomeStat.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(lifetimeIncomeStat);

        Text battlesWon = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(10), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        battlesWon.setPosition(430,250);
        battlesWon.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(battlesWon);

        Text battlesLost = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(11), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        battlesLost.setPosition(430,275);
        battlesLost.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(battlesLost);

        Text enemySub = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(12), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        enemySub.setPosition(430,300);
        enemySub.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(enemySub);

        Text battlesEscaped = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(13), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        battlesEscaped.setPosition(430,325);
        battlesEscaped.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(battlesEscaped);

        Text fighterKills = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(6), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        fighterKills.setPosition(430,375);
        fighterKills.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(fighterKills);

        Text frigateKills = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(7), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        frigateKills.setPosition(430,400);
        frigateKills.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(frigateKills);

        Text dreadnoughtKills = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(8), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        dreadnoughtKills.setPosition(430,425);
        dreadnoughtKills.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(dreadnoughtKills);

        Text pdDestroyed = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(9), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        pdDestroyed.setPosition(430,450);
        pdDestroyed.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(pdDestroyed);

        Text rocketsFired = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(2), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        rocketsFired.setPosition(430,500);
        rocketsFired.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(rocketsFired);

        Text lasersFired = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(3), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        lasersFired.setPosition(430,525);
        lasersFired.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(lasersFired);

        Text battleCannonLaunch = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(4), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        battleCannonLaunch.setPosition(430,550);
        battleCannonLaunch.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(battleCannonLaunch);

        Text fusionBombDet = new Text(0, 0, gameDataFont,". . . . . . . . . "+warStats.getInt(5), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        // warStats is closed only after its last read, column 5, just above. Every stat text above
        // this line needs the cursor open.
        warStats.close();
        fusionBombDet.setPosition(430,575);
        fusionBombDet.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(fusionBombDet);

        Cursor shipsC = db.dbRawQuery("SELECT * FROM battleships WHERE owned > 0");
        int x=0;
        int sv=0;
        shipsC.moveToFirst();
        while(!shipsC.isAfterLast())
        {
            // Column 31 is the owned count and is summed into the ship total. Column 37 is
            // weighted by that count. For example, rows owning 2 at 500 and 1 at 800 give x = 3
            // and sv = 2*500 + 1*800 = 1800. An empty result skips the loop and leaves both at 0.
            x=x+shipsC.getInt(31);
            sv+=shipsC.getInt(31)*shipsC.getInt(37);
            shipsC.moveToNext();
        }
        shipsC.close();

        Text shipsOwned = new Text(0, 0, gameDataFont,". . . . . . . . ."+String.valueOf(x), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        shipsOwned.setPosition(430,625);
        shipsOwned.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(shipsOwned);


        // This counts weapon_type values below 4. The equipment query below takes values above 4,
        // so rows with weapon_type exactly 4 are in neither total.
        Cursor weaponsC = db.dbRawQuery("SELECT * FROM weapons WHERE num_owned > 0 AND weapon_type<4");
        int i=0;
        int wv=0;
        weaponsC.moveToFirst();
        while(!weaponsC.isAfterLast())
        {
            // Column 3 is the number owned. Column 10 is multiplied by it for the value, the same
            // as the ship loop, so 3 owned at 150 adds 3 to i and 450 to wv.
            i = i + weaponsC.getInt(3);
            wv+=weaponsC.getInt(3)*weaponsC.getInt(10);
            weaponsC.moveToNext();
        }
        weaponsC.close();

        Text weaponsOwned = new Text(0, 0, gameDataFont,". . . . . . . . ."+String.valueOf(i), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        weaponsOwned.setPosition(430,650);
        weaponsOwned.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(weaponsOwned);

        Cursor equipValue = db.dbRawQuery("SELECT * FROM weapons WHERE num_owned > 0 AND weapon_type>4");
        equipValue.moveToFirst();
        int inc=0;
        while(!equipValue.isAfterLast())
        {

            // Equipment adds only value (count times column 10) and keeps no item count, so only
            // the cc total is shown.
            inc+=equipValue.getInt(3)*equipValue.getInt(10);
            equipValue.moveToNext();
        }
        equipValue.close();

        Text equipmentvalue = new Text(0, 0, gameDataFont,". . . . . . . . ."+String.valueOf(inc)+"cc", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        equipmentvalue.setPosition(430,675);
        equipmentvalue.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(equipmentvalue);

        // This reads the row with _id 0, while the other profile_data queries take whatever row
        // comes first.
        Cursor ps = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
        ps.moveToFirst();
        // Total equity is the equipment value, plus the ship value, plus the weapon value, plus
        // column 5 of profile row _id 0. For example, inc 300, sv 1800, wv 450 and a column value
        // of 1000 give 3550cc.
        int tv = inc+sv+wv+ps.getInt(5);
        ps.close();

        Text imperialEquity = new Text(0, 0, gameDataFont,". . . . . . . . ."+String.valueOf(tv)+"cc", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        imperialEquity.setPosition(430,700);
        imperialEquity.setColor(.6f,0,.7f);
        playerStatsEntity.attachChild(imperialEquity);

        // The moral column is read again here through a new cursor, because getPlayer was already
        // closed above.
        Cursor getM = db.dbRawQuery("SELECT * FROM profile_data");
        getM.moveToFirst();

        // Above 230 shows the Paragon reward and below 10 the Tyrant reward. Anything from 10 to
        // 230 inclusive gets only the text line, so the rewards sit at the two ends of the moral
        // range.
        if(getM.getInt(14)>230)
        {
            Sprite bonusReward = new Sprite(0,0,loadImage.getParagonBonusTR(),engine.getVertexBufferObjectManager());
            bonusReward.setPosition(27,860);
            playerStatsEntity.attachChild(bonusReward);
        }else if(getM.getInt(14)<10){
            Sprite bonusReward = new Sprite(0,0,loadImage.getTyrantBonusTR(),engine.getVertexBufferObjectManager());
            bonusReward.setPosition(27,860);
            playerStatsEntity.attachChild(bonusReward);
        }else{
            Text moralBonus = new Text(0, 0, medFont,"NO MORAL BONUS AWARDED", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
            // The text is centred, and 60 pixels lower than the reward sprites would sit at y 860.
            moralBonus.setPosition((camera.getWidth()/2)-moralBonus.getWidth()/2,860+60);
            moralBonus.setColor(0,0,0);
            playerStatsEntity.attachChild(moralBonus);
        }

        getM.close();


        //missionscreen

        Text empireTitleShader = new Text(0, 0, pauseFont,"Missions", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        empireTitleShader.setPosition(30+2,150+2);
        empireTitleShader.setColor(0,0,0);
        missionEntity.attachChild(empireTitleShader);

        Text empireTitle = new Text(0, 0, pauseFont,"Missions", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        empireTitle.setPosition(30,150);
        empireTitle.setColor(.4f,.4f,1);
        missionEntity.attachChild(empireTitle);

        Cursor getMissions = db.dbRawQuery("SELECT * FROM missions");
        // The array is sized from getCount before iterating, and m goes up once per row, so it
        // never indexes past the end. An empty missions table gives a zero-length array, and the
        // loop does not run.
        Text[] missionsToDo = new Text[getMissions.getCount()];
        getMissions.moveToFirst();
        int m=0;
        int line=0;
        while(!getMissions.isAfterLast())
        {
            missionsToDo[m] = new Text(0, 0, gameDataFont,""+getMissions.getString(17), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
            missionsToDo[m].setPosition(30,210+(line*25));
            missionsToDo[m].setColor(0,0,0);
            missionEntity.attachChild(missionsToDo[m]);
            m++;
            line++;
            getMissions.moveToNext();

        }
        getMissions.close();

        Cursor getHonorsData = db.dbRawQuery("SELECT * FROM honors");
        getHonorsData.moveToFirst();

        Text honorsTitleShader = new Text(0, 0, pauseFont,"Honors", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        honorsTitleShader.setPosition(30+2,150+2);
        honorsTitleShader.setColor(0,0,0);
        honorsEntity.attachChild(honorsTitleShader);

        Text honorsTitle = new Text(0, 0, pauseFont,"Honors", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        honorsTitle.setPosition(30,150);
        honorsTitle.setColor(.4f,.4f,1);
        honorsEntity.attachChild(honorsTitle);



        Sprite honors1 = new Sprite(0,0,loadImage.getKills100TR(),engine.getVertexBufferObjectManager());
        // Badges form a three-column grid centred at one quarter, one half and three quarters of
        // the camera width. The rows are at y 250, 450, 650 and 850.
        honors1.setPosition((camera.getWidth()/4)-honors1.getWidth()/2,250);
        honorsEntity.attachChild(honors1);
        // An honor column equal to 1 shows the badge in full colour. Any other value tints it
        // black at half alpha as a locked silhouette. The honor columns do not follow grid order:
        // row one uses columns 1, 5 and 7.
        if(getHonorsData.getInt(1)==1)
        {
            honors1.setColor(1, 1, 1, 1);
        }else{
            honors1.setColor(0,0,0,.5f);
        }

        Sprite honors2 = new Sprite(0,0,loadImage.getPlanets10TR(),engine.getVertexBufferObjectManager());
        honors2.setPosition((camera.getWidth()/2)-honors2.getWidth()/2,250);
        honorsEntity.attachChild(honors2);
        if(getHonorsData.getInt(5)==1)
        {
            honors2.setColor(1,1,1,1);
        }else{
            honors2.setColor(0,0,0,.5f);
        }

        Sprite honors3 = new Sprite(0,0,loadImage.getHrs5TR(),engine.getVertexBufferObjectManager());
        honors3.setPosition((camera.getWidth()/4*3)-honors3.getWidth()/2,250);
        honorsEntity.attachChild(honors3);
        if(getHonorsData.getInt(7)==1)
        {
            honors3.setColor(1,1,1,1);
        }else{
            honors3.setColor(0,0,0,.5f);
        }

        Sprite honors4 = new Sprite(0,0,loadImage.getKills500TR(),engine.getVertexBufferObjectManager());
        honors4.setPosition((camera.getWidth()/4)-honors4.getWidth()/2,450);
        honorsEntity.attachChild(honors4);
        if(getHonorsData.getInt(2)==1)
        {
            honors4.setColor(1,1,1,1);
        }else{
            honors4.setColor(0,0,0,.5f);
        }

        Sprite honors5 = new Sprite(0,0,loadImage.getPlanets25TR(),engine.getVertexBufferObjectManager());
        honors5.setPosition((camera.getWidth()/2)-honors5.getWidth()/2,450);
        honorsEntity.attachChild(honors5);
        if(getHonorsData.getInt(6)==1)
        {
            honors5.setColor(1,1,1,1);
        }else{
            honors5.setColor(0,0,0,.5f);
        }

        Sprite honors6 = new Sprite(0,0,loadImage.getHrs12TR(),engine.getVertexBufferObjectManager());
        honors6.setPosition((camera.getWidth()/4*3)-honors6.getWidth()/2,450);
        honorsEntity.attachChild(honors6);
        if(getHonorsData.getInt(8)==1)
        {
            honors6.setColor(1,1,1,1);
        }else{
            honors6.setColor(0,0,0,.5f);
        }

        Sprite honors7 = new Sprite(0,0,loadImage.getKills1000TR(),engine.getVertexBufferObjectManager());
        honors7.setPosition((camera.getWidth()/4)-honors7.getWidth()/2,650);
        honorsEntity.attachChild(honors7);
        if(getHonorsData.getInt(3)==1)
        {
            honors7.setColor(1,1,1,1);
        }else{
            honors7.setColor(0,0,0,.5f);
        }

        Sprite honors8 = new Sprite(0,0,loadImage.getUnityDestroyedTR(),engine.getVertexBufferObjectManager());
        honors8.setPosition((camera.getWidth()/2)-honors8.getWidth()/2,650);
        honorsEntity.attachChild(honors8);
        if(getHonorsData.getInt(12)==1)
        {
            honors8.setColor(1,1,1,1);
        }else{
            honors8.setColor(0,0,0,.5f);
        }

        Sprite honors9 = new Sprite(0,0,loadImage.getHrs25TR(),engine.getVertexBufferObjectManager());
        honors9.setPosition((camera.getWidth()/4*3)-honors9.getWidth()/2,650);
        honorsEntity.attachChild(honors9);
        if(getHonorsData.getInt(9)==1)
        {
            honors9.setColor(1,1,1,1);
        }else{
            honors9.setColor(0,0,0,.5f);
        }

        Sprite honors10 = new Sprite(0,0,loadImage.getKills5000TR(),engine.getVertexBufferObjectManager());
        honors10.setPosition((camera.getWidth()/4)-honors10.getWidth()/2,850);
        honorsEntity.attachChild(honors10);
        if(getHonorsData.getInt(4)==1)
        {
            honors10.setColor(1,1,1,1);
        }else{
            honors10.setColor(0,0,0,.5f);
        }

        Sprite honors11 = new Sprite(0,0,loadImage.getGangsKilledTR(),engine.getVertexBufferObjectManager());
        honors11.setPosition((camera.getWidth()/2)-honors11.getWidth()/2,850);
        honorsEntity.attachChild(honors11);
        if(getHonorsData.getInt(10)==1)
        {
            honors11.setColor(1,1,1,1);
        }else{
            honors11.setColor(0,0,0,.5f);
        }

        Sprite honors12 = new Sprite(0,0,loadImage.getGalaxyConqueredTR(),engine.getVertexBufferObjectManager());
        honors12.setPosition((camera.getWidth()/4*3)-honors12.getWidth()/2,850);
        honorsEntity.attachChild(honors12);
        if(getHonorsData.getInt(11)==1)
        {
            honors12.setColor(1,1,1,1);
        }else{
            honors12.setColor(0,0,0,.5f);
        }



        getHonorsData.close();

        ButtonSprite achievements = new ButtonSprite(0,0,loadImage.getBlankButtonTR(),engine.getVertexBufferObjectManager());
        // The button is centred below the last badge row.
        achievements.setPosition((camera.getWidth()/2)-achievements.getWidth()/2,1000);
        achievements.setColor(.6f,1,.6f);
        honorsEntity.attachChild(achievements);
        // Registration is required here for the same reason as the leaderboard button, because the
        // button is nested inside honorsEntity.
        empireScene.registerTouchArea(achievements);

        Text achievementText = new Text(10, 20, gameDataFont,"ACHIEVEMENTS", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        achievementText.setPosition((achievements.getWidth()/2)-achievementText.getWidth()/2,(achievements.getHeight()/2)-achievementText.getHeight()/2);
        achievementText.setColor(0,0,0);
        achievements.attachChild(achievementText);

        achievements.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                 if(gameHelper.getApiClient().isConnected()) {


                    // Request code 5050 marks the achievements screen result, kept distinct from
                    // the leaderboard's 5000.
                    activity
                            .startActivityForResult(Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()), 5050);
                     FlurryAgent.logEvent("USER_CHECKED_ACHIEVEMENTS");
                }
            }
        });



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
		// The empire blobs are made again below, so the ones from the last call go first.
		empireBlob.detachChildren();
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
	
	
	
	//SCENE LOADERS
	
	public void loadMapScene(){
		// Builds the map screen: a map panel and a quest panel side by side, one pin per map row
		// and five pins per quest. The first call creates mapScene; later calls reuse it and raise
		// map and quest above its other children.
		if(!map.hasParent()){
			mapScene = new Scene();
			mapScene.setBackground(new Background(0,0,0));
			
			Sprite mapBG = new Sprite(0, 0, loadImage.getMapTR(), engine.getVertexBufferObjectManager());
			mapBG.setPosition(0,0);
			mapScene.attachChild(mapBG);
			// The background is stretched to 1280 px tall.
			mapBG.setHeight(1280);
			mapScene.attachChild(map);
			map.setPosition(0,0);
			// The quest panel starts 720 px to the right, out of the map panel's place; the two
			// show buttons below swap the x of both panels between 0 and 720.
			quest.setPosition(720,0);
			mapScene.attachChild(quest);
		}else{
			// 500 and 501 keep the quest panel drawn above the map panel; sortChildren is needed
			// because z-index changes take effect only when the children are sorted.
			map.setZIndex(500);
			quest.setZIndex(501);
			mapScene.sortChildren();
		}
		// The pin pools must be filled before any obtainPoolItem call below.
		loadImage.loadPinsPool();
		
		empireBlob.setPosition(0,0);
		if(!empireBlob.hasParent()) map.attachChild(empireBlob);
		// Reads every map row; the row count fixes the size of all per-row arrays below.
		mapCursor = db.dbRawQuery("SELECT * FROM map");
		// All per-row arrays are sized from the same cursor count, and i follows the cursor
		// position, so index i means the same map row in each of them.
		pin = new ButtonSprite[mapCursor.getCount()];
		Text[] pinText = new Text[mapCursor.getCount()];
		Text[] pinText2 = new Text[mapCursor.getCount()];
		int[] pinID = new int[mapCursor.getCount()];
		int i = 0;
		
		pinEmpire = new Sprite[mapCursor.getCount()];
		
		planetDescription = new Text[mapCursor.getCount()];
		planetTitle = new Text[mapCursor.getCount()];
		planetDistance = new Text[mapCursor.getCount()];
		
		mapCursor.moveToFirst();
		
		// A zero-length, zero-width line created up front so later code has an attached coursePlot
		// to move instead of creating one.
		coursePlot = new Line(0,0,0,0,0,engine.getVertexBufferObjectManager());
		map.attachChild(coursePlot);
		
		//One travel pin per map row
		while(!mapCursor.isAfterLast()){
			pinID[i] = mapCursor.getInt(0);
			pin[i] = loadImage.getPinPoolMap().obtainPoolItem();
			// The travel listener receives the row's x and y (columns 1 and 2), the array index i
			// and the row id (column 0).
			pin[i].setOnClickListener(makeTravelListener(mapCursor.getInt(1), mapCursor.getInt(2), i, mapCursor.getInt(0), false));
			// Column 7 is compared with the current level; rows above it are parked at (720, 0)
			// instead of their own coordinates, but they are still built and registered for touch.
			if(mapCursor.getInt(7) <= getCurrentLevel()){
				pin[i].setPosition(mapCursor.getInt(1), mapCursor.getInt(2));
			}else{
				pin[i].setPosition(720, 0);
			}
			// Column 9 picks the pin tint; 1 and 3 give the same color. For any other value this
			// code sets no color, so the pin keeps whatever color the pooled sprite already
			// carries.
			switch(mapCursor.getInt(9)){
				case 1: 	pin[i].setColor(0.03f, 1f, 0.73f);
							break;
				case 2: 	pin[i].setColor(1f, 0.49f, 0.03f);
							break;
				case 3: 	pin[i].setColor(0.03f, 1f, 0.73f);
							break;
				case 4: 	pin[i].setColor(0.35f, 0.35f, 0.35f);
							break;
				case 5: 	pin[i].setColor(1f, 1f, 1f);
							break;
				default:	break;
			}
			// The name is drawn twice: a black copy 1 px up and left, then a white copy attached
			// after it so it renders on top, giving a drop shadow. Both are centered on the pin
			// and sit 12 px above its bottom, e.g. pin width 92 and text width 40 put the white
			// text at x 26.
			pinText[i] = new Text(10, 20, mapSceneFont, ""+mapCursor.getString(3), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			pinText[i].setPosition((pin[i].getWidth()/2)-(pinText[i].getWidth()/2)-1, pin[i].getHeight()-12-1);
			pinText[i].setColor(0,0,0);
			pin[i].attachChild(pinText[i]);
			pinText2[i] = new Text(10, 20, mapSceneFont, ""+mapCursor.getString(3), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			pinText2[i].setPosition((pin[i].getWidth()/2)-(pinText2[i].getWidth()/2), pin[i].getHeight()-12);
			pinText2[i].setColor(1,1,1);
			pin[i].attachChild(pinText2[i]);
			// Each map pin is registered for touch as soon as it is built, including pins parked
			// at (720, 0).
			mapScene.registerTouchArea(pin[i]);
			
			planetTitle[i] = new Text(10, 20, gameDataFont, ""+mapCursor.getString(3), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			planetDescription[i] = new Text(10, 20, gameDataFont, ""+mapCursor.getString(5), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			// Every planet title and description shares one spot (y 1140 and 1184), as do the
			// quest titles and parts, so at most one of each may be visible; all start hidden.
			planetTitle[i].setPosition(220, 1140);
			planetDescription[i].setPosition(220, 1184);
			planetDescription[i].setColor(1,1,1);
			planetTitle[i].setColor(0.85f, 0.92f, 1f);
			float pinx = mapCursor.getInt(1);
			float piny = mapCursor.getInt(2);
			// Pixel distance from (sX, sY) to the point 46 px right and down of the pin; abs
			// before squaring does not change the result. Example: sX = 0, sY = 0, pin at (54, 29)
			// gives dx 100, dy 75, distance 125.
			int distance = (int) Math.sqrt( (Math.abs(sX-(46+pinx)) * Math.abs(sX-(46+pinx)) + Math.abs(sY-(46+piny)) * Math.abs(sY-(46+piny))) );
			// Pixels become the shown figure by dividing by 0.0076 and truncating: 125 / 0.0076 =
			// 16447.3, shown as 16447. No capacity is given, so the text holds only as many
			// characters as this first string.
			planetDistance[i] = new Text(10,10, gameDataFont, "Distance:"+(int)(distance/0.0076)+" Light Years", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			planetDistance[i].setColor(1, 0.4f, 0.4f, 0.9f);
			map.attachChild(planetDistance[i]);
			planetDistance[i].setVisible(false);
			// Planet name, description and distance are built hidden; only one planet's set is
			// shown at a time.
			planetTitle[i].setVisible(false);
			planetDescription[i].setVisible(false);
			map.attachChild(planetTitle[i]);
			map.attachChild(planetDescription[i]);
			i++;
			mapCursor.moveToNext();
		}
		
		
		setCourse = new ButtonSprite(0, 0, loadImage.getButtonLaunchTR(),engine.getVertexBufferObjectManager());
		setCourse.setColor(1F,0.4F,0.1F);
		

		// The go-back button is placed 25 px from the left and 142 px above the camera's bottom
		// edge, the same height as the launch and show buttons.
		ButtonSprite goBack = new ButtonSprite(0, 0, loadImage.getButtonGoBackTR(),engine.getVertexBufferObjectManager());
		goBack.setColor(0.4F,1F,0.5F);
		goBack.setPosition(25,camera.getHeight()-142);
		mapScene.attachChild(goBack);
		
		// The launch button starts 120 px left of the screen, out of view; a quest pin click moves
		// it to x 120.
		setCourse.setPosition(-120,camera.getHeight()-142);
		setCourse.setOnClickListener(new ButtonSprite.OnClickListener(){
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
				travelNOW();
			}
		});
		
		// Going back has to restore the travel HUD and let gameScene update again, or the game
		// screen stays frozen.
		goBack.setOnClickListener(new ButtonSprite.OnClickListener(){
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
				setCurrentScene(AllScenes.GAME);					
				camera.setHUD(travelHUD);
				gameScene.setIgnoreUpdate(false);
				soundMixer.beep.play();
			}
		});
		mapScene.registerTouchArea(goBack);
		
		if(!setCourse.hasParent()){
			mapScene.attachChild(setCourse);
		}
		
		mapScene.registerTouchArea(setCourse);

		//Current Scene position:
		currentP = new Sprite(0, 0, loadImage.getMapPinTR(), engine.getVertexBufferObjectManager());
		// The marker sits at (sX, sY) on mapScene itself rather than on a panel, so it keeps its
		// place when the panels slide.
		currentP.setPosition(sX,sY);
		currentP.setColor(0.3F,0.5F,1F);
		mapScene.attachChild(currentP);
		
		ButtonSprite showQuests;
		showQuests = new ButtonSprite(0, 0, loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
		showQuests.setPosition(camera.getWidth()-115,camera.getHeight()-142);
		
		// Each show button is a child of the panel it leaves, so both use the same local position
		// and only the one on the visible panel is on screen.
		map.attachChild(showQuests);
		showQuests.setOnClickListener(new ButtonSprite.OnClickListener(){
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
				// Slides the map panel out to x 720 and brings the quest panel to x 0.
				map.setX(720);
				quest.setX(0);
				soundMixer.beep.play();
			}
		});
		mapScene.registerTouchArea(showQuests);
		showQuests.setColor(0.6f, 0.6f, 1f);
		Text showQuestsLabel = new Text(10, 20, gameDataFont, "GO TO\nQUESTS", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		showQuestsLabel.setPosition((showQuests.getWidth()/2)-(showQuestsLabel.getWidth()/2),(showQuests.getHeight()/2)-(showQuestsLabel.getHeight()/2));
		showQuests.attachChild(showQuestsLabel);
		showQuestsLabel.setColor(0,0,0);
		//End Quests
		
		
		ButtonSprite showMap = new ButtonSprite(0, 0, loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
		showMap.setPosition(camera.getWidth()-115,camera.getHeight()-142);
		
		quest.attachChild(showMap);
		showMap.setOnClickListener(new ButtonSprite.OnClickListener(){
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
				// The reverse swap: the map panel returns to x 0 and the quest panel moves to x
				// 720.
				map.setX(0);
				quest.setX(720);
				soundMixer.beep.play();
			}
		});
		showMap.setColor(1f, 0.6f, 0.2f);
		Text showMapLabel = new Text(10, 20, gameDataFont, "GO TO\nMAP", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		showMapLabel.setPosition((showMap.getWidth()/2)-(showMapLabel.getWidth()/2),(showMap.getHeight()/2)-(showMapLabel.getHeight()/2));
		showMap.attachChild(showMapLabel);
		showMapLabel.setColor(0,0,0);
		mapScene.registerTouchArea(showMap);
		
		
		
		
		//QUEST STUFF!
		Cursor getQuests = db.dbRawQuery("SELECT * FROM quests");
		getQuests.moveToPosition(0);
		// currentQuestTitle and currentDesc start as empty, unattached texts so the first pin
		// click has something to hide.
		currentQuestTitle = new Text(10, 20, gameDataFont, "", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		currentDesc = new Text(10, 20, gameDataFont, "", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		// coursePlot2 is assigned here, before any quest pin can be clicked, so the handlers below
		// take the branch that moves it.
		coursePlot2 = new Line(0,0,0,0,0,engine.getVertexBufferObjectManager());
		quest.attachChild(coursePlot2);
		// Initial figure measured from (sX, sY) to (46, 46); it stays hidden until a quest pin
		// click recomputes it.
		int qDistance = (int) Math.sqrt( (Math.abs(sX-46) * Math.abs(sX-46) + Math.abs(sY-46) * Math.abs(sY-46)) );
		// The 32 is the character capacity, so later setText calls with a longer number still fit;
		// "Distance:" plus " Light Years" take 21 characters, which leaves room for 11 digits.
		questDistance = new Text(10,10, gameDataFont, "Distance:"+(int)(qDistance/0.0076)+" Light Years", 32, new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		questDistance.setColor(1, 0.4f, 0.4f, 0.9f);
		quest.attachChild(questDistance);
		questDistance.setVisible(false);
		// Every quest is marked started here, whatever its cursor row holds.
		quests.setQuest1Started(true);
		quest1Pin = new ButtonSprite[5];
		quest1Line = new Line[5];
		quest1Desc = new Text[5];
		// A concatenated empty string turns a null title into the text "null" rather than failing.
		quest1Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest1Title.setPosition(220, 1140);
		quest.attachChild(quest1Title);
		quest1Title.setVisible(false);
		// Five steps per quest; the same step index x picks the coordinates, the part label, the
		// pin and the line.
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest1X(x);
			final int ypos = quests.getQuest1Y(x);
			quest1Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest1Desc[x].setPosition(220, 1184);
			quest1Desc[x].setVisible(false);	
			quest.attachChild(quest1Desc[x]);
			
			quest1Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest1Pin[x].setPosition(xpos,ypos);
			
			// The pin whose index equals column 2 gets its quest color; the others keep the pool
			// color unless column 3 is 1.
			if(x == getQuests.getInt(2)){
				quest1Pin[x].setColor(quests.getColor(quests.getQuest1ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest1Pin[x].setColor(quests.getColor(quests.getQuest1ID(x)));
			}
			
			// A final copy of x, because the click handler runs later and must see this
			// iteration's index.
			final int step = x;
			quest1Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					// Hides the title and part shown before, then shows this quest's, so only one
					// pair is ever visible.
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest1Title;
					currentQuestTitle.setVisible(true);
					// Records the chosen step's quest id and position (fX, fY) and brings the
					// launch button on screen.
					questDest = quests.getQuest1ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest1Desc[step];
					currentDesc.setVisible(true);
					// x 120 brings the launch button on screen; it starts at -120.
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						// The course line runs between the 46 px offset points of the current
						// position and the chosen pin.
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					// Recomputed on every click, so the figure uses sX and sY as they are at click
					// time, not at load time.
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest1Pin[x]);
			
			// Step 0 has no line, so quest1Line[0] stays null; line x joins pin x to pin x-1,
			// which must already be positioned.
			if(x > 0){
				quest1Line[x] = new Line((quest1Pin[x].getX()+46),(quest1Pin[x].getY()+46),(quest1Pin[x-1].getX()+46),(quest1Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest1Line[x]);
				// With column 3 equal to 1 the joining lines also take the quest color, at alpha
				// 0.8.
				if(getQuests.getInt(3) == 1){
					quest1Line[x].setColor(quests.getColor(quests.getQuest1ID(x)));
					quest1Line[x].setAlpha(0.8f);
				}
			}
		}
		
		// Second quest row; this and each later block repeat the first block's layout with their
		// own quest fields and getters.
		getQuests.moveToNext();
		quests.setQuest2Started(true);
		quest2Pin = new ButtonSprite[5];
		quest2Line = new Line[5];
		quest2Desc = new Text[5];
		quest2Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest2Title.setPosition(220, 1140);
		quest.attachChild(quest2Title);
		quest2Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest2X(x);
			final int ypos = quests.getQuest2Y(x);
			quest2Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest2Desc[x].setPosition(220, 1184);
			quest2Desc[x].setVisible(false);	
			quest.attachChild(quest2Desc[x]);
			
			quest2Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest2Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest2Pin[x].setColor(quests.getColor(quests.getQuest2ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest2Pin[x].setColor(quests.getColor(quests.getQuest2ID(x)));
			}
			
			final int step = x;
			quest2Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest2Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest2ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest2Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest2Pin[x]);
			
			if(x > 0){
				quest2Line[x] = new Line((quest2Pin[x].getX()+46),(quest2Pin[x].getY()+46),(quest2Pin[x-1].getX()+46),(quest2Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest2Line[x]);
				if(getQuests.getInt(3) == 1){
					quest2Line[x].setColor(quests.getColor(quests.getQuest2ID(x)));
					quest2Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest3Started(true);
		quest3Pin = new ButtonSprite[5];
		quest3Line = new Line[5];
		quest3Desc = new Text[5];
		quest3Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest3Title.setPosition(220, 1140);
		quest.attachChild(quest3Title);
		quest3Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest3X(x);
			final int ypos = quests.getQuest3Y(x);
			quest3Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest3Desc[x].setPosition(220, 1184);
			quest3Desc[x].setVisible(false);	
			quest.attachChild(quest3Desc[x]);
			
			quest3Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest3Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest3Pin[x].setColor(quests.getColor(quests.getQuest3ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest3Pin[x].setColor(quests.getColor(quests.getQuest3ID(x)));
			}
			
			final int step = x;
			quest3Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest3Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest3ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest3Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest3Pin[x]);
			
			if(x > 0){
				quest3Line[x] = new Line((quest3Pin[x].getX()+46),(quest3Pin[x].getY()+46),(quest3Pin[x-1].getX()+46),(quest3Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest3Line[x]);
				if(getQuests.getInt(3) == 1){
					quest3Line[x].setColor(quests.getColor(quests.getQuest3ID(x)));
					quest3Line[x].setAlpha(0.8f);
				}
			}
		}
		
		

		getQuests.moveToNext();
		quests.setQuest4Started(true);
		quest4Pin = new ButtonSprite[5];
		quest4Line = new Line[5];
		quest4Desc = new Text[5];
		quest4Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest4Title.setPosition(220, 1140);
		quest.attachChild(quest4Title);
		quest4Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest4X(x);
			final int ypos = quests.getQuest4Y(x);
			quest4Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest4Desc[x].setPosition(220, 1184);
			quest4Desc[x].setVisible(false);	
			quest.attachChild(quest4Desc[x]);
			
			quest4Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest4Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest4Pin[x].setColor(quests.getColor(quests.getQuest4ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest4Pin[x].setColor(quests.getColor(quests.getQuest4ID(x)));
			}
			
			final int step = x;
			quest4Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest4Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest4ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest4Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest4Pin[x]);
			
			if(x > 0){
				quest4Line[x] = new Line((quest4Pin[x].getX()+46),(quest4Pin[x].getY()+46),(quest4Pin[x-1].getX()+46),(quest4Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest4Line[x]);
				if(getQuests.getInt(3) == 1){
					quest4Line[x].setColor(quests.getColor(quests.getQuest4ID(x)));
					quest4Line[x].setAlpha(0.8f);
				}
			}
		}

		getQuests.moveToNext();
		quests.setQuest5Started(true);
		quest5Pin = new ButtonSprite[5];
		quest5Line = new Line[5];
		quest5Desc = new Text[5];
		quest5Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest5Title.setPosition(220, 1140);
		quest.attachChild(quest5Title);
		quest5Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest5X(x);
			final int ypos = quests.getQuest5Y(x);
			quest5Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest5Desc[x].setPosition(220, 1184);
			quest5Desc[x].setVisible(false);	
			quest.attachChild(quest5Desc[x]);
			
			quest5Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest5Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest5Pin[x].setColor(quests.getColor(quests.getQuest5ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest5Pin[x].setColor(quests.getColor(quests.getQuest5ID(x)));
			}
			
			final int step = x;
			quest5Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest5Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest5ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest5Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest5Pin[x]);
			
			if(x > 0){
				quest5Line[x] = new Line((quest5Pin[x].getX()+46),(quest5Pin[x].getY()+46),(quest5Pin[x-1].getX()+46),(quest5Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest5Line[x]);
				if(getQuests.getInt(3) == 1){
					quest5Line[x].setColor(quests.getColor(quests.getQuest5ID(x)));
					quest5Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest6Started(true);
		quest6Pin = new ButtonSprite[5];
		quest6Line = new Line[5];
		quest6Desc = new Text[5];
		quest6Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest6Title.setPosition(220, 1140);
		quest.attachChild(quest6Title);
		quest6Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest6X(x);
			final int ypos = quests.getQuest6Y(x);
			quest6Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest6Desc[x].setPosition(220, 1184);
			quest6Desc[x].setVisible(false);	
			quest.attachChild(quest6Desc[x]);
			
			quest6Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest6Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest6Pin[x].setColor(quests.getColor(quests.getQuest6ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest6Pin[x].setColor(quests.getColor(quests.getQuest6ID(x)));
			}
			
			final int step = x;
			quest6Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest6Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest6ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest6Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest6Pin[x]);
			
			if(x > 0){
				quest6Line[x] = new Line((quest6Pin[x].getX()+46),(quest6Pin[x].getY()+46),(quest6Pin[x-1].getX()+46),(quest6Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest6Line[x]);
				if(getQuests.getInt(3) == 1){
					quest6Line[x].setColor(quests.getColor(quests.getQuest6ID(x)));
					quest6Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest7Started(true);
		quest7Pin = new ButtonSprite[5];
		quest7Line = new Line[5];
		quest7Desc = new Text[5];
		quest7Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest7Title.setPosition(220, 1140);
		quest.attachChild(quest7Title);
		quest7Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest7X(x);
			final int ypos = quests.getQuest7Y(x);
			quest7Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest7Desc[x].setPosition(220, 1184);
			quest7Desc[x].setVisible(false);	
			quest.attachChild(quest7Desc[x]);
			
			quest7Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest7Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest7Pin[x].setColor(quests.getColor(quests.getQuest7ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest7Pin[x].setColor(quests.getColor(quests.getQuest7ID(x)));
			}
			
			final int step = x;
			quest7Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest7Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest7ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest7Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest7Pin[x]);
			
			if(x > 0){
				quest7Line[x] = new Line((quest7Pin[x].getX()+46),(quest7Pin[x].getY()+46),(quest7Pin[x-1].getX()+46),(quest7Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest7Line[x]);
				if(getQuests.getInt(3) == 1){
					quest7Line[x].setColor(quests.getColor(quests.getQuest7ID(x)));
					quest7Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest8Started(true);
		quest8Pin = new ButtonSprite[5];
		quest8Line = new Line[5];
		quest8Desc = new Text[5];
		quest8Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest8Title.setPosition(220, 1140);
		quest.attachChild(quest8Title);
		quest8Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest8X(x);
			final int ypos = quests.getQuest8Y(x);
			quest8Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest8Desc[x].setPosition(220, 1184);
			quest8Desc[x].setVisible(false);	
			quest.attachChild(quest8Desc[x]);
			
			quest8Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest8Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest8Pin[x].setColor(quests.getColor(quests.getQuest8ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest8Pin[x].setColor(quests.getColor(quests.getQuest8ID(x)));
			}
			
			final int step = x;
			quest8Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest8Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest8ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest8Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest8Pin[x]);
			
			if(x > 0){
				quest8Line[x] = new Line((quest8Pin[x].getX()+46),(quest8Pin[x].getY()+46),(quest8Pin[x-1].getX()+46),(quest8Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest8Line[x]);
				if(getQuests.getInt(3) == 1){
					quest8Line[x].setColor(quests.getColor(quests.getQuest8ID(x)));
					quest8Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest9Started(true);
		quest9Pin = new ButtonSprite[5];
		quest9Line = new Line[5];
		quest9Desc = new Text[5];
		quest9Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest9Title.setPosition(220, 1140);
		quest.attachChild(quest9Title);
		quest9Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest9X(x);
			final int ypos = quests.getQuest9Y(x);
			quest9Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest9Desc[x].setPosition(220, 1184);
			quest9Desc[x].setVisible(false);	
			quest.attachChild(quest9Desc[x]);
			
			quest9Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest9Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest9Pin[x].setColor(quests.getColor(quests.getQuest9ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest9Pin[x].setColor(quests.getColor(quests.getQuest9ID(x)));
			}
			
			final int step = x;
			quest9Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest9Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest9ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest9Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest9Pin[x]);
			
			if(x > 0){
				quest9Line[x] = new Line((quest9Pin[x].getX()+46),(quest9Pin[x].getY()+46),(quest9Pin[x-1].getX()+46),(quest9Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest9Line[x]);
				if(getQuests.getInt(3) == 1){
					quest9Line[x].setColor(quests.getColor(quests.getQuest9ID(x)));
					quest9Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest10Started(true);
		quest10Pin = new ButtonSprite[5];
		quest10Line = new Line[5];
		quest10Desc = new Text[5];
		quest10Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest10Title.setPosition(220, 1140);
		quest.attachChild(quest10Title);
		quest10Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest10X(x);
			final int ypos = quests.getQuest10Y(x);
			quest10Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest10Desc[x].setPosition(220, 1184);
			quest10Desc[x].setVisible(false);	
			quest.attachChild(quest10Desc[x]);
			
			quest10Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest10Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest10Pin[x].setColor(quests.getColor(quests.getQuest10ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest10Pin[x].setColor(quests.getColor(quests.getQuest10ID(x)));
			}
			
			final int step = x;
			quest10Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest10Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest10ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest10Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest10Pin[x]);
			
			if(x > 0){
				quest10Line[x] = new Line((quest10Pin[x].getX()+46),(quest10Pin[x].getY()+46),(quest10Pin[x-1].getX()+46),(quest10Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest10Line[x]);
				if(getQuests.getInt(3) == 1){
					quest10Line[x].setColor(quests.getColor(quests.getQuest10ID(x)));
					quest10Line[x].setAlpha(0.8f);
				}
			}
		}
		
		getQuests.moveToNext();
		quests.setQuest11Started(true);
		quest11Pin = new ButtonSprite[5];
		quest11Line = new Line[5];
		quest11Desc = new Text[5];
		quest11Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest11Title.setPosition(220, 1140);
		quest.attachChild(quest11Title);
		quest11Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest11X(x);
			final int ypos = quests.getQuest11Y(x);
			quest11Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest11Desc[x].setPosition(220, 1184);
			quest11Desc[x].setVisible(false);	
			quest.attachChild(quest11Desc[x]);
			
			quest11Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest11Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest11Pin[x].setColor(quests.getColor(quests.getQuest11ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest11Pin[x].setColor(quests.getColor(quests.getQuest11ID(x)));
			}
			
			final int step = x;
			quest11Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest11Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest11ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest11Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest11Pin[x]);
			
			if(x > 0){
				quest11Line[x] = new Line((quest11Pin[x].getX()+46),(quest11Pin[x].getY()+46),(quest11Pin[x-1].getX()+46),(quest11Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest11Line[x]);
				if(getQuests.getInt(3) == 1){
					quest11Line[x].setColor(quests.getColor(quests.getQuest11ID(x)));
					quest11Line[x].setAlpha(0.8f);
				}
			}
		}
		
		// Twelfth row; the cursor must still be on a row here, so the table needs at least twelve
		// entries.
		getQuests.moveToNext();
		quests.setQuest12Started(true);
		quest12Pin = new ButtonSprite[5];
		quest12Line = new Line[5];
		quest12Desc = new Text[5];
		quest12Title = new Text(10, 20, gameDataFont, ""+getQuests.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		quest12Title.setPosition(220, 1140);
		quest.attachChild(quest12Title);
		quest12Title.setVisible(false);
		for(int x=0;x<5;x++){
			final int xpos = quests.getQuest12X(x);
			final int ypos = quests.getQuest12Y(x);
			quest12Desc[x] = new Text(10, 20, gameDataFont, "Part "+(x+1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			quest12Desc[x].setPosition(220, 1184);
			quest12Desc[x].setVisible(false);	
			quest.attachChild(quest12Desc[x]);
			
			quest12Pin[x] = loadImage.getPinPool().obtainPoolItem();
			quest12Pin[x].setPosition(xpos,ypos);
			
			if(x == getQuests.getInt(2)){
				quest12Pin[x].setColor(quests.getColor(quests.getQuest12ID(x)));
			}
			
			if(getQuests.getInt(3) == 1){
				quest12Pin[x].setColor(quests.getColor(quests.getQuest12ID(x)));
			}
			
			final int step = x;
			quest12Pin[x].setOnClickListener(new ButtonSprite.OnClickListener(){
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY){
					currentQuestTitle.setVisible(false);
					currentQuestTitle = quest12Title;
					currentQuestTitle.setVisible(true);
					questDest = quests.getQuest12ID(step);
					
					currentDesc.setVisible(false);
					currentDesc = quest12Desc[step];
					currentDesc.setVisible(true);
					setCourse.setX(120);
					fX = xpos;
					fY = ypos;
					if(coursePlot2 != null){
						coursePlot2.setPosition(sX+46, sY+46, xpos+46, ypos+46);
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
					}else{
						coursePlot2 = new Line(sX+46,sY+46,xpos+46,ypos+46,5,engine.getVertexBufferObjectManager());
						coursePlot2.setColor(1,0.3F,0.3F,0.5F);
						quest.attachChild(coursePlot2);	
					}
					int qDistance = (int) Math.sqrt( (Math.abs(sX-(xpos+46)) * Math.abs(sX-(xpos+46)) + Math.abs(sY-(ypos+46)) * Math.abs(sY-(ypos+46))) );
					questDistance.setText("Distance:"+(int)(qDistance/0.0076)+" Light Years");
					questDistance.setVisible(true);
				}
			});
			mapScene.registerTouchArea(quest12Pin[x]);
			
			if(x > 0){
				quest12Line[x] = new Line((quest12Pin[x].getX()+46),(quest12Pin[x].getY()+46),(quest12Pin[x-1].getX()+46),(quest12Pin[x-1].getY()+46),5,engine.getVertexBufferObjectManager());
				quest.attachChild(quest12Line[x]);
				if(getQuests.getInt(3) == 1){
					quest12Line[x].setColor(quests.getColor(quests.getQuest12ID(x)));
					quest12Line[x].setAlpha(0.8f);
				}
			}
		}
		
		// Only the quest cursor is closed; mapCursor stays in its field.
		getQuests.close();
		// Runs after every map and quest pin has been created and positioned.
		resetPins();
	} 
	
	// RESUMES THE SONGS THAT checkSoundsToStop PAUSED
	public void checkSoundsToStart() {
		if (this.soundMixer != null) {
			if (pausedSongs.remove(this.soundMixer.getSongDuty())) {
				this.soundMixer.getSongDuty().resume();
			}
			if (pausedSongs.remove(this.soundMixer.getSongStrategy())) {
				this.soundMixer.getSongStrategy().resume();
			}
			if (pausedSongs.remove(this.soundMixer.getSongWikistep())) {
				this.soundMixer.getSongWikistep().resume();
			}
		}
	}

	public void checkSoundsToStop() {
		// Pausing happens only once musicStarted is set.
		if (this.soundMixer != null && musicStarted) {
			if (this.soundMixer.getSongDuty().isPlaying()) {
				this.soundMixer.getSongDuty().pause();
				pausedSongs.add(this.soundMixer.getSongDuty());
			}
			if (this.soundMixer.getSongStrategy().isPlaying()) {
				this.soundMixer.getSongStrategy().pause();
				pausedSongs.add(this.soundMixer.getSongStrategy());
			}
			if (this.soundMixer.getSongWikistep().isPlaying()) {
				this.soundMixer.getSongWikistep().pause();
				pausedSongs.add(this.soundMixer.getSongWikistep());
			}
		}
	}

	/**
	 * Shows the chosen target's info texts and draws or moves the course line from (sX, sY) to (x,
	 * y). dataID and isQuest are not read.
	 */
	public ButtonSprite.OnClickListener makeTravelListener(final int x, final int y, final int id, final int dataID, boolean isQuest) {
		return new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// 999 means no destination has been picked yet. Otherwise the previous
				// destination's texts are hidden before the new ones are shown.
				if (dest_id != 999) {
					planetTitle[dest_id].setVisible(false);
					planetDescription[dest_id].setVisible(false);
					planetDistance[dest_id].setVisible(false);
				}

				if (coursePlot != null) {
					// Both ends are offset by 46 from the stored positions.
					coursePlot.setPosition(sX + 46f, sY + 46f, x + 46, y + 46);
					coursePlot.setColor(1.0f, 0.3f, 0.3f, .5f);
				} else {
					coursePlot = new Line(sX + 46f, sY + 46f, x + 46, y + 46,
							5, engine.getVertexBufferObjectManager());
					coursePlot.setColor(1.0f, 0.3f, 0.3f);
					coursePlot.setAlpha(.5f);
					map.attachChild(coursePlot);
				}

				planetTitle[id].setVisible(true);
				planetDescription[id].setVisible(true);
				planetDistance[id].setVisible(true);

				Log.i("PLANET DESCRIPTION", "PD" + planetDescription[id].isVisible());

				fX = x;
				fY = y;
				dest_id = id;
				// Brings set-course on screen. warpShip moves it back to x = -120.
				setCourse.setPosition(120f, camera.getHeight() - 142);
			}
		};
	}

	
	
	public void endTravelHandler(final Text title, final Sprite destImage) {
		// Unregistering first stops onUpdate from calling this method again on the next frame.
		gameScene.unregisterUpdateHandler(travelHandler);
		currentlyTraveling = false;

		if (!distance.isDisposed()) {
			distance.detachSelf();
			distance.clearEntityModifiers();
			distance.dispose();
		}

		if (!destImage.isDisposed()) {
			// Detach and dispose are deferred so they run on the update thread, not inside this
			// touch or update callback.
			engine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					destImage.detachSelf();
					destImage.clearEntityModifiers();
					destImage.dispose();
				}

			});
		}
		// The text is read now, before the update-thread runnable disposes title, so
		// setNearestStar still receives it.
		final CharSequence s = title.getText();
		if (!title.isDisposed()) {
			engine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					title.detachSelf();
					title.clearEntityModifiers();
					title.dispose();
				}

			});
		}

		setNearestStar(s);
		
		// Stores the last interpolated position in profile row 0.
		db.updateRow("UPDATE profile_data SET map_x =" + sX + " WHERE _id=0");
		db.updateRow("UPDATE profile_data SET map_y =" + sY + " WHERE _id=0");

	}

	public void clearTravelAttack() {
		gameScene.unregisterTouchArea(hideEnemy);
		gameScene.unregisterTouchArea(ignoreEnemy);
		gameScene.unregisterTouchArea(attackEnemy);

		// Touch areas are dropped at once so the buttons stop responding. Detaching waits for the
		// update thread.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				enemyWarpButtons.detachChildren();
				enemyWarpButtons.clearEntityModifiers();
				gameScene.detachChild(enemyWarpButtons);
			}

		});
	}
	
	/**
	 * Builds the destination banner and STOP button, then registers travelHandler. Each frame it
	 * moves currentP from (startX, startY) toward (fX, fY) until arrival, STOP or reset.
	 */
	public void warpShip(final float fX, final float fY, final float startX,
			final float startY, final int id, final int dataID) {
		
		setCourse.setPosition(-120f, camera.getHeight() - 142);
		travelPlanetInfo.clearEntityModifiers();
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				travelPlanetInfo.detachChildren();
			}

		});

		// A dataID below 50 is a map row. From 50 up it is a quest target, whose title and colour
		// come from quests.
		if (dataID < 50) {// NON QUEST
			Cursor Tc = db.dbRawQuery("SELECT * FROM map WHERE _id =" + dataID);
			Tc.moveToFirst();

			// Column 3 of the map row supplies the title text.
			title = new Text(10f, 20f, medFont, "" + Tc.getString(3),
					new TextOptions(HorizontalAlign.CENTER),
					engine.getVertexBufferObjectManager());
			Tc.close();
			title.setColor(.4f, 1.0f, .5f);

			destImage = new Sprite(0, 0, loadImage.getPlanet(dataID),
					engine.getVertexBufferObjectManager());
			title.setPosition(destImage.getWidth() / 2.0f - title.getWidth()
					/ 2.0f, -title.getHeight());
			destImage.setPosition(camera.getWidth() / 2.0f - destImage.getWidth()
					/ 2.0f, 300f - destImage.getHeight());
			destImage.attachChild(title);

		} else {// QUEST PLANET ICON AROUND TARGET
			title = new Text(10f, 20f, medFont,
					(quests.getQuestTitle(dataID)) + ": Part " + (quests.getQuestStep(questDest) + 1),
					new TextOptions(HorizontalAlign.CENTER),
					engine.getVertexBufferObjectManager());
			title.setColor(.4f, 1.0f, .5f);

			destImage = new Sprite(0, 0, loadImage.getDataBoxTR(),
					engine.getVertexBufferObjectManager());
			destImage.setColor(quests.getColor(dataID));
			title.setPosition(destImage.getWidth() / 2.0f - title.getWidth()
					/ 2.0f, -title.getHeight());
			destImage.setPosition(camera.getWidth() / 2.0f - destImage.getWidth()
					/ 2.0f, 300f - destImage.getHeight());
			destImage.attachChild(title);

		}

		// A vertical guide from just below the destination image down to 990, the battleship's
		// starting Y.
		Line travelLine = new Line(destImage.getWidth() / 2.0f,
				destImage.getHeight() + 70f, destImage.getWidth() / 2.0f,
				990f, 10f, engine.getVertexBufferObjectManager());
		travelLine.setColor(0.0f, 0.8f, 0.0f, 0.6f);
		destImage.attachChild(travelLine);

		final ButtonSprite stopShip = new ButtonSprite(0, 0,
				loadImage.getInfoButtonTR(), engine.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pTouchEvent.isActionDown()) {
					this.setColor(0.0f, 0.0f, 0.0f);
				} else if (pTouchEvent.isActionUp()) {

					this.setColor(1.0f, 0.2f, 0.0f);
					
					endTravelHandler(title, destImage);
					growFromWarp();
					gameScene.unregisterTouchArea(this);
				}
				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		stopShip.setPosition(destImage.getWidth() / 2.0f - stopShip.getWidth()
				/ 2.0f, 1000f);
		stopShip.setColor(1.0f, 0.2f, 0.0f);

		Text stopText = new Text(10f, 20f, medFont, "STOP",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		stopText.setColor(0.0f, 0.0f, 0.0f);
		stopText.setPosition(
				stopShip.getWidth() / 2.0f - stopText.getWidth() / 2.0f,
				stopShip.getHeight() / 2.0f - stopText.getHeight() / 2.0f);
		stopShip.attachChild(stopText);

		gameScene.registerTouchArea(stopShip);

		destImage.attachChild(stopShip);
		gameScene.attachChild(destImage);
		// Z-indices take effect only after sortChildren. The battleship (10) draws over destImage
		// (5).
		destImage.setZIndex(5);
		battleship.setZIndex(10);
		gameScene.sortChildren();

		// Straight-line distance on the map, e.g. from (0,0) to (30,40) gives 50.
		final float d = (float) Math.sqrt((Math.abs(fX - startX)
				* Math.abs(fX - startX))
				+ (Math.abs(fY - startY) * Math.abs(fY - startY)));

		// The cast binds to d alone, so the quotient is a double and this first label shows a
		// decimal: d = 76 gives "10000.0Ly". The capacity of 200 must fit the later setText
		// values.
		distance = new Text(10f, 20f, pauseFont, (int) d / 0.0076 + "Ly", 200,
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		distance.setPosition(battleship.getWidth() + 10f, 15f);
		distance.setColor(.4f, 1.0f, .5f);
		battleship.attachChild(distance);
		currentlyTraveling = true;

		travelHandler = new IUpdateHandler() {
			float incD = d;
			int dist = (int) incD;
			float td = d;

			@Override
			public void reset() {
				gameScene.unregisterTouchArea(stopShip);
				endTravelHandler(title, destImage);
				travelInterrupt = false;
				growFromWarp();
				
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (!travelInterrupt) {

					// While travel is interrupted STOP is parked at the camera height. This puts
					// it back at 1000 once travel resumes.
					if (stopShip.getY() >= camera.getHeight()) {
						stopShip.setPosition(
								destImage.getWidth() / 2.0f
										- stopShip.getWidth() / 2.0f, 1000f);
					}
					if (0.0f < incD && currentlyTraveling) {
						dist = (int) (incD / 0.0076);
						distance.setText(dist + " Ly");
						// As incD/td falls from 1 to 0, the battleship's Y moves from 990 to 300.
						battleship.setY(300 + (incD / td * 690f));
						// Each update takes a fixed 0.14 from incD whatever pSecondsElapsed is, so
						// trip length is counted in frames: d = 70 takes 500 updates.
						incD -= .14f;

						// The tint uses the position from before this frame's move. At sX = 0, sY
						// = 0 it is red 1, green 1, blue 0.
						greenBG = 1.0f - (sX / camera.getWidth());
						blueBG = (sY / camera.getHeight());
						redBG = 1.0f - (sY / camera.getHeight());
						bg.setColor(redBG, greenBG, blueBG);

						// Progress 1 - incD/td runs from 0 to 1, moving sX, sY in a straight line
						// from the start toward (fX, fY). The branch picks the sign for each axis;
						// an axis that equals its target takes a plus branch and moves by 0.
						if (startX <= fX && startY <= fY) {
							sX = (startX + (1.0f - (incD / td))
									* Math.abs(startX - fX));
							sY = (startY + (1.0f - (incD / td))
									* Math.abs(startY - fY));
						} else if (startX > fX && startY > fY) {
							sX = (startX - (1.0f - (incD / td))
									* Math.abs(startX - fX));
							sY = (startY - (1.0f - (incD / td))
									* Math.abs(startY - fY));
						} else if (startX <= fX && startY > fY) {
							sX = (startX + (1.0f - (incD / td))
									* Math.abs(startX - fX));
							sY = (startY - (1.0f - (incD / td))
									* Math.abs(startY - fY));

						} else if (startX > fX && startY <= fY) {
							sX = (startX - (1.0f - (incD / td))
									* Math.abs(startX - fX));
							sY = (startY + (1.0f - (incD / td))
									* Math.abs(startY - fY));
						}
						currentP.setPosition(sX, sY);
					} else {
						currentlyTraveling = false;

						// Only non-quest trips show the planet info texts, so only they are hidden
						// here.
						if (dataID < 50) {
							planetTitle[dest_id].setVisible(false);
							planetDescription[dest_id].setVisible(false);
							planetDistance[dest_id].setVisible(false);
						}

						gameScene.unregisterTouchArea(stopShip);
						endTravelHandler(title, destImage);
						growFromWarp();
						
					}
				} else {
					// Keeps STOP out of view while an encounter holds travel.
					stopShip.setY(camera.getHeight());
				}
			}

		};

		gameScene.registerUpdateHandler(travelHandler);
	}
	
	/**
	 * Shows the attack, ignore and stealth buttons. Every path that resolves the encounter removes
	 * them through clearTravelAttack.
	 */
	public void enemyEncounter() {

		enemyWarpButtons.setPosition(0f, 0f);
		gameScene.attachChild(enemyWarpButtons);

		attackEnemy = new ButtonSprite(0, 0, loadImage.getInfoButtonTR(),
				engine.getVertexBufferObjectManager());
		attackEnemy.setPosition(200f, camera.getHeight() / 2.0f - 150f);
		attackEnemy.setColor(1.0f, 0.2f, 0.2f);

		Text attackEnemyLabel = new Text(10f, 20f, gameDataFont, "ATTACK",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		attackEnemyLabel.setColor(0.0f, 0.0f, 0.0f);
		attackEnemyLabel.setPosition(
				attackEnemy.getWidth() / 2.0f - attackEnemyLabel.getWidth()
						/ 2.0f, attackEnemy.getHeight() / 2.0f
						- attackEnemyLabel.getHeight() / 2.0f);
		attackEnemy.attachChild(attackEnemyLabel);

		attackEnemy.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				clearTravelAttack();
				travelHandler.reset();
				
				// Combat starts from the stats of the battleship row in use, reloaded before
				// initAttack.
				Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id=" //REFRESH PLAYER STATS FROM BATTLESHIP CURRENTLY USED
					    + currentShip);
			   pCombat.resetPlayerStats(getPS);
			   getPS.close();
				pCombat.initAttack(compXpos, compYpos, compAttackType,
						battleship, 999, 999, false);
				soundMixer.beep.play();
			}
		});

		ignoreEnemy = new ButtonSprite(0, 0, loadImage.getInfoButtonTR(),
				engine.getVertexBufferObjectManager());
		ignoreEnemy.setPosition(200f, camera.getHeight() / 2.0f - 50f);
		ignoreEnemy.setColor(0.2f, 1.0f, 0.2f);

		Text ignoreEnemylabel = new Text(10f, 20f, gameDataFont, "IGNORE",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		ignoreEnemylabel.setColor(0.0f, 0.0f, 0.0f);
		ignoreEnemylabel.setPosition(
				ignoreEnemy.getWidth() / 2.0f - ignoreEnemylabel.getWidth()
						/ 2.0f, ignoreEnemy.getHeight() / 2.0f
						- ignoreEnemylabel.getHeight() / 2.0f);
		ignoreEnemy.attachChild(ignoreEnemylabel);

		ignoreEnemy.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				soundMixer.beep.play();
				// Math.random() * 2 lies in [0, 2), so ignore is 1 or 2 with equal odds. 1 resumes
				// travel; 2 ends the trip and starts combat anyway.
				int ignore = (int) (Math.random() * 2) + 1;
				switch (ignore) {
				case 1:
					clearTravelAttack();
					travelInterrupt = false;
					break;
				case 2:
					clearTravelAttack();
					travelHandler.reset();
					
					Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id=" //REFRESH PLAYER STATS FROM BATTLESHIP CURRENTLY USED
						    + currentShip);
				   pCombat.resetPlayerStats(getPS);
				   getPS.close();
					
					pCombat.initAttack(compXpos, compYpos, compAttackType,
							battleship, 999, 999, false);

					break;
				}
			}
		});

		hideEnemy = new ButtonSprite(0, 0, loadImage.getInfoButtonTR(),
				engine.getVertexBufferObjectManager());
		hideEnemy.setPosition(200f, camera.getHeight() / 2.0f + 50f);
		hideEnemy.setColor(0.7f, 0.4f, 1.0f);

		Text hideEnemyLabel = new Text(10f, 20f, gameDataFont, "STEALTH",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		hideEnemyLabel.setColor(0.0f, 0.0f, 0.0f);
		hideEnemyLabel.setPosition(
				hideEnemy.getWidth() / 2.0f - hideEnemyLabel.getWidth() / 2.0f,
				hideEnemy.getHeight() / 2.0f - hideEnemyLabel.getHeight() / 2.0f);
		hideEnemy.attachChild(hideEnemyLabel);

		hideEnemy.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				soundMixer.beep.play();
				Cursor getIncognito = db
						.dbRawQuery("SELECT * FROM weapons WHERE _id=49");
				getIncognito.moveToFirst();

				// Column 3 is the number of cloak pods owned, and one is spent per use. Column 15
				// is also lowered while it is above zero.
				if (getIncognito.getInt(3) > 0) {
					cloaksLabel.setText(""
							+ (getIncognito.getInt(3) - 1));
					db.updateRow("UPDATE weapons SET num_owned=" + (getIncognito.getInt(3) - 1) +  " WHERE _id=49");
					
					if(getIncognito.getInt(15) > 0) { 
						db.updateRow("UPDATE weapons SET cargo=" + (getIncognito.getInt(15) - 1) +  " WHERE _id=49");
					}
					
					getIncognito.close();
					
					clearTravelAttack();
					travelInterrupt = false;
				} else {

					Cursor checkFunds = db
							.dbRawQuery("SELECT * FROM profile_data");
					checkFunds.moveToFirst();
					
					// Funds must exceed 1600, so exactly 1600 is refused. With neither pods nor
					// funds, the buttons stay up and travel stays interrupted.
					if (checkFunds.getInt(5) > 1600) {
						db.updateRow("UPDATE profile_data SET current_funds="
								+ (checkFunds.getInt(5) - 1600) + " WHERE _id=0");
						checkFunds.close();
						
						makeToastMessage("1600cc REMOVED", gameScene, 2);
						clearTravelAttack();
						travelInterrupt = false;
						
					} else {
						makeToastMessage(
								"NO CLOAK PODS OWNED AND NO FUNDS AVAILABLE TO PURCHASE",
								gameScene, 2);
					}

				}
			}
		});

		enemyWarpButtons.attachChild(attackEnemy);
		gameScene.registerTouchArea(attackEnemy);
		enemyWarpButtons.attachChild(ignoreEnemy);
		gameScene.registerTouchArea(ignoreEnemy);
		enemyWarpButtons.attachChild(hideEnemy);
		gameScene.registerTouchArea(hideEnemy);

		Sprite enemyIcon = new Sprite(0, 0, loadImage.getFighterTR(),
				engine.getVertexBufferObjectManager());
		enemyIcon.setScale(0.45f);
		enemyIcon.setPosition(camera.getWidth() / 2.0f - enemyIcon.getWidth()
				/ 2.0f, battleship.getY() - 50f);
		enemyWarpButtons.attachChild(enemyIcon);

		Sprite cloaksAvail = loadImage.getEquipmentSpritePoolItem(22, 5f,
				hideEnemy.getHeight() + 3);
				
		Cursor getInc = db.dbRawQuery("SELECT * FROM weapons WHERE _id=49");
		getInc.moveToFirst();
		
		// The capacity of 4 characters bounds later counts to four digits.
		cloaksLabel = new Text(10f, 20f, gameDataFont, "" + getInc.getInt(3), 4,
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		getInc.close();
		cloaksLabel.setPosition(cloaksAvail.getWidth() + 5f, 3f);
		cloaksAvail.attachChild(cloaksLabel);
		
		hideEnemy.attachChild(cloaksAvail);

	}

	public void shrinkForWarp(final int dataID) {

		camera.setHUD(noHUD);

		// The isDisposed check keeps a background that is already gone from being detached and
		// disposed again.
		if (planetScroll.isScrollStarted() == true && !planetBG.isDisposed()) {
			planetScroll.stop();
			planetBG.detachSelf();
			planetBG.clearEntityModifiers();
			planetBG.dispose();
		}

		IUpdateHandler warphandler = new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				// Each frame moves the ship 2 down and shrinks it by 0.003; from y 650 to 990 that
				// takes 170 frames and leaves a scale near 0.49.
				if (battleship.getY() < 990) {
					battleship.setY(battleship.getY() + 2);
					battleship.setScaleX(battleship.getScaleX() - 0.003f);
					battleship.setScaleY(battleship.getScaleY() - 0.003f);
				}

				if (battleship.getY() >= 990) {

					// Unregistered before warpShip so the warp runs only once.
					gameScene.unregisterUpdateHandler(this);
					warpShip(fX, fY, sX, sY, dest_id, dataID);

					gameController(2);
					noAttacking = false;

				}

			}

			public void reset() {
			}
		};
		gameScene.registerUpdateHandler(warphandler);

	}

	public void growFromWarp() {


		IUpdateHandler warphandler = new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				// Scale grows by 0.005 per frame until it reaches 1, then stays at 1 while the
				// ship keeps moving toward 650.
				if (battleship.getY() < 650) {
					battleship.setY(battleship.getY() + 2);

					if (battleship.getScaleX() < 1f) {
						battleship.setScaleX(battleship.getScaleX() + 0.005f);
						battleship.setScaleY(battleship.getScaleY() + 0.005f);
					} else {
						battleship.setScale(1f);
					}

				}

				if (battleship.getY() >= 650) {

					// The travel HUD comes back only when no star is near (location 999) and the
					// enemy warning HUD is not showing.
					if (location == 999 && camera.getHUD() != pCombat.enemyInbound) {
						camera.setHUD(travelHUD);
					}

					gameScene.unregisterUpdateHandler(this);
					// Scale and position are snapped so the ship always ends at exactly 1 and 650.
					battleship.setScale(1f);
					battleship.setY(650);

				}

			}

			public void reset() {
			}
		};
		gameScene.registerUpdateHandler(warphandler);

	}

	public void setNearestStar(final CharSequence chs) {
		setCurrentScene(AllScenes.GAME);
		gameScene.setIgnoreUpdate(false);

		Cursor sc = db.dbRawQuery("SELECT * FROM map");

		int i = 0;
		float[] distance = new float[sc.getCount()];

		sc.moveToFirst();
		int x, y;

		while (!sc.isAfterLast()) {

			x = sc.getInt(1);
			y = sc.getInt(2);

			// Straight-line distance from the ship's position (sX, sY) to each map row's x and y
			// in columns 1 and 2; a star at (3, 4) seen from (0, 0) gives 5.
			distance[i] = (float) Math.sqrt(Math.abs(x - sX) * Math.abs(x - sX) + Math.abs(y - sY) * Math.abs(y - sY));

			i++;
			sc.moveToNext();
		}
		sc.close();
		// Only a star closer than 1600 replaces p; if none is, p stays 0 and the check below then
		// tests row 0.
		float smallest = 1600f;
		int p = 0;

		for (int i1 = 0; i1 < distance.length; i1++) {
			if (distance[i1] < smallest) {
				smallest = distance[i1];
				p = i1;
			}
		}

		// Closer than 2 units counts as arrival at star p, which becomes the stored location;
		// otherwise 999 is stored as the location.
		if (distance[p] < 2) {
			location = p;
			keepTraveling.setY(1280);

			db.updateRow("UPDATE profile_data SET location =" + p + " WHERE _id = 0");

			gameController(3);

			planetBG = loadImage.getPlanetBG(p, 0, 0);
			planetBG.setHeight(1280);

			backgroundLayer.attachChild(planetBG);
			if (!planetScroll.isScrollStarted()) {
				planetScroll.scrollBG(0.1f, planetBG);
			}
			planetScroll.changeBG(planetBG);
			planetScroll.start();

			noAttacking = true;

		} else {

			// A quest arrival needs a set questDest and the ship within 2 units of (fX, fY) on
			// both axes.
			if (questDest != 999 && Math.abs(sX - fX) < 2 && Math.abs(sY - fY) < 2) {
				noAttacking = true;
				questArrival();
				keepTraveling.setY(1280);
			}

			// keepTravelingLabel was built with room for 120 characters, so this text and chs
			// together must fit in that.
			keepTravelingLabel.setText("CONTINUE TO:\n" + chs);
			keepTravelingLabel.setX(keepTraveling.getWidth() / 2 - keepTravelingLabel.getWidth() / 2);

			location = 999;

			db.updateRow("UPDATE profile_data SET location =999 WHERE _id = 0");
		}

		Cursor pC = db.dbRawQuery("SELECT * FROM map WHERE _id =" + p);
		pC.moveToFirst();

		// BUILD TRAVEL PLANET DATA
		Sprite planetInfo = new Sprite(0, 0, loadImage.getPlanet(p), engine.getVertexBufferObjectManager());
		planetInfo.setCullingEnabled(true);
		planetInfo.setPosition(0, 0);

		Text planetTitle = new Text(10, 20, medFont, pC.getString(3), new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());

		pC.close();
		planetTitle.setPosition(140, 55);
		planetTitle.setColor(.3f, .6f, 1f);

		if (gameMode == 3) {
			Text planetRel = new Text(10, 20, gameDataFont, "Orbiting:", new TextOptions(HorizontalAlign.CENTER),
					engine.getVertexBufferObjectManager());
			planetRel.setPosition(0, -35);
			planetTitle.attachChild(planetRel);
		} else {
			Text planetRel = new Text(10, 20, gameDataFont, "Traveling Near:", new TextOptions(HorizontalAlign.CENTER),
					engine.getVertexBufferObjectManager());
			planetRel.setPosition(0, -35);
			planetTitle.attachChild(planetRel);
		}

		planetTitle.setColor(.3f, .6f, 1f);
		travelPlanetInfo.attachChild(planetInfo);
		travelPlanetInfo.attachChild(planetTitle);

	}

	/********* Q U E S T S *************/

	public void questArrival() {
		Log.i("QUEST ARRIVAL", "ARRIVED at quest location:" + questDest);
		Cursor getQ = db.dbRawQuery("SELECT * FROM quests WHERE _id=" + quests.getQuestID(questDest));

		// The quest moves forward only when column 3 is below 1 and the stored quest step equals
		// column 2; any other case only shows the message.
		if (getQ.getInt(3) < 1) {

			if (quests.getQuestStep(questDest) == getQ.getInt(2)) {

				// Steps go up by one up to 4; at step 4 the quest is also marked completed.
				if (getQ.getInt(2) < 4) {
					db.updateRow("Update quests SET step=" + (getQ.getInt(2) + 1) + " where _id="
							+ quests.getQuestID(questDest));
				} else if (getQ.getInt(2) == 4) {
					db.updateRow("Update quests SET step=4 where _id=" + quests.getQuestID(questDest));
					db.updateRow("Update quests SET completed=1 where _id=" + quests.getQuestID(questDest));

				}
				questDataUnlock();
			} else {
				makeMessagePrompt("Quest Data Found: \"" + quests.getQuestStepMessage(questDest) + "\"", gameScene);
			}
		} else {
			makeMessagePrompt("Quest Data Found: \"" + quests.getQuestStepMessage(questDest) + "\"", gameScene);
		}

		getQ.close();
	}

	public void questDataUnlock() {

		final Sprite databox = new Sprite(0, 0, loadImage.getDataBoxTR(), engine.getVertexBufferObjectManager());
		databox.setColor(quests.getColor(questDest));
		databox.setPosition(camera.getWidth() / 2 - databox.getWidth() / 2, 200);
		gameScene.attachChild(databox);

		final Sprite electricity = new Sprite(0, 0, loadImage.getLightningTR(), engine.getVertexBufferObjectManager());
		electricity.setPosition(databox.getWidth() / 2 - electricity.getWidth() / 2, databox.getHeight() / 2
				- electricity.getHeight() / 2);
		databox.attachChild(electricity);
		electricity.setVisible(false);
		makeToastMessage("Breaking Open Data box", gameScene, 2);
		final Cursor getCC = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		IUpdateHandler questhandler = new IUpdateHandler() {
			int x = 0;

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// x counts frames: the lightning shows and turns 3 degrees a frame from frame 61
				// to 130 (about 210 degrees), and the reward comes at frame 200.
				if (x > 60 && x <= 130) {

					electricity.setVisible(true);
					electricity.setRotation(electricity.getRotation() + 3f);
					electricity.setColor(electricity.getRed() + .2f, electricity.getGreen() + .4f,
							electricity.getBlue() + .1f);

				}

				if (x == 130) {

					// Detaching is put off to the update thread because this runs inside the
					// scene's own update pass.
					engine.runOnUpdateThread(new Runnable() {
						public void run() {
							electricity.detachSelf();
							electricity.dispose();

						}
					});

					databox.setColor(0.3f, 0.3f, 0.3f);
					soundMixer.shieldLost.play();

				}

				if (x == 200) {

					makeMessagePrompt("Quest Data Found: \"" + quests.getQuestStepMessage(questDest) + "\"",
							gameScene);
					if (quests.getQuestStep(questDest) < 4) {
						makeToastMessage("Knowledge Database Updated: " + quests.getQuestID(questDest) * 400
								+ "cc Awarded", gameScene, 2);
						// Funds come from the profile row read when the handler was set up; quest
						// id 3 adds 1200, or 2400 when the step is 4 or more.
						db.updateRow("Update profile_data SET current_funds=" + (getCC.getInt(5) + quests.getQuestID(questDest) * 400)
								+ " WHERE _id=0");
					} else {
						makeToastMessage("Knowledge Database Updated: " + quests.getQuestID(questDest) * 800
								+ "cc Awarded.  Quest Complete", gameScene, 2);
						db.updateRow("Update profile_data SET current_funds=" + (getCC.getInt(5) + quests.getQuestID(questDest) * 800)
								+ " WHERE _id=0");
					}

					engine.runOnUpdateThread(new Runnable() {
						public void run() {
							databox.detachSelf();
							databox.dispose();
						}
					});
					gameScene.unregisterUpdateHandler(this);
					// This cursor stays open for the whole animation and is closed only here.
					getCC.close();
				}
				x++;
				}

			@Override
			public void reset() {
			}
		};
		gameScene.registerUpdateHandler(questhandler);

	}

	public void createTravelMenu() {

		travelMenu = new Entity();
		travelMenu.setPosition(camera.getWidth() / 2 - 187, camera.getHeight() - 100);

		travelPlanetInfo = new Entity();
		travelPlanetInfo.setPosition(travelMenu.getX(), camera.getHeight() - 250);
		travelHUD.attachChild(travelPlanetInfo);
		travelHUD.attachChild(travelMenu);

		ButtonSprite tmMapButton = new ButtonSprite(0, 0, loadImage.getTmMapTR(), engine.getVertexBufferObjectManager());
		tmMapButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				startMapScene();
				keepTraveling.setY(1280);
				camera.setHUD(noHUD);
				soundMixer.beep.play();

			}

		});

		ButtonSprite tmArmoryButton = new ButtonSprite(0, 0, loadImage.getTmArmoryTR(),
				engine.getVertexBufferObjectManager());
		tmArmoryButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				updatePlayerData();
				startArmoryScene();
				camera.setHUD(noHUD);

				soundMixer.beep.play();

			}

		});
		ButtonSprite tmEmpireButton = new ButtonSprite(0, 0, loadImage.getTmEmpireTR(),
				engine.getVertexBufferObjectManager());
		tmEmpireButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				startEmpireScene();

				camera.setHUD(noHUD);
				soundMixer.beep.play();

			}

		});
		// a button that resumes travel toward the destination
		keepTraveling = new ButtonSprite(0, 0, loadImage.getInfoButtonWideTR(), engine.getVertexBufferObjectManager());
		keepTraveling.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				travelNOW();

			}

		});
		keepTraveling.setColor(0f, 1f, 0.2f, 0.7f);

		keepTravelingLabel = new Text(10, 20, medFont, "CONTINUE TO:", 120, new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		keepTravelingLabel.setColor(0f, 0f, 0f);
		keepTravelingLabel.setPosition(keepTraveling.getWidth() / 2 - keepTravelingLabel.getWidth() / 2, 10);
		keepTraveling.attachChild(keepTravelingLabel);

		travelHUD.attachChild(keepTraveling);
		travelHUD.registerTouchArea(keepTraveling);

		// y 1280 is where the button is parked; the map button and setNearestStar put it back
		// there.
		keepTraveling.setPosition(camera.getWidth() / 2 - keepTraveling.getWidth() / 2, 1280);

		tmMapButton.setPosition(0, 0);
		// The three menu buttons sit 125 apart; the menu starts 187 left of the screen centre.
		tmArmoryButton.setPosition(125, 0);
		tmEmpireButton.setPosition(250, 0);

		tmMapButton.setColor(.95f, 0.6f, .3f);
		tmArmoryButton.setColor(0.3f, 0.95f, .6f);
		tmEmpireButton.setColor(.6f, 0.3f, .95f);

		travelMenu.attachChild(tmMapButton);
		travelHUD.registerTouchArea(tmMapButton);

		travelMenu.attachChild(tmEmpireButton);
		travelHUD.registerTouchArea(tmEmpireButton);

		travelMenu.attachChild(tmArmoryButton);
		travelHUD.registerTouchArea(tmArmoryButton);

	}

	public void startArmoryScene() {
		resetShips();
		resetEquipment();
		updatePlayerData();
		reloadWeaponAvailability();
		setCurrentScene(AllScenes.ARMORY);
		// Game scene updates stop while the armory is open; setNearestStar turns them back on.
		gameScene.setIgnoreUpdate(true);
	}

	public void startMapScene() {
		resetPins();
		setCurrentScene(AllScenes.MAP);
		gameScene.setIgnoreUpdate(true);
	}

	/**
	 * change, positive or negative, is added to the stored experience.
	 */
	public void setCurrentExperience(int change) {
		// input (+) or (-) experience (will take care of incrementing).
		int exp = change + getCurrentExperience();

		db.updateRow("UPDATE profile_data SET experience = " + exp + " WHERE _id=0");

	}

	public int getCurrentExperience() {

		Cursor getL = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		getL.moveToFirst();
		int l = getL.getInt(13);
		getL.close();

		return l;

	}

	public int getSetPlayerCurrentLevel() {
		// if player has enough experience to reach next given level, upgrade the
		// player level

		int user_exp = getCurrentExperience();

		Cursor level = db.dbRawQuery("SELECT*FROM level");
		level.moveToFirst();

		double cumLevelExp = 0;

		// Levels are added up until their total reaches the experience or the rows run out; with
		// rows of 100, 200, 300 and 250 experience, 250 experience stops after the second row.
		while (cumLevelExp < user_exp && !level.isAfterLast()) {

			cumLevelExp += level.getInt(1);
			level.moveToNext();
		}

		// Steps back to the last row counted (the first row when none was), and its id minus one
		// is stored as the level.
		if (cumLevelExp > 0) level.moveToPrevious();

		int current_level = level.getInt(0);
		level.close();

		// the stored level is the reached row's id minus one
		current_level--;
		db.updateRow("UPDATE profile_data SET level = " + current_level + " WHERE _id=0");

		return current_level;

	}

	public int getCurrentLevel() {

		Cursor getL = db.dbRawQuery("SELECT * FROM profile_data");

		getL.moveToFirst();
		int l = getL.getInt(12);

		getL.close();
		return l;

	}

	public int getExpToNextlevel() {
		// get the next level accumulated experience based on the next level.
		int cumToNextLevel = 0;
		int user_exp = getCurrentExperience();
		// Calling this also writes the level again to profile_data.
		int nextLevel = getSetPlayerCurrentLevel() + 1;
		Cursor level = db.dbRawQuery("SELECT * FROM level WHERE _id <=" + nextLevel);

		level.moveToFirst();
		while (!level.isAfterLast()) {
			cumToNextLevel += level.getInt(1);
			level.moveToNext();
		}

		level.close();

		// Experience still needed: the sum of all rows up to the next level id, minus current
		// experience.
		return cumToNextLevel - user_exp;

	}

	public int getExpAtCurrentlevel() {
		int cumAtLevel = 0;
		int user_exp = getCurrentExperience();
		int currLevel = getSetPlayerCurrentLevel();
		Cursor level = db.dbRawQuery("SELECT * FROM level WHERE _id <=" + currLevel);

		level.moveToFirst();
		while (!level.isAfterLast()) {
			cumAtLevel += level.getInt(1);
			level.moveToNext();
		}

		// Experience gained past the sum of all rows up to the current level id.
		int expPastLevel = user_exp - cumAtLevel;

		level.close();
		return expPastLevel;

	}

	public int getLevelExp() {

		int nextLevel = getSetPlayerCurrentLevel() + 1;
		Cursor level = db.dbRawQuery("SELECT * FROM level WHERE _id =" + nextLevel);
		int lev = level.getInt(1);

		level.close();
		return lev;
	}
	
	/**
	 * Builds the armory scene.
	 */
	public void createArmory() {
		// Builds the armory. Each tab's contents live in one of three entities placed 720 apart on
		// x, and a tab is shown by sliding its entity to x 0. Touch areas are bound on action
		// down, so the area that took the down keeps the gesture.
		armoryScene = new Scene();
		armoryScene.setBackground(new Background(0.3f, 0.3f, 0.3f));

		//BACKGROUND
		Sprite armoryBG = new Sprite(0, 0, loadImage.getArmoryBGTR(), engine.getVertexBufferObjectManager());
		// The height is fixed at 1280, while the width stays at the texture's own width.
		armoryBG.setHeight(1280);
		armoryBG.setPosition(0, 0);
		armoryScene.attachChild(armoryBG);
		
		//REGISTER TOUCH EVENTS
		armoryScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		// Set armory tab to Weapons by default
		currentArmoryTab = 1;
		
		// draw armory ship
		createArmoryShip();
		
		/*
		 * WEAPONS/COMPONENTS TAB
		 */
			ButtonSprite compTab = new ButtonSprite(0,0,loadImage.getBlankButtonTR(),engine.getVertexBufferObjectManager());
			// A width over 6 is the center of the left third. With a 720-wide camera that is 120,
			// minus half the button width.
			compTab.setPosition(camera.getWidth()/3/2-compTab.getWidth()/2, 5);
			compTab.setOnClickListener(new ButtonSprite.OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY)
				{ 
					// A tap on the tab already at x 0 only beeps. Otherwise the three entities go
					// to 0, 720 and 1440 with this tab first.
					if (componentsTAB.getX() != 0){
						// currentArmoryTab picks the branch that buy, sell, load and unload take:
						// 1 weapons, 2 equipment, 3 ships.
						currentArmoryTab = 1;
						componentsTAB.setX(0);
						soundMixer.beep.play();
						equipmentTAB.setX(720);
						dreadnoughtsTAB.setX(1440);
					}
					soundMixer.beep.play();
				}
			});
			compTab.setColor(1f,0.3f,0.3f);
			armoryScene.attachChild(compTab);
			Text compTabLabel = new Text(10,20, getGameDataFont(),
					"Weapons", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			// Centers the label in the button. A 200-wide button with an 80-wide label puts it at
			// x 60.
			compTabLabel.setPosition(compTab.getWidth()/2-compTabLabel.getWidth()/2,compTab.getHeight()/2-compTabLabel.getHeight()/2);
			compTabLabel.setColor(0, 0, 0);
			compTab.attachChild(compTabLabel);
			armoryScene.registerTouchArea(compTab);
			
		/*
		 * EQUIPMENT TAB
		 */
			ButtonSprite itemsTab = new ButtonSprite(0,0,loadImage.getBlankButtonTR(),engine.getVertexBufferObjectManager());
			itemsTab.setPosition(camera.getWidth()/2-itemsTab.getWidth()/2, 5);
			itemsTab.setOnClickListener(new ButtonSprite.OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY)
				{ 
					if (equipmentTAB.getX() != 0){
						currentArmoryTab = 2;
						componentsTAB.setX(720);
						soundMixer.beep.play();
						equipmentTAB.setX(0);
						dreadnoughtsTAB.setX(1440);
					}
					soundMixer.beep.play();
				}
			});
			itemsTab.setColor(0.4f,0.6f,1f);
			armoryScene.attachChild(itemsTab);
			Text itemsTabLabel = new Text(10,20, getGameDataFont(),
					"Equipment", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			itemsTabLabel.setPosition(itemsTab.getWidth()/2-itemsTabLabel.getWidth()/2,itemsTab.getHeight()/2-itemsTabLabel.getHeight()/2);
			itemsTabLabel.setColor(0, 0, 0);
			itemsTab.attachChild(itemsTabLabel);
			armoryScene.registerTouchArea(itemsTab);
			
		/*
		 * DREADNOUGHTS TAB
		 */
			ButtonSprite shipTab = new ButtonSprite(0,0,loadImage.getBlankButtonTR(),engine.getVertexBufferObjectManager());
			// Width minus width over 6 is the center of the right third, mirroring the weapons
			// tab.
			shipTab.setPosition(camera.getWidth()-camera.getWidth()/3/2-shipTab.getWidth()/2, 5);
			shipTab.setOnClickListener(new ButtonSprite.OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY)
				{ 
					if (dreadnoughtsTAB.getX() != 0){
						currentArmoryTab = 3;
						componentsTAB.setX(1440);
						soundMixer.beep.play();
						equipmentTAB.setX(720);
						dreadnoughtsTAB.setX(0);
					}
					soundMixer.beep.play();
				}
			});
			shipTab.setColor(1f,0.7f,0f);
			armoryScene.attachChild(shipTab);
			final Text shipTabLabel = new Text(10,20, getGameDataFont(),
					"Starships", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			shipTabLabel.setPosition(shipTab.getWidth()/2-shipTabLabel.getWidth()/2,shipTab.getHeight()/2-shipTabLabel.getHeight()/2);
			shipTabLabel.setColor(0, 0, 0);
			shipTab.attachChild(shipTabLabel);
			armoryScene.registerTouchArea(shipTab);
			

			/*
			 * GO BACK BUTTON
			 */
			ButtonSprite goBack = new ButtonSprite(0,0,loadImage.getButtonGoBackTR(),engine.getVertexBufferObjectManager());
			goBack.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Scene, HUD and update state are all restored together. The game scene only
					// resumes once setIgnoreUpdate(false) runs.
					engine.setScene(gameScene);
					camera.setHUD(travelHUD);
					gameScene.setIgnoreUpdate(false);
					soundMixer.beep.play();
				}			
			});	
			armoryScene.registerTouchArea(goBack);
			goBack.setColor(0.4f,1f,0.5f);
			// goBack gets its final y here because the funds and level texts below copy
			// goBack.getY().
			goBack.setPosition(15,camera.getHeight()-goBack.getHeight()-15);
			armoryScene.attachChild(goBack);
			
			//CREATED ENTITIES FIRST SO THAT EACH SPRITE CAN BE ATTACHED TO EACH ITEM
			
			Entity buttons = new Entity();
			buttons.setPosition(0,0);
			armoryScene.attachChild(buttons);
			
			/*
			 * ARMORY ENTITIES
			 */
			componentsTAB = new Entity();
			componentsTAB.setPosition(0, 0);
			armoryScene.attachChild(componentsTAB);

			equipmentTAB = new Entity();
			equipmentTAB.setPosition(720, 0);
			armoryScene.attachChild(equipmentTAB);

			dreadnoughtsTAB = new Entity();
			dreadnoughtsTAB.setPosition(1440, 0);
			armoryScene.attachChild(dreadnoughtsTAB);

			// Get current player data
			playerDataCursor = db.dbRawQuery("SELECT * FROM profile_data");
	        // Every later getInt on the profile reads this first row.
	        playerDataCursor.moveToFirst();

		/*
		 * Purchase
		 */
			ButtonSprite purchaseImage = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			purchaseImage.setPosition(15,1030);
			purchaseImage.setColor(0.6f,0.6f,1f);
			purchaseImage.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					soundMixer.blip.play();
					switch (currentArmoryTab){
					/*
					 * WEAPON PURCHASE
					 */
					case 1:
					
						// Weapon columns used here: 0 _id, 1 name, 2 item type, 3 num_owned, 4
						// num_armed, 9 required level, 10 price, 15 cargo count.
						final Cursor getItemPrice = db.dbRawQuery("SELECT * FROM weapons WHERE _id ="+pickedCompDB);	
						
						// check player's level is greater than or equal to level req.
						if (playerDataCursor.getInt(12) >= getItemPrice.getInt(9)){ 
							// check player has adequate funds
							if (getItemPrice.getInt(10) <= getCurrentFunds()){
								
								// add one to weapon inventory
								db.updateRow("UPDATE weapons SET num_owned =" + (getItemPrice.getInt(3)+1) + " WHERE _id = " + getItemPrice.getInt(0));
								
								// subtract costs from player funds
								db.updateRow("UPDATE profile_data SET current_funds =" + (getCurrentFunds() - getItemPrice.getInt(10)));
								
								// Toast pop up message "Item Purchased"
								makeToastMessage(getItemPrice.getString(1)+" has been purchased", armoryScene, 1);
								
								// refresh player data
								updatePlayerData();
								
								// reload weapon availability
								reloadWeaponAvailability();
								
								soundMixer.moneySpent.play();
								
							} else {
								// Toast message "You don't have adequate funds"
								makeToastMessage("You Don't Have Adequate Funds", armoryScene, 2);
								
							}
						} else {
							// Toast message "Player level too low"
							makeToastMessage("Not Available Until Level "+getItemPrice.getInt(9), armoryScene, 2);
							
						}
						getItemPrice.close();
							
					break;
					
					/*
					 * EQUIPMENT PURCHASE
					 */
					case 2:
						// Equipment rows live in the weapons table, keyed by pickedEquipD rather
						// than pickedCompDB.
						final Cursor getEquipPrice = db.dbRawQuery("SELECT * FROM weapons WHERE _id ="+pickedEquipD);	
						
						// check player's level is greater than or equal to level req.
						if (playerDataCursor.getInt(12) >= getEquipPrice.getInt(9)){ 
							// check player has adequate funds
							if (getEquipPrice.getInt(10) <= getCurrentFunds()){
								
								// add one to equipment inventory
								db.updateRow("UPDATE weapons SET num_owned =" + (getEquipPrice.getInt(3)+1) + " WHERE _id = " + getEquipPrice.getInt(0));
								
								// subtract costs from player funds
								db.updateRow("UPDATE profile_data SET current_funds =" + (getCurrentFunds() - getEquipPrice.getInt(10)));
								
								// Toast pop up message "Item Purchased"
								makeToastMessage(getEquipPrice.getString(1)+" has been purchased", armoryScene, 1);
								
								// refresh player data
								updatePlayerData();
								
								// reset equipment menu
								resetEquipment();
								
								soundMixer.moneySpent.play();
								
							} else {
								// Toast message "You don't have adequate funds"
								makeToastMessage("You Don't Have Adequate Funds", armoryScene, 2);
								
							}
						} else {
							// Toast message "Player level too low"
							makeToastMessage("Not Available Until Level "+getEquipPrice.getInt(9), armoryScene, 2);
							
						}
						getEquipPrice.close();
					break;
					
					/*
					 * DREADNOUGHT PURCHASE
					 */
					case 3:
						// Battleship columns used here: 0 _id, 1 name, 2 weapon slots, 31 owned,
						// 36 required level, 37 price.
						final Cursor getShipPrice = db.dbRawQuery("SELECT * FROM battleships WHERE _id ="+pickedShipD);	
						
						// check player's level is greater than or equal to level req.
						if (playerDataCursor.getInt(12) >= getShipPrice.getInt(36)){ 
							// check player has adequate funds
							if (getShipPrice.getInt(37) <= getCurrentFunds()){
								
								// add one to ship inventory
								db.updateRow("UPDATE battleships SET owned =" + (getShipPrice.getInt(31)+1) + " WHERE _id = " + getShipPrice.getInt(0));
								
								// subtract costs from player funds
								db.updateRow("UPDATE profile_data SET current_funds =" + (getCurrentFunds() - getShipPrice.getInt(37)));
								
								// Toast pop up message "Item Purchased"
								makeToastMessage(getShipPrice.getString(1)+" has been purchased", armoryScene, 1);
								
								// refresh player data
								updatePlayerData();
								
								// reset ships menu
								resetShips();
								
								soundMixer.moneySpent.play();
								
							} else {
								// Toast message "You don't have adequate funds"
								makeToastMessage("You Don't Have Adequate Funds", armoryScene, 2);
								
							}
						} else {
							// Toast message "Player level too low"
							makeToastMessage("Not Available Until Level "+getShipPrice.getInt(36), armoryScene, 2);
							
						}
						getShipPrice.close();
					break;
					}
				}			
			});	
			armoryScene.registerTouchArea(purchaseImage);
			Text purchaseLabel = new Text(10,20, getGameDataFont(),
					"Buy", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			purchaseLabel.setPosition(purchaseImage.getWidth()/2-purchaseLabel.getWidth()/2,purchaseImage.getHeight()/2-purchaseLabel.getHeight()/2);
			purchaseLabel.setColor(1, 1, 1);
			purchaseImage.attachChild(purchaseLabel);
			
			/*
			 * USE ITEM BUTTON
			 */
			ButtonSprite useItem = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			useItem.setPosition(375,1030);
			useItem.setColor(0.6f,0.6f,1f);
			useItem.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Use Item sits in equipmentTAB, so it is only on screen while the equipment
					// tab is at x 0.
					final Cursor equipD = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedEquipD);
					equipD.moveToFirst();
					soundMixer.blip.play();
					
					// Make sure the item is an attribute altering item
					if (equipD.getInt(2) == 5){
					
						// Check that the item has been purchased and has inventory
						if (equipD.getInt(3) > 0){
							// subtract 1 from inventory
							db.updateRow("UPDATE weapons SET num_owned="+(equipD.getInt(3)-1)+" WHERE _id="+pickedEquipD);
							
						// item used sound
						soundMixer.answerCorrect.play();
						
						// Get current player data
				        Cursor pcur = db.dbRawQuery("SELECT * FROM profile_data WHERE _id = 0");
				        pcur.moveToFirst();
						
						//apply item attributes to player data based on ID number of item
						//update profile data
						//reset equipment menu
						switch(pickedEquipD){
						
						case 32: // +Attack Bonus
							// Every bonus stops at 99, so its label is at most "+99". That fits
							// the 4 characters its Text was created with.
							if (pcur.getInt(10) < 99){
								db.updateRow("UPDATE profile_data SET attack_bonus ="+ (pcur.getInt(10)+1) +" WHERE _id = " + pcur.getInt(1));
						        attackBonusStat.setText("+"+(pcur.getInt(10)+1));
								makeToastMessage("+1 Attack Bonus Point Awarded!", armoryScene, 1);
							} else {
								makeToastMessage("Attack Bonus at MAXIMUM!", armoryScene, 1);
							}
						break;
						
						case 33: // +Defense Bonus
							if (pcur.getInt(11) < 99){
								db.updateRow("UPDATE profile_data SET defense_bonus ="+ (pcur.getInt(11)+1) +" WHERE _id = " + pcur.getInt(1));
						        defenseBonusStat.setText("+"+(pcur.getInt(11)+1));
								makeToastMessage("+1 Defense Bonus Point Awarded!", armoryScene, 1);
							} else {
							makeToastMessage("Defense Bonus at MAXIMUM!", armoryScene, 1);
							}
						break;
						
						case 34: // +Recharge Bonus
							if (pcur.getInt(9) < 99){
								db.updateRow("UPDATE profile_data SET recharge_bonus ="+ (pcur.getInt(9)+1) +" WHERE _id = " + pcur.getInt(1));
						        rechargeBonusStat.setText("+"+(pcur.getInt(9)+1));
								makeToastMessage("+1 Recharge Bonus Point Awarded!", armoryScene, 1);
							} else {
							makeToastMessage("Recharge Bonus at MAXIMUM!", armoryScene, 1);	
							}
						break;
						
						case 35: // +Armor Bonus
							if (pcur.getInt(6) < 99){
								db.updateRow("UPDATE profile_data SET armor_bonus ="+ (pcur.getInt(6)+1) +" WHERE _id = " + pcur.getInt(1));
						        armorBonusStat.setText("+"+(pcur.getInt(6)+1));
								makeToastMessage("+1 Armor Bonus Point Awarded!", armoryScene, 1);
							} else {
							makeToastMessage("Armor Bonus at MAXIMUM!", armoryScene, 1);	
							}
						break;
						
						case 36: // +Shield Bonus
							if (pcur.getInt(7) < 99){
								db.updateRow("UPDATE profile_data SET shield_bonus ="+ (pcur.getInt(7)+1) +" WHERE _id = " + pcur.getInt(1));
						        shieldBonusStat.setText("+"+(pcur.getInt(7)+1));
								makeToastMessage("+1 Shield Bonus Point Awarded!", armoryScene, 1);
							} else {
							makeToastMessage("Shield Bonus at MAXIMUM!", armoryScene, 1);	
							}
						break;
						
						case 37: // +Energy Bonus
							if (pcur.getInt(8) < 99){
								db.updateRow("UPDATE profile_data SET energy_bonus ="+ (pcur.getInt(8)+1) +" WHERE _id = " + pcur.getInt(1));
						        energyBonusStat.setText("+"+(pcur.getInt(8)+1));
								makeToastMessage("+1 Energy Bonus Point Awarded!", armoryScene, 1);
							} else {
								makeToastMessage("Energy Bonus at MAXIMUM!", armoryScene, 1);	
							}
						break;
						}
						resetEquipment();
						pcur.close();
						
						} else {
							makeToastMessage("Purchase Item First", armoryScene, 2);
									
						}
					} else {
						makeToastMessage(equipD.getString(1)+" is only used in combat", armoryScene, 2);
						
					}	
					equipD.close();
				}			
			});	
			armoryScene.registerTouchArea(useItem);
			Text useItemLabel = new Text(10,20, getGameDataFont(),
					"Use Item", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			useItemLabel.setPosition(useItem.getWidth()/2-useItemLabel.getWidth()/2,useItem.getHeight()/2-useItemLabel.getHeight()/2);
			useItemLabel.setColor(1, 1, 1);
			useItem.attachChild(useItemLabel);
			
			/*
			 * PILOT SHIP BUTTON
			 */
			ButtonSprite pilotShip = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			// Pilot shares its screen spot with Use Item. Each moves with its own tab entity, so
			// they are never both at x 0.
			pilotShip.setPosition(375,1030);
			pilotShip.setColor(0.6f,0.6f,1f);
			pilotShip.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					soundMixer.blip.play();
					final Cursor pilotShipCur = db.dbRawQuery("SELECT * FROM battleships WHERE _id ="+pickedShipD);
					pilotShipCur.moveToFirst();
					// Here 99, not 999, is the no-ship value.
					if (pickedShipD != 99){
						if (currentShip != pickedShipD){
							if (pilotShipCur.getInt(31) > 0){
								
								// The profile row with _id 0 holds current_ship.
								db.updateRow("UPDATE profile_data SET current_ship="+pickedShipD+" WHERE _id=0");
								
								// piloting ship sound
								soundMixer.pilotingShip.play();
								
								// The ship displays are rebuilt only after current_ship has been
								// written.
								resetShips();
								createBattleship();
								createArmoryShip();
								
							} else {
								makeToastMessage("Purchase Ship Before Piloting", armoryScene, 2);		
							}
						} else {
						makeToastMessage("Already Piloting "+pilotShipCur.getString(1), armoryScene, 2);			
						}
						pilotShipCur.close();
					} else {
						makeToastMessage("Select a ship to pilot",armoryScene,2);
					}
				}			
			});	
			armoryScene.registerTouchArea(pilotShip);
			Text pilotShipLabel = new Text(10,20, getGameDataFont(),
					"Pilot", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			pilotShipLabel.setPosition(pilotShip.getWidth()/2-pilotShipLabel.getWidth()/2,pilotShip.getHeight()/2-pilotShipLabel.getHeight()/2);
			pilotShipLabel.setColor(1, 1, 1);
			pilotShip.attachChild(pilotShipLabel);
			
			/*
			 * Sell
			 */
			ButtonSprite sellImage = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			sellImage.setPosition(105,1030);
			sellImage.setColor(0.6f,0.6f,1f);
			sellImage.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					soundMixer.blip.play();
					switch (currentArmoryTab){
					case 1:
					/*
					 * WEAPONS SELL
					 */
					if (pickedComp != 999){
					final Cursor getItemPrice = db.dbRawQuery("SELECT * FROM weapons WHERE _id ="+pickedCompDB);	
						// check the weapon is owned
							if (getItemPrice.getInt(3) > 0){
								
								// subtract one from weapon inventory
								db.updateRow("UPDATE weapons SET num_owned =" + (getItemPrice.getInt(3)-1) + " WHERE _id = " + getItemPrice.getInt(0));
								if (getItemPrice.getInt(4) > 0){
									db.updateRow("UPDATE weapons SET num_armed =" + (getItemPrice.getInt(4)-1) + " WHERE _id = " + getItemPrice.getInt(0));
								}
								
								// add 80% of item price to player funds
								db.updateRow("UPDATE profile_data SET current_funds ="+ (getCurrentFunds()+(getItemPrice.getInt(10)*0.8)));
								
								// Toast pop up message "Item Sold"
								makeToastMessage(getItemPrice.getString(1)+" has been sold", armoryScene, 2);
								
								// refresh player data
								updatePlayerData();
								
								// reload weapon availability
								reloadWeaponAvailability();
								
								soundMixer.moneySpent.play();
								
							} else {
								// Toast message "No weapon to sell"
								makeToastMessage("No weapon to sell", armoryScene, 2);
								
							}
							getItemPrice.close();
					}	
							
					break;
					/*
					 * EQUIPMENT SELL
					 */
					case 2:
						if (pickedEquip != 999){
							final Cursor getEquipPrice = db.dbRawQuery("SELECT * FROM weapons WHERE _id ="+pickedEquipD);	
								// check the item is owned
									if (getEquipPrice.getInt(3) > 0){
										
										// subtract one from equipment inventory and cargo
										db.updateRow("UPDATE weapons SET num_owned =" + (getEquipPrice.getInt(3)-1) + " WHERE _id = " + getEquipPrice.getInt(0));
										// Selling equipment also takes one from cargo, when one is
										// loaded there.
										if (getEquipPrice.getInt(15) > 0){
											db.updateRow("UPDATE weapons SET cargo =" + (getEquipPrice.getInt(15)-1) + " WHERE _id = " + getEquipPrice.getInt(0));
										}
										
										// add 80% of item price to player funds
										db.updateRow("UPDATE profile_data SET current_funds ="+ (getCurrentFunds()+(getEquipPrice.getInt(10)*0.8)));
										
										// Toast pop up message "Item Sold"
										makeToastMessage(getEquipPrice.getString(1)+" has been sold", armoryScene, 2);
										
										soundMixer.moneySpent.play();
										
										// refresh player data
										updatePlayerData();
										
										// reset equipment menu
										resetEquipment();
										
										// Cargo slots are redrawn because the cargo count changed.
										updateCargo();
										
									} else {
										// Toast message "No item to sell"
										makeToastMessage("No item to sell", armoryScene, 2);
									}
								getEquipPrice.close();
						}
					break;
					
					/*
					 * DREADNOUGHT SELL
					 */
					case 3:
						if (pickedShip != 999){
							final Cursor getShipPrice = db.dbRawQuery("SELECT * FROM battleships WHERE _id ="+pickedShipD);	
							// checkShips counts distinct ship types owned, not copies.
							final Cursor checkShips = db.dbRawQuery("SELECT * FROM battleships WHERE owned > 0");
							checkShips.moveToFirst();
								// check the ship is owned
									if (getShipPrice.getInt(31) > 0){
									
										// Owning two or more types allows any sale. With one type,
										// a sale needs at least two copies of it. One copy of A is
										// refused, two of A is allowed, and one A plus one B is
										// allowed.
										if (checkShips.getCount() >= 2){
										
											// subtract one from ship inventory
											db.updateRow("UPDATE battleships SET owned =" + (getShipPrice.getInt(31)-1) + " WHERE _id = " + getShipPrice.getInt(0));
											
											// add 80% of ship price to player funds
											db.updateRow("UPDATE profile_data SET current_funds ="+ (getCurrentFunds()+(getShipPrice.getInt(37)*0.8)));
											
											// Toast pop up message "Ship Sold"
											makeToastMessage(getShipPrice.getString(1)+" has been sold", armoryScene, 2);
											
											// refresh player data
											updatePlayerData();
											
											// reset ships menu
											resetShips();	
											
											// setCurrentShip runs after the owned count drops, so
											// the sold ship's new count is already stored.
											setCurrentShip();
											
											soundMixer.moneySpent.play();
											
										} else if (getShipPrice.getInt(31) > 1){	
											
											// subtract one from ship inventory
											db.updateRow("UPDATE battleships SET owned =" + (getShipPrice.getInt(31)-1) + " WHERE _id = " + getShipPrice.getInt(0));
											
											// add 80% of ship price to player funds
											db.updateRow("UPDATE profile_data SET current_funds ="+ (getCurrentFunds()+(getShipPrice.getInt(37)*0.8)));
											
											// Toast pop up message "Ship Sold"
											makeToastMessage(getShipPrice.getString(1)+" has been sold", armoryScene, 2);
											
											// refresh player data
											updatePlayerData();
											
											// reset ships menu
											resetShips();	
											
											setCurrentShip();
											
											soundMixer.moneySpent.play();
										} else{
											
											// Toast message "Cannot sell last ship"
											makeToastMessage("You cannot sell your last available ship.", armoryScene, 2);					
										}
									} else {
										// Toast message "No ship to sell"
										makeToastMessage("No ship to sell ", armoryScene, 2);
									}
								getShipPrice.close();
								checkShips.close();
						}
					break;	
					}
				}			
			});	
			armoryScene.registerTouchArea(sellImage);
			Text sellLabel = new Text(10,20, getGameDataFont(),
					"Sell", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			sellLabel.setPosition(sellImage.getWidth()/2-sellLabel.getWidth()/2,sellImage.getHeight()/2-sellLabel.getHeight()/2);
			sellLabel.setColor(1, 1, 1);
			sellImage.attachChild(sellLabel);
			armoryScene.registerTouchArea(sellImage);
			
			/*
			 * LOAD
			 */
			compLoadImage = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			compLoadImage.setPosition(195,1030);
			compLoadImage.setColor(0.6f,0.6f,1f);
			compLoadImage.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					soundMixer.blip.play();
					final Cursor bCursor;
					switch(currentArmoryTab){
					case 1:
						bCursor = db.dbRawQuery("SELECT * FROM battleships WHERE _id ="+currentShip);
						bCursor.moveToFirst();
						// test if all weapons have been loaded
						if (compSlotsUsed == bCursor.getInt(2)){
							makeToastMessage("Weapon Slots Fully loaded", armoryScene, 2);
						} else {
							
							// test if you've chosen an item
							if (pickedComp != 999){
								
							Cursor pickedCur = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedCompDB);
						    int num_armed_weapon; // Num armed
						    int num_weapon;	// Num Owned
						    pickedCur.moveToFirst();
						    num_armed_weapon = pickedCur.getInt(4);
						    num_weapon = pickedCur.getInt(3);
						    
						    // test if all purchased weapons are loaded
						    if (num_armed_weapon < num_weapon){
							    num_armed_weapon++;
							    db.updateRow("UPDATE weapons SET num_armed="+(num_armed_weapon)+" WHERE _id="+pickedCompDB);
								reloadWeaponAvailability();
								
								// weapon loaded sound
								soundMixer.weaponLoaded.play();
								
						    } else {
						    	makeToastMessage("All "+pickedCur.getString(1)+" Are Loaded", armoryScene, 2);
						    }
							} else {
								makeToastMessage("Choose a Weapon to Load", armoryScene, 2);
								
							}
						}
						// close battleship cursor
						bCursor.close();
					break;
					case 2:
						final Cursor cargoLoaded = db.dbRawQuery("SELECT * FROM weapons WHERE cargo>0");
						cargoLoaded.moveToFirst();

						final Cursor equipD = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedEquipD);
						equipD.moveToFirst();
						
						// This is the total of column 15 over every row with cargo. Rows holding 2
						// and 3 give 5, which leaves one slot.
						int itemsInCargo = 0;
						while(!cargoLoaded.isAfterLast()){
							for (int i=0;i<cargoLoaded.getInt(15);i++){
								itemsInCargo++;
							}
							cargoLoaded.moveToNext();
						}
						
						// Make sure the item is a cargo based item
						if (equipD.getInt(2) == 4){
						
							// Check that the item has been purchased and has inventory
							if (equipD.getInt(3) > 0){
								// Check if cargo is full
								if (itemsInCargo < 6){
									// Check that not all items purchased are already loaded in the cargo hold
									if (equipD.getInt(3) > equipD.getInt(15)){
										// add 1 to cargo column
										db.updateRow("UPDATE weapons SET cargo="+(equipD.getInt(15)+1)+" WHERE _id="+pickedEquipD);
										makeToastMessage(equipD.getString(1)+" Loaded into Cargo Hold", armoryScene, 2);
										updateCargo();
										soundMixer.weaponLoaded.play();
									} else {
										makeToastMessage("All "+equipD.getString(1)+" have been Loaded", armoryScene, 2);
									}
								} else {
									makeToastMessage("Cargo Hold is Full", armoryScene, 2);
									
								}
							} else {
								makeToastMessage("Purchase Item First", armoryScene, 2);
										
							}	
						} else {
							makeToastMessage(equipD.getString(1)+" is not used in combat", armoryScene, 2);
							
						}	
					cargoLoaded.close();
					equipD.close();
					break;
					case 3:
						// Ships cannot be loaded, so tab 3 only reports an error here.
						soundMixer.error.play();
						makeToastMessage("Error: Cannot Load/Unload Starships", armoryScene, 2);
					break;
					}
				}			
			});	
			armoryScene.registerTouchArea(compLoadImage);
			Text compLoadLabel = new Text(10,20, getGameDataFont(),
					"Load", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			compLoadLabel.setPosition(compLoadImage.getWidth()/2-compLoadLabel.getWidth()/2,compLoadImage.getHeight()/2-compLoadLabel.getHeight()/2);
			compLoadLabel.setColor(1, 1, 1);
			compLoadImage.attachChild(compLoadLabel);
			
			/*
			 * UNLOAD
			 */
			compUnloadImage = new ButtonSprite(0,0,loadImage.getComponentButtonTR(),engine.getVertexBufferObjectManager());
			compUnloadImage.setPosition(285,1030);
			compUnloadImage.setColor(0.6f,0.6f,1f);
			compUnloadImage.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					soundMixer.blip.play();
					switch (currentArmoryTab){
					
					case 1:
						// test if all weapons have been unloaded
						if (compSlotsUsed == 0){
							makeToastMessage("Weapon Slots Fully Unloaded", armoryScene, 2);
						} else {
							
							// test if you've chosen an item
							if (pickedComp != 999){
								
								Cursor pickedCur = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedCompDB);
							    int num_armed_weapon; // Num armed
							    pickedCur.moveToFirst();
							    num_armed_weapon = pickedCur.getInt(4);
							    // The cursor is closed once num_armed is read, since the update
							    // below uses the local copy.
							    pickedCur.close();
							    
							    // An item with no armed copies is left unchanged.
							    if (num_armed_weapon < 1){
							    	makeToastMessage("Weapon Not Currently Loaded", armoryScene, 2);
							    } else {
									num_armed_weapon--;
								    db.updateRow("UPDATE weapons SET num_armed="+(num_armed_weapon)+" WHERE _id="+pickedCompDB);
									reloadWeaponAvailability();
									
									// weapon unloaded sound
									soundMixer.weaponUnloaded.play();
							    }
							}else {
								makeToastMessage("Choose Weapon to Unload", armoryScene, 2);	
							}
						}
					break;
					case 2:
						final Cursor cargoLoaded = db.dbRawQuery("SELECT * FROM weapons WHERE cargo>0");
						cargoLoaded.moveToFirst();
						
						final Cursor equipD = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedEquipD);
						equipD.moveToFirst();
						
						// Cargo is only taken off while the item's cargo count is above zero.
						if (equipD.getInt(15) > 0){
							db.updateRow("UPDATE weapons SET cargo="+(equipD.getInt(15)-1)+" WHERE _id="+pickedEquipD);
							makeToastMessage(equipD.getString(1)+" removed from cargo hold", armoryScene, 2);
							updateCargo();
						} else {
							makeToastMessage("Item not loaded", armoryScene, 2);
							
						}
						
					cargoLoaded.close();
					equipD.close();
					break;	
					case 3:
						makeToastMessage("Error: Cannot Load/Unload Starships", armoryScene, 2);
					break;
					}
				}			
			});	
			final Text compUnloadLabel = new Text(10,20, getGameDataFont(),
					"Unload", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());  
			compUnloadLabel.setPosition(compUnloadImage.getWidth()/2-compUnloadLabel.getWidth()/2,compUnloadImage.getHeight()/2-compUnloadLabel.getHeight()/2);
			compUnloadLabel.setColor(1, 1, 1);
			compUnloadImage.attachChild(compUnloadLabel);
			
	        // attach buttons load and unload buttons to the armory scene
			armoryScene.attachChild(compLoadImage);
			armoryScene.attachChild(compUnloadImage);
	        
			// attach buttons to the entities
			buttons.attachChild(sellImage);
			buttons.attachChild(purchaseImage);
			// useItem and pilotShip ride their tab entities, so they slide in and out along with
			// the tabs.
			equipmentTAB.attachChild(useItem);
			dreadnoughtsTAB.attachChild(pilotShip);
	        
			// SET CURRENT LEVEL 
			playerLevel = getPlayerLevel();
	        
	        // Make sure buttons are registered
	        armoryScene.registerTouchArea(compUnloadImage);
	        
	        
	        // Cargo Slot Rectangles
			Rectangle cargo1 = new Rectangle(camera.getWidth()-80,605,60,60,engine.getVertexBufferObjectManager());
			cargo1.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo1);
			
			Rectangle cargo2 = new Rectangle(camera.getWidth()-80,685,60,60,engine.getVertexBufferObjectManager());
			cargo2.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo2);
			
			Rectangle cargo3 = new Rectangle(camera.getWidth()-80,765,60,60,engine.getVertexBufferObjectManager());
			cargo3.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo3);
			
			Rectangle cargo4 = new Rectangle(camera.getWidth()-80,845,60,60,engine.getVertexBufferObjectManager());
			cargo4.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo4);
			
			Rectangle cargo5 = new Rectangle(camera.getWidth()-80,925,60,60,engine.getVertexBufferObjectManager());
			cargo5.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo5);
			
			Rectangle cargo6 = new Rectangle(camera.getWidth()-80,1005,60,60,engine.getVertexBufferObjectManager());
			cargo6.setColor(0.5f,0.5f,0.5f,0.6f);
			armoryScene.attachChild(cargo6);


	        
	        
	        //ADD TEXT
	        
	        //PLAYER NAME
	        playerName = new Text(10, 20, medFont, ""+playerDataCursor.getString(1),
			        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        // A quarter of the width from the right edge, then shifted left 76.
	        playerName.setPosition(camera.getWidth()-camera.getWidth()/4-76,575);
	        
	        armoryScene.attachChild(playerName);
	        playerName.setColor(1,1,1);
	        
	        //PLAYER STATS
	        armorStat = new Text(10, 20, getGameDataFont(), ""+playerArmor, 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        armorStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,605);
	        
	        armoryScene.attachChild(armorStat);
	        armorStat.setColor(0.4f,1f,0.4f);
	        
	        
	        //PLAYER STATS
	        shieldStat = new Text(10, 20, getGameDataFont(), ""+playerShield, 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        shieldStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,630);
	        
	        armoryScene.attachChild(shieldStat);
	        shieldStat.setColor(0.4f,1f,0.4f);
	        
	        
	        //PLAYER STATS
	        energyStat = new Text(10, 20, getGameDataFont(), ""+playerEnergy, 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        energyStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,655);
	        
	        armoryScene.attachChild(energyStat);
	        energyStat.setColor(0.4f,1f,0.4f);


	        
	        //ADD STATS TO SHOW WHAT EACH VALUE REPRESENTS
	        
	        //ARMOR STAT LABEL
	        final Text aStatLabel = new Text(10, 20, getGameDataFont(), "Total Armor: ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        // Right-aligns the label 3 px before the value text. The value's x must therefore be
	        // set first.
	        aStatLabel.setPosition(armorStat.getX()-aStatLabel.getWidth()-3,605);
	        
	        armoryScene.attachChild(aStatLabel);
	        
	        //SHIELD STAT LABEL
	        final Text sStatLabel = new Text(10, 20, getGameDataFont(), "Total Shields:",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        sStatLabel.setPosition(shieldStat.getX()-sStatLabel.getWidth()-3,630);
	        
	        armoryScene.attachChild(sStatLabel);
	        
	        //ENERGY STAT LABEL
	        final Text eStatLabel = new Text(10, 20, getGameDataFont(), "Total Energy:",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        eStatLabel.setPosition(energyStat.getX()-eStatLabel.getWidth()-3,655);
	        
	        armoryScene.attachChild(eStatLabel);
	        
	        
	        //ADD PLAYER BONUS STAT TEXT
	        
	        //PLAYER ARMOR BONUS
	        armorBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(6), 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        // Bonus values share the value column of the totals above and step down 25 px per row
	        // from 980.
	        armorBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,980);
	        
	        armoryScene.attachChild(armorBonusStat);
	        armorBonusStat.setColor(0.4f,1f,0.4f);
	        
	        //PLAYER SHIELD BONUS
	        shieldBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(7), 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        shieldBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,1005);
	        
	        armoryScene.attachChild(shieldBonusStat);
	        shieldBonusStat.setColor(0.4f,1f,0.4f);
	        
	        //PLAYER ENERGY BONUS
	        energyBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(8), 4,
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        energyBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,1030);
	        
	        armoryScene.attachChild(energyBonusStat);
	        energyBonusStat.setColor(0.4f,1f,0.4f);
	        
	        //PLAYER RECHARGE BONUS
	        rechargeBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(9), 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        rechargeBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,1055);
	        
	        armoryScene.attachChild(rechargeBonusStat);
	        rechargeBonusStat.setColor(0.4f,1f,0.4f);
	        
	      //PLAYER ATTACK BONUS
	        attackBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(10), 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        attackBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,1080);
	        
	        armoryScene.attachChild(attackBonusStat);
	        attackBonusStat.setColor(0.4f,1f,0.4f);
	        
	    	//PLAYER DEFENSE BONUS
	        defenseBonusStat = new Text(10, 20, getGameDataFont(), ""+playerDataCursor.getInt(11), 4,
	        new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());  
	        defenseBonusStat.setPosition(camera.getWidth()-camera.getWidth()/4+44,1105);
	        
	        armoryScene.attachChild(defenseBonusStat);
	        defenseBonusStat.setColor(0.4f,1f,0.4f);
	    
	    
	    
	    // ADD BONUS STAT LABEL TEXT
	    
	        // ARMOR +BONUS
	        Text armorBonus = new Text(10, 20, getGameDataFont(), "Armor ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        armorBonus.setPosition(armorBonusStat.getX()-armorBonus.getWidth()-3,980);
	        
	        armoryScene.attachChild(armorBonus);
	        
	        // SHIELD +BONUS
	        Text shieldBonus = new Text(10, 20, getGameDataFont(), "Shield ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        shieldBonus.setPosition(shieldBonusStat.getX()-shieldBonus.getWidth()-3,1005);
	        
	        armoryScene.attachChild(shieldBonus);
	        
	        // ENERGY +BONUS
	        Text energyBonus = new Text(10, 20, getGameDataFont(), "Energy ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        energyBonus.setPosition(energyBonusStat.getX()-energyBonus.getWidth()-3,1030);
	        
	        armoryScene.attachChild(energyBonus);
	        
	        // RECHARGE +BONUS
	        Text rechargeBonus = new Text(10, 20, getGameDataFont(), "Recharge ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        rechargeBonus.setPosition(rechargeBonusStat.getX()-rechargeBonus.getWidth()-3,1055);
	        
	        armoryScene.attachChild(rechargeBonus);
	        
	        // ATTACK +BONUS
	        Text attackBonus = new Text(10, 20, getGameDataFont(), "Attack ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        attackBonus.setPosition(attackBonusStat.getX()-attackBonus.getWidth()-3,1080);
	        
	        armoryScene.attachChild(attackBonus);
	        
	        // DEFENSE +BONUS
	        Text defenseBonus = new Text(10, 20, getGameDataFont(), "Defense ",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        defenseBonus.setPosition(defenseBonusStat.getX()-defenseBonus.getWidth()-3,1105);
	        
	        armoryScene.attachChild(defenseBonus);  
	        
	        
	        // Current funds text
	        Text currentFundsLabel = new Text(10, 20, getGameDataFont(), "Current Funds:",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        // The funds label lines up with goBack's top, and the amount sits 35 px below it.
	        currentFundsLabel.setPosition(100,goBack.getY());
	        
	        armoryScene.attachChild(currentFundsLabel);
	        currentFundsLabel.setColor(1,1,1);
	        
	        // Funds text is created with room for 40 characters, including the "c" suffix.
	        currentFunds = new Text(10, 20, pauseFont, playerDataCursor.getInt(5)+"c", 40,
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        currentFunds.setPosition(100,goBack.getY()+35);
	        
	        armoryScene.attachChild(currentFunds);
	        currentFunds.setColor(1,0.8f,0f);
	        
	        // Setup current level labels text
	        Text currentLevelLabel = new Text(10, 20, getGameDataFont(), "Current Level:",
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        currentLevelLabel.setPosition(camera.getWidth()-camera.getWidth()/4-80,goBack.getY());
	        
	        armoryScene.attachChild(currentLevelLabel);
	        currentLevelLabel.setColor(1,1,1);
	        
	        // The level texts allow 15 characters. "Lvl. " takes five of them.
	        currentLevel = new Text(10, 20, pauseFont, "Lvl. "+getSetPlayerCurrentLevel(), 15,
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        currentLevel.setPosition(camera.getWidth()-camera.getWidth()/4-80,goBack.getY()+25);
	        
	        armoryScene.attachChild(currentLevel);
	        currentLevel.setColor(1,0.3f,0f);
	        
	        nextLevel = new Text(10,20,gameDataFont, "Next Level: "+getExpToNextlevel(), 15,
	        		new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
	        nextLevel.setPosition(camera.getWidth()-camera.getWidth()/4-80,goBack.getY()+75);
	        
	        armoryScene.attachChild(nextLevel);
	        nextLevel.setColor(1,0.3f,0f);
	        
	        // The three tab menus are filled only after the tab entities and every stat text above
	        // exist.
	        setComponents();
	        setEquipmentMenu();
	        setDreadnoughtsMenu();
	        
	        // update cargo slots
	        updateCargo();
		}

	public void updateCargo() {

		int numCargoItems = 0;
		int x = 0;
		Cursor cargo;
		
		// Sprites from an earlier call are removed and disposed only once a first load has set
		// cargoItemsLoaded; on the first call cargoImage may still be null.
		if (cargoItemsLoaded == true){
			for(x = 0; x < cargoImage.length; x++){
				cargoImage[x].detachSelf();
				cargoImage[x].clearEntityModifiers();
				(cargoImage[x]).dispose();
			}
		}

		cargo = db.dbRawQuery("SELECT * FROM weapons WHERE cargo > 0");
		cargo.moveToFirst();

		// count one sprite per cargo unit
		while (cargo.isAfterLast() == false){
			for (int i = 0; i < cargo.getInt(15); i++){
				numCargoItems++;
			}
			cargo.moveToNext();
		}

		cargo.moveToFirst();
		// The second pass starts again from the first row. x is both the array slot and the
		// vertical position, so it restarts at zero to fill exactly the numCargoItems slots
		// counted above.
		x = 0;

		// ----- CREATE NEW ARRAY SIZE HERE ----- //
		cargoImage = new Sprite[numCargoItems];

		
		// With no matching rows the array stays empty and nothing is attached.
		if (cargo.getCount() > 0){
			while (cargo.isAfterLast() == false){
				if (numCargoItems > 0){
					for (int i = 0; i < cargo.getInt(15); i++){
						// Sprites stack in one column 66 pixels from the right edge. For example,
						// the third sprite (x = 2) sits at y = 80 * 2 + 621 = 781.
						cargoImage[x] = loadImage.getEquipmentSpritePoolItem(cargo.getInt(16), camera.getWidth() - 66, 80 * x + 621);
						// Every sprite starts white so that ids not listed below keep a white
						// tint.
						cargoImage[x].setColor(1,1,1);
						
						// tint (and for some, rotate) by weapon id
						switch (cargo.getInt(0)){
							case 56:
							cargoImage[x].setColor(0.3f,0.5f,1f);
							break;
							case 43:
							cargoImage[x].setColor(1,1,1);
							break;
							case 32:
							cargoImage[x].setColor(1f, .2f, .2f);
							break;
							case 38:
							cargoImage[x].setColor(1f,1f,0.0f);
							break;
							case 33:
							cargoImage[x].setColor(0.2f, 1f, 0.2f);
							break;
							case 39:
							cargoImage[x].setColor(0.2f, 1f, 0.2f);
							break;
							case 34:
							cargoImage[x].setColor(1f, .72f, 0f);
							break;
							case 40:
							cargoImage[x].setColor(1f, 0f, 0f);
							break;
							case 28:
							cargoImage[x].setColor(1f, .99f, 0f);
							break;
							case 41:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 35:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 42:
							cargoImage[x].setColor(.5f, .5f, 1);
							break;
							case 46:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 50:
							cargoImage[x].setColor(0.99f, 0.75f, 1f);
							cargoImage[x].setRotation(90f);
							break;
							case 51:
							cargoImage[x].setColor(0.9f, 0.6f, 1f);
							cargoImage[x].setRotation(90f);
							break;
							case 52:
							cargoImage[x].setColor(0.82f, 0.5f, 1f);
							cargoImage[x].setRotation(90f);
							break;
							case 53:
							cargoImage[x].setColor(0.72f, 0.4f, 1f);
							cargoImage[x].setRotation(90f);
							break;
							case 54:
							cargoImage[x].setColor(1, .6f, 0f);
							cargoImage[x].setRotation(90f);
							break;
							case 55:
							cargoImage[x].setColor(1, 0f, 0);
							cargoImage[x].setRotation(90f);
							break;
							case 36:
							cargoImage[x].setColor(.3f, 1f, .4f);
							break;
							case 37:
							cargoImage[x].setColor(1f, 0f, .6f);
							break;
							case 47:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 44:
							cargoImage[x].setColor(.5f, .5f, 1f);
							break;
							case 45:
							cargoImage[x].setColor(.84f, 1f, 0f);
							break;
							case 48:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 49:
							cargoImage[x].setColor(1, 1, 1);
							break;
							case 57:
							cargoImage[x].setColor(.2f, 1f, .3f);
							break;
							default:
							cargoImage[x].setColor(1, 1, 1);
							break;
						}
						
						armoryScene.attachChild(cargoImage[x]);
						x = x + 1;
					}
				}
				
				cargo.moveToNext();
			}
		}
		// Old buttons are released only after a first load, matching the sprite teardown above.
		if (cargoItemsLoaded == true){
			disposeButtons(cargoItems);
		}

		cargo.close();
		// The cursor is closed before the cargo menu is rebuilt.
		resetCargoMenu();
	}

	public void updatePlayerData(){
		Cursor playerWeaponCursor;
		
		// Only the first profile_data row is read. Its column 2 selects the battleship whose stats
		// are shown.
		playerDataCursor = db.dbRawQuery("SELECT * FROM profile_data");
		playerDataCursor.moveToFirst();
		
		playerWeaponCursor = db.dbRawQuery("SELECT * FROM battleships WHERE _id = " + playerDataCursor.getInt(2));
		
		playerName.setText("" + playerDataCursor.getString(1));
		
		armorStat.setText("" + playerWeaponCursor.getInt(33));
		shieldStat.setText("" + playerWeaponCursor.getInt(34));
		energyStat.setText("" + playerWeaponCursor.getInt(35));
		
		armorBonusStat.setText("+" + playerDataCursor.getInt(6));
		defenseBonusStat.setText("+" + playerDataCursor.getInt(11));
		
		rechargeBonusStat.setText("+" + playerDataCursor.getInt(9));
		attackBonusStat.setText("+" + playerDataCursor.getInt(10));
		
		shieldBonusStat.setText("+" + playerDataCursor.getInt(7));
		energyBonusStat.setText("+" + playerDataCursor.getInt(8));
		
		currentFunds.setText(playerDataCursor.getInt(5) + "c");
		
		nextLevel.setText("Next Level: " + getExpToNextlevel());
		currentLevel.setText("Lvl. " + getSetPlayerCurrentLevel());
		
		playerWeaponCursor.close();
	}
	
	public void resetEquipment(){
		
		int x;
		
		Cursor weaponCheck = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type > 3");
		weaponCheck.moveToFirst();
		
		x = 0;

		// The cursor advances in step with the slot index, so the query must return at least as
		// many rows as there are equipOwnedCount entries.
		while(x < equipOwnedCount.length){

			equipOwnedCount[x].setText("" + weaponCheck.getInt(3));
			equip_availableE[x].setText("" + weaponCheck.getInt(3));

			// An item above the player's level is blacked out.
			if (getSetPlayerCurrentLevel() < weaponCheck.getInt(9)){
				equipItemSprite[x].setColor(0,0,0);
			}
			else{
				equipItemSprite[x].setColor(1,1,1);
			}

			x = x + 1;
			weaponCheck.moveToNext();
		}

		weaponCheck.close();		
	}

	public void createArmoryShip(){
		
		// The previous ship is detached and disposed first, so only one armory ship is ever
		// attached.
		if(compShip != null){
			compShip.detachChildren();
			compShip.detachSelf();
			compShip.dispose();
		}
		// The ship is placed at three quarters of the camera width minus 88. For example, a width
		// of 1280 gives x = 872.
		compShip = new Sprite(((camera.getWidth()/4)*3) - 88 , 680, loadImage.getBattleshipsTR(currentShip), engine.getVertexBufferObjectManager());
		armoryScene.attachChild(compShip);
		// Weapons are loaded only after the new ship sprite exists and is attached.
		loadArmedWeaponsToArmoryShip();
	}
	
	public int getPlayerLevel(){
		int data;
		
		Cursor playerDataCursor = db.dbRawQuery("SELECT * FROM profile_data");
		playerDataCursor.moveToFirst();
		
		data = playerDataCursor.getInt(12);
		
		// The cursor is closed before returning, so no cursor is left open.
		playerDataCursor.close();
		
		return data;
	}
	
	public int getCurrentFunds(){
		int data;

		Cursor dataCursor = db.dbRawQuery("SELECT * FROM profile_data");
		dataCursor.moveToFirst();

		data = dataCursor.getInt(5);
		dataCursor.close();

		return data;
	}
	
	public void resetShips(){
		int x = 0;
		// The level is read once and used for all four designer groups.
		playerLevel = getSetPlayerCurrentLevel();
		
		Cursor getShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =1");
		

		// x is never reset between the four queries, so slots run through designer 1, then 2, 3
		// and 4. The arrays must hold the combined row count.
		while (getShips.isAfterLast() == false){

			shipButtonNumOwned[x].setText("" + getShips.getInt(31));
			if (getShips.getInt(36) <= playerLevel){
				shipInfoImage[x].setColor(1,1,1);	
			}
			x = x + 1;
			getShips.moveToNext();
		}
		getShips.close();

		Cursor getSabreShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =2");
		
		while (getSabreShips.isAfterLast() == false){

			shipButtonNumOwned[x].setText("" + getSabreShips.getInt(31));

			if (getSabreShips.getInt(36) <= playerLevel){
				shipInfoImage[x].setColor(1,1,1);
			}
			x = x + 1;
			getSabreShips.moveToNext();
		}
		getSabreShips.close();

		Cursor getEnigmaShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =3");
		
		while (getEnigmaShips.isAfterLast() == false){

			shipButtonNumOwned[x].setText("" + getEnigmaShips.getInt(31));

			if (getEnigmaShips.getInt(36) <= playerLevel){
				shipInfoImage[x].setColor(1,1,1);
			}
			x = x + 1;
			getEnigmaShips.moveToNext();			
		}
		getEnigmaShips.close();

		Cursor getSpecialShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =4");
		
		while (getSpecialShips.isAfterLast() == false){

			shipButtonNumOwned[x].setText("" + getSpecialShips.getInt(31));

			// Designer 4 ships unlock by column 31 being above zero instead of by level.
			if (getSpecialShips.getInt(31) > 0 ){
				shipInfoImage[x].setColor(1,1,1);
			}
			x = x + 1;
			getSpecialShips.moveToNext();
		}
		getSpecialShips.close();
	}
	
	public void setCurrentShip(){
		Cursor checkShip = db.dbRawQuery("SELECT * FROM battleships WHERE _id=" + currentShip);
		Cursor checkAvailableShips = db.dbRawQuery("SELECT * FROM battleships WHERE owned > 0");
		
		// The fallback is the last row among ships with owned > 0, so at least one owned ship is
		// needed.
		checkAvailableShips.moveToLast();
		
		// When the current ship's column 31 is below 1, the fallback is saved to profile row 0 and
		// both ship views are rebuilt.
		if (checkShip.getInt(31) < 1){
			db.updateRow("UPDATE profile_data SET current_ship=" + checkAvailableShips.getInt(0) + " WHERE _id=0");
			currentShip = checkAvailableShips.getInt(0);
			createBattleship();
			createArmoryShip();
		}
		checkShip.close();
		checkAvailableShips.close();
	}
	

	/**
	 * Builds the dreadnoughts panel. It creates three tabs with switch buttons, then one button
	 * and one hidden detail entity for every ship of designers 1, 2, 3 and 4, in that order.
	 */
	public void setDreadnoughtsMenu() {
		Entity dreadnoughtsPanel = new Entity();
		dreadnoughtsPanel.setPosition(0, 150);
		dreadnoughtsTAB.attachChild(dreadnoughtsPanel);
		// A y of -75 inside a panel at y 150 puts the top of this backdrop at y 75 on
		// dreadnoughtsTAB, level with the tab buttons. Its starting color matches the Unity tint
		// because Unity starts at x 0.
		final Rectangle equipmentBack = new Rectangle(0, -75, camera.getWidth(), 482, engine.getVertexBufferObjectManager());
		equipmentBack.setColor(0f, .5f, 0.425f);
		equipmentBack.setAlpha(0.5f);
		dreadnoughtsPanel.attachChild(equipmentBack);
		
		//Spawn tabs into gameworld
		unityTAB = new Entity();
		unityTAB.setPosition(0, 150);
		dreadnoughtsTAB.attachChild(unityTAB);
		sabreTAB = new Entity();
		sabreTAB.setPosition(720, 150);
		dreadnoughtsTAB.attachChild(sabreTAB);
		enigmaTAB = new Entity();
		enigmaTAB.setPosition(1440, 150);
		dreadnoughtsTAB.attachChild(enigmaTAB);
		
		//Button to display unityTAB
		loadImage.loadTABSPool();
		final ButtonSprite unityTabButton = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		// The three tab buttons are centered on 1/6, 1/2 and 5/6 of the camera width. With a width
		// of 720 and a 200-wide button, this one lands at x 20, Sabre at 260 and Enigma at 500.
		unityTabButton.setPosition((((camera.getWidth()/3)/2 - unityTabButton.getWidth()/2)),75);
		unityTabButton.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(final ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Clicking the tab already at x 0 does nothing and plays no beep. Switching swaps
				// the x offsets 0, 720 and 1440 instead of toggling visibility, so the chosen tab
				// moves to the origin and the other two sit to its right.
				if(unityTAB.getX()!=0){
					soundMixer.beep.play();
					
					unityTAB.setX(0);
					sabreTAB.setX(720);
					enigmaTAB.setX(1440);
					// The backdrop tint follows the selected tab, and each handler sets its own
					// color.
					equipmentBack.setColor(0f, .5f, 0.425f);
				}
			}
		});
		unityTabButton.setColor(0, 1, 0.95f);
		dreadnoughtsTAB.attachChild(unityTabButton);
		
		//Text on unity button tab
		Text unityTabLabel = new Text(10,20, getGameDataFont(), "Unity Directorate", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		// Centers the label on its button by offsetting half the size difference on each axis.
		unityTabLabel.setPosition((unityTabButton.getWidth()/2 - unityTabLabel.getWidth()/2),(unityTabButton.getHeight()/2 - unityTabLabel.getHeight()/2));
		unityTabLabel.setColor(0, 0, 0);
		unityTabButton.attachChild(unityTabLabel);
		armoryScene.registerTouchArea(unityTabButton);
		
		//Button to display Sabre Tab
		final ButtonSprite sabreTabButton = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		sabreTabButton.setPosition((((camera.getWidth()/2 - sabreTabButton.getWidth()/2))),75);
		sabreTabButton.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(final ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(sabreTAB.getX()!=0){
					soundMixer.beep.play();
					
					unityTAB.setX(720);
					sabreTAB.setX(0);
					enigmaTAB.setX(1440);
					equipmentBack.setColor(0f, .5f, 0f);
				}
			}
		});
		sabreTabButton.setColor(0, 1, 0);
		dreadnoughtsTAB.attachChild(sabreTabButton);
		
		//Text on sabre button tab
		Text sabreTabLabel = new Text(10,20, getGameDataFont(), "Sabre Industries", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		sabreTabLabel.setPosition((sabreTabButton.getWidth()/2 - sabreTabLabel.getWidth()/2),(sabreTabButton.getHeight()/2 - sabreTabLabel.getHeight()/2));
		sabreTabLabel.setColor(0, 0, 0);
		sabreTabButton.attachChild(sabreTabLabel);
		armoryScene.registerTouchArea(sabreTabButton);
		
		//Button to display Enigma tab
		final ButtonSprite enigmaTabButton = new ButtonSprite(0, 0, loadImage.getBlankButtonTR(), engine.getVertexBufferObjectManager());
		enigmaTabButton.setPosition((camera.getWidth()-camera.getWidth()/3/2 - enigmaTabButton.getWidth()/2), 75);
		enigmaTabButton.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(final ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(enigmaTAB.getX()!=0){
					soundMixer.beep.play();
					
					unityTAB.setX(1440);
					sabreTAB.setX(720);
					enigmaTAB.setX(0);
					equipmentBack.setColor(.44f, 0, 0.5f);
				}
			}
		});
		enigmaTabButton.setColor(.91f, 0, 1);
		dreadnoughtsTAB.attachChild(enigmaTabButton);
		
		
		//Text on enigma button tab
		Text enigmaTabLabel = new Text(10,20, getGameDataFont(), "Enigma", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		enigmaTabLabel.setPosition((enigmaTabButton.getWidth()/2 - enigmaTabLabel.getWidth()/2),(enigmaTabButton.getHeight()/2 - enigmaTabLabel.getHeight()/2));
		enigmaTabLabel.setColor(0, 0, 0);
		enigmaTabButton.attachChild(enigmaTabLabel);
		armoryScene.registerTouchArea(enigmaTabButton);
		

		
		// All per-ship arrays hold 34 slots, and one index i runs through all four designer
		// queries without being reset. The combined row count for designers 1 to 4 must therefore
		// stay at or below 34, or the loops throw ArrayIndexOutOfBoundsException.
		shipButton = new ButtonSprite[34];
		final Text shipButtonText[] = new Text[34];
		shipButtonNumOwned = new Text[34];
		final Text shipTitleText[] = new Text[34];
		shipInfoImage = new Sprite[34]; 
		final Text shipInfoMake[] = new Text[34];
		final Text shipInfoComponents[] = new Text[34];
		shipEntity = new Entity[34];
		final Text aStatLabelSelected[] = new Text[34];
		final Text sStatLabelSelected[] = new Text[34];
		final Text eStatLabelSelected[] = new Text[34];
		final Text buyPrice[] = new Text[34];
		final Text sellPrice[] = new Text[34];
		final Text levelAvailable[] = new Text[34];
		
		//UNITY imports start here
		Cursor getUnityShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =1");
		
		int max=8;
		// On an empty result, moveToFirst fails and isAfterLast is true, so the loop body never
		// runs and no slots are used.
		getUnityShips.moveToFirst();
		int i=0;
		int row =0;
		int rowcount=0;
		int displaycounter=0;
		// Columns are read by position from SELECT *, so the battleships table must keep its
		// column order. Column 0 is the id, 1 the name, 2 the component count, 31 the number
		// owned, 33 to 35 armor, shields and energy, 36 the level needed and 37 the buy price.
		while(!getUnityShips.isAfterLast())
		{
			shipButton[i]=loadImage.getButtonSpritePoolItem(loadImage.getUnityTABCompButtonPool());
			shipButton[i].setCullingEnabled(true);
			shipButton[i].setPosition(rowcount*90,row*110);
			// The slot index i, not the per-designer counter, ties this button to shipEntity[i]
			// and the other arrays. The second argument is the row id from column 0.
			shipButton[i].setOnClickListener(displayShipInfo(i,getUnityShips.getInt(0)));
			shipButtonText[i] = new Text(10,20, getGameDataFont(), "U"+ (displaycounter + 1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonText[i].setPosition((shipButton[i].getWidth()/2 - shipButtonText[i].getWidth()/2),15);
			shipButton[i].attachChild(shipButtonText[i]);
			
			// The owned count from column 31 sits at y 45, under the ship label at y 15.
			shipButtonNumOwned[i] = new Text(10,20, getGameDataFont(), ""+ getUnityShips.getInt(31), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonNumOwned[i].setPosition((shipButton[i].getWidth()/2 - shipButtonNumOwned[i].getWidth()/2),45);
			shipButton[i].attachChild(shipButtonNumOwned[i]);
			armoryScene.registerTouchArea(shipButton[i]);
			
			// Every detail entity sits at the same spot (20,430) and starts hidden. Showing one is
			// left to the listener that displayShipInfo returns for the same i.
			shipEntity[i] = new Entity();
			shipEntity[i].setPosition(20,430);
			shipEntity[i].setVisible(false);
			dreadnoughtsPanel.attachChild(shipEntity[i]);
			shipTitleText[i] = new Text(10,20, medFont, ""+ getUnityShips.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipTitleText[i].setPosition((20),(10));
			shipEntity[i].attachChild(shipTitleText[i]);
								
			//Setup selected ship IMAGE
			shipInfoImage[i] = loadImage.getBattleshipSpritePoolItem(getUnityShips.getInt(0), 0, 100);
			// The image is drawn black while the level needed in column 36 is above playerLevel.
			// At an equal or lower level it keeps its colors.
			if(getUnityShips.getInt(36)>playerLevel){
				shipInfoImage[i].setColor(0,0,0);
			}
			shipInfoImage[i].setCullingEnabled(true);
			shipEntity[i].attachChild(shipInfoImage[i]);
			
			//Ship Stats
			aStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Armor: "+getUnityShips.getInt(33), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			aStatLabelSelected[i].setPosition(200,175);
			shipEntity[i].attachChild(aStatLabelSelected[i]);
			
			sStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Shields: "+getUnityShips.getInt(34), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sStatLabelSelected[i].setPosition(200,200);
			shipEntity[i].attachChild(sStatLabelSelected[i]);
			
			eStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Energy: "+getUnityShips.getInt(35), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			eStatLabelSelected[i].setPosition(200,225);
			shipEntity[i].attachChild(eStatLabelSelected[i]);
			
			shipInfoMake[i] = new Text(10,20, getGameDataFont(), "Creator: \n" + "Unity Directorate", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoMake[i].setPosition(200,250);
			shipEntity[i].attachChild(shipInfoMake[i]);
			
			shipInfoComponents[i] = new Text(10,20, getGameDataFont(), "Components: " + getUnityShips.getInt(2), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoComponents[i].setPosition(200,300);
			shipEntity[i].attachChild(shipInfoComponents[i]);
			
			levelAvailable[i] = new Text(10,20, getGameDataFont(), "Level Available: " + getUnityShips.getInt(36), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			levelAvailable[i].setPosition(200,325);
			shipEntity[i].attachChild(levelAvailable[i]);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), "" + getUnityShips.getInt(37) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(3,465);
			shipEntity[i].attachChild(buyPrice[i]);
			buyPrice[i].setColor(1,.8f,0);
			
			// Sell price is 0.8 times the buy price, rounded to the nearest whole number. A price
			// of 1250 shows 1000c, and 333 gives 266.4, shown as 266c.
			sellPrice[i] = new Text(10,20, getGameDataFont(), "" + Math.round((getUnityShips.getInt(37)*.8)) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(98,465);
			shipEntity[i].attachChild(sellPrice[i]);
			sellPrice[i].setColor(1,.8f,0);


			rowcount++;	
			displaycounter++;
			// With max at 8, each row holds 8 buttons spaced 90 apart (8 × 90 = 720), and the
			// ninth ship wraps to x 0, y 110.
			if(rowcount>max-1)
			{
				rowcount=0;
				row++;
			}	
			i++;
			getUnityShips.moveToNext();
			
		}
		// Closed right after its loop. The next query keeps using i to continue filling the shared
		// arrays.
		getUnityShips.close();
		
		//SABRE imports start here
		Cursor getSabreShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =2");
		
		getSabreShips.moveToFirst();
		// row, rowcount and displaycounter restart for each designer, so every grid begins at 0,0
		// and its labels at 1. Because i keeps counting, the first Sabre ship after five Unity
		// ships fills slot 5 but is labelled S1.
		row =0;
		rowcount=0;
		displaycounter=0;
		while(!getSabreShips.isAfterLast())
		{
			shipButton[i]=loadImage.getButtonSpritePoolItem(loadImage.getSabreTABCompButtonPool());
			shipButton[i].setCullingEnabled(true);
			shipButton[i].setPosition(rowcount*90,row*110);
			shipButton[i].setOnClickListener(displayShipInfo(i,getSabreShips.getInt(0)));
			shipButtonText[i] = new Text(10,20, getGameDataFont(), "S"+ (displaycounter + 1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonText[i].setPosition((shipButton[i].getWidth()/2 - shipButtonText[i].getWidth()/2),15);
			shipButton[i].attachChild(shipButtonText[i]);
			
			shipButtonNumOwned[i] = new Text(10,20, getGameDataFont(), ""+ getSabreShips.getInt(31), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonNumOwned[i].setPosition((shipButton[i].getWidth()/2 - shipButtonNumOwned[i].getWidth()/2),45);
			shipButton[i].attachChild(shipButtonNumOwned[i]);
			armoryScene.registerTouchArea(shipButton[i]);
			
			shipEntity[i] = new Entity();
			shipEntity[i].setPosition(20,430);
			shipEntity[i].setVisible(false);
			dreadnoughtsPanel.attachChild(shipEntity[i]);
			shipTitleText[i] = new Text(10,20, medFont, ""+ getSabreShips.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipTitleText[i].setPosition((20),(10));
			shipEntity[i].attachChild(shipTitleText[i]);
								
			//Setup selected ship IMAGE
			shipInfoImage[i] = loadImage.getBattleshipSpritePoolItem(getSabreShips.getInt(0), 0, 100);
			if(getSabreShips.getInt(36)>playerLevel){
				shipInfoImage[i].setColor(0,0,0);
			}
			shipInfoImage[i].setCullingEnabled(true);
			shipEntity[i].attachChild(shipInfoImage[i]);
			
			//Ship Stats
			aStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Armor: "+getSabreShips.getInt(33), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			aStatLabelSelected[i].setPosition(200,175);
			shipEntity[i].attachChild(aStatLabelSelected[i]);
			
			sStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Shields: "+getSabreShips.getInt(34), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sStatLabelSelected[i].setPosition(200,200);
			shipEntity[i].attachChild(sStatLabelSelected[i]);
			
			eStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Energy: "+getSabreShips.getInt(35), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			eStatLabelSelected[i].setPosition(200,225);
			shipEntity[i].attachChild(eStatLabelSelected[i]);
			
			shipInfoMake[i] = new Text(10,20, getGameDataFont(), "Creator: \n" + "Sabre Industries", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoMake[i].setPosition(200,250);
			shipEntity[i].attachChild(shipInfoMake[i]);
			
			shipInfoComponents[i] = new Text(10,20, getGameDataFont(), "Components: " + getSabreShips.getInt(2), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoComponents[i].setPosition(200,300);
			shipEntity[i].attachChild(shipInfoComponents[i]);
			
			levelAvailable[i] = new Text(10,20, getGameDataFont(), "Level Available: " + getSabreShips.getInt(36), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			levelAvailable[i].setPosition(200,325);
			shipEntity[i].attachChild(levelAvailable[i]);

			levelAvailable[i] = new Text(10,20, getGameDataFont(), "Level Available: " + getSabreShips.getInt(36), new TextOptions(HorizontalAlign.RIGHT), engine.getVertexBufferObjectManager());
			levelAvailable[i].setPosition(200,150);
			shipEntity[i].attachChild(levelAvailable[i]);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), "" + getSabreShips.getInt(37) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(3,465);
			shipEntity[i].attachChild(buyPrice[i]);
			buyPrice[i].setColor(1,.8f,0);
			
			sellPrice[i] = new Text(10,20, getGameDataFont(), "" + Math.round((getSabreShips.getInt(37)*.8)) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(98,465);
			shipEntity[i].attachChild(sellPrice[i]);
			sellPrice[i].setColor(1,.8f,0);


			rowcount++;	
			displaycounter++;
			if(rowcount>max-1)
			{
				rowcount=0;
				row++;
			}	
			i++;
			getSabreShips.moveToNext();
			
		}
		getSabreShips.close();
		
		//ENIGMA imports start here
		Cursor getEnigmaShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =3");
		
		getEnigmaShips.moveToFirst();
		row =0;
		rowcount=0;
		displaycounter=0;
		while(!getEnigmaShips.isAfterLast())
		{
			shipButton[i]=loadImage.getButtonSpritePoolItem(loadImage.getEnigmaTABCompButtonPool());
			shipButton[i].setCullingEnabled(true);
			shipButton[i].setPosition(rowcount*90,row*110);
			shipButton[i].setOnClickListener(displayShipInfo(i,getEnigmaShips.getInt(0)));
			shipButtonText[i] = new Text(10,20, getGameDataFont(), "E"+ (displaycounter + 1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonText[i].setPosition((shipButton[i].getWidth()/2 - shipButtonText[i].getWidth()/2),15);
			shipButton[i].attachChild(shipButtonText[i]);
			
			shipButtonNumOwned[i] = new Text(10,20, getGameDataFont(), "" + getEnigmaShips.getInt(31), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonNumOwned[i].setPosition((shipButton[i].getWidth()/2 - shipButtonNumOwned[i].getWidth()/2),45);
			shipButton[i].attachChild(shipButtonNumOwned[i]);
			armoryScene.registerTouchArea(shipButton[i]);
			
			shipEntity[i] = new Entity();
			shipEntity[i].setPosition(20,430);
			shipEntity[i].setVisible(false);
			dreadnoughtsPanel.attachChild(shipEntity[i]);
			shipTitleText[i] = new Text(10,20, medFont, ""+ getEnigmaShips.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipTitleText[i].setPosition((20),(10));
			shipEntity[i].attachChild(shipTitleText[i]);
								
			//Setup selected ship IMAGE
			shipInfoImage[i] = loadImage.getBattleshipSpritePoolItem(getEnigmaShips.getInt(0), 0, 100);
			if(getEnigmaShips.getInt(36)>playerLevel){
				shipInfoImage[i].setColor(0,0,0);
			}
			shipInfoImage[i].setCullingEnabled(true);
			shipEntity[i].attachChild(shipInfoImage[i]);
			
			//Ship Stats
			aStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Armor: "+getEnigmaShips.getInt(33), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			aStatLabelSelected[i].setPosition(200,175);
			shipEntity[i].attachChild(aStatLabelSelected[i]);
			
			sStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Shields: "+getEnigmaShips.getInt(34), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sStatLabelSelected[i].setPosition(200,200);
			shipEntity[i].attachChild(sStatLabelSelected[i]);
			
			eStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Energy: "+getEnigmaShips.getInt(35), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			eStatLabelSelected[i].setPosition(200,225);
			shipEntity[i].attachChild(eStatLabelSelected[i]);
			
			shipInfoMake[i] = new Text(10,20, getGameDataFont(), "Creator: \n" + "The Enigma Cult", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoMake[i].setPosition(200,250);
			shipEntity[i].attachChild(shipInfoMake[i]);
			
			shipInfoComponents[i] = new Text(10,20, getGameDataFont(), "Components: " + getEnigmaShips.getInt(2), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoComponents[i].setPosition(200,300);
			shipEntity[i].attachChild(shipInfoComponents[i]);
			
			levelAvailable[i] = new Text(10,20, getGameDataFont(), "Level Available: " + getEnigmaShips.getInt(36), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			levelAvailable[i].setPosition(200,325);
			shipEntity[i].attachChild(levelAvailable[i]);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), "" + getEnigmaShips.getInt(37) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(3,465);
			shipEntity[i].attachChild(buyPrice[i]);
			buyPrice[i].setColor(1,.8f,0);
			
			sellPrice[i] = new Text(10,20, getGameDataFont(), "" + Math.round((getEnigmaShips.getInt(37)*.8)) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(98,465);
			shipEntity[i].attachChild(sellPrice[i]);
			sellPrice[i].setColor(1,.8f,0);


			rowcount++;	
			displaycounter++;
			if(rowcount>max-1)
			{
				rowcount=0;
				row++;
			}	
			i++;
			getEnigmaShips.moveToNext();
			
		}
		getEnigmaShips.close();
		
		//MARAUDER BACKGROUND
		Rectangle marauderShipsRect = new Rectangle(0, 450, 180, 110, engine.getVertexBufferObjectManager());
		marauderShipsRect.setColor(0.77f,0f,0f);
		dreadnoughtsTAB.attachChild(marauderShipsRect);
		
		//ENIGMA BACKGROUND
		Rectangle enigmaShipsRect = new Rectangle(180, 450, 180, 110, engine.getVertexBufferObjectManager());
		enigmaShipsRect.setColor(0.4f,0.4f,0.4f);
		dreadnoughtsTAB.attachChild(enigmaShipsRect);
		
		//UNITY BACKGROUND
		Rectangle unityShipsRect = new Rectangle(360, 450, 180, 110, engine.getVertexBufferObjectManager());
		unityShipsRect.setColor(.50f,.89f,.89f);
		dreadnoughtsTAB.attachChild(unityShipsRect);
		
		//SABRE BACKGROUND
		Rectangle sabreShipsRect = new Rectangle(540, 450, 180, 110, engine.getVertexBufferObjectManager());
		sabreShipsRect.setColor(0f,.7f,0f);
		dreadnoughtsTAB.attachChild(sabreShipsRect);

		//SPECIAL (reward) imports start here
		Cursor getSpecialShips = db.dbRawQuery("SELECT * FROM battleships WHERE designer =4");
		getSpecialShips.moveToFirst();
		// Called once, before the loop takes buttons from getDreadnoughtsTABCompButtonPool.
		loadImage.loaddreadnoughtsTABPool();
		row =0;
		rowcount=0;
		displaycounter=0;
		while(!getSpecialShips.isAfterLast())
		{
			shipButton[i]=loadImage.getButtonSpritePoolItem(loadImage.getDreadnoughtsTABCompButtonPool());
			shipButton[i].setCullingEnabled(true);
			// Reward rows start at y 450, the band covered by the four 180-wide colored
			// rectangles, and step 120 instead of 110.
			shipButton[i].setPosition(rowcount*90,row*120+450);
			shipButton[i].setOnClickListener(displayShipInfo(i,getSpecialShips.getInt(0)));
			shipButtonText[i] = new Text(10,20, getGameDataFont(), "X"+ (displaycounter + 1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonText[i].setPosition((shipButton[i].getWidth()/2 - shipButtonText[i].getWidth()/2),15);
			shipButton[i].attachChild(shipButtonText[i]);
			
			shipButtonNumOwned[i] = new Text(10,20, getGameDataFont(), "" + getSpecialShips.getInt(31), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipButtonNumOwned[i].setPosition((shipButton[i].getWidth()/2 - shipButtonNumOwned[i].getWidth()/2),45);
			shipButton[i].attachChild(shipButtonNumOwned[i]);
			armoryScene.registerTouchArea(shipButton[i]);
			
			shipEntity[i] = new Entity();
			shipEntity[i].setPosition(20,430);
			shipEntity[i].setVisible(false);
			dreadnoughtsPanel.attachChild(shipEntity[i]);
			shipTitleText[i] = new Text(10,20, medFont, ""+ getSpecialShips.getString(1), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shipTitleText[i].setPosition((20),(10));
			shipEntity[i].attachChild(shipTitleText[i]);
								
			//Setup selected ship IMAGE
			shipInfoImage[i] = loadImage.getBattleshipSpritePoolItem(getSpecialShips.getInt(0), 0, 100);
			// Reward ships are darkened by ownership rather than by level: the image stays black
			// while the owned count in column 31 is below 1.
			if(getSpecialShips.getInt(31)<1 && getSpecialShips.getInt(31)<1){
				shipInfoImage[i].setColor(0,0,0);
			}
			shipInfoImage[i].setCullingEnabled(true);
			shipEntity[i].attachChild(shipInfoImage[i]);
			
			//Ship Stats
			aStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Armor: "+getSpecialShips.getInt(33), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			aStatLabelSelected[i].setPosition(200,175);
			shipEntity[i].attachChild(aStatLabelSelected[i]);
			
			sStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Shields: "+getSpecialShips.getInt(34), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sStatLabelSelected[i].setPosition(200,200);
			shipEntity[i].attachChild(sStatLabelSelected[i]);
			
			eStatLabelSelected[i] = new Text(10,20, getGameDataFont(), "Total Energy: "+getSpecialShips.getInt(35), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			eStatLabelSelected[i].setPosition(200,225);
			shipEntity[i].attachChild(eStatLabelSelected[i]);
			
			shipInfoMake[i] = new Text(10,20, getGameDataFont(), "Reward Ship", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoMake[i].setPosition(200,250);
			shipEntity[i].attachChild(shipInfoMake[i]);
			
			shipInfoComponents[i] = new Text(10,20, getGameDataFont(), "Components: " + getSpecialShips.getInt(2), new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			shipInfoComponents[i].setPosition(200,300);
			shipEntity[i].attachChild(shipInfoComponents[i]);
			
			levelAvailable[i] = new Text(10,20, getGameDataFont(), "UNLOCK WITH HONORS", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			levelAvailable[i].setPosition(200,325);
			shipEntity[i].attachChild(levelAvailable[i]);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), "" + getSpecialShips.getInt(37) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(3,465);
			shipEntity[i].attachChild(buyPrice[i]);
			buyPrice[i].setColor(1,.8f,0);
			
			sellPrice[i] = new Text(10,20, getGameDataFont(), "" + Math.round((getSpecialShips.getInt(37)*.8)) +"c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(98,465);
			shipEntity[i].attachChild(sellPrice[i]);
			sellPrice[i].setColor(1,.8f,0);


			rowcount++;	
			displaycounter++;
			if(rowcount>max-1)
			{
				rowcount=0;
				row++;
			}	
			i++;
			getSpecialShips.moveToNext();
			
		}
		getSpecialShips.close();
	}
	
	public void setEquipmentMenu() {
		
		equipmentItems = new Entity();
		equipmentItems.setPosition(0, 80);
		equipmentTAB.attachChild(equipmentItems);
		
		/*---------------------------------------- Item Info ---- */
		Entity equipmentText = new Entity();
		equipmentText.setPosition(25, 500);
		equipmentItems.attachChild(equipmentText);
		
		Text effect = new Text(10, 20, getGameDataFont(), "Effect",
			 	 new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		effect.setPosition(00, 275);
		effect.setColor(0.8f,0.8f,1f);
		equipmentText.attachChild(effect);
		
		Text armor = new Text(10, 20, getGameDataFont(), "Armor:",
			 	 new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		armor.setPosition(00, 300);
		armor.setColor(0.8f,0.8f,1f);
		equipmentText.attachChild(armor);
		
		Text shields = new Text(10, 20, getGameDataFont(), "Shields:",
			 	 new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		shields.setPosition(00, 325);
		shields.setColor(0.8f,0.8f,1f);
		equipmentText.attachChild(shields);
		
		Text level = new Text(10, 20, getGameDataFont(), "Level Req:",
			 	 new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		level.setPosition(00, 375);
		level.setColor(1f,1f,1f);
		equipmentText.attachChild(level);
		
		Text available = new Text(10, 20, getGameDataFont(), "Available:",
			 	 new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		available.setPosition(00, 400);
		available.setColor(1f,1f,1f);
		equipmentText.attachChild(available);
		
		
		// The backing rectangle is attached before the item sprites, so the sprites draw over it.
		Rectangle equipmentBack = new Rectangle (0, -5, camera.getWidth(), 482, engine.getVertexBufferObjectManager());
		equipmentBack.setColor(.4f,.6f,1f);
		equipmentItems.attachChild(equipmentBack);
		
		equipCursor = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type > 3");

		// Every per-item array is sized from the same cursor count and indexed by i, which
		// advances once per row, so row n of the cursor always owns slot n.
		equipItemSprite = new Sprite[equipCursor.getCount()];
		equipBack = new ButtonSprite[equipCursor.getCount()];
		equipInfodesc = new Text[equipCursor.getCount()];
		equipInfoTitle = new Text[equipCursor.getCount()];
		equipInfoImage = new Sprite[equipCursor.getCount()];
		equipInfo = new Entity[equipCursor.getCount()];
		equipOwnedCount = new Text[equipCursor.getCount()];
		equip_armorE = new Text[equipCursor.getCount()];
		equip_shieldsE = new Text[equipCursor.getCount()];
		equip_availableE = new Text[equipCursor.getCount()];
		Text[] buyPrice = new Text[equipCursor.getCount()];
		Text[] sellPrice = new Text[equipCursor.getCount()];
		Text[] levelAv = new Text[equipCursor.getCount()];
		int rowinc = 0; //column
		int rowCount = 0; //row
		int i = 0;
		loadImage.loadequipmentPool();
		// The pool must be loaded before the loop, because getEquipmentSpritePoolItem below is
		// called with the row index i.
		for (equipCursor.moveToFirst(); !equipCursor.isAfterLast(); equipCursor
				.moveToNext()) {
			//Equipment Selection Button
			 equipBack[i] = loadImage.getButtonSpritePoolItem(loadImage.getEquipmentCompButtonPool());
			 // Items are laid out in a grid of 8 columns, each cell 90 wide and 120 tall. For
			 // example, i = 9 falls in column 1, row 1, at (90, 120).
			 equipBack[i].setPosition(rowinc*90,rowCount*120);
			 if (equipCursor.getInt(15) > 0) equipBack[i].setColor(1f,.3f,0f);
			 // The listener receives both the slot index i and the row's column 0 value, so the
			 // arrays and that value stay paired.
			 equipBack[i].setOnClickListener(displayEquipmentInfo(i, equipCursor.getInt(0)));
			 //Equipment Selection Owned Count
			 equipOwnedCount[i] = new Text(10, 20, getGameDataFont(), ""
					 + equipCursor.getString(3), 4, new TextOptions(
							HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			 // The count is centred on the button, then nudged 5 left and 6 down.
			 equipOwnedCount[i].setPosition(equipBack[i].getWidth()/2 - equipOwnedCount[i].getWidth()/2 -5, equipBack[i].getHeight()/2 - equipOwnedCount[i].getHeight()/2 + 6);
			 equipOwnedCount[i].setColor(0,0,0);

			//Equipment Selection Sprites
			equipItemSprite[i] = loadImage.getEquipmentSpritePoolItem(i, rowinc*90 + 29, rowCount*120 + 10);
			// This switch is repeated for equipInfoImage below. Both lists must be changed
			// together, or the grid icon and the popup icon will differ.
			switch (equipCursor.getInt(0)) {
			case 28: equipItemSprite[i].setColor(1,.99f,0); break;
			case 32: equipItemSprite[i].setColor(1,.2f,.2f); break;
			case 33: equipItemSprite[i].setColor(.2f,1,.2f); break;
			case 34: equipItemSprite[i].setColor(1,.72f,0f); break;
			case 35: equipItemSprite[i].setColor(1,1,1); break;
			case 36: equipItemSprite[i].setColor(.3f,1,.4f); break;
			case 37: equipItemSprite[i].setColor(1,0,.6f); break; 
			case 38: equipItemSprite[i].setColor(1,1,0); break; 
			case 39: equipItemSprite[i].setColor(.2f,1,.2f); break;
			case 40: equipItemSprite[i].setColor(1,0,0); break; 
			case 41: equipItemSprite[i].setColor(1,1,1); break;
			case 42: equipItemSprite[i].setColor(.5f,.5f,1); break; 
			case 43: equipItemSprite[i].setColor(1,1,1); break; 
			case 44: equipItemSprite[i].setColor(.5f,.5f,1); break; 
			case 45: equipItemSprite[i].setColor(.84f,1,0); break;
			case 46: equipItemSprite[i].setColor(1,1,1); break; 
			case 47: equipItemSprite[i].setColor(1,1,1); break;
			case 48: equipItemSprite[i].setColor(1,1,1); break;
			case 49: equipItemSprite[i].setColor(1,1,1); break; 
			case 50: equipItemSprite[i].setColor(.99f,.75f,1f); equipItemSprite[i].setRotation(90); break;
			case 51: equipItemSprite[i].setColor(.9f,.6f,1f); equipItemSprite[i].setRotation(90); break;
			case 52: equipItemSprite[i].setColor(.82f,.5f,1f); equipItemSprite[i].setRotation(90); break;
			case 53: equipItemSprite[i].setColor(.72f,.4f,1f); equipItemSprite[i].setRotation(90); break;
			case 54: equipItemSprite[i].setColor(1,.6f,0f); equipItemSprite[i].setRotation(90); break;
			case 55: equipItemSprite[i].setColor(1,0,0); equipItemSprite[i].setRotation(90); break;
			case 56: equipItemSprite[i].setColor(.3f,.5f,1f); break;
			case 57: equipItemSprite[i].setColor(.2f,1f,.3f); break;
			default: equipItemSprite[i].setColor(1,1,1); break;
			}
			/* Level requirement color visual for armory */
			if (playerLevel < equipCursor.getInt(9)) equipItemSprite[i].setColor(0,0,0);
			equipmentItems.attachChild(equipItemSprite[i]);
			
			
			
			/*--------------------------------------------Popup Info --- */
			equipInfoTitle[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getString(1), new TextOptions(
							HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			equipInfoTitle[i].setPosition(0,0);
			
			//Popup Image
			equipInfoImage[i] = loadImage.getEquipmentSpritePoolItem(i, 20, 30);
			switch (equipCursor.getInt(0)) {
			case 28: equipInfoImage[i].setColor(1,.99f,0); break;
			case 32: equipInfoImage[i].setColor(1,.2f,.2f); break;
			case 33: equipInfoImage[i].setColor(.2f,1,.2f); break;
			case 34: equipInfoImage[i].setColor(1,.72f,0f); break;
			case 35: equipInfoImage[i].setColor(1,1,1); break;
			case 36: equipInfoImage[i].setColor(.3f,1,.4f); break;
			case 37: equipInfoImage[i].setColor(1,0,.6f); break;
			case 38: equipInfoImage[i].setColor(1,1,0); break;
			case 39: equipInfoImage[i].setColor(.2f,1,.2f); break;
			case 40: equipInfoImage[i].setColor(1,0,0); break;
			case 41: equipInfoImage[i].setColor(1,1,1); break;
			case 42: equipInfoImage[i].setColor(.5f,.5f,1); break;
			case 43: equipInfoImage[i].setColor(1,1,1); break;
			case 44: equipInfoImage[i].setColor(.5f,.5f,1); break;
			case 45: equipInfoImage[i].setColor(.84f,1,0); break;
			case 46: equipInfoImage[i].setColor(1,1,1); break; 
			case 47: equipInfoImage[i].setColor(1,1,1); break;
			case 48: equipInfoImage[i].setColor(1,1,1); break;
			case 49: equipInfoImage[i].setColor(1,1,1); break;
			case 50: equipInfoImage[i].setColor(.99f,.75f,1f); equipInfoImage[i].setRotation(90); break;
			case 51: equipInfoImage[i].setColor(.9f,.6f,1f); equipInfoImage[i].setRotation(90); break;
			case 52: equipInfoImage[i].setColor(.82f,.5f,1f); equipInfoImage[i].setRotation(90); break;
			case 53: equipInfoImage[i].setColor(.72f,.4f,1f); equipInfoImage[i].setRotation(90); break;
			case 54: equipInfoImage[i].setColor(1,.6f,0f); equipInfoImage[i].setRotation(90); break;
			case 55: equipInfoImage[i].setColor(1,0,0); equipInfoImage[i].setRotation(90); break;
			case 56: equipInfoImage[i].setColor(.3f,.5f,1f); break;
			case 57: equipInfoImage[i].setColor(.2f,1f,.3f); break;
			default: equipInfoImage[i].setColor(1,1,1);; break;
			}
			
			equipInfodesc[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getString(14), new TextOptions(
							HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			equipInfodesc[i].setPosition(0,80);

			
			
			
			
			equipInfo[i] = new Entity();
			// This uses the same origin (25, 500) as equipmentText, so values at x = 125 line up
			// with the "Armor:", "Shields:", "Level Req:" and "Available:" labels at matching y.
			equipInfo[i].setPosition(25,500);
			
			
			
			equip_armorE[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getInt(5), new TextOptions(
							HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			equip_armorE[i].setPosition(125,300);
			
			equip_shieldsE[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getInt(6), new TextOptions(
							HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			equip_shieldsE[i].setPosition(125,325);
			 
			levelAv[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getInt(9), new TextOptions(
							HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			levelAv[i].setPosition(125,375);
			
			//color code armor/shields
			if (equipCursor.getInt(2) == 6) {
				equip_armorE[i].setColor(1f,.6f,.3f);
				equip_shieldsE[i].setColor(1f,.6f,.3f);
			} else {
				equip_armorE[i].setColor(.3f,1f,.6f);
				equip_shieldsE[i].setColor(.3f,1f,.6f);
			}
			// Available is owned (column 3) minus armed (column 4).
			int avail = equipCursor.getInt(3) - equipCursor.getInt(4);
			equip_availableE[i] = new Text(10, 20, getGameDataFont(), ""
					+ avail, 4, new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			equip_availableE[i].setPosition(125,400);
			equip_availableE[i].setColor(1f,1f,1f);
			
			buyPrice[i] = new Text(10, 20, getGameDataFont(), ""
					+ equipCursor.getInt(10)+ "c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(3,465);
			equipInfo[i].attachChild(buyPrice[i]);
			buyPrice[i].setColor(1f,.8f,0f);
			
			sellPrice[i] = new Text(10, 20, getGameDataFont(), ""
					+ Math.round(equipCursor.getInt(10) * .8) + "c", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(98,465);
			equipInfo[i].attachChild(sellPrice[i]);
			sellPrice[i].setColor(1f,.8f,0f);
			
			// Without this registration the button never receives touches, even though it is
			// attached to the scene.
			armoryScene.registerTouchArea(equipBack[i]);
			
			//ADD SPRITES AND TEXTS
			equipInfo[i].attachChild(equipInfoTitle[i]);
			equipBack[i].attachChild(equipOwnedCount[i]);
			equipInfo[i].attachChild(equipInfoImage[i]);
			equipInfo[i].attachChild(equipInfodesc[i]);
			equipInfo[i].attachChild(equip_armorE[i]);
			equipInfo[i].attachChild(equip_shieldsE[i]);
			equipInfo[i].attachChild(equip_availableE[i]);
			equipInfo[i].attachChild(levelAv[i]);
			equipmentItems.attachChild(equipInfo[i]);
			
			// Every popup starts hidden, so all of them can stay attached without overlapping.
			equipInfo[i].setVisible(false);
			
			rowinc++;
			// After column 7 the layout wraps to the next row.
			if (rowinc > 7) {
				rowCount++;
				rowinc = 0;
			}
			
			
			i++;	
		} //end for cursor 
		/********** END EQUIPMENT SETUP *******************/
	}
	
	public void reloadWeaponAvailability() {
		int avail;
		// This local shadows the playerLevel field, which this method leaves unchanged.
		int playerLevel = getSetPlayerCurrentLevel();
		// i is never reset between the three queries. The text and sprite arrays must therefore
		// hold type 1 rows first, then type 2, then type 3, each in ascending level_available
		// order, with the same counts as these queries return.
		int i = 0;
		cAO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type = 1 ORDER BY level_available ASC");
		for (cAO.moveToFirst(); !cAO.isAfterLast(); cAO.moveToNext()) {
			// Available is owned (column 3) minus armed (column 4), as in setEquipmentMenu.
			avail = cAO.getInt(3) - cAO.getInt(4);
			availableE[i].setText(""+avail);
			compOwnedCount[i].setText(""+cAO.getInt(3));
			armedE[i].setText(""+cAO.getInt(4));
			// The colour is reset to white in the else branch, so an item unlocked since the last
			// call loses its black tint.
			if (playerLevel < cAO.getInt(9)) {
				oCompSprite[i].setColor(0,0,0); 
			} else {
				oCompSprite[i].setColor(1,1,1);
			}
			i++;
		}
		cAAO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type = 2 ORDER BY level_available ASC");
		for (cAAO.moveToFirst(); !cAAO.isAfterLast(); cAAO.moveToNext()) {
			avail = cAAO.getInt(3) - cAAO.getInt(4);
			availableE[i].setText(""+avail);
			compOwnedCount[i].setText(""+cAAO.getInt(3));
			armedE[i].setText(""+cAAO.getInt(4));
			if (playerLevel < cAAO.getInt(9)) {
				oCompSprite[i].setColor(0,0,0); 
			} else {
				oCompSprite[i].setColor(1,1,1);
			}
			i++;
		}
		dO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type = 3 ORDER BY level_available ASC");
		for (dO.moveToFirst(); !dO.isAfterLast(); dO.moveToNext()) {
			avail = dO.getInt(3) - dO.getInt(4);
			availableE[i].setText(""+avail);
			compOwnedCount[i].setText(""+dO.getInt(3));
			armedE[i].setText(""+dO.getInt(4));
			if (playerLevel < dO.getInt(9)) {
				oCompSprite[i].setColor(0,0,0); 
			} else {
				oCompSprite[i].setColor(1,1,1);
			}
			i++;
		}
		// These calls run only after all three availability passes have finished.
		createPlayerAttackButtons();
		resetbattleshipWeapons();
		loadArmedWeaponsToArmoryShip();

	}
	


	/**
	 * This must run after componentsTAB, armoryScene, camera, engine, db and loadImage are set.
	 * The arrays are replaced on each call.
	 */
	public void setComponents(){
		infoLayer = new Entity();
		infoLayer.setPosition(25, 580);
		componentsTAB.attachChild(infoLayer);
		// A z-index of 100 ranks the info layer above siblings left at the default 0 whenever
		// componentsTAB's children are sorted.
		infoLayer.setZIndex(100);
		componentsTAB.sortChildren();
		// Labels sit at x 0, and each weapon's values are placed at x 125 on the same y. 350 is
		// left empty between Shields and Level Req.
		Text drain = new Text(10,20, getGameDataFont(), "Energy:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		drain.setPosition(0, 275);
		drain.setColor(0.8f,0.8f,1f);
		infoLayer.attachChild(drain);
		
		Text armor = new Text(10,20, getGameDataFont(), "Armor:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		armor.setPosition(0, 300);
		armor.setColor(0.8f,0.8f,1f);
		infoLayer.attachChild(armor);

		Text shields = new Text(10,20, getGameDataFont(), "Shields:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		shields.setPosition(0, 325);
		shields.setColor(0.8f,0.8f,1f);
		infoLayer.attachChild(shields);
		
		Text levelText = new Text(10,20, getGameDataFont(), "Level Req:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		levelText.setPosition(0, 375);
		levelText.setColor(1f,1f,1f);
		infoLayer.attachChild(levelText);
		
		Text available = new Text(10,20, getGameDataFont(), "Available:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		available.setPosition(0, 400);
		available.setColor(1f,1f,1f);
		infoLayer.attachChild(available);
		
		Text armed = new Text(10,20, getGameDataFont(), "Armed:", new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		armed.setPosition(0, 425);
		armed.setColor(1f,1f,1f);
		infoLayer.attachChild(armed);
		
		attComp = new Entity();
		attallComp = new Entity();
		defComp = new Entity();
		
		attComp.setPosition(0,80);
		componentsTAB.attachChild(attComp);
		
		// The attack band is 240 high for two grid rows, which is 16 boxes. 80 plus 240 ends at
		// 320, so the next band starts at 321.
		Rectangle attackCompBack = new Rectangle(0,-5,camera.getWidth(), 240, engine.getVertexBufferObjectManager());
		attackCompBack.setColor(1,0.48f, 0.23f);
		attackCompBack.setAlpha(0.8f);
		attComp.attachChild(attackCompBack);

		// This band is one row high: 321 plus 120 ends at 441, so the defence band starts at 442.
		attallComp.setPosition(0,321);
		componentsTAB.attachChild(attallComp);
		
		Rectangle attackAllCompBack = new Rectangle(0,-5,camera.getWidth(), 120, engine.getVertexBufferObjectManager());
		attackAllCompBack.setColor(1,0.72f, 0.23f);
		attackAllCompBack.setAlpha(0.8f);
		attallComp.attachChild(attackAllCompBack);
		
		defComp.setPosition(0,442);
		componentsTAB.attachChild(defComp);
		
		Rectangle defCompBack = new Rectangle(0,-5,camera.getWidth(), 120, engine.getVertexBufferObjectManager());
		defCompBack.setColor(0.57f, 1f, 0.23f);
		defCompBack.setAlpha(0.8f);
		defComp.attachChild(defCompBack);
		
		// The attack button and component sprite pools are loaded here, before the loops below
		// take items from them.
		loadImage.loadattCompPool();
		loadArmedWeaponsToArmoryShip();
		
		// This query only sizes the arrays: its row count covers every weapon, and the three typed
		// loops below fill slots 0 upward with one running index i, type 1 first, then 2, then 3.
		O = db.dbRawQuery("SELECT * FROM weapons");
		int weaponCount  = O.getCount();

		oCompSprite = new Sprite[weaponCount ];

		compBack = new ButtonSprite[weaponCount ];
		compInfodesc = new Text[weaponCount];
		compInfoTitle = new Text[weaponCount];
		compInfoImage = new Sprite[weaponCount];
		compInfo = new Entity[weaponCount];
		compOwnedCount = new Text[weaponCount];
		
		drainE = new Text[weaponCount];
		armorE = new Text[weaponCount];
		shieldsE = new Text[weaponCount];
		availableE = new Text[weaponCount];
		armedE = new Text[weaponCount];
		Text buyPrice[] = new Text[weaponCount];
		Text sellPrice[] = new Text[weaponCount];
		Text level[] = new Text[weaponCount];

		// i is not reset between the loops, so compBack[i], compInfo[i] and the listener index all
		// refer to the same weapon across all three sections.
		int i = 0;
		cAO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type = 1 ORDER BY level_available ASC");
		int rowCount = 0;
		int rowinc = 0;
		// On an empty result, isAfterLast is already true after moveToFirst, so the loop is
		// skipped and the section stays blank.
		cAO.moveToFirst();
		while (!cAO.isAfterLast()) {
			//Load background box
			compBack[i] = loadImage.getButtonSpritePoolItem(loadImage.getAttCompCompButtonPool());
			compBack[i].setPosition((rowinc*90), (rowCount*120));
			// Columns are read by position from SELECT *, so reordering the table's columns shifts
			// every getInt and getString here. Column 4 is the armed count, and a nonzero value
			// tints the box blue.
			if(cAO.getInt(4) > 0){
					compBack[i].setColor(0,0.3f, 1f);
			}
			// The listener captures this slot index and the weapon id from column 0. Registering
			// the touch area below is what lets it receive touches.
			compBack[i].setOnClickListener(displayCompInfo(i,cAO.getInt(0)));
			//Load 'x' count in box
			compOwnedCount[i] = new Text(10,20, getGameDataFont(), ""+cAO.getString(3), 3,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			// Centres the count inside its box, then moves it 6 down.
			compOwnedCount[i].setPosition((compBack[i].getWidth()/2) - (compOwnedCount[i].getWidth()/2) , (compBack[i].getHeight()/2) - (compOwnedCount[i].getHeight()/2) +6);
			compOwnedCount[i].setColor(0,0,0);
			
			oCompSprite[i] = loadImage.getComponentSpritePoolItem(cAO.getInt(0),(rowinc*90)+25, (rowCount*120)+10);
			// Weapons whose level requirement (column 9) is above playerLevel are drawn as black
			// silhouettes.
			if(playerLevel < cAO.getInt(9))oCompSprite[i].setColor(0,0,0);
			attComp.attachChild(oCompSprite[i]);

			compInfoTitle[i] = new Text(10,20, getGameDataFont(), ""+cAO.getString(1),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			compInfoTitle[i].setPosition(0, 0);
			
			compInfoImage[i] = loadImage.getComponentSpritePoolItem(cAO.getInt(0),20, 30);
			
			compInfodesc[i] = new Text(10,20, getGameDataFont(), ""+cAO.getString(14),new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			compInfodesc[i].setPosition(0, 80);

			compInfo[i] = new Entity();
			compInfo[i].setPosition(0, 0);
			
			// Energy drain is shown with a leading minus and in orange for every weapon type.
			drainE[i] = new Text(10,20, getGameDataFont(), "-"+cAO.getInt(11),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			drainE[i].setPosition(125, 275);
			drainE[i].setColor(1,0.6f,0.3f);
			
			armorE[i] = new Text(10,20, getGameDataFont(), "-"+cAO.getInt(5),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armorE[i].setPosition(125, 300);
			armorE[i].setColor(1,0.6f,0.3f);

			shieldsE[i] = new Text(10,20, getGameDataFont(), "-"+cAO.getInt(6),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shieldsE[i].setPosition(125, 325);
			shieldsE[i].setColor(1,0.6f,0.3f);

			// Available is owned (column 3) minus armed (column 4). For example, 5 owned with 2
			// armed shows 3.
			int avail = cAO.getInt(3) - cAO.getInt(4);
			availableE[i] = new Text(10,20, getGameDataFont(), ""+avail,6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			availableE[i].setPosition(125, 400);
			availableE[i].setColor(1,1,1);

			armedE[i] = new Text(10,20, getGameDataFont(), ""+cAO.getInt(4),6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armedE[i].setPosition(125, 425);
			armedE[i].setColor(1,1,1);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), cAO.getInt(10)+"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(0, 465);
			buyPrice[i].setColor(1,.8f,0);
			
			// Sell price is 80% of the buy price in column 10, rounded to the nearest whole
			// number. For example, 125 gives 100 and 133 gives 106.4, shown as 106.
			sellPrice[i] = new Text(10,20, getGameDataFont(), Math.round(cAO.getInt(10) * 0.80) +"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(95, 465);
			sellPrice[i].setColor(1,.8f,0);
		
			level[i] = new Text(10,20, getGameDataFont(), ""+cAO.getInt(9),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			level[i].setPosition(125, 375);
			level[i].setColor(1,1,1);
			compInfo[i].attachChild(level[i]);
			
			// Each box must be registered with the scene for its click listener to fire.
			armoryScene.registerTouchArea(compBack[i]);
			compInfo[i].attachChild(compInfoTitle[i]);
			compInfo[i].attachChild(buyPrice[i]);
			compInfo[i].attachChild(sellPrice[i]);
			compInfo[i].attachChild(armedE[i]);
			compBack[i].attachChild(compOwnedCount[i]);
			compInfo[i].attachChild(compInfoImage[i]);
			compInfo[i].attachChild(compInfodesc[i]);
			compInfo[i].attachChild(drainE[i]);
			compInfo[i].attachChild(armorE[i]);
			compInfo[i].attachChild(shieldsE[i]);
			compInfo[i].attachChild(availableE[i]);
			
			infoLayer.attachChild(compInfo[i]);
			
			// Every panel starts hidden. Only the picked one is made visible, so panels can share
			// position (0,0) in infoLayer without showing over each other.
			compInfo[i].setVisible(false);
			

			rowinc++;
			// Eight boxes per row, 90 apart, with rows 120 apart. For example, the ninth item
			// (i=8) wraps to rowinc 0, rowCount 1 and sits at (0,120).
			if (rowinc > 7) {
				rowCount++;
				rowinc = 0;
			}
			i++;
			cAO.moveToNext();
		}
		
		cAAO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type = 2 ORDER BY level_available ASC");
		int rowCountAll = 0;
		int rowincAll = 0;
		cAAO.moveToFirst();
		while (!cAAO.isAfterLast()) {
			//Load background box
			compBack[i] = loadImage.getButtonSpritePoolItem(loadImage.getAttallCompCompButtonPool());
			compBack[i].setPosition((rowincAll*90), (rowCountAll*120));
			if(cAAO.getInt(4) > 0){
					compBack[i].setColor(0,0.3f, 1f);
			}
			compBack[i].setOnClickListener(displayCompInfo(i,cAAO.getInt(0)));
			//Load 'x' count in box
			compOwnedCount[i] = new Text(10,20, getGameDataFont(), ""+cAAO.getString(3), 3,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			compOwnedCount[i].setPosition((compBack[i].getWidth()/2) - (compOwnedCount[i].getWidth()/2) , (compBack[i].getHeight()/2) - (compOwnedCount[i].getHeight()/2) +6);
			compOwnedCount[i].setColor(0,0,0);
			
			oCompSprite[i] = loadImage.getComponentSpritePoolItem(cAAO.getInt(0),(rowincAll*90)+25, (rowCountAll*120)+10);
			if(playerLevel < cAAO.getInt(9))oCompSprite[i].setColor(0,0,0);
			attallComp.attachChild(oCompSprite[i]);
			
			armoryScene.registerTouchArea(compBack[i]);
			
			compInfoTitle[i] = new Text(10,20, getGameDataFont(), ""+cAAO.getString(1),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			compInfoTitle[i].setPosition(0, 0);
			
			compInfoImage[i] = loadImage.getComponentSpritePoolItem(cAAO.getInt(0),20, 30);
			
			compInfodesc[i] = new Text(10,20, getGameDataFont(), ""+cAAO.getString(14),new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			compInfodesc[i].setPosition(0, 80);

			compInfo[i] = new Entity();
			compInfo[i].setPosition(0, 0);
			
			drainE[i] = new Text(10,20, getGameDataFont(), "-"+cAAO.getInt(11),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			drainE[i].setPosition(125, 275);
			drainE[i].setColor(1,0.6f,0.3f);
			
			armorE[i] = new Text(10,20, getGameDataFont(), "-"+cAAO.getInt(5),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armorE[i].setPosition(125, 300);
			armorE[i].setColor(1,0.6f,0.3f);

			shieldsE[i] = new Text(10,20, getGameDataFont(), "-"+cAAO.getInt(6),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shieldsE[i].setPosition(125, 325);
			shieldsE[i].setColor(1,0.6f,0.3f);

			int avail = cAAO.getInt(3) - cAAO.getInt(4);
			level[i] = new Text(10,20, getGameDataFont(), ""+cAAO.getInt(9),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			level[i].setPosition(125, 375);
			level[i].setColor(1,1,1);
			compInfo[i].attachChild(level[i]);
			
			availableE[i] = new Text(10,20, getGameDataFont(), ""+avail,6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			availableE[i].setPosition(125, 400);
			availableE[i].setColor(1,1,1);

			armedE[i] = new Text(10,20, getGameDataFont(), ""+cAAO.getInt(4),6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armedE[i].setPosition(125, 425);
			armedE[i].setColor(1,1,1);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), cAAO.getInt(10)+"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(0, 465);
			buyPrice[i].setColor(1,.8f,0);
			
			sellPrice[i] = new Text(10,20, getGameDataFont(), Math.round(cAAO.getInt(10) * 0.80) +"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(95, 465);
			sellPrice[i].setColor(1,.8f,0);
			
			compInfo[i].attachChild(compInfoTitle[i]);
			compInfo[i].attachChild(sellPrice[i]);
			compInfo[i].attachChild(buyPrice[i]);
			compInfo[i].attachChild(armedE[i]);
			compInfo[i].attachChild(availableE[i]);
			compInfo[i].attachChild(compInfoImage[i]);
			compInfo[i].attachChild(compInfodesc[i]);
			compBack[i].attachChild(compOwnedCount[i]);
			compInfo[i].attachChild(armorE[i]);
			compInfo[i].attachChild(drainE[i]);
			compInfo[i].attachChild(shieldsE[i]);
			infoLayer.attachChild(compInfo[i]);
			
			compInfo[i].setVisible(false);
			

			rowincAll++;
			if (rowincAll > 7) {
				rowCountAll++;
				rowincAll = 0;
			}
			i++;
			cAAO.moveToNext();
		}
		
		dO = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type =3 ORDER BY level_available ASC");
		int rowCountD = 0;
		int rowincD = 0;
		dO.moveToFirst();
		while (!dO.isAfterLast()) {
			//Load background box
			compBack[i] = loadImage.getButtonSpritePoolItem(loadImage.getDefCompCompButtonPool());
			compBack[i].setPosition((rowincD*90), (rowCountD*120));
			if(dO.getInt(4) > 0){
					compBack[i].setColor(0,0.3f, 1f);
			}
			compBack[i].setOnClickListener(displayCompInfo(i,dO.getInt(0)));
			//Load 'x' count in box
			compOwnedCount[i] = new Text(10,20, getGameDataFont(), ""+dO.getString(3), 3,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			compOwnedCount[i].setPosition((compBack[i].getWidth()/2) - (compOwnedCount[i].getWidth()/2) , (compBack[i].getHeight()/2) - (compOwnedCount[i].getHeight()/2) +6);
			compOwnedCount[i].setColor(0,0,0);
			
			oCompSprite[i] = loadImage.getComponentSpritePoolItem(dO.getInt(0),(rowincD*90)+25, (rowCountD*120)+10);
			if(playerLevel < dO.getInt(9))oCompSprite[i].setColor(0,0,0);
			defComp.attachChild(oCompSprite[i]);
			
			armoryScene.registerTouchArea(compBack[i]);
			
			compInfoTitle[i] = new Text(10,20, getGameDataFont(), ""+dO.getString(1),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			compInfoTitle[i].setPosition(0, 0);
			
			compInfoImage[i] = loadImage.getComponentSpritePoolItem(dO.getInt(0),20, 30);
			
			compInfodesc[i] = new Text(10,20, getGameDataFont(), ""+dO.getString(14),new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			compInfodesc[i].setPosition(0, 80);

			compInfo[i] = new Entity();
			compInfo[i].setPosition(0, 0);
			
			drainE[i] = new Text(10,20, getGameDataFont(), "-"+dO.getInt(11),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			drainE[i].setPosition(125, 275);
			drainE[i].setColor(1,0.6f,0.3f);
			
			// Defensive components show armor and shields as green bonuses with a plus sign, where
			// the attack types show orange minus values.
			armorE[i] = new Text(10,20, getGameDataFont(), "+"+dO.getInt(5),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armorE[i].setPosition(125, 300);
			armorE[i].setColor(0.3f,1,0.6f);

			shieldsE[i] = new Text(10,20, getGameDataFont(), "+"+dO.getInt(6),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			shieldsE[i].setPosition(125, 325);
			shieldsE[i].setColor(0.3f,1,0.6f);

			int avail = dO.getInt(3) - dO.getInt(4);
			level[i] = new Text(10,20, getGameDataFont(), ""+dO.getInt(9),new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			level[i].setPosition(125, 375);
			level[i].setColor(1,1,1);
			compInfo[i].attachChild(level[i]);
			
			availableE[i] = new Text(10,20, getGameDataFont(), ""+avail,6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			availableE[i].setPosition(125, 400);
			availableE[i].setColor(1,1,1);

			armedE[i] = new Text(10,20, getGameDataFont(), ""+dO.getInt(4),6,new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
			armedE[i].setPosition(125, 425);
			armedE[i].setColor(1,1,1);
			
			buyPrice[i] = new Text(10,20, getGameDataFont(), dO.getInt(10)+"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			buyPrice[i].setPosition(0, 465);
			buyPrice[i].setColor(1,.8f,0);
			
			sellPrice[i] = new Text(10,20, getGameDataFont(), Math.round(dO.getInt(10) * 0.80) +"c",new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
			sellPrice[i].setPosition(95, 465);
			sellPrice[i].setColor(1,.8f,0);
			
			compInfo[i].attachChild(armedE[i]);
			compInfo[i].attachChild(buyPrice[i]);
			compInfo[i].attachChild(sellPrice[i]);
			compInfo[i].attachChild(availableE[i]);
			compInfo[i].attachChild(compInfoTitle[i]);
			compInfo[i].attachChild(compInfoImage[i]);
			compInfo[i].attachChild(compInfodesc[i]);
			compInfo[i].attachChild(armorE[i]);
			compBack[i].attachChild(compOwnedCount[i]);
			compInfo[i].attachChild(drainE[i]);
			compInfo[i].attachChild(shieldsE[i]);
			infoLayer.attachChild(compInfo[i]);
			
			compInfo[i].setVisible(false);
			

			rowincD++;
			if (rowincD > 7) {
				rowCountD++;
				rowincD = 0;
			}
			i++;
			dO.moveToNext();
		}
		// 999 means nothing is picked. Any other value must be an index below the number of slots
		// the three loops filled.
		if(pickedComp != 999){
			compInfo[pickedComp].setVisible(true);
			compBack[pickedComp].setColor(1,0.4f,0.4f);
		}
	}

	public void startEmpireScene() {
		resetEmpire();
		setCurrentScene(AllScenes.EMPIRE);
		camera.setHUD(noHUD);
		// The battle scene stops updating while the empire screen is shown, and the empty HUD
		// hides the combat buttons.
		gameScene.setIgnoreUpdate(true);
	}

	public void getPlayerStats() {
		setCurrentShip();
		Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+ currentShip);
		getPS.moveToFirst();
		// Armor, shield and energy are columns 33 to 35. The current values start equal to the
		// totals, which stay fixed as the maximums.
		playerArmor = getPS.getInt(33);
		playerShield = getPS.getInt(34);
		playerEnergy = getPS.getInt(35);
		//save total stats
		playerArmorTotal = getPS.getInt(33);
		playerShieldTotal = getPS.getInt(34);
		playerEnergyTotal = getPS.getInt(35);
		getPS.close();
	}

	/**
	 * Armory counterpart of resetbattleshipWeapons, using the same slot columns. num_armed (column
	 * 4) is first capped at num_owned (column 3), then one sprite is attached per armed copy.
	 */
	public void loadArmedWeaponsToArmoryShip() {
		// cCursor is only set after the first load, so the first call skips the detach.
		if (cCursor != null) {
			compShip.detachChildren();
		}
		cbPos = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+ currentShip);
		int[] compXpos = new int[cbPos.getInt(2)];
		int[] compYpos = new int[cbPos.getInt(2)];
		int ix = 3, iy = 4;
		if (cbPos != null) {
			cbPos.moveToFirst();
			for (int s = 0; s < cbPos.getInt(2);s++) {
				compXpos[s] = cbPos.getInt(ix);
				compYpos[s] = cbPos.getInt(iy);
				iy = iy+2;
				ix = ix+2;
			}
		}
		Cursor dbCursor = db.dbRawQuery("SELECT * FROM weapons WHERE num_armed > 0");
		while (!dbCursor.isAfterLast()) {
			if (dbCursor.getInt(4) > dbCursor.getInt(3)) {
				db.updateRow("UPDATE weapons SET num_armed="+dbCursor.getInt(3)+" WHERE _id="+dbCursor.getInt(0));
			}
			dbCursor.moveToNext();
		}
		dbCursor.close();	
		// Counts attached sprites and indexes the slot position arrays.
		compSlotsUsed = 0;
		cCursor = db.dbRawQuery("SELECT * FROM weapons WHERE num_armed > 0");
		cCursor.moveToFirst();
		Sprite[] Acomponents = new Sprite[cbPos.getInt(2)];
		if (cCursor != null) {
			cCursor.moveToFirst();
			while (!cCursor.isAfterLast()) {
				for (int i =0;i<cCursor.getInt(4);i++) {
					Acomponents[compSlotsUsed] = loadImage.getComponentSpritePoolItem(cCursor.getInt(0), compXpos[compSlotsUsed], compYpos[compSlotsUsed]);
					Acomponents[compSlotsUsed].setZIndex(10);
					Acomponents[compSlotsUsed].setUserData(cCursor.getInt(0));
					compShip.attachChild(Acomponents[compSlotsUsed]);
					compSlotsUsed++;
				}
				cCursor.moveToNext();
			}
		}
	}

	public ButtonSprite.OnClickListener displayCompInfo(final int arrayID, final int databaseID) {
		return new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				soundMixer.beep.play();
				// 999 means nothing picked. The previous pick goes back to blue while its weapon
				// is still armed and white once it is not; the new pick turns red.
				if (pickedComp != 999) {
					compInfo[pickedComp].setVisible(false);
					Cursor checkArmed = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedCompDB);
					checkArmed.moveToFirst();
					if (checkArmed.getInt(4) > 0) {
						compBack[pickedComp].setColor(0, 0.3f, 1);
					} else {
						compBack[pickedComp].setColor(1, 1, 1);
					}
					checkArmed.close();
				}

				compInfo[arrayID].setVisible(true);
				compBack[arrayID].setColor(1,.4f,.4f);
				pickedComp = arrayID;
				pickedCompDB = databaseID;

			}
		};
	}
	public ButtonSprite.OnClickListener displayEquipmentInfo(final int arrayID, final int databaseID) {
		return new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				soundMixer.beep.play();
				// The previous pick goes back to orange while its item is still in cargo (column
				// 15) and white otherwise.
				if (pickedEquip != 999) {
					equipInfo[pickedEquip].setVisible(false);
					Cursor checkArmed = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+pickedEquipD);
					checkArmed.moveToFirst();
					if (checkArmed.getInt(15) > 0) {
						equipBack[pickedEquip].setColor(1, 0.3f, 0f);
					} else {
						equipBack[pickedEquip].setColor(1, 1, 1);
					}
					checkArmed.close();
				}

				equipInfo[arrayID].setVisible(true);
				equipBack[arrayID].setColor(0.3f,.3f,1);
				pickedEquip = arrayID;
				pickedEquipD = databaseID;
			}
		};
	}
	public ButtonSprite.OnClickListener displayShipInfo(final int arrayID, final int databaseID) {
		return new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				soundMixer.beep.play();
				// Only one ship info panel is visible at a time.
				if (pickedShip != 999) {
					shipEntity[pickedShip].setVisible(false);
					shipButton[pickedShip].setColor(1, 1, 1);
				}
				shipEntity[arrayID].setVisible(true);
				shipButton[arrayID].setColor(0.3f, .3f, 1);
				pickedShip = arrayID;
				pickedShipD = databaseID;

			}
		};
	}

	public void createBattleship() {
		if(battleship != null) {
			battleship.detachChildren();
			battleship.detachSelf();
			battleship.dispose();
		}
		cursorCurShip = db.dbRawQuery("SELECT * FROM profile_data");
		cursorCurShip.moveToFirst();
		currentShip = cursorCurShip.getInt(2);
		// Column 2 of the profile_data row holds the _id of the ship the player flies; the old
		// hull is detached and disposed above so only one battleship sprite is ever attached to
		// gameScene.
		battleship = new Sprite(camera.getWidth()/2-88.5f, 650, loadImage.getBattleshipsTR(currentShip), engine.getVertexBufferObjectManager());
		battleship.setCullingEnabled(true);
		gameScene.attachChild(battleship);
		resetbattleshipWeapons();
	}

	/**
	 * Fills the hull with one sprite per armed copy, in slot order. Slot count is battleships
	 * column 2; slot s sits at columns 3+2s (x) and 4+2s (y), so slot 0 uses 3/4 and slot 2 uses
	 * 7/8.
	 */
	public void resetbattleshipWeapons() {
		// compCursor is only set after the first run, so the first call has nothing to detach.
		if (compCursor != null) {
			battleship.detachChildren();
		}
		cursorBPos = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+ currentShip);
		compXpos = new float[cursorBPos.getInt(2)];
		compYpos = new float[cursorBPos.getInt(2)];
		int ix = 3, iy = 4;
		if (cursorBPos != null) {
			cursorBPos.moveToFirst();
			for (int s = 0; s < cursorBPos.getInt(2);s++) {
				compXpos[s] = cursorBPos.getInt(ix);
				compYpos[s] = cursorBPos.getInt(iy);
				iy = iy+2;
				ix = ix+2;
			}
		}
		compCursor = db.dbRawQuery("SELECT * FROM weapons WHERE num_armed > 0 ORDER BY weapon_type ASC");
		components = new Sprite[cursorBPos.getInt(2)];
		int inc =0;
		if (compCursor.getCount() > 0) {
			compCursor.moveToFirst();
			while (!compCursor.isAfterLast()) {
				for (int i = 0;i<compCursor.getInt(4);i++) {
					// Copies beyond the slot count are disarmed in the database one at a time.
					// With 4 slots, weapon A armed 3 and B armed 2: A takes slots 0 to 2, B takes
					// slot 3, and B drops to num_armed 1.
					if (inc >= cursorBPos.getInt(2)) {
						Cursor updateCur = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+compCursor.getInt(0));
						db.updateRow("UPDATE weapons SET num_armed ="+(updateCur.getInt(4)-1)+" WHERE _id="+updateCur.getInt(0));
						updateCur.close();
					} else {
						components[inc] =  loadImage.getComponentSpritePoolItem(compCursor.getInt(0),compXpos[inc],compYpos[inc]);	
						components[inc].setZIndex(10);
						components[inc].setUserData(compCursor.getInt(0));
						battleship.attachChild(components[inc]);
						inc++;
					}
				}
				compCursor.moveToNext();
			}
		}
		Cursor compCursorc = db.dbRawQuery("SELECT * FROM weapons WHERE num_armed > 0");
		// Sized to the copies actually attached. It is refilled from a fresh query after the
		// disarming above, so it holds one weapon _id per attached copy.
		compAttackType = new int[inc];
		inc =0;
		compCursorc.moveToFirst();
		if (compCursorc.getCount() > 0) {
			compCursorc.moveToFirst();
			while (!compCursorc.isAfterLast()) {
				for (int i = 0;i<compCursorc.getInt(4);i++) {
					compAttackType[inc] = compCursorc.getInt(0);
					inc++;
				}
				compCursorc.moveToNext();
			}
		}	
		compCursorc.close();
	}

	public ButtonSprite.OnClickListener makeAttackListener(final int attack, final boolean attackone) { 
		return new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A targeted attack is refused while the current enemy is cloaked; a target number
				// outside 1 to 3 does nothing.
				if (attackone==true) {
					switch (pCombat.getCurrentTarget()) {
					case 1:
						if (pCombat.isEnemy1cloaked()==true) {
							makeToastMessage("Target Lost", gameScene, 1);
						} else {
							pCombat.pickAttack(attack);
						}
						break;
					case 2:
						if (pCombat.isEnemy2cloaked()==true) {
							makeToastMessage("Target Lost", gameScene, 1);
						} else {
							pCombat.pickAttack(attack);
						}
						break;
					case 3:
						if (pCombat.isEnemy3cloaked()==true) {
							makeToastMessage("Target Lost", gameScene, 1);
						} else {
							pCombat.pickAttack(attack);
						}
						break;
					}
				} else {
					pCombat.pickAttack(attack);
				}
			}			
		};
	}

	public ButtonSprite.OnClickListener makeCargoListener(final int attack) { 
		return new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Ids below 99 are cargo items. 99 (escape) and 100 (surrender) are only passed to
				// pickEquipment and touch no rows.
				pCombat.pickEquipment(attack);
				if (attack<99) {
					Cursor getItems = db.dbRawQuery("SELECT * FROM weapons WHERE _id="+attack);
					getItems.moveToFirst();
					// Using an item uses up one copy, so cargo (column 15) and num_owned (column
					// 3) both drop by one.
					db.updateRow("UPDATE weapons SET cargo="+(getItems.getInt(15)-1)+" WHERE _id="+attack);
					db.updateRow("UPDATE weapons SET num_owned="+(getItems.getInt(3)-1)+" WHERE _id="+attack);
					updateCargo();
					getItems.close();
				}
			}			
		};
	}

	/**
	 * Builds the HUD cargo bar from weapon_type 4 rows that are still in cargo. It has six fixed
	 * slots, 120 pixels apart, 210 pixels above the bottom edge.
	 */
	public void resetCargoMenu() {
		Sprite[] cargoSprite = new Sprite[6];
		Cursor getCargo = db.dbRawQuery("SELECT * FROM weapons WHERE cargo > 0 AND weapon_type = 4");
		cargoItems = new ButtonSprite[6];
		int x = 0;	
		while (!getCargo.isAfterLast()) {
			cargoItems[x] = loadImage.getButtonSpritePoolItem(loadImage.getInfoButtonPool());
			cargoItems[x].setPosition(x*120, (camera.getHeight()-210));
			cargoItems[x].setColor(0.0f, 0.2f, 1.0f,0.85f);
			cargoSprite[x] = loadImage.getEquipmentSpritePoolItem(getCargo.getInt(16), 0, 0);
			cargoSprite[x].setPosition(cargoItems[x].getWidth()/2-cargoSprite[x].getWidth()/2,25);
			// Tint and rotation are keyed by weapon _id; any other id stays untinted white.
			switch (getCargo.getInt(0)) {
			case 28:
				cargoSprite[x].setColor(1.0f, 0.99f, 0.0f);
				break;
			case 32:
				cargoSprite[x].setColor(1.0f,  0.2f,  0.2f);
				break;
			case 33:
				cargoSprite[x].setColor(0.2f,  1.0f,  0.2f);
				break;
			case 34:
				cargoSprite[x].setColor(1.0f, 0.72f, 0.0f);
				break;
			case 35:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 36:
				cargoSprite[x].setColor(0.3f,  1.0f,  0.4f);
				break;
			case 37:
				cargoSprite[x].setColor(1.0f,  0.0f,  0.6f);
				break;
			case 38:
				cargoSprite[x].setColor(1.0f,  1.0f,  0.0f);
				break;
			case 39:
				cargoSprite[x].setColor(0.2f,  1.0f,  0.2f);
				break;
			case 40:
				cargoSprite[x].setColor(1.0f,  0.0f,  0.0f);
				break;
			case 41:
				cargoSprite[x].setColor(1.0f,  1.0f,  1.0f);
				break;
			case 42:
				cargoSprite[x].setColor(0.5f, 0.5f, 1.0f);
				break;
			case 43:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 44:
				cargoSprite[x].setColor(0.5f, 0.5f, 1.0f);
				break;
			case 45:
				cargoSprite[x].setColor(0.84f, 1.0f, 0.0f);
				break;
			case 46:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 47:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 48:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 49:
				cargoSprite[x].setColor(1.0f, 1.0f, 1.0f);
				break;
			case 50:
				cargoSprite[x].setColor(0.99f,  0.75f,  1.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 51:
				cargoSprite[x].setColor(0.9f,  0.6f,  1.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 52:	
				cargoSprite[x].setColor(0.82f,  0.5f,  1.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 53:
				cargoSprite[x].setColor(0.72f,  0.4f,  1.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 54:
				cargoSprite[x].setColor(1.0f,  0.6f,  0.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 55:
				cargoSprite[x].setColor(1.0f,  0.0f,  0.0f);
				cargoSprite[x].setRotation(90.0f);
				break;
			case 56:
				cargoSprite[x].setColor(0.3f,  0.5f,  1.0f);
				break;
			case 57:
				cargoSprite[x].setColor(0.2f,  1.0f,  0.3f);
				break;
			default:
				cargoSprite[x].setColor(1.0f,  1.0f,  1.0f);
				break;
			}
			cargoItems[x].attachChild(cargoSprite[x]);
			cargoItems[x].setOnClickListener(makeCargoListener(getCargo.getInt(0)));
			// Pooled buttons may still be attached from an earlier build, and attaching twice
			// would fail.
			if (!cargoItems[x].hasParent()) {
				this.getPlayerHUD().attachChild(cargoItems[x]);
			}
			this.getPlayerHUD().registerTouchArea(cargoItems[x]);
			x++;
			getCargo.moveToNext();
			// Set only inside the loop, so with no cargo rows realCargoSize and cargoItemsLoaded
			// keep their earlier values.
			realCargoSize = x;
			cargoItemsLoaded = true;
		}
		getCargo.moveToNext();
	}


	//HUD PLAYER COMBAT MENU
	public void createPlayerMenu() {
		escapebattle = new ButtonSprite(0, 0, loadImage.getEscapeButtonTR(), engine.getVertexBufferObjectManager());
		escapebattle.setPosition(camera.getWidth()-escapebattle.getWidth(), camera.getHeight()-105);
		escapebattle.setOnClickListener(makeCargoListener(99));
		forceSurrender = new ButtonSprite(0,0, loadImage.getSurrenderButtonTR(), engine.getVertexBufferObjectManager());
		forceSurrender.setPosition(0,camera.getHeight()-105);
		forceSurrender.setOnClickListener(makeCargoListener(100));	
		// The three bars share a centre at x = 360: red 200 to 520, green 225 to 495, blue 350 to
		// 370. They are attached in that order, so the narrower bars draw on top.
		Rectangle powerAttackRed = new Rectangle (200,585,320,8,engine.getVertexBufferObjectManager());
		powerAttackRed.setColor(1.0f,0.1f,0.1f, 0.7f);
		this.getPlayerHUD().attachChild(powerAttackRed);	
		Rectangle powerAttackGreen = new Rectangle (225,585,270,8,engine.getVertexBufferObjectManager());
		powerAttackGreen.setColor(0.1f,1.0f,0.1f,0.8f);
		this.getPlayerHUD().attachChild(powerAttackGreen);
		Rectangle powerAttackBlue = new Rectangle (350,585,20,8,engine.getVertexBufferObjectManager());
		powerAttackBlue.setColor(0.1f,0.1f,1.0f,0.9f);
		this.getPlayerHUD().attachChild(powerAttackBlue);
		this.getPlayerHUD().attachChild(forceSurrender);
		this.getPlayerHUD().registerTouchArea(forceSurrender);
		this.getPlayerHUD().attachChild(escapebattle);
		this.getPlayerHUD().registerTouchArea(escapebattle);
		attackType = 0;
		createPlayerAttackButtons();
	}

	public void disposeButtons(final ButtonSprite[] array) {
		for (int x = 0; x < array.length; x++) {
			if (array[x] != null) {
				// Touch areas are unregistered at once so a pending button cannot be clicked.
				// Detach and dispose wait for the update thread so the scene graph is not changed
				// mid-frame.
				this.getPlayerHUD().unregisterTouchArea(array[x]);
				// The index is copied to a final local so each runnable disposes its own element.
				final int i = x;
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						array[i].detachSelf();
						array[i].clearEntityModifiers();
						array[i].dispose();		
					}					
				});
			}
		}
	}
	public void disposeSprites(final ButtonSprite[] array) {
		// The whole array is handled by one runnable on the update thread.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				for (int x = 0; x < array.length; x++) {
					array[x].detachSelf();
					array[x].clearEntityModifiers();
					array[x].dispose();		
				}
			}					
		});

	}
    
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
	
	public void setCurrentBattle(int cb){
		this.currentBattle = cb;
	}
	/***********************************************
	 * Conquest
	 ***********************************************/
	public void conquestStart(){
		camera.setHUD(noHUD);
		//Check to see if there has been a battle yet.
		if(currentBattle <1){
			ITextureRegion amb_tex = loadImage.getWelcomeWagonTR();
			//Get the location to check for the owner. Even if not conquested.
			Cursor getOwner = db.dbRawQuery("SELECT * FROM map WHERE _id="+location);
			getOwner.moveToFirst();
			//set text color
			Color labelColor = new Color(0,0,0);
			//Get the owner of this spot
			switch (getOwner.getInt(9)){
			case 1:
				amb_tex = loadImage.getAmb_unityTR();
				labelColor.set(0.7f,1,1);
				break;
			case 2:
				amb_tex = loadImage.getAmb_piratesTR();
				labelColor.set(1,0.4f,0.4f);
				break;
			case 3:
				amb_tex = loadImage.getAmb_unityTR();
				labelColor.set(0.5f,1,0.5f);
				break;
			case 4:
				amb_tex = loadImage.getAmb_enigmaTR();
				labelColor.set(0.6f,0.6f,0.6f);
				break;
			case 5:
				amb_tex = loadImage.getWelcomeWagonTR();
				labelColor.set(1,1,1);
				break;
			case 6:
				amb_tex = loadImage.getWelcomeWagonTR();
				labelColor.set(1,1,1);
				break;
			}
			//Create ambassador offscreen
			final Sprite ambassador = new Sprite(0,0, amb_tex, this.engine.getVertexBufferObjectManager());
			// Centred horizontally and placed exactly one sprite height above the screen, so it
			// begins fully hidden.
			ambassador.setPosition((this.camera.getWidth()/2)-(ambassador.getWidth()/2), 0 - ambassador.getHeight());
			gameScene.attachChild(ambassador);
			//create welcome dialog
			final Sprite welcomeDialog = new Sprite(0,0, loadImage.getMessageBubbleTR(), this.engine.getVertexBufferObjectManager());
			welcomeDialog.setPosition((this.camera.getWidth()/2)-(welcomeDialog.getWidth()/2), 350);
			welcomeDialog.setColor(labelColor);
			gameScene.attachChild(welcomeDialog);
			welcomeDialog.setVisible(false);
			//Move the ambassador on screen
			IUpdateHandler movein = new IUpdateHandler() {
				// Moves one unit per frame, not per second, so how long the entrance takes depends
				// on frame rate. It starts at -height and stops once y reaches 120, which is when
				// the dialog is shown.
				public void onUpdate(float pSecondsElapsed) {
					ambassador.setY(ambassador.getY() + 1);
					if(ambassador.getY()>=120){
						welcomeDialog.setVisible(true);
						gameScene.unregisterUpdateHandler(this);
					}
				}
				@Override
				public void reset() {}
			};
			gameScene.registerUpdateHandler(movein);
			ITextureRegion char_tex = loadImage.getCharacter4TR();
			ITextureRegion logo = loadImage.getIndyLogoTR();
			// Same owner column as above. Unknown values keep character 4 and the indy logo.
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
				char_tex = loadImage.getCharacter7TR();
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
			final Sprite character = new Sprite(0,0, char_tex, this.engine.getVertexBufferObjectManager());
			character.setPosition(29, -135);
			character.setColor(labelColor);
			welcomeDialog.attachChild(character);
			Sprite logoImage = new Sprite(0,0, logo, this.engine.getVertexBufferObjectManager());
			logoImage.setPosition(150, 30);
			character.attachChild(logoImage);
			//Add the text to the dialog window
			Cursor getText = db.dbRawQuery("Select * From map WHERE _id="+this.location);
			getText.moveToFirst();
			String messagetext =getText.getString(12);
			getText.close();
			// The 500-character capacity also bounds the battle-warning text that startConquest
			// later puts into this same Text. Lines wrap by word at width 650.
			final Text dialog = new Text(0, 0, this.dialogFont, ""+messagetext , 500, new TextOptions(AutoWrap.WORDS, 650),  engine.getVertexBufferObjectManager());
			dialog.setPosition(-10,character.getHeight()+26);
			dialog.setColor(0, 0, 0);
			character.attachChild(dialog);
			//Add button sprites.
			//YES button
			final ButtonSprite yesButton = new ButtonSprite(0, 0, loadImage.getInfoButtonTR(), this.engine.getVertexBufferObjectManager());
			// YES sits 140 units in from the bubble's right edge and NO 10 units in. Both are at
			// height minus 10, so they hang over the bubble's bottom edge.
			yesButton.setPosition(welcomeDialog.getWidth()-140-yesButton.getWidth(), welcomeDialog.getHeight()-10);
			welcomeDialog.attachChild(yesButton);
			//YES button text
			Text yesLabel = new Text(0, 0, this.dialogFont, "YES",new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
			yesLabel.setPosition((yesButton.getWidth()/2)-(yesLabel.getWidth()/2), (yesButton.getHeight()/2)-(yesLabel.getHeight()/2));
			yesLabel.setColor(0, 0, 0);
			yesButton.attachChild(yesLabel);
			yesButton.setColor(labelColor);
			//NO button
			final ButtonSprite noButton = new ButtonSprite(0, 0, loadImage.getInfoButtonTR(), this.engine.getVertexBufferObjectManager());
			noButton.setPosition(welcomeDialog.getWidth()-10-noButton.getWidth(), welcomeDialog.getHeight()-10);
			welcomeDialog.attachChild(noButton);
			//NO button text
			Text noLabel = new Text(0, 0, this.dialogFont, "NO",new TextOptions(HorizontalAlign.CENTER), this.engine.getVertexBufferObjectManager());
			noLabel.setPosition((noButton.getWidth()/2)-(noLabel.getWidth()/2), (noButton.getHeight()/2)-(noLabel.getHeight()/2));
			noLabel.setColor(0, 0, 0);
			noButton.attachChild(noLabel);
			noButton.setColor(labelColor);
			/**********************************************
			 * Set the touch areas. Yes and No buttons.
			 **********************************************/
			//Set listener for yes button.
			yesButton.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override 
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        			// Touch areas are dropped at once so a second tap cannot fire either button
        			// again. Detaching and disposing waits for the update thread.
        			gameScene.unregisterTouchArea(yesButton);
        			gameScene.unregisterTouchArea(noButton);
        			engine.runOnUpdateThread(new Runnable() {
        				@Override
        				public void run() {
        					yesButton.detachSelf();
        					yesButton.clearEntityModifiers();
        					yesButton.dispose();
        					noButton.clearEntityModifiers();
        					noButton.detachSelf();
        					noButton.dispose();
        				}
        			});
        			// The welcome dialog and ambassador stay alive here. startConquest reuses the
        			// dialog's Text for the warning, and moveWelcomeOut removes them.
        			startConquest(welcomeDialog, ambassador, dialog);
        		}	
			});
			gameScene.registerTouchArea(yesButton);
			//Set listener for no button.
			noButton.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override 
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        			gameScene.unregisterTouchArea(yesButton);
        			gameScene.unregisterTouchArea(noButton);
        			moveWelcomeOut(welcomeDialog, ambassador, false,0);
        		}
			});
			gameScene.registerTouchArea(noButton);
			// Closed only here because both owner switches read this cursor.
			getOwner.close();
		}else{
			goForBattle(this.currentBattle);
		}
	}
	public void startConquest(final Sprite welcome, final Sprite ambassador, final Text dialogText){
		//Put up battle warning. Then start the 1st battle.
		Cursor getText = db.dbRawQuery("Select * From map WHERE _id="+location);
		getText.moveToFirst();
		dialogText.setText(""+getText.getString(13));
		moveWelcomeOut(welcome, ambassador, true, 400);
   		// Saved before the ambassador has left, so the conquest resumes at battle 1 even if the
   		// exit is cut short.
   		this.currentBattle = 1;
   		db.updateRow("UPDATE map SET currentBattle = "+currentBattle+" WHERE _id="+location);
   		getText.close();
	}
	/**
	 * time is a frame count to wait before leaving; 0 starts the exit on the first frame. yes
	 * chooses between starting the battle and checking for a story scene.
	 */
	public void moveWelcomeOut(final Sprite welcome, final Sprite ambassador, final boolean yes, final int time){
		final Story story = new Story(this, engine, camera, loadImage);
		//Start movement
		IUpdateHandler waitStart = new IUpdateHandler() {
			int count = 0;
			int roteCount = 0;
			public void onUpdate(float pSecondsElapsed) {
				count ++;
				if(count >= time){
					if(!welcome.isDisposed()){
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								welcome.detachSelf();
								welcome.clearEntityModifiers();
								welcome.dispose();
							}
						});
					}
					// Rises 1.5 units per frame and turns one degree per frame for the first 180
					// frames, so the exit ends with at most a half turn.
					ambassador.setY(ambassador.getY() - 1.5f);
					if(roteCount<180){
						ambassador.setRotation(ambassador.getRotation() - 1);
						roteCount += 1;
					}
					// The ambassador is removed only once it is entirely above the top edge,
					// mirroring its start position.
					if(ambassador.getY()<=0 - ambassador.getHeight()){
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								ambassador.clearEntityModifiers();
								ambassador.detachSelf();
								ambassador.dispose();
							}
						});
						gameScene.unregisterUpdateHandler(this);
						if(yes){
		    				goForBattle(currentBattle);
		    			}else{
		    				//The player declined. Check if there is anything important for the player to see.
		    				//Check for a story scene.
		        			Cursor getHonors = db.dbRawQuery("SELECT * FROM honors where _id=1");
		        			getHonors.moveToFirst();
		        			if(getHonors.getInt(10)!=0){
		        				battleship.setVisible(false);
		        				story.playScene(3, gameScene);
		        			}
		        			else if(getHonors.getInt(5) !=0){
		        				battleship.setVisible(false);
		        				story.playScene(2, gameScene);
		        			}
		        			else if(getHonors.getInt(12) !=0){
		        				battleship.setVisible(false);
		        				story.playScene(4, gameScene);
		        			}else{
		        				//Nothing left, so set the HUD to travel.
		        				camera.setHUD(travelHUD);
		        			}
		        			getHonors.close();
		    			}
					}
				}
			}
			@Override
			public void reset() {
			}
		};
		gameScene.registerUpdateHandler(waitStart);
	}
	/**
	 * Compares the currentBattle field, not the battle argument, with the lineup's battle count in
	 * column 2. With 3 battles, values 1 and 2 start "Battle n of 3", 3 starts the final battle,
	 * and 4 conquers the colony. This method never advances currentBattle.
	 */
	public void goForBattle(final int battle){
		//Starts battle 1 or the next battle, if any. Otherwise, the colony is conquered.
		//Check if there are more conquest battles
		Cursor checkBattles = db.dbRawQuery("SELECT * FROM conquest_lineup WHERE starsystem="+location);
		checkBattles.moveToFirst();
		if(currentBattle>checkBattles.getInt(2)){
			makeToastMessage("Colony Conquered!", gameScene, 2);
			soundMixer.conquest.play();
			db.updateRow("UPDATE map SET conquered =1 WHERE _id="+location);
			db.updateRow("UPDATE map SET faith =200 WHERE _id="+location);
			// Resetting to 0 means a later conquestStart shows the welcome dialog again instead of
			// resuming a battle.
			currentBattle = 0;
			conquestEnd();
		}
		else if(currentBattle == checkBattles.getInt(2)){
			makeToastMessage("Starting Final Battle", gameScene, 2);
			Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+currentShip);
			pCombat.resetPlayerStats(getPS);
			getPS.close();
			pCombat.initAttack(compXpos, compYpos, compAttackType, battleship,battle,location,false);
			//Update current battle
			db.updateRow("UPDATE map SET currentBattle = "+currentBattle+" WHERE _id="+location);
		}else{
			makeToastMessage("Starting Battle "+currentBattle+" of "+checkBattles.getInt(2), gameScene, 2);
			Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+currentShip);
			pCombat.resetPlayerStats(getPS);
			getPS.close();
			pCombat.initAttack(compXpos, compYpos, compAttackType, battleship,battle,location,false);
			//Update current battle
			db.updateRow("UPDATE map SET currentBattle = "+currentBattle+" WHERE _id="+location);
		}
		checkBattles.close();
	}
	/**
	 * Mode 1 only records the mode. Mode 2 restarts the radar with a fresh random delay. Mode 3
	 * stops the radar and then starts a mission (column 18 equal to 1), resumes the battle saved
	 * in column 11, or begins a new conquest.
	 */
	public void gameController(int gmMode){
		switch(gmMode){
		//Traveling, maybe in mission.
			case 1:
				gameMode = gmMode;
				break;
			case 2:
				gameMode = gmMode;
				enemyContactRadarHandler.reset();
				gameScene.registerUpdateHandler(enemyContactRadarHandler);
				break;
			case 3:
				gameMode = gmMode;
				gameScene.unregisterUpdateHandler(enemyContactRadarHandler);
				Cursor getText = db.dbRawQuery("Select * From map WHERE _id="+location);
				getText.moveToFirst();
				//check for mission
				if(getText.getInt(18)==1){
					startMission();
					camera.setHUD(travelHUD);					
				}
				//check for conquest
				else{
					//Check for currentBattle
					if(getText.getInt(11)!=0){
						//Change to battle
						this.currentBattle = getText.getInt(11);
						goForBattle(this.currentBattle);
					}else{
				   		this.currentBattle=0;
						conquestStart();
					}
				}
				getText.close();
				break;
		}
		
	}
	public void setToTravel() {
		camera.setHUD(travelHUD);
	}
	/**
	 * Re-applies the stored mode. Mode 1 registers the radar without reset, so an unfinished
	 * countdown carries on.
	 */
	public void gameController(){
		switch(gameMode){
		//Traveling, maybe in mission.
			case 1:
				gameScene.registerUpdateHandler(enemyContactRadarHandler);
				break;
			case 2:
				enemyContactRadarHandler.reset();
				gameScene.registerUpdateHandler(enemyContactRadarHandler);
				break;
			case 3:
				gameScene.unregisterUpdateHandler(enemyContactRadarHandler);
				conquestStart();
				break;
		}
	}
	/**
	 * Must run before either gameController, since both use the handler created here.
	 */
	public void enemyContactRadar(){
		enemyContactRadarHandler = new IUpdateHandler() {
			//Generates random number for determining how long the radar will run.
			int minimum = 360;
			int maximum = 1500;
			float counter = 0;
			// Gives 360 to 1500 frames inclusive: 360 + (int)(r * 1141).
			int randomNum = minimum + (int)(Math.random()*(maximum-minimum+1));
			@Override
			public void onUpdate(float pSecondsElapsed) {
				counter ++;
				// Fires once, then the handler removes itself. Only reset() draws a new delay;
				// this path keeps the old one.
				if(randomNum == counter){
					if(!currentlyTraveling){
						Cursor getPS = db.dbRawQuery("SELECT * FROM battleships WHERE _id="+currentShip);
						pCombat.resetPlayerStats(getPS);
						getPS.close();
						if(!noAttacking){
							pCombat.initAttack(compXpos, compYpos, compAttackType, battleship, 999,999,false);
						}
					}else{
						//Give a traveling interrupt once during travel.
						if(battleship.getY()>400 && travelInterrupt == false){
							travelInterrupt = true;
							enemyEncounter();
						}
					}
					//Unregister the radar controller and reset counter.
					gameScene.unregisterUpdateHandler(this);
					counter = 0;
				}
			}
			@Override
			public void reset() {
				// The travel HUD is restored only when not travelling.
				if(!currentlyTraveling){
					camera.setHUD(travelHUD);
				}
				gameScene.unregisterUpdateHandler(this);
				randomNum = minimum + (int)(Math.random()*(maximum-minimum+1));
				counter = 0;
			}
		};
	}
	public void giveExperience(int exp){
		// Experience earned while the client is disconnected is not submitted.
		if(gameHelper.getApiClient().isConnected()){
			Games.Leaderboards.submitScore(gameHelper.getApiClient(), "YOUR_LEADERBOARD_ID", exp);
		}
	}
	
	/**
	 * Resolves a mission whose destination is this.location, or else reports the mission still
	 * pending here, or offers a new one.
	 */
	public void startMission() {

		int incS = 0;
		int incP = 0;
		int inc = 0;

		// A row here means the player has reached a mission's destination; the else branch handles
		// missions issued from this location instead.
		Cursor getDest = db.dbRawQuery("SELECT * FROM missions WHERE location="
				+ this.location);
		getDest.moveToFirst();
		Cursor getPlayerData = db
				.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		getPlayerData.moveToFirst();
		
		// For example, a getExpToNextlevel() of 10 earns 6 EXP; the +1 keeps the reward at least
		// 1.
		int expEarned = (Math.round(getExpToNextlevel() / 2) + 1);
		// New total passed to giveExperience; the same sum is written to profile_data in each
		// success branch.
		int exp = getPlayerData.getInt(13) + expEarned;
		if (getDest.getCount() > 0) {

			// Column 19 selects the mission type; a type with no case here leaves its mission row
			// in place.
			switch (getDest.getInt(19)) {
			case 2:

				if (checkForItem(getDest.getInt(4) )) {
					makeMessagePrompt("Thanks for delivering the "
							+ getDest.getString(12)
							+ "'s to us.  They will help defend your empire.\n\n Mission Accomplished.  Awarded " + expEarned + "EXP.  Faith in your leadership has been completely restored at " + getDest.getString(9) + " and " + getDest.getString(10) + ".",gameScene);
					// Success restores faith to 200 at both this location and the location id held
					// in column 1.
					db.updateRow("update map set faith = 200 where _id=" + this.location);
					db.updateRow("update map set faith = 200 where _id=" + getDest.getInt(1));
					db.updateRow("update profile_data set experience="
							+ (getPlayerData.getInt(13) + expEarned)
							+ " where _id=0");
					giveExperience(exp);
					soundMixer.battleWon.play();
					
				} else {
					makeMessagePrompt("We were counting on the "
							+ getDest.getString(12)
							+ "'s.  How dare you!" +"Mission Failed.\n\n Imperial faith lost at "+getDest.getString(9)+" and "+getDest.getString(10)+".",gameScene);
					// Failure drops both locations out of the empire and zeroes their faith.
					db.updateRow("update map set conquered = 0 where _id="+ this.location);
					db.updateRow("update map set conquered = 0 where _id="+ getDest.getInt(1));
					db.updateRow("update map set faith = 0 where _id="	+ this.location);
					db.updateRow("update map set faith = 0 where _id="+ getDest.getInt(1));
				}
				// The mission row is removed whether the delivery succeeded or failed.
				db.updateRow("delete from missions where location="+ this.location);
				break;

			case 3:

				if (checkForItem(getDest.getInt(3))) {

					makeMessagePrompt("Thanks for delivering the "
							+ getDest.getString(11)
							+ " to us.  It will help defend your empire." +"\n\n Mission Accomplished.  Awarded " + expEarned + "EXP.  Faith in your leadership has been completely restored at "+getDest.getString(9)+" and "+getDest.getString(10)+".",gameScene);
					db.updateRow("update map set faith = 200 where _id="+ this.location);
					db.updateRow("update map set faith = 200 where _id=" + getDest.getInt(1));
					db.updateRow("update profile_data set experience="+ (getPlayerData.getInt(13) + expEarned)	+ " where _id=0");
					giveExperience(exp);
					soundMixer.battleWon.play();
					
				} else {
					makeMessagePrompt("We were counting on the "
							+ getDest.getString(11)
							+ ".  How dare you! Mission Failed." + "\n\nImperial faith lost at "+getDest.getString(9)+" and "+getDest.getString(10)+".",gameScene);
					db.updateRow("update map set conquered = 0 where _id="
							+ this.location);
					db.updateRow("update map set conquered = 0 where _id="
							+ getDest.getInt(1));
					db.updateRow("update map set faith = 0 where _id="
							+ this.location);
					db.updateRow("update map set faith = 0 where _id="
							+ getDest.getInt(1));
				}
				db.updateRow("delete from missions where location="	+ this.location);
				break;

			case 4:
				if (checkForAmount(getDest.getInt(6))) {
					makeMessagePrompt("Thanks for delivering the "
							+ getDest.getInt(6)
							+ " Constellation Credits.  They were needed badly."
							+ "\n\n Mission Accomplished.  Awarded " + expEarned + "EXP.  Faith in your leadership has been completely restored at "
							+ getDest.getString(9) + " and " + getDest.getString(10) + ".", gameScene);
					db.updateRow("update map set faith = 200 where _id="+ this.location);
					db.updateRow("update map set faith = 200 where _id="+ getDest.getInt(1));
					db.updateRow("update profile_data set experience="+ (getPlayerData.getInt(13) + expEarned)	+ " where _id=0");
					giveExperience(exp);
					soundMixer.battleWon.play();
				
				} else {
					makeMessagePrompt("We were counting on those credits. How dare you! Mission Failed."
							+ "\n\n Imperial faith lost at "
							+ getDest.getString(9)
							+ " and "
							+ getDest.getString(10) + ".", gameScene);
					db.updateRow("update map set conquered = 0 where _id="
							+ this.location);
					db.updateRow("update map set conquered = 0 where _id="
							+ getDest.getInt(1));
					db.updateRow("update map set faith = 0 where _id="
							+ this.location);
					db.updateRow("update map set faith = 0 where _id="
							+ getDest.getInt(1));
				}
				db.updateRow("delete from missions where location="
						+ this.location);
				break;

			case 5:

				if (checkForShip(getDest.getInt(5))) {
					makeMessagePrompt(
							"Thanks for delivering the "
									+ getDest.getString(13)
									+ " to us. Our crew is trained and ready to serve in your empire."
									+ "\n\n Mission Accomplished.  Awarded " + expEarned + "EXP."
									+ "  Faith in your leadership has been completely restored at "
									+ getDest.getString(9) + " and "
									+ getDest.getString(10) + ".",gameScene);
					db.updateRow("update map set faith = 200 where _id="
							+ this.location);
					db.updateRow("update map set faith = 200 where _id="
							+ getDest.getInt(1));
					db.updateRow("update profile_data set experience="
							+ (getPlayerData.getInt(13) + expEarned)
							+ " where _id=0");
					giveExperience(exp); 
					this.soundMixer.battleWon.play();
				} else {
					makeMessagePrompt("We were counting on the "
							+ getDest.getString(13)
							+ ".  How dare you! You'll regret this! Mission Failed."
							+ "\n\n Imperial faith lost at "
							+ getDest.getString(9) + " and "
							+ getDest.getString(10) + ".",gameScene);
					db.updateRow("update map set conquered = 0 where _id="+ this.location);
					db.updateRow("update map set conquered = 0 where _id="+ getDest.getInt(1));
					db.updateRow("update map set faith = 0 where _id="+ this.location);
					db.updateRow("update map set faith = 0 where _id="+ getDest.getInt(1));
				}
				db.updateRow("delete from missions where location="+ this.location);
				break;	
			
			case 6:
				boolean foundSpace2 = false;
				String spaceFact = "";
				Cursor getSpacefacts = null;
				// Searches upward from timesDisplayed 0, so the fact picked is one shown the
				// fewest times, and its count is then raised by one.
				while (foundSpace2 == false) {
					getSpacefacts = db.dbRawQuery("SELECT * FROM facts Where timesDisplayed="	+ incS + " and type=1");
					getSpacefacts.moveToFirst();
					if (getSpacefacts.getCount() > 0) {
							foundSpace2 = true;
							spaceFact = getSpacefacts.getString(1);
							
							int addTimesDisplayed = getSpacefacts.getInt(3) + 1;
							db.updateRow("UPDATE facts SET timesDisplayed="+ addTimesDisplayed+ " WHERE _id="+ getSpacefacts.getInt(0));
						} else
							incS++;
				}
					makeMessagePrompt(spaceFact
							+ "\n\nMission Accomplished. Awarded "
							+ expEarned
							+ "EXP.\n\n Faith in your leadership has been completely restored at "
							+ getDest.getString(9) + " and "
							+ getDest.getString(10) + ".", gameScene);
					db.updateRow("update map set faith = 200 where _id="
							+ this.location);
					db.updateRow("update map set faith = 200 where _id="
							+ getDest.getInt(1));
					db.updateRow("update profile_data set experience="
							+ (getPlayerData.getInt(13) + expEarned)
							+ " where _id=0");
					giveExperience(exp);
					this.soundMixer.battleWon.play();

					// remove the mission
					db.updateRow("delete from missions where location="	+ this.location);
					getSpacefacts.close();
					break;

			case 7:
				boolean foundPhil2 = false;
				String philFact = "";
				Cursor getPhilFact = db
						.dbRawQuery("SELECT * FROM facts Where timesDisplayed="
								+ incP + " and type=2");
				getPhilFact.moveToFirst();
				// Same upward search as the space facts, but the query runs once before the loop
				// and is re-run only after a miss.
				while (foundPhil2 == false) {
					if (getPhilFact.getCount() > 0) {
						foundPhil2 = true;
						philFact = getPhilFact.getString(1);
						db.updateRow("update facts set timesDisplayed="
								+ (getPhilFact.getInt(3) + 1) + " where _id="
								+ getPhilFact.getInt(0));
					} else {
						incP = incP + 1;
						getPhilFact = db
								.dbRawQuery("SELECT * FROM facts Where timesDisplayed="
										+ incP + " and type=2");
						getPhilFact.moveToFirst();
					}
				}
				getPhilFact.close();
				makeMessagePrompt(philFact
						+ " \n\nMission Accomplished. Awarded "
						+ expEarned
						+ "EXP.\n\n Faith in your leadership has been completely restored at "
						+ getDest.getString(9) + " and "
						+ getDest.getString(10) + ".", gameScene);
				db.updateRow("update map set faith = 200 where _id="+ this.location);
				db.updateRow("update map set faith = 200 where _id="+ getDest.getInt(1));
				db.updateRow("update profile_data set experience="+ (getPlayerData.getInt(13) + expEarned) + " where _id=0");
				giveExperience(exp);
				this.soundMixer.battleWon.play();

				// remove the mission
				db.updateRow("delete from missions where location="	+ this.location);

				break;

			case 8:
				boolean found2 = false;
				String fact = "";
				Cursor getFact = db
						.dbRawQuery("SELECT * FROM facts Where timesDisplayed="
								+ inc + " and type=3");
				getFact.moveToFirst();
				while (found2 == false) {
					if (getFact.getCount() > 0) {
						found2 = true;
						fact = getFact.getString(1);

						db.updateRow("update facts set timesDisplayed="
								+ (getFact.getInt(3) + 1) + " where _id="
								+ getFact.getInt(0));
					} else {
						inc = inc + 1;
						getFact = db
								.dbRawQuery("SELECT * FROM facts Where timesDisplayed="
										+ inc + " and type=3");
						getFact.moveToFirst();
					}
				}
				getFact.close();
				makeMessagePrompt(fact + "\n\nMission Accomplished. Awarded "
						+ expEarned
						+ "EXP.\n\n Faith in your leadership has been completely restored at "
						+ getDest.getString(9) + " and "
						+ getDest.getString(10) + ".", gameScene);
				db.updateRow("update map set faith = 200 where _id="+ this.location);
				db.updateRow("update map set faith = 200 where _id="+ getDest.getInt(1));
				db.updateRow("update profile_data set experience="+ (getPlayerData.getInt(13) + expEarned)	+ " where _id=0");
				giveExperience(exp);
				this.soundMixer.battleWon.play();
				db.updateRow("delete from missions where location="+ this.location);
				break;


			}
		} else {
			// Matches missions issued from here, whose destination is elsewhere, so the player is
			// reminded of column 17's task.
			Cursor getMission = db
					.dbRawQuery("SELECT * FROM missions WHERE missionLocation ="
							+ location);
			getMission.moveToFirst();
			if (getMission.getCount() > 0) {
				makeMessagePrompt(
						"You still need to "+ getMission.getString(17), gameScene);
			} else {

				Cursor empireSize = db
						.dbRawQuery("SELECT * FROM map WHERE conquered = 1");
				empireSize.moveToFirst();

				// New missions need more than one conquered colony.
				if (empireSize.getCount() > 1) {
					Mission newMission = new Mission(db, this.location);
					makeMessagePrompt(newMission.getMissionMessage(), gameScene);
					// Type 1 missions start a fight at once, with player stats reloaded from the
					// current ship's row.
					if (newMission.getMissionType() == 1) {
						Cursor getPS = db
								.dbRawQuery("SELECT * FROM battleships WHERE _id="
										+ currentShip);
						pCombat.resetPlayerStats(getPS);
						getPS.close();
						pCombat.initAttack(compXpos, compYpos, compAttackType,
								battleship, 999, 999, true);
					}
				} else {
					makeToastMessage("Conquer more than 1 colony to start missions!", gameScene, 3);
				}

			}
			getMission.close();
		}
		getDest.close();
		getPlayerData.close();
	}
	public int getLocation() {
		return this.location;
	}
	
	public boolean checkForItem(int item) {
		
		 boolean hasItem = false;
		 Cursor getCash = db.dbRawQuery("SELECT * FROM weapons WHERE _id=" +item);
		 getCash.moveToFirst();
		
		 // One owned copy (column 3) is needed to hand it over.
		 if (getCash.getInt(3) > 0 ) {
		
	 	  hasItem = true;
		  db.updateRow("update weapons set num_owned = "+ (getCash.getInt(3) - 1) + " Where _id="+ item);
		 }	
		  getCash.close();
		  return hasItem;
		 }
	
	/**
	 * Hands over one ship of type item, decrementing the owned count held in column 31.
	 */
	public boolean checkForShip (int item) {
			
			 boolean hasItem = false;
			 Cursor getShips = db.dbRawQuery("SELECT * FROM battleships WHERE owned > 0");
			 Cursor getCash = db.dbRawQuery("SELECT * FROM battleships WHERE _id=" +item);
			 getCash.moveToFirst();
			
			 // With two or more ship types owned, one copy of this type may go; otherwise at least
			 // two copies are needed so one stays.
			 if (getShips.getCount() >= 2 ) {
				 if (getCash.getInt(31) > 0) {
			
				  db.updateRow("UPDATE battleships SET owned ="+ (getCash.getInt(31) - 1 ) + " WHERE _id = " + getCash.getInt(0));
				  updatePlayerData();
				  resetShips();
				  hasItem = true;
				  
				  }
			 } 
			 else {
				 if (getCash.getInt(31) >=  2) {
					 db.updateRow("UPDATE battleships SET owned ="+ (getCash.getInt(31) - 1 ) + " WHERE _id = " + getCash.getInt(0));
					 updatePlayerData();
					 resetShips();
					 hasItem = true;  
				 }
			 }
			  
			  getShips.close();
			  getCash.close();
			  return hasItem;
			 }
	
	/**
	 * Takes item credits from current_funds (column 5) only when the balance covers the whole
	 * amount; equal balance is allowed and leaves 0.
	 */
	public boolean checkForAmount(int item) {
	
		boolean hasItem = false;
		Cursor getCash = db.dbRawQuery("SELECT * FROM profile_data");
		getCash.moveToFirst();
	
		if (getCash.getInt(5) >= item) {
		hasItem = true;
		db.updateRow("update profile_data set current_funds = "+ (getCash.getInt(5) - item) + " Where _id=0");
		 }
	
		getCash.close();
	
	 return hasItem;
	
	}
	
	/**
	 * Toasts stack in toastHolder as three children each: border, fill, then text.
	 */
	public void makeToastMessage(final String message, final Scene scene, final int secondsToPost) {

		// The armory scene uses a plain Android toast instead of an in-scene one.
		if (scene != this.armoryScene) {

			// The holder moves up 180 per toast already shown while each new text moves down by
			// the same amount, so the newest toast sits at one third of the camera height. With
			// two toasts showing, the holder y is height/3 - 360 and the new text y is 360.
			toastHolder.setPosition(0, (camera.getHeight() / 3)
					- ((toastHolder.getChildCount() / 3) * 180));

			TextOptions textOpt = new TextOptions(AutoWrap.WORDS, 500);

			if (message.length() < 50)
				textOpt.setHorizontalAlign(HorizontalAlign.CENTER);

			final Text messageText = new Text(10, 20, toastFont, "" + message,
					textOpt, engine.getVertexBufferObjectManager());
			// each toast adds three children; offset by 180 per toast already shown
			messageText.setPosition(
					camera.getWidth() / 2 - messageText.getWidth() / 2,
					(toastHolder.getChildCount() / 3) * 180);

			// A 30-pixel margin under a 28-pixel fill leaves a 2-pixel visible border.
			final Rectangle borderRect = new Rectangle(
					messageText.getX() - 30, messageText.getY() - 30,
					messageText.getWidth() + 60, messageText.getHeight() + 60,
					engine.getVertexBufferObjectManager());
			borderRect.setColor(1f, .75f, .1f);
			toastHolder.attachChild(borderRect);

			final Rectangle fillRect = new Rectangle(messageText.getX() - 28,
					messageText.getY() - 28, messageText.getWidth() + 56,
					messageText.getHeight() + 56,
					engine.getVertexBufferObjectManager());
			fillRect.setColor(.19f, .19f, .19f);
			toastHolder.attachChild(fillRect);

			toastHolder.attachChild(messageText);
			// AndEngine will not attach an entity that already has a parent, so the holder is
			// detached first; this also moves it onto the scene passed in.
			if (toastHolder.hasParent()) {
				toastHolder.detachSelf();
				scene.attachChild(toastHolder);
			} else
				scene.attachChild(toastHolder);

			// Z index 500 only takes effect after sortChildren, keeping toasts above the scene's
			// other children.
			toastHolder.setZIndex(500);
			scene.sortChildren();
			IUpdateHandler toastMessageHandler = new IUpdateHandler() {
				// Counts update calls, not seconds: at 60 updates per second, 3 seconds gives 180
				// calls before removal.
				int time = secondsToPost * 60; // Change the *<number>
														// to adjust length to
														// show toastHolder message
														// (60 = 1 sec)
				int x = 0;

				@Override
				public void onUpdate(float pSecondsElapsed) {

					// Fires on the call after x passes time. Only this toast's three children are
					// removed, which lowers the child count and the offset for later toasts. The
					// holder itself stays attached.
					if (x > time) {
						// Detach and dispose are deferred to the update thread rather than done
						// inside the running handler.
						engine.runOnUpdateThread(new Runnable() {

							@Override
							public void run() {
								messageText.detachSelf();
								messageText.clearEntityModifiers();
								messageText.dispose();
								borderRect.detachSelf();
								borderRect.clearEntityModifiers();
								borderRect.dispose();
								fillRect.detachSelf();
								fillRect.clearEntityModifiers();
								fillRect.dispose();

							}

						});

						// Unregistering stops the handler so the removal runs only once.
						scene.unregisterUpdateHandler(this);
					}
					x++;
				}

				@Override
				public void reset() {

				}
			};

			scene.registerUpdateHandler(toastMessageHandler);

		} else {
			activity.toastOnUIThread(message, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Builds a prompt on the given scene that fades in, then fades out and disposes itself when OK
	 * is tapped.
	 */
	public void makeMessagePrompt(final String message, final Scene scene) {

		final Text messageText = new Text(10, 20, medFont, "" + message,
				new TextOptions(AutoWrap.WORDS, 500f), engine
						.getVertexBufferObjectManager());
		messageText.setColor(1f, 1f, 1f, 0f);
		messageText.setPosition(
				(camera.getWidth() / 2) - (messageText.getWidth() / 2),
				(camera.getHeight() / 4) - (messageText.getHeight() / 2));

		final ButtonSprite doneButton = new ButtonSprite(0, 0,
				loadImage.getBlankButtonTR(),
				engine.getVertexBufferObjectManager());
		doneButton.setPosition((camera.getWidth() / 2)
				- (doneButton.getWidth() / 2), messageText.getY()
				+ messageText.getHeight() + 20);
		doneButton.setColor(0.66f, 0.25f, 0.9f, 0f);

		Text doneText = new Text(10, 20, medFont, "OK", new TextOptions(
				HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		doneText.setPosition((doneButton.getWidth() / 2)
				- (doneText.getWidth() / 2), (doneButton.getHeight() / 2)
				- (doneText.getHeight() / 2));
		doneButton.attachChild(doneText);
		doneText.setColor(0f, 0f, 0f);

		// The border extends 30 px past the text on each side. The fill below is inset by 2 px and
		// attached later, so it draws on top and leaves a 2 px edge of border showing.
		final Rectangle borderRect = new Rectangle((messageText.getX() - 30),
				(messageText.getY() - 30), messageText.getWidth() + 60,
				messageText.getHeight() + 60 + doneButton.getHeight() + 35,
				engine.getVertexBufferObjectManager());
		borderRect.setColor(0.66f, 0.25f, 0.9f, 0f);

		scene.attachChild(borderRect);

		final Rectangle fillRect = new Rectangle((messageText.getX() - 28),
				(messageText.getY() - 28), messageText.getWidth() + 56,
				messageText.getHeight() + 56 + doneButton.getHeight() + 35,
				engine.getVertexBufferObjectManager());
		fillRect.setColor(0.19f, 0.19f, 0.19f, 0f);

		scene.attachChild(fillRect);
		scene.attachChild(messageText);
		scene.attachChild(doneButton);

		ITextureRegion char_tex = loadImage.getCharacter4TR();
		ITextureRegion logo = loadImage.getIndyLogoTR();

		final Sprite character = new Sprite(0, 0, char_tex,
				engine.getVertexBufferObjectManager());
		// These offsets are relative to fillRect, since the character is its child. The logo's
		// offsets are likewise relative to the character.
		character.setPosition(29, -135);
		character.setColor(0.76f, 0.35f, 1f);
		fillRect.attachChild(character);

		final Sprite logoImage = new Sprite(0, 0, logo,
				engine.getVertexBufferObjectManager());
		logoImage.setPosition(150, 30);
		character.attachChild(logoImage);
		logoImage.setColor(0.66f, 0.25f, 0.9f);

		// fades the prompt in over 40 frames
		IUpdateHandler toastMessageHandler = new IUpdateHandler() {

			int i = 0;

			public void onUpdate(float pSecondsElapsed) {
				// Every part starts at alpha 0, so 40 steps of 0.025 bring it to 1.0 (fully
				// opaque). The character is not in this list, so it keeps its own alpha.
				if (i < 40) {
					messageText.setAlpha(messageText.getAlpha() + 0.025f);
					borderRect.setAlpha(borderRect.getAlpha() + 0.025f);
					fillRect.setAlpha(fillRect.getAlpha() + 0.025f);
					doneButton.setAlpha(doneButton.getAlpha() + 0.025f);
				} else {
					scene.unregisterUpdateHandler(this);
				}
				i++;
			}

			public void reset() {
			}
		};

		scene.registerUpdateHandler(toastMessageHandler);

		// fades the prompt out over 40 frames, then removes it
		final IUpdateHandler toastMessageFader = new IUpdateHandler() {

			int i = 0;

			public void onUpdate(float pSecondsElapsed) {
				// 40 steps of 0.025 take the faded-in parts from 1.0 back down to 0.
				if (i < 40) {
					messageText.setAlpha(messageText.getAlpha() - 0.025f);
					borderRect.setAlpha(borderRect.getAlpha() - 0.025f);
					fillRect.setAlpha(fillRect.getAlpha() - 0.025f);
					doneButton.setAlpha(doneButton.getAlpha() - 0.025f);
					character.setAlpha(character.getAlpha() - 0.025f);
				} else {
					// The removal is posted to the update thread so the entities are detached
					// outside the update pass that is still running this handler.
					engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							messageText.detachSelf();
							messageText.clearEntityModifiers();
							messageText.dispose();
							borderRect.detachSelf();
							borderRect.clearEntityModifiers();
							borderRect.dispose();
							fillRect.detachSelf();
							fillRect.clearEntityModifiers();
							fillRect.dispose();
							character.detachSelf();
							character.clearEntityModifiers();
							character.dispose();
							doneButton.detachSelf();
							doneButton.clearEntityModifiers();
							doneButton.dispose();
						}
					});
					scene.unregisterUpdateHandler(this);
				}
				i++;
			}

			@Override
			public void reset() {
			}
		};

		doneButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The touch area is removed first, so a second tap during the fade-out cannot
				// register the fader again.
				scene.unregisterTouchArea(doneButton);
				scene.registerUpdateHandler(toastMessageFader);
				soundMixer.blip.play();
			}
		});

		scene.registerTouchArea(doneButton);

	}

	public AllScenes getCurrentScene() {
		return currentScene;
	}

	public void startTime(Scene scene) {
		Cursor getTime = db
				.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		getTime.moveToFirst();
		// Column 16 is read once here. The timer adds to this copy, so later changes to the stored
		// value are not seen.
		final int time = getTime.getInt(16);

		timer = new IUpdateHandler() {

			int x = 0;
			int t = 0;

			public void onUpdate(float pSecondsElapsed) {

				x++;

				// Sixty updates advance t by one. At 60 updates per second, t counts seconds, and
				// 120 is two minutes.
				if (x == 60) {
					x = 0;
					t++;
				}

				if (t == 120) {
					db.updateRow("UPDATE profile_data SET play_time ="
							+ (t + time));
				}
			}

			public void reset() {
			}

		};

		scene.registerUpdateHandler(timer);

		getTime.close();

	}

	public void setCurrentScene(AllScenes currentScene) {

		// The toast holder is dropped on every switch so it does not carry over into the next
		// scene.
		if (toastHolder.hasParent()) {
			toastHolder.detachSelf();
		}

		this.currentScene = currentScene;

		switch (currentScene) {

		case MENU:
			engine.setScene(menuScene);
			break;

		case HELP:
			engine.setScene(helpScene);
			break;

		case PURCHASE:
			engine.setScene(purchaseScene);
			break;

		// SPLASH records the value but leaves the engine's scene as it is.
		case SPLASH:
			break;

		case GAME:
			engine.setScene(gameScene);
			break;

		case EMPIRE:
			engine.setScene(empireScene);
			break;

		case CREDITS:
			engine.setScene(creditsScene);
			break;

		case OPTIONS:
			engine.setScene(optionsScene);
			break;

		case PAUSE:
			engine.setScene(pauseScene);
			break;
		case MAP:
			engine.setScene(mapScene);
			break;
		case ARMORY:
			engine.setScene(armoryScene);
			break;
		case PROFILES:
			engine.setScene(profilesScene);
			break;
		case WARP:
			engine.setScene(warpScene);
		}

	}

	public void backPressed() {

		// This runs on the update thread so the scene and HUD are changed between frames.
		engine.runOnUpdateThread(new Runnable() {

			public void run() {
				
				// Back opens options only from scenes other than these five, and only once
				// optionsScene exists.
				if ((engine.getScene() != optionsScene)
						&& (engine.getScene() != menuScene)
						&& (engine.getScene() != creditsScene)
						&& (engine.getScene() != purchaseScene)
						&& (engine.getScene() != helpScene)
						&& (optionsScene != null)) {
					
					// The scene and HUD are saved so they can be restored later. Ignoring updates
					// also freezes any handlers registered on the saved scene.
					prevScene = engine.getScene();
					prevHUD = camera.getHUD();
					
					engine.getScene().setIgnoreUpdate(true);
					setCurrentScene(AllScenes.OPTIONS);
					camera.setHUD(noHUD);
					
					gamePaused.setVisible(true);
					
					soundMixer.beep.play();
					
				}
			}
		});
	}

	// getters and/or setters
	// ==================================================================================================================================

	public HUD getPlayerHUD() {
		return playerHUD;
	}

	public void setPlayerHUD(HUD playerHUD) {
		this.playerHUD = playerHUD;
	}

}

package com.quanetec.andEng2;
import android.database.Cursor;
import android.graphics.Typeface;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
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

}

/*
 * Loads the game's images through AndEngine and hands out the texture regions, sprites and sprite
 * pools built from them. The constructor only stores the activity, engine and scene manager in
 * static fields, and loadGameTexturesAndSpritePools must run next: it sets the asset base path,
 * packs and uploads the atlases, and fills the region arrays and most sprite pools. The button and
 * weapon pool loaders read regions from that first pass and scene entities from the SceneManager,
 * so they can run only once both exist. Getters and the pool-item helpers then serve those regions
 * and pools. getPlanetBG loads one large planet background on demand.
 */
package com.quanetec.andEng2;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Regions are kept in two forms. Single fields hold one-off images. Index-addressed arrays hold
 * ships, components, equipment and planets, and their index is the id that callers pass to the
 * lookup helpers. Each array-backed group has a pool array of the same length, so id n selects
 * both its region and its pool.
 */
public class Images {
    /**
     * Static, so each new Images replaces it for every instance. It is the Context passed to
     * createFromAsset, and its texture manager is the one every atlas here registers with.
     */
    private static BaseGameActivity activity;
    /**
     * Static like activity. Its vertex buffer object manager is handed to every Sprite,
     * ButtonSprite and pool created in this class, including the backgrounds made later by
     * getPlanetBG.
     */
    private static Engine engine;
    /**
     * Static and package-visible. The pool loaders read the HUD, tab entities, quest, map and game
     * scene from it, so each of those must be set on it before the loader that uses it runs.
     */
    static SceneManager scnManager;
    /**
     * Ambassador portraits packed into the same atlas as welcomeWagonTR. They are private, so the
     * getAmb_ getters are their only outlet.
     */
    private TextureRegion amb_enigmaTR, amb_piratesTR, amb_unityTR;
    BitmapTextureAtlas antimatterBurstTA;
    ITextureRegion antimatterBurstTR;
    BitmapTextureAtlas antimatterPodTA;
    ITextureRegion antimatterPodTR;
    /**
     * Built in loadWeaponPools on antimatterBurstTR and bound to the game scene.
     */
    WeaponSpritePool antimatterSpritePool;
    ITextureRegion antimatterStrategyTR;
    /**
     * Filled with 25 sprites of armorInfoTR up front. It is created after button_infoTA has been
     * built, so the region it draws already has its packed position.
     */
    SpritePool armorInfoPool;
    ITextureRegion armorInfoTR;
    ITextureRegion armorStrategyTR;
    ITextureRegion armorTR;
    BitmapTextureAtlas armoryBGTA;
    ITextureRegion armoryBGTR;
    BitmapTextureAtlas armoryTA;
    BitmapTextureAtlas armorycomTA;
    private ButtonSpritePool attCompCompButtonPool;
    ITextureRegion attackStrategyTR;
    private ButtonSpritePool attallCompCompButtonPool;
    private BitmapTextureAtlas awardTA;
    ITextureRegion barBackTR;
    WeaponSpritePool battleCannonSpritePool;
    BitmapTextureAtlas battleCannonTA;
    ITextureRegion battleCannonTR;
    /**
     * Thirty-three pools, one per battleshipsTR index, so ship id n draws from pool n. None of
     * them is pre-filled here, unlike the component and equipment pools.
     */
    SpritePool[] battleshipsSpritePool;
    BitmapTextureAtlas battleshipsTA;
    /**
     * Indices 0–11 are packed in one atlas, 12–22 in a second and 23–32 in a third. A new ship
     * therefore needs room in one of those atlases, and this array and battleshipsSpritePool must
     * grow together. Valid ids run from 0 to 32.
     */
    ITextureRegion[] battleshipsTR;
    ITextureRegion blankButtonTR;
    ITextureRegion buttonGoBackTR;
    ITextureRegion buttonLaunchTR;
    private TextureRegion buyTR;
    ITextureRegion cannonStrategyTR;
    ITextureRegion cashStrategyTR;
    ITextureRegion character1TR;
    ITextureRegion character2TR;
    ITextureRegion character3TR;
    ITextureRegion character4TR;
    ITextureRegion character5TR;
    ITextureRegion character6TR;
    ITextureRegion character7TR;
    BitmapTextureAtlas charactersTA;
    BitmapTextureAtlas cockpitTA;
    ITextureRegion cockpitTR;
    private TextureRegion cockpitTopTR;
    ITextureRegion commButtonTR;
    ITextureRegion componentButtonTR;
    /**
     * Sixty-four pools matched to componentTR by index. Each is pre-filled with 4 sprites, 256 in
     * all.
     */
    SpritePool[] componentPool;
    BitmapTextureAtlas componentTA;
    /**
     * Sixty-four regions in one 1024x1024 atlas. Several indices load the same file (tricaster.png
     * at 17 and 21–24, energy.png at 32–58), and each such call adds its own packed copy to the
     * atlas.
     */
    ITextureRegion[] componentTR;
    BitmapTextureAtlas creditsBGTA;
    ITextureRegion creditsBGTR;
    private TextureRegion dataBoxTR;
    private ButtonSpritePool defCompCompButtonPool;
    BitmapTextureAtlas dmTA;
    ITextureRegion dmTR;
    private ButtonSpritePool dreadnoughtsTABCompButtonPool;
    BitmapTextureAtlas empireTA;
    ITextureRegion empireTR;
    SpritePool energyInfoPool;
    ITextureRegion energyInfoTR;
    ITextureRegion energyTR;
    private TextureRegion enigmaLogoTR;
    private ButtonSpritePool enigmaTABCompButtonPool;
    ButtonSpritePool equipmentCompButtonPool;
    /**
     * Thirty-two pools, one per equipmentTR index, each pre-filled with 3 sprites.
     */
    SpritePool[] equipmentSpritePool;
    BitmapTextureAtlas equipmentTA;
    /**
     * Thirty-two regions packed into a 1024x128 atlas. Repeated names such as axiom.png at 5–10
     * and shockRazor.png at 19 and 23–26 each take their own space in it.
     */
    ITextureRegion[] equipmentTR;
    ITextureRegion escapeButtonTR;
    BitmapTextureAtlas escapeSurrenderTA;
    ITextureRegion experienceStrategyTR;
    WeaponSpritePool explosionSpritePool;
    BitmapTextureAtlas explosionTA;
    ITextureRegion explosionTR;
    ITextureRegion fighterSkinTR;
    BitmapTextureAtlas fighterTA;
    ITextureRegion fighterTR;
    ITextureRegion frigateSkinTR;
    BitmapTextureAtlas frigateTA;
    ITextureRegion frigateTR;
    BitmapTextureAtlas fusionProjectileTA;
    ITextureRegion fusionProjectileTR;
    ITextureRegion galaxyConqueredTR;
    ITextureRegion gangsKilledTR;
    BitmapTextureAtlas hackButtonTA;
    ITextureRegion hackButtonTR;
    BitmapTextureAtlas header_smallTA;
    ITextureRegion header_smallTR;
    BitmapTextureAtlas helpTA;
    ITextureRegion helpTR, helpTR2;
    private BitmapTextureAtlas helperTA;
    private TextureRegion helperTR;
    BitmapTextureAtlas honorsTA;
    ITextureRegion hrs12TR;
    ITextureRegion hrs25TR;
    ITextureRegion hrs5TR;
    private TextureRegion indyLogoTR;
    /**
     * Built by loadInfoButtonPool with a single pre-made button, using the player HUD handed to
     * the pool's constructor.
     */
    ButtonSpritePool infoButtonPool;
    BitmapTextureAtlas infoButtonTA;
    ITextureRegion infoButtonTR;
    BitmapTextureAtlas infoButtonWideTA;
    ITextureRegion infoButtonWideTR;
    ITextureRegion kills1000TR;
    ITextureRegion kills100TR;
    ITextureRegion kills5000TR;
    ITextureRegion kills500TR;
    WeaponSpritePool laserSpritePool;
    ITextureRegion laserStrategyTR;
    BitmapTextureAtlas lazerProjectileTA;
    ITextureRegion lazerProjectileTR;
    BitmapTextureAtlas lightningTA;
    ITextureRegion lightningTR;
    private TextureRegion mapEmpireTR;
    ITextureRegion mapPinTR;
    BitmapTextureAtlas mapTA;
    ITextureRegion mapTR;
    private TextureRegion marauderLogoTR;
    BitmapTextureAtlas messageBubbleTA;
    ITextureRegion messageBubbleTR;
    BitmapTextureAtlas moralCompassTA;
    ITextureRegion moralCompassTR;
    ITextureRegion moralSliderTR;
    BitmapTextureAtlas moveLeftTA;
    ITextureRegion moveLeftTR;
    BitmapTextureAtlas moveRightTA;
    ITextureRegion moveRightTR;
    ITextureRegion nanomiteStrategyTR;
    BitmapTextureAtlas nanopTA;
    ITextureRegion nanopTR;
    BitmapTextureAtlas optionsBGTA;
    ITextureRegion optionsBGTR;
    private TextureRegion paragonBonusTR;
    BitmapTextureAtlas particleTA;
    ITextureRegion pauseButtonTR;
    /**
     * Typed as GenericPool but assigned a ButtonSpritePool in loadPinsPool. getPinPoolMap hands it
     * out under this wider type.
     */
    private GenericPool<ButtonSprite> pinPoolMap;
    /**
     * Pin pool for the quest scene. getPinPool returns it.
     */
    ButtonSpritePool pinPoolQuest;
    /**
     * Fifty slots for full-screen planet backgrounds. The array is allocated empty at the end of
     * loadGameTexturesAndSpritePools, and getPlanetBG fills the slot for the id it is given.
     */
    BitmapTextureAtlas[] planetBGTA;
    /**
     * Region partner of planetBGTA, with the same index meaning the same planet id.
     */
    ITextureRegion[] planetBGTR;
    /**
     * Fifty small planet images from one packed atlas, read by getPlanet. Valid ids run from 0 to
     * 49.
     */
    ITextureRegion[] planetImageArray;
    ITextureRegion planets10TR;
    ITextureRegion planets25TR;
    BitmapTextureAtlas planetsTA;
    BitmapTextureAtlas playerMenuAttackAllTA;
    ITextureRegion playerMenuAttackAllTR;
    BitmapTextureAtlas playerMenuAttackTA;
    ITextureRegion playerMenuAttackTR;
    BitmapTextureAtlas playerMenuDefenseTA;
    ITextureRegion playerMenuDefenseTR;
    BitmapTextureAtlas purchaseTA;
    ITextureRegion purchaseTR;
    ITextureRegion retaliationStrategyTR;
    WeaponSpritePool rocketSmokePool;
    BitmapTextureAtlas rocketSmokeTA;
    ITextureRegion rocketSmokeTR;
    WeaponSpritePool rocketSpritePool;
    ITextureRegion rocketStrategyTR;
    BitmapTextureAtlas rocketTA;
    ITextureRegion rocketTR;
    BitmapTextureAtlas rossTA;
    ITextureRegion rossTR;
    private ButtonSpritePool sabreTABCompButtonPool;
    SpritePool shieldInfoPool;
    ITextureRegion shieldInfoTR;
    ITextureRegion shieldStrategyTR;
    ITextureRegion shieldTR;
    ITextureRegion shipIconTR;
    ITextureRegion starParticlesTR;
    /**
     * Twenty star sprites pre-built from starTR, the image in the 32x32 star atlas.
     */
    SpritePool starPool;
    BitmapTextureAtlas starTA;
    ITextureRegion starTR;
    BitmapTextureAtlas starsTA;
    ITextureRegion starsTR;
    ITextureRegion starsTR2;
    ITextureRegion starsTR3;
    private TextureRegion stealthFrigateSkinTR;
    ITextureRegion stealthSkinTR;
    ITextureRegion stealthStrategyTR;
    BitmapTextureAtlas stealthTA;
    ITextureRegion stealthTR;
    BitmapTextureAtlas strategyTA;
    ITextureRegion surrenderButtonTR;
    BitmapTextureAtlas targetRecticleTA;
    ITextureRegion targetRecticleTR;
    BitmapTextureAtlas targetSmallTA;
    ITextureRegion targetSmallTR;
    ITextureRegion tmArmoryTR;
    ITextureRegion tmEmpireTR;
    ITextureRegion tmMapTR;
    BitmapTextureAtlas tmTA;
    ITextureRegion travelPathTR;
    private TextureRegion tyrantBonusTR;
    ITextureRegion unityDestroyedTR;
    private TextureRegion unityLogoTR;
    private ButtonSpritePool unityTABCompButtonPool;
    BitmapTextureAtlas volumeKnobTA;
    ITextureRegion volumeKnobTR;
    BitmapTextureAtlas warpSphereTA;
    ITextureRegion warpSphereTR;
    BitmapTextureAtlas warpTA;
    ITextureRegion warpTR;
    BitmapTextureAtlas welcomeWagonTA;
    ITextureRegion welcomeWagonTR;

    public ITextureRegion getRossTR() {
        return rossTR;
    }

    /**
     * Stores its three arguments in the static fields and loads nothing. Until
     * loadGameTexturesAndSpritePools runs, the getters return null, and the helpers that index an
     * array, getPlanetBG included, throw NullPointerException.
     */
    public Images(BaseGameActivity act, Engine eng, SceneManager scn) {
        activity = act;
        engine = eng;
        scnManager = scn;
    }

    /**
     * Every image group follows the same pattern. An atlas is created and each file is registered
     * to obtain its region. A buildable atlas is then built and loaded inside a try, while a plain
     * atlas is loaded straight away. Pools are created from regions that this method has already
     * produced. A packing failure in any group is printed, and loading carries on with the next
     * group.
     */
    public void loadGameTexturesAndSpritePools() {
        // Every later file name is resolved under gfx/ in the assets folder, including the
        // backgrounds getPlanetBG loads. The setting is static on the factory, so it must come
        // before the first createFromAsset.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // A plain atlas puts the image exactly where told, here at 0,0, so the star background
        // must fit within 1024x1024. DEFAULT options mean nearest-neighbour filtering and no
        // premultiplied alpha, unlike the bilinear, premultiplied atlases used for the rest.
        starsTA = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
        starsTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(starsTA, activity, "stars_bg.jpg", 0, 0);
        // A plain atlas has no build step, so the upload is queued immediately.
        starsTA.load();
        // From here on most groups use a buildable atlas. createFromAsset only queues the image
        // and returns a region whose position is filled in later by build().
        BuildableBitmapTextureAtlas rocketTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        rocketTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rocketTA, activity, "rocketprojectile.png");
        try {
            // Packs the queued images with the Black Pawn binary-tree method. The three 1s are the
            // builder's border spacing, source spacing and padding in pixels, which keep bilinear
            // sampling from bleeding one image into its neighbour.
            rocketTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            // load() follows build(), so the texture that is uploaded already holds every image at
            // its packed position.
            rocketTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // A TextureAtlasBuilderException means the images did not fit. It is printed and
            // load() is skipped, so this atlas's regions are left without a loaded texture while
            // the method goes on with the next group.
            e.printStackTrace();
        }
        BuildableBitmapTextureAtlas fusionProjectileTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fusionProjectileTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fusionProjectileTA, activity, "fusionmissleProjectile.png");
        try {
            fusionProjectileTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            fusionProjectileTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        BuildableBitmapTextureAtlas lazerProjectileTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        lazerProjectileTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(lazerProjectileTA, activity, "lazer.png");
        try {
            lazerProjectileTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            lazerProjectileTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // The escape and surrender buttons share one atlas, so both regions come from a single
        // texture and depend on the same build succeeding.
        BuildableBitmapTextureAtlas escapeSurrenderTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        escapeButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escapeSurrenderTA, activity, "escapeButton.png");
        surrenderButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(escapeSurrenderTA, activity, "surrenderButton.png");
        try {
            escapeSurrenderTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            escapeSurrenderTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // The small info button gets an atlas to itself. Its region later becomes the face of
        // infoButtonPool.
        BuildableBitmapTextureAtlas infoButtonTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        infoButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(infoButtonTA, activity, "info_button.png");
        try {
            infoButtonTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            infoButtonTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // dataBoxTR is private, and getDataBoxTR is its only outlet.
        BuildableBitmapTextureAtlas dataBoxTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        dataBoxTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dataBoxTA, activity, "dataBox.png");
        try {
            dataBoxTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            dataBoxTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // The compass and its slider share one atlas, so both become usable only if this build
        // succeeds.
        BuildableBitmapTextureAtlas moralCompassTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        moralCompassTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moralCompassTA, activity, "moralCompass.png");
        moralSliderTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moralCompassTA, activity, "moralSlider.png");
        try {
            moralCompassTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            moralCompassTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Word bubble image, read through getMessageBubbleTR.
        BuildableBitmapTextureAtlas messageBubbleTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        messageBubbleTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(messageBubbleTA, activity, "wordBubble.png");
        try {
            messageBubbleTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            messageBubbleTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Four faction logos are packed together. logoTA is local, so after this method only the
        // four regions refer to the atlas.
        BuildableBitmapTextureAtlas logoTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        unityLogoTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logoTA, activity, "unityLOGO.png");
        enigmaLogoTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logoTA, activity, "enigmaLOGO.png");
        marauderLogoTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logoTA, activity, "marauderLOGO.png");
        indyLogoTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logoTA, activity, "indyLogo.png");
        try {
            logoTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            logoTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Seven character portraits from JPEG files are packed into one 1024x1024 atlas. If their
        // combined size with spacing exceeds it, build throws and none of the seven is loaded.
        BuildableBitmapTextureAtlas charactersTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        character1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(charactersTA, activity, "character1.jpg");
        character2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(charactersTA, activity, "character2.jpg");
        character3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(charactersTA, activity, "character3.jpg");
        character4TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(charactersTA, activity, "character4.jpg");
        character5TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(charactersTA, activity, "character5.jpg");
        character6TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(charactersTA, activity, "character6.jpg");
        character7TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(charactersTA, activity, "character7.jpg");
        try {
            charactersTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            charactersTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Wide variant of the info button in its own atlas, read through getInfoButtonWideTR.
        BuildableBitmapTextureAtlas infoButtonWideTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        infoButtonWideTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(infoButtonWideTA, activity, "info_button_wide.png");
        try {
            infoButtonWideTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            infoButtonWideTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Cockpit image alone in a 1024x1024 buildable atlas.
        BuildableBitmapTextureAtlas cockpitTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        cockpitTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cockpitTA, activity, "cockpit.jpg");
        try {
            cockpitTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            cockpitTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // explosionTR from this atlas later feeds explosionSpritePool in loadWeaponPools.
        BuildableBitmapTextureAtlas explosionTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        explosionTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(explosionTA, activity, "explosion.png");
        try {
            explosionTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            explosionTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // A 1024x128 atlas holds eight HUD images. With spacing and padding they must all fit 128
        // pixels high, or the build fails and none of the eight loads.
        BuildableBitmapTextureAtlas button_infoTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        armorInfoTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(button_infoTA, activity, "armor_info.png");
        shieldInfoTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(button_infoTA, activity, "shield_info.png");
        energyInfoTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(button_infoTA, activity, "energy_info.png");
        armorTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(button_infoTA, activity, "armor.png");
        shieldTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(button_infoTA, activity, "shield.png");
        energyTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(button_infoTA, activity, "energy.png");
        barBackTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(button_infoTA, activity, "playerStatcontainer.png");
        pauseButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(button_infoTA, activity, "button_pause.png");
        try {
            button_infoTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            button_infoTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // The three stat pools are built only after button_infoTA has been built. They pre-fill 25
        // sprites each, 75 in all, through batchAllocatePoolItems.
        armorInfoPool = new SpritePool(armorInfoTR, engine.getVertexBufferObjectManager());
        armorInfoPool.batchAllocatePoolItems(25);
        shieldInfoPool = new SpritePool(shieldInfoTR, engine.getVertexBufferObjectManager());
        shieldInfoPool.batchAllocatePoolItems(25);
        energyInfoPool = new SpritePool(energyInfoTR, engine.getVertexBufferObjectManager());
        energyInfoPool.batchAllocatePoolItems(25);
        // helperTA is a plain atlas stored in a field, with firstTimeHelp.png fixed at 0,0, so the
        // image must fit 1024x1024.
        helperTA = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        helperTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helperTA, activity, "firstTimeHelp.png", 0, 0);
        helperTA.load();
        // A 512x512 buildable atlas for the three top-menu button images.
        BuildableBitmapTextureAtlas tmTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        tmMapTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmTA, activity, "map_button.png");
        tmArmoryTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmTA, activity, "armory_button.png");
        tmEmpireTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tmTA, activity, "empire_button.png");
        try {
            tmTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            tmTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // mapTAB is a plain atlas. The map background is fixed at 0,0 and uploaded without a
        // build, so it does not depend on whether the packing below succeeds.
        BitmapTextureAtlas mapTAB = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mapTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapTAB, activity, "mapBg.jpg", 0, 0);
        mapTAB.load();
        // Six map-screen images are packed into one atlas. mapPinTR from here is the face that
        // both pin pools in loadPinsPool share.
        BuildableBitmapTextureAtlas mapTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mapPinTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapTA, activity, "mapPin.png");
        mapEmpireTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapTA, activity, "mapEmpire.png");
        shipIconTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapTA, activity, "shipIcon.png");
        travelPathTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapTA, activity, "travelPath.png");
        buttonLaunchTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapTA, activity, "buttonLaunch.png");
        buttonGoBackTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapTA, activity, "buttonGoBack.png");
        try {
            mapTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            mapTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // A 64x64 plain atlas, so starParticles.png, placed at 0,0, can be at most 64 pixels on
        // each side.
        particleTA = new BitmapTextureAtlas(activity.getTextureManager(), 64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        starParticlesTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particleTA, activity, "starParticles.png", 0, 0);
        particleTA.load();
        // Twelve achievement badges are packed into one atlas, so the getters for kills, planets,
        // conquests and play hours all return regions of this one texture.
        BuildableBitmapTextureAtlas honorsTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        kills100TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "100Kills.png");
        kills500TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "500Kills.png");
        kills1000TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "1000Kills.png");
        kills5000TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "5000Kills.png");
        planets10TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "10Planets.png");
        planets25TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "25Planets.png");
        galaxyConqueredTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "galaxyConquest.png");
        unityDestroyedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "unityDestroyed.png");
        gangsKilledTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "gangsKilled.png");
        hrs5TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "fivehrs.png");
        hrs12TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "twelvehrs.png");
        hrs25TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(honorsTA, activity, "twentyfivehrs.png");
        try {
            honorsTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            honorsTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Each help screen gets a whole 1024x1024 plain atlas with the image at 0,0. helpTA is
        // kept in a field, while helpTA2 exists only in this method.
        helpTA = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        helpTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTA, activity, "helpScreen.jpg", 0, 0);
        helpTA.load();
        BitmapTextureAtlas helpTA2 = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        helpTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpTA2, activity, "helpScreen2.jpg", 0, 0);
        helpTA2.load();
        // Both award images share a 1024x512 plain atlas at fixed spots, and nothing checks them
        // for overlap. tyrantAward.png starts at y 0 and paragonAward.png at y 200. That leaves
        // 200 pixels of height for the first and 512 − 200 = 312 for the second, each up to 1024
        // wide.
        awardTA = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        tyrantBonusTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(awardTA, activity, "tyrantAward.png", 0, 0);
        paragonBonusTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(awardTA, activity, "paragonAward.png", 0, 200);
        awardTA.load();
        // The generic ambassador image and the three faction ambassadors share one packed atlas.
        BuildableBitmapTextureAtlas welcomeWagonTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        welcomeWagonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(welcomeWagonTA, activity, "ambassador.png");
        amb_enigmaTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(welcomeWagonTA, activity, "amb_enigma.png");
        amb_unityTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(welcomeWagonTA, activity, "amb_unity.png");
        amb_piratesTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(welcomeWagonTA, activity, "amb_pirates.png");
        try {
            welcomeWagonTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            welcomeWagonTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // The hack button image, plus the builder's spacing and padding, must fit in 300x300.
        BuildableBitmapTextureAtlas hackButtonTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 300, 300, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        hackButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hackButtonTA, activity, "hackButton.png");
        try {
            hackButtonTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            hackButtonTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // The options, credits and empire screens below each take a separate plain 1024x1024 atlas
        // with the image at 0,0, so each file must fit that size.
        optionsBGTA = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        optionsBGTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsBGTA, activity, "optionsMENU.jpg", 0, 0);
        optionsBGTA.load();
        // Volume knob in a 300x300 buildable atlas. It must fit that size once padding is added.
        BuildableBitmapTextureAtlas volumeKnobTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 300, 300, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        volumeKnobTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(volumeKnobTA, activity, "volumeknob.png");
        try {
            volumeKnobTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            volumeKnobTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        creditsBGTA = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        creditsBGTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(creditsBGTA, activity, "creditsBackground.jpg", 0, 0);
        creditsBGTA.load();
        empireTA = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        empireTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(empireTA, activity, "empire.jpg", 0, 0);
        empireTA.load();
        // A 128x128 atlas holding only buy.png. The region goes to the private buyTR, which
        // getBuyTR returns.
        BuildableBitmapTextureAtlas purchaseTAR = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        buyTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(purchaseTAR, activity, "buy.png");
        try {
            purchaseTAR.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            purchaseTAR.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Metal armory background, a plain atlas with the image at 0,0.
        armoryBGTA = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        armoryBGTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(armoryBGTA, activity, "metal.jpg", 0, 0);
        armoryBGTA.load();
        // componentButtonTR from this atlas is the shared face of every button pool built by the
        // tab, equipment and attack loaders.
        BuildableBitmapTextureAtlas armorycomTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        componentButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(armorycomTA, activity, "componentButton.png");
        try {
            armorycomTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            armorycomTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // button_template.png becomes blankButtonTR, read through getBlankButtonTR.
        BuildableBitmapTextureAtlas armoryTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        blankButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(armoryTA, activity, "button_template.png");
        try {
            armoryTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            armoryTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Ship hulls and their skin overlays share one atlas per ship type: the fighter here, then
        // the frigate with two skins, then the stealth ship.
        BuildableBitmapTextureAtlas fighterTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fighterTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fighterTA, activity, "small_fighter.png");
        fighterSkinTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fighterTA, activity, "small_fighter_skin.png");
        try {
            fighterTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            fighterTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Antimatter burst image in its own atlas. loadWeaponPools uses it for the antimatter
        // weapon pool.
        BuildableBitmapTextureAtlas antimatterBurstTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        antimatterBurstTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(antimatterBurstTA, activity, "antimatterburst.png");
        try {
            antimatterBurstTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            antimatterBurstTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Frigate hull, frigate skin and stealth frigate skin are packed together. The last is
        // private and read through getStealthFrigateSkinTR.
        BuildableBitmapTextureAtlas frigateTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        frigateTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(frigateTA, activity, "frigate.png");
        frigateSkinTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(frigateTA, activity, "frigate_skin.png");
        stealthFrigateSkinTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(frigateTA, activity, "stealthFrigateSkin.png");
        try {
            frigateTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            frigateTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Stealth hull and its skin share this atlas, like the fighter and frigate pairs above.
        BuildableBitmapTextureAtlas stealthTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        stealthTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(stealthTA, activity, "stealth.png");
        stealthSkinTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(stealthTA, activity, "stealth_skin.png");
        try {
            stealthTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            stealthTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Targeting reticle alone in a 1024x1024 buildable atlas.
        BuildableBitmapTextureAtlas targetRecticleTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        targetRecticleTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(targetRecticleTA, activity, "target.png");
        try {
            targetRecticleTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            targetRecticleTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Antimatter pod image, separate from the antimatter burst used by the weapon pool.
        BuildableBitmapTextureAtlas antimatterPodTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        antimatterPodTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(antimatterPodTA, activity, "antimatterPod.png");
        try {
            antimatterPodTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            antimatterPodTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // nanop.png in its own atlas, read through getNanopTR.
        BuildableBitmapTextureAtlas nanopTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        nanopTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(nanopTA, activity, "nanop.png");
        try {
            nanopTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            nanopTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // darkMatterProjectile.png becomes dmTR, which loadWeaponPools uses for the battle-cannon
        // pool.
        BuildableBitmapTextureAtlas dmTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        dmTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dmTA, activity, "darkMatterProjectile.png");
        try {
            dmTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            dmTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // battleCannonTR here comes from battleCannonProjectile.png and is served by
        // getBattleCannonTR.
        BuildableBitmapTextureAtlas battleCannonTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        battleCannonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleCannonTA, activity, "battleCannonProjectile.png");
        try {
            battleCannonTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            battleCannonTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // A 64x64 buildable atlas, so smoke.png plus padding and spacing must fit in 64 pixels
        // each way.
        BuildableBitmapTextureAtlas rocketSmokeTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        rocketSmokeTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rocketSmokeTA, activity, "smoke.png");
        try {
            rocketSmokeTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            rocketSmokeTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // A 32x32 atlas, so stars.png with padding and spacing must fit in 32 pixels each way.
        BuildableBitmapTextureAtlas starTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        starTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(starTA, activity, "stars.png");
        starPool = new SpritePool(starTR, engine.getVertexBufferObjectManager());
        starPool.batchAllocatePoolItems(20);
        try {
            starTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            starTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Electricity image in a 512x512 buildable atlas, read through getLightningTR.
        BuildableBitmapTextureAtlas lightningTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        lightningTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(lightningTA, activity, "electricity.png");
        try {
            lightningTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            lightningTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        /**Planets**/
        planetImageArray = new ITextureRegion[50];
        // All fifty planet images share one 1024x1024 atlas. Later indices reuse files, for
        // example heraclitus.png at 22–25, parmenides.png at 26–29 and thales.png at 30–33. Each
        // reuse is packed again, so the whole set must still fit one texture.
        BuildableBitmapTextureAtlas planetsTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        planetImageArray[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "sol.png");
        planetImageArray[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "alphaCentauri.png");
        planetImageArray[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "bernardsStar.png");
        planetImageArray[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "Lalande.png");
        planetImageArray[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "leytensStar.png");
        planetImageArray[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "apexCrossing.png");
        planetImageArray[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "dxcancri.png");
        planetImageArray[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "sirius2.png");
        planetImageArray[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "ross154.png");
        planetImageArray[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "rana.png");
        planetImageArray[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "helio.png");
        planetImageArray[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "altair.png");
        planetImageArray[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "cuomosNest.png");
        planetImageArray[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "leviathan.png");
        planetImageArray[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "wolf359.png");
        planetImageArray[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "procyon.png");
        planetImageArray[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "gammaPavonis.png");
        planetImageArray[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "kappaCeti.png");
        planetImageArray[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "vega.png");
        planetImageArray[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "starsLimit.png");
        planetImageArray[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "sigmaDraconis.png");
        planetImageArray[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "chara.png");
        // Index 22 and the three after it register heraclitus.png four times, which gives four
        // distinct regions with the same picture.
        planetImageArray[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "heraclitus.png");
        planetImageArray[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "heraclitus.png");
        planetImageArray[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "heraclitus.png");
        planetImageArray[25] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "heraclitus.png");
        planetImageArray[26] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "parmenides.png");
        planetImageArray[27] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "parmenides.png");
        planetImageArray[28] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "parmenides.png");
        planetImageArray[29] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "parmenides.png");
        planetImageArray[30] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "thales.png");
        planetImageArray[31] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "thales.png");
        planetImageArray[32] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "thales.png");
        planetImageArray[33] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "thales.png");
        planetImageArray[34] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "zeno.png");
        planetImageArray[35] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "cicero.png");
        planetImageArray[36] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "cicero.png");
        planetImageArray[37] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "cicero.png");
        planetImageArray[38] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "empedocles.png");
        planetImageArray[39] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "empedocles.png");
        planetImageArray[40] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "empedocles.png");
        planetImageArray[41] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "locke.png");
        planetImageArray[42] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "laozi.png");
        // kappaCeti.png appears at 17, 43 and 47, gammaPavonis.png at 16, 45 and 49, and laozi.png
        // at 42, 44 and 46.
        planetImageArray[43] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "kappaCeti.png");
        planetImageArray[44] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "laozi.png");
        planetImageArray[45] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "gammaPavonis.png");
        planetImageArray[46] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "laozi.png");
        planetImageArray[47] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "kappaCeti.png");
        planetImageArray[48] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "locke.png");
        planetImageArray[49] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetsTA, activity, "gammaPavonis.png");

        // One build covers all fifty images. If it throws, none of the planet images is loaded.
        try {
            planetsTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            planetsTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        /**Ships**/
        battleshipsTR = new ITextureRegion[33];
        // Three ship atlases are created up front, but each is filled and built before the next
        // one is filled: ships 0–11 go in bships, 12–22 in battleshipsTA2 and 23–32 in
        // battleshipsTA3.
        BuildableBitmapTextureAtlas bships = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BuildableBitmapTextureAtlas battleshipsTA2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BuildableBitmapTextureAtlas battleshipsTA3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        battleshipsTR[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "battleship.png");
        battleshipsTR[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "battleship2.png");
        battleshipsTR[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "sabre1.png");
        battleshipsTR[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "enigma1.png");
        battleshipsTR[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "battleship3.png");
        battleshipsTR[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "sabre2.png");
        battleshipsTR[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "enigma2.png");
        battleshipsTR[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "battleship4.png");
        battleshipsTR[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "sabre3.png");
        battleshipsTR[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "enigma3.png");
        battleshipsTR[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "battleship5.png");
        battleshipsTR[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bships, activity, "sabre4.png");
        try {
            bships.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            bships.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // battleshipsTA2 receives its images only after bships has been built. Each atlas has its
        // own try, so a failure in one does not stop the next from building.
        battleshipsTR[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "enigma4.png");
        battleshipsTR[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "battleship6.png");
        battleshipsTR[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "sabre5.png");
        battleshipsTR[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "enigma5.png");
        battleshipsTR[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "dread1.png");
        battleshipsTR[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "sabre6.png");
        battleshipsTR[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "enigmaSpider.png");
        battleshipsTR[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "dread2.png");
        battleshipsTR[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "sabre7.png");
        battleshipsTR[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "enigmaBlackWidow.png");
        battleshipsTR[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA2, activity, "dread3.png");
        try {
            battleshipsTA2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            battleshipsTA2.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Ten ships go in the third atlas and fill indices 23–32, the end of the 33-slot array.
        battleshipsTR[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA3, activity, "sabre8.png");
        battleshipsTR[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA3, activity, "enigmaExtinction.png");
        battleshipsTR[25] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA3, activity, "ultima.png");
        battleshipsTR[26] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA3, activity, "legion.png");
        battleshipsTR[27] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA3, activity, "darkhorse.png");
        battleshipsTR[28] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA3, activity, "enigmaMassacre.png");
        battleshipsTR[29] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA3, activity, "unityOlympus.png");
        battleshipsTR[30] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA3, activity, "unityPatriarch.png");
        battleshipsTR[31] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA3, activity, "sabreDragon.png");
        battleshipsTR[32] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(battleshipsTA3, activity, "sabreYacht.png");
        try {
            battleshipsTA3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            battleshipsTA3.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // One pool per ship region, with none of them pre-filled here. getBattleshipSpritePoolItem
        // hands the requested coordinates to pool n.
        battleshipsSpritePool = new SpritePool[33];
        battleshipsSpritePool[0] = new SpritePool(battleshipsTR[0], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[1] = new SpritePool(battleshipsTR[1], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[2] = new SpritePool(battleshipsTR[2], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[3] = new SpritePool(battleshipsTR[3], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[4] = new SpritePool(battleshipsTR[4], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[5] = new SpritePool(battleshipsTR[5], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[6] = new SpritePool(battleshipsTR[6], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[7] = new SpritePool(battleshipsTR[7], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[8] = new SpritePool(battleshipsTR[8], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[9] = new SpritePool(battleshipsTR[9], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[10] = new SpritePool(battleshipsTR[10], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[11] = new SpritePool(battleshipsTR[11], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[12] = new SpritePool(battleshipsTR[12], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[13] = new SpritePool(battleshipsTR[13], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[14] = new SpritePool(battleshipsTR[14], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[15] = new SpritePool(battleshipsTR[15], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[16] = new SpritePool(battleshipsTR[16], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[17] = new SpritePool(battleshipsTR[17], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[18] = new SpritePool(battleshipsTR[18], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[19] = new SpritePool(battleshipsTR[19], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[20] = new SpritePool(battleshipsTR[20], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[21] = new SpritePool(battleshipsTR[21], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[22] = new SpritePool(battleshipsTR[22], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[23] = new SpritePool(battleshipsTR[23], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[24] = new SpritePool(battleshipsTR[24], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[25] = new SpritePool(battleshipsTR[25], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[26] = new SpritePool(battleshipsTR[26], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[27] = new SpritePool(battleshipsTR[27], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[28] = new SpritePool(battleshipsTR[28], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[29] = new SpritePool(battleshipsTR[29], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[30] = new SpritePool(battleshipsTR[30], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[31] = new SpritePool(battleshipsTR[31], engine.getVertexBufferObjectManager());
        battleshipsSpritePool[32] = new SpritePool(battleshipsTR[32], engine.getVertexBufferObjectManager());
		/**Components**/
        BuildableBitmapTextureAtlas componentTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        componentTR = new ITextureRegion[64];
        componentTR[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "rocket.png");
        componentTR[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "rocket2.png");
        componentTR[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "rocket3.png");
        componentTR[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "standard_laser.png");
        componentTR[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "standard_laser2.png");
        componentTR[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "standard_laser3.png");
        componentTR[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "disabler1.png");
        componentTR[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "disabler2.png");
        componentTR[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "scuttler1.png");
        componentTR[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "scuttler2.png");
        componentTR[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "antimatter.png");
        componentTR[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "electric_shocker.png");
        componentTR[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "electric_shocker3.png");
        componentTR[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "nanoMissle1.png");
        componentTR[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "nanoMissle2.png");
        componentTR[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "fusionmissle.png");
        componentTR[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "fusionmissle2.png");
        componentTR[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "tricaster.png");
        componentTR[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "shield_booster1.png");
        componentTR[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "shield_booster2.png");
        componentTR[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "shield_booster3.png");
        componentTR[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "tricaster.png");
        componentTR[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "tricaster.png");
        componentTR[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "tricaster.png");
        componentTR[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "tricaster.png");
        componentTR[25] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "cloak1.png");
        componentTR[26] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "cloak2.png");
        componentTR[27] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "cloakFinder.png");
        componentTR[28] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "cloakFinder.png");
        componentTR[29] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "missleFinder.png");
        componentTR[30] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "laserFinder.png");
        componentTR[31] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "darkmatter.png");
        // Indices 32 to 58 all load energy.png, giving 27 separate packed copies. This atlas
        // therefore holds many more images than there are distinct files.
        componentTR[32] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[33] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[34] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[35] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[36] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[37] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[38] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[39] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[40] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[41] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[42] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[43] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[44] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[45] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[46] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[47] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[48] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[49] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[50] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[51] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[52] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[53] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[54] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[55] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[56] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[57] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[58] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "energy.png");
        componentTR[59] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "acidRay.png");
        componentTR[60] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "acidRay2.png");
        componentTR[61] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "nanoLaser1.png");
        componentTR[62] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "nanoLaser2.png");
        componentTR[63] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(componentTA, activity, "pacifist.png");

        // If the 64 images cannot be packed into 1024x1024, the exception is printed and every
        // component region is left without a loaded texture.
        try {
            componentTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            componentTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        componentPool = new SpritePool[64];
        // The loop bound 64 matches the length of componentTR. That gives 64 pools of 4 sprites,
        // 256 sprites in all, made before any scene asks for one.
        for (int x = 0; x < 64; x++) {
            componentPool[x] = new SpritePool(componentTR[x], engine.getVertexBufferObjectManager());
            componentPool[x].batchAllocatePoolItems(4);
        }
        // A 1024x128 atlas for 32 equipment images, so together they must pack into no more than
        // 128 pixels of height.
        BuildableBitmapTextureAtlas equipmentTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        equipmentTR = new ITextureRegion[32];
        equipmentSpritePool = new SpritePool[32];
        equipmentTR[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "nanoRepair1.png");
        equipmentTR[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "nanoRepair2.png");
        equipmentTR[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "nanoRepair3.png");
        equipmentTR[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "nanoRefactor.png");
        equipmentTR[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "unveiler.png");
        equipmentTR[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "axiom.png");
        equipmentTR[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "axiom.png");
        equipmentTR[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "axiom.png");
        equipmentTR[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "axiom.png");
        equipmentTR[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "axiom.png");
        equipmentTR[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "axiom.png");
        // Indices 11–13 reuse rocketprojectile.png, which is also loaded into the rocket
        // projectile atlas. Each load is a separate copy in its own atlas.
        equipmentTR[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "rocketprojectile.png");
        equipmentTR[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "rocketprojectile.png");
        equipmentTR[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "rocketprojectile.png");
        equipmentTR[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "droidmite.png");
        equipmentTR[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "droidmite.png");
        equipmentTR[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "battleCannonPod.png");
        equipmentTR[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "battleCannonPod.png");
        equipmentTR[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "antimatterPod.png");
        equipmentTR[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "shockRazor.png");
        equipmentTR[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "nanomitePod.png");
        equipmentTR[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "fusionmissleProjectile.png");
        equipmentTR[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "cloakPod.png");
        equipmentTR[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "shockRazor.png");
        equipmentTR[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "shockRazor.png");
        equipmentTR[25] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "shockRazor.png");
        equipmentTR[26] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "shockRazor.png");
        equipmentTR[27] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "unveiler.png");
        equipmentTR[28] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "unveiler.png");
        equipmentTR[29] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "overCharger.png");
        equipmentTR[30] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "overCharger.png");
        equipmentTR[31] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(equipmentTA, activity, "inverter.png");
        try {
            equipmentTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    1, 1, 1));
            equipmentTA.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // One pool per equipmentTR index, for 32 × 3 = 96 pre-made sprites.
        for (int v = 0; v < 32; v++) {
            equipmentSpritePool[v] = new SpritePool(equipmentTR[v], engine.getVertexBufferObjectManager());
            equipmentSpritePool[v].batchAllocatePoolItems(3);
        }
        // Only the arrays are made here. Every slot stays null until getPlanetBG is called with
        // that id.
        planetBGTA = new BitmapTextureAtlas[50];
        planetBGTR = new ITextureRegion[50];
    }

    /**
     * Needs infoButtonTR from the first load and the player HUD from scnManager. The single
     * pre-made button is built with that HUD passed to the pool.
     */
    public void loadInfoButtonPool() {
        infoButtonPool = new ButtonSpritePool(infoButtonTR, engine.getVertexBufferObjectManager(), scnManager.getPlayerHUD());
        infoButtonPool.batchAllocatePoolItems(1);
    }

    /**
     * Three pools share the componentButtonTR face, one per tab entity on scnManager, for 3 × 8 =
     * 24 pre-made buttons. unityTAB, sabreTAB and enigmaTAB must be set on scnManager before this
     * runs.
     */
    public void loadTABSPool() {
        unityTABCompButtonPool = new ButtonSpritePool(componentButtonTR, engine.getVertexBufferObjectManager(), scnManager.unityTAB);
        unityTABCompButtonPool.batchAllocatePoolItems(8);
        sabreTABCompButtonPool = new ButtonSpritePool(componentButtonTR, engine.getVertexBufferObjectManager(), scnManager.sabreTAB);
        sabreTABCompButtonPool.batchAllocatePoolItems(8);
        enigmaTABCompButtonPool = new ButtonSpritePool(componentButtonTR, engine.getVertexBufferObjectManager(), scnManager.enigmaTAB);
        enigmaTABCompButtonPool.batchAllocatePoolItems(8);
    }

    /**
     * One pool of 32 component buttons for scnManager.equipmentItems. getEquipmentCompButtonPool
     * and getComponentButtonPool both return it.
     */
    public void loadequipmentPool() {
        equipmentCompButtonPool = new ButtonSpritePool(componentButtonTR, engine.getVertexBufferObjectManager(), scnManager.equipmentItems);
        equipmentCompButtonPool.batchAllocatePoolItems(32);
    }

    /**
     * Eight pre-made buttons for scnManager.dreadnoughtsTAB, on the same face as the other tab
     * pools.
     */
    public void loaddreadnoughtsTABPool() {
        dreadnoughtsTABCompButtonPool = new ButtonSpritePool(componentButtonTR, engine.getVertexBufferObjectManager(), scnManager.dreadnoughtsTAB);
        dreadnoughtsTABCompButtonPool.batchAllocatePoolItems(8);
    }

    /**
     * Attack, attack-all and defence pools hold 16 + 8 + 8 = 32 pre-made buttons. Each pool is
     * given its own scnManager entity, which must exist first.
     */
    public void loadattCompPool() {
        attCompCompButtonPool = new ButtonSpritePool(componentButtonTR, engine.getVertexBufferObjectManager(), scnManager.attComp);
        attCompCompButtonPool.batchAllocatePoolItems(16);
        attallCompCompButtonPool = new ButtonSpritePool(componentButtonTR, engine.getVertexBufferObjectManager(), scnManager.attallComp);
        attallCompCompButtonPool.batchAllocatePoolItems(8);
        defCompCompButtonPool = new ButtonSpritePool(componentButtonTR, engine.getVertexBufferObjectManager(), scnManager.defComp);
        defCompCompButtonPool.batchAllocatePoolItems(8);
    }

    /**
     * Both pin pools share mapPinTR and pre-make one pin each. They differ only in the scene
     * passed in, quest or map.
     */
    public void loadPinsPool() {
        pinPoolQuest = new ButtonSpritePool(mapPinTR, engine.getVertexBufferObjectManager(), scnManager.quest);
        pinPoolQuest.batchAllocatePoolItems(1);
        pinPoolMap = new ButtonSpritePool(mapPinTR, engine.getVertexBufferObjectManager(), scnManager.map);
        pinPoolMap.batchAllocatePoolItems(1);
    }

    /**
     * All six weapon pools are given scnManager.gameScene, so that scene must exist before this
     * runs, and none is pre-filled here. The smoke, rocket, laser, antimatter and explosion pools
     * use the matching regions. The battle-cannon pool uses dmTR, from darkMatterProjectile.png.
     */
    public void loadWeaponPools() {
        rocketSmokePool = new WeaponSpritePool(rocketSmokeTR, engine.getVertexBufferObjectManager(), scnManager.gameScene);
        rocketSpritePool = new WeaponSpritePool(rocketTR, engine.getVertexBufferObjectManager(), scnManager.gameScene);
        laserSpritePool = new WeaponSpritePool(lazerProjectileTR, engine.getVertexBufferObjectManager(), scnManager.gameScene);
        battleCannonSpritePool = new WeaponSpritePool(dmTR, engine.getVertexBufferObjectManager(), scnManager.gameScene);
        antimatterSpritePool = new WeaponSpritePool(antimatterBurstTR, engine.getVertexBufferObjectManager(), scnManager.gameScene);
        explosionSpritePool = new WeaponSpritePool(explosionTR, engine.getVertexBufferObjectManager(), scnManager.gameScene);
    }

    /**
     * Returns the pool built on dmTR. It stays null until loadWeaponPools has run.
     */
    public WeaponSpritePool getBattleCannonSpritePool() {
        return battleCannonSpritePool;
    }

    /**
     * Laser pool over lazerProjectileTR, null before loadWeaponPools.
     */
    public WeaponSpritePool getLaserSpritePool() {
        return laserSpritePool;
    }

    /**
     * Explosion pool over explosionTR, null before loadWeaponPools.
     */
    public WeaponSpritePool getExplosionSpritePool() {
        return explosionSpritePool;
    }

    /**
     * Rocket pool over rocketTR, null before loadWeaponPools.
     */
    public WeaponSpritePool getRocketSpritePool() {
        return rocketSpritePool;
    }

    /**
     * Antimatter pool over antimatterBurstTR, null before loadWeaponPools.
     */
    public WeaponSpritePool getAntimatterSpritePool() {
        return antimatterSpritePool;
    }

    /**
     * Returns the same object as getComponentButtonPool. It is null before loadequipmentPool.
     */
    public ButtonSpritePool getEquipmentCompButtonPool() {
        return equipmentCompButtonPool;
    }

    /**
     * Null until loadTABSPool has run.
     */
    public ButtonSpritePool getUnityTABCompButtonPool() {
        return unityTABCompButtonPool;
    }

    public ButtonSpritePool getSabreTABCompButtonPool() {
        return sabreTABCompButtonPool;
    }

    public ButtonSpritePool getEnigmaTABCompButtonPool() {
        return enigmaTABCompButtonPool;
    }

    /**
     * Null until loaddreadnoughtsTABPool has run.
     */
    public ButtonSpritePool getDreadnoughtsTABCompButtonPool() {
        return dreadnoughtsTABCompButtonPool;
    }

    /**
     * The attack, attack-all and defence pool getters return null until loadattCompPool has run.
     */
    public ButtonSpritePool getAttCompCompButtonPool() {
        return attCompCompButtonPool;
    }

    public ButtonSpritePool getAttallCompCompButtonPool() {
        return attallCompCompButtonPool;
    }

    public ButtonSpritePool getDefCompCompButtonPool() {
        return defCompCompButtonPool;
    }

    /**
     * Returns the map pin pool under its GenericPool type, so callers see obtain and recycle for
     * ButtonSprites without the ButtonSpritePool type.
     */
    public GenericPool<ButtonSprite> getPinPoolMap() {
        return pinPoolMap;
    }

    public TextureRegion getCockpitTopTR() {
        return cockpitTopTR;
    }

    /**
     * Region of dataBox.png, packed alone in its own atlas.
     */
    public TextureRegion getDataBoxTR() {
        return dataBoxTR;
    }

    /**
     * Region of firstTimeHelp.png, fixed at 0,0 of helperTA.
     */
    public TextureRegion getHelperTR() {
        return helperTR;
    }

    /**
     * The four logo getters return regions of the same packed logo atlas.
     */
    public TextureRegion getIndyLogoTR() {
        return indyLogoTR;
    }

    public TextureRegion getUnityLogoTR() {
        return unityLogoTR;
    }

    public TextureRegion getEnigmaLogoTR() {
        return enigmaLogoTR;
    }

    public TextureRegion getMarauderLogoTR() {
        return marauderLogoTR;
    }

    /**
     * Region of buy.png from the 128x128 purchase atlas.
     */
    public TextureRegion getBuyTR() {
        return buyTR;
    }

    /**
     * The top 200 pixels of rows available in awardTA belong to this image, because the paragon
     * award starts at y 200.
     */
    public TextureRegion getTyrantBonusTR() {
        return tyrantBonusTR;
    }

    /**
     * Region placed at 0,200 of awardTA.
     */
    public TextureRegion getParagonBonusTR() {
        return paragonBonusTR;
    }

    /**
     * Shares the frigate atlas with frigateTR and frigateSkinTR.
     */
    public TextureRegion getStealthFrigateSkinTR() {
        return stealthFrigateSkinTR;
    }

    /**
     * One of six map-screen images in the packed map atlas.
     */
    public TextureRegion getMapEmpireTR() {
        return mapEmpireTR;
    }

    public ITextureRegion getPurchaseTR() {
        return purchaseTR;
    }

    /**
     * The three ambassador getters return regions from the welcome-wagon atlas.
     */
    public TextureRegion getAmb_piratesTR() {
        return amb_piratesTR;
    }

    public TextureRegion getAmb_unityTR() {
        return amb_unityTR;
    }

    public TextureRegion getAmb_enigmaTR() {
        return amb_enigmaTR;
    }

    public ITextureRegion getHackButtonTR() {
        return hackButtonTR;
    }

    /**
     * The seven character getters return regions of the shared character atlas, loaded from JPEG
     * files.
     */
    public ITextureRegion getCharacter1TR() {
        return character1TR;
    }

    public ITextureRegion getCharacter2TR() {
        return character2TR;
    }

    /**
     * The same region that both pin pools use as their face.
     */
    public ITextureRegion getMapPinTR() {
        return mapPinTR;
    }

    public ITextureRegion getCharacter3TR() {
        return character3TR;
    }

    public ITextureRegion getCharacter4TR() {
        return character4TR;
    }

    public ITextureRegion getCharacter5TR() {
        return character5TR;
    }

    public ITextureRegion getCharacter6TR() {
        return character6TR;
    }

    public ITextureRegion getCharacter7TR() {
        return character7TR;
    }

    public ITextureRegion getWelcomeWagonTR() {
        return welcomeWagonTR;
    }

    /**
     * Word bubble region from its own buildable atlas.
     */
    public ITextureRegion getMessageBubbleTR() {
        return messageBubbleTR;
    }

    /**
     * Shares its atlas with the slider returned by getMoralSliderTR.
     */
    public ITextureRegion getMoralCompassTR() {
        return moralCompassTR;
    }

    public ITextureRegion getVolumeKnobTR() {
        return volumeKnobTR;
    }

    public ITextureRegion getMoralSliderTR() {
        return moralSliderTR;
    }

    /**
     * The fighter, frigate and stealth skin getters each return the overlay packed beside its
     * hull.
     */
    public ITextureRegion getFrigateSkinTR() {
        return frigateSkinTR;
    }

    public ITextureRegion getStealthSkinTR() {
        return stealthSkinTR;
    }

    /**
     * helpScreen.jpg fills its own 1024x1024 plain atlas. getHelpTR2 returns the second screen
     * from a separate atlas.
     */
    public ITextureRegion getHelpTR() {
        return helpTR;
    }

    public ITextureRegion getHelpTR2() {
        return helpTR2;
    }

    public ITextureRegion getFighterSkinTR() {
        return fighterSkinTR;
    }

    /**
     * Escape and surrender buttons share one atlas.
     */
    public ITextureRegion getEscapeButtonTR() {
        return escapeButtonTR;
    }

    public ITextureRegion getSurrenderButtonTR() {
        return surrenderButtonTR;
    }

    public ITextureRegion getCashStrategyTR() {
        return cashStrategyTR;
    }

    public ITextureRegion getArmorStrategyTR() {
        return armorStrategyTR;
    }

    public ITextureRegion getAntimatterStrategyTR() {
        return antimatterStrategyTR;
    }

    public ITextureRegion getAttackStrategyTR() {
        return attackStrategyTR;
    }

    public ITextureRegion getCannonStrategyTR() {
        return cannonStrategyTR;
    }

    public ITextureRegion getExperienceStrategyTR() {
        return experienceStrategyTR;
    }

    public ITextureRegion getLaserStrategyTR() {
        return laserStrategyTR;
    }

    public ITextureRegion getNanomiteStrategyTR() {
        return nanomiteStrategyTR;
    }

    public ITextureRegion getRetaliationStrategyTR() {
        return retaliationStrategyTR;
    }

    public ITextureRegion getRocketStrategyTR() {
        return rocketStrategyTR;
    }

    public ITextureRegion getShieldStrategyTR() {
        return shieldStrategyTR;
    }

    public ITextureRegion getStealthStrategyTR() {
        return stealthStrategyTR;
    }

    public ITextureRegion getInfoButtonWideTR() {
        return infoButtonWideTR;
    }

    /**
     * Returns the live array, not a copy, so a caller that replaces an element changes what
     * getEquipmentSpritePoolItem uses.
     */
    public SpritePool[] getEquipmentSpritePool() {
        return equipmentSpritePool;
    }

    /**
     * Returns the live array of 64 component pools, in the same order as componentTR.
     */
    public SpritePool[] getComponentPool() {
        return componentPool;
    }

    public ITextureRegion getMoveRightTR() {
        return moveRightTR;
    }

    /**
     * Returns the quest pin pool. The map pin pool comes from getPinPoolMap.
     */
    public ButtonSpritePool getPinPool() {
        return pinPoolQuest;
    }

    public ButtonSpritePool getInfoButtonPool() {
        return infoButtonPool;
    }

    /**
     * Returns equipmentCompButtonPool, the same pool as getEquipmentCompButtonPool.
     */
    public ButtonSpritePool getComponentButtonPool() {
        return equipmentCompButtonPool;
    }

    /**
     * The three stat pools below each start with 25 pre-made sprites.
     */
    public SpritePool getArmorInfoPool() {
        return armorInfoPool;
    }

    public SpritePool getShieldInfoPool() {
        return shieldInfoPool;
    }

    public SpritePool getEnergyInfoPool() {
        return energyInfoPool;
    }

    public WeaponSpritePool getRocketSmokePool() {
        return rocketSmokePool;
    }

    /**
     * Pool that starts with 20 star sprites.
     */
    public SpritePool getStarPool() {
        return starPool;
    }

    /**
     * The options, credits, empire and armory backgrounds each sit at 0,0 of their own plain
     * atlas.
     */
    public ITextureRegion getOptionsBGTR() {
        return optionsBGTR;
    }

    public ITextureRegion getCreditsBGTR() {
        return creditsBGTR;
    }

    public ITextureRegion getWarpSphereTR() {
        return warpSphereTR;
    }

    /**
     * The same region that backs explosionSpritePool.
     */
    public ITextureRegion getExplosionTR() {
        return explosionTR;
    }

    public ITextureRegion getAntimatterPodTR() {
        return antimatterPodTR;
    }

    public ITextureRegion getStealthTR() {
        return stealthTR;
    }

    public ITextureRegion getDmTR() {
        return dmTR;
    }

    public ITextureRegion getFusionProjectileTR() {
        return fusionProjectileTR;
    }

    public ITextureRegion getLazerProjectileTR() {
        return lazerProjectileTR;
    }

    public ITextureRegion getFrigateTR() {
        return frigateTR;
    }

    public ITextureRegion getLightningTR() {
        return lightningTR;
    }

    /**
     * The only region here loaded with DEFAULT, nearest-neighbour, options.
     */
    public ITextureRegion getStarsTR() {
        return starsTR;
    }

    public ITextureRegion getStarsTR2() {
        return starsTR2;
    }

    public ITextureRegion getAntimatterBurstTR() {
        return antimatterBurstTR;
    }

    public ITextureRegion getStarsTR3() {
        return starsTR3;
    }

    public ITextureRegion getPlayerMenuAttackTR() {
        return playerMenuAttackTR;
    }

    public ITextureRegion getPlayerMenuAttackAllTR() {
        return playerMenuAttackAllTR;
    }

    public ITextureRegion getPlayerMenuDefenseTR() {
        return playerMenuDefenseTR;
    }

    /**
     * The same region that infoButtonPool draws.
     */
    public ITextureRegion getInfoButtonTR() {
        return infoButtonTR;
    }

    public ITextureRegion getTargetSmallTR() {
        return targetSmallTR;
    }

    public ITextureRegion getMoveLeftTR() {
        return moveLeftTR;
    }

    public ITextureRegion getCockpitTR() {
        return cockpitTR;
    }

    /**
     * The HUD stat, bar and pause getters below all return regions of the shared 1024x128 atlas.
     */
    public ITextureRegion getArmorInfoTR() {
        return armorInfoTR;
    }

    public ITextureRegion getShieldInfoTR() {
        return shieldInfoTR;
    }

    public ITextureRegion getEnergyInfoTR() {
        return energyInfoTR;
    }

    public ITextureRegion getArmorTR() {
        return armorTR;
    }

    public ITextureRegion getShieldTR() {
        return shieldTR;
    }

    public ITextureRegion getEnergyTR() {
        return energyTR;
    }

    public ITextureRegion getBarBackTR() {
        return barBackTR;
    }

    public ITextureRegion getNanopTR() {
        return nanopTR;
    }

    public ITextureRegion getCommButtonTR() {
        return commButtonTR;
    }

    public ITextureRegion getPauseButtonTR() {
        return pauseButtonTR;
    }

    public ITextureRegion getHeader_smallTR() {
        return header_smallTR;
    }

    /**
     * The three top-menu regions share one 512x512 atlas.
     */
    public ITextureRegion getTmMapTR() {
        return tmMapTR;
    }

    public ITextureRegion getTmArmoryTR() {
        return tmArmoryTR;
    }

    public ITextureRegion getBattleCannonTR() {
        return battleCannonTR;
    }

    public ITextureRegion getTmEmpireTR() {
        return tmEmpireTR;
    }

    /**
     * Map background fixed at 0,0 of the plain mapTAB atlas.
     */
    public ITextureRegion getMapTR() {
        return mapTR;
    }

    public ITextureRegion getTravelPathTR() {
        return travelPathTR;
    }

    public ITextureRegion getShipIconTR() {
        return shipIconTR;
    }

    public ITextureRegion getButtonLaunchTR() {
        return buttonLaunchTR;
    }

    public ITextureRegion getButtonGoBackTR() {
        return buttonGoBackTR;
    }

    /**
     * Particle image in the 64x64 plain atlas.
     */
    public ITextureRegion getStarParticlesTR() {
        return starParticlesTR;
    }

    public ITextureRegion getWarpTR() {
        return warpTR;
    }

    public ITextureRegion getArmoryBGTR() {
        return armoryBGTR;
    }

    public ITextureRegion getBlankButtonTR() {
        return blankButtonTR;
    }

    /**
     * Face shared by every component button pool.
     */
    public ITextureRegion getComponentButtonTR() {
        return componentButtonTR;
    }

    /**
     * Valid x runs from 0 to 32, and any other value throws ArrayIndexOutOfBoundsException. The
     * index matches battleshipsSpritePool, so the region for ship n is the one pool n draws.
     */
    public ITextureRegion getBattleshipsTR(int x) {
        return battleshipsTR[x];
    }

    public ITextureRegion getFighterTR() {
        return fighterTR;
    }

    public ITextureRegion getRocketTR() {
        return rocketTR;
    }

    public ITextureRegion getTargetRecticleTR() {
        return targetRecticleTR;
    }

    public ITextureRegion getRocketSmokeTR() {
        return rocketSmokeTR;
    }

    public ITextureRegion getStarTR() {
        return starTR;
    }

    public ITextureRegion getEmpireTR() {
        return empireTR;
    }

    /**
     * The badge getters below all return regions of the single honours atlas.
     */
    public ITextureRegion getKills100TR() {
        return kills100TR;
    }

    public ITextureRegion getKills500TR() {
        return kills500TR;
    }

    public ITextureRegion getKills1000TR() {
        return kills1000TR;
    }

    public ITextureRegion getKills5000TR() {
        return kills5000TR;
    }

    public ITextureRegion getPlanets10TR() {
        return planets10TR;
    }

    public ITextureRegion getPlanets25TR() {
        return planets25TR;
    }

    public ITextureRegion getGangsKilledTR() {
        return gangsKilledTR;
    }

    public ITextureRegion getGalaxyConqueredTR() {
        return galaxyConqueredTR;
    }

    public ITextureRegion getUnityDestroyedTR() {
        return unityDestroyedTR;
    }

    public ITextureRegion getHrs5TR() {
        return hrs5TR;
    }

    public ITextureRegion getHrs12TR() {
        return hrs12TR;
    }

    public ITextureRegion getHrs25TR() {
        return hrs25TR;
    }

    /**
     * Loads the background for planet i into a new 1024x1024 atlas on every call. It then returns
     * a new Sprite at (x, y) that is not pooled. Each call replaces planetBGTA[i] and
     * planetBGTR[i], so the arrays only hold the latest load for each id. The id-to-file mapping
     * here is separate from planetImageArray, and several ids share one background file. One
     * background shows at a time, so the atlases of earlier loads are unloaded first.
     */
    public Sprite getPlanetBG(int i, float x, float y) {
        // Stays null when i matches no case, which is what the caller receives for such an id.
        Sprite picked = null;
        // Walks all 50 slots, including slot i itself and slots that earlier calls have already
        // unloaded. Slots that were never filled are null and are skipped.
        for (BitmapTextureAtlas loaded : planetBGTA) {
            if (loaded != null) {
                loaded.unload();
            }
        }
        // Cases 0 to 49 all run the same four steps and differ only in the file name: a new atlas,
        // a region at 0,0, a load, and a new Sprite at x, y.
        switch (i) {
            case 0:
                // The atlas previously in slot i, already unloaded by the loop, is dropped from
                // the array here.
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                // The image goes at 0,0 of a 1024x1024 plain atlas, so each background file must
                // be at most 1024 pixels on each side. The name is resolved under the gfx/ base
                // path set in the first load.
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "sol.jpg", 0, 0);
                // No build is needed for a plain atlas, so the region has its coordinates already
                // and the Sprite can be made at once.
                planetBGTA[i].load();
                // The sprite is created at the given x and y and is not attached to any scene
                // here.
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 1:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "alphaCentauri.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 2:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "bernardsStar.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 3:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "lalande.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 4:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "luyten.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 5:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "apex.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 6:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "planet3.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 7:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "planet4.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 8:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "ross.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 9:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "rana.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 10:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "helio.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 11:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "altair.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 12:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "cuomosnestp.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 13:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "leviathan.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 14:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "wolf.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 15:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "planet7.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 16:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "gammaPavonis.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 17:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "planet1.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 18:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "vega.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 19:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "starslimit.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 20:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "draconis.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 21:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "chara.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            // Ids 22 to 25 all load planet5.jpg. Asking for 22 and then 23 unloads the atlas in
            // slot 22 and loads the same file again into a new atlas in slot 23.
            case 22:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "planet5.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 23:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "planet5.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 24:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "planet5.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 25:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "planet5.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            // Ids 26 to 29 share parmenides.jpg.
            case 26:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "parmenides.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 27:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "parmenides.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 28:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "parmenides.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 29:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "parmenides.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            // Ids 30 to 33 share thales.jpg.
            case 30:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "thales.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 31:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "thales.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 32:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "thales.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 33:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "thales.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 34:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "zeno.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 35:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                // Ids 35 and 36 share unity1.jpg.
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "unity1.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 36:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "unity1.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 37:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                // Id 37 loads chara.jpg, the same file as id 21.
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "chara.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 38:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                // Ids 38 to 40 share empedocles.jpg.
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "empedocles.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 39:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "empedocles.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 40:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "empedocles.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 41:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "Locke.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 42:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "planet2.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 43:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                // enigma1.jpg serves ids 43 and 47, enigma3.jpg serves 45 and 48, and enigma4.jpg
                // serves 46 and 49.
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "enigma1.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 44:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "enigma2.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 45:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "enigma3.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 46:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "enigma4.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 47:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "enigma1.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 48:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "enigma3.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            case 49:
                planetBGTA[i] = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                planetBGTR[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(planetBGTA[i], activity, "enigma4.jpg", 0, 0);
                planetBGTA[i].load();
                picked = new Sprite(x, y, planetBGTR[i], engine.getVertexBufferObjectManager());
                break;
            // Any other id, negative ones included, ends here after the unloading loop. Every
            // stored background is then unloaded, no slot is touched, and null is returned.
            default:
                break;
        }
        // Nothing in this class keeps a reference to the returned Sprite.
        return picked;
    }

    /**
     * Makes a fresh, unpooled Sprite at 0,0, so each call allocates a new object, unlike the pool
     * helpers below.
     */
    public Sprite getSprite(ITextureRegion textureRegion) {
        return new Sprite(0, 0, textureRegion, engine.getVertexBufferObjectManager());
    }

    /**
     * Fresh ButtonSprite at 0,0 with no click listener set here.
     */
    public ButtonSprite getButtonSprite(ITextureRegion textureRegion) {
        return new ButtonSprite(0, 0, textureRegion, engine.getVertexBufferObjectManager());
    }

    /**
     * Delegates to the given pool, so a null pool throws NullPointerException.
     */
    public Sprite getSpritePoolItem(SpritePool spritePool) {
        return spritePool.obtainPoolItem();
    }

    /**
     * Same delegation for button pools.
     */
    public ButtonSprite getButtonSpritePoolItem(ButtonSpritePool spritePool) {
        return spritePool.obtainPoolItem();
    }

    /**
     * texture is the ship id, 0 to 32, indexing battleshipsSpritePool. The coordinates are passed
     * to that pool's obtainPoolItem(x, y).
     */
    public Sprite getBattleshipSpritePoolItem(int texture, float x, float y) {
        return battleshipsSpritePool[texture].obtainPoolItem(x, y);
    }

    /**
     * Returns the shared region, not a sprite. id must be from 0 to 49.
     */
    public ITextureRegion getPlanet(int id) {
        return planetImageArray[id];
    }

    /**
     * texture is the component id, 0 to 63, matching componentTR.
     */
    public Sprite getComponentSpritePoolItem(int texture, float x, float y) {
        return componentPool[texture].obtainPoolItem(x, y);
    }

    /**
     * texture is the equipment id, 0 to 31, matching equipmentTR.
     */
    public Sprite getEquipmentSpritePoolItem(int texture, float x, float y) {
        return equipmentSpritePool[texture].obtainPoolItem(x, y);
    }
}

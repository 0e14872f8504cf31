package com.quanetec.andEng2;

import android.database.Cursor;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.games.Games;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class SceneManager
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private BaseGameActivity activity;
    private Camera camera;
    private Engine engine;

    public Scene empireScene;
    private Font pauseFont;
    private static Font gameDataFont;
    MyDatabase db;
    Images loadImage;
    GameHelper gameHelper;
    Font medFont;


    Entity playerStatsEntity = new Entity();
    Entity missionEntity = new Entity();
    Entity honorsEntity = new Entity();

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


}

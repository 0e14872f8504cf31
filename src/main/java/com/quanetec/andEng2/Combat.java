package com.quanetec.andEng2;

import android.database.Cursor;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * One battle at a time: up to three enemies (positions 1-3, each run by an EnemyMind) against the
 * player's battleship (target code 4). Built once in SceneManager.gameStartup; every initAttack
 * starts a new battle, and endBattle writes its results and returns the game to travel.
 */
public class Combat
{
	// Battle results
	static final int WON = 1;
	static final int LOST = 2;
	static final int ESCAPED = 3;
	static final int SURRENDERED = 4;

	// Enemy kinds: 1 fighter, 2 frigate, 3 dreadnought, 4 stealth (0 = no enemy). Armor and
	// shields are scaled by the attack level, credits and experience multiplied by it.
	static final int[] KIND_ARMOR = {0, 80, 200, 500, 150};
	static final int[] KIND_SHIELDS = {0, 50, 150, 350, 120};
	static final int[] KIND_CREDITS = {0, 150, 400, 1000, 600};
	static final int[] KIND_EXP = {0, 10, 25, 60, 40};
	// EnemyMind weapon codes per kind. EnemyMind never fires slot 0, so it holds 99 (skipped).
	static final int[][] KIND_WEAPONS = {
		{99},
		{99, 0, 3},
		{99, 1, 4, 8},
		{99, 2, 5, 9, 10, 31},
		{99, 4, 14, 15}
	};

	private Engine engine;
	private Camera camera;
	private Scene scene;
	private Images loadImage;
	private MyDatabase db;
	private SceneManager sm;
	SoundMixer soundMixer;
	Fonts loadFont;
	BattleCommands battleCommands;

	/**
	 * The player HUD (attack, cargo, escape and surrender buttons, battle problems).
	 */
	HUD phud;
	/**
	 * The warning shown for two seconds before phud.
	 */
	HUD enemyInbound;

	// Player
	Sprite battleship;
	boolean battleshipcloaked = false;
	float playerArmor, playerShield, playerEnergy;
	float playerArmorTotal, playerShieldTotal, playerEnergyTotal;
	int rechargeBonus, attackBonus, defenseBonus;
	float[] compXpos, compYpos;
	int[] compAttackType;
	Text playerStatsText;

	// Enemies at positions 1-3 (index 0 unused). EnemyMind reads the shield fields by name.
	float target1Shield, target1TotalShields;
	float target2Shield, target2TotalShields;
	float target3Shield, target3TotalShields;
	int[] enemyKind = new int[4];
	boolean[] enemyAlive = new boolean[4];
	boolean[] enemyCloaked = new boolean[4];
	float[] enemyArmor = new float[4];
	float[] enemyArmorTotal = new float[4];
	ButtonSprite[] enemySprite = new ButtonSprite[4];
	Text[] enemyStatsText = new Text[4];
	EnemyMind[] enemyMind = new EnemyMind[4];
	int currentTarget = 1;
	Sprite targetRecticle;

	// Battle state
	int battle, location;
	boolean mission;
	int attackLevel;
	boolean inBattle = false;
	boolean started = false;
	int battleCount = 0;
	int cloakFrames = 0;
	IUpdateHandler battleHandler;

	// Results gathered during the battle; endBattle writes them
	int[] kills = new int[5];
	int rocketsFired, lasersFired, cannonsFired, fusionFired;
	int battleIncome, battleExp;

	public Combat(Engine pEngine, Camera pCamera, BaseGameActivity pActivity, Scene pScene, HUD pPlayerHUD,
			Images pImages, MyDatabase pDb, SceneManager pSceneManager, SoundMixer pSoundMixer, GameHelper pGameHelper)
	{
		// The activity and GameHelper are not kept: experience reaches Play Games through
		// SceneManager.giveExperience.
		engine = pEngine;
		camera = pCamera;
		scene = pScene;
		phud = pPlayerHUD;
		loadImage = pImages;
		db = pDb;
		sm = pSceneManager;
		soundMixer = pSoundMixer;

		// Fonts first: BattleCommands uses the combat fonts in its constructor
		loadFont = new Fonts(engine);
		loadFont.loadCombatFonts();
		loadImage.loadWeaponPools();
		battleCommands = new BattleCommands(engine, camera, scene, this, loadImage, loadFont, soundMixer);

		enemyInbound = new HUD();
		Text inboundText = new Text(0, 0, loadFont.getVictoryFont(), "ENEMY INBOUND",
				new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		inboundText.setPosition(camera.getWidth() / 2 - inboundText.getWidth() / 2, camera.getHeight() / 3);
		inboundText.setColor(1, 0.2f, 0.2f);
		enemyInbound.attachChild(inboundText);

		// Player armor, shields and energy at the top left of the player HUD
		playerStatsText = new Text(10, 10, loadFont.getGameDataFont(), "", 80,
				new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
		phud.attachChild(playerStatsText);

		// Marks the current target; hidden between battles. Z 20 keeps it over the enemies.
		targetRecticle = new Sprite(0, 0, loadImage.getTargetRecticleTR(), engine.getVertexBufferObjectManager());
		targetRecticle.setVisible(false);
		targetRecticle.setZIndex(20);
		scene.attachChild(targetRecticle);
	}

	/**
	 * c is a battleships row: columns 33-35 are armor, shields and energy. The profile bonuses
	 * (profile_data columns 6-11) are added on top. Current values start at the totals.
	 */
	public void getPlayerStats(Cursor c)
	{
		c.moveToFirst();
		Cursor p = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		playerArmorTotal = c.getInt(33) + p.getInt(6);
		playerShieldTotal = c.getInt(34) + p.getInt(7);
		playerEnergyTotal = c.getInt(35) + p.getInt(8);
		rechargeBonus = p.getInt(9);
		attackBonus = p.getInt(10);
		defenseBonus = p.getInt(11);
		p.close();

		playerArmor = playerArmorTotal;
		playerShield = playerShieldTotal;
		playerEnergy = playerEnergyTotal;
		updateStatsText();
	}

	/**
	 * Called before every battle, so the ship in use starts at full strength.
	 */
	public void resetPlayerStats(Cursor c)
	{
		getPlayerStats(c);
	}

	/**
	 * location 999 is a random encounter (enemies by the player's level); any other value is the
	 * map _id of a conquest battle from conquest_lineup. mission marks the type-1 mission ambush.
	 */
	public void initAttack(float[] pCompXpos, float[] pCompYpos, int[] pCompAttackType, Sprite pBattleship,
			int pBattle, int pLocation, boolean pMission)
	{
		compXpos = pCompXpos;
		compYpos = pCompYpos;
		compAttackType = pCompAttackType;
		battleship = pBattleship;
		battle = pBattle;
		location = pLocation;
		mission = pMission;

		battleCount++;
		inBattle = true;
		started = false;
		battleshipcloaked = false;
		cloakFrames = 0;
		kills = new int[5];
		rocketsFired = lasersFired = cannonsFired = fusionFired = 0;
		battleIncome = battleExp = 0;

		// New arrays, since the last battle's runnables may still be detaching its sprites
		enemyKind = new int[4];
		enemyAlive = new boolean[4];
		enemyCloaked = new boolean[4];
		enemyArmor = new float[4];
		enemyArmorTotal = new float[4];
		enemySprite = new ButtonSprite[4];
		enemyStatsText = new Text[4];
		enemyMind = new EnemyMind[4];

		camera.setHUD(enemyInbound);

		if (location != 999)
		{
			// Conquest: column 2 battles, columns 3-5 the kinds at positions 1-3, column 6 the level
			Cursor lineup = db.getReadableDatabase().rawQuery("SELECT * FROM conquest_lineup WHERE starsystem = ?",
					new String[] {"" + location});
			lineup.moveToFirst();
			attackLevel = lineup.getInt(6);
			// The final battle is one level tougher
			if (battle == lineup.getInt(2))
			{
				attackLevel = Math.min(8, attackLevel + 1);
			}
			for (int pos = 1; pos <= 3; pos++)
			{
				if (lineup.getInt(2 + pos) != 0)
				{
					placeEnemy(pos, lineup.getInt(2 + pos));
				}
			}
			lineup.close();
		}
		else
		{
			// Random: more, bigger and faster enemies as the player's level rises
			int level = sm.getCurrentLevel();
			attackLevel = Math.min(8, 1 + level / 8);
			int count = 1 + (int) (Math.random() * Math.min(3, 1 + level / 5));
			int maxKind = Math.min(4, 1 + level / 5);
			int[][] positions = {{2}, {1, 3}, {1, 2, 3}};
			for (int pos : positions[count - 1])
			{
				placeEnemy(pos, 1 + (int) (Math.random() * maxKind));
			}
		}
		scene.sortChildren();

		for (int pos = 3; pos >= 1; pos--)
		{
			if (enemyAlive[pos])
			{
				currentTarget = pos;
			}
		}

		// Shows the warning for 120 frames (2 seconds), then runs the battle every frame
		battleHandler = new IUpdateHandler()
		{
			int frames = 0;

			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				frames++;
				if (!started)
				{
					if (frames >= 120)
					{
						startBattle();
					}
					return;
				}
				// Energy recharges once a second
				if (frames % 60 == 0)
				{
					playerEnergy = Math.min(playerEnergyTotal, playerEnergy + playerEnergyTotal / 30 + rechargeBonus / 10f);
				}
				// Stealth ships cloak and uncloak every 5 seconds
				if (frames % 300 == 0)
				{
					for (int pos = 1; pos <= 3; pos++)
					{
						if (enemyAlive[pos] && enemyKind[pos] == 4)
						{
							enemyCloaked[pos] = !enemyCloaked[pos];
							enemySprite[pos].setAlpha(enemyCloaked[pos] ? 0.15f : 1f);
						}
					}
				}
				// The player's cloak pod wears off
				if (battleshipcloaked && --cloakFrames <= 0)
				{
					battleshipcloaked = false;
					battleship.setAlpha(1f);
				}
				Sprite t = enemySprite[currentTarget];
				targetRecticle.setPosition(t.getX() + t.getWidth() / 2 - targetRecticle.getWidth() / 2,
						t.getY() + t.getHeight() / 2 - targetRecticle.getHeight() / 2);
				updateStatsText();
			}

			@Override
			public void reset()
			{
			}
		};
		scene.registerUpdateHandler(battleHandler);
	}

	/**
	 * Puts an enemy of the given kind at position 1-3 (centred at x 120, 360 or 600, y 150) with
	 * its stats text, and builds its EnemyMind. Tapping it makes it the current target.
	 */
	private void placeEnemy(final int pos, int kind)
	{
		ButtonSprite enemy = new ButtonSprite(0, 0, getEnemyTR(kind), engine.getVertexBufferObjectManager());
		enemy.setPosition(camera.getWidth() * (2 * pos - 1) / 6 - enemy.getWidth() / 2, 150);
		enemy.setOnClickListener(new ButtonSprite.OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (enemyAlive[pos])
				{
					currentTarget = pos;
				}
			}
		});
		scene.attachChild(enemy);
		scene.registerTouchArea(enemy);

		Text stats = new Text(0, -30, loadFont.getGameDataFont(), "", 30,
				new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
		enemy.attachChild(stats);

		float scale = (1 + attackLevel) / 2f;
		enemyKind[pos] = kind;
		enemyAlive[pos] = true;
		enemyArmor[pos] = KIND_ARMOR[kind] * scale;
		enemyArmorTotal[pos] = enemyArmor[pos];
		setShield(pos, KIND_SHIELDS[kind] * scale, true);
		enemySprite[pos] = enemy;
		enemyStatsText[pos] = stats;
		enemyMind[pos] = new EnemyMind(scene, this, db);
	}

	private ITextureRegion getEnemyTR(int kind)
	{
		switch (kind)
		{
		case 2:
			return loadImage.getFrigateTR();
		case 3:
			return loadImage.getBattleshipsTR(16); // dread1.png
		case 4:
			return loadImage.getStealthTR();
		default:
			return loadImage.getFighterTR();
		}
	}

	/**
	 * After the warning: phud goes on the camera, and the enemy loops and battle problems start.
	 */
	private void startBattle()
	{
		started = true;
		camera.setHUD(phud);
		targetRecticle.setVisible(true);
		for (int pos = 1; pos <= 3; pos++)
		{
			if (enemyAlive[pos])
			{
				int[] weapons = KIND_WEAPONS[enemyKind[pos]].clone();
				Sprite e = enemySprite[pos];
				// Weapons sit evenly spaced along the enemy's lower edge
				float[] wx = new float[weapons.length];
				float[] wy = new float[weapons.length];
				for (int i = 0; i < weapons.length; i++)
				{
					wx[i] = e.getX() + e.getWidth() * (i + 1) / (weapons.length + 1);
					wy[i] = e.getY() + e.getHeight();
				}
				enemyMind[pos].initiateAttack(weapons, pos, e, enemyKind[pos], wx, wy, attackLevel);
			}
		}
		battleCommands.initializeBattleProblems();
	}

	public int getCurrentTarget()
	{
		return currentTarget;
	}

	public boolean isEnemy1cloaked()
	{
		return enemyCloaked[1];
	}

	public boolean isEnemy2cloaked()
	{
		return enemyCloaked[2];
	}

	public boolean isEnemy3cloaked()
	{
		return enemyCloaked[3];
	}

	/**
	 * Fires every armed copy of weapon weaponId while energy lasts (weapons column 11 per copy):
	 * type 1 at the current target, type 2 at every visible enemy, type 3 adds its armor (col 5)
	 * and shields (col 6) to the player. Types 1 and 2 deal col 5 / col 6 as armor / shield damage.
	 */
	public void pickAttack(int weaponId)
	{
		Cursor w = db.getReadableDatabase().rawQuery("SELECT * FROM weapons WHERE _id = ?",
				new String[] {"" + weaponId});
		w.moveToFirst();
		int type = w.getInt(2);
		float armor = w.getInt(5);
		float shields = w.getInt(6);
		int energy = w.getInt(11);
		w.close();

		float power = 1 + attackBonus / 100f;
		WeaponSpritePool pool = getPool(weaponId);
		float speed = pool == loadImage.getLaserSpritePool() ? 16 : 8;
		int shots = 0;
		for (int i = 0; i < compAttackType.length; i++)
		{
			if (compAttackType[i] != weaponId || playerEnergy < energy)
			{
				continue;
			}
			playerEnergy -= energy;
			shots++;
			float x = battleship.getX() + compXpos[i];
			float y = battleship.getY() + compYpos[i];
			switch (type)
			{
			case 1:
				fire(pool, x, y, enemySprite[currentTarget], currentTarget, armor * power, shields * power, speed);
				break;
			case 2:
				for (int pos = 1; pos <= 3; pos++)
				{
					if (enemyAlive[pos] && !enemyCloaked[pos])
					{
						fire(pool, x, y, enemySprite[pos], pos, armor * power, shields * power, speed);
					}
				}
				break;
			case 3:
				playerArmor = Math.min(playerArmorTotal, playerArmor + armor);
				playerShield = Math.min(playerShieldTotal, playerShield + shields);
				break;
			}
		}
		if (shots == 0)
		{
			makeToastMessage("Not Enough Energy", scene, 1);
			return;
		}

		// Fired counts and sound by weapon id (the component image order)
		switch (weaponId)
		{
		case 0:
		case 1:
		case 2:
			rocketsFired += shots;
			soundMixer.rocketLaunch.play();
			break;
		case 3:
		case 4:
		case 5:
			lasersFired += shots;
			soundMixer.laserBlast.play();
			break;
		case 8:
		case 9:
		case 31:
			cannonsFired += shots;
			soundMixer.battlecannon.play();
			break;
		case 10:
			soundMixer.antiMatterWeapon.play();
			break;
		case 13:
		case 14:
			soundMixer.nanomiteLaunch.play();
			break;
		case 15:
		case 16:
			fusionFired += shots;
			soundMixer.fusionLaunch.play();
			break;
		default:
			if (type == 3)
			{
				soundMixer.recharge.play();
			}
			else
			{
				soundMixer.laserBlast.play();
			}
			break;
		}
	}

	private WeaponSpritePool getPool(int weaponId)
	{
		switch (weaponId)
		{
		case 0:
		case 1:
		case 2:
		case 13:
		case 14:
		case 15:
		case 16:
			return loadImage.getRocketSpritePool();
		case 8:
		case 9:
		case 31:
			return loadImage.getBattleCannonSpritePool();
		case 10:
			return loadImage.getAntimatterSpritePool();
		default:
			return loadImage.getLaserSpritePool();
		}
	}

	/**
	 * id is a cargo item _id, 99 escapes and 100 forces the enemy to surrender. SceneManager
	 * itself removes the used item from cargo and num_owned afterwards.
	 */
	public void pickEquipment(int id)
	{
		switch (id)
		{
		case 99:
			endBattle(ESCAPED);
			break;
		case 100:
			endBattle(SURRENDERED);
			break;
		default:
			// Items add their armor (col 5) and shields (col 6); the cloak pod (49) also hides the
			// ship for 5 seconds
			Cursor item = db.getReadableDatabase().rawQuery("SELECT * FROM weapons WHERE _id = ?",
					new String[] {"" + id});
			item.moveToFirst();
			playerArmor = Math.min(playerArmorTotal, playerArmor + item.getInt(5));
			playerShield = Math.min(playerShieldTotal, playerShield + item.getInt(6));
			item.close();
			if (id == 49)
			{
				battleshipcloaked = true;
				cloakFrames = 300;
				battleship.setAlpha(0.4f);
			}
			soundMixer.recharge.play();
			break;
		}
	}

	public void makeToastMessage(String message, Scene pScene, int secondsToPost)
	{
		sm.makeToastMessage(message, pScene, secondsToPost);
	}

	/**
	 * Battle problems: subtract true takes armor (wrong or no answer), false adds it.
	 */
	public void resetPlayerArmor(int amount, boolean subtract)
	{
		if (subtract)
		{
			playerArmor -= amount;
			if (playerArmor <= 0)
			{
				endBattle(LOST);
			}
		}
		else
		{
			playerArmor = Math.min(playerArmorTotal, playerArmor + amount);
		}
	}

	// ----------------------------------------------------------------------------------------
	// Enemy weapons, called by EnemyMind. targetPos is 4 (the player); source (0) is not used.
	// ----------------------------------------------------------------------------------------

	public void rocketAttack(Sprite target, float x, float y, int armor, int shields, int targetPos, int source)
	{
		fire(loadImage.getRocketSpritePool(), x, y, target, targetPos, armor, shields, 8);
	}

	public void laserAttack(Sprite target, float x, float y, int beams, int shields, int armor, int targetPos, int source)
	{
		for (int b = 0; b < beams; b++)
		{
			fire(loadImage.getLaserSpritePool(), x + b * 8, y, target, targetPos, armor, shields, 16);
		}
	}

	/**
	 * armorPercent and shieldPercent are taken from the player's totals.
	 */
	public void darkMatterCannon(Sprite target, float x, float y, float armorPercent, float shieldPercent, int targetPos, int source, int speed)
	{
		fire(loadImage.getBattleCannonSpritePool(), x, y, target, targetPos,
				playerArmorTotal * armorPercent / 100, playerShieldTotal * shieldPercent / 100, speed);
	}

	public void antimatterBeam(Sprite target, float x, float y, int armor, int shields, int targetPos, int source)
	{
		fire(loadImage.getAntimatterSpritePool(), x, y, target, targetPos, armor, shields, 10);
	}

	public void nanomiteMissiles(Sprite target, float x, float y, int armor, int shields, int targetPos)
	{
		fire(loadImage.getRocketSpritePool(), x, y, target, targetPos, armor, shields, 6);
	}

	/**
	 * The fusion bomb always flies at the player's battleship.
	 */
	public void fusionAttack(float x, float y, int armor, int shields, int targetPos)
	{
		fire(loadImage.getRocketSpritePool(), x, y, battleship, targetPos, armor, shields, 6);
	}

	/**
	 * A pooled projectile flies from (x, y) to the centre of target at speed pixels per frame; on
	 * arrival it becomes an explosion for 20 frames and the damage applies to targetPos (1-3 an
	 * enemy, 4 the player), unless its battle is over.
	 */
	private void fire(final WeaponSpritePool pool, float x, float y, final Sprite target, final int targetPos,
			final float armor, final float shields, final float speed)
	{
		final int thisBattle = battleCount;
		final Sprite shot = pool.obtainPoolItem();
		shot.setPosition(x, y);
		scene.registerUpdateHandler(new IUpdateHandler()
		{
			Sprite explosion;
			int boom = 0;

			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				if (explosion == null)
				{
					float dx = target.getX() + target.getWidth() / 2 - (shot.getX() + shot.getWidth() / 2);
					float dy = target.getY() + target.getHeight() / 2 - (shot.getY() + shot.getHeight() / 2);
					float d = (float) Math.sqrt(dx * dx + dy * dy);
					if (d > speed)
					{
						shot.setPosition(shot.getX() + dx / d * speed, shot.getY() + dy / d * speed);
						return;
					}
					pool.recyclePoolItem(shot);
					explosion = loadImage.getExplosionSpritePool().obtainPoolItem();
					explosion.setPosition(target.getX() + target.getWidth() / 2 - explosion.getWidth() / 2,
							target.getY() + target.getHeight() / 2 - explosion.getHeight() / 2);
					if (thisBattle == battleCount)
					{
						hit(targetPos, armor, shields);
					}
				}
				else if (++boom >= 20)
				{
					loadImage.getExplosionSpritePool().recyclePoolItem(explosion);
					scene.unregisterUpdateHandler(this);
				}
			}

			@Override
			public void reset()
			{
			}
		});
	}

	/**
	 * Damage hits the shields while any are left, then the armor. Shots at the cloaked player miss.
	 */
	private void hit(int targetPos, float armor, float shields)
	{
		if (!inBattle)
		{
			return;
		}
		if (targetPos == 4)
		{
			if (battleshipcloaked)
			{
				return;
			}
			float defense = 1 - defenseBonus / 200f;
			if (playerShield > 0)
			{
				playerShield = Math.max(0, playerShield - shields * defense);
			}
			else
			{
				playerArmor -= armor * defense;
			}
			if (playerArmor <= 0)
			{
				endBattle(LOST);
			}
		}
		else if (enemyAlive[targetPos])
		{
			if (getShield(targetPos) > 0)
			{
				setShield(targetPos, Math.max(0, getShield(targetPos) - shields), false);
			}
			else
			{
				enemyArmor[targetPos] -= armor;
			}
			if (enemyArmor[targetPos] <= 0)
			{
				destroyEnemy(targetPos);
			}
		}
	}

	private void destroyEnemy(int pos)
	{
		enemyAlive[pos] = false;
		enemyMind[pos].stopAttack();
		kills[enemyKind[pos]]++;
		reward(enemyKind[pos]);
		soundMixer.smallExplosion.play();
		removeEnemy(enemySprite[pos]);

		// Next target: the highest position still alive
		boolean anyLeft = false;
		for (int p = 3; p >= 1; p--)
		{
			if (enemyAlive[p])
			{
				anyLeft = true;
				if (currentTarget == pos)
				{
					currentTarget = p;
				}
			}
		}
		if (!anyLeft)
		{
			endBattle(WON);
		}
	}

	/**
	 * Credits and experience for an enemy of this kind, multiplied by the attack level.
	 */
	private void reward(int kind)
	{
		battleIncome += KIND_CREDITS[kind] * attackLevel;
		battleExp += KIND_EXP[kind] * attackLevel;
	}

	private void removeEnemy(final ButtonSprite enemy)
	{
		scene.unregisterTouchArea(enemy);
		engine.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				enemy.detachSelf();
				enemy.clearEntityModifiers();
				enemy.dispose();
			}
		});
	}

	/**
	 * Stops the battle, writes stats, funds, experience and honors, shows the result and returns
	 * to travel. A won (or surrendered) conquest battle moves on to the next one.
	 */
	private void endBattle(int result)
	{
		if (!inBattle)
		{
			return;
		}
		inBattle = false;
		scene.unregisterUpdateHandler(battleHandler);
		if (started)
		{
			for (int pos = 1; pos <= 3; pos++)
			{
				if (enemyAlive[pos])
				{
					enemyMind[pos].stopAttack();
				}
			}
			battleCommands.stopBattleCommands();
		}
		battleshipcloaked = false;
		battleship.setAlpha(1f);
		targetRecticle.setVisible(false);

		// Surrendering enemies pay as if destroyed, but are not kills
		for (int pos = 1; pos <= 3; pos++)
		{
			if (enemyAlive[pos])
			{
				if (result == SURRENDERED)
				{
					reward(enemyKind[pos]);
				}
				removeEnemy(enemySprite[pos]);
			}
		}
		int income = (result == WON || result == SURRENDERED) ? battleIncome : 0;

		db.getReadableDatabase().execSQL("UPDATE stats SET lifetime_income = lifetime_income + ?, "
				+ "rockets_fired = rockets_fired + ?, lasers_fired = lasers_fired + ?, "
				+ "cannon_launches = cannon_launches + ?, fusion_detonated = fusion_detonated + ?, "
				+ "fighter_kills = fighter_kills + ?, frigate_kills = frigate_kills + ?, "
				+ "dreadnought_kills = dreadnought_kills + ?, stealth_kills = stealth_kills + ?, "
				+ "battles_won = battles_won + ?, battles_lost = battles_lost + ?, "
				+ "enemy_submissions = enemy_submissions + ?, battles_escaped = battles_escaped + ? WHERE _id = 0",
				new Object[] {income, rocketsFired, lasersFired, cannonsFired, fusionFired,
						kills[1], kills[2], kills[3], kills[4],
						result == WON ? 1 : 0, result == LOST ? 1 : 0,
						result == SURRENDERED ? 1 : 0, result == ESCAPED ? 1 : 0});
		if (income > 0)
		{
			db.getReadableDatabase().execSQL("UPDATE profile_data SET current_funds = current_funds + ? WHERE _id = 0",
					new Object[] {income});
		}
		if (battleExp > 0)
		{
			sm.setCurrentExperience(battleExp);
			sm.giveExperience(sm.getCurrentExperience());
		}

		// Kill honors by total kills
		Cursor s = db.dbRawQuery("SELECT * FROM stats WHERE _id=0");
		int totalKills = s.getInt(6) + s.getInt(7) + s.getInt(8) + s.getInt(9);
		s.close();
		String[] honor = {"kills100", "kills500", "kills1000", "kills5000"};
		int[] needed = {100, 500, 1000, 5000};
		Cursor h = db.dbRawQuery("SELECT * FROM honors WHERE _id=1");
		for (int i = 0; i < 4; i++)
		{
			if (totalKills >= needed[i] && h.getInt(i + 1) != 1)
			{
				db.getReadableDatabase().execSQL("UPDATE honors SET " + honor[i] + " = 1 WHERE _id = 1");
				makeToastMessage("Honor Earned: " + needed[i] + " Kills", scene, 3);
			}
		}
		h.close();
		// Refreshes the armory funds and level
		sm.updatePlayerData();

		switch (result)
		{
		case WON:
			makeToastMessage("Victory! +" + income + "cc +" + battleExp + " EXP", scene, 3);
			soundMixer.battleWon.play();
			break;
		case SURRENDERED:
			makeToastMessage("Enemy Surrendered! +" + income + "cc +" + battleExp + " EXP", scene, 3);
			soundMixer.battleWon.play();
			break;
		case LOST:
			makeToastMessage("Your Ship Is Disabled. Retreating.", scene, 3);
			break;
		case ESCAPED:
			makeToastMessage("Escaped", scene, 2);
			break;
		}

		if (location != 999)
		{
			if (result == WON || result == SURRENDERED)
			{
				// gameController() in mode 3 runs conquestStart, which goes for the next battle
				// or conquers the colony
				sm.setCurrentBattle(battle + 1);
				sm.gameController();
			}
			else
			{
				sm.setToTravel();
			}
		}
		else
		{
			sm.setToTravel();
			// A random encounter restarts the radar; the mission ambush stays at the star
			if (!mission)
			{
				sm.gameController();
			}
		}
	}

	float getShield(int pos)
	{
		switch (pos)
		{
		case 1:
			return target1Shield;
		case 2:
			return target2Shield;
		default:
			return target3Shield;
		}
	}

	/**
	 * total also sets the position's total shields (at the start of a battle).
	 */
	void setShield(int pos, float value, boolean total)
	{
		switch (pos)
		{
		case 1:
			target1Shield = value;
			if (total) target1TotalShields = value;
			break;
		case 2:
			target2Shield = value;
			if (total) target2TotalShields = value;
			break;
		case 3:
			target3Shield = value;
			if (total) target3TotalShields = value;
			break;
		}
	}

	private void updateStatsText()
	{
		playerStatsText.setText("ARMOR " + (int) playerArmor + "/" + (int) playerArmorTotal
				+ "\nSHIELD " + (int) playerShield + "/" + (int) playerShieldTotal
				+ "\nENERGY " + (int) playerEnergy + "/" + (int) playerEnergyTotal);
		for (int pos = 1; pos <= 3; pos++)
		{
			if (enemyAlive[pos])
			{
				enemyStatsText[pos].setText("A " + (int) enemyArmor[pos] + " S " + (int) getShield(pos));
			}
		}
	}
}

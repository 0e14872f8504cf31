/*
 * Drives enemy ships in combat. initiateAttack picks a wait range from the attack level and
 * registers an update handler on the scene. That handler counts update calls, and each time the
 * wait runs out it either fires the next weapon through queAttack or, when the enemy's shields are
 * at half or below, sometimes recharges them with a booster. Weapons are chosen round-robin
 * through nextAvailWeapon, which skips boosters and removed slots, and a code of 100 in a slot
 * stops the handler. pauseAttack and startAttack unregister and re-register the same handler
 * object, so its timer carries over.
 */
package com.quanetec.andEng2;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class EnemyMind
{
	boolean enemyInBattle = false;
	private Scene scene;
	IUpdateHandler enemyThinkHandler;
	private Combat combat;
	/**
	 * Weapon codes by slot: 18, 19 and 20 are shield boosters, 99 marks a removed slot, and 100 is
	 * written when no usable weapon remains. The array passed to initiateAttack is held by
	 * reference, so removeWeapon and nextAvailWeapon write into the caller's array.
	 */
	int[] weapons;
	/**
	 * Index of the slot each enemy position fired last; nextAvailWeapon starts its search one past
	 * it.
	 */
	int enemy1CW;
	int enemy2CW;
	int enemy3CW;
	
	int currentAttack = 0;
	int slot = 0;
	/**
	 * Bounds, in update calls, for the first wait only; an attackLevel outside 1 to 8 leaves the
	 * previous values in place.
	 */
	int minWait = 0;
	int maxWait = 0;

	public EnemyMind(Scene scn, Combat cmbt, MyDatabase dbs) 
	{
		scene = scn;
		combat = cmbt;
		db = dbs;
	}

	public void initiateAttack(int[] wep, final int enemyPOS, final Sprite enemySprite, int enemyType, final float[] weaponX, final float[] weaponY, int attackLevel)
	{
		enemyInBattle = true;
		weapons = wep;
		
		// Resetting this position's last slot to 0 makes the first search begin at slot 1.
		switch(enemyPOS)
		{
		case 1:
			enemy1CW = 0;
			break;
		case 2:
			enemy2CW = 0;
			break;
		case 3:
			enemy3CW = 0;
			break;
		}
		
		switch(attackLevel)
		{
		case 1:
			minWait = 300;
			maxWait = 600;
			break;
		case 2: 
			minWait = 275;
			maxWait = 575;
			break;
		case 3:
			minWait = 250;
			maxWait = 550;
			break;
		case 4:
			minWait = 225;
			maxWait = 525;
			break;
		case 5:
			minWait = 200;
			maxWait = 500;
			break;
		case 6:
			minWait = 175;
			maxWait = 450;
			break;
		case 7:
			minWait = 150;
			maxWait = 400;
			break;
		case 8:
			minWait = 125;
			maxWait = 350;
		}
		

		currentAttack = 0;
		slot = 0;

		enemyThinkHandler = new IUpdateHandler()
		{
			// Counts onUpdate calls, not seconds, so the real delay depends on the engine's update
			// rate.
			int attackTimer = 0;
			// Inclusive draw from minWait to maxWait, made once when the handler is built; for
			// attackLevel 3 that is 250 to 550.
			int randomTime = minWait + (int)(Math.random() * ((maxWait - minWait) + 1));
			boolean hasShieldBooster = false;
			int boosterType = 0;
			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				attackTimer++;
				// The first action waits randomTime + 120 calls. Resetting attackTimer to 120
				// afterwards makes each later wait exactly randomTime calls. Example: a randomTime
				// of 400 fires at call 520, and the next draw counts on from 120.
				if(attackTimer >= (randomTime + 120))
				{
					float shields = 0;
					// Ratio of current to total shields for this position; any other position
					// leaves it at 0, which takes the low-shield branch.
					switch(enemyPOS)
					{
					case 1:
						shields = (combat.target1Shield / combat.target1TotalShields);
						break;
					case 2:
						shields = (combat.target2Shield / combat.target2TotalShields);
						break;
					case 3:
						shields = (combat.target3Shield / combat.target3TotalShields);
						break;
					}
					if(	shields > 0.5f )
					{					
						queAttack(enemyPOS, enemySprite, weaponX, weaponY);
					}
					else
					{
						// Scans every slot, and with several boosters the last one found sets
						// boosterType; both values live on the handler, so they persist between
						// turns.
						for(int x = 0; x < weapons.length; x++)
						{
							if(weapons[x] == 18 || weapons[x] == 19 || weapons[x] == 20)
							{
								 hasShieldBooster = true;
								 boosterType = weapons[x];
							}
						}
						// This is uniform over 1..3, so a booster is tried on one turn in three.
						int rand = (int) ((Math.random() * 3) + 1);
						if(rand == 1 && hasShieldBooster && shields < 1)
						{
							switch(boosterType)
							{
							case 18:
								boostShield(enemyPOS, 25);
								combat.soundMixer.recharge.play();
								break;
							case 19:
								boostShield(enemyPOS, 75);
								combat.soundMixer.recharge.play();
								break;
							case 20:
								boostShield(enemyPOS, 150);
								combat.soundMixer.recharge.play();
								break;
							}
						}
						else
						{
							queAttack(enemyPOS, enemySprite, weaponX, weaponY);
						}
					}
					attackTimer = 120;
					// Later waits are drawn from 300 to 600 inclusive, whatever the attackLevel.
					randomTime = (int) ((Math.random() * 301) + 300);
				}
						
			}

			@Override
			public void reset() 
			{
				
			}
		}; 
		

		// Each call builds a new handler and stores it in the single enemyThinkHandler field,
		// which the pause, start and stop methods act on.
		scene.registerUpdateHandler(enemyThinkHandler);
	}
	
	// A shield booster recharges the shields of the enemy that fits it.
	private void boostShield(int enemyPOS, int amount)
	{
		combat.setShield(enemyPOS, combat.getShield(enemyPOS) + amount, false);
	}
	
	/**
	 * Advances the position to its next usable slot, saves that slot in enemy1CW, enemy2CW or
	 * enemy3CW, and fires the coded weapon at the battleship unless it is cloaked; codes without a
	 * case do nothing. The shared slot field also indexes weaponX and weaponY for the launch
	 * point, 16 less in x.
	 */
	public void queAttack(int enemyPOS, Sprite enemySprite, float[] weaponX, float[] weaponY)
	{
		switch(enemyPOS)
		{
		case 1:
			slot = nextAvailWeapon(enemy1CW);
			currentAttack = weapons[slot];
			enemy1CW = slot;
			break;
		case 2:
			slot = nextAvailWeapon(enemy2CW);
			currentAttack = weapons[slot];
			enemy2CW = slot;
			break;

		case 3:
			slot = nextAvailWeapon(enemy3CW);
			currentAttack = weapons[slot];
			enemy3CW = slot;
			break;
		}
		
		// Code 100 comes from nextAvailWeapon finding no usable slot, and removing the handler
		// then stops this enemy acting.
		if(currentAttack!=100)
		{	
			switch(currentAttack)
			{
			case 0: // projectile weapons
				if(!combat.battleshipcloaked)
				{
					combat.rocketAttack(combat.battleship, weaponX[slot] - 16, weaponY[slot],3,10, 4, 0);
					combat.soundMixer.rocketLaunch.play();
				}								
				break;
			case 1:
				if(!combat.battleshipcloaked)
				{
					combat.rocketAttack(combat.battleship, weaponX[slot] - 16, weaponY[slot],10,25, 4, 0);
					combat.soundMixer.rocketLaunch.play();	
				}
				break;
			case 2:
				if(!combat.battleshipcloaked)
				{
					combat.rocketAttack(combat.battleship, weaponX[slot] - 16, weaponY[slot],20,35, 4, 0);
					combat.soundMixer.rocketLaunch.play();	
				}
				break;
			case 3: // laser weapons
				if(!combat.battleshipcloaked)
				{
					combat.laserAttack(combat.battleship, weaponX[slot] - 16, weaponY[slot], 1, 10, 2, 4, 0);
					combat.soundMixer.laserBlast.play();
				}					
				break;
			case 4:
				if(!combat.battleshipcloaked)
				{
					combat.laserAttack(combat.battleship, weaponX[slot] - 16, weaponY[slot], 1, 25, 5, 4, 0);
					combat.soundMixer.laserBlast.play();
				}					
				break;
			case 5:
				if(!combat.battleshipcloaked)
				{
					combat.laserAttack(combat.battleship, weaponX[slot] - 16, weaponY[slot], 1, 50, 15, 4, 0);
					combat.soundMixer.laserBlast.play();
				}					
				break;
			case 8: // Dark Matter Cannon weapons
				if(!combat.battleshipcloaked)
				{
					combat.darkMatterCannon(combat.battleship, weaponX[slot] - 16, weaponY[slot], 5f, 5f, 4, 0, 5);
					combat.soundMixer.battlecannon.play();
				}				
				break;
			case 9:
				if(!combat.battleshipcloaked)
				{
					combat.darkMatterCannon(combat.battleship, weaponX[slot] - 16, weaponY[slot], 6f, 6f, 4, 0, 8);
					combat.soundMixer.battlecannon.play();
				}					
				break;				
			case 31:
				if(!combat.battleshipcloaked)
				{
					combat.darkMatterCannon(combat.battleship, weaponX[slot] - 16, weaponY[slot], 9f, 9f, 4, 0, 8);
					combat.soundMixer.battlecannon.play();
				}					
				break;
			case 10: // Antimatter Beam
				if(!combat.battleshipcloaked)
				{
					combat.antimatterBeam(combat.battleship, weaponX[slot] - 16, weaponY[slot], 0, 35, 4, 0);
					combat.soundMixer.antiMatterWeapon.play();
				}
				break;
			case 14: // Nanomite Missile
				if(!combat.battleshipcloaked)
				{
					combat.nanomiteMissiles(combat.battleship, weaponX[slot] - 16, weaponY[slot], 30, 30, 4);
					combat.soundMixer.nanomiteLaunch.play();
				}								
				break;
			case 15: // Fusion Attack
				if(!combat.battleshipcloaked)
				{
					combat.fusionAttack(weaponX[slot] - 16, weaponY[slot], 50, 50, 4);
					combat.soundMixer.fusionLaunch.play();
				}
				break;
			}
		}
		else
		{
			scene.unregisterUpdateHandler(enemyThinkHandler);
		}
		
	}
	
	
	/**
	 * Returns the next slot after currentP that holds neither a booster nor 99, wrapping past the
	 * end back to 1, so slot 0 is never returned for a non-negative currentP. Example: with
	 * weapons {3, 18, 99, 4} and currentP 0 it checks slots 1 and 2, then returns 3; from 3 it
	 * wraps to 1 and returns 3 again. After weapons.length checks without a hit, the slot it
	 * stopped on is overwritten with 100 and returned.
	 */
	public int nextAvailWeapon(int currentP)
	{
		int w = currentP + 1;
		int count = 0;
		if(w>weapons.length-1)w=1;
		boolean attFound = false;
		while(!attFound)
		{
			count++;
			if(count<=weapons.length)
			{
				if(weapons[w]==18 || weapons[w]==19 || weapons[w]==20 || weapons[w]==99)
				{
					w++;
					if(w>weapons.length-1)w=1;
				}
				else
				{
					attFound = true;
				}
			}
			else
			{
				// no usable weapon left: mark as exhausted
				weapons[w] = 100;
				attFound = true;
			}
		}
		return w;
	}
	
	
	/**
	 * Code 99 makes nextAvailWeapon skip this slot from then on.
	 */
	public void removeWeapon(int we)
	{
		weapons[we] = 99;
	}
	
	
	/**
	 * Unlike pauseAttack, this also clears enemyInBattle; startAttack re-registers the same
	 * handler with its counters intact.
	 */
	public void stopAttack()
	{
		scene.unregisterUpdateHandler(enemyThinkHandler);
    	enemyInBattle = false;
	}
	
	public void pauseAttack()
	{
		scene.unregisterUpdateHandler(enemyThinkHandler);
	}
	
	public void startAttack()
	{
		scene.registerUpdateHandler(enemyThinkHandler);
	}

	MyDatabase db;
	
}

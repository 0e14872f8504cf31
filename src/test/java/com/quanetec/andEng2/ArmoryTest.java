/*
 * Plays the armory scene under Robolectric through the Game test helper. A fresh game is started
 * and played with random battles turned off, then the armory button on the travel HUD is tapped.
 * Each test taps item boxes, tabs and labelled buttons, then checks toasts, shown texts, the ship
 * sprite's children and database values. Weapon rows and funds are read by column position, so the
 * tests depend on the column order of the weapons and profile_data tables. Each test changes its
 * rows with SQL before opening the armory.
 */
package com.quanetec.andEng2;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArmoryTest {
	private Game game;

	@Before
	public void playWithoutRandomBattles() {
		game = Game.start();
		game.play();
		// Set after play(); this keeps random battles from interrupting the armory taps.
		game.sm.noAttacking = true;
	}

	private void openArmory() {
		game.tap("armory_button.png");
	}

	/** Taps the box of the weapon or equipment item with this title. */
	private void pick(Text[] titles, ButtonSprite[] boxes, String name) {
		// The titles and boxes arrays are taken as parallel: the index found among the titles
		// picks the box.
		game.tap(boxes[index(titles, name)]);
	}

	/** The place of the item with this title in the armory's lists. */
	static int index(Text[] titles, String name) {
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].getText().toString().equals(name)) {
				return i;
			}
		}
		// A missing title fails the test with its name, instead of an index error further on.
		throw new AssertionError("no item " + name);
	}

	/** The ship drawn in the armory: the scene's sprite showing this image. */
	private Sprite ship(String image) {
		// Only the scene's direct children are searched. The cast assumes each Sprite's region is
		// a TextureRegion with an asset path, and the leading "/" keeps a longer file name that
		// ends the same way from matching.
		for (int i = 0; i < game.sm.armoryScene.getChildCount(); i++) {
			Object child = game.sm.armoryScene.getChildByIndex(i);
			if (child instanceof Sprite && ((TextureRegion) ((Sprite) child).getTextureRegion()).getAssetPath().endsWith("/" + image)) {
				return (Sprite) child;
			}
		}
		// Callers go straight on to getChildCount, so a missing ship ends the test with a
		// NullPointerException.
		return null;
	}

	private int weapon(int id, int column) {
		// The tests treat column 3 as the owned count, column 4 as the armed count and column 15
		// as the cargo count of the weapon row with this _id.
		return game.queryInt("SELECT * FROM weapons WHERE _id = " + id, column);
	}

	private int funds() {
		// Column 5 of the first profile_data row holds the funds, which start at 5000.
		return game.queryInt("SELECT * FROM profile_data", 5);
	}

	private static String toast() {
		// Returns null when no toast has been shown, which the Sell test relies on.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void opensFromTheTravelHudWithStatusShipCargoAndTabs() {
		game.sql("UPDATE profile_data SET armor_bonus = 4, current_funds = 4321");
		openArmory();

		assertSame(game.sm.armoryScene, game.engine.getScene());
		assertTrue(game.texts().containsAll(asList("Captain Aurelius", "300", "150", "100", "+4", "+0",
				"4321c", "Lvl. 1", "Next Level: 119")));
		// Aegis with its two Rockets and two Lasers armed; two Nano Repairs in the cargo slots.
		assertEquals(4, ship("battleship.png").getChildCount());
		assertEquals(2, game.sm.cargoImage.length);
		assertTrue(game.sm.cargoImage[1].hasParent());

		// labelled returns null for a button that is not on show, so these checks prove that each
		// tab swaps its own buttons in and out.
		game.tapLabel("Equipment");
		assertNotNull(game.labelled("Use Item"));
		game.tapLabel("Starships");
		assertNotNull(game.labelled("Pilot"));
		assertNull(game.labelled("Use Item"));
		game.tapLabel("Weapons");
		assertNull(game.labelled("Pilot"));

		game.tap("buttonGoBack.png");
		assertSame(game.sm.gameScene, game.engine.getScene());
		assertTrue(game.buttons().contains("armory_button.png"));
	}

	@Test
	public void weaponsAndEquipmentShowTheirInfoAndAreBoughtAndSoldForEightyPercent() {
		openArmory();
		pick(game.sm.compInfoTitle, game.sm.compBack, "Rocket");
		// Buy price 300c and sell price 240c, which is 80 percent. Funds go 5000 − 300 = 4700,
		// then + 240 = 4940.
		assertTrue(Game.texts(game.sm.compInfo[game.sm.pickedComp]).containsAll(asList("Rocket", "300c", "240c")));
		game.tapLabel("Buy");
		assertEquals("Rocket has been purchased", toast());
		assertEquals(3, weapon(0, 3));
		assertEquals(4700, funds());
		assertTrue(game.texts().contains("4700c"));
		game.tapLabel("Sell");
		assertEquals("Rocket has been sold", toast());
		assertEquals(2, weapon(0, 3));
		assertEquals(4940, funds());

		game.tapLabel("Equipment");
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Nano Repair");
		assertTrue(Game.shown(game.sm.equipInfo[game.sm.pickedEquip]));
		game.tapLabel("Buy");
		assertEquals("Nano Repair has been purchased", toast());
		// Nano Repair costs 150 and sells for 120: 4940 − 150 = 4790, then + 120 = 4910.
		assertEquals(4, weapon(27, 3));
		assertEquals(4790, funds());
		game.tapLabel("Sell");
		assertEquals("Nano Repair has been sold", toast());
		assertEquals(3, weapon(27, 3));
		assertEquals(4910, funds());
	}

	@Test
	public void buyIsRefusedBelowTheLevelAndWithoutTheFunds() {
		// With 100 funds both buys fail. The Heavy Rocket's toast names the level, and the
		// Rocket's names the funds.
		game.sql("UPDATE profile_data SET current_funds = 100");
		openArmory();
		pick(game.sm.compInfoTitle, game.sm.compBack, "Heavy Rocket");
		game.tapLabel("Buy");
		assertEquals("Not Available Until Level 4", toast());
		pick(game.sm.compInfoTitle, game.sm.compBack, "Rocket");
		game.tapLabel("Buy");
		assertEquals("You Don't Have Adequate Funds", toast());
		assertEquals(0, weapon(1, 3));
		assertEquals(2, weapon(0, 3));
		assertEquals(100, funds());
	}

	@Test
	public void sellTakesOnlyAPickedOwnedItemAndNeverArmsBelowZero() {
		game.sql("UPDATE weapons SET num_armed = 0 WHERE _id = 0");
		openArmory();
		// Nothing picked: Sell on each tab does nothing.
		game.tapLabel("Sell");
		game.tapLabel("Equipment");
		game.tapLabel("Sell");
		game.tapLabel("Starships");
		game.tapLabel("Sell");
		assertNull(toast());
		assertEquals(2, weapon(0, 3));
		// The Rocket's cargo column stays 0 whatever is tapped.
		assertEquals(0, weapon(0, 15));
		assertEquals(5000, funds());

		game.tapLabel("Weapons");
		pick(game.sm.compInfoTitle, game.sm.compBack, "Heavy Rocket");
		game.tapLabel("Sell");
		assertEquals("No weapon to sell", toast());
		// An unarmed Rocket sold: one fewer owned, none armed still.
		pick(game.sm.compInfoTitle, game.sm.compBack, "Rocket");
		game.tapLabel("Sell");
		assertEquals(1, weapon(0, 3));
		// Owned goes from 2 to 1, and armed stays at 0 instead of dropping below it.
		assertEquals(0, weapon(0, 4));

		// A Cloak Pod sold from storage: the empty cargo stays at none.
		game.tapLabel("Equipment");
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Cloak Pod");
		game.tapLabel("Sell");
		assertEquals(1, weapon(49, 3));
		assertEquals(0, weapon(49, 15));
	}

	@Test
	public void theLevelFollowsTheExperienceFromNoneToPastTheLastRow() {
		game.sql("UPDATE profile_data SET experience = 0");
		openArmory();
		assertTrue(game.texts().containsAll(asList("Lvl. 0", "Next Level: 55")));
		game.tap("buttonGoBack.png");
		// The hundred rows add up to 1944250.
		game.sql("UPDATE profile_data SET experience = 1944300");
		openArmory();
		assertTrue(game.texts().contains("Lvl. 99"));
	}

	@Test
	public void loadsAndUnloadsWeaponsAndCargoAndUsesBonusItems() {
		// Row 32 is the Attack Axiom that the Use Item step consumes at the end.
		game.sql("UPDATE weapons SET num_owned = 1 WHERE _id = 32");
		openArmory();
		pick(game.sm.compInfoTitle, game.sm.compBack, "Rocket");
		game.tapLabel("Unload");
		// Unloading takes armed from 2 to 1 and removes one weapon child from the ship; Load puts
		// both back.
		assertEquals(1, weapon(0, 4));
		assertEquals(3, ship("battleship.png").getChildCount());
		game.tapLabel("Load");
		assertEquals(2, weapon(0, 4));
		assertEquals(4, ship("battleship.png").getChildCount());

		game.tapLabel("Equipment");
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Nano Repair");
		game.tapLabel("Load");
		assertEquals("Nano Repair Loaded into Cargo Hold", toast());
		assertEquals(3, weapon(27, 15));
		assertEquals(3, game.sm.cargoImage.length);
		game.tapLabel("Unload");
		assertEquals("Nano Repair removed from cargo hold", toast());
		assertEquals(2, weapon(27, 15));
		assertEquals(2, game.sm.cargoImage.length);

		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Attack Axiom");
		game.tapLabel("Use Item");
		assertEquals("+1 Attack Bonus Point Awarded!", toast());
		// Column 10 of profile_data is the attack bonus, which goes from 0 to 1 while the owned
		// count goes from 1 to 0.
		assertEquals(1, game.queryInt("SELECT * FROM profile_data", 10));
		assertEquals(0, weapon(32, 3));
		assertTrue(game.texts().contains("+1"));
	}

	@Test
	public void loadingStopsAtFullSlotsAndCargoAndTakesOnlyCombatItems() {
		game.sql("UPDATE weapons SET num_owned = 3 WHERE _id = 3");
		game.sql("UPDATE weapons SET num_owned = 5 WHERE _id = 49");
		openArmory();
		pick(game.sm.compInfoTitle, game.sm.compBack, "Laser");
		// The first Load arms a third Laser. The second is refused, and the armed count stays 3.
		game.tapLabel("Load");
		game.tapLabel("Load");
		assertEquals("Weapon Slots Fully loaded", toast());
		assertEquals(3, weapon(3, 4));

		game.tapLabel("Equipment");
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Nano Repair");
		game.tapLabel("Load");
		game.tapLabel("Load");
		// Three Nano Repair are owned, and the first Load puts the third into cargo, so the second
		// is refused.
		assertEquals("All Nano Repair have been Loaded", toast());
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Cloak Pod");
		for (int i = 0; i < 4; i++) {
			game.tapLabel("Load");
		}
		// Three Cloak Pods fit alongside the three Nano Repair, making six cargo images, and the
		// fourth Load is refused.
		assertEquals("Cargo Hold is Full", toast());
		assertEquals(3, weapon(49, 15));
		assertEquals(6, game.sm.cargoImage.length);

		game.tapLabel("Use Item");
		assertEquals("Cloak Pod is only used in combat", toast());
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Attack Axiom");
		game.tapLabel("Load");
		assertEquals("Attack Axiom is not used in combat", toast());
		// No Attack Axiom is owned here, so the attack bonus column stays 0.
		game.tapLabel("Use Item");
		assertEquals("Purchase Item First", toast());
		assertEquals(0, game.queryInt("SELECT * FROM profile_data", 10));
	}

	@Test
	public void starshipsAreBoughtPilotedAndSoldButNeverTheLast() {
		// Funds of 20000 cover the Cutter, which costs 9000 and leaves 11000. Experience 200 is
		// the level the tests give for buying it.
		game.sql("UPDATE profile_data SET current_funds = 20000, experience = 200");
		openArmory();
		game.tapLabel("Starships");
		game.tapLabel("Sabre Industries");
		game.tapLabel("S1");
		assertTrue(Game.texts(game.sm.shipEntity[game.sm.pickedShip]).contains("Cutter"));
		game.tapLabel("Buy");
		assertEquals("Cutter has been purchased", toast());
		assertEquals(11000, funds());
		game.tapLabel("Pilot");
		// Piloting writes the Cutter's battleships _id, 2, into column 2 of profile_data.
		assertEquals(2, game.queryInt("SELECT * FROM profile_data", 2));
		assertEquals(4, ship("sabre1.png").getChildCount());

		game.tapLabel("Unity Directorate");
		game.tapLabel("U1");
		game.tapLabel("Sell");
		assertEquals("Aegis has been sold", toast());
		// Selling the Aegis adds 4800 (15800) and sets column 31 of its battleships row from 1 to
		// 0.
		assertEquals(0, game.queryInt("SELECT * FROM battleships WHERE _id = 0", 31));
		assertEquals(15800, funds());
		game.tapLabel("Sabre Industries");
		game.tapLabel("S1");
		game.tapLabel("Sell");
		assertEquals("You cannot sell your last available ship.", toast());
		assertEquals(1, game.queryInt("SELECT * FROM battleships WHERE _id = 2", 31));

		// The reward ships: dark until owned, unlocked by honors only.
		game.tapLabel("X1");
		assertTrue(Game.texts(game.sm.shipEntity[game.sm.pickedShip]).contains("UNLOCK WITH HONORS"));
		// A red tint of 0 means the unowned reward ship is drawn dark.
		assertEquals(0, game.sm.shipInfoImage[game.sm.pickedShip].getRed(), 0);
	}
}

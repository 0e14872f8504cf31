package com.quanetec.andEng2;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.ITouchArea;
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
		game.sm.noAttacking = true;
	}

	private void openArmory() {
		game.tap("armory_button.png");
	}

	/** Taps the on-screen button that carries this label. */
	private void tap(String label) {
		tap(game, label);
	}

	private ButtonSprite labelled(String label) {
		return labelled(game, label);
	}

	static void tap(Game game, String label) {
		ButtonSprite button = labelled(game, label);
		assertNotNull("no button " + label, button);
		game.tap(button);
	}

	/** The touchable, on-screen button of the scene on show that carries this label, or null. */
	static ButtonSprite labelled(Game game, String label) {
		for (ITouchArea area : game.engine.getScene().getTouchAreas()) {
			ButtonSprite button = (ButtonSprite) area;
			float[] c = button.convertLocalToSceneCoordinates(button.getWidth() / 2, button.getHeight() / 2);
			if (Game.shown(button) && c[0] >= 0 && c[0] <= 720 && c[1] >= 0 && c[1] <= 1280) {
				for (int i = 0; i < button.getChildCount(); i++) {
					Object child = button.getChildByIndex(i);
					if (child instanceof Text && ((Text) child).getText().toString().equals(label)) {
						return button;
					}
				}
			}
		}
		return null;
	}

	/** Taps the box of the weapon or equipment item with this title. */
	private void pick(Text[] titles, ButtonSprite[] boxes, String name) {
		game.tap(boxes[index(titles, name)]);
	}

	/** The place of the item with this title in the armory's lists. */
	static int index(Text[] titles, String name) {
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].getText().toString().equals(name)) {
				return i;
			}
		}
		throw new AssertionError("no item " + name);
	}

	/** The ship drawn in the armory: the scene's sprite showing this image. */
	private Sprite ship(String image) {
		for (int i = 0; i < game.sm.armoryScene.getChildCount(); i++) {
			Object child = game.sm.armoryScene.getChildByIndex(i);
			if (child instanceof Sprite && ((TextureRegion) ((Sprite) child).getTextureRegion()).getAssetPath().endsWith("/" + image)) {
				return (Sprite) child;
			}
		}
		return null;
	}

	private int weapon(int id, int column) {
		return game.queryInt("SELECT * FROM weapons WHERE _id = " + id, column);
	}

	private int funds() {
		return game.queryInt("SELECT * FROM profile_data", 5);
	}

	private static String toast() {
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

		tap("Equipment");
		assertNotNull(labelled("Use Item"));
		tap("Starships");
		assertNotNull(labelled("Pilot"));
		assertNull(labelled("Use Item"));
		tap("Weapons");
		assertNull(labelled("Pilot"));

		game.tap("buttonGoBack.png");
		assertSame(game.sm.gameScene, game.engine.getScene());
		assertTrue(game.buttons().contains("armory_button.png"));
	}

	@Test
	public void weaponsAndEquipmentShowTheirInfoAndAreBoughtAndSoldForEightyPercent() {
		openArmory();
		pick(game.sm.compInfoTitle, game.sm.compBack, "Rocket");
		assertTrue(Game.texts(game.sm.compInfo[game.sm.pickedComp]).containsAll(asList("Rocket", "300c", "240c")));
		tap("Buy");
		assertEquals("Rocket has been purchased", toast());
		assertEquals(3, weapon(0, 3));
		assertEquals(4700, funds());
		assertTrue(game.texts().contains("4700c"));
		tap("Sell");
		assertEquals("Rocket has been sold", toast());
		assertEquals(2, weapon(0, 3));
		assertEquals(4940, funds());

		tap("Equipment");
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Nano Repair");
		assertTrue(Game.shown(game.sm.equipInfo[game.sm.pickedEquip]));
		tap("Buy");
		assertEquals("Nano Repair has been purchased", toast());
		assertEquals(4, weapon(27, 3));
		assertEquals(4790, funds());
		tap("Sell");
		assertEquals("Nano Repair has been sold", toast());
		assertEquals(3, weapon(27, 3));
		assertEquals(4910, funds());
	}

	@Test
	public void buyIsRefusedBelowTheLevelAndWithoutTheFunds() {
		game.sql("UPDATE profile_data SET current_funds = 100");
		openArmory();
		pick(game.sm.compInfoTitle, game.sm.compBack, "Heavy Rocket");
		tap("Buy");
		assertEquals("Not Available Until Level 4", toast());
		pick(game.sm.compInfoTitle, game.sm.compBack, "Rocket");
		tap("Buy");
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
		tap("Sell");
		tap("Equipment");
		tap("Sell");
		tap("Starships");
		tap("Sell");
		assertNull(toast());
		assertEquals(2, weapon(0, 3));
		assertEquals(0, weapon(0, 15));
		assertEquals(5000, funds());

		tap("Weapons");
		pick(game.sm.compInfoTitle, game.sm.compBack, "Heavy Rocket");
		tap("Sell");
		assertEquals("No weapon to sell", toast());
		// An unarmed Rocket sold: one fewer owned, none armed still.
		pick(game.sm.compInfoTitle, game.sm.compBack, "Rocket");
		tap("Sell");
		assertEquals(1, weapon(0, 3));
		assertEquals(0, weapon(0, 4));
	}

	@Test
	public void loadsAndUnloadsWeaponsAndCargoAndUsesBonusItems() {
		game.sql("UPDATE weapons SET num_owned = 1 WHERE _id = 32");
		openArmory();
		pick(game.sm.compInfoTitle, game.sm.compBack, "Rocket");
		tap("Unload");
		assertEquals(1, weapon(0, 4));
		assertEquals(3, ship("battleship.png").getChildCount());
		tap("Load");
		assertEquals(2, weapon(0, 4));
		assertEquals(4, ship("battleship.png").getChildCount());

		tap("Equipment");
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Nano Repair");
		tap("Load");
		assertEquals("Nano Repair Loaded into Cargo Hold", toast());
		assertEquals(3, weapon(27, 15));
		assertEquals(3, game.sm.cargoImage.length);
		tap("Unload");
		assertEquals("Nano Repair removed from cargo hold", toast());
		assertEquals(2, weapon(27, 15));
		assertEquals(2, game.sm.cargoImage.length);

		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Attack Axiom");
		tap("Use Item");
		assertEquals("+1 Attack Bonus Point Awarded!", toast());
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
		tap("Load");
		tap("Load");
		assertEquals("Weapon Slots Fully loaded", toast());
		assertEquals(3, weapon(3, 4));

		tap("Equipment");
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Nano Repair");
		tap("Load");
		tap("Load");
		assertEquals("All Nano Repair have been Loaded", toast());
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Cloak Pod");
		for (int i = 0; i < 4; i++) {
			tap("Load");
		}
		assertEquals("Cargo Hold is Full", toast());
		assertEquals(3, weapon(49, 15));
		assertEquals(6, game.sm.cargoImage.length);

		tap("Use Item");
		assertEquals("Cloak Pod is only used in combat", toast());
		pick(game.sm.equipInfoTitle, game.sm.equipBack, "Attack Axiom");
		tap("Load");
		assertEquals("Attack Axiom is not used in combat", toast());
		tap("Use Item");
		assertEquals("Purchase Item First", toast());
		assertEquals(0, game.queryInt("SELECT * FROM profile_data", 10));
	}

	@Test
	public void starshipsAreBoughtPilotedAndSoldButNeverTheLast() {
		game.sql("UPDATE profile_data SET current_funds = 20000, experience = 200");
		openArmory();
		tap("Starships");
		tap("Sabre Industries");
		tap("S1");
		assertTrue(Game.texts(game.sm.shipEntity[game.sm.pickedShip]).contains("Cutter"));
		tap("Buy");
		assertEquals("Cutter has been purchased", toast());
		assertEquals(11000, funds());
		tap("Pilot");
		assertEquals(2, game.queryInt("SELECT * FROM profile_data", 2));
		assertEquals(4, ship("sabre1.png").getChildCount());

		tap("Unity Directorate");
		tap("U1");
		tap("Sell");
		assertEquals("Aegis has been sold", toast());
		assertEquals(0, game.queryInt("SELECT * FROM battleships WHERE _id = 0", 31));
		assertEquals(15800, funds());
		tap("Sabre Industries");
		tap("S1");
		tap("Sell");
		assertEquals("You cannot sell your last available ship.", toast());
		assertEquals(1, game.queryInt("SELECT * FROM battleships WHERE _id = 2", 31));

		// The reward ships: dark until owned, unlocked by honors only.
		tap("X1");
		assertTrue(Game.texts(game.sm.shipEntity[game.sm.pickedShip]).contains("UNLOCK WITH HONORS"));
		assertEquals(0, game.sm.shipInfoImage[game.sm.pickedShip].getRed(), 0);
	}
}

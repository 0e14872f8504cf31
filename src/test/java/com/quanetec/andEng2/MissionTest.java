/*
 * Opens the shipped database through MyDatabase before each test and builds Mission objects on it.
 * One test retries until the randomly chosen mission type is 4, then checks the inserted row and
 * the funds change. The other checks that Mission falls back to type 1 and inserts nothing when no
 * other conquered system is free.
 */
package com.quanetec.andEng2;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MissionTest {
	private MyDatabase db;

	@Before
	public void openShippedDatabase() {
		db = new MyDatabase(RuntimeEnvironment.getApplication());
	}

	private int count(String sql) {
		Cursor c = db.dbRawQuery(sql);
		int n = c.getCount();
		c.close();
		return n;
	}

	private int funds() {
		Cursor c = db.dbRawQuery("SELECT * FROM profile_data WHERE _id=0");
		// Funds are column 5 of profile row 0.
		int funds = c.getInt(5);
		c.close();
		return funds;
	}

	@Test
	public void createsAMissionForAnotherConqueredSystemAndGrantsItsReward() {
		db.updateRow("UPDATE map SET conquered = 1 WHERE _id = 2");
		// The type is random; a credits delivery (type 4) shows both the row and the reward.
		Mission mission;
		int before;
		do {
			// Each retry clears the missions and re-reads the funds, so a single row and the
			// matching balance remain once the loop ends.
			db.updateRow("DELETE FROM missions");
			before = funds();
			mission = new Mission(db, 0);
		} while (mission.getMissionType() != 4);

		Cursor row = db.dbRawQuery("SELECT * FROM missions");
		assertEquals(1, row.getCount());
		// Columns 1, 2 and 19 hold the origin 0, the target 2 and the type 4; column 6 is the
		// reward added to the funds.
		assertEquals(0, row.getInt(1));
		assertEquals(2, row.getInt(2));
		assertEquals(4, row.getInt(19));
		assertEquals(before + row.getInt(6), funds());
		row.close();
	}

	@Test
	public void fallsBackToTypeOneWhenNoOtherConqueredSystemIsFree() {
		for (int i = 0; i < 20; i++) {
			// With no other conquered system, each call gives type 1 and writes no row.
			assertEquals(1, new Mission(db, 0).getMissionType());
		}
		assertEquals(0, count("SELECT * FROM missions"));

		// System 2 is conquered but already in a mission; another mission leaves it out.
		db.updateRow("UPDATE map SET conquered = 1 WHERE _id = 2");
		// System 2 is conquered but already a mission target, so it is not free.
		db.updateRow("INSERT INTO missions (missionLocation, location) VALUES (5, 2)");
		db.updateRow("INSERT INTO missions (missionLocation, location) VALUES (7, 8)");
		for (int i = 0; i < 20; i++) {
			assertEquals(1, new Mission(db, 0).getMissionType());
		}
		// Only the two rows inserted by hand remain.
		assertEquals(2, count("SELECT * FROM missions"));
	}
}

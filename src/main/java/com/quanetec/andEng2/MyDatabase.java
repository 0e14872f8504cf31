/*
 * Opens the database through SQLiteAssetHelper and runs raw SQL strings on it, returning each
 * query's cursor already moved to its first row.
 */
package com.quanetec.andEng2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper {

	private static final String DATABASE_NAME = "game.db";
	private static final int DATABASE_VERSION = 1;

	public MyDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	public Cursor dbRawQuery(String query) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);

		// On an empty result moveToFirst returns false, but the cursor is returned anyway, so
		// callers must check it.
		c.moveToFirst();
		return c;

	}
	
	public void updateRow(String query){
		SQLiteDatabase db = getReadableDatabase();
		db.execSQL(query);
	}

}

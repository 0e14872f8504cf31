/*
 * Generates a random mission when built. The constructor picks a mission type from 1 to 8, finds a
 * conquered system other than the mission's own that no stored mission already uses, and fills the
 * type's text templates by replacing tokens such as xLocation. Types 2 to 5 also pick a reward and
 * write it to the player's data at once, and every type but 1 inserts a row into the missions
 * table. When no free conquered system exists, the type falls back to 1, which only builds a
 * message naming the mission location.
 */
package com.quanetec.andEng2;

import android.database.Cursor;

public class Mission 
{

	private MyDatabase db;
	int location = 0;
	int weapon = 0;
	int equipment = 0;
	int amount = 0;
	int missionLocation = 0;
	int formation = 0;
	int enemy = 0;
	int ship = 0;
	int missionType = 0;
	
	String xLocation = "";
	String xShip = "";
	String xMissionLocation = "";
	String xEquip = "";
	String xWeapon;
	String xFormation = "";
	String xEnemy = "";
	String xAmount = "";
	
	String missionStatedString = "";
	String missionMessage = "";
	
	/**
	 * Open only inside the constructor; checkForMission reads it, so it must not be called before
	 * the cursor is opened or after it is closed.
	 */
	Cursor checkMissions;
	
	public Mission(MyDatabase dbs, int loc)
	{
		db = dbs;
		missionLocation = loc;
		// Uniform over 1 to 8; it also selects the missionTypes row at position missionType - 1.
		missionType = (int) ((Math.random() * 8) + 1);	
		
		Cursor getMissionLoc = db.dbRawQuery("SELECT * FROM map WHERE _id=" + missionLocation);
		getMissionLoc.moveToFirst();
		// Column 3 of a map row is read as the system's name, here and for the chosen location.
		xMissionLocation = getMissionLoc.getString(3);
		getMissionLoc.close();
		
		Cursor getEmpire = db.dbRawQuery("SELECT * FROM map WHERE conquered = 1 and _id!=" + missionLocation);
		checkMissions = db.dbRawQuery("SELECT * from missions");
    	int min = 0;
        int max = getEmpire.getCount()-1;         	
    	// Random start row from 0 to count - 1. With no other conquered system, max is -1 and the
    	// draw is 0, so the loop below never runs and the type falls back to 1.
    	int randomNum =  min + (int)(Math.random() * ((max - min) + 1));
    	getEmpire.moveToPosition(randomNum);
    	int x  = 0;
    	boolean foundLocation = false;

    	// walk the conquered systems once, wrapping around, starting at a random one
    	while(!foundLocation && x<getEmpire.getCount())
    	{
    		// The first system from the random start that checkForMission reports free becomes the
    		// mission's location.
    		if(checkForMission(getEmpire.getInt(0)))
    		{
    			location = getEmpire.getInt(0);
    			xLocation = getEmpire.getString(3);
    			foundLocation = true;
    		}
    		
    		x++;
    		// Wrapping to the first row lets the walk reach every row once from any start, and x
    		// caps it at getCount steps.
    		if(getEmpire.isLast())
    		{
    			getEmpire.moveToFirst();
    		}
    		else
    		{
    			getEmpire.moveToNext();
    		}
    	}
    	
    	if(!foundLocation)
    	{
    		missionType = 1;
    	}
    	
   	getEmpire.close();
   	checkMissions.close();
 	
		Cursor missionTypes = db.dbRawQuery("SELECT * FROM missionTypes");
		missionTypes.moveToPosition(missionType-1);
		Cursor playerData = db.dbRawQuery("SELECT * FROM profile_data where _id=0");
		playerData.moveToFirst();
		
		// Column 2 of a missionTypes row is the stated template and column 1 the message template.
		missionStatedString = missionTypes.getString(2);

		switch(missionType)
		{
		case 1:
			// Type 1 stores no mission row and only fills the mission location into the message.
			missionMessage = missionTypes.getString(1);
			missionMessage = insertMissionLocation(missionMessage);			
			break;
		case 2: // Pickup Equipment
			// Equipment is weapon_type above 3 and weapons (type 3 below) are under 3, so a
			// weapon_type of exactly 3 matches neither query; both are limited to level_available
			// at most the value in column 12 of the profile row.
			Cursor equipmentC = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type > 3 and level_available <=" + playerData.getInt(12));	
	    	// Uniform row index from 0 to count - 1.
	    	int position =  min + (int)(Math.random() * (((equipmentC.getCount() - 1) - min) + 1));
	    	equipmentC.moveToPosition(position);
	    	equipment = equipmentC.getInt(0);
	    	xEquip = equipmentC.getString(1);
	    	// The reward is granted at once: five more of the chosen equipment, compared with one
	    	// more for a weapon or a ship.
	    	db.updateRow("update weapons set num_owned=" + (equipmentC.getInt(3) + 5) + " Where _id=" + equipmentC.getInt(0));
	    	equipmentC.close();
	    	missionStatedString = insertEquipment(missionStatedString);
	    	missionStatedString = insertLocation(missionStatedString);
	    	missionStatedString = insertMissionLocation(missionStatedString);
	    	missionMessage = missionTypes.getString(1);
	    	missionMessage = insertEquipment(missionMessage);
	    	missionMessage = insertLocation(missionMessage);
	    	// Every value, including the filled stated text, is concatenated into the SQL inside
	    	// single quotes.
	    	db.updateRow("INSERT INTO missions (missionLocation,location,equipment,missionLocationString,locationString,equipmentString,missionStatedString,missionType) VALUES ('" + missionLocation + "','"  + location + "','"  + equipment + "','" + xMissionLocation + "','" + xLocation + "','" + xEquip + "','" + missionStatedString + "','" + missionType + "')");
			break;
		case 3: // Pickup Weapon
			Cursor weaponC = db.dbRawQuery("SELECT * FROM weapons WHERE weapon_type < 3 and level_available <=" + playerData.getInt(12));	
	    	int positionW =  min + (int)(Math.random() * (((weaponC.getCount() - 1) - min) + 1));
	    	weaponC.moveToPosition(positionW);
	    	weapon = weaponC.getInt(0);
	    	xWeapon = weaponC.getString(1);
	    	db.updateRow("update weapons set num_owned=" + (weaponC.getInt(3) + 1) + " Where _id=" + weaponC.getInt(0));
	    	weaponC.close();
	    	missionStatedString = insertWeapon(missionStatedString);
	    	missionStatedString = insertLocation(missionStatedString);
	    	missionStatedString = insertMissionLocation(missionStatedString);
	    	missionMessage = missionTypes.getString(1);
	    	missionMessage = insertWeapon(missionMessage);
	    	missionMessage = insertLocation(missionMessage);
	    	db.updateRow("INSERT INTO missions (missionLocation,location,weapon,missionLocationString,locationString,weaponString,missionStatedString,missionType) VALUES ('" + missionLocation + "','"  + location + "','"  + weapon + "','" + xMissionLocation + "','" + xLocation + "','" + xWeapon + "','" + missionStatedString + "','" + missionType + "')");
			break;
		case 4: // Pickup Money
			// Inclusive range 5000 to 30000. For example, 12345 becomes the xAmount text "12345cc"
			// and is added to column 5 of the profile row before being written to current_funds.
			amount =  5000 + (int)(Math.random() * ((30000 - 5000) + 1));
	    	xAmount = amount + "cc";
	    	db.updateRow("update profile_data set current_funds=" + (amount + playerData.getInt(5)) + " Where _id=0");
	    	missionStatedString = insertAmount(missionStatedString);
	    	missionStatedString = insertLocation(missionStatedString);
	    	missionStatedString = insertMissionLocation(missionStatedString);
	    	missionMessage = missionTypes.getString(1);
	    	missionMessage = insertAmount(missionMessage);
	    	missionMessage = insertLocation(missionMessage);
	    	db.updateRow("INSERT INTO missions (missionLocation,location,amount,missionLocationString,locationString,amountString,missionStatedString,missionType) VALUES ('" + missionLocation + "','"  + location + "','"  + amount + "','" + xMissionLocation + "','" + xLocation + "','" + xAmount + "','" + missionStatedString + "','" + missionType + "')");
			break;
		case 5: // Pickup Battleship
			Cursor shipC = db.dbRawQuery("SELECT * FROM battleships WHERE level_available <=" + playerData.getInt(12));	
	    	int positionS =  min + (int)(Math.random() * (((shipC.getCount() - 1) - min) + 1));
	    	shipC.moveToPosition(positionS);
	    	ship = shipC.getInt(0);
	    	xShip = shipC.getString(1);
	    	// Column 31 of the battleship row is read as the owned count and raised by one.
	    	db.updateRow("update battleships set owned=" + (shipC.getInt(31) + 1) + " Where _id=" + shipC.getInt(0));
	    	shipC.close();
	    	missionStatedString = insertShip(missionStatedString);
	    	missionStatedString = insertLocation(missionStatedString);
	    	missionStatedString = insertMissionLocation(missionStatedString);
	    	missionMessage = missionTypes.getString(1);
	    	missionMessage = insertShip(missionMessage);
	    	missionMessage = insertLocation(missionMessage);
	    	db.updateRow("INSERT INTO missions (missionLocation,location,ship,missionLocationString,locationString,shipString,missionStatedString,missionType) VALUES ('" + missionLocation + "','"  + location + "','"  + ship + "','" + xMissionLocation + "','" + xLocation + "','" + xShip + "','" + missionStatedString + "','" + missionType + "')");
			break;
		case 6:
			// Types 6 to 8 carry no reward, so only the location is filled in and the mission row
			// has no reward column.
			missionStatedString = insertLocation(missionStatedString);
			missionMessage = missionTypes.getString(1);
			missionMessage = insertLocation(missionMessage);
			db.updateRow("INSERT INTO missions (missionLocation,location,missionLocationString,locationString,missionStatedString,missionType) VALUES ('" + missionLocation + "','"  + location + "','" + xMissionLocation + "','" + xLocation + "','" + missionStatedString + "','" + missionType + "')");
			break;
		case 7:
			missionStatedString = insertLocation(missionStatedString);
			missionMessage = missionTypes.getString(1);
			missionMessage = insertLocation(missionMessage);
			db.updateRow("INSERT INTO missions (missionLocation,location,missionLocationString,locationString,missionStatedString,missionType) VALUES ('" + missionLocation + "','"  + location + "','" + xMissionLocation + "','" + xLocation + "','" + missionStatedString + "','" + missionType + "')");
			break;
		case 8:
			missionStatedString = insertLocation(missionStatedString);
			missionMessage = missionTypes.getString(1);
			missionMessage = insertLocation(missionMessage);
			db.updateRow("INSERT INTO missions (missionLocation, location, missionLocationString, locationString, missionStatedString, missionType) VALUES ('"
                    + missionLocation + "', '" + location + "', '" + xMissionLocation + "', '" + xLocation + "', '" + missionStatedString + "', '" + missionType + "')");
			break;
		}
		missionTypes.close();
		playerData.close();
		
	}
	
	
	/**
	 * Returns true when no mission row has this location in column 1 or column 2, which is always
	 * the case when there are no missions at all.
	 */
	public boolean checkForMission(int location)
	{
		boolean eligible = true;
		// Rewinds the shared cursor on every call, so each check sees all rows, and the scan runs
		// to the end even after a match.
		checkMissions.moveToFirst();
		if(checkMissions.getCount()>0)
		{
			while(!checkMissions.isAfterLast())
			{
				if(location == checkMissions.getInt(1) || location == checkMissions.getInt(2)) 
				{
					eligible = false;
				}
				checkMissions.moveToNext();
			}
		}
		else
		{
			return true;
		}
		return eligible;
	}
	
	public int getMissionType()
	{
		return missionType;
	}
	
	public String getMissionMessage()
	{
		return missionMessage;
	}
	
	public String insertWeapon(String str) 
	{
	    // Replaces every occurrence of the token. xWeapon has no initial value, so before a weapon
	    // is picked the token becomes the text null.
	    return str.replace("xWeapon", xWeapon + "");
	}	
	
	public String insertEquipment(String str) 
	{
	    return str.replace("xEquip", xEquip + "");
	}
	
	public String insertShip(String str) 
	{
	    return str.replace("xShip", xShip + "");
	}
	
	public String insertLocation(String str) 
	{
	    return str.replace("xLocation", xLocation + "");
	}
	
	public String insertFormation(String str) 
	{
	    return str.replace("xFormation", xFormation + "");
	}
	
	public String insertEnemy(String str) 
	{
	    return str.replace("xEnemy", xEnemy + "");
	}
	
	public String insertAmount(String str) 
	{
	    return str.replace("xAmount", xAmount + "");
	}
	
	public String insertMissionLocation(String str) 
	{
	    return str.replace("xMissionLocation", xMissionLocation + "");
	}
	
}

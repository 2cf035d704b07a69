/*
 * Wraps an SQLite database with a favirite table of image blobs and a domains table of names, both
 * created on first open. Each public method other than open and close opens the writable database
 * itself and closes the helper before returning, so callers need no open or close around them.
 * Query methods move their cursor to the first row and return it after the helper is closed.
 * Several methods build SQL by concatenation, so table, field, id and condition arguments go into
 * the statement text as given.
 */
package com.veldara.attitude;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter {
	
	private static final String DATABASE_NAME = "nameattitude.db";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Reassigned by every open; after a method's close it refers to a closed database.
	 */
	public SQLiteDatabase db;
	private DatabaseHelper DBHelper;
	private final Context context;

	private static final String TAG = "DBAdapter";

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			
			db.execSQL("CREATE TABLE IF NOT EXISTS favirite (ID integer PRIMARY KEY,ImageData BLOB)");
			db.execSQL("CREATE TABLE IF NOT EXISTS domains (ID integer PRIMARY KEY,DOMAINNAME text)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion
					+ ", which will destroy all old data");
			// onCreate uses IF NOT EXISTS, so existing favirite and domains rows survive an
			// upgrade; only a table named titles is dropped.
			db.execSQL("DROP TABLE IF EXISTS titles");
			onCreate(db);
		}	        

	} 
	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	public DBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	public Cursor getDomainList() throws SQLException {
		open();
		Cursor mCursor =
				db.rawQuery("select * from domains", null);
		if (mCursor != null) {
			// Puts the cursor on the first row so callers can read columns directly; on an empty
			// result it stays before the first row.
			mCursor.moveToFirst();
		}
		close();
		return mCursor;
	}

	public Cursor insertDomain(String DomainName) throws SQLException {
		open();
		// DomainName is bound to the placeholder; ID is left to SQLite as the integer primary key.
		Cursor mCursor =
				db.rawQuery("insert into domains(DOMAINNAME) values(?);", new String[] { String.valueOf(DomainName) });
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		close();
		return mCursor;
	}

	public Cursor updateDomain(String id,String Domainname) throws SQLException {
		open();
		Cursor mCursor =
				db.rawQuery("update domains set DOMAINNAME = ? where ID="+id, new String[] { String.valueOf(Domainname) });
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		close();
		return mCursor;
	}

	public Cursor deleteDomain(String id) throws SQLException {
		open();
		Cursor mCursor =
				db.rawQuery("delete from domains where ID="+id, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		close();
		return mCursor;
	}

	public void query(String sql) {
		open();
		db.execSQL(sql);
		close();
	}


	public Cursor selectquery(String sql) {
			open();
			Cursor mCursor = db.rawQuery(sql, null);
			if (mCursor != null) {
				mCursor.moveToFirst();
			}
			close();
			return mCursor;
		}
	/**
	 * Condition is appended after "Where 1 = 1", so it must start with " and ...".
	 */
	public byte[] GetValueBlob(String Table, String Field, String Condition) {
		byte[] ReturnValue = null;
		Cursor mCursor = null;
		open();
		try
		{
			// Reads column 0 of the first row. Condition " and ID = 7" gives "Where 1 = 1  and ID
			// = 7". With no match, getBlob throws; the exception is swallowed and null is
			// returned.
			mCursor = db.rawQuery("Select " + Field + " from " + Table + " Where 1 = 1 " + Condition,null);
			if (mCursor!= null)
			{
				mCursor.moveToFirst();
				ReturnValue = mCursor.getBlob(0);
			}

		}
		catch(Exception ex)
		{

		}
		if (mCursor != null) mCursor.close();
		close();
		return ReturnValue;
	}
	
	public String GetUniqueID(String Table, String Field) {
		String Query = "Select " + Field + " from " + Table;
		// Starts at "0" and appends each value after ", ". Rows 4 and 9 give "0, 4, 9"; an empty
		// table gives "0".
		String ReturnValue = "0";
		Cursor c = null;
		open();
		try
		{
			c = db.rawQuery(Query, null);
			int count = c.getCount();
			c.moveToFirst();
			for (int i = 0; i < count; i++)
			{
				ReturnValue=ReturnValue+", "+c.getString(0);
				c.moveToNext();
			}

		}
		catch(Exception ex)
		{}
		if (c != null) c.close();
		close();
		return ReturnValue;

	}

	public int SetValueBlob(String Table, String Field, String Condition, byte[] imagedata) {
		open();
		ContentValues values = new ContentValues();
		values.put(Field, imagedata);     
		// Here Condition is a plain WHERE clause without a leading "and", unlike GetValueBlob; 1
		// is returned whatever the number of rows changed.
		db.update(Table, values, Condition, null);
		close();
		return 1;

	}
	
	public void InsertBlob(byte[] imagedata){
		open();
		ContentValues values = new ContentValues();
		values.put("ImageData", imagedata);     
		// ID is omitted, so SQLite assigns the next key; DesignViewActivity reads these IDs back
		// newest first.
		db.insert("favirite", null, values);
		close();
	}
}

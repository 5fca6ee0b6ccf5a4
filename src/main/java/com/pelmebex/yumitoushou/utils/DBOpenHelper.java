package com.pelmebex.yumitoushou.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelmebex.yumitoushou.locationopration.DataHelper;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;

/** Plain connection to DataHelper's "Meilin.db"; DataHelper alone creates and upgrades it. */
public class DBOpenHelper extends SQLiteOpenHelper {

	private static DBOpenHelper instance;
	private Context context;

	private DBOpenHelper(Context context) {
		super(context, "Meilin.db", null, DataHelper.DATABASE_VERSION);
		this.context = context;
	}

	public static synchronized DBOpenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DBOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		// Let DataHelper create/upgrade the file first, so this helper never stamps an empty one.
		SqliteOpretionTool.getHelper(context).getWritableDatabase();
		return super.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

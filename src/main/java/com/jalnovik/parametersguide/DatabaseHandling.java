package com.jalnovik.parametersguide;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the parameter database. When it is first created, each table is built from the
 * tab-separated file of the same name in assets/, whose first line holds the column names.
 */
public class DatabaseHandling extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "WeldingParameters.db";
	private static final int DATABASE_VERSION = 1;
	// The process screens name their tables as the class name plus the unit.
	private static final String[] TABLES = { "SMAWUS", "SMAWMetric",
			"GMAWUS", "GMAWMetric", "GTAWUS", "GTAWMetric" };
	private Context _context;

	public DatabaseHandling(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		_context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			for (String table : TABLES) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						_context.getAssets().open(table + ".txt"), "UTF-8"));
				String[] columns = reader.readLine().split("\t");
				db.execSQL("CREATE TABLE " + table + " ("
						+ TextUtils.join(" TEXT, ", columns) + " TEXT)");
				String line;
				while ((line = reader.readLine()) != null) {
					String[] values = line.split("\t", -1);
					ContentValues row = new ContentValues();
					for (int i = 0; i < columns.length; i++) {
						row.put(columns[i], values[i]);
					}
					db.insert(table, null, row);
				}
				reader.close();
			}
		} catch (IOException e) {
			// Without its data the database cannot be created.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 is the only version.
	}
}

/*
 * Queries an SQLite database opened through DatabaseHandling for GMAW data. getParametersGMAW
 * turns the non-null fields of a GMAWDataDTO into a WHERE clause and lists the distinct values of
 * one column. For wireDia and metalThickness it orders them by a millimetre size parsed from the
 * text, and for other columns it lets SQL order them. getLookUpDataForGMAW needs all five fields
 * and returns WFS, voltage, CTWD and notes for the matching rows.
 */
package com.jalnovik.parametersguide;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GMAWDataDAO {

	/**
	 * Opened once in the constructor and closed by whichever public method runs.
	 */
	private SQLiteDatabase db;
	
	public GMAWDataDAO(final Context context) {
		final DatabaseHandling dbHandle = new DatabaseHandling(context);
		db = dbHandle.getReadableDatabase();
	}
	
	/**
	 * The parameter is the column to list. Its text values come back distinct, filtered by the
	 * DTO's non-null fields.
	 */
	public ArrayList<String> getParametersGMAW(final String tableName,GMAWDataDTO dtoparameter,final String parameter) {
		// Keyed by the column text, so each distinct value keeps one computed size.
		final HashMap<String,Double> sizeHashMap=new HashMap<String,Double>();
		final ArrayList<String> list = new ArrayList<String>(1);
		final List<String> selectionValues = new ArrayList<String>();
		final String selectionArgs = getSelectionArgStringForGMAW(dtoparameter, selectionValues);
		// Placeholder values in the same order that the WHERE clause lists its columns.
		final String[] selectionArgValues = selectionValues.toArray(new String[selectionValues.size()]);
		final String column[] = {parameter};
		Cursor cursor = null;
		
		// Only these two columns are sorted in Java by converted size; the query here passes no
		// orderBy.
		if(parameter.equals("wireDia") || parameter.equals("metalThickness"))
		{
			cursor = db.query(true, tableName, column, selectionArgs, selectionArgValues,
				null, null, null, null);
			if (cursor.moveToFirst())
			{
				do {
					String key=cursor.getString(0);
					// Stays 0.0 for text matching none of the three forms, or for "Ga" text absent
					// from the map, so such values sort first.
					Double value=0.0;
					// Checked in order "Ga", then a double quote, then "mm"; the first match
					// decides how the size is computed.
					if(key.contains("Ga"))
					{	
						if(IConstants.THICKNESS_US_METRIC.containsKey(key))
						{
							value=IConstants.THICKNESS_US_METRIC.get(key);
						}
					}	
					else if(key.contains("\""))
					{
						String keyInchesRemoved=key.replace("\"", "");
						Log.d("GMAWDataDAO", "key in inches"+(keyInchesRemoved));
						if(keyInchesRemoved.contains("/"))
						{
							String keyArray[]=keyInchesRemoved.split("/");
							Log.d("GMAWDataDAO", "Double.parseDouble(keyArray[1]) "+Double.parseDouble(keyArray[1]));
							// Fractions are divided and then scaled to millimetres: 3/64" gives
							// 0.046875 × 25.4 = 1.190625, while a plain 0.035" gives 0.889 through
							// the else branch.
							value=(Double.parseDouble(keyArray[0]) / Double.parseDouble(keyArray[1]))*25.4;
							Log.d("GMAWDataDAO", "value in inches "+value);
						}
						else{
							value=Double.parseDouble(keyInchesRemoved)*25.4;
						}
					}
					else if(key.contains("mm"))
					{
						// Only " mm" with a leading space is removed: "1.2 mm" gives 1.2, but
						// "1.2mm" makes parseDouble throw, and nothing here catches it.
						value=Double.parseDouble(key.replace(" mm",""));
					}
					sizeHashMap.put(cursor.getString(0), value);
					Log.d("GMAWDataDAO","cursor.getString(0) "+cursor.getString(0)+" value "+value);
				} while (cursor.moveToNext());
			}
			//sort hashmap by value
			final List<Map.Entry<String, Double>> compareList = new LinkedList<Map.Entry<String, Double>>(sizeHashMap.entrySet());
			// Ascending by millimetre size. Equal sizes keep the HashMap's iteration order, which
			// is not fixed.
			Collections.sort(compareList, new Comparator<Map.Entry<String, Double>>()
					{
						public int compare(Map.Entry<String, Double> m1, Map.Entry<String, Double> m2)
						{
							return (m1.getValue()).compareTo(m2.getValue());
						}
					});
			
			for (Map.Entry<String, Double> entry : compareList) 
			{
				Log.d("GMAWDataDAO", "entry.getKey() "+entry.getKey()+" entry.getValue() "+String.valueOf(entry.getValue()));
				list.add(entry.getKey());
			} 
		}
		else
		{
			// Here the column itself is passed as orderBy, so values come back in SQL order of
			// their text.
			cursor = db.query(true, tableName, column, selectionArgs, selectionArgValues,
					null, null, parameter, null);
				if (cursor.moveToFirst()) {
					do {
						list.add(cursor.getString(0));
					} while (cursor.moveToNext());
				}
		}
			
		// This closes the shared database, so each DAO instance serves one call of its methods.
		// Later queries need a new instance.
		cursor.close();
		db.close();

		return list;
	}

	// Builds the WHERE clause with placeholders; the bound values are added to values in order.
	private String getSelectionArgStringForGMAW(GMAWDataDTO parameter, List<String> values) {
		String selectionArgs = null;
		if (parameter.getMaterial() != null) {
			selectionArgs = "metalType= ?";
			values.add(parameter.getMaterial());
		}
		if (parameter.getThickness() != null) {
			if (selectionArgs != null) {
				selectionArgs = selectionArgs + " AND metalThickness = ?";
			} else {
				selectionArgs = "metalThickness = ?";
			}
			values.add(parameter.getThickness());
		}
		if (parameter.getWireDiameter() != null) {
			if (selectionArgs != null) {
				selectionArgs = selectionArgs + " AND wireDia = ?";
			} else {
				selectionArgs = "wireDia = ?";
			}
			values.add(parameter.getWireDiameter());
		}
		if (parameter.getWireType() != null) {
			if (selectionArgs != null) {
				selectionArgs = selectionArgs + " AND wireType = ?";
			} else {
				selectionArgs = "wireType = ?";
			}
			values.add(parameter.getWireType());
		}
		if (parameter.getGas() != null) {
			if (selectionArgs != null) {
				selectionArgs = selectionArgs + " AND gas = ?";
			} else {
				selectionArgs = "gas = ?";
			}
			values.add(parameter.getGas());
		}
		return selectionArgs;
	}
	
	/**
	 * Each matching row adds four entries in the order WFS, voltage, CTWD, notes, so two rows give
	 * a flat list of eight.
	 */
	public ArrayList<String> getLookUpDataForGMAW(String tableName,GMAWDataDTO gmawdto) {
		ArrayList<String> list=new ArrayList<String>(1);
		final String columns[]={"WFS","voltage","CTWD","notes"};
		final String selectionArgs="metalType = ? AND metalThickness = ? AND wireDia = ? AND wireType = ? AND gas = ?";
		// String.valueOf turns a null field into the text "null", which then becomes the value
		// matched for that column.
		final String selectionArgValues[]={String.valueOf(gmawdto.getMaterial()),String.valueOf(gmawdto.getThickness()),String.valueOf(gmawdto.getWireDiameter()),String.valueOf(gmawdto.getWireType()),String.valueOf(gmawdto.getGas())};
		Cursor cursor = db.query(true, tableName, columns, selectionArgs, selectionArgValues,
				null, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				list.add(cursor.getString(0));
				list.add(cursor.getString(1));
				list.add(cursor.getString(2));
				list.add(cursor.getString(3));
			} while (cursor.moveToNext());
		}
		cursor.close();
		// Closes the database, so this instance cannot run another query.
		db.close();
		return list;
		
	}

}

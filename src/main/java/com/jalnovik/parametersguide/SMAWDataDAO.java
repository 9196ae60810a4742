/*
 * Reads SMAW rows from a SQLite table named by the caller. getParametersSMAW lists the distinct
 * values of one column, filtered by whichever fields of a SMAWDataDTO are non-null;
 * getLookUpDataForSMAW returns the amperage and notes for a row that matches all five fields.
 * Thickness and diameter values are sorted by their size in millimetres, not as text. The filter
 * comes from getSelectionArgStringForSMAW, which builds the placeholder string and its argument
 * list together. Each public method closes the database before it returns.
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

public class SMAWDataDAO {

	private SQLiteDatabase db;

	public SMAWDataDAO(Context context) {
		DatabaseHandling dbHandle = new DatabaseHandling(context);
		// Each method closes this connection, so an instance serves only one call.
		this.db = dbHandle.getReadableDatabase();
	}

	/*
	 * This method will return an Array List having list of the Materials or
	 * Diameter or Thickness or Electrode type /Polarity based on the table
	 * name,SMAW_Data dtoparameter & selected Parameter(column)
	 */

	public ArrayList<String> getParametersSMAW(String tablename,
			SMAWDataDTO dtoparameter, final String parameter) {
		// Maps each raw cell text to its size in millimetres; it is used only to sort thickness
		// and diameter.
		HashMap<String, Double> hashMapDouble = new HashMap<String, Double>();
		ArrayList<String> listParameter = new ArrayList<String>(1);
		Cursor cursor;
		List<String> selArgs = new ArrayList<String>();
		// sel and selArgs are filled together and stay in step. When every DTO field is null, sel
		// is null and the query has no WHERE clause.
		String sel = getSelectionArgStringForSMAW(dtoparameter, selArgs);
		String[] selValues = selArgs.toArray(new String[selArgs.size()]);
		final String[] col = { parameter };

		if ((parameter.equals("metalThickness"))
				|| (parameter.equals("electrodeDia"))) {
			// This distinct query has no ORDER BY; the order comes from the numeric sort below.
			cursor = db.query(true, tablename, col, sel, selValues, null, null,
					null, null);

			if (cursor.moveToFirst()) {
				do {
					// Text in none of the three recognised forms keeps 0.0 and so sorts first.
					Double value = 0.0;
					String key = cursor.getString(0);

					if (key.contains("Ga")) {
						// Gauge text is looked up as is; a gauge missing from the map also keeps
						// 0.0.
						if (IConstants.THICKNESS_US_METRIC.containsKey(key)) {
							value = IConstants.THICKNESS_US_METRIC.get(key);
						}
					} else if (key.contains("\"")) {
						// An inch fraction such as 1/8" loses its quote, splits into 1 and 8, and
						// becomes 0.125 × 25.4 = 3.175 mm.
						key = key.replace("\"", "");
						Log.d("SMAWDataDAO", "key in inches" + key);
						String[] keyArray = key.split("/");
						Log.d("SMAWDataDAO",
								"Double.parseDouble(keyArray[1]) "
										+ Double.parseDouble(keyArray[1]));
						value = ((Double.parseDouble(keyArray[0])) / Double
								.parseDouble(keyArray[1]));
						value = value * 25.4;
						Log.d("SMAWDataDAO", "value in inches " + value);
					} else if (key.contains("mm")) {
						// Millimetre text such as "2.5 mm" drops its unit suffix and parses to
						// 2.5.
						key = key.replace(" mm", "");
						value = Double.parseDouble(key);
					}

					// The map key is the original cell text rather than the stripped key, so the
					// list shows values exactly as stored.
					hashMapDouble.put(cursor.getString(0), value);
					Log.d("SMAWDataDAO",
							"cursor.getString(0) " + cursor.getString(0)
									+ " value " + value);
				} while (cursor.moveToNext());
			}

			List<Map.Entry<String, Double>> compareList = new LinkedList<Map.Entry<String, Double>>(
					hashMapDouble.entrySet());
			// Sorts ascending by millimetres. Entries with equal values keep their HashMap
			// iteration order.
			Collections.sort(compareList,
					new Comparator<Map.Entry<String, Double>>() {
						@Override
						public int compare(Map.Entry<String, Double> m1,
								Map.Entry<String, Double> m2) {
							return (m1.getValue()).compareTo(m2.getValue());
						}
					});

			for (Map.Entry<String, Double> entry : compareList) {
				Log.d("SMAWDataDAO", "entry.getKey() " + entry.getKey()
						+ " entry.getValue() " + entry.getValue());
				listParameter.add(entry.getKey());
			}
		} else {
			// Other columns are sorted as text by passing the column itself as the ORDER BY.
			cursor = db.query(true, tablename, col, sel, selValues, null, null,
					parameter, null);

			if (cursor.moveToFirst()) {
				do {
					listParameter.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();
		return listParameter;
	}

	/*
	 * Builds the selection with placeholders; the matching values are added
	 * to args in the same order.
	 */
	private String getSelectionArgStringForSMAW(SMAWDataDTO parameter,
			List<String> args) {
		// Fields are checked in the order material, thickness, diameter, electrode, polarity. With
		// only material M and polarity P set, this gives "metalType= ? AND polarity = ?" with args
		// [M, P].
		String sel = null;

		if (parameter.getMaterial() != null) {
			sel = "metalType= ?";
			args.add(parameter.getMaterial());
		}

		if (parameter.getThickness() != null) {
			if (sel != null) {
				sel = sel + " AND metalThickness = ?";
			} else {
				sel = "metalThickness = ?";
			}
			args.add(parameter.getThickness());

		}

		if (parameter.getDiameter() != null) {
			if (sel != null) {
				sel = sel + " AND electrodeDia = ?";
			} else {
				sel = "electrodeDia = ?";
			}
			args.add(parameter.getDiameter());
		}

		if (parameter.getElectrode() != null) {
			if (sel != null) {
				sel = sel + " AND electrodeType = ?";
			} else {
				sel = "electrodeType = ?";
			}
			args.add(parameter.getElectrode());

		}

		if (parameter.getPolarity() != null) {
			if (sel != null) {
				sel = sel + " AND polarity = ?";
			} else {
				sel = "polarity = ?";
			}
			args.add(parameter.getPolarity());
		}

		return sel;
	}

	public ArrayList<String> getLookUpDataForSMAW(String tablename,
			SMAWDataDTO smawdto) {
		ArrayList<String> listParameter = new ArrayList<String>(1);
		final String[] col = { "amperage",
				"notes" };

		String sel = "metalType = ?"
				+ " AND metalThickness = ?"
				+ " AND electrodeDia = ?"
				+ " AND electrodeType = ?"
				+ " AND polarity = ?";
		// String.valueOf turns a null field into the text "null", which is then compared like any
		// other value.
		String[] selValues = { String.valueOf(smawdto.getMaterial()),
				String.valueOf(smawdto.getThickness()),
				String.valueOf(smawdto.getDiameter()),
				String.valueOf(smawdto.getElectrode()),
				String.valueOf(smawdto.getPolarity()) };

		Cursor cursor = db.query(true, tablename, col, sel, selValues, null,
				null, null, null);

		// Each matching row adds two entries, amperage then notes, so the list alternates and its
		// length is twice the row count.
		if (cursor.moveToFirst()) {
			do {
				listParameter.add(cursor.getString(0));
				listParameter.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();

		return listParameter;

	}
}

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

/**
 * Reads the GTAW lookup tables. Each method closes the database, so each instance serves at most
 * one call.
 */
public class GTAWDataDAO {
	private SQLiteDatabase db;
	
	/**
	 * Constructor for initializing DatabaseHandling
	 * @param context of the caller
	 */
	public GTAWDataDAO(Context context){
		DatabaseHandling dbHandle = new DatabaseHandling(context);
		
		db = dbHandle.getReadableDatabase();
	}
	
	/**
	 * Returns the list of parameter after querying the given table 
	 * @param tableName from where we have to fetch the data
	 * @param dtoparameter already selected parameters used to filter the rows
	 * @param parameter for what we want to fetch the list
	 * @return list of parameters
	 */
	
	/* Hashmap is used which stores (key,value) pair
	    For storing list of sizes and thicknesses in ascending order 
	    of their numeric value*/
	public ArrayList<String> getParametersGTAW(String tableName,GTAWDataDTO dtoparameter,String parameter){
		Cursor cursor;
		HashMap<String, Double> sizeHashMap = new HashMap<String,Double>();
		ArrayList<String> list = new ArrayList<String>(1);

		List<String> whereArgs = new ArrayList<String>();
		// whereArgs is filled in the same order as the placeholders. With no selections, both the
		// clause and the values are null, so every row is read.
		String selectionArgs =  getSelectionArgStringForGTAW(dtoparameter, whereArgs);
		String[] selectionValues = whereArgs.isEmpty() ? null : whereArgs.toArray(new String[0]);

		String[] column = {parameter};
		
		
		// Size and thickness columns are sorted numerically here. Other columns are sorted by SQL
		// on their text through the orderBy argument below.
		if(parameter.equals("tungstenSize") || parameter.equals("metalThickness")){
			cursor = db.query(true,tableName, column,selectionArgs, selectionValues, null, null, null, null);
			if(cursor.moveToFirst()){
				do{
					String key = cursor.getString(0);
					Double value=0.0;
					
					/*Checking key with Ga,",mm,/ and than get corresponding value from map to sort the values*/
					if(key.contains("Ga")){							
						if(IConstants.THICKNESS_US_METRIC.containsKey(key)){
							value = IConstants.THICKNESS_US_METRIC.get(key);
							}
						}
					else if(key.contains("\"")){
						
						String keyInchesRemoved = key.replace("\"", "");
						Log.d("GTAWDataDAO", "key in inches"+keyInchesRemoved);
						
						// Inches are converted to millimetres: "1/8\"" gives 1 / 8 * 25.4 = 3.175,
						// and "1\"" gives 25.4. A part that is not a number throws to the caller.
						if(keyInchesRemoved.contains("/")){
								String[] keyArray = keyInchesRemoved.split("/");
								Log.d("GTAWDataDAO", "Double.parseDouble(keyArray[1]) "+(Double.parseDouble(keyArray[1])));
								value = (Double.parseDouble(keyArray[0])/Double.parseDouble(keyArray[1])) * 25.4;
								Log.d("GTAWDataDAO", "value in inches "+value);
							}else{
								value = (Double.parseDouble(keyInchesRemoved)) * 25.4;
										}
						}
					else if(key.contains("mm") ){
							// Only " mm" with its leading space is removed, so "2.4 mm" gives 2.4.
							value = Double.parseDouble(key.replace(" mm", ""));
						}
					// Keys matching none of the patterns keep 0.0. The DISTINCT query means a key
					// cannot appear twice.
					sizeHashMap.put(cursor.getString(0), value);
					Log.d("GTAWDataDAO", "cursor.getString(0) "+cursor.getString(0) +" value "+value);
					
				}while(cursor.moveToNext());}
			
			List<Map.Entry<String, Double>> compareList = new LinkedList<Map.Entry<String, Double>>(sizeHashMap.entrySet());
			
			// Entries with equal values keep HashMap iteration order, which is not fixed.
			Collections.sort(compareList, new Comparator<Map.Entry<String, Double>>() {
				public int compare(Map.Entry<String, Double> m1, Map.Entry<String, Double> m2) {
					return (m1.getValue()).compareTo(m2.getValue());
				}});
			for (Map.Entry<String, Double> entry : compareList) {
				Log.d("GTAWDataDAO", "entry.getKey() " + entry.getKey()	+ " entry.getValue() " + entry.getValue());
				list.add(entry.getKey());
			}
		}
		else{
			cursor = db.query(true,tableName, column,selectionArgs, selectionValues, null, null, parameter, null);
			if(cursor.moveToFirst()){
				do{
					list.add(cursor.getString(0));
				}while(cursor.moveToNext());}
		}
		// Closing db here prevents any later query on this instance.
		cursor.close();
		db.close();
		return list;
	}


	
	
	
/**
 *Generates Where clause for GTAW query; the values are added to args in placeholder order
 **/
	private String getSelectionArgStringForGTAW(GTAWDataDTO parameter, List<String> args) {
		// Adds "column = ?" for each non-null field, in a fixed order. For example, material and
		// polarity give "metalType= ? AND polarity = ?" with args [material, polarity]. All null
		// returns null.
		String selectionArgs=null;
		
		if(parameter.getMaterial()!=null){
			selectionArgs = "metalType= ?";
			args.add(parameter.getMaterial());
		}
		if(parameter.getThickness()!=null){
			if(selectionArgs!=null){
				selectionArgs = selectionArgs.concat(" AND metalThickness = ?");
			}else{
				selectionArgs = "metalThickness = ?";
			}
			args.add(parameter.getThickness());
		}
		if(parameter.getTungstenSize()!=null){
			if(selectionArgs!=null){
				selectionArgs = selectionArgs.concat(" AND tungstenSize = ?");
			}else{
				selectionArgs = "tungstenSize = ?";
			}
			args.add(parameter.getTungstenSize());
		}
			if(parameter.getWireType()!=null){
				if(selectionArgs!=null){
					selectionArgs = selectionArgs.concat(" AND wireType = ?");
					
				}else{
					selectionArgs = "wireType = ?";
				}
				args.add(parameter.getWireType());
			}
			
			if(parameter.getPolarity()!=null){
				if(selectionArgs!=null){
					selectionArgs = selectionArgs.concat(" AND polarity = ?");

				}else{
					selectionArgs = "polarity = ?";
				}
				args.add(parameter.getPolarity());
			}
		return selectionArgs;
	}
	
	/**
	 * Returns the parameter value of corresponding Input parameter
	 * @param tableName from where data should be fetched
	 * @param gtawdto object containing all selected parameter
	 * @return ArrayList containing Lookup value for corresponding tableName and Entry 
	 */
	public ArrayList<String> getLookUpDataForGTAW(String tableName,GTAWDataDTO gtawdto){
		Cursor cursor;
		ArrayList<String> list = new ArrayList<String>(1);

		String[] columns = new String[]{"amperage","gas","notes"};
		
		String selectionArgs = "metalType = ? AND "+
				"metalThickness = ? AND "+
				"tungstenSize = ? AND "+
				"wireType = ? AND "+
				"polarity = ?";
		// null values are bound as the text "null"
		String[] selectionValues = new String[]{String.valueOf(gtawdto.getMaterial()),
				String.valueOf(gtawdto.getThickness()),
				String.valueOf(gtawdto.getTungstenSize()),
				String.valueOf(gtawdto.getWireType()),
				String.valueOf(gtawdto.getPolarity())};
				
		
		// Each row adds three entries: amperage, gas, notes. No match gives an empty list, and
		// several matches append further triples.
		cursor = db.query(true,tableName ,columns, selectionArgs, selectionValues, null, null, null, null);
		if(cursor.moveToFirst()){
			do{
				list.add(cursor.getString(0));
				list.add(cursor.getString(1));
				list.add(cursor.getString(2));
			}while(cursor.moveToNext());
			
		}
		cursor.close();
		db.close();
		return list;
	}

}

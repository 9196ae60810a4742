/*
 * Screen where the user builds a set of five GMAW inputs: material, thickness, wire type, wire
 * diameter and gas. The current choices are read from the private "WeldingParameters" preferences
 * and shown in text views. An input button stores its preference key, title and icon, then opens
 * ParameterList. ParameterList receives a table name built from the class name and the unit
 * setting, plus a GMAWDataDTO holding the other current choices. Look Up appears only when all
 * five are set and opens GMAWSettings, while Clear All appears when any is set.
 */
package com.jalnovik.parametersguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GMAW extends Activity implements View.OnClickListener {
	ImageButton materialBtn, thicknessBtn, wiretypeBtn, wirediameterBtn,
			gasBtn, lookUpBtn, clearAllBtn, homeBtn, backBtn, leLogoImgBtn,
			exitBtn;
	/**
	 * Application context, used only to open the preferences file.
	 */
	Context _context;
	TextView materialTv, thicknessTv, wireTypeTv, wireDiameterTv, gasTv,
			_tvLookUp, _tvClearAll;
	LinearLayout _llAboveBottomBar;
	SharedPreferences pref;
	/**
	 * One editor shared by onCreate and every click, including the exit dialog's listener; puts
	 * take effect only when a later commit on it runs.
	 */
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.gmaw);
			_context = getApplicationContext();
			pref = _context.getSharedPreferences("WeldingParameters", Context.MODE_PRIVATE);
			editor = pref.edit();
			materialBtn = (ImageButton) findViewById(R.id.bMaterial);
			thicknessBtn = (ImageButton) findViewById(R.id.bThickness);
			wiretypeBtn = (ImageButton) findViewById(R.id.bWireType);
			wirediameterBtn = (ImageButton) findViewById(R.id.bWireDiameter);
			gasBtn = (ImageButton) findViewById(R.id.bGas);
			lookUpBtn = (ImageButton) findViewById(R.id.bLookUp);
			clearAllBtn = (ImageButton) findViewById(R.id.bClearAll);
			_tvLookUp = (TextView) findViewById(R.id.tvLookUp);
			_tvClearAll = (TextView) findViewById(R.id.tvClearAll);
			_llAboveBottomBar = (LinearLayout) findViewById(R.id.aboveBottomBarGMAW);
			// Every bottom-bar control starts hidden and is shown below only according to the
			// stored values.
			_llAboveBottomBar.setVisibility(View.GONE);
			lookUpBtn.setVisibility(View.GONE);
			clearAllBtn.setVisibility(View.GONE);
			_tvLookUp.setVisibility(View.GONE);
			_tvClearAll.setVisibility(View.GONE);
			backBtn = (ImageButton) findViewById(R.id.bBack);
			homeBtn = (ImageButton) findViewById(R.id.bHome);
			exitBtn = (ImageButton) findViewById(R.id.bExit);
			materialBtn.setOnClickListener(this);
			thicknessBtn.setOnClickListener(this);
			wiretypeBtn.setOnClickListener(this);
			wirediameterBtn.setOnClickListener(this);
			gasBtn.setOnClickListener(this);
			lookUpBtn.setOnClickListener(this);
			clearAllBtn.setOnClickListener(this);
			backBtn.setOnClickListener(this);
			homeBtn.setOnClickListener(this);
			exitBtn.setOnClickListener(this);
			materialTv = (TextView) findViewById(R.id.tv_Material);
			thicknessTv = (TextView) findViewById(R.id.tv_Thickness);
			wireDiameterTv = (TextView) findViewById(R.id.tv_WireDiameter);
			wireTypeTv = (TextView) findViewById(R.id.tv_WireType);
			gasTv = (TextView) findViewById(R.id.tv_Gas);
			// A missing key gives null, and setText(null) leaves the view empty, so the length
			// checks below read 0 for it.
			materialTv.setText(pref.getString("gmawMaterial", null));
			thicknessTv.setText(pref.getString("gmawThickness", null));
			wireTypeTv.setText(pref.getString("gmawWireType", null));
			wireDiameterTv.setText(pref.getString("wireDia", null));
			gasTv.setText(pref.getString("gas", null));
			// Look Up needs all five values: with four set and gas empty, it stays hidden.
			if (materialTv.getText().length() > 0 && thicknessTv.getText().length() > 0
					&& wireTypeTv.getText().length() > 0
					&& wireDiameterTv.getText().length() > 0 && gasTv.getText().length() > 0) {
				_llAboveBottomBar.setVisibility(View.VISIBLE);
				lookUpBtn.setVisibility(View.VISIBLE);
				_tvLookUp.setVisibility(View.VISIBLE);
			} else {
				lookUpBtn.setVisibility(View.GONE);
				_tvLookUp.setVisibility(View.GONE);
			}
			boolean hasThickness = thicknessTv.getText().toString().length() > 0;
			boolean hasMaterial = materialTv.getText().toString().length() > 0;
			boolean hasWireType = wireTypeTv.getText().toString().length() > 0;
			boolean hasWireDia = wireDiameterTv.getText().toString()
					.length() > 0;
			boolean hasGas = gasTv.getText().toString().length() > 0;
			// Any single stored value shows Clear All and the bar. Whenever Look Up is shown this
			// is also true, so the else branch never hides a bar that Look Up needs.
			boolean result = hasMaterial | hasThickness | hasWireType
					| hasWireDia | hasGas;
			if (result) {
				_llAboveBottomBar.setVisibility(View.VISIBLE);
				clearAllBtn.setVisibility(View.VISIBLE);
				_tvClearAll.setVisibility(View.VISIBLE);
			} else {
				_llAboveBottomBar.setVisibility(View.GONE);
				clearAllBtn.setVisibility(View.GONE);
				_tvClearAll.setVisibility(View.GONE);
			}
			leLogoImgBtn = (ImageButton) findViewById(R.id.ivLElogo);
			// Opens a fixed web address through ACTION_VIEW in whatever app handles it.
			leLogoImgBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.weldvendor.example"));
					startActivity(intent);
				}
			});
		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
		}
	}

	/**
	 * Single click handler for all the buttons except the logo. It dispatches on the identity of
	 * the clicked view, and each branch finishes this activity except Exit and Clear All.
	 */
	public void onClick(View v) {
		try {
			String parameterSelected = null;
			int parameterType = -1;
			// Editor.clear is applied before the same editor's puts when committed, so this value
			// stays stored even after the Clear All, Back, Home and Exit paths clear the file.
			editor.putString("weldingType", "GMAW");
			SharedPreferences sharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			// The unit comes from the default preferences under "key", defaulting to "U.S.", which
			// (ignoring case) becomes "US". So the default yields table "GMAWUS", and any other
			// stored value X yields "GMAW" + X.
			String unit = sharedPrefs.getString("key", "U.S.");
			if (unit.equalsIgnoreCase("U.S.")) {
				unit = "US";
			}
			// The table name derives from the class's simple name, so renaming this class changes
			// which table is queried.
			String tableName_unit = GMAW.class.getSimpleName().concat(unit);
			if (v == lookUpBtn) {
				Intent intent = new Intent(this, GMAWSettings.class);
				lookUpBtn.setBackgroundResource(R.drawable.lookup_button_hit);
				startActivity(intent);
				finish();
			} else if (v == exitBtn) {
				exitBtn.setImageResource(R.drawable.exit_button_hit);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.quitConfirmation)
						.setCancelable(false)
						.setPositiveButton(R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Confirming Exit wipes every stored choice before going
										// to the home screen.
										editor.clear();
										editor.commit();
										Intent intent = new Intent(
												Intent.ACTION_MAIN);
										intent.addCategory(Intent.CATEGORY_HOME);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(intent);
										finish();
									}
								})
						.setNegativeButton(R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										// Choosing No restores the normal exit image that the
										// click had swapped out.
										exitBtn.setImageResource(R.drawable.exit_button);
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			} else if (v == materialBtn) {
				materialBtn.setImageResource(R.drawable.material_button_hit);
				// "selectedInput" holds the preference key of the input being chosen, and the
				// title and icon describe it. All three are committed before ParameterList starts.
				editor.putString("selectedInput", "gmawMaterial");
				editor.putString("actionBarTitle", "Base Metal Type");
				editor.putInt("actionBarIcon", R.drawable.material_icon);
				editor.commit();
				parameterSelected = "metalType";
				// parameterSelected names the database column to list, and parameterType picks
				// which DTO field is cleared below: 1 material, 2 thickness, 3 wire diameter, 4
				// wire type, 5 gas.
				parameterType = 1;
			} else if (v == thicknessBtn) {
				thicknessBtn.setImageResource(R.drawable.thickness_button_hit);
				editor.putString("selectedInput", "gmawThickness");
				editor.putString("actionBarTitle", "Base Metal Thickness");
				editor.putInt("actionBarIcon", R.drawable.thickness_icon);
				editor.commit();
				parameterSelected = "metalThickness";
				parameterType = 2;
			} else if (v == wirediameterBtn) {
				wirediameterBtn.setImageResource(R.drawable.diameter_button_hit);
				editor.putString("selectedInput", "wireDia");
				editor.putString("actionBarTitle", "Wire Diameter");
				editor.putInt("actionBarIcon", R.drawable.diameter_icon);
				editor.commit();
				parameterSelected = "wireDia";
				parameterType = 3;
			} else if (v == wiretypeBtn) {
				wiretypeBtn.setImageResource(R.drawable.electrode_button_hit);
				editor.putString("selectedInput", "gmawWireType");
				editor.putString("actionBarTitle", "Wire Type");
				editor.putInt("actionBarIcon", R.drawable.electrode_icon);
				editor.commit();
				parameterSelected = "wireType";
				parameterType = 4;
			} else if (v == gasBtn) {
				gasBtn.setImageResource(R.drawable.gas_button_hit);
				editor.putString("selectedInput", "gas");
				editor.putString("actionBarTitle", "Gas");
				editor.putInt("actionBarIcon", R.drawable.gas_icon);
				editor.commit();
				parameterSelected = "gas";
				parameterType = 5;
			} else if (v == clearAllBtn) {
				clearAllBtn.setBackgroundResource(R.drawable.clear_button_hit);
				// Clears the whole file, not just the five inputs, then empties the views and
				// hides every bottom-bar control to match.
				editor.clear();
				editor.commit();
				materialTv.setText("");
				thicknessTv.setText("");
				wireDiameterTv.setText("");
				wireTypeTv.setText("");
				gasTv.setText("");
				_llAboveBottomBar.setVisibility(View.GONE);
				lookUpBtn.setVisibility(View.GONE);
				clearAllBtn.setVisibility(View.GONE);
				_tvClearAll.setVisibility(View.GONE);
				_tvLookUp.setVisibility(View.GONE);
			}
			// Shared tail for the five input buttons, using the values set in their branches
			// above.
			if ((v == materialBtn) || (v == thicknessBtn) || (v == wiretypeBtn)
					|| (v == wirediameterBtn) || (v == gasBtn)) {
				Intent intent = new Intent(this, ParameterList.class);
				intent.putExtra("tablename", tableName_unit);
				intent.putExtra("param", parameterSelected);
				intent.putExtra("type", 1);
				// The DTO carries the current choices, but the one being chosen is cleared so the
				// DAO does not filter on its own column. For example, with material and gas stored
				// and thickness clicked, the filter becomes "metalType= ? AND gas = ?".
				GMAWDataDTO dto = new GMAWDataDTO();
				dto.setMaterial(pref.getString("gmawMaterial", null));
				dto.setThickness(pref.getString("gmawThickness", null));
				dto.setWireType(pref.getString("gmawWireType", null));
				dto.setWireDiameter(pref.getString("wireDia", null));
				dto.setGas(pref.getString("gas", null));
				if (parameterType == 1) {
					dto.setMaterial(null);
				}
				if (parameterType == 2) {
					dto.setThickness(null);
				}
				if (parameterType == 3) {
					dto.setWireDiameter(null);
				}
				if (parameterType == 4) {
					dto.setWireType(null);
				}
				if (parameterType == 5) {
					dto.setGas(null);
				}
				intent.putExtra("gmawdto", dto);
				startActivity(intent);
				finish();
			}
			// Back and Home behave the same: they clear the file and return to ProcessMenu.
			if (v == backBtn) {
				editor.clear();
				editor.commit();
				backBtn.setImageResource(R.drawable.back_button_hit);
				Intent intent = new Intent(this, ProcessMenu.class);
				startActivity(intent);
				finish();
			}
			if (v == homeBtn) {
				homeBtn.setImageResource(R.drawable.home_button_hit);
				editor.clear();
				editor.commit();
				Intent intent = new Intent(this, ProcessMenu.class);
				startActivity(intent);
				finish();
			}
		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Hardware Back also clears every stored choice and returns to ProcessMenu. Other keys return
	 * false without reaching super, so their default handling does not run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyhandler = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				editor.clear();
				editor.commit();
				Intent intent = new Intent(this, ProcessMenu.class);
				startActivity(intent);
				finish();
				keyhandler = true;
			} catch (Exception e) {
				if (BuildConfig.DEBUG)
					e.printStackTrace();
			}
		}
		return keyhandler;
	}
}

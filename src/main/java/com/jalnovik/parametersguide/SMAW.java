/*
 * Shows the five stored SMAW choices (material, thickness, electrode type, electrode diameter and
 * polarity), read from the WeldingParameters preference file, and sends each button press to
 * another screen. onCreate fills the labels. It shows Look Up only once all five are set, and
 * Clear All once any one is set. A parameter button commits which field is being chosen, plus a
 * title and icon, to the same file, then starts ParameterList with the table name, the column name
 * and a SMAWDataDTO holding the other four choices. Look Up hands off to SMAWSettings, which reads
 * the same keys; Back, Home, the back key and a confirmed Exit wipe the file.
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

public class SMAW extends Activity implements View.OnClickListener {

	ImageButton backBtn;

	Context _context;
	LinearLayout _llAboveBottomBar;
	ImageButton materialBtn, thicknessBtn, electrodeBtn, diameterBtn,
			polarityBtn, lookUpBtn, clearAllBtn, homeBtn, exitBtn,
			leLogoImgBtn;
	TextView _tvLookUp, _tvClearAll, materialTV, thicknessTV, electrodeTV,
			diameterTV, polarityTV;

	SharedPreferences pref;
	/**
	 * One editor is kept for the activity's life, and every put, clear and commit in this class
	 * goes through it.
	 */
	SharedPreferences.Editor editor;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.smaw);
			_context = getApplicationContext();

			// SMAWSettings reads this same file under the same keys, so any key renamed here must
			// be renamed there too.
			pref = _context.getSharedPreferences("WeldingParameters", Context.MODE_PRIVATE);
			editor = pref.edit();

			materialBtn = (ImageButton) findViewById(R.id.bMaterial);
			thicknessBtn = (ImageButton) findViewById(R.id.bThickness);
			electrodeBtn = (ImageButton) findViewById(R.id.bElectrode);
			diameterBtn = (ImageButton) findViewById(R.id.bDiameter);
			polarityBtn = (ImageButton) findViewById(R.id.bPolarity);
			lookUpBtn = (ImageButton) findViewById(R.id.bLookUp);
			clearAllBtn = (ImageButton) findViewById(R.id.bClearAll);
			_tvLookUp = (TextView) findViewById(R.id.tvLookUp);
			_tvClearAll = (TextView) findViewById(R.id.tvClearAll);
			_llAboveBottomBar = (LinearLayout) findViewById(R.id.aboveBottomBarSMAW);
			// Everything in the bottom bar starts hidden, and the two checks below show only what
			// the stored values allow.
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
			electrodeBtn.setOnClickListener(this);
			diameterBtn.setOnClickListener(this);
			polarityBtn.setOnClickListener(this);
			lookUpBtn.setOnClickListener(this);
			clearAllBtn.setOnClickListener(this);
			backBtn.setOnClickListener(this);
			homeBtn.setOnClickListener(this);
			exitBtn.setOnClickListener(this);

			materialTV = (TextView) findViewById(R.id.tv_Material);
			thicknessTV = (TextView) findViewById(R.id.tv_Thickness);
			electrodeTV = (TextView) findViewById(R.id.tv_Electrode);
			diameterTV = (TextView) findViewById(R.id.tv_Diameter);
			polarityTV = (TextView) findViewById(R.id.tv_Polarity);

			// A missing key gives null, which TextView shows as empty text, so the length checks
			// below treat an unset field as length 0.
			materialTV.setText(pref.getString("smawMaterial",
					null));
			thicknessTV.setText(pref.getString("smawThickness",
					null));
			electrodeTV.setText(pref.getString("electrodeType",
					null));
			diameterTV.setText(pref.getString("electrodeDia",
					null));
			polarityTV.setText(pref.getString("smawPolarity",
					null));

			// Look Up needs all five fields, since SMAWSettings matches on all five columns at
			// once.
			if (materialTV.getText().length() > 0
					&& thicknessTV.getText().length() > 0
					&& electrodeTV.getText().length() > 0
					&& diameterTV.getText().length() > 0
					&& polarityTV.getText().length() > 0) {

				_llAboveBottomBar.setVisibility(View.VISIBLE);
				lookUpBtn.setVisibility(View.VISIBLE);
				_tvLookUp.setVisibility(View.VISIBLE);
			} else {
				lookUpBtn.setVisibility(View.GONE);
				_tvLookUp.setVisibility(View.GONE);
			}

			// Clear All needs at least one filled field. When all five are empty this branch hides
			// the bar again. That cannot undo the block above, because that block only shows the
			// bar when all five are filled.
			if (materialTV.getText().toString().length() > 0
					| thicknessTV.getText().toString().length() > 0
					| electrodeTV.getText().toString().length() > 0
					| diameterTV.getText().toString().length() > 0
					| polarityTV.getText().toString().length() > 0) {
				_llAboveBottomBar.setVisibility(View.VISIBLE);
				clearAllBtn.setVisibility(View.VISIBLE);
				_tvClearAll.setVisibility(View.VISIBLE);
			} else {
				_llAboveBottomBar.setVisibility(View.GONE);
				clearAllBtn.setVisibility(View.GONE);
				_tvClearAll.setVisibility(View.GONE);
			}

			leLogoImgBtn = (ImageButton) findViewById(R.id.ivLElogo);
			// The logo opens a fixed web address in whatever app handles ACTION_VIEW.
			leLogoImgBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.manufacturer.example"));
					startActivity(browserIntent);
				}
			});
		} catch (Exception e) {
			// Any failure during setup is printed and swallowed, so the screen stays open with
			// whatever was wired before the failure.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// These stay null and -1 for buttons that do not pick a parameter; only the hand-off
			// block at the end of this method reads them.
			String parameterSelected = null;
			int parameterType = -1;
			// This value is written before any branch runs, so it goes out with the next commit.
			// Because an editor's clear is applied before its puts on commit, it even survives the
			// clear-and-commit branches below.
			editor.putString("weldingType", "SMAW");
			SharedPreferences selectedUnitPreference = PreferenceManager
					.getDefaultSharedPreferences(this);
			// The unit setting becomes part of the table name: the default "U.S." turns into "US",
			// giving "SMAWUS". Any other stored value is appended unchanged.
			String unit = selectedUnitPreference.getString(
					"key", "U.S.");
			if (unit.equalsIgnoreCase("U.S.")) {
				unit = "US";
			}
			final String tableName_unit = SMAW.class.getSimpleName()
					.concat(unit);
			// Look up
			if (v == lookUpBtn) {
				// Look Up writes nothing to the preferences, because SMAWSettings reads the five
				// values that are already committed.
				Intent intent = new Intent(this, SMAWSettings.class);
				lookUpBtn.setBackgroundResource(R.drawable.lookup_button_hit);
				startActivity(intent);
				finish();
			}
			// Exit button
			else if (v == exitBtn) {
				exitBtn.setImageResource(R.drawable.exit_button_hit);
				// setCancelable(false) forces a yes or no answer. Yes wipes the whole preference
				// file and finishes only this activity.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.quitConfirmation)
						.setCancelable(false)
						.setPositiveButton(R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										editor.clear();
										editor.commit();
										finish();
									}
								})
						.setNegativeButton(R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
										// No puts back the normal image that was swapped for the
										// pressed one when Exit was tapped.
										exitBtn.setImageResource(R.drawable.exit_button);
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}

			// Material
			if (v == materialBtn) {
				materialBtn.setImageResource(R.drawable.material_button_hit);
				// selectedInput holds the preference key of the field being chosen, the same key
				// onCreate reads to fill that field's label. The title and icon describe the next
				// screen.
				editor.putString("selectedInput",
						"smawMaterial");
				editor.putString("actionBarTitle",
						"Base Metal Type");
				editor.putInt("actionBarIcon",
						R.drawable.material_icon);
				// commit writes synchronously, so the values are on disk before ParameterList
				// starts.
				editor.commit();
				// parameterSelected is a column name, the same column name SMAWDataDAO builds its
				// selection from. parameterType (1 to 5) picks which DTO field is cleared further
				// down.
				parameterSelected = "metalType";
				parameterType = 1;

			}
			// Thickness
			else if (v == thicknessBtn) {
				thicknessBtn.setImageResource(R.drawable.thickness_button_hit);
				editor.putString("selectedInput",
						"smawThickness");
				editor.putString("actionBarTitle",
						"Base Metal Thickness");
				editor.putInt("actionBarIcon",
						R.drawable.thickness_icon);
				editor.commit();
				parameterSelected = "metalThickness";
				parameterType = 2;
			}
			// Electrode
			else if (v == electrodeBtn) {
				electrodeBtn.setImageResource(R.drawable.electrode_button_hit);
				editor.putString("selectedInput",
						"electrodeType");
				editor.putString("actionBarTitle",
						"Electrode Type");
				editor.putInt("actionBarIcon",
						R.drawable.electrode_icon);
				editor.commit();
				parameterSelected = "electrodeType";
				parameterType = 3;
			}
			// Diameter
			else if (v == diameterBtn) {
				diameterBtn.setImageResource(R.drawable.diameter_button_hit);
				editor.putString("selectedInput",
						"electrodeDia");
				editor.putString("actionBarTitle",
						"Electrode Diameter");
				editor.putInt("actionBarIcon",
						R.drawable.diameter_icon);
				editor.commit();
				parameterSelected = "electrodeDia";
				parameterType = 4;
			}
			// Polarity
			else if (v == polarityBtn) {

				polarityBtn.setImageResource(R.drawable.polarity_button_hit);
				editor.putString("selectedInput",
						"smawPolarity");
				editor.putString("actionBarTitle",
						"Polarity");
				editor.putInt("actionBarIcon",
						R.drawable.polarity_icon);

				editor.commit();
				parameterSelected = "polarity";
				parameterType = 5;

			} else if (v == clearAllBtn) {
				// Clear All stays on this screen: it wipes the file, empties the five labels and
				// hides the bar with both action buttons.
				clearAllBtn.setBackgroundResource(R.drawable.clear_button_hit);
				editor.clear();
				editor.commit();
				materialTV.setText("");
				thicknessTV.setText("");
				electrodeTV.setText("");
				diameterTV.setText("");
				polarityTV.setText("");
				_llAboveBottomBar.setVisibility(View.GONE);
				lookUpBtn.setVisibility(View.GONE);
				clearAllBtn.setVisibility(View.GONE);
				_tvClearAll.setVisibility(View.GONE);
				_tvLookUp.setVisibility(View.GONE);

			}

			// All five parameter buttons share this hand-off, which differs only in the values
			// chosen above.
			if (v == materialBtn || v == thicknessBtn || v == electrodeBtn
					|| v == diameterBtn || v == polarityBtn) {
				Intent intent = new Intent(this, ParameterList.class);
				intent.putExtra("tablename", tableName_unit);
				intent.putExtra("param", parameterSelected);
				intent.putExtra("type",
						0);
				// The DTO starts with every stored choice, then drops the one being picked, so the
				// list is filtered by the other four only. For example, pressing Thickness with
				// material and electrode set filters on material and electrode alone.
				SMAWDataDTO smawdto = new SMAWDataDTO();
				smawdto.setMaterial(pref.getString(
						"smawMaterial", null));
				smawdto.setThickness(pref.getString(
						"smawThickness", null));
				smawdto.setElectrode(pref.getString(
						"electrodeType", null));
				smawdto.setDiameter(pref.getString(
						"electrodeDia", null));
				smawdto.setPolarity(pref.getString(
						"smawPolarity", null));
				if (parameterType == 1) {
					smawdto.setMaterial(null);
				}
				if (parameterType == 2) {
					smawdto.setThickness(null);
				}
				if (parameterType == 3) {
					smawdto.setElectrode(null);
				}
				if (parameterType == 4) {
					smawdto.setDiameter(null);
				}
				if (parameterType == 5) {
					smawdto.setPolarity(null);
				}
				intent.putExtra("smawdto", smawdto);
				startActivity(intent);
				// Finishing removes this screen, so its labels are rebuilt from the preferences
				// the next time it is started.
				finish();
			}

			// Back and Home behave the same way: they wipe the stored choices and return to
			// ProcessMenu.
			if (v == backBtn) {
				Intent intent = new Intent(this, ProcessMenu.class);
				editor.clear();
				editor.commit();
				backBtn.setImageResource(R.drawable.back_button_hit);
				startActivity(intent);
				finish();
			}

			if (v == homeBtn) {
				Intent intent = new Intent(this, ProcessMenu.class);
				editor.clear();
				editor.commit();
				homeBtn.setImageResource(R.drawable.home_button_hit);
				startActivity(intent);
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key matches the Back button: it wipes the choices, opens ProcessMenu
		// and consumes the key. If that throws, it falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				editor.clear();
				editor.commit();
				Intent intent = new Intent(this, ProcessMenu.class);
				startActivity(intent);
				finish();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Looks up and shows the amperage and notes for the five SMAW choices stored in the
 * WeldingParameters preference file. onCreate reads the five values, shows them, builds the same
 * unit-based table name SMAW uses, and asks SMAWDataDAO for the matching row. Back, by button or
 * key, returns to SMAW and keeps the choices; Home and a confirmed Exit wipe the file.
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
import android.widget.TextView;

import java.util.ArrayList;

public class SMAWSettings extends Activity implements View.OnClickListener {

	TextView amperageTV, notesTV, materialTV, thicknessTV, electrodeTV,
			diameterTV, polarityTV;
	ImageButton backBtn, homeBtn, exitBtn, leLogoImgBtn;
	Context _context;
	SharedPreferences pref;
	SharedPreferences.Editor editor;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.smaw_settings);

			amperageTV = (TextView) findViewById(R.id.tv_Amperage);
			notesTV = (TextView) findViewById(R.id.tv_Notes);
			materialTV = (TextView) findViewById(R.id.tv_Material);
			thicknessTV = (TextView) findViewById(R.id.tv_Thickness);
			electrodeTV = (TextView) findViewById(R.id.tv_Electrode);
			diameterTV = (TextView) findViewById(R.id.tv_Diameter);
			polarityTV = (TextView) findViewById(R.id.tv_Polarity);
			backBtn = (ImageButton) findViewById(R.id.bBack);
			homeBtn = (ImageButton) findViewById(R.id.bHome);
			exitBtn = (ImageButton) findViewById(R.id.bExit);

			backBtn.setOnClickListener(this);
			homeBtn.setOnClickListener(this);
			exitBtn.setOnClickListener(this);
			_context = getApplicationContext();

			// This is the same file SMAW writes, read under the same keys.
			pref = _context.getSharedPreferences("WeldingParameters",
					Context.MODE_PRIVATE);
			editor = pref.edit();

			SharedPreferences selectedUnitPreference = PreferenceManager
					.getDefaultSharedPreferences(this);
			// This applies the same unit mapping as SMAW, so both screens query the same table.
			String unit = selectedUnitPreference.getString(
					"key", "U.S.");
			if (unit.equalsIgnoreCase("U.S.")) {
				unit = "US";
			}
			String tableName_unit = SMAW.class.getSimpleName().concat(unit);

			String mtype = pref.getString("smawMaterial", null);
			String thickness = pref
					.getString("smawThickness", null);
			String electrode = pref.getString("electrodeType",
					null);
			String sdiameter = pref.getString("electrodeDia", null);
			String polarity = pref
					.getString("smawPolarity", null);

			materialTV.setText(mtype);
			thicknessTV.setText(thickness);
			electrodeTV.setText(electrode);
			diameterTV.setText(sdiameter);
			polarityTV.setText(polarity);

			SMAWDataDTO dto = new SMAWDataDTO();
			dto.setMaterial(mtype);
			dto.setThickness(thickness);
			dto.setElectrode(electrode);
			dto.setDiameter(sdiameter);
			dto.setPolarity(polarity);

			// A new DAO is created for this lookup, because the lookup closes its database when it
			// is done.
			SMAWDataDAO dao = new SMAWDataDAO(this);

			ArrayList<String> parameterList = dao.getLookUpDataForSMAW(
					tableName_unit, dto);

			// Only the first matching row is shown. With no match, the two labels keep whatever
			// text the layout gives them.
			if (parameterList != null && parameterList.size() >= 2) {
				amperageTV.setText(parameterList.get(0));
				notesTV.setText(parameterList.get(1));
			}

			leLogoImgBtn = (ImageButton) findViewById(R.id.ivLElogo);
			leLogoImgBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.manufacturer.example"));
					startActivity(browserIntent);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Back leaves the preferences intact, so SMAW refills its labels and Look Up button
			// from them.
			if (v == backBtn) {
				backBtn.setImageResource(R.drawable.back_button_hit);
				Intent intent = new Intent(this, SMAW.class);
				startActivity(intent);
				finish();
			}

			if (v == homeBtn) {
				// Home wipes the stored choices before returning to ProcessMenu, so SMAW starts
				// empty next time.
				homeBtn.setImageResource(R.drawable.home_button_hit);
				// Clear shared preferences
				editor.clear();
				editor.commit();

				Intent intent = new Intent(this, ProcessMenu.class);
				startActivity(intent);
				finish();
			}

			if (v == exitBtn) {
				exitBtn.setImageResource(R.drawable.exit_button_hit);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// setCancelable(false) forces an answer. Yes wipes the file and finishes only this
				// screen, and No restores the normal Exit image.
				builder.setMessage(R.string.quitConfirmation)
						.setCancelable(false)
						.setPositiveButton(R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										editor.clear();
										editor.commit();
										finish();
									}
								})
						.setNegativeButton(R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										exitBtn.setImageResource(R.drawable.exit_button);
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key goes to SMAW without clearing, like the Back button. Any other key
		// returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				Intent intent = new Intent(this, SMAW.class);
				startActivity(intent);
				finish();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}

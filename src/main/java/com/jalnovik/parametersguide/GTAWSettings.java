/*
 * Shows the five stored GTAW selections together with the amperage, gas and notes of the first
 * table row that matches them. onCreate reads the selections from the WeldingParameters
 * preferences, takes the unit from the default preferences to pick the table, packs the selections
 * into a GTAWDataDTO and passes it to GTAWDataDAO. The back button and the hardware back key
 * return to GTAW and keep the stored selections. Home and a confirmed Exit instead clear the whole
 * preferences file.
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

/**
 * Shows the amperage, gas and notes for the five selections saved by GTAW.
 */
public class GTAWSettings extends Activity implements View.OnClickListener {

	/**
	 * The views are looked up once in onCreate and kept here, because onClick finds the clicked
	 * button by comparing it with these fields by identity.
	 */
	TextView amperageTV, gasTV, notesTV, materialTV, thicknessTV, tungstenTV,
			wireTV, polarityTV;
	ImageButton backBtn, homeBtn, exitBtn, leLogoImgBtn;
	Context _context;
	SharedPreferences pref;
	/**
	 * One editor is made from pref and shared by Home and the Exit dialog, and its clear() removes
	 * every key in the WeldingParameters file, not only the five GTAW selections.
	 */
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All of the setup runs inside one try, so an exception such as a missing view stops the
		// rest of the setup and is only printed, and the screen stays open with whatever was
		// filled in.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.gtaw_settings);

			amperageTV = (TextView) findViewById(R.id.tv_Amperage);
			gasTV = (TextView) findViewById(R.id.tv_Gas);
			notesTV = (TextView) findViewById(R.id.tv_Notes);
			materialTV = (TextView) findViewById(R.id.tv_Material);
			thicknessTV = (TextView) findViewById(R.id.tv_Thickness);
			tungstenTV = (TextView) findViewById(R.id.tv_TungstenSize);
			wireTV = (TextView) findViewById(R.id.tv_WireType);
			polarityTV = (TextView) findViewById(R.id.tv_Polarity);
			backBtn = (ImageButton) findViewById(R.id.bBack);
			homeBtn = (ImageButton) findViewById(R.id.bHome);
			exitBtn = (ImageButton) findViewById(R.id.bExit);

			backBtn.setOnClickListener(this);
			homeBtn.setOnClickListener(this);
			exitBtn.setOnClickListener(this);
			_context = getApplicationContext();

			// This is the same preferences file and keys that GTAW writes.
			pref = _context.getSharedPreferences("WeldingParameters", Context.MODE_PRIVATE);
			editor = pref.edit();

			// The unit and table name are derived exactly as in GTAW.
			SharedPreferences prefUnit = PreferenceManager
					.getDefaultSharedPreferences(this);
			// With no stored unit the default "U.S." is used, and the case-insensitive match turns
			// it into "US". Any other stored value, such as "Metric", is used exactly as stored.
			String unit = prefUnit.getString("key", "U.S.");
			if (unit.equalsIgnoreCase("U.S.")) {
				unit = "US";
			}
			// For example, the default unit gives "GTAW" + "US" = "GTAWUS", which is one of the
			// tables that DatabaseHandling creates.
			String tableName = GTAW.class.getSimpleName().concat(unit);

			// A key that is not stored reads as null, and that null is passed unchanged to both
			// the views and the DTO.
			String material = pref.getString("gtawMaterial", null);
			String thickness = pref.getString("gtawThickness", null);
			String tungstenSize = pref.getString("tungstenSize", null);
			String wireType = pref.getString("gtawWireType", null);
			String polarity = pref.getString("gtawPolarity", null);

			materialTV.setText(material);
			thicknessTV.setText(thickness);
			tungstenTV.setText(tungstenSize);
			wireTV.setText(wireType);
			polarityTV.setText(polarity);

			GTAWDataDTO dto = new GTAWDataDTO();
			dto.setMaterial(material);
			dto.setThickness(thickness);
			dto.setTungstenSize(tungstenSize);
			dto.setWireType(wireType);
			dto.setPolarity(polarity);

			GTAWDataDAO dao = new GTAWDataDAO(this);

			// Read by position: amperage, gas, notes. Only the first matching row is shown.
			ArrayList<String> parameterList = dao.getLookUpDataForGTAW(
					tableName, dto);

			// An empty result, which is what comes back when no row matches, or one with fewer
			// than three values leaves the three result views as the layout set them.
			if (parameterList != null && parameterList.size() >= 3) {
				amperageTV.setText(parameterList.get(0));
				gasTV.setText(parameterList.get(1));
				notesTV.setText(parameterList.get(2));
			}

			// The logo opens the maker's web site in whatever app handles ACTION_VIEW for that
			// address.
			leLogoImgBtn = (ImageButton) findViewById(R.id.ivLElogo);
			leLogoImgBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.manufacturer.example"));
					startActivity(intent);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Back returns to GTAW without clearing, so the selections reappear there.
			if (v == backBtn) {
				// The pressed image is never reset here, because this screen finishes right after
				// GTAW starts.
				backBtn.setImageResource(R.drawable.back_button_hit);
				Intent intent = new Intent(this, GTAW.class);
				startActivity(intent);
				finish();
			}

			if (v == homeBtn) {
				// Home wipes the selections, unlike back.
				homeBtn.setImageResource(R.drawable.home_button_hit);
				// commit() writes at once, so ProcessMenu and any screen after it already find the
				// file empty.
				editor.clear();
				editor.commit();

				Intent intent = new Intent(this, ProcessMenu.class);
				startActivity(intent);
				finish();
			}

			if (v == exitBtn) {
				exitBtn.setImageResource(R.drawable.exit_button_hit);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// Because the dialog is not cancelable, it closes only through Yes or No.
				builder.setMessage(R.string.quitConfirmation)
						.setCancelable(false)
						.setPositiveButton(R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Yes clears the selections before finishing, as Home
										// does, so the next visit starts empty.
										editor.clear();
										editor.commit();
										finish();
									}
								})
						.setNegativeButton(R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// No closes the dialog and puts back the normal exit image
										// that the click had swapped for the pressed one.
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
		// The hardware back key behaves like the back button and keeps the stored selections.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				Intent intent = new Intent(this, GTAW.class);
				startActivity(intent);
				finish();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Any other key, and a back key whose intent throws, returns false to report the key as
		// not handled.
		return false;
	}
}

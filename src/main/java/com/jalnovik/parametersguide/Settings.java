/*
 * Shows the unit system stored in the default shared preferences and the app's version name, and
 * sends each button tap to another screen. onCreate reads the value that UnitScreen saves under
 * "key" and wires the buttons to onClick. Each navigating branch starts the next activity and then
 * finishes this one, so Settings does not stay under it. The hardware back key is handled in
 * onKeyDown and goes to the same place as the back button.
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

public class Settings extends Activity implements View.OnClickListener {

	/**
	 * onClick tells these buttons apart by comparing object identity, so they must stay the same
	 * view objects that findViewById returned.
	 */
	ImageButton englishBtn, usBtn, backBtn, homeBtn, exitBtn, leLogoImgBtn;
	/**
	 * Filled in onCreate from preferences. Nothing in this class reads it back except the getter.
	 */
	private String unitParameter;
	TextView tvVersion;

	/**
	 * @return the unitParameter
	 */
	public String getUnitParameter() {
		return unitParameter;
	}

	/**
	 * @param unitParameter
	 *            the unitParameter to set
	 */
	public void setUnitParameter(String unitParameter) {
		this.unitParameter = unitParameter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Setup runs in order inside one try, so a failure partway through is only printed and the
		// later steps are skipped. For example, a NameNotFoundException from the version lookup
		// leaves the version text and the logo link unset, while the earlier button listeners
		// already work.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.settings);

			englishBtn = (ImageButton) findViewById(R.id.bEnglish);
			usBtn = (ImageButton) findViewById(R.id.bUS);
			TextView tv_US = (TextView) findViewById(R.id.tv_US);

			tvVersion = (TextView) findViewById(R.id.tvVersion);
			backBtn = (ImageButton) findViewById(R.id.bBack);
			homeBtn = (ImageButton) findViewById(R.id.bHome);
			exitBtn = (ImageButton) findViewById(R.id.bExit);

			englishBtn.setOnClickListener(this);
			usBtn.setOnClickListener(this);
			backBtn.setOnClickListener(this);
			homeBtn.setOnClickListener(this);
			exitBtn.setOnClickListener(this);

			SharedPreferences app_preferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			// If nothing has been saved yet, the screen shows the default "U.S.". UnitScreen
			// overwrites this key with the text of whichever unit button was tapped.
			unitParameter = app_preferences.getString("key", "U.S.");
			tv_US.setText(unitParameter);

			// displaying version number on settings page
			Context context = this.getApplicationContext();
			String versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			tvVersion.setText("Version " + versionName);
			leLogoImgBtn = (ImageButton) findViewById(R.id.ivLElogo);
			// The logo opens an external web page through an ACTION_VIEW intent and leaves this
			// screen running underneath.
			leLogoImgBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://www.weldmaker.example"));
					startActivity(intent);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Handle button clicks */
	public void onClick(View v) {
		try {

			// These checks are separate ifs, but v can match at most one field, so only one branch
			// runs. Each branch first swaps in the "hit" image as tap feedback.
			if (v == englishBtn) {
				englishBtn.setImageResource(R.drawable.language_button_hit);

				Intent intent = new Intent(this, Language.class);
				startActivity(intent);
				finish();
			}

			if (v == usBtn) {
				usBtn.setImageResource(R.drawable.units_button_hit);
				Intent intent = new Intent(this, UnitScreen.class);
				startActivity(intent);
				finish();
			}

			if (v == backBtn) {
				backBtn.setImageResource(R.drawable.back_button_hit);
				Intent intent = new Intent(this, ProcessMenu.class);
				startActivity(intent);
				finish();
			}

			// Home and back lead to the same ProcessMenu screen.
			if (v == homeBtn) {
				homeBtn.setImageResource(R.drawable.home_button_hit);
				Intent intent = new Intent(this, ProcessMenu.class);
				startActivity(intent);
				finish();
			}

			if (v == exitBtn) {
				exitBtn.setImageResource(R.drawable.exit_button_hit);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// The dialog cannot be cancelled, so the user must pick an answer. "Yes" finishes
				// only this activity. "No" puts back the normal exit image that was swapped to the
				// "hit" image above.
				builder.setMessage(R.string.quitConfirmation).setCancelable(
						false).setPositiveButton(R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								dialog.dismiss();
								finish();

							}
						}).setNegativeButton(R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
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

	/**
	 * Back behaves like the back button but without the image change. Other keys get the default
	 * handling, and the method returns false only when an exception was caught.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		try {
			// Back button returns to the process menu.
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				Intent intent = new Intent(this, ProcessMenu.class);
				startActivity(intent);
				finish();
				return true;

			}

			else {
				return super.onKeyDown(keyCode, event);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
}

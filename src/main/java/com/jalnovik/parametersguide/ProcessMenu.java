package com.jalnovik.parametersguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * This Activity constructs the GUI that will be displayed on a touch screen.
 * The user can navigate through the application through 
 * 		1) Choosing a welding process
 *		2) Choosing various parameters(shielding gas etc.,) 
 *		3) Getting the result 
 **/
public class ProcessMenu extends Activity implements
		android.view.View.OnClickListener {
	ImageButton smawBtn, gmawBtn, gtawBtn, leLogoImgBtn, settingsBtn, exitBtn;

	/** Called when the activity is first created. **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or the lookups below return null.
		setContentView(R.layout.process_menu);

		// Create buttons to link the company web page, and buttons for each
		// welding process
		smawBtn = (ImageButton) this.findViewById(R.id.bSMAW);
		gmawBtn = (ImageButton) this.findViewById(R.id.bGMAW);
		gtawBtn = (ImageButton) this.findViewById(R.id.bGTAW);
		settingsBtn = (ImageButton) this.findViewById(R.id.bSettings);
		exitBtn = (ImageButton) this.findViewById(R.id.bExit);

		smawBtn.setOnClickListener(this);
		gmawBtn.setOnClickListener(this);
		gtawBtn.setOnClickListener(this);
		exitBtn.setOnClickListener(this);
		settingsBtn.setOnClickListener(this);

		// The logo has its own listener, so onClick(View) never receives it.
		leLogoImgBtn = (ImageButton) this.findViewById(R.id.ivLElogo);
		leLogoImgBtn.setOnClickListener(new View.OnClickListener() {
			// Logo button Listener
			@Override
			public void onClick(View v) {
				// If the logo is clicked, open the company web page
				Intent i = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://www.welding-maker.example"));
				startActivity(i);
			}

		});
	}

	/**
	 * Method that overrides onClick() \n The method handles what happens when
	 * a button is clicked. \n
	 * 
	 * @param v
	 *            View that is clicked \n
	 */
	@Override
	public void onClick(View v) {
		try {
			if (v == smawBtn) {
				// Each branch shows the pressed image, opens its screen and finishes this one, so
				// this menu is not left underneath it.
				smawBtn.setImageResource(R.drawable.smaw_button_hit);
				Intent i = new Intent(this, SMAW.class);
				startActivity(i);
				finish();
			}

			if (v == gmawBtn) {
				gmawBtn.setImageResource(R.drawable.gmaw_fcaw_button_hit);
				Intent i = new Intent(this, GMAW.class);
				startActivity(i);
				finish();
			}

			if (v == gtawBtn) {
				gtawBtn.setImageResource(R.drawable.gtaw_button_hit);
				Intent i = new Intent(this, GTAW.class);
				startActivity(i);
				finish();
			}

			if (v == settingsBtn) {
				settingsBtn.setImageResource(R.drawable.setting_button_hit);
				Intent i = new Intent(this, Settings.class);
				startActivity(i);
				finish();
			}

			if (v == exitBtn) {
				exitBtn.setImageResource(R.drawable.exit_button_hit);
				/* Shows the quit confirmation dialog when the exit button is pressed */
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// setCancelable(false) means only Yes or No can close the dialog. Yes finishes
				// this activity, and No puts back the normal exit image.
				builder.setMessage(R.string.quitConfirmation)
						.setCancelable(false)
						.setPositiveButton(R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
										finish();
									}
								})
						.setNegativeButton(R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										// Only the No path resets the image, because the activity
										// stays visible.
										exitBtn.setImageResource(R.drawable.exit_button);
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}

		}

		catch (Exception e) {
			// Errors are only logged, and the user sees no message.
			e.printStackTrace();
		}
	}

	/**
	 * This method handles the hardware button press. The quit confirmation
	 * dialog pop up comes up when this button is clicked.
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		try {
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				/* Shows the quit confirmation dialog when hardware button pressed */
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.quitConfirmation)
						.setCancelable(false)
						.setPositiveButton(R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// Yes brings the home screen forward in a new task and
										// then finishes this menu.
										Intent i = new Intent(
												Intent.ACTION_MAIN);
										i.addCategory(Intent.CATEGORY_HOME);
										i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(i);
										finish();
									}
								}).setNegativeButton(R.string.no, null).show();
				// Returning true consumes the back key, so the activity stays open until the user
				// answers the dialog.
				result = true;
			} else
				result = super.onKeyDown(keyCode, event);
		} catch (Exception e) {
			// If building the dialog throws, result stays false and the key is reported as not
			// handled.
			e.printStackTrace();
		}
		return result;
	}
}

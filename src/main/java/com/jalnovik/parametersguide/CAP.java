/*
 * Shows a consent screen that EULA opens after its own acceptance. Accepting stores the
 * "IsCapAccept" flag in the private "Run" preferences and opens ProcessMenu. Declining, or
 * confirming the Back-key prompt, sends the user to the home screen. Every path that leaves the
 * screen also finishes it.
 */
package com.jalnovik.parametersguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class CAP extends Activity {
	Button acceptBtn;
	Button declineBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup, such as a view missing from the layout, is caught and
		// printed only in debug builds, so the screen can be left with some buttons not wired.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.capscreen);
			acceptBtn = (Button) findViewById(R.id.bAccept);
			declineBtn = (Button) findViewById(R.id.bDecline);
			acceptBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					acceptBtn
							.setBackgroundResource(R.drawable.accept_button_hit);
					// EULA writes its own flag to this same "Run" file; commit writes
					// synchronously, so the flag is saved before ProcessMenu starts.
					SharedPreferences prefs = getSharedPreferences("Run",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor sp_edit = prefs.edit();
					sp_edit.putBoolean("IsCapAccept", true);
					sp_edit.commit();
					Intent myIntent = new Intent(CAP.this, ProcessMenu.class);
					startActivity(myIntent);
					// Finishing removes this screen from the back stack, so Back from ProcessMenu
					// does not return here.
					finish();
				}
			});
			declineBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Declining writes no flag, so "IsCapAccept" stays unset.
					declineBtn
							.setBackgroundResource(R.drawable.accept_button_hit);
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					// ACTION_MAIN with CATEGORY_HOME opens the home screen, and NEW_TASK lets it
					// start in its own task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
				}
			});
		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			}
	}

	/**
	 * Back is consumed and opens a non-cancelable Yes/No dialog instead of closing the screen. Yes
	 * goes home, and No has a null listener, so it only dismisses the dialog. Other keys get the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		boolean keyhandler = false;
	try {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					CAP.this);
			alertDialogBuilder
					.setMessage(R.string.quitConfirmation)
					.setCancelable(false)
					.setPositiveButton(R.string.yes,
							new DialogInterface.OnClickListener() {
								public void
								onClick(DialogInterface dialog, int id) {
									Intent intent = new Intent(
											Intent.ACTION_MAIN);
									intent.addCategory(Intent.CATEGORY_HOME);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(intent);
									finish();
								}
							})
					.setNegativeButton(R.string.no, null);
			AlertDialog alert = alertDialogBuilder.create();
			alert.show();
			keyhandler = true;
		} else {
			keyhandler = super.onKeyDown(keyCode, event);
		}
		}catch(Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
		}
		// False if an exception occurred before keyhandler was set.
		return keyhandler;
	}

}

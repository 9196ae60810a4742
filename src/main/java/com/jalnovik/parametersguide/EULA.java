/*
 * Shows the licence screen. Accepting stores "IsEulaAccept" in the private "Run" preferences and
 * opens CAP. Declining goes to the home screen with no flag written, and both paths finish this
 * activity.
 */
package com.jalnovik.parametersguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class EULA extends Activity {
	Button acceptBtn;
	Button declineBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Setup exceptions are caught and printed only in debug builds.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.eula);
			acceptBtn = (Button) findViewById(R.id.bAccept);
			declineBtn = (Button) findViewById(R.id.bDecline);
			acceptBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					acceptBtn
							.setBackgroundResource(R.drawable.accept_button_hit);
					SharedPreferences prefs = getSharedPreferences("Run",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor sp_edit = prefs.edit();
					sp_edit.putBoolean("IsEulaAccept", true);
					// A synchronous commit saves the flag before CAP starts.
					sp_edit.commit();
					Intent myIntent = new Intent(EULA.this, CAP.class);
					startActivity(myIntent);
					// Finishing keeps this screen off the back stack once it is left.
					finish();
				}
			});
			declineBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					declineBtn
							.setBackgroundResource(R.drawable.accept_button_hit);
					// The HOME category with NEW_TASK opens the launcher instead of another screen
					// of this app.
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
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
}

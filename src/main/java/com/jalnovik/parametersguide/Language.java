/*
 * Has two ways out, the English button and the hardware back key, and both start Settings and then
 * finish this screen so it is not left behind Settings. Nothing is stored on either path.
 */
package com.jalnovik.parametersguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

/**
 * Language picker. English is the only language, so choosing it returns to Settings.
 */
public class Language extends Activity implements View.OnClickListener {

	Button englishBtn;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.language);

		englishBtn = (Button) findViewById(R.id.bEnglish);
		englishBtn.setOnClickListener(this);
	}

	/** Handle button clicks */
	public void onClick(View v) {
		try {
			if (v == englishBtn) {
				// The pressed background is never reset, because the screen finishes right after
				// Settings starts.
				englishBtn.setBackgroundResource(R.drawable.red_bar_button_hit);
				Intent intent = new Intent(this, Settings.class);
				startActivity(intent);
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Back always returns to Settings. */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// returnValue stays false for any other key, and also when starting Settings throws, which
		// reports the key as not handled.
		boolean returnValue = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				Intent intent = new Intent(this, Settings.class);
				startActivity(intent);
				finish();
				returnValue = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return returnValue;
	}
}

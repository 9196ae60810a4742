/*
 * Lets the user pick a unit system and saves the tapped button's label under "key" in the default
 * shared preferences. Settings reads that value back in its onCreate to display it. After saving,
 * this screen reopens Settings and finishes. The remaining buttons navigate, and exit asks for
 * confirmation before going to the device home screen.
 */
package com.jalnovik.parametersguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

public class UnitScreen extends Activity implements View.OnClickListener {

	/**
	 * The text shown on these buttons is the value that gets stored, so changing their labels in
	 * the layout changes what Settings displays.
	 */
	Button usBtn, metricBtn;
	ImageButton backBtn, homeBtn, exitBtn, leLogoImgBtn;
	String uriString;

	/**
	 * Overrides base methods to initialize UI.
	 * @param savedInstanceState
	 *            Current state of application.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unit_screen);

		usBtn = (Button) findViewById(R.id.bUS);
		metricBtn = (Button) findViewById(R.id.bMetric);
		backBtn = (ImageButton) findViewById(R.id.bBack);
		homeBtn = (ImageButton) findViewById(R.id.bHome);
		exitBtn = (ImageButton) findViewById(R.id.bExit);

		backBtn.setOnClickListener(this);
		homeBtn.setOnClickListener(this);
		exitBtn.setOnClickListener(this);
		usBtn.setOnClickListener(this);
		metricBtn.setOnClickListener(this);

		leLogoImgBtn = (ImageButton) findViewById(R.id.ivLElogo);
		// The logo opens an external web page in a browser, as it does on Settings.
		leLogoImgBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://www.weldmaker.example"));
				startActivity(intent);
			}
		});
	}
	
	 /** Handle button clicks */
    public void onClick(View v) {
        try {
        	
        	// The preferences, the editor and the Settings intent are built on every tap, even for
        	// buttons that never use them.
        	SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
        	SharedPreferences.Editor editor = app_preferences.edit();
        	Intent myIntent = new Intent(this, Settings.class); 

            if (v == usBtn){
            	    usBtn.setBackgroundResource(R.drawable.red_bar_button_hit);
            	    String usText = usBtn.getText().toString();
            	    // commit writes synchronously before Settings is started, so the new Settings
            	    // instance reads the freshly saved label in its onCreate.
            	    editor.putString("key", usText);
            	    editor.commit();
            	    startActivity(myIntent);
            	    finish();
            }
            
            if (v == metricBtn){
            	    metricBtn.setBackgroundResource(R.drawable.red_bar_button_hit);
            	    String metricText = metricBtn.getText().toString();
            	    editor.putString("key", metricText);
            	    editor.commit();
            	    startActivity(myIntent);
            	    finish();
            }
 
            // Back returns to Settings without saving anything, so the previously stored unit
            // stays.
            if (v == backBtn){
            	backBtn.setImageResource(R.drawable.back_button_hit);
                Intent intent = new Intent(this, Settings.class);
        		startActivity(intent);
        		finish();
        	}
 
            if (v == homeBtn){
            	homeBtn.setImageResource(R.drawable.home_button_hit);
            	Intent intent = new Intent(this, ProcessMenu.class);
        		startActivity(intent);
        		finish();
            }
            
            if(v == exitBtn){
            	exitBtn.setImageResource(R.drawable.exit_button_hit);
            	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        		builder.setMessage(R.string.quitConfirmation).setCancelable(false)
        				.setPositiveButton(R.string.yes,
        						new DialogInterface.OnClickListener() {
        							public void onClick(DialogInterface dialog,
        									int id) {
        								
        								 // "Yes" launches the launcher's home screen, which needs
        								 // FLAG_ACTIVITY_NEW_TASK because it runs in its own task,
        								 // and then finishes this activity only.
        								 Intent i = new Intent(Intent.ACTION_MAIN);
        								 i.addCategory(Intent.CATEGORY_HOME);
        								 // Launch the home screen in a new task
        								 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        								 startActivity(i);
        								 finish();
        								 
        							}
        						}).setNegativeButton(R.string.no,
        						new DialogInterface.OnClickListener() {
        							public void onClick(DialogInterface dialog,
        									int id) {
        								// "No" closes the dialog and restores the normal exit
        								// image that was swapped out when the button was tapped.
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
     * Back reopens Settings and returns true. Any other key returns false without calling the
     * superclass, so the key is reported as not handled here. If starting Settings throws, the
     * method also returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	
    	boolean returnValue = false;
    	// Back button returns to the settings screen
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try{
        	Intent intent = new Intent(this, Settings.class);
    		startActivity(intent);
    		finish();
    		returnValue = true;
			}
			catch (Exception e) {
	            	e.printStackTrace();
	    	}
    	}
    	
    	return returnValue;
    }
}

package com.jalnovik.parametersguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Splash shown for 3 s, then routes on the "Run" preferences. A first launch or an unaccepted EULA
 * goes to EULA. An accepted EULA with CAP not accepted goes to CAP. Otherwise it goes to
 * ProcessMenu.
 */
public class SplashScreen extends Activity {
	SharedPreferences prefs;
	// Set once the splash is no longer shown, so that the timer opens nothing behind the user.
	volatile boolean stopped;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// In this Timer logic application will sleep for 3000 milisecond(3 sec)
		// and then the next screen will begin.

		Thread timer = new Thread() {
			public void run() {
				try {
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally{
					
					if (stopped) {
						return;
					}
					// This runs in finally, so routing still happens if the sleep is interrupted.
					// It runs on the timer thread, not the UI thread.
					prefs = getSharedPreferences("Run", Context.MODE_PRIVATE);
				    if (prefs.getBoolean("firstLaunch", false)) {
				    	
				    	if( prefs.getBoolean("IsEulaAccept", false)){
				    		
				    		if(prefs.getBoolean("IsCapAccept", false)){
				    		    	

				    	         Intent welcomeintent = new Intent(SplashScreen.this, ProcessMenu.class);
				                  startActivity(welcomeintent);
				                 finish();
				         }
				         else
				         {
				        	 Intent welcomeintent = new Intent(SplashScreen.this, CAP.class);
				               startActivity(welcomeintent);
				                 finish();
				         }    			    	
				    	}
				    	else{
				    		 Intent eulaintent = new Intent(SplashScreen.this, EULA.class);
				               startActivity(eulaintent);
				               finish();
				    	}
						
				    }else{
				    			         
				        SharedPreferences.Editor prefEditor = prefs.edit();
				        prefEditor.putBoolean("firstLaunch", true);
				        // commit writes synchronously, so the flag is saved before EULA starts.
				        // The next launch then checks IsEulaAccept.
				        prefEditor.commit();
				    	Intent eulaintent = new Intent(SplashScreen.this, EULA.class);
						 startActivity(eulaintent);
						 finish();
				    	
				    }
					
				}
			}
		};
		timer.start();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onStop() {
		super.onStop();
		stopped = true;
	}

	// Back on the splash after leaving it: the timer starts again.
	protected void onRestart() {
		super.onRestart();
		recreate();
	}
}

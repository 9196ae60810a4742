/*
 * Lets the user pick five GTAW inputs one at a time and shows a Look Up button once all five are
 * set. Picks live in the private "WeldingParameters" preferences. On create the stored picks are
 * copied into the text views, and the bottom bar's visibility is set from them. Tapping an input
 * button records which input is being edited, then opens ParameterList with the table name, the
 * column to list and a GTAWDataDTO of the other picks. Back, home, the back key, Clear All and a
 * confirmed exit all wipe every key in that preferences file before leaving.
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

/**
 * Lets the user select the GTAW (TIG) parameters
 * <ul>
 * <li>Base metal type</li>
 * <li>Base metal thickness</li>
 * <li>Tungsten size</li>
 * <li>Wire type</li>
 * <li>Polarity</li>
 * </ul>
 * Once all of them are selected the Look Up button opens the recommended settings.
 */

public class GTAW extends Activity implements View.OnClickListener {
	Context		_context;
	ImageButton materialBtn,thicknessBtn,tungsten_sizeBtn,wire_typeBtn,polarityBtn,lookUpBtn,leLogoImgBtn,backBtn,homeBtn,exitBtn,clearAllBtn;
	LinearLayout _llAboveBottomBar;
	TextView materialTv,thicknessTv,tungstenTv,wireTv,polarityTv,_tvLookUp,_tvClearAll;
	/**
	 * Shared store of all picks. The one editor below is reused by every handler, so puts made in
	 * one click stay pending until some later commit writes them.
	 */
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.gtaw);
			
			_context = getApplicationContext();
			
			pref = _context.getSharedPreferences("WeldingParameters", Context.MODE_PRIVATE); 
			editor = pref.edit();
			
			materialBtn = (ImageButton)findViewById(R.id.bMaterial);
			thicknessBtn = (ImageButton)findViewById(R.id.bThickness);
			tungsten_sizeBtn = (ImageButton)findViewById(R.id.bTungstenSize);
			wire_typeBtn = (ImageButton)findViewById(R.id.bWireType);
			polarityBtn = (ImageButton)findViewById(R.id.bPolarity);

			backBtn  = (ImageButton)findViewById(R.id.bBack);
			homeBtn  = (ImageButton)findViewById(R.id.bHome);
			exitBtn  = (ImageButton)findViewById(R.id.bExit);
			lookUpBtn  = (ImageButton)findViewById(R.id.bLookUp);
			clearAllBtn  = (ImageButton)findViewById(R.id.bClearAll);
		
			_tvLookUp	= (TextView)findViewById(R.id.tvLookUp);
			_tvClearAll = (TextView)findViewById(R.id.tvClearAll);
			_llAboveBottomBar = (LinearLayout) findViewById(R.id.aboveBottomBarGTAW);
			
			// Everything in the bottom row starts hidden; the two checks below show only what the
			// stored picks allow.
			_llAboveBottomBar.setVisibility(View.GONE);
			lookUpBtn.setVisibility(View.GONE);
			clearAllBtn.setVisibility(View.GONE);
			
			_tvLookUp.setVisibility(View.GONE);
			_tvClearAll.setVisibility(View.GONE);
			
			materialBtn.setOnClickListener(this);
			thicknessBtn.setOnClickListener(this);
			tungsten_sizeBtn.setOnClickListener(this);
			wire_typeBtn.setOnClickListener(this);
			polarityBtn.setOnClickListener(this);

			lookUpBtn.setOnClickListener(this);
			clearAllBtn.setOnClickListener(this);
			backBtn.setOnClickListener(this);
			homeBtn.setOnClickListener(this);
			exitBtn.setOnClickListener(this);

			
		  	materialTv=(TextView)findViewById(R.id.tv_Material);
		  	thicknessTv=(TextView)findViewById(R.id.tv_Thickness);
		  	tungstenTv=(TextView)findViewById(R.id.tv_TungstenSize);
		  	wireTv=(TextView)findViewById(R.id.tv_WireType);
		  	polarityTv=(TextView)findViewById(R.id.tv_Polarity);
		  	
		    // A missing key returns null, which TextView shows as empty text, so the length checks
		    // below treat that input as unset.
		    materialTv.setText(pref.getString("gtawMaterial",null));
		  	thicknessTv.setText(pref.getString("gtawThickness",null));
		  	tungstenTv.setText(pref.getString("tungstenSize",null));
		  	wireTv.setText(pref.getString("gtawWireType",null));
		  	polarityTv.setText(pref.getString("gtawPolarity",null));
		   
		   
		    // Look Up needs all five inputs. For example, with four picks made and polarity empty,
		    // the button and its label stay hidden.
		    if( materialTv.getText().length() > 0  && thicknessTv.getText().length() > 0 && 
					tungstenTv.getText().length() > 0  && wireTv.getText().length() > 0 && 
					polarityTv.getText().length() > 0 ){

				_llAboveBottomBar.setVisibility(View.VISIBLE);
				lookUpBtn.setVisibility(View.VISIBLE);
				
				_tvLookUp.setVisibility(View.VISIBLE);
			} else {
				lookUpBtn.setVisibility(View.GONE);
				_tvLookUp.setVisibility(View.GONE);
			}
		   /* If anyone button text is not null than the buttons shall be visible
			 * condition to check if any of the button has a text value then the row of the LookUp and ClearAll button will be visible*/
			
			boolean isAnyButtonHasText = materialTv.getText().toString().length()>0 | 
							thicknessTv.getText().toString().length()>0 |
							tungstenTv.getText().toString().length()>0 |
							wireTv.getText().toString().length()>0 |
							polarityTv.getText().toString().length()>0;
			
			// The row container follows this second check. Any one pick is enough to show Clear
			// All, and "all set" implies "any set", so the row is never hidden while Look Up is
			// visible.
			if(isAnyButtonHasText){
				_llAboveBottomBar.setVisibility(View.VISIBLE);
				clearAllBtn.setVisibility(View.VISIBLE);
				
				_tvClearAll.setVisibility(View.VISIBLE);
			} else {
				_llAboveBottomBar.setVisibility(View.GONE);
				clearAllBtn.setVisibility(View.GONE);
				
				_tvClearAll.setVisibility(View.GONE);
			}
			
			//Call intent to launch browser when user clicks on the company logo
			leLogoImgBtn = (ImageButton)findViewById(R.id.ivLElogo);
			// The logo opens the fixed address in whatever app handles ACTION_VIEW.
			leLogoImgBtn.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.manufacturer.example"));
					startActivity(intent);
				}
			});
			

			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		try{
			Intent	intent;
			// parameterSelected is the table column the list screen will query. type records which
			// input was tapped, so its own field can be blanked in the DTO further down.
			String parameterSelected = null;
			
			//Integer type used to differentiate which Button has User clicked
			int type = -1;
			// This put is written only by a later commit. Look Up commits nothing. editor.clear()
			// does not drop it, because on commit Android applies clear before the puts on the
			// same editor, so "GTAW" survives a clear.
			editor.putString("weldingType", "GTAW");
			
			//Based on the preference get the unit and set the tableName accordingly
			SharedPreferences prefUnit = PreferenceManager.getDefaultSharedPreferences(GTAW.this);
			// The unit comes from the app's default preferences under "key". "U.S." in any letter
			// case becomes "US"; any other stored value is appended unchanged.
			String unit = prefUnit.getString("key", "U.S.");
			if(unit.equalsIgnoreCase("U.S.")){
				unit ="US";
			}
			// With the default unit this gives "GTAWUS".
			String tableName = GTAW.class.getSimpleName().concat(unit);
			
			/*----------------------------------------Look up button Click Event-----------------------------------*/
			if(v==lookUpBtn)
			{

				intent = new Intent(GTAW.this,GTAWSettings.class);
				lookUpBtn.setBackgroundResource(R.drawable.lookup_button_hit);

				startActivity(intent);		
				// Finishing keeps this screen off the back stack, which is why the back key and
				// back button build their destination explicitly.
				finish();

			}
			/*----------------------------------------Exit button Click Event-----------------------------------*/
			else if (v == exitBtn){
				exitBtn.setImageResource(R.drawable.exit_button_hit);
				AlertDialog.Builder builder = new AlertDialog.Builder(GTAW.this);
		        builder.setMessage(R.string.quitConfirmation)
			       .setCancelable(false)
			       .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   
			        	    // Selections are wiped before leaving, so the next launch starts with
			        	    // an empty form.
			        	    editor.clear();
							editor.commit();
			           
			        	    // Sending the home intent puts the launcher in front. NEW_TASK is set
			        	    // because the launcher runs in its own task.
			        	    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
							homeIntent.addCategory(Intent.CATEGORY_HOME);
							homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
							startActivity(homeIntent);
							
							GTAW.this.finish();
			           }
			       })
			       .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	        // Cancelling restores the normal exit image, which was switched to
			        	        // its pressed image above.
			        	        dialog.cancel();
			        	        exitBtn.setImageResource(R.drawable.exit_button);
			           }
			       });
		        AlertDialog alert = builder.create();
	        	alert.show();					
			}
			/*----------------------------------------gtaw Material button Click Event-----------------------------------*/
			if(v==materialBtn)
				{
					materialBtn.setImageResource(R.drawable.material_button_hit);
					// Stores which preference key is being edited, plus the title and icon for the
					// list screen, and commits them before that screen starts.
					editor.putString("selectedInput", "gtawMaterial");
					editor.putString("actionBarTitle", "Base Metal Type");
					editor.putInt("actionBarIcon", R.drawable.material_icon);
					editor.commit();
					
					parameterSelected = "metalType";
					type = 1;
				}
				/*----------------------------------------gtaw Thickness button Click Event-----------------------------------*/
				else if(v==thicknessBtn)
				{			
					thicknessBtn.setImageResource(R.drawable.thickness_button_hit);
					editor.putString("selectedInput", "gtawThickness");
					editor.putString("actionBarTitle", "Base Metal Thickness");
					editor.putInt("actionBarIcon", R.drawable.thickness_icon);
					editor.commit();
					
					parameterSelected = "metalThickness";
					type = 2;
				}
				/*----------------------------------------gtaw Tungsten Size button Click Event-----------------------------------*/
				else if(v==tungsten_sizeBtn)
				{
					tungsten_sizeBtn.setImageResource(R.drawable.diameter_button_hit);
					editor.putString("selectedInput", "tungstenSize");
					editor.putString("actionBarTitle", "Tungsten Size");
					editor.putInt("actionBarIcon", R.drawable.diameter_icon);
					editor.commit();
					
					parameterSelected = "tungstenSize";
					type = 3;
				}
				/*----------------------------------------gtaw Wire Type button Click Event-----------------------------------*/
				else if(v==wire_typeBtn)
				{
					
					wire_typeBtn.setImageResource(R.drawable.electrode_button_hit);
					editor.putString("selectedInput", "gtawWireType");
					editor.putString("actionBarTitle", "Wire Type");
					editor.putInt("actionBarIcon", R.drawable.electrode_icon);
					editor.commit();
					
					parameterSelected = "wireType";
					type = 4;
				}
				/*----------------------------------------gtaw Polarity button Click Event-----------------------------------*/
				else if(v==polarityBtn)	
				{				
					polarityBtn.setImageResource(R.drawable.polarity_button_hit);
					editor.putString("selectedInput", "gtawPolarity");
					editor.putString("actionBarTitle", "Polarity");
					editor.putInt("actionBarIcon", R.drawable.polarity_icon);
					editor.commit();
					

					parameterSelected = "polarity";
					type = 5;
				}
				/*----------------------------------------gtaw Clear All button Click Event-----------------------------------*/
				else if(v==clearAllBtn)
				{
					clearAllBtn.setBackgroundResource(R.drawable.clear_button_hit);
				
					// This clears every stored pick, including other processes' keys in the same
					// file. The views and the bottom row are then reset to match, without
					// recreating the activity.
					editor.clear();
					editor.commit();
					
					materialTv.setText("");
					thicknessTv.setText("");
					tungstenTv.setText("");
					wireTv.setText("");
					polarityTv.setText("");
					
					_llAboveBottomBar.setVisibility(View.GONE);
					lookUpBtn.setVisibility(View.GONE);
					clearAllBtn.setVisibility(View.GONE);
					
					_tvClearAll.setVisibility(View.GONE);
					_tvLookUp.setVisibility(View.GONE);
				}
				

				/*------------------Material button or thickness button or Tungsten Size button or Wire Type button or Polarity button ------------------*/

			
			if(v==materialBtn || v==thicknessBtn || v==tungsten_sizeBtn ||
					v==wire_typeBtn || v==polarityBtn){
				
				// Reached only for the five input buttons, so parameterSelected and type have been
				// set by the chain above.
				intent = new Intent(GTAW.this,ParameterList.class);
				intent.putExtra("tablename", tableName);
				intent.putExtra("param", parameterSelected);
				intent.putExtra("type", 2);
				
				// The DTO is filled from the committed preferences, not the text views, so it
				// reflects the last saved picks.
				GTAWDataDTO dto = new GTAWDataDTO();
				dto.setMaterial(pref.getString("gtawMaterial",null));             
				dto.setThickness(pref.getString("gtawThickness",null));           
				dto.setTungstenSize(pref.getString("tungstenSize",null));
				dto.setWireType(pref.getString("gtawWireType",null));          
				dto.setPolarity(pref.getString("gtawPolarity",null));            
				
				// The edited input's own field is nulled. GTAWDataDAO leaves null fields out of
				// the WHERE clause, so the list is not narrowed by the current value of the input
				// being edited. For example, with material and thickness set, tapping thickness
				// lists every thickness for that material.
				if(type == 1){
					dto.setMaterial(null);
				}
				if(type == 2){
					dto.setThickness(null);
				}
				if(type == 3){
					dto.setTungstenSize(null);
				}
				if(type == 4){
					dto.setWireType(null);
				}
				if(type == 5){
					dto.setPolarity(null);
				}
				intent.putExtra("gtawdto",dto);
				startActivity(intent);
				// Like Look Up, this screen finishes when opening the list instead of staying
				// underneath it.
				finish();
			}

			// The back button behaves like home: both clear all picks and return to the process
			// menu.
			if (v == backBtn) {
				intent = new Intent(GTAW.this,ProcessMenu.class);

				editor.clear();
				editor.commit();
				
				backBtn.setImageResource(R.drawable.back_button_hit);
				
				startActivity(intent);
				finish();
			}
			if (v == homeBtn) {
				intent = new Intent(GTAW.this,ProcessMenu.class);

				homeBtn.setImageResource(R.drawable.home_button_hit);
				editor.clear();
				editor.commit();
				
				startActivity(intent);
				finish();
			}

		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**press back button then clear the selections and go to the process menu**/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		boolean processed = false;
		// Only the back key is consumed, and it returns true only if navigation ran without an
		// exception. Every other key returns false without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			try{
			
			editor.clear();
			editor.commit();
			
			Intent intent = new Intent(GTAW.this,ProcessMenu.class);
			startActivity(intent);
			finish();
			processed = true;
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return processed;
	}
}

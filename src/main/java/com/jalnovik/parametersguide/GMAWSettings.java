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
 * Displays the GMAW parameter values selected by the user 
 * <ul>
 *  <li> Material
 *  <li> Thickness
 *  <li> Wire Type
 *  <li> Wire Diameter
 *  <li> Gas
 * </ul>
 * This Activity is shown after the Look Up button is pressed. 
 * this page shows the following parameter values
 * <ul>
 * <li> Wire Feed Speed
 * <li> Volts
 * <li> CTWD
 * <li> Notes 
 * </ul> 
 *
 */
public class GMAWSettings extends Activity implements View.OnClickListener {
	
	TextView wfsTV,ctwdTV,voltsTV,notesTV,materialTV,thicknessTV,wireTypeTV,wireDiameterTV,gasTV;
	ImageButton leLogoImgBtn ,backBtn,homeBtn,exitBtn;
	Context _context;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.gmaw_settings);
		
			wfsTV 		 	= (TextView)findViewById(R.id.tv_WFS);
			voltsTV			= (TextView)findViewById(R.id.tv_Volts);
			ctwdTV 		 	= (TextView)findViewById(R.id.tv_CTWD);
			notesTV 		= (TextView)findViewById(R.id.tv_Notes);
			materialTV	 	= (TextView)findViewById(R.id.tv_Material);
			thicknessTV 	= (TextView)findViewById(R.id.tv_Thickness);
			wireTypeTV		= (TextView)findViewById(R.id.tv_WireType);
			wireDiameterTV 	= (TextView)findViewById(R.id.tv_WireDiameter);
			gasTV		 	= (TextView)findViewById(R.id.tv_Gas);
			
			
			backBtn  		= (ImageButton)findViewById(R.id.bBack);
			homeBtn  		= (ImageButton)findViewById(R.id.bHome);
			exitBtn  		= (ImageButton)findViewById(R.id.bExit);
			
			backBtn.setOnClickListener(this);
			homeBtn.setOnClickListener(this);
			exitBtn.setOnClickListener(this);
			
			_context = getApplicationContext();
			// Selections are read from the "WeldingParameters" file; the home and exit buttons
			// clear this same file through editor, which also removes the GTAW selections stored
			// there.
			pref = _context.getSharedPreferences("WeldingParameters", Context.MODE_PRIVATE); 
			editor = pref.edit();
		
			//For fetching entry saved in the shared prefernces values
			String material  = pref.getString("gmawMaterial",null);
			String thickness = pref.getString("gmawThickness",null);
			String wireType  = pref.getString("gmawWireType",null);
			// These two keys have no "gmaw" prefix, unlike the three above, so they must be read
			// under exactly these names.
			String wireDiameter = pref.getString("wireDia",null);
			String gas		 = pref.getString("gas",null);
			
			//Setting as the selected parameters
			materialTV.setText(material);
			thicknessTV.setText(thickness);
			wireTypeTV.setText(wireType);
			wireDiameterTV.setText(wireDiameter);
			gasTV.setText(gas);
			
			//Based on the preference get the unit and set the tableName accordingly
			SharedPreferences prefUnit = PreferenceManager.getDefaultSharedPreferences(GMAWSettings.this);
			// The unit defaults to "U.S."; only that value, in any letter case, is shortened to
			// "US". Any other stored value is appended as it is. For example, "U.S." gives the
			// table "GMAWUS".
			String unit = prefUnit.getString("key", "U.S.");
			if(unit.equalsIgnoreCase("U.S.")){
				unit ="US";
			}
			// The table name is built from the GMAW class name, so renaming that class changes
			// which table is queried.
			String tableName = GMAW.class.getSimpleName().concat(unit);
						
			GMAWDataDTO gmawdto = new GMAWDataDTO();

			gmawdto.setMaterial(material);
			gmawdto.setGas(gas);
			gmawdto.setThickness(thickness);
			gmawdto.setWireDiameter(wireDiameter);
			gmawdto.setWireType(wireType);
			
			GMAWDataDAO dao = new GMAWDataDAO(GMAWSettings.this);
			
			ArrayList<String> parameterList = dao.getLookUpDataForGMAW(tableName, gmawdto);
			// The lookup list is read by position: wire feed speed, volts, CTWD, notes. With fewer
			// than four entries the result fields keep their layout text.
			if(parameterList!=null && parameterList.size()>=4){
				wfsTV.setText(parameterList.get(0));
				voltsTV.setText(parameterList.get(1));
				ctwdTV.setText(parameterList.get(2));
				notesTV.setText(parameterList.get(3));				
			}
			//Call intent to launch browser when user clicks on the company logo
			leLogoImgBtn = (ImageButton)findViewById(R.id.ivLElogo);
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
	
	/**
	 * On Click OperationPerofmed are
	 * <ul>
	 * <li> go back to the GMAW parameter page
	 * <li> clear entrys saved in the shares preferences and go to the process menu
	 * <li> exit from the application with confirmation
	 * </ul>
	 */
	@Override
	public void onClick(View v) {
		try{
			// Back keeps the stored selections, so the GMAW page can show them again. Home and
			// exit clear them.
			if (v == backBtn) {
				backBtn.setImageResource(R.drawable.back_button_hit);

				Intent intent = new Intent(GMAWSettings.this,GMAW.class);
				startActivity(intent);
				finish();
			}
			if (v == homeBtn) {
				homeBtn.setImageResource(R.drawable.home_button_hit);
				
				// clear() removes every key in "WeldingParameters", not just the GMAW ones.
				editor.clear();
				editor.commit();

				//redirect to process window 
				Intent intent = new Intent(GMAWSettings.this,ProcessMenu.class);
				startActivity(intent);
				finish();
			}
			if (v == exitBtn) {
				exitBtn.setImageResource(R.drawable.exit_button_hit);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						GMAWSettings.this);
				// The dialog is not cancelable, so the user must answer it. The "no" answer
				// restores the normal exit image.
				builder.setMessage(R.string.quitConfirmation)
						.setCancelable(false)
						.setPositiveButton(R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										
										editor.clear();
										editor.commit();

										GMAWSettings.this.finish();
									}
								})
						.setNegativeButton(R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										exitBtn
												.setImageResource(R.drawable.exit_button);
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns to the GMAW parameter page when the user presses the physical ‘BACK’ key 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean processed = false;
		// Only BACK is handled here, and only after navigation succeeds. Every other key returns
		// false without calling super.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			try{
			//if back pressed redirect to the GMAW parameter page
			Intent intent = new Intent(GMAWSettings.this,GMAW.class);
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

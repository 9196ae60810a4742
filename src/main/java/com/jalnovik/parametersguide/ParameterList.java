package com.jalnovik.parametersguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Lists the values of one column of the chosen table, filtered by the other selections. The
 * value tapped is saved under the key in "selectedInput" and the process screen opens again.
 */
public class ParameterList extends Activity implements
		AdapterView.OnItemClickListener {

	Context _context;
	TextView titleTV;
	ImageView iconIV;
	ListView parameterLV;
	ArrayList<String> parameterList;
	SharedPreferences pref;
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.parameter_list);
			_context = getApplicationContext();

			// The input button that opened this screen committed the key, title and icon here.
			pref = _context.getSharedPreferences("WeldingParameters", Context.MODE_PRIVATE);
			editor = pref.edit();

			titleTV = (TextView) findViewById(R.id.titleParameterList);
			iconIV = (ImageView) findViewById(R.id.iconParameterList);
			parameterLV = (ListView) findViewById(R.id.list);
			titleTV.setText(pref.getString("actionBarTitle", null));
			iconIV.setImageResource(pref.getInt("actionBarIcon", 0));

			Intent intent = getIntent();
			String tableName = intent.getStringExtra("tablename");
			String parameter = intent.getStringExtra("param");
			// 0 SMAW, 1 GMAW, 2 GTAW
			int type = intent.getIntExtra("type", -1);
			if (type == 0) {
				parameterList = new SMAWDataDAO(this).getParametersSMAW(
						tableName,
						(SMAWDataDTO) intent.getSerializableExtra("smawdto"),
						parameter);
			} else if (type == 1) {
				parameterList = new GMAWDataDAO(this).getParametersGMAW(
						tableName,
						(GMAWDataDTO) intent.getSerializableExtra("gmawdto"),
						parameter);
			} else {
				parameterList = new GTAWDataDAO(this).getParametersGTAW(
						tableName,
						(GTAWDataDTO) intent.getSerializableExtra("gtawdto"),
						parameter);
			}

			if (parameterList.isEmpty()) {
				Toast.makeText(this, R.string.noParameter, Toast.LENGTH_LONG)
						.show();
			}
			parameterLV.setAdapter(new ArrayAdapter<String>(this,
					R.layout.parameter_item, R.id.btnlistitem, parameterList));
			parameterLV.setOnItemClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			editor.putString(pref.getString("selectedInput", null),
					parameterList.get(position));
			editor.commit();
			openProcessScreen();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The process screen reads its selections again when it opens. */
	private void openProcessScreen() {
		String weldingType = pref.getString("weldingType", null);
		Class<?> process = GTAW.class;
		if ("SMAW".equals(weldingType)) {
			process = SMAW.class;
		} else if ("GMAW".equals(weldingType)) {
			process = GMAW.class;
		}
		startActivity(new Intent(this, process));
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key returns to the process screen with nothing chosen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				openProcessScreen();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}

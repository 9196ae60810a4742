/*
 * Drives each process screen's Look Up button under Robolectric and checks the settings screen it
 * opens. The selections are written straight into the WeldingParameters preferences, so the
 * process screen starts with all five already chosen. The SMAW and GTAW tests then go back, check
 * that a choice is still shown, look up again and press Home, which must land on ProcessMenu with
 * the choices cleared. The GMAW test first switches the unit to Metric.
 */
package com.jalnovik.parametersguide;

import static com.jalnovik.parametersguide.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Look Up on a full selection shows that row of the process's table. */
@RunWith(RobolectricTestRunner.class)
public class LookUpTest {

	@Before
	public void behindTheConsents() {
		// Before each test, the EULA and the consent screen are marked as accepted.
		acceptConsents();
	}

	/** Stores the choices as the process screen does, then presses its Look Up. */
	private Activity lookUp(Class<? extends Activity> process, String... keysAndValues) throws Exception {
		android.content.SharedPreferences.Editor editor = prefs("WeldingParameters").edit();
		// keysAndValues alternates keys and values, so it must have an even length, because an odd
		// length throws ArrayIndexOutOfBoundsException at the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			editor.putString(keysAndValues[i], keysAndValues[i + 1]);
		}
		editor.commit();
		Activity screen = start(process);
		click(screen, R.id.bLookUp);
		// follow builds the settings screen from the intent that Look Up started.
		return follow(screen);
	}

	@Test
	public void smawShowsAmperageAndNotesBackKeepsAndHomeClears() throws Exception {
		Activity settings = lookUp(SMAW.class, "smawMaterial", "Steel", "smawThickness", "1/8\"", "electrodeType",
				"E7018", "electrodeDia", "3/32\"", "smawPolarity", "DCEP");
		assertEquals("E7018", text(settings, R.id.tv_Electrode));
		assertEquals("70-100", text(settings, R.id.tv_Amperage));
		assertEquals("Keep a short arc; keep low-hydrogen rods dry.", text(settings, R.id.tv_Notes));
		click(settings, R.id.bBack);
		Activity smaw = follow(settings);
		assertEquals("3/32\"", text(smaw, R.id.tv_Diameter));

		click(smaw, R.id.bLookUp);
		settings = follow(smaw);
		click(settings, R.id.bHome);
		assertTrue(follow(settings) instanceof ProcessMenu);
		// After Home only one key is checked here, while the GTAW test below checks that the whole
		// file is empty.
		assertFalse(prefs("WeldingParameters").contains("smawMaterial"));
	}

	@Test
	public void gmawInMetricShowsWfsVoltsCtwdAndNotes() throws Exception {
		Activity units = start(UnitScreen.class);
		// Choosing Metric stores "Metric" under "key" in the default preferences before the
		// selections are written, so the look-up reads the metric values such as "3 mm" and "0.9
		// mm".
		click(units, R.id.bMetric);
		Activity settings = lookUp(GMAW.class, "gmawMaterial", "Steel", "gmawThickness", "3 mm", "gmawWireType",
				"ER70S-6", "wireDia", "0.9 mm", "gas", "100% CO2");
		assertEquals("6.6-7.9 m/min", text(settings, R.id.tv_WFS));
		assertEquals("20-22 V", text(settings, R.id.tv_Volts));
		assertEquals("10 mm", text(settings, R.id.tv_CTWD));
		assertEquals("Deeper penetration and more spatter than mixed gas.", text(settings, R.id.tv_Notes));
		// The hardware back key returns to the process screen, which still shows the stored wire
		// diameter.
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("0.9 mm", text(follow(settings), R.id.tv_WireDiameter));
	}

	@Test
	public void gtawShowsAmperageGasAndNotesBackKeepsAndHomeClears() throws Exception {
		Activity settings = lookUp(GTAW.class, "gtawMaterial", "Aluminum", "gtawThickness", "3/16\"", "tungstenSize",
				"1/8\"", "gtawWireType", "ER5356", "gtawPolarity", "AC");
		assertEquals("ER5356", text(settings, R.id.tv_WireType));
		assertEquals("190-220", text(settings, R.id.tv_Amperage));
		assertEquals("75% Ar / 25% He", text(settings, R.id.tv_Gas));
		assertEquals("Helium adds heat for thicker sections.", text(settings, R.id.tv_Notes));
		// In GTAWSettings the back key starts GTAW without clearing anything, so the tungsten size
		// read back here is the one that was stored.
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Activity gtaw = follow(settings);
		assertEquals("1/8\"", text(gtaw, R.id.tv_TungstenSize));

		click(gtaw, R.id.bLookUp);
		settings = follow(gtaw);
		click(settings, R.id.bHome);
		assertTrue(follow(settings) instanceof ProcessMenu);
		// An empty getAll() shows that Home removes every key in the file, not only the five GTAW
		// selections.
		assertTrue(prefs("WeldingParameters").getAll().isEmpty());
	}
}

/*
 * Exercises the five input buttons of SMAW, GMAW and GTAW under Robolectric. Each button opens
 * ParameterList, and the screen reopens with the picked value shown. The offered lists narrow as
 * picks build up, because each list is filtered by the choices already saved. Further tests cover
 * Look Up staying hidden when one saved choice is empty, the list's title, icon and back key, an
 * empty list with its toast after the unit changes, and Home and back on a process screen clearing
 * the choices and opening ProcessMenu.
 */
package com.jalnovik.parametersguide;

import static com.jalnovik.parametersguide.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The five inputs of each process, chosen through ParameterList. */
@RunWith(RobolectricTestRunner.class)
public class ProcessInputsTest {

	@Before
	public void behindTheConsents() {
		acceptConsents();
	}

	/**
	 * Taps each input in turn, checks the list it offers and picks a value, which the screen then
	 * shows; Look Up appears with the fifth pick, and Clear All empties the screen again.
	 */
	private void pickAll(Class<? extends Activity> process, int[] buttons, int[] shown, String[][] lists,
			String[] picks) throws Exception {
		Activity screen = start(process);
		for (int i = 0; i < buttons.length; i++) {
			// Look Up must stay hidden before each of the five picks and appears only once all
			// five inputs have a value.
			assertEquals(View.GONE, screen.findViewById(R.id.bLookUp).getVisibility());
			click(screen, buttons[i]);
			Activity list = follow(screen);
			// Each expected list depends on the picks made before it. For example, once Steel,
			// 1/8" and 3/32" are chosen, the SMAW electrode list holds only "E7018", so changing
			// the order of buttons changes every later list.
			assertEquals(asList(lists[i]), choices(list));
			// pick returns the process screen that ParameterList reopens, and that screen reads
			// the saved choices again.
			screen = pick(list, picks[i]);
			assertEquals(picks[i], text(screen, shown[i]));
		}
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bLookUp).getVisibility());
		// Clear All blanks every shown value and then hides itself.
		click(screen, R.id.bClearAll);
		for (int id : shown) {
			assertEquals("", text(screen, id));
		}
		assertEquals(View.GONE, screen.findViewById(R.id.bClearAll).getVisibility());
		// A newly started screen is also blank, which shows that Clear All emptied the stored
		// choices and not only the views.
		screen = start(process);
		for (int id : shown) {
			assertEquals("", text(screen, id));
		}
	}

	@Test
	public void smawInputs() throws Exception {
		pickAll(SMAW.class,
				new int[] { R.id.bMaterial, R.id.bThickness, R.id.bDiameter, R.id.bElectrode, R.id.bPolarity },
				new int[] { R.id.tv_Material, R.id.tv_Thickness, R.id.tv_Diameter, R.id.tv_Electrode, R.id.tv_Polarity },
				new String[][] { { "Stainless Steel", "Steel" }, { "14 Ga", "1/8\"", "10 Ga", "3/16\"", "3/8\"" },
						{ "3/32\"", "1/8\"" }, { "E7018" }, { "DCEP" } },
				new String[] { "Steel", "1/8\"", "3/32\"", "E7018", "DCEP" });
	}

	@Test
	public void gmawInputs() throws Exception {
		pickAll(GMAW.class,
				new int[] { R.id.bMaterial, R.id.bThickness, R.id.bWireDiameter, R.id.bWireType, R.id.bGas },
				new int[] { R.id.tv_Material, R.id.tv_Thickness, R.id.tv_WireDiameter, R.id.tv_WireType, R.id.tv_Gas },
				new String[][] { { "Stainless Steel", "Steel" }, { "18 Ga", "1/8\"", "3/16\"", "1/4\"", "3/8\"" },
						{ ".035\"" }, { "ER70S-6" }, { "100% CO2", "75% Ar / 25% CO2" } },
				new String[] { "Steel", "1/8\"", ".035\"", "ER70S-6", "75% Ar / 25% CO2" });
	}

	@Test
	public void gtawInputs() throws Exception {
		// GTAW starts with thickness, so its thickness list is unfiltered and the material list is
		// the one narrowed by 1/8".
		pickAll(GTAW.class,
				new int[] { R.id.bThickness, R.id.bMaterial, R.id.bTungstenSize, R.id.bWireType, R.id.bPolarity },
				new int[] { R.id.tv_Thickness, R.id.tv_Material, R.id.tv_TungstenSize, R.id.tv_WireType, R.id.tv_Polarity },
				new String[][] { { "16 Ga", "1/16\"", "1/8\"", "3/16\"", "3/8\"" },
						{ "Aluminum", "Stainless Steel", "Steel" }, { "3/32\"" }, { "ER4043" }, { "AC" } },
				new String[] { "1/8\"", "Aluminum", "3/32\"", "ER4043", "AC" });
	}

	@Test
	public void anEmptySavedChoiceKeepsLookUpHidden() {
		Class<?>[] processes = { SMAW.class, GTAW.class };
		String[][] keys = { { "smawMaterial", "smawThickness", "electrodeType", "electrodeDia", "smawPolarity" },
				{ "gtawMaterial", "gtawThickness", "tungstenSize", "gtawWireType", "gtawPolarity" } };
		for (int i = 0; i < processes.length; i++) {
			SharedPreferences.Editor editor = prefs("WeldingParameters").edit().clear();
			for (String key : keys[i]) {
				// All five keys first get a value, and then the fifth is overwritten with an empty
				// text. That way only the empty value can keep Look Up hidden.
				editor.putString(key, "Steel");
			}
			// An empty text made at run time, as one read from a file is, not the "" literal.
			editor.putString(keys[i][4], new String()).commit();
			Activity screen = start(processes[i].asSubclass(Activity.class));
			assertEquals(View.GONE, screen.findViewById(R.id.bLookUp).getVisibility());
			// Clear All shows because some choices are stored, even though Look Up stays hidden.
			assertEquals(View.VISIBLE, screen.findViewById(R.id.bClearAll).getVisibility());
		}
	}

	@Test
	public void listShowsTheInputsTitleAndIconAndBackKeepsTheChoices() throws Exception {
		// Only the material is stored, so the thickness list opens with one earlier choice applied
		// as a filter.
		prefs("WeldingParameters").edit().putString("smawMaterial", "Steel").commit();
		SMAW smaw = start(SMAW.class);
		click(smaw, R.id.bThickness);
		Activity list = follow(smaw);
		// The title and icon are the ones the Thickness button committed to the preferences, which
		// ParameterList reads when it is created.
		assertEquals("Base Metal Thickness", text(list, R.id.titleParameterList));
		ImageView icon = (ImageView) list.findViewById(R.id.iconParameterList);
		assertEquals(R.drawable.thickness_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// Back from the list reopens SMAW without saving anything, so the material stays and the
		// thickness stays empty.
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Activity back = follow(list);
		assertEquals("Steel", text(back, R.id.tv_Material));
		assertEquals("", text(back, R.id.tv_Thickness));
	}

	@Test
	public void anEmptyListSaysSoAfterTheUnitChanged() throws Exception {
		prefs("WeldingParameters").edit().putString("smawThickness", "14 Ga").commit();
		// This start(SMAW.class) only supplies a Context, and the unit switches to Metric after
		// the U.S. thickness "14 Ga" was saved.
		PreferenceManager.getDefaultSharedPreferences(start(SMAW.class)).edit().putString("key", "Metric").commit();
		SMAW smaw = start(SMAW.class);
		click(smaw, R.id.bMaterial);
		Activity list = follow(smaw);
		// Filtering the metric table by "14 Ga" matches no row, so the list is empty and
		// ParameterList shows the noParameter toast.
		assertTrue(choices(list).isEmpty());
		assertEquals(list.getString(R.string.noParameter), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAndHomeClearTheChoicesAndOpenTheMenu() throws Exception {
		Class<?>[] processes = { SMAW.class, GMAW.class, GTAW.class };
		String[] keys = { "smawMaterial", "gmawMaterial", "gtawMaterial" };
		for (int i = 0; i < processes.length; i++) {
			prefs("WeldingParameters").edit().putString(keys[i], "Steel").commit();
			Activity screen = start(processes[i].asSubclass(Activity.class));
			// Home must clear the saved choices, and this is checked through one key for each
			// process.
			click(screen, R.id.bHome);
			assertTrue(follow(screen) instanceof ProcessMenu);
			assertFalse(prefs("WeldingParameters").contains(keys[i]));

			prefs("WeldingParameters").edit().putString(keys[i], "Steel").commit();
			screen = start(processes[i].asSubclass(Activity.class));
			// On a process screen the back key also clears the choices and opens ProcessMenu,
			// unlike back from GTAWSettings, which keeps them.
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(follow(screen) instanceof ProcessMenu);
			assertFalse(prefs("WeldingParameters").contains(keys[i]));
		}
	}
}

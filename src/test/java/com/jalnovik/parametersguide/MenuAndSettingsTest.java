/*
 * Checks the navigation around the processes under Robolectric. Each ProcessMenu button must open
 * its screen, and the back key on the menu must ask to quit, with Yes leading to the device home
 * screen. The tests also cover the unit and version labels in Settings, the unit choice stored in
 * the default preferences and the Language screen's two ways back. On every screen in SCREENS they
 * check the Exit dialog and the logo link. Every test runs after the consent flags are stored.
 */
package com.jalnovik.parametersguide;

import static com.jalnovik.parametersguide.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The process menu, Settings, units, language, quitting and the logo. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndSettingsTest {

	/** The screens with an Exit button and the maker's logo. */
	private static final Class<?>[] SCREENS = { ProcessMenu.class, Settings.class, UnitScreen.class, SMAW.class,
			GMAW.class, GTAW.class, SMAWSettings.class, GMAWSettings.class, GTAWSettings.class };

	@Before
	public void behindTheConsents() {
		acceptConsents();
	}

	@Test
	public void processMenuOpensEachScreenAndBackAsksToQuit() throws Exception {
		int[] buttons = { R.id.bSMAW, R.id.bGMAW, R.id.bGTAW, R.id.bSettings };
		Class<?>[] screens = { SMAW.class, GMAW.class, GTAW.class, Settings.class };
		// buttons and screens are parallel arrays, so entry i of one must match entry i of the
		// other. A fresh menu is started for each pair so that earlier clicks do not affect the
		// next.
		for (int i = 0; i < buttons.length; i++) {
			ProcessMenu menu = start(ProcessMenu.class);
			click(menu, buttons[i]);
			assertEquals(screens[i], follow(menu).getClass());
		}
		ProcessMenu menu = start(ProcessMenu.class);
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// quitDialog fails unless the latest dialog is showing the quitConfirmation text, so this
		// line also checks the message.
		answer(quitDialog(), AlertDialog.BUTTON_POSITIVE);
		// Yes on the menu's dialog must start the home intent, which is recognised by action MAIN
		// with category HOME.
		assertTrue(isHome(shadowOf(menu).getNextStartedActivity()));
	}

	@Test
	public void settingsShowsTheUnitAndVersionAndOpensItsScreens() throws Exception {
		Settings settings = start(Settings.class);
		// With no unit stored, Settings shows "U.S.", the same default that GTAWSettings uses.
		assertEquals("U.S.", text(settings, R.id.tv_US));
		assertEquals("Version 1.0", text(settings, R.id.tvVersion));
		click(settings, R.id.bUS);
		assertTrue(follow(settings) instanceof UnitScreen);
		settings = start(Settings.class);
		click(settings, R.id.bBack);
		assertTrue(follow(settings) instanceof ProcessMenu);
	}

	@Test
	public void unitScreenStoresMetricAndSettingsShowsIt() throws Exception {
		UnitScreen units = start(UnitScreen.class);
		click(units, R.id.bMetric);
		// The unit is stored under "key" in the default preferences, which is the file and key
		// that GTAWSettings reads.
		assertEquals("Metric", PreferenceManager.getDefaultSharedPreferences(units).getString("key", null));
		assertEquals("Metric", text(follow(units), R.id.tv_US));
	}

	@Test
	public void languageEnglishAndBackReturnToSettings() throws Exception {
		Settings settings = start(Settings.class);
		click(settings, R.id.bEnglish);
		Activity language = follow(settings);
		assertEquals("English", text(language, R.id.bEnglish));
		click(language, R.id.bEnglish);
		assertTrue(follow(language) instanceof Settings);

		// Language is started on its own here, so the back-key check does not depend on having
		// arrived from Settings.
		language = start(Language.class);
		language.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(follow(language) instanceof Settings);
	}

	@Test
	public void everyExitAsksNoRestoresTheButtonAndYesCloses() {
		for (Class<?> screen : SCREENS) {
			Activity activity = start(screen.asSubclass(Activity.class));
			ImageButton exit = (ImageButton) activity.findViewById(R.id.bExit);
			click(activity, R.id.bExit);
			answer(quitDialog(), AlertDialog.BUTTON_NEGATIVE);
			// No must put back the plain exit image that the click had replaced with the pressed
			// one, and must leave the screen open.
			assertEquals(R.drawable.exit_button, shadowOf(exit.getDrawable()).getCreatedFromResId());
			assertFalse(activity.isFinishing());
			click(activity, R.id.bExit);
			answer(quitDialog(), AlertDialog.BUTTON_POSITIVE);
			// Yes only has to leave the activity finishing, and the preferences are not checked
			// here.
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void everyLogoOpensTheMakersSite() {
		for (Class<?> screen : SCREENS) {
			Activity activity = start(screen.asSubclass(Activity.class));
			click(activity, R.id.ivLElogo);
			Intent site = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, site.getAction());
			// Only the intent's action and the http scheme are checked, not the full address.
			assertEquals("http", site.getData().getScheme());
		}
	}
}

/*
 * Robolectric tests of the first-run path: the splash opens the EULA, the EULA opens the consent
 * screen CAP, and CAP opens ProcessMenu. Each test drives real activities through the Screens
 * helpers and checks which screen comes next and which flags end up in the "Run" preferences.
 * Those flags (firstLaunch, IsEulaAccept, IsCapAccept) decide where a later splash leads.
 */
package com.jalnovik.parametersguide;

import static com.jalnovik.parametersguide.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The splash, the EULA and the consent screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndConsentTest {

	@Test
	public void firstLaunchOpensTheEulaAfterTheSplash() throws Exception {
		Activity eula = passSplash(start(SplashScreen.class));
		assertTrue(eula instanceof EULA);
		// Passing the splash is what records firstLaunch as true.
		assertTrue(prefs("Run").getBoolean("firstLaunch", false));
		assertEquals("Accept", text(eula, R.id.bAccept));
	}

	@Test
	public void leavingTheSplashOpensNothingUntilTheUserIsBack() throws Exception {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		SplashScreen left = splash.get();
		// The splash is stopped before its wait runs out, so the delayed start falls while it is
		// in the background.
		splash.pause().stop();
		waitForSplash();
		assertNull(shadowOf(left).getNextStartedActivity());
		// Restarting yields a different SplashScreen instance, and only that new one leads on to
		// the EULA.
		splash.restart();
		idle();
		assertNotSame(left, splash.get());
		assertTrue(passSplash(splash.get()) instanceof EULA);
	}

	@Test
	public void eulaDeclineStoresNothingAndAcceptOpensTheConsent() throws Exception {
		EULA eula = start(EULA.class);
		click(eula, R.id.bDecline);
		assertTrue(isHome(shadowOf(eula).getNextStartedActivity()));
		assertTrue(eula.isFinishing());
		// The EULA was started directly, so after a decline the "Run" preferences hold no keys at
		// all.
		assertTrue(prefs("Run").getAll().isEmpty());

		eula = start(EULA.class);
		click(eula, R.id.bAccept);
		assertTrue(prefs("Run").getBoolean("IsEulaAccept", false));
		assertTrue(follow(eula) instanceof CAP);
	}

	@Test
	public void consentDeclineBackKeyAndAccept() throws Exception {
		CAP cap = start(CAP.class);
		click(cap, R.id.bDecline);
		assertTrue(isHome(shadowOf(cap).getNextStartedActivity()));
		// A decline must not even write false; the key stays absent.
		assertFalse(prefs("Run").contains("IsCapAccept"));

		cap = start(CAP.class);
		cap.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The negative answer keeps CAP open, while the positive one below sends the user home.
		answer(quitDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(cap.isFinishing());
		cap.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(quitDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(isHome(shadowOf(cap).getNextStartedActivity()));
		assertTrue(cap.isFinishing());

		cap = start(CAP.class);
		click(cap, R.id.bAccept);
		assertTrue(prefs("Run").getBoolean("IsCapAccept", false));
		assertTrue(follow(cap) instanceof ProcessMenu);
	}

	@Test
	public void laterLaunchesSkipWhatWasAccepted() throws Exception {
		// These flags mimic an earlier run that accepted only the EULA.
		prefs("Run").edit().putBoolean("firstLaunch", true).putBoolean("IsEulaAccept", true).commit();
		assertTrue(passSplash(start(SplashScreen.class)) instanceof CAP);
		acceptConsents();
		assertTrue(passSplash(start(SplashScreen.class)) instanceof ProcessMenu);
	}
}

package com.jalnovik.parametersguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app's screens the way a user does, under Robolectric. */
final class Screens {
	private Screens() {
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** What accepting the EULA and the consent screen stores. */
	static void acceptConsents() {
		prefs("Run").edit().putBoolean("firstLaunch", true).putBoolean("IsEulaAccept", true)
				.putBoolean("IsCapAccept", true).commit();
	}

	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Opens the screen that the given one started last. */
	static Activity follow(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Waits out the splash timers. */
	static void waitForSplash() throws InterruptedException {
		for (Thread timer : Thread.getAllStackTraces().keySet()) {
			if (timer.getClass().getEnclosingClass() == SplashScreen.class) {
				timer.join();
			}
		}
	}

	/** Waits out the splash timer, then opens the screen it routed to. */
	static Activity passSplash(SplashScreen splash) throws Exception {
		waitForSplash();
		return follow(splash);
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static boolean isHome(Intent intent) {
		return Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME);
	}

	/** The quit dialog on top, after checking that it asks quitConfirmation. */
	static AlertDialog quitDialog() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		String asked = RuntimeEnvironment.getApplication().getString(R.string.quitConfirmation);
		if (!dialog.isShowing() || !asked.equals(shadowOf(dialog).getMessage().toString())) {
			throw new AssertionError("no quitConfirmation dialog");
		}
		return dialog;
	}

	static void answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** The values that a ParameterList shows. */
	static List<String> choices(Activity list) {
		ListView view = (ListView) list.findViewById(R.id.list);
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			values.add((String) view.getAdapter().getItem(i));
		}
		return values;
	}

	/** Taps a value in a ParameterList; returns the process screen that opens again. */
	static Activity pick(Activity list, String value) throws Exception {
		int position = choices(list).indexOf(value);
		((ListView) list.findViewById(R.id.list)).performItemClick(null, position, position);
		return follow(list);
	}
}

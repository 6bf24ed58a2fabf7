/*
 * Gives the Robolectric tests a user's view of a screen: they set views by id and read them back.
 * The looper is run wherever the app posts work, so a test can assert right after an action.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives screens as a user does: follows the activity a screen started, picks spinner entries,
 * types and clicks.
 */
final class Screens {

	private Screens() {
	}

	/** Opens the screen that the given one started last, which must be of the expected class. */
	static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> expected) {
		// getNextStartedActivity takes the intent off the queue, so each started screen can be
		// opened only once. It returns null when none started, and the next line then fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup runs the new screen's lifecycle up to resumed, with the intent the app built.
		return Robolectric.buildActivity(expected, intent).setup();
	}

	static void choose(Activity activity, int spinnerId, String entry) {
		Spinner spinner = (Spinner) activity.findViewById(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (entry.equals(spinner.getItemAtPosition(i))) {
				// With duplicate entries the last match wins; with none, the assert below fails.
				spinner.setSelection(i);
			}
		}
		// Spinner selection callbacks are posted, so the looper runs before the check.
		idle();
		assertEquals(entry, spinner.getSelectedItem());
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Click handlers may post work such as dialogs and toasts, so the looper runs before
		// returning.
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static CharSequence error(Activity activity, int id) {
		// This is null when the view shows no error.
		return ((TextView) activity.findViewById(id)).getError();
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}

/*
 * Drives the weight calculator screen under Robolectric through the Screens helpers. Before each
 * test, open builds a fresh, resumed activity. A test picks a species, types a length and girth,
 * presses calculate, and checks the weight shown, the field errors, the state kept across
 * recreation, or the drawer navigation. The controller is kept so a test can recreate the same
 * activity. settle pumps the main looper and the drawer's scrolling so the drawer's state can be
 * read without real frames.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import static com.evvitia.mobile.freshwater.fish.calculator.Screens.choose;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.click;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.error;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.idle;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.opened;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.shown;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.text;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvitia.freshwater.fish.calculator.lite.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeightCalculatorActivityTest {

	private ActivityController<WeightCalculatorActivity> controller;

	private WeightCalculatorActivity calculator;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(WeightCalculatorActivity.class).setup();
		calculator = controller.get();
	}

	@Test
	public void calculatesTheWeightOfThePickedFish() {
		// Before any calculation the spinner shows its placeholder entry, the weight reads 0.00
		// and the records button is hidden. One successful calculation reveals the button.
		assertEquals("Select Fish", ((Spinner) calculator.findViewById(R.id.spinner)).getSelectedItem());
		assertEquals("0.00", text(calculator, R.id.estimatedWeight));
		assertFalse(shown(calculator, R.id.button_records));

		choose(calculator, R.id.spinner, "Walleye");
		type(calculator, R.id.length, "20");
		click(calculator, R.id.button_calculate);
		assertEquals("2.96", text(calculator, R.id.estimatedWeight));
		assertTrue(shown(calculator, R.id.button_records));
	}

	@Test
	public void anEmptyGirthIsEstimated() {
		// Length alone already yields a weight: 3.87 for a 20 bass. Once a girth of 12 is typed
		// the result becomes 4.00, so a given girth takes the place of the estimate.
		choose(calculator, R.id.spinner, "Largemouth Bass");
		type(calculator, R.id.length, "20");
		click(calculator, R.id.button_calculate);
		assertEquals("3.87", text(calculator, R.id.estimatedWeight));

		type(calculator, R.id.girth, "12");
		click(calculator, R.id.button_calculate);
		assertEquals("4.00", text(calculator, R.id.estimatedWeight));
	}

	@Test
	public void aBadLengthOrGirthShowsAnErrorAndKeepsTheWeight() {
		choose(calculator, R.id.spinner, "Walleye");
		type(calculator, R.id.length, "20");
		click(calculator, R.id.button_calculate);

		// Each bad entry sets an error on the field at fault. An empty field and an unparsable
		// number such as 1.2.3 or a lone dot get different messages.
		type(calculator, R.id.length, "");
		click(calculator, R.id.button_calculate);
		assertEquals(calculator.getString(R.string.error_empty_field), error(calculator, R.id.length));
		type(calculator, R.id.length, "1.2.3");
		click(calculator, R.id.button_calculate);
		assertEquals(calculator.getString(R.string.error_invalid_float_format), error(calculator, R.id.length));
		type(calculator, R.id.length, ".");
		click(calculator, R.id.button_calculate);
		assertEquals(calculator.getString(R.string.error_invalid_float_format), error(calculator, R.id.length));
		type(calculator, R.id.length, "20");
		type(calculator, R.id.girth, ".");
		click(calculator, R.id.button_calculate);
		assertEquals(calculator.getString(R.string.error_invalid_float_format), error(calculator, R.id.girth));
		// A rejected calculation leaves the last good weight on screen. The species field stays
		// free of error because a fish is picked.
		assertEquals("2.96", text(calculator, R.id.estimatedWeight));
		assertNull(((TextView) calculator.findViewById(R.id.fish_species)).getError());
	}

	@Test
	public void valuesSurviveARotation() {
		choose(calculator, R.id.spinner, "Largemouth Bass");
		type(calculator, R.id.length, "20");
		type(calculator, R.id.girth, "12");
		click(calculator, R.id.button_calculate);


		// recreate() tears the activity down and builds a new instance, as a rotation would.
		// idle() then runs any work posted during the restore before the fields are read.
		WeightCalculatorActivity rotated = controller.recreate().get();
		idle();
		assertEquals("Largemouth Bass", ((Spinner) rotated.findViewById(R.id.spinner)).getSelectedItem());
		assertEquals("20", text(rotated, R.id.length));
		assertEquals("12", text(rotated, R.id.girth));
		assertEquals("4.00", text(rotated, R.id.estimatedWeight));
	}

	@Test
	public void theDrawerOpensTheOtherScreens() {
		DrawerLayout drawer = (DrawerLayout) calculator.findViewById(R.id.drawer_layout);
		NavigationDrawerFragment fragment = (NavigationDrawerFragment) calculator
				.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		// The home item toggles the drawer. Its slide is animated, so its state is only read after
		// settle.
		shadowOf(calculator).clickMenuItem(android.R.id.home);
		settle(drawer);
		assertTrue(fragment.isDrawerOpen());

		ListView list = (ListView) fragment.getView();
		String[] titles = { "Home", "Record Book", "Search Records" };
		assertEquals(titles.length, list.getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) list.getChildAt(i)).getText().toString());
		}
		// Position 2 is Search Records. Picking it closes the drawer and must start that activity.
		list.performItemClick(list.getChildAt(2), 2, 2);
		settle(drawer);
		assertFalse(fragment.isDrawerOpen());
		opened(calculator, SearchRecordsActivity.class);
	}

	/** Runs the drawer's slide to its end, as drawing frames would. */
	private static void settle(DrawerLayout drawer) {
		// Moving the looper clock on by a second lets posted animation steps run. computeScroll
		// then carries the drawer to its resting place, and idle flushes any callbacks that
		// queues.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		drawer.computeScroll();
		idle();
	}
}

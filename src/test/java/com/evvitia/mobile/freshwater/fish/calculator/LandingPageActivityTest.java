/*
 * Checks that the manifest's launcher is the landing screen and that each of its buttons starts
 * the right screen.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import static com.evvitia.mobile.freshwater.fish.calculator.Screens.click;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.opened;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evvitia.freshwater.fish.calculator.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {

	@Test
	public void theLauncherOpensEachScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launch intent comes from the manifest, so this checks the launcher entry and not the
		// activity code.
		assertEquals(LandingPageActivity.class.getName(), launch.getComponent().getClassName());

		LandingPageActivity landing = Robolectric.setupActivity(LandingPageActivity.class);
		// Each click is checked before the next one, because opened takes the next started intent
		// from the queue.
		click(landing, R.id.button_calculator);
		opened(landing, WeightCalculatorActivity.class);
		click(landing, R.id.button_record_book);
		opened(landing, RecordListItemListActivity.class);
		click(landing, R.id.button_search_records);
		opened(landing, SearchRecordsActivity.class);
	}
}

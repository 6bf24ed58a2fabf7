/*
 * Shows the start screen and gives each of its three buttons an explicit intent to one screen.
 * Nothing else happens here, so the calculator, record book and search each start from their own
 * empty state.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvitia.freshwater.fish.calculator.lite.R;

/**
 * The launcher screen. Its buttons open the calculator, the record book list and the record
 * search.
 */
public class LandingPageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_landing_page);

		// Each id must be in activity_landing_page, because findViewById returns null for a
		// missing view.
		openOnClick(R.id.button_calculator, WeightCalculatorActivity.class);
		openOnClick(R.id.button_record_book, RecordListItemListActivity.class);
		openOnClick(R.id.button_search_records, SearchRecordsActivity.class);
	}

	/**
	 * The screen is captured by the listener, so it is final; each click starts a new instance of
	 * that screen.
	 */
	private void openOnClick(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(v.getContext(), screen));
			}
		});
	}
}

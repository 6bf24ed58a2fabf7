/*
 * Shows the add-record layout, and its fragment does all of the form's work.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evvitia.freshwater.fish.calculator.lite.R;

/**
 * Hosts an {@link EditRecordBookEntryFragment}, which reads this activity's intent extras: a
 * finished calculation for a new entry, or a record to edit.
 */
public class AddRecordActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment comes from this layout, so setContentView must run before it can read this
		// activity's intent.
		setContentView(R.layout.activity_add_record);
	}
}

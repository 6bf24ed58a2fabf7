package com.evvitia.mobile.freshwater.fish.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

import com.evvitia.freshwater.fish.calculator.lite.R;

/**
 * An activity representing a single RecordListItem detail screen.
 * <p>
 * This activity is mostly just a 'shell' activity containing nothing more than a
 * {@link RecordListItemDetailFragment}.
 */
public class RecordListItemDetailActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recordlistitem_detail);

		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// On recreation the fragment manager restores the existing detail fragment. Adding it
		// again would stack a duplicate.
		if (savedInstanceState == null) {
			// Create the detail fragment and add it to the activity
			// using a fragment transaction.
			Bundle arguments = new Bundle();
			// The intent extra is passed on unchanged as a fragment argument under the same key.
			arguments.putSerializable(RecordListItemDetailFragment.ARG_ITEM_ID, getIntent()
					.getSerializableExtra(RecordListItemDetailFragment.ARG_ITEM_ID));
			RecordListItemDetailFragment fragment = new RecordListItemDetailFragment();
			fragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.recordlistitem_detail_container, fragment).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// This ID represents the Home or Up button. In the case of this
			// activity, the Up button is shown. Use NavUtils to allow users
			// to navigate up one level in the application structure. For
			// more details, see the Navigation pattern on Android Design:
			//
			// http://developer.android.com/design/patterns/navigation.html#up-vs-back
			//
			NavUtils.navigateUpTo(this, new Intent(this, RecordListItemListActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

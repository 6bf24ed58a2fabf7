package com.evvitia.mobile.freshwater.fish.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

import com.evvitia.freshwater.fish.calculator.lite.R;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBook;

/**
 * An activity representing a list of RecordListItems. On handsets, touching an
 * item opens an {@link AddRecordActivity} for it. In two-pane mode, the
 * activity presents the list of items and an
 * {@link EditRecordBookEntryFragment} side-by-side.
 * <p>
 * The list of items is a {@link RecordListItemListFragment}.
 * <p>
 * This activity also implements the required
 * {@link RecordListItemListFragment.Callbacks} interface to listen for item
 * selections.
 */
public class RecordListItemListActivity extends FragmentActivity implements
		RecordListItemListFragment.Callbacks {

	/**
	 * Whether or not the activity is in two-pane mode.
	 */
	private boolean mTwoPane;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recordlistitem_list);

		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Two-pane mode is detected purely by whether the inflated layout contains the detail
		// container.
		if (findViewById(R.id.recordlistitem_detail_container) != null) {
			// If the detail container view is present, then the
			// activity should be in two-pane mode.
			mTwoPane = true;
			
			// In two-pane mode, list items should be given the
			// 'activated' state when touched.
			((RecordListItemListFragment) getSupportFragmentManager()
					.findFragmentById(R.id.recordlistitem_list))
					.setActivateOnItemClick(true);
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
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Callback method from {@link RecordListItemListFragment.Callbacks}
	 * indicating that the given record was selected.
	 */
	@Override
	public void onItemSelected(RecordBook recordBook) {
		// replace rather than add, so only one edit fragment is in the container after each
		// selection.
		if (mTwoPane) {
			// In two-pane mode, show the edit view in this activity by
			// adding or replacing the detail fragment using a
			// fragment transaction.
			Bundle arguments = new Bundle();
			// The record travels as a Serializable. EditRecordBookEntryFragment reads its
			// arguments before any activity extras.
			arguments.putSerializable(EditRecordBookEntryFragment.ARG_ITEM_ID, recordBook);
			EditRecordBookEntryFragment fragment = new EditRecordBookEntryFragment();
			fragment.setArguments(arguments);
			
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.recordlistitem_detail_container, fragment)
					.commit();

		} else {
			// In single-pane mode, simply start the record activity
			// for the selected record.
			Intent detailIntent = new Intent(this, AddRecordActivity.class);
			// Same key as the two-pane case. The edit fragment falls back to its activity's intent
			// extras when it has no arguments.
			detailIntent.putExtra(EditRecordBookEntryFragment.ARG_ITEM_ID, recordBook);
			startActivity(detailIntent);
		}
	}
}

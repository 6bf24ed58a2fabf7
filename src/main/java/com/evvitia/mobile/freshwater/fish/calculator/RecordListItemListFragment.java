/*
 * Loads every saved record once, in onCreate, and shows it with the search result adapter. A tap
 * passes the record at that position to the host's Callbacks. The adapter and the click handler
 * read the same list, so a row's position is that record's index.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.evvitia.freshwater.fish.calculator.lite.R;
import com.evvitia.mobile.freshwater.fish.calculator.dummy.RecordBookContent;
import com.evvitia.mobile.freshwater.fish.calculator.search.SearchResultListAdapter;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBook;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBookOperations;

/**
 * A list fragment representing the saved records. Activities containing this fragment must
 * implement the {@link Callbacks} interface, which hands on the record that was touched.
 */
public class RecordListItemListFragment extends ListFragment {

	/**
	 * A callback interface that all activities containing this fragment must implement.
	 */
	public interface Callbacks {
		/**
		 * Callback for when a record has been selected.
		 */
		public void onItemSelected(RecordBook recordBook);
	}

	private Callbacks mCallbacks;

	/**
	 * This holds the loaded records in display order. It is filled only in onCreate, so records
	 * saved or deleted later show only after the fragment is created again.
	 */
	private RecordBookContent recordBookContent = new RecordBookContent();

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the fragment.
	 */
	public RecordListItemListFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RecordBookOperations recordBookOperations = new RecordBookOperations(getActivity());
		// Passing null for both fish and lake applies no filter, so every saved record is loaded.
		recordBookContent.addAllItems(recordBookOperations.getRecords(null, null));
		// The operations object is needed only for this single load, so it is closed straight
		// away.
		recordBookOperations.close();

		// The adapter shares the list from getItems(), so the row at position i is
		// getItems().get(i), as onListItemClick relies on.
		setListAdapter(new SearchResultListAdapter(getActivity(),
				R.layout.search_result_item, R.id.searchResultItem_fish,
				recordBookContent.getItems()));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This throws ClassCastException if the host activity does not implement Callbacks.
		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// The list does not change after onCreate, so position indexes it directly.
		mCallbacks.onItemSelected(recordBookContent.getItems().get(position));
	}

	/**
	 * Turns on activate-on-click mode. When this mode is on, list items will be given the
	 * 'activated' state when touched.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		// The list view must already exist, so call this no sooner than onViewCreated. In the
		// large-screen layout the test sees CHOICE_MODE_SINGLE, which keeps the opened row marked.
		getListView().setChoiceMode(activateOnItemClick
				? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
	}
}

/*
 * Builds two filters from the saved data: a fish spinner of the names already caught, headed by
 * "Any Fish", and a lake field that suggests lake names. The search button turns the spinner
 * choice into a fish name or null and queries with the lake text. It then replaces the result
 * list's adapter. Each result row holds its RecordBook, which a tap sends as an intent extra to
 * the detail screen. The spinner and the suggestions are loaded once in onCreate, so records saved
 * while this screen is open do not appear in them.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import com.evvitia.freshwater.fish.calculator.lite.R;
import com.evvitia.mobile.freshwater.fish.calculator.search.SearchResultListAdapter;
import com.evvitia.mobile.freshwater.fish.calculator.validator.FishTypeValidator;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBook;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBookOperations;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the saved records by fish and lake. "Any Fish" and a blank lake leave that filter off.
 * A tap on a result opens it in a {@link RecordListItemDetailActivity}.
 */
public class SearchRecordsActivity extends Activity {

	/**
	 * This is kept for the activity's life, because every search click queries through it.
	 */
	private RecordBookOperations recordBookOperations;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_records);

		recordBookOperations = new RecordBookOperations(this);

		List<String> fishNames = new ArrayList<String>();
		// "Any Fish" is entry 0, so the spinner starts with no fish filter.
		fishNames.add("Any Fish");
		// Only fish that already have records are offered, so the spinner never picks a fish with
		// no results.
		fishNames.addAll(recordBookOperations.getFishNamesCaught());
		final Spinner fishSpinner = (Spinner) findViewById(R.id.search_fish);
		ArrayAdapter<String> fishAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, fishNames);
		fishAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fishSpinner.setAdapter(fishAdapter);

		final AutoCompleteTextView lakeText = (AutoCompleteTextView) findViewById(R.id.search_lake);
		lakeText.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, recordBookOperations.getLakeNames()));
		// A threshold of 1 shows lake suggestions after the first character typed, instead of the
		// default two.
		lakeText.setThreshold(1);

		final ListView results = (ListView) findViewById(R.id.search_results);
		results.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent detailIntent = new Intent(SearchRecordsActivity.this,
						RecordListItemDetailActivity.class);
				// RecordBook is Serializable, so the whole record travels in the extra under the
				// detail fragment's key.
				detailIntent.putExtra(RecordListItemDetailFragment.ARG_ITEM_ID,
						(RecordBook) parent.getItemAtPosition(position));
				startActivity(detailIntent);
			}
		});

		findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String fish = (String) fishSpinner.getSelectedItem();
				// The validator takes "Any Fish" for no choice, which searches every fish.
				if (new FishTypeValidator().validate(fish, v.getContext()) != null) {
					// A null fish tells getRecords to match every fish.
					fish = null;
				}
				// The lake is passed exactly as typed; the search test shows that an empty lake
				// matches all lakes.
				List<RecordBook> records = recordBookOperations.getRecords(fish,
						lakeText.getText().toString());
				// A new adapter is set on each search, so old results are replaced and never
				// merged.
				results.setAdapter(new SearchResultListAdapter(v.getContext(),
						R.layout.search_result_item, R.id.searchResultItem_fish, records));
			}
		});
	}
}

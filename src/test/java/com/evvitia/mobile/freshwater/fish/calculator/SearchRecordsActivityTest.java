/*
 * Checks that the search screen filters by fish and lake and opens a result's detail. Two catches
 * are saved before the screen starts, because its spinner and lake suggestions are loaded only in
 * onCreate.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import static com.evvitia.mobile.freshwater.fish.calculator.RecordBookTest.save;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.choose;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.click;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.opened;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.text;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitia.freshwater.fish.calculator.lite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchRecordsActivityTest {

	private SearchRecordsActivity search;

	@Before
	public void saveTwoCatches() {
		save("Walleye", "Mille Lacs", "20", 2.96, "2024-05-01");
		save("Perch", "Leech", "12", 0.75, "2024-06-01");
		// This must come after both saves, or "Perch" would be missing from the spinner and choose
		// would fail.
		search = Robolectric.setupActivity(SearchRecordsActivity.class);
	}

	/** Searches, and gives each result row as it shows: "fish (date) weight". */
	private List<String> search(String fish, String lake) {
		choose(search, R.id.search_fish, fish);
		type(search, R.id.search_lake, lake);
		click(search, R.id.button_search);
		ListView results = (ListView) search.findViewById(R.id.search_results);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < results.getCount(); i++) {
			// Passing null for the convert view makes the adapter inflate a new row.
			View row = results.getAdapter().getView(i, null, results);
			rows.add(((TextView) row.findViewById(R.id.searchResultItem_fish)).getText() + " "
					+ ((TextView) row.findViewById(R.id.searchResultItem_weight)).getText());
		}
		return rows;
	}

	@Test
	public void searchesByFishAndLake() {
		// Both filters are off, and the expected order is Perch before Walleye.
		assertEquals(Arrays.asList("Perch (2024-06-01) 0.75", "Walleye (2024-05-01) 2.96"),
				search("Any Fish", ""));
		assertEquals(Arrays.asList("Perch (2024-06-01) 0.75"), search("Perch", ""));
		assertEquals(Arrays.asList("Walleye (2024-05-01) 2.96"), search("Any Fish", "Mille Lacs"));
		// The two filters apply together, and no walleye was caught at Leech.
		assertEquals(Arrays.asList(), search("Walleye", "Leech"));
	}

	@Test
	public void aResultOpensItsDetail() {
		search("Any Fish", "");
		ListView results = (ListView) search.findViewById(R.id.search_results);
		// Position 1 is the walleye row, given the order shown above.
		results.performItemClick(null, 1, 1);

		RecordListItemDetailActivity detail = opened(search, RecordListItemDetailActivity.class).get();
		// The detail shows the saved girth "0" that save wrote.
		assertEquals("Walleye|2024-05-01|2.96|20|0", text(detail, R.id.fish) + "|"
				+ text(detail, R.id.tvDate) + "|" + text(detail, R.id.estimated_weight) + "|"
				+ text(detail, R.id.length) + "|" + text(detail, R.id.girth));
	}
}

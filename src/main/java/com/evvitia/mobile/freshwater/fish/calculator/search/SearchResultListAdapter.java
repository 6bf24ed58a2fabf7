/*
 * Binds RecordBook search results to list rows, each showing the fish name with the date and, in a
 * second text view, the weight. getView takes the record at a position and passes it to
 * getItemView. getItemView inflates a row only when the list has none to recycle, and keeps both
 * text views in a holder stored as the row's tag.
 */
package com.evvitia.mobile.freshwater.fish.calculator.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.freshwater.fish.calculator.lite.R;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBook;

import java.util.List;

/**
 * The resource passed in goes to ArrayAdapter, yet rows always use R.layout.search_result_item.
 */
public class SearchResultListAdapter extends ArrayAdapter<RecordBook> {

	private LayoutInflater inflater;

	public SearchResultListAdapter(Context baseContext, int resource, int textViewResourceId,
			List<RecordBook> objects) {
		super(baseContext, resource, objects);
		inflater = LayoutInflater.from(baseContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RecordBook record = getItem(position);
		return getItemView(convertView, parent, record);
	}

	/**
	 * A new row is filled while it is inflated; a recycled row (holder still null) is refilled
	 * from its tag. Both paths must write the same text, or scrolled rows would show stale values.
	 */
	public View getItemView(View convertView, ViewGroup parentView,
			RecordBook record) {

		NavMenuItemHolder navMenuItemHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_result_item,
					parentView, false);
			TextView labelView = (TextView) convertView
					.findViewById(R.id.searchResultItem_fish);
			// A record with fish "Pike" and date "06-01-2020" shows as "Pike (06-01-2020)".
			labelView.setText(record.getFish() + " (" + record.getDate() + ")");

			navMenuItemHolder = new NavMenuItemHolder();
			navMenuItemHolder.fishText = labelView;
			
			
			TextView weightText = (TextView) convertView
					.findViewById(R.id.searchResultItem_weight);
					// String.valueOf gives the weight's default text form, so 2.5 shows as "2.5".
					weightText.setText(String.valueOf(record.getWeight()));
			
			navMenuItemHolder.weightText = weightText; 
			// Storing the holder here is what lets the recycle path below find both text views.
			convertView.setTag(navMenuItemHolder);
		}

		if (null == navMenuItemHolder) {
			navMenuItemHolder = (NavMenuItemHolder) convertView.getTag();
			// A recycled view still shows the previous record, so rebind it
			navMenuItemHolder.fishText.setText(record.getFish() + " (" + record.getDate() + ")");
			navMenuItemHolder.weightText.setText(String.valueOf(record.getWeight()));
		}
	
		return convertView;
	}

	private static class NavMenuItemHolder {
		private TextView fishText;
		private TextView weightText;
		private ImageView iconView;
	}

}

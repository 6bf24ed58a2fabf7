package com.evvitia.mobile.freshwater.fish.calculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvitia.freshwater.fish.calculator.lite.R;
import com.evvitia.mobile.freshwater.fish.calculator.helper.AdHelper;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBook;

/**
 * A fragment representing a single RecordListItem detail screen. This fragment
 * is contained in a {@link RecordListItemDetailActivity}.
 */
public class RecordListItemDetailFragment extends Fragment {
	/**
	 * The fragment argument representing the record book entry that this
	 * fragment shows.
	 */
	public static final String ARG_ITEM_ID = "item_id";

	private Button btnChangeDate;
	private Button btnAddRecord;
	
	private TextView estimatedWeight;
	private TextView girthText;
	private TextView lengthText;
	private TextView selectedDate;
	private TextView tvDisplayDate;
	private TextView fish;

	private RecordBook mItem;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public RecordListItemDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// getArguments() returns null when no arguments were set, so the fragment must be created
		// with setArguments first.
		if (args.containsKey(ARG_ITEM_ID)) {
			mItem = (RecordBook) args.getSerializable(ARG_ITEM_ID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_recordlistitem_detail,
				container, false);

		// Show the selected record.
		if (mItem != null) {
			estimatedWeight = (TextView) rootView
					.findViewById(R.id.estimated_weight);
			// The weight is a number and is converted to text. Length and girth are already stored
			// as text.
			estimatedWeight.setText(String.valueOf(mItem.getWeight()));
			
			lengthText = (TextView) rootView
					.findViewById(R.id.length);
			lengthText.setText(mItem.getLength());
			
			girthText = (TextView) rootView
					.findViewById(R.id.girth);
			girthText.setText(mItem.getGirth());
			
			tvDisplayDate = (TextView) rootView.findViewById(R.id.tvDate);
			tvDisplayDate.setText(mItem.getDate());
			
			fish = (TextView) rootView
					.findViewById(R.id.fish);
			fish.setText(mItem.getFish());
			
		}
		
		
	
			// The ad loads whether or not a record is shown.
			AdHelper.loadAd(rootView);
		
		return rootView;
	}
}

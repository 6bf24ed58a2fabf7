/*
 * Estimates a freshwater fish's weight from its species, length and optional girth, and hands the
 * result to the record-adding screen. The activity inflates the layout, sets up the navigation
 * drawer and, on first creation only, adds the inner fragment that holds the form. The fragment's
 * spinner listener stores the chosen species name in a shared field. The calculate button
 * validates the inputs, builds a request for the calculator, shows the weight and reveals the
 * add-to-record button. That button sends weight, length, girth and species to the next screen,
 * and text fields plus species survive recreation through the saved-state bundle.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvitia.fishing.calculator.FishType;
import com.evvitia.fishing.calculator.FishWeightRequest;
import com.evvitia.fishing.calculator.FishWeightResponse;
import com.evvitia.fishing.calculator.FreshWaterCalculator;
import com.evvitia.freshwater.fish.calculator.lite.R;
import com.evvitia.mobile.freshwater.fish.calculator.helper.AdHelper;
import com.evvitia.mobile.freshwater.fish.calculator.validator.FishTypeValidator;
import com.evvitia.mobile.freshwater.fish.calculator.validator.LengthValidator;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class WeightCalculatorActivity extends ActionBarActivity implements
		NavigationDrawerFragment.NavigationDrawerCallbacks {

	/**
	 * Fragment managing the behaviors, interactions and presentation of the
	 * navigation drawer.
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;

	/**
	 * Used to store the last screen title. For use in
	 * {@link #restoreActionBar()}.
	 */
	private CharSequence mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because the drawer fragment and drawer layout looked up
		// below come from it.
		setContentView(R.layout.activity_weight_calculator);

		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);
		// This is the title that restoreActionBar puts in the action bar.
		mTitle = getString(R.string.weight_calculator_activity_name);

		// Set up the drawer.
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));

		// On recreation the fragment manager brings the earlier fragment back by itself, so adding
		// one now would stack a second form in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}

	}

	/**
	 * Drawer selections do not change this screen's content.
	 */
	@Override
	public void onNavigationDrawerItemSelected(int position) {

	}

	public void restoreActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// When the drawer is open, the superclass result is returned without inflating this
		// screen's menu or resetting the title.
		if (!mNavigationDrawerFragment.isDrawerOpen()) {
			// Only show items in the action bar relevant to this screen
			// if the drawer is not showing. Otherwise, let the drawer
			// decide what to show in the action bar.
			getMenuInflater().inflate(
					R.menu.weight_calculator,
					menu);
			restoreActionBar();
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// No menu item is handled here, and every selection goes to the superclass.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * The fragment argument representing the section number for a fragment.
		 */
		private static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * Bundle keys used both by onSaveInstanceState and by the restore step in onCreateView.
		 */
		private static final String STATE_LENGTH = "state_length";

		private static final String STATE_WEIGHT = "state_weight";

		private static final String STATE_FISH = "state_fish";

		private static final String STATE_GIRTH = "state_girth";

		private Button calculate;

		private TextView labelGirth;

		/**
		 * The text of the spinner's current item, written by the spinner listener and read by
		 * calculate, add to record and state saving.
		 */
		String selectedFish;

		TextView estimatedWeight;

		TextView labelFishSpecies;

		Button button_addToRecord;

		EditText lengthText;

		EditText girthText;

		private Spinner fishTypeSpinner;

		/**
		 * Returns a new instance of this fragment for the given section number.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			// The section number travels in the fragment's arguments bundle so it survives
			// recreation.
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(
					R.layout.fragment_weight_calculator, container, false);

			fishTypeSpinner = (Spinner) rootView.findViewById(R.id.spinner);

			// Fish Type Spinner Drop down elements

			// Creating adapter for spinner
			fishTypeSpinner.setOnItemSelectedListener(new SpinnerActivity());
			// Entries are FishType names, so the same strings are later passed to
			// FishType.findByName and the validator.
			final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					rootView.getContext(),
					android.R.layout.simple_spinner_item, FishType.allNames());
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fishTypeSpinner.setAdapter(adapter);

			// /default Position of Spinner
			int spinnerPosition = adapter.getPosition("Select Fish");
			fishTypeSpinner.setSelection(spinnerPosition);

			estimatedWeight = (TextView) rootView
					.findViewById(R.id.estimatedWeight);
			// The weight shows 0.00 until the first successful calculation.
			estimatedWeight.setText("0.00");
			lengthText = (EditText) rootView.findViewById(R.id.length);
			girthText = (EditText) rootView.findViewById(R.id.girth);
			labelGirth = (TextView) rootView.findViewById(R.id.fish_girth_entry);
			labelFishSpecies = (TextView) rootView
					.findViewById(R.id.fish_species);
			calculate = (Button) rootView.findViewById(R.id.button_calculate);

			calculate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Each click builds a new calculator, request and validators, so no state
					// carries over between clicks except girthAsDecimal.
					FreshWaterCalculator calc = new FreshWaterCalculator();
					FishWeightRequest req = new FishWeightRequest();
					FishType type = FishType.findByName(selectedFish);
					LengthValidator lValidator = new LengthValidator();
					FishTypeValidator fValidator = new FishTypeValidator();
					// Each validator returns a message, and a blank message means the input
					// passed.
					String lengthError = lValidator.validate(lengthText,
							v.getContext());
					String fishTypeError = fValidator.validate(selectedFish,
							v.getContext());
					// Girth is optional, so only typed text is checked.
					String girthError = StringUtils.isNotEmpty(girthText.getText()
							.toString()) ? lValidator.validate(girthText, v.getContext()) : "";
					// The species error is set on every click, while the length and girth errors
					// are set only when non-blank.
					labelFishSpecies.setError(fishTypeError);
					if (StringUtils.isNotBlank(lengthError)) {
						lengthText.setError(lengthError);
					}
					if (StringUtils.isNotBlank(girthError)) {
						girthText.setError(girthError);
					}
					if (StringUtils.isNotBlank(fishTypeError)
							|| StringUtils.isNotBlank(lengthError)
							|| StringUtils.isNotBlank(girthError)) {
						// A failed validation leaves the shown weight unchanged but resets
						// girthAsDecimal to zero and hides add to record.
						girthAsDecimal = BigDecimal.ZERO;
						button_addToRecord.setVisibility(View.INVISIBLE);

					} else {
						// A blank girth field is sent as zero.
						girthAsDecimal = BigDecimal.ZERO;
						if (StringUtils.isNotEmpty(girthText.getText()
								.toString())) {
							girthAsDecimal = new BigDecimal(girthText
									.getText().toString());
						}
						req.setGirth(girthAsDecimal);
						req.setLength(new BigDecimal(lengthText.getText()
								.toString()));
						// The calculator receives the species id, not its name.
						req.setFishType(type.getId());
						FishWeightResponse resp = calc.calculate(req);
						// toPlainString avoids exponent notation, for example 1E+1 shows as 10.
						estimatedWeight.setText(resp.getWeight().toPlainString());
						button_addToRecord.setVisibility(View.VISIBLE);
					}

				}

			});

			// This is assigned after the calculate listener is created, but that listener runs
			// only on a later click, after onCreateView has returned.
			button_addToRecord = (Button) rootView
					.findViewById(R.id.button_records);
			// Hidden until a calculation succeeds.
			button_addToRecord.setVisibility(View.INVISIBLE);
			button_addToRecord.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Length is sent as the field's current text, so an edit made after
					// calculating is passed on even though the weight is not recalculated.
					String localLengthValue = lengthText.getText().toString();
					Intent recordBookActivity = new Intent(v.getContext(),
							AddRecordActivity.class);
					recordBookActivity.putExtra("weight", estimatedWeight
							.getText().toString());
					recordBookActivity.putExtra("length", localLengthValue);
					// Passes girthAsDecimal, which holds the girth used in the last calculation,
					// or zero.
					recordBookActivity.putExtra("girth",
							girthAsDecimal.toString());
					recordBookActivity.putExtra("fish", selectedFish);
					startActivity(recordBookActivity);
				}
			});

			// restore view state
			if (savedInstanceState != null) {
				// Restores the raw field text and the shown weight saved by onSaveInstanceState.
				girthText.setText(savedInstanceState.getString(STATE_GIRTH));
				lengthText.setText(savedInstanceState.getString(STATE_LENGTH));
				estimatedWeight.setText(savedInstanceState
						.getString(STATE_WEIGHT));
				// Fish type
				String savedFish = savedInstanceState.getString(STATE_FISH);
				// The species is restored only when one was saved, and setting the spinner
				// selection lets the listener write selectedFish again.
				if (StringUtils.isNotBlank(savedFish)) {
					int selectedSpinnerPosition = adapter
							.getPosition(savedFish);
					fishTypeSpinner.setSelection(selectedSpinnerPosition);
				}
			}
			// Loads an ad into the adView found in this fragment's root view.
			AdHelper.loadAd(rootView);
			return rootView;
		}

		/**
		 * Null until the first calculate click. The add-to-record button, which reads it, becomes
		 * visible only through such a click.
		 */
		BigDecimal girthAsDecimal;

		@Override
		public void onSaveInstanceState(Bundle savedInstanceState) {
			// Saves text rather than parsed numbers, so invalid input is also restored exactly as
			// typed.
			savedInstanceState.putString(STATE_FISH, this.selectedFish);
			savedInstanceState.putString(STATE_LENGTH, this.lengthText
					.getText().toString());
			savedInstanceState.putString(STATE_GIRTH, this.girthText.getText()
					.toString());
			savedInstanceState.putString(STATE_WEIGHT, this.estimatedWeight
					.getText().toString());
			super.onSaveInstanceState(savedInstanceState);
		}

		/**
		 * As a non-static inner class it can write the enclosing fragment's selectedFish, and only
		 * its listener methods are used here.
		 */
		public class SpinnerActivity extends Activity implements
				AdapterView.OnItemSelectedListener {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// On selecting a spinner item
				String selection = parent.getItemAtPosition(position)
						.toString();
				selectedFish = selection;

			}

			/**
			 * When nothing is selected, selectedFish keeps its last value.
			 */
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		}

	}

}

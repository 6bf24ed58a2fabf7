/*
 * Provides the screen for adding, editing and deleting a catch in the record book. On creation it
 * fills the form from a saved record passed as a fragment argument or activity extra, or from
 * calculator values passed as extras, and otherwise starts from today's date. The year, month and
 * day fields, selectedFish and recordBookFish are shared state read by the button listeners.
 * Recalculate validates the inputs and asks the calculator for a weight. Save, delete and cancel
 * write through RecordBookOperations, whose connection is closed in onPause and reopened in
 * onResume, and then start another activity.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evvitia.fishing.calculator.FishType;
import com.evvitia.fishing.calculator.FishWeightRequest;
import com.evvitia.fishing.calculator.FishWeightResponse;
import com.evvitia.fishing.calculator.FreshWaterCalculator;
import com.evvitia.freshwater.fish.calculator.lite.R;
import com.evvitia.mobile.freshwater.fish.calculator.helper.AdHelper;
import com.evvitia.mobile.freshwater.fish.calculator.validator.FishTypeValidator;
import com.evvitia.mobile.freshwater.fish.calculator.validator.LengthValidator;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBook;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBookOperations;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;

/**
 * A fragment for adding or editing a record book entry. It is shown in a
 * {@link RecordListItemListActivity} in two-pane mode.
 */
public class EditRecordBookEntryFragment extends Fragment {
	/**
	 * The fragment argument representing the record book entry that this
	 * fragment edits.
	 */
	public static final String ARG_ITEM_ID = "item_id";

	private Button btnChangeDate;
	private Button btnAddRecord;
	private Button btnRecalculate;
	private Button btnCancel;
	private Button btnDelete;
	private Spinner fishTypeSpinner;
	private TextView estimatedWeight;
	private EditText lengthText;
	private EditText girthText;
	private TextView labelFishSpecies;
	private TextView labelGirth;
	private TextView lakeText;
	
	/**
	 * Holds the spinner's current fish name. The spinner listener and a loaded record or
	 * calculator extras overwrite it, and recalculation and saving read it.
	 */
	private String selectedFish = "Select Fish";
	private String selectedLake ;
	private RecordBookOperations recordBookOperations;
	
	 /**
	  * The date the picker dialog opens on. Month is zero-based, as in Calendar, so July is 6.
	  */
	 private int year;
     private int month;
     private int day;
     
    private AutoCompleteTextView autoComplete;
    
	boolean selectionMade = false;

     private RecordBook recordBookFish  = null;
     
     /**
      * Set only when a saved record was loaded. It decides whether saving updates or adds, and
      * whether the delete button is shown.
      */
     private boolean existingRecord = false;
	
	public EditRecordBookEntryFragment() {
	}

	@Override
	public void onPause() {
		// Closed here and reopened in onResume, so database calls are made while the fragment is
		// resumed.
		recordBookOperations.close();
		super.onPause();
	}

	@Override
	public void onResume() {
		recordBookOperations.open();
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_record_book, container,
				false);

		estimatedWeight = (TextView) rootView
				.findViewById(R.id.estimated_weight);
		labelGirth = (TextView) rootView
				.findViewById(R.id.label_girth);
		lengthText = (EditText) rootView
				.findViewById(R.id.length);
		labelFishSpecies = (TextView) rootView
				.findViewById(R.id.label_fish);
		girthText = (EditText) rootView
				.findViewById(R.id.girth);
		lakeText = (TextView) rootView
				.findViewById(R.id.lake);
		
		ArrayAdapter<CharSequence> adapter = setUpFishSpinner(rootView);
		
		btnChangeDate = (Button) rootView.findViewById(R.id.btnChangeDate);
		btnRecalculate = (Button) rootView.findViewById(R.id.button_recalculate);
		autoComplete = (AutoCompleteTextView) rootView
                .findViewById(R.id.autoComplete);
		btnCancel =  (Button) rootView.findViewById(R.id.button_cancel);
		btnDelete =  (Button) rootView.findViewById(R.id.button_delete_record);
		// Runs before any record is loaded, so a loaded record's date below replaces today's date
		// on the button and in the year, month and day fields.
		setCurrentDateOnView(rootView);
		
		//Retrieve the values from the calling activity
		Bundle extras = this.getActivity().getIntent().getExtras();
		Bundle args = getArguments();
		
		// Fragment arguments, set in two-pane mode, take precedence over the hosting activity's
		// intent extras. Without a record key, the extras are read as calculator results under the
		// fish, weight, length and girth keys.
		if (args != null && args.containsKey(ARG_ITEM_ID)) {
			recordBookFish  = (RecordBook) args.getSerializable(ARG_ITEM_ID);
        } else {
			if (extras != null) {
				if (extras.containsKey(ARG_ITEM_ID)) {
					recordBookFish  = (RecordBook) extras.getSerializable(ARG_ITEM_ID);
				} else {
					selectedFish  = extras.getString("fish");
					estimatedWeight.setText(extras.getString("weight"));
					lengthText.setText(extras.getString("length"));
					girthText.setText(extras.getString("girth"));
				}
			}
		}
		

		if (recordBookFish != null) {
			lengthText.setText(recordBookFish.getLength());
			girthText.setText(recordBookFish.getGirth());
			estimatedWeight.setText(String.valueOf(recordBookFish.getWeight()));
			btnChangeDate.setText(recordBookFish.getDate());
			// The date picker opens on the record's date, stored as yyyy-MM-dd.
			String[] date = recordBookFish.getDate().split("-");
			year = Integer.parseInt(date[0]);
			// A stored month "07" becomes 6, because DatePickerDialog expects Calendar's
			// zero-based months.
			month = Integer.parseInt(date[1]) - 1;
			day = Integer.parseInt(date[2]);
			autoComplete.setText(recordBookFish.getLake());
			selectedFish = recordBookFish.getFish();
			existingRecord = true;
		}

		// Created after the form is filled but before the lake names are read, which need this
		// object.
		recordBookOperations = new RecordBookOperations(
				this.getActivity());

		//adjust Spinner to the fish selected
		if (StringUtils.isNotBlank(selectedFish)) {
			// The saved or passed fish name is matched against the adapter built from
			// FishType.allNames(), so the spinner shows the same species.
			int spinnerPosition = adapter.getPosition(selectedFish);
			fishTypeSpinner.setSelection(spinnerPosition);
		}

		//setup autocomplete for Lakes
		List<String> lakeNames = recordBookOperations.getLakeNames();
       

        ArrayAdapter<String> lakeAdapter = new ArrayAdapter<String>(
        		this.getActivity().getBaseContext(),
                android.R.layout.simple_list_item_1, lakeNames);
        
        autoComplete = (AutoCompleteTextView) rootView
                .findViewById(R.id.autoComplete);
        autoComplete.setAdapter(lakeAdapter);      

        // Suggestions from earlier lake names appear after the first typed character.
        autoComplete.setThreshold(1);
        
        /***********************************************************************
         * AutoComplete Lake Listener
         */
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long rowId) {
                // remembers the selected lake
                selectedLake = (String) parent
                        .getItemAtPosition(position);
                // Records that the lake came from the suggestion list. The save path reads the
                // typed text instead.
                selectionMade = true;
            }

            
        };

        autoComplete.setOnItemClickListener(itemClickListener);
		
		/***********************************************************************
		 * Recalculate listener
		 */

		
		btnRecalculate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FreshWaterCalculator calc = new FreshWaterCalculator();
				FishWeightRequest req = new FishWeightRequest();
				//check the length field
				LengthValidator lValidator = new LengthValidator();
				// The validator returns an error message, and a blank message means the field
				// passed.
				String lengthError = lValidator.validate(lengthText, v.getContext());
				
				if (StringUtils.isNotBlank(lengthError)) {
					lengthText.setError(lengthError);
				} else {
					//check fish type
					FishTypeValidator fValidator = new FishTypeValidator();
					String fishTypeError = fValidator.validate(selectedFish, v.getContext());
					// Passing a blank message clears any earlier error on the label.
					labelFishSpecies.setError(fishTypeError);
					// Girth is optional, so only typed text is checked.
					String girthError = StringUtils.isNotEmpty(girthText.getText().toString())
							? lValidator.validate(girthText, v.getContext()) : "";
					
					if (StringUtils.isNotBlank(lengthError)) {
						lengthText.setError(lengthError);	
					} 
					if (StringUtils.isNotBlank(girthError)) {
						girthText.setError(girthError);
					}
					// The weight is calculated only when the length, girth and fish type messages
					// are all blank.
					if (! StringUtils.isNotBlank(fishTypeError) && ! StringUtils.isNotBlank(lengthError) && ! StringUtils.isNotBlank(girthError) ) {
						
						//load the data and calculate the weight
						if (girthText.getText() != null && StringUtils.isNotEmpty(girthText.getText().toString())) {
							
							// Girth goes on the request only when typed. Without it the calculator
							// works from length and fish type alone.
							BigDecimal bg = new BigDecimal(girthText.getText().toString());
							req.setGirth(bg);
						} 
					
						BigDecimal bl = new BigDecimal(lengthText.getText().toString());
						req.setLength(bl);
					
						//required fish type
						FishType type = FishType.findByName(selectedFish);
						req.setFishType(type.getId());

					
						FishWeightResponse resp = calc.calculate(req);
					//pre-populate the response
						estimatedWeight.setText(resp.getWeight().toPlainString());
					}
				}
			}
		});
		
		
		btnChangeDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog p = new DatePickerDialog(v.getContext(), datePickerListener, year, month, day);
				p.show();
			}

		});
		
		btnAddRecord = (Button) rootView.findViewById(R.id.button_add_record);
		btnAddRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RecordBook rb = new RecordBook();
				
				if (existingRecord) {
					// Copying the loaded id makes the update replace that row instead of creating
					// a new one.
					rb.setId(recordBookFish.getId());
				}
				
				// The button text is the date in yyyy-MM-dd, set from today, the loaded record or
				// the picker.
				rb.setDate(btnChangeDate.getText().toString());
				rb.setFish(selectedFish);
				rb.setGirth(girthText.getText().toString());
				// The lake is whatever text is in the field, so a name typed without picking a
				// suggestion is saved as well.
				rb.setLake(autoComplete.getEditableText().toString());
				rb.setLength(lengthText.getText().toString());
				boolean error = false;
				
				//validate the weight
				LengthValidator lValidator = new LengthValidator();
				// The weight field reuses the length validator, so a missing or rejected weight
				// blocks the save and shows the message on that field.
				String lengthError = lValidator.validate(estimatedWeight, v.getContext());
				
				if (StringUtils.isNotBlank(lengthError)) {
					estimatedWeight.setError(lengthError);	
					error = true;
				}
				
				if (! error) {
					// Parsed only after the weight passed validation, which is what keeps this
					// parse from failing on the text.
					rb.setWeight(new Double(estimatedWeight.getText().toString()));
					// After an update the user goes to the record search. After an add they go to
					// the landing page. The toast tells in both cases whether the save took.
					boolean saved;
					if (existingRecord) {
						// The toast below reports the boolean from whichever call ran, after the
						// next activity has been started.
						saved = recordBookOperations.updateRecord(rb);
						Intent intent = new Intent(v.getContext(),
								SearchRecordsActivity.class);
						startActivity(intent);
					} else {
						saved = recordBookOperations.addRecord(rb);
					
						Intent intentSaved = new Intent(v.getContext(),
								LandingPageActivity.class);
						startActivity(intentSaved);
					}
					Toast toast = Toast.makeText(v.getContext(), saved ? "Saved" : "Not Saved", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
		
		if (existingRecord) {
			btnDelete.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Deletes by the id of the record loaded into this form. The listener is
					// attached only when such a record exists.
					boolean success = recordBookOperations.delete(recordBookFish.getId());
					if (success) {
						Toast.makeText(v.getContext(), "Record Deleted", Toast.LENGTH_SHORT).show();
						
						//redirect to the Records list
						Intent saveActivity = new Intent(v.getContext(), SearchRecordsActivity.class);
		    			startActivity(saveActivity);
					} else {
						Toast.makeText(v.getContext(), "Record Not Deleted", Toast.LENGTH_SHORT).show();
					}
				}
			});
		} else {
			// A new entry has nothing to delete. INVISIBLE hides the button but keeps its space in
			// the layout.
			btnDelete.setVisibility(View.INVISIBLE);
		}
		
		btnCancel.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					//return to the landing page
					Intent landingPageActivity = new Intent(v.getContext(), LandingPageActivity.class);
					startActivity(landingPageActivity);
				}
		});

		AdHelper.loadAd(rootView);
		return rootView;
	}

	/**
	 * Builds the spinner from every FishType name and attaches the listener that keeps
	 * selectedFish in step. The adapter is returned so onCreateView can find a fish's position in
	 * it.
	 */
	private ArrayAdapter<CharSequence> setUpFishSpinner(View rootView) {
		fishTypeSpinner = (Spinner) rootView
				.findViewById(R.id.fish_spinner);

		fishTypeSpinner
				.setOnItemSelectedListener(new SpinnerActivity());

		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				rootView.getContext(),
				android.R.layout.simple_spinner_item, FishType.allNames());

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		fishTypeSpinner.setAdapter(adapter);
		return adapter;
	}

	// display current date
	public void setCurrentDateOnView(View view) {
		 
        // Sets the btnChangeDate field itself, so the date button is available before onCreateView
        // looks it up.
        btnChangeDate = (Button) view.findViewById(R.id.btnChangeDate);
 
        final Calendar c = Calendar.getInstance();
        // Seeds the picker fields with today's date, which is used for new entries.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
 
        //set the current date into the button text
        btnChangeDate.setText(DateFormatUtils.format(c, "yyyy-MM-dd"));
 
    }
	
	
	
	/**
	 * Used only as the spinner's selection listener. Each selection writes the chosen item's text
	 * into the fragment's selectedFish.
	 */
	public class SpinnerActivity extends Activity implements
			AdapterView.OnItemSelectedListener {
			
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// remember the selected fish
			String selection = parent.getItemAtPosition(pos).toString();
			selectedFish = selection;
			
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Stores the picked date so the next dialog opens on it, and writes it to the button in the
	 * same yyyy-MM-dd form that saving reads. The month passed to Calendar.set stays zero-based,
	 * matching the picker.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = 
			 
        new DatePickerDialog.OnDateSetListener() {

            // when dialog box is closed, below method will be called.
        	
            public void onDateSet(DatePicker view, int selectedYear,
                    int selectedMonth, int selectedDay) {
                year = selectedYear;
                month = selectedMonth;
                day = selectedDay;

				Calendar c = Calendar.getInstance();
				c.set(year, month, day);
				btnChangeDate.setText(DateFormatUtils.format(c, "yyyy-MM-dd"));
                
            }
        };
	
	
}

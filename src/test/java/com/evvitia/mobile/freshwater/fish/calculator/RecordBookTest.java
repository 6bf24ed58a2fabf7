/*
 * Drives the record book end to end under Robolectric. The calculator feeds the add-record form,
 * which saves or rejects input. The list and the search open records for editing or deleting, and
 * the database can be upgraded. The helpers save and saved go straight to RecordBookOperations, so
 * each test can set up data or check it without the UI.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import static com.evvitia.mobile.freshwater.fish.calculator.Screens.choose;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.click;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.error;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.opened;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.text;
import static com.evvitia.mobile.freshwater.fish.calculator.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.NavUtils;
import android.widget.ListView;
import android.widget.Spinner;

import com.evvitia.freshwater.fish.calculator.lite.R;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBook;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBookDatabaseWrapper;
import com.ixravio.mobile.freshwater.fish.calculator.sql.RecordBookOperations;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordBookTest {

	/** Saves a catch as the form would. */
	static void save(String fish, String lake, String length, double weight, String date) {
		RecordBook record = new RecordBook();
		record.setFish(fish);
		record.setLake(lake);
		record.setLength(length);
		record.setGirth("0");
		record.setWeight(weight);
		record.setDate(date);
		RecordBookOperations operations = new RecordBookOperations(RuntimeEnvironment.getApplication());
		// The record is opened before addRecord and closed after it, so each helper call leaves no
		// connection open.
		operations.open();
		operations.addRecord(record);
		operations.close();
	}

	static List<RecordBook> saved() {
		// Null fish and null lake return every record.
		return new RecordBookOperations(RuntimeEnvironment.getApplication()).getRecords(null, null);
	}

	private static AddRecordActivity formForAWalleyeOfLength20() {
		// This follows the calculator path to the form: it picks Walleye, types 20, calculates,
		// presses the records button, and opens the started AddRecordActivity with its intent.
		WeightCalculatorActivity calculator = Robolectric.setupActivity(WeightCalculatorActivity.class);
		choose(calculator, R.id.spinner, "Walleye");
		type(calculator, R.id.length, "20");
		click(calculator, R.id.button_calculate);
		click(calculator, R.id.button_records);
		return opened(calculator, AddRecordActivity.class).get();
	}

	@Test
	public void aCalculatedCatchIsSaved() {
		AddRecordActivity form = formForAWalleyeOfLength20();
		assertEquals("Walleye", ((Spinner) form.findViewById(R.id.fish_spinner)).getSelectedItem());
		assertEquals("2.96", text(form, R.id.estimated_weight));
		assertEquals("20", text(form, R.id.length));
		// The date defaults to today, formatted as yyyy-MM-dd.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(form, R.id.btnChangeDate));

		click(form, R.id.btnChangeDate);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so month 4 is May, and the button then reads 2024-05-01.
		picker.updateDate(2024, 4, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The picker's callback is posted, so the looper must run before the button text changes.
		Screens.idle();
		assertEquals("2024-05-01", text(form, R.id.btnChangeDate));
		type(form, R.id.autoComplete, "Mille Lacs");
		click(form, R.id.button_add_record);

		List<RecordBook> records = saved();
		assertEquals(1, records.size());
		RecordBook record = records.get(0);
		// The weight is stored as a double, and 2.96 concatenates as "2.96".
		assertEquals("Walleye|Mille Lacs|20|2024-05-01|2.96", record.getFish() + "|" + record.getLake()
				+ "|" + record.getLength() + "|" + record.getDate() + "|" + record.getWeight());
		// A successful save shows "Saved" and returns to the landing screen.
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		opened(form, LandingPageActivity.class);
	}

	@Test
	public void badNumbersBlockTheRecalculationAndSaveAndCancelGoesHome() {
		AddRecordActivity form = formForAWalleyeOfLength20();
		// A lone "." is not a valid number.
		type(form, R.id.girth, ".");
		click(form, R.id.button_recalculate);
		assertEquals(form.getString(R.string.error_invalid_float_format), error(form, R.id.girth));
		// The recalculation was refused, so the weight stays 2.96.
		assertEquals("2.96", text(form, R.id.estimated_weight));
		type(form, R.id.estimated_weight, ".");
		click(form, R.id.button_add_record);
		assertEquals(form.getString(R.string.error_invalid_float_format), error(form, R.id.estimated_weight));
		type(form, R.id.estimated_weight, "");
		click(form, R.id.button_add_record);
		// An empty weight gives a different message than a malformed one, and neither case saves
		// or starts a screen.
		assertEquals(form.getString(R.string.error_empty_field), error(form, R.id.estimated_weight));
		assertTrue(saved().isEmpty());
		assertNull(shadowOf(form).getNextStartedActivity());

		click(form, R.id.button_cancel);
		// Cancel goes to the landing screen without saving.
		opened(form, LandingPageActivity.class);
	}

	@Test
	public void anUpgradedDatabaseTakesRecordsAndAFailedInsertIsReported() {
		RecordBookDatabaseWrapper wrapper = new RecordBookDatabaseWrapper(RuntimeEnvironment.getApplication());
		// The upgrade from version 1 to 2 leaves a table that still accepts records, as the save
		// below shows.
		wrapper.onUpgrade(wrapper.getWritableDatabase(), 1, 2);
		wrapper.close();
		save("Walleye", "Mille Lacs", "20", 2.96, "2024-05-01");
		assertEquals(1, saved().size());

		RecordBookOperations operations = new RecordBookOperations(RuntimeEnvironment.getApplication());
		operations.open();
		// A record with no fish breaks the table's not-null rule.
		assertFalse(operations.addRecord(new RecordBook()));
		operations.close();
	}

	@Test
	public void onAPhoneTheListOpensARecordToRecalculateAndUpdate() {
		save("Walleye", "Mille Lacs", "20", 2.96, "2024-05-01");
		// The stored id is kept, to prove that the edit below updates the same row.
		int id = saved().get(0).getId();
		RecordListItemListActivity list = Robolectric.setupActivity(RecordListItemListActivity.class);
		ListView rows = ((RecordListItemListFragment) list.getSupportFragmentManager()
				.findFragmentById(R.id.recordlistitem_list)).getListView();
		assertEquals(1, rows.getCount());
		// A row shows as "fish (date)".
		assertEquals("Walleye (2024-05-01)", text(list, R.id.searchResultItem_fish));
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		// On a phone a tap starts AddRecordActivity with the record, instead of showing it beside
		// the list.
		AddRecordActivity form = opened(list, AddRecordActivity.class).get();
		// Up goes to the parent that the manifest names.
		assertEquals(LandingPageActivity.class.getName(),
				NavUtils.getParentActivityIntent(list).getComponent().getClassName());

		assertEquals("Mille Lacs", text(form, R.id.autoComplete));
		type(form, R.id.length, "24");
		click(form, R.id.button_recalculate);
		// With length 24, 24³ / 2700 = 13824 / 2700 = 5.12.
		assertEquals("5.12", text(form, R.id.estimated_weight));
		click(form, R.id.button_add_record);

		List<RecordBook> records = saved();
		assertEquals(1, records.size());
		// The saved record keeps its id, and there is still one record, so the edit updated the
		// row instead of adding one.
		assertEquals(id, records.get(0).getId());
		assertEquals(5.12, records.get(0).getWeight(), 0);
		assertEquals("24", records.get(0).getLength());
		// After an update the form opens the search screen.
		opened(form, SearchRecordsActivity.class);
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void onALargeScreenTheRecordOpensBesideTheListAndIsDeleted() {
		save("Walleye", "Mille Lacs", "20", 2.96, "2024-05-01");
		RecordListItemListActivity list = Robolectric.setupActivity(RecordListItemListActivity.class);
		ListView rows = ((RecordListItemListFragment) list.getSupportFragmentManager()
				.findFragmentById(R.id.recordlistitem_list)).getListView();
		// The two-pane list keeps the touched row marked.
		assertEquals(ListView.CHOICE_MODE_SINGLE, rows.getChoiceMode());
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Screens.idle();
		// No activity starts; the record opens in the detail container instead.
		assertNull(shadowOf(list).getNextStartedActivity());
		assertTrue(list.getSupportFragmentManager().findFragmentById(
				R.id.recordlistitem_detail_container) instanceof EditRecordBookEntryFragment);
		assertEquals("20", text(list, R.id.length));

		click(list, R.id.button_delete_record);
		assertTrue(saved().isEmpty());
		assertEquals("Record Deleted", ShadowToast.getTextOfLatestToast());
		// A delete removes the row, shows "Record Deleted" and opens the search screen.
		opened(list, SearchRecordsActivity.class);
	}
}

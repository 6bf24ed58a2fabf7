/*
 * Fills the drawer's ListView from a fixed table of titles and screens. A picked row's position is
 * used twice: it is reported to the host through NavigationDrawerCallbacks, and it indexes the
 * same table to start that screen. The host must implement the callback interface, because
 * onAttach casts to it. The host must also call setUp after its layout exists, because the drawer
 * layout, the container view and the action bar toggle are only stored there. Clicks on rows and
 * calls to isDrawerOpen or onOptionsItemSelected before setUp find those fields null.
 */
package com.evvitia.mobile.freshwater.fish.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvitia.freshwater.fish.calculator.lite.R;
import com.evvitia.mobile.freshwater.fish.calculator.navigation.NavigationDrawerAdapter;
import com.evvitia.mobile.freshwater.fish.calculator.navigation.NavigationItem;

/**
 * Lists the app's other screens in the navigation drawer. A pick closes the drawer, reports the
 * position to the activity's {@link NavigationDrawerCallbacks} and starts the picked screen.
 */
public class NavigationDrawerFragment extends Fragment {

	/**
	 * Callbacks interface that all activities using this fragment must implement.
	 */
	public static interface NavigationDrawerCallbacks {
		/**
		 * Called when an item in the navigation drawer is selected.
		 */
		void onNavigationDrawerItemSelected(int position);
	}

	/**
	 * Row position i in the drawer is ITEMS[i], because the adapter is given this array.
	 * Reordering the array changes both the row shown and the position reported to the host.
	 */
	private static final NavigationItem[] ITEMS = {
			new NavigationItem("Home", LandingPageActivity.class),
			new NavigationItem("Record Book", RecordListItemListActivity.class),
			new NavigationItem("Search Records", SearchRecordsActivity.class) };

	private NavigationDrawerCallbacks mCallbacks;

	private ActionBarDrawerToggle mDrawerToggle;

	private DrawerLayout mDrawerLayout;

	private View mFragmentContainerView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This throws ClassCastException at attach time if the host activity does not implement
		// the callbacks.
		mCallbacks = (NavigationDrawerCallbacks) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated root is the ListView itself, and it is not attached here because the
		// fragment manager adds the returned view.
		ListView drawerListView = (ListView) inflater.inflate(
				R.layout.fragment_navigation_drawer, container, false);
		drawerListView.setAdapter(new NavigationDrawerAdapter(getActivity(),
				R.layout.navigation_item, R.id.navmenuitem_label, ITEMS));
		drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The drawer is closed first, then the host is told, and then the screen starts. A
				// pick of the screen already showing still starts a new instance of it.
				mDrawerLayout.closeDrawer(mFragmentContainerView);
				mCallbacks.onNavigationDrawerItemSelected(position);
				startActivity(new Intent(getActivity(), ITEMS[position].getScreen()));
			}
		});
		return drawerListView;
	}

	/**
	 * This works only after setUp, because both fields are null until then.
	 */
	public boolean isDrawerOpen() {
		return mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	/**
	 * Users of this fragment must call this method to set up the navigation drawer interactions.
	 *
	 * @param fragmentId
	 *            The android:id of this fragment in its activity's layout.
	 * @param drawerLayout
	 *            The DrawerLayout containing this fragment's UI.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// The fragment id must name this fragment's view in the activity's layout. Call this after
		// the activity's setContentView.
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;

		// The action bar's home button opens and closes the drawer.
		((ActionBarActivity) getActivity()).getSupportActionBar()
				.setDisplayHomeAsUpEnabled(true);
		mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		mDrawerLayout.addDrawerListener(mDrawerToggle);
		// syncState sets the home indicator to the drawer's current open or closed state, which
		// may differ from the default after a restore.
		mDrawerToggle.syncState();
		// Without this call, onOptionsItemSelected is never called, and the home button would not
		// toggle the drawer.
		setHasOptionsMenu(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle handles the home button and returns true. Every other item goes to the
		// default handling.
		return mDrawerToggle.onOptionsItemSelected(item)
				|| super.onOptionsItemSelected(item);
	}
}

/*
 * Binds navigation menu items to rows of a list, one inflated row per item, showing only the
 * item's title. getView looks up the item at a position and hands it to getItemView. getItemView
 * reuses a row the list passes back, keeping a holder in the row's tag so the label view is not
 * looked up again.
 */
package com.evvitia.mobile.freshwater.fish.calculator.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.freshwater.fish.calculator.lite.R;

/**
 * resource is handed to ArrayAdapter, but getItemView always inflates R.layout.navigation_item;
 * textViewResourceId is not used.
 */
public class NavigationDrawerAdapter extends ArrayAdapter<NavigationItem> {

	private LayoutInflater inflater;

	public NavigationDrawerAdapter(Context context, int resource,
			int textViewResourceId, NavigationItem[] objects) {
		super(context, resource, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final NavigationItem menuItem = getItem(position);
		return getItemView(convertView, parent, menuItem);
	}

	/**
	 * If convertView is null, a fresh row is inflated and its title is set at once. Otherwise the
	 * holder is read back from the tag. A null holder after the first branch therefore means the
	 * row is recycled.
	 */
	public View getItemView(View convertView, ViewGroup parentView,
			NavigationItem navDrawerItem) {

		NavMenuItemHolder navMenuItemHolder = null;

		if (convertView == null) {
			// Passing false inflates the row with the parent's layout parameters but leaves
			// attaching it to the list.
			convertView = inflater.inflate(R.layout.navigation_item,
					parentView, false);
			TextView labelView = (TextView) convertView
					.findViewById(R.id.navmenuitem_label);

			labelView.setText(navDrawerItem.getTitle());

			navMenuItemHolder = new NavMenuItemHolder();
			navMenuItemHolder.labelView = labelView;

			// The tag lets a recycled row give back its holder without calling findViewById again.
			convertView.setTag(navMenuItemHolder);
		}

		if (null == navMenuItemHolder) {
			navMenuItemHolder = (NavMenuItemHolder) convertView.getTag();
			// A recycled view still shows the previous item, so rebind it
			navMenuItemHolder.labelView.setText(navDrawerItem.getTitle());
		}

		return convertView;
	}

	private static class NavMenuItemHolder {
		private ImageView iconView;
		private TextView labelView;
	}

}

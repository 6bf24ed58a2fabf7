package com.evvitia.mobile.freshwater.fish.calculator.helper;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evvitia.freshwater.fish.calculator.lite.R;

public class AdHelper {

	/**
	 * The view must contain an AdView with id adView. Without one, findViewById returns null and
	 * the load fails.
	 */
	public static void loadAd(View view) {

		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) view.findViewById(R.id.adView);

		load(adView);
	}

	/**
	 * 
	 * @param activity
	 *            - Instance of the activity to which the ad is added
	 */
	public static void loadAd(Activity activity) {
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) activity.findViewById(R.id.adView);
		load(adView);
	}

	/**
	 * Each call builds a new default request and starts a load on the given view.
	 */
	private static void load(AdView adView) {
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
	}

}

/*
 * Pairs a drawer title with the class that a pick of it starts.
 */
package com.evvitia.mobile.freshwater.fish.calculator.navigation;

/**
 * An entry of the navigation drawer: its title and the screen it opens.
 */
public class NavigationItem {

	private String title;

	/**
	 * This is used as the target of an explicit Intent, so it must be an Activity class declared
	 * in the manifest.
	 */
	private Class<?> screen;

	public NavigationItem(String title, Class<?> screen) {
		this.title = title;
		this.screen = screen;
	}

	public String getTitle() {
		return title;
	}

	public Class<?> getScreen() {
		return screen;
	}
}

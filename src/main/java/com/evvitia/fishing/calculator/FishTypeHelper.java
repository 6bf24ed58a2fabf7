/*
 * Holds the integer ids that FishType attaches to each freshwater species. FishType.findById
 * matches request ids against these values, and FishWeightHelper's girth list reads several of
 * them, so changing a value changes which enum constant a stored or requested id resolves to.
 */
package com.evvitia.fishing.calculator;

public class FishTypeHelper {

	/**
	 * FishType.UNKNOWN carries this id, and it is also what findById returns when no id matches.
	 */
	public static final int UNKNOWN = 0;
	public static final int ATLANTIC_SALMON = 1;
	public static final int BROOK_TROUT = 2;
	public static final int BROWN_TROUT = 3;
	public static final int CHINOOK_SALMON = 4;
	public static final int COHO_SALMON = 5;
	public static final int LAKE_TROUT = 6;
	public static final int RAINBOW_TROUT = 7;
	public static final int BLACK_CRAPPIE = 8;
	public static final int BLUE_CATFISH = 9; 
	public static final int BLUEGILL = 10;
	public static final int EELPOUT = 11;
	public static final int CHANNEL_CATFISH = 12;
	public static final int FLATHEAD_CATFISH = 13;
	public static final int GREEN_SUNFISH = 14;
	public static final int LAKE_STURGEON = 15;
	public static final int LARGEMOUTH_BASS = 16;
	public static final int SUNFISH = 17;
	public static final int MUSKIE = 18;
	public static final int NORTHERN_PIKE = 19;
	public static final int PADDLEFISH = 20;
	public static final int PUMPKINSEED = 21;
	public static final int SAUGER = 22;
	public static final int SHOVELNOSE_STURGEON = 23;
	public static final int SMALLMOUTH_BASS = 24;
	public static final int WHITE_BASS = 25;
	public static final int WHITE_CRAPPIE = 26;
	public static final int PERCH = 27;
	public static final int WALLEYE = 28;
	/**
	 * Lookups compare ids by value, so this gap needs no filler constants, but each value must
	 * stay distinct from the others.
	 */
	public static final int TIGER_MUSKIE = 46;
	
}

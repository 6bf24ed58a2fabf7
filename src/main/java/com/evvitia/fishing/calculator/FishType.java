package com.evvitia.fishing.calculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * Enum representing Fresh Water Fish types. Each fish type is identified by both an id and a display name meant to
 * make fish easier to understand for the user.
 *
 * UNKNOWN is returned by the finders when no type matches.
 */
public enum FishType {
	/**
	 * UNKNOWN is the fallback for both finders. Its name is the selection prompt, not a species.
	 */
	UNKNOWN("Select Fish", FishTypeHelper.UNKNOWN),
	ATLANTIC_SALMON("Atlantic Salmon", FishTypeHelper.ATLANTIC_SALMON),
	WALLEYE("Walleye", FishTypeHelper.WALLEYE),
	BROOK_TROUT("Brook Trout", FishTypeHelper.BROOK_TROUT),
	BROWN_TROUT("Brown Trout", FishTypeHelper.BROWN_TROUT),
	CHINOOK_SALMON("Chinook Salmon", FishTypeHelper.CHINOOK_SALMON),
	COHO_SALMON("Coho Salmon", FishTypeHelper.COHO_SALMON),
	LAKE_TROUT("Lake Trout", FishTypeHelper.LAKE_TROUT),
	RAINBOW_TROUT("Rainbow Trout", FishTypeHelper.RAINBOW_TROUT),
	BLACK_CRAPPIE("Black Crappie", FishTypeHelper.BLACK_CRAPPIE),
	BLUE_CATFISH("Blue Catfish", FishTypeHelper.BLUE_CATFISH),
	BLUEGILL("Bluegill", FishTypeHelper.BLUEGILL),
	EELPOUT("Eelpout", FishTypeHelper.EELPOUT),
	CHANNEL_CATFISH("Channel Catfish", FishTypeHelper.CHANNEL_CATFISH),
	FLATHEAD_CATFISH("Flathead Catfish", FishTypeHelper.FLATHEAD_CATFISH),
	GREEN_SUNFISH("Green Sunfish", FishTypeHelper.GREEN_SUNFISH),
	LAKE_STURGEON("Lake Sturgeon", FishTypeHelper.LAKE_STURGEON),
	LARGEMOUTH_BASS("Largemouth Bass", FishTypeHelper.LARGEMOUTH_BASS),
	SUNFISH("Sunfish", FishTypeHelper.SUNFISH),
	MUSKIE("Muskie", FishTypeHelper.MUSKIE),
	NORTHERN_PIKE("Northern Pike", FishTypeHelper.NORTHERN_PIKE),
	PADDLEFISH("Paddlefish", FishTypeHelper.PADDLEFISH),
	PUMPKINSEED("Pumpkinseed", FishTypeHelper.PUMPKINSEED),
	SAUGER("Sauger", FishTypeHelper.SAUGER),
	SHOVELNOSE_STURGEON("Shovelnose Sturgeon", FishTypeHelper.SHOVELNOSE_STURGEON),
	SMALLMOUTH_BASS("Smallmouth Bass", FishTypeHelper.SMALLMOUTH_BASS),
	WHITE_BASS("White Bass", FishTypeHelper.WHITE_BASS),
	WHITE_CRAPPIE("White Crappie", FishTypeHelper.WHITE_CRAPPIE),
	PERCH("Perch", FishTypeHelper.PERCH),
	TIGER_MUSKIE("Tiger Muskie", FishTypeHelper.TIGER_MUSKIE);

	private String name;
	private int id;
	
	/**
	 * Ids come from FishTypeHelper, not from the ordinal. Declaration order is not id order; for
	 * example, WALLEYE is second but has id 28.
	 */
	FishType (String aName, int aId) {
	    this.name = aName;
	    this.id = aId;
    }
	
	/**
	 * Returns the display label, not the constant identifier that Enum.name() gives.
	 */
	public String getName() {
		return name;
	}
	
	public int getId() {
		return id;
	}
	
	/**
	 * Returns FishType based on it's name value. Returns UNKNOWN if not found
	 * 
	 * @param fName
	 * @return
	 */
	public static FishType findByName(final String fName) {
		FishType fType = UNKNOWN;
		for (FishType ft : FishType.values()) {
			if (ft.getName().equals(fName)) {
				fType = ft;
				break;
			}
		}
		return fType;
	}
	
	/**
	 * returns FishType based on id value. Will return UNKNOWN if fId not found
	 * @param fId
	 * @return
	 */
	public static FishType findById(final int fId) {
		FishType fType = UNKNOWN;
		for (FishType ft : FishType.values()) {
			if (ft.getId() == fId) {
				fType = ft;
				break;
			}
		}
		return fType;
	}

	/**
	 * Returns every display label, including "Select Fish", in natural String order. Each label is
	 * printed to standard output twice, before and after sorting.
	 */
	public static String[] allNames() {
		List<String> n = new ArrayList<>();
		for (FishType ft : FishType.values()) {
			System.out.println(ft.name);
			n.add(ft.name);
		}
		String[] types = n.toArray(new String[n.size()]);
		Arrays.sort(types);
		for (String s : types) {
			System.out.println(s);
		}
		return types;
	}
	
}

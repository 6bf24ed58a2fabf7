/*
 * Enumerates saltwater species, each with a display name and an int id. SaltWaterCalculator
 * resolves request ids through findById and switches on the constant to choose a formula. Both
 * finders scan values() in declaration order, return the first match, and fall back to UNKOWN when
 * nothing matches. allNames returns the display names sorted, for presentation.
 */
package com.evvitia.fishing.calculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum SaltwaterFishType {
	/**
	 * Returned by both finders on a miss. Its id 0 equals the freshwater UNKNOWN id, and the
	 * calculator sends it to the default cubic formula.
	 */
	UNKOWN("Unknown",0),
	/**
	 * Ids run from 68 to 142 with no repeats, so findById's first-match rule is unambiguous; a
	 * duplicate id would make the later constant unreachable.
	 */
	YELLOWFIN_TUNA("Yellowfin Tuna",68),
	GREATER_AMBERJACK("Greater Amberjack",69),
	GREAT_BARRACUDA("Great Barracuda",70),
	BLACK_SEA_BASS("Black Sea Bass",71),
	STRIPED_BASS("Sriped Bass",72),
	BLUEFISH("Bluefish",73),
	BONEFISH("Bonefish",74),
	ATLANTIC_BONITO("Atlantic Bonito",75),
	GAFTTOPSAIL_CATFISH("Gaftopsail Catfish",76),
	HARDHEAD_CATFISH("Hardhead Catfish",77),
	COBIA("Cobia",78),
	ATLANTIC_CROAKER("Atlantic Croaker",79),
	MAHI_MAHI("Mahi Mahi",80),
	BLACK_DRUM("Black Drum",81),
	RED_DRUM("Red Drum",82),
	FLOUNDER("Flounder",83),
	BLACK_GROUPER("Black Grouper",84),
	GAG_GOUPER("Gag Grouper",85),
	GOLIATH_GROUPER("Goliath Grouper",86),
	NASSAU_GROUPER("Nassau Grouper",87),
	RED_GROUPER("Red Grouper",88),
	WARSAW_GROUPER("Warsaw Grouper",89),
	YELLOWFIN_GROUPER("Yellowfin Grouper",90),
	MARGATES_GRUNT("Margates Grunt",91),
	SPECKLEND_HIND("Specklend Hind",92),
	HOGFISH("Hogfish",93),
	BAR_JACK("Bar Jack",94),
	CREVALLE_JACK("Crevalle Jack",95),
	HORSE_EYE_JACK("Horse Eye Jack",96),
	YELLOW_JACK("Yellow Jack",97),
	LADYFISH("Ladyfish",98),
	CERO_MACKEREL("Cero Mackerel",99),
	KING_MACKEREL("King Mackerel",100),
	SPANISH_MACKEREL("Spanish Mackerel",101),
	BLUE_MARLIN("Blue Marlin",102),
	WHITE_MARLIN("White Marlin",103),
	PERMIT("Permit",104),
	AFRICAN_POMPANO("African Pompano",105),
	FLORIDA_POMPANO("Florida Pompano",106),
	BLUE_RUNNER("Blue Runner",107),
	ATLANTIC_SAILFISH("Atlantic Sailfish",108),
	SEAMP("Seamp",109),
	SPOTTED_SEATROUT("Spotted Seatrout",110),
	BLACKTIP_SHARK("Blacktip Shark",111),
	BULL_SHARK("Bull Shark",112),
	DUSKY_SHARK("Dusky Shark",113),
	HAMMERHEAD_SHARK("Hammerhead Shark",114),
	LEMON_SHARK("Lemon Shark",115),
	MAKO_SHARK("Mako Shark",116),
	SPINNER_SHARK("Spinner Shark",117),
	THRESHER_SHARK("Thresher Shark",118),
	TIGER_SHARK("Tiger Shark",119),
	WHITE_SHARK("White Shark",120),
	SHEEPSHEAD("Sheepshead",121),
	CUBERA_SNAPPER("Cubera Snapper",122),
	GRAY_SNAPPER("Gray Snapper",123),
	LANE_SNAPPER("Lane Snapper",124),
	MUTTON_SNAPPER("Mutton Snapper",125),
	RED_SNAPPER("Red Snapper",126),
	YELLOWTAIL_SNAPPER("Yellowtail Snapper",127),
	SNOOK("Snook",128),
	LONGBILL_SPEARFISH("Longbill Spearfish",129),
	SPOT("Spot",130),
	SWORDFISH("Swordfish",131),
	TARPON("Tarpon",132),
	GRAY_TRIGGERFISH("Gray Triggerfish",133),
	TRIPLETAIL("Tripletail",134),
	BIGEYE_TUNA("Bigeye Tuna",135),
	BLACKFIN_TUNA("Blackfin Tuna",136),
	BLUEFIN_TUNA("Bluefin Tuna",137),
	SKIPJACK_TUNA("Skipjack Tuna",138),
	LITTLE_TUNNY("Little Tunny",139),
	WAHOO("Wahoo",140),
	WEAKFISH("Weakfish",141),
	HALIBUT("Halibut",142);

	/**
	 * Set only by the constructor and never reassigned, since there are no setters.
	 */
	private String name;
	private int id;
	
	SaltwaterFishType (String aName, int aId) {
	    this.name = aName;
	    this.id = aId;
    }
	
	public String getName() {
		return name;
	}
	
	public int getId() {
		return id;
	}
	
	/**
	 * returns SaltwaterFishType based on id value. Will return UNKOWN if fId not found
	 * @param fId
	 * @return
	 */
	public static SaltwaterFishType findById(final int fId) {
		// Seeded with the fallback so that a loop with no match returns UNKOWN rather than null.
		SaltwaterFishType fType = UNKOWN;
		for (SaltwaterFishType ft : SaltwaterFishType.values()) {
			if (ft.getId() == fId) {
				fType = ft;
				break;
			}
		}
		return fType;
	}

	/**
	 * Returns SaltwaterFishType based on it's name value. Returns UNKOWN if not found
	 * 
	 * @param fName
	 * @return
	 */
	public static SaltwaterFishType findByName(final String fName) {
		// Matching is exact and case-sensitive on the display text as declared. A null fName
		// matches nothing and yields UNKOWN, because equals(null) is false.
		SaltwaterFishType fType = UNKOWN;
		for (SaltwaterFishType ft : SaltwaterFishType.values()) {
			if (ft.getName().equals(fName)) {
				fType = ft;
				break;
			}
		}
		return fType;
	}

	/**
	 * Builds a new array on each call, so callers may reorder or modify it without affecting later
	 * calls.
	 */
	public static String[] allNames() {
		List<String> n = new ArrayList<>();
		for (SaltwaterFishType ft : SaltwaterFishType.values()) {
			n.add(ft.name);
		}
		String[] types = n.toArray(new String[n.size()]);
		// Sorting uses String natural order, so "Unknown" lands among the U names rather than
		// first, as it is in declaration order.
		Arrays.sort(types);
		return types;
	}

}

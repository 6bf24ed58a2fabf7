package com.evvitia.fishing.calculator;

import org.apache.commons.lang.ArrayUtils;

public class FishWeightHelper {

	/**
	 * Ids of species whose weight formula can take a girth. Membership is by id only, and this
	 * list is kept separately from the switch statements in the calculators.
	 */
	private static final int[] canUseGirthValue = {FishTypeHelper.BROOK_TROUT, // Use girth when entered or length when not entered and divide result by 800
			FishTypeHelper.BROWN_TROUT, // Use girth when entered or length when not entered and divide result by 800
			FishType.ATLANTIC_SALMON.getId(), // Use girth
			FishTypeHelper.CHINOOK_SALMON, // Use girth
			FishTypeHelper.COHO_SALMON, // Use girth
			FishTypeHelper.SHOVELNOSE_STURGEON, // Use girth
			FishTypeHelper.LAKE_STURGEON, // Use girth
			FishTypeHelper.LARGEMOUTH_BASS, // Use girth, if provided, otherwise calculate 0.58 * length with 1200 divisor
			FishTypeHelper.SMALLMOUTH_BASS, // Use girth, if provided, otherwise calculate 0.58 * length with 1200 divisor
			FishTypeHelper.WHITE_BASS // Use girth, if provided, otherwise calculate 0.58 * length with 1200 divisor			 
	}; 
	
	/**
	 * determines if girth should be used in the calculation of fish weight
	 * @param fishId
	 * @return
	 */
	public static boolean canUseGirthInCalculation(int fishId) {
		// Linear scan; any id not listed, including unknown ids, returns false.
		return ArrayUtils.contains(canUseGirthValue, fishId);
	}
	
}

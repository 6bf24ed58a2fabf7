/*
 * Turns a FishWeightRequest into a freshwater weight estimate. calculate rejects a bad length or
 * id, clamps girth to zero or above, resolves the id through FishType.findById, and picks a
 * per-species formula: either length cubed, or a girth-based product that replaces a zero girth
 * with estimateGirth (0.58 × length). The product is divided by a species denominator to four
 * decimals, then rounded to two decimals half-even.
 */
package com.evvitia.fishing.calculator;

import java.math.BigDecimal;

public class FreshWaterCalculator extends FishWeightCalculator {
	
	public FreshWaterCalculator() {
		
	}
	
	
	
	public FishWeightResponse calculate(FishWeightRequest f) {

		BigDecimal length = f.getLength();
		// Zero is rejected here as well as null and negatives, so getGirthValue's call to
		// estimateGirth always receives a positive length.
		if (length == null || length.compareTo(ZERO) <= 0) {
			throw new IllegalArgumentException("The Length of the fish can not be less than or equal to 0");
		}
		int fish = f.getFishType();
		// Ids that FishType does not define, including 0, pass this check; findById maps them to
		// UNKNOWN, which falls to the default branch.
		if (fish < 0) {
			throw new IllegalArgumentException("The fish is empty: ");
		}
		BigDecimal girth = f.getGirth();
		// After this clamp, girth is never null, and zero means "not entered" to the branches
		// below.
		if (girth == null || girth.compareTo(ZERO) < 0) {
			girth = ZERO;
		}
				
		FishWeightResponse response = new FishWeightResponse();

		BigDecimal weight;

		BigDecimal calculatedLength;

		// Use length for equation unless otherwise stated
		BigDecimal lengthForEquation = length;

		int equationDenominator;

		FishType fType = FishType.findById(fish);
		switch (fType) {
		case SAUGER:
			equationDenominator = 2700;
			// Example: walleye at 20 gives 8000 / 2700 = 2.96296…, which divide makes 2.9630 and
			// rounded makes 2.96.
			calculatedLength = power(lengthForEquation,3);
			break;
		case WALLEYE:
			equationDenominator = 2700;
			calculatedLength = power(lengthForEquation,3);
			break;
		case PERCH:
			equationDenominator = 2300;
			calculatedLength = power(lengthForEquation,3);
			break;
		case MUSKIE:
			equationDenominator = 3400;
			calculatedLength = power(lengthForEquation,3);
			break;
		case NORTHERN_PIKE:
			equationDenominator = 3600;
			calculatedLength = power(lengthForEquation,3);
			break;
		case TIGER_MUSKIE:
			equationDenominator = 3600;
			calculatedLength = power(lengthForEquation,3);
			break;
		case BLUEGILL:
		case GREEN_SUNFISH:
		case SUNFISH:
		case PUMPKINSEED:
			equationDenominator = 1200;
			calculatedLength = power(lengthForEquation,3);
			break;
		case BLACK_CRAPPIE:
			equationDenominator = 1750;
			calculatedLength = power(lengthForEquation,3);
			break;
		case WHITE_CRAPPIE:
			equationDenominator = 1975;
			calculatedLength = power(lengthForEquation,3);
			break;
		case SHOVELNOSE_STURGEON:
		case LAKE_STURGEON:
			// Sturgeon uses girth² × length / 800, with an estimated girth when none was entered.
			girth = getGirthValue(length, girth);
			equationDenominator = 800;
			calculatedLength = multiply(power(girth,2),length);
			break;
		case SMALLMOUTH_BASS:
		case LARGEMOUTH_BASS:
		case WHITE_BASS:
			// Example: a length of 15 with no girth gives an estimated girth of 8.70. Then 225 ×
			// 8.70 = 1957.50, and 1957.50 / 1200 = 1.63125, which becomes 1.6313 and then 1.63.
			girth = getGirthValue(length, girth);
			equationDenominator = 1200;
			calculatedLength = multiply(power(length,2),girth);
			break;
		case ATLANTIC_SALMON:
			girth = getGirthValue(length, girth);
			equationDenominator = 800;
			calculatedLength = multiply(power(girth,2),length);
			break;
		case BROOK_TROUT:
		case BROWN_TROUT:
		case CHINOOK_SALMON:
		case COHO_SALMON:
			girth = getGirthValue(length, girth);
			equationDenominator = 800;
			calculatedLength = multiply(power(girth,2),length);
			break;
		case LAKE_TROUT:
			girth = getGirthValue(length, girth);
			equationDenominator = 800;
			calculatedLength = multiply(power(girth,2),length);
			break;
		default:
			equationDenominator = 2700;
			calculatedLength = power(lengthForEquation,3);
		}

		// Rounding happens twice: HALF_UP to four places here, then HALF_EVEN to two places when
		// the response is set.
		weight = divide(calculatedLength, equationDenominator);
		

		// For length-only species, this is the clamped input girth (zero if none was given), not
		// an estimate.
		response.setGirth(girth);
		response.setWeight(rounded(weight));
		return response;
	}

	/**
	 * Keeps a positive girth as given; a zero girth, which is what the clamp leaves for null or
	 * negative input, is replaced by 0.58 × length rounded to two places.
	 */
	private BigDecimal getGirthValue(BigDecimal length, BigDecimal girth) {
		BigDecimal girthValue = girth;
		if (girth.compareTo(ZERO) <= 0) {
			girthValue = estimateGirth(length);
		}
		return girthValue;
	}
	

}

/*
 * Estimates saltwater weights the same way FreshWaterCalculator does, but resolves ids through
 * SaltwaterFishType. Species fall into three groups: some always use girth and estimate it when it
 * is missing; some use girth² × length / 800 when girth is given and otherwise fall back to length
 * cubed over a species divisor; the rest use length cubed only. Any constant without a case,
 * including UNKOWN, takes the default divisor of 2700.
 */
package com.evvitia.fishing.calculator;

import java.math.BigDecimal;

public class SaltWaterCalculator extends FishWeightCalculator {

	public SaltWaterCalculator() {

	}

	public FishWeightResponse calculate(FishWeightRequest f) {

		BigDecimal length = f.getLength();
		if (length == null || length.compareTo(ZERO) <= 0) {
			throw new IllegalArgumentException("The Length of the fish can not be less than or equal to 0");
		}
		int fish = f.getFishType();
		// Freshwater ids resolve to UNKOWN here, so they are not rejected but weighed by the
		// default formula.
		if (fish < 0) {
			throw new IllegalArgumentException("The fish is empty: ");
		}
		BigDecimal girth = f.getGirth();
		if (girth == null || girth.compareTo(ZERO) < 0) {
			girth = ZERO;
		}

		FishWeightResponse response = new FishWeightResponse();

		BigDecimal weight;

		BigDecimal calculatedLength;

		// Use length for equation unless otherwise stated
		BigDecimal lengthForEquation = length;

		int equationDenominator;

		SaltwaterFishType fType = SaltwaterFishType.findById(fish);
		switch (fType) {
		case WHITE_MARLIN:
		case ATLANTIC_SAILFISH:
			equationDenominator = 2800;
			calculatedLength = power(lengthForEquation, 3);
			break;
		case SHEEPSHEAD:
		case AFRICAN_POMPANO:
		case FLORIDA_POMPANO:
			equationDenominator = 1200;
			calculatedLength = power(lengthForEquation, 3);
			break;
		case BLACK_SEA_BASS:
		case YELLOWFIN_GROUPER:
		case GAG_GOUPER:
		case BLACK_GROUPER:
		case RED_GROUPER:
		case GOLIATH_GROUPER:
		case WARSAW_GROUPER:
		case NASSAU_GROUPER:
		case YELLOWTAIL_SNAPPER:
		case CUBERA_SNAPPER:
		case RED_SNAPPER:
		case LANE_SNAPPER:
		case GRAY_SNAPPER:
		case MUTTON_SNAPPER:
			// Example: a length of 20 with no girth gives a girth of 11.60. Then 400 × 11.60 =
			// 4640.00, and 4640.00 / 1200 gives 3.8667, which rounds to 3.87.
			if (girth.compareTo(ZERO) <= 0) {
				girth = estimateGirth(length);
			}
			equationDenominator = 1200;
			calculatedLength = multiply(power(length, 2), girth);
			break;
		// Same length² × girth product as the grouper group, but a divisor of 800 makes the result
		// 1.5 times larger.
		case BLACKTIP_SHARK:
		case BLUEFISH:
		case BULL_SHARK:
		case LEMON_SHARK:
		case SPINNER_SHARK:
		case BLACK_DRUM:
		case RED_DRUM:
			if (girth.compareTo(ZERO) <= 0) {
				girth = estimateGirth(length);
			}
			equationDenominator = 800;
			calculatedLength = multiply(power(length, 2), girth);
			break;
		// This branch never estimates girth, so a response for a length-only query returns girth
		// zero. Example: a length of 100 gives 1,000,000 / 2900 = 344.8276, which rounds to
		// 344.83.
		case DUSKY_SHARK:
			if (girth.compareTo(ZERO) > 0) {
				equationDenominator = 800;
				calculatedLength = multiply(power(girth, 2), length);
			} else {
				equationDenominator = 2900;
				calculatedLength = power(length, 3);
			}
			break;
		case HAMMERHEAD_SHARK:
		case MAKO_SHARK:
			if (girth.compareTo(ZERO) > 0) {
				equationDenominator = 800;
				calculatedLength = multiply(power(girth, 2), length);
			} else {
				equationDenominator = 2500;
				calculatedLength = power(length, 3);
			}
			break;
		// Example: a length of 30 with no girth gives a girth of 17.40. Then 17.40² × 30 =
		// 9082.80, and 9082.80 / 900 = 10.0920, which rounds to 10.09.
		case ATLANTIC_CROAKER:
		case CERO_MACKEREL:
		case KING_MACKEREL:
		case SPANISH_MACKEREL:
		case SNOOK:
			if (girth.compareTo(ZERO) <= 0) {
				girth = estimateGirth(length);
			}
			equationDenominator = 900;
			calculatedLength = multiply(power(girth, 2), length);
			break;
		// Same pattern as the shark cases above, with a length-only divisor of 1600.
		case BIGEYE_TUNA:
		case BLACKFIN_TUNA:
		case BLUEFIN_TUNA:
		case YELLOWFIN_TUNA:
		case SKIPJACK_TUNA:
			if (girth.compareTo(ZERO) > 0) {
				equationDenominator = 800;
				calculatedLength = multiply(power(girth, 2), length);
			} else {
				equationDenominator = 1600;
				calculatedLength = power(length, 3);
			}
			break;
		case WHITE_SHARK:
			if (girth.compareTo(ZERO) > 0) {
				equationDenominator = 800;
				calculatedLength = multiply(power(girth, 2), length);
			} else {
				equationDenominator = 2300;
				calculatedLength = power(length, 3);
			}
			break;
		case THRESHER_SHARK:
			if (girth.compareTo(ZERO) > 0) {
				equationDenominator = 800;
				calculatedLength = multiply(power(girth, 2), length);
			} else {
				equationDenominator = 1900;
				calculatedLength = power(length, 3);
			}
			break;
		case TIGER_SHARK:
			if (girth.compareTo(ZERO) > 0) {
				equationDenominator = 800;
				calculatedLength = multiply(power(girth, 2), length);
			} else {
				equationDenominator = 3100;
				calculatedLength = power(length, 3);
			}
			break;
		case BLUE_MARLIN:
			if (girth.compareTo(ZERO) > 0) {
				equationDenominator = 800;
				calculatedLength = multiply(power(girth, 2), length);
			} else {
				equationDenominator = 2800;
				calculatedLength = power(length, 3);
			}
			break;
		// Girth is ignored in these length-only branches, though the clamped value is still
		// returned in the response.
		case FLOUNDER:
			equationDenominator = 2500;
			calculatedLength = power(length, 3);
			break;
		case HALIBUT:
			equationDenominator = 1775;
			calculatedLength = power(length, 3);
			break;
		case BONEFISH:
		case GREAT_BARRACUDA:
		case WAHOO:
			equationDenominator = 3500;
			calculatedLength = power(length, 3);
			break;
		// Reached by UNKOWN and by every constant without a case, such as STRIPED_BASS, COBIA,
		// MAHI_MAHI or TARPON.
		default:
			equationDenominator = 2700;
			calculatedLength = power(lengthForEquation, 3);
		}

		weight = divide(calculatedLength, equationDenominator);

		response.setGirth(girth);
		response.setWeight(rounded(weight));
		return response;
	}

}

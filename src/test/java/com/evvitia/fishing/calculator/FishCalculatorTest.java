/*
 * Checks both weight calculators against worked results, and checks the display converter, the
 * girth rule and the lookup of fish types. The helpers fresh and salt build a FishWeightRequest
 * from decimal strings, with a null girth meaning none was entered. Every result is compared
 * through toPlainString, so both the rounding and the two-decimal scale are part of each
 * expectation.
 */
package com.evvitia.fishing.calculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;

public class FishCalculatorTest {

	/**
	 * A null girth string stays null instead of becoming a BigDecimal.
	 */
	private static FishWeightResponse fresh(String length, String girth, int fish) {
		return new FreshWaterCalculator().calculate(new FishWeightRequest(
				new BigDecimal(length), girth == null ? null : new BigDecimal(girth), fish));
	}

	/**
	 * Saltwater types are passed by getId(), since the request takes an int.
	 */
	private static FishWeightResponse salt(String length, String girth, SaltwaterFishType fish) {
		return new SaltWaterCalculator().calculate(new FishWeightRequest(
				new BigDecimal(length), girth == null ? null : new BigDecimal(girth), fish.getId()));
	}

	@Test
	public void freshWaterWeightFollowsTheSpeciesFormula() {
		// A walleye of length 20 with no girth gives 2.96.
		assertEquals("2.96", fresh("20", null, FishTypeHelper.WALLEYE).getWeight().toPlainString());

		FishWeightResponse bass = fresh("20", null, FishTypeHelper.LARGEMOUTH_BASS);
		// With no girth the bass estimates one, 11.60, and reports it in the response along with
		// the weight.
		assertEquals("3.87", bass.getWeight().toPlainString());
		assertEquals("11.60", bass.getGirth().toPlainString());
		// Entering a girth of 12 replaces the estimate, and the weight rises from 3.87 to 4.00.
		assertEquals("4.00", fresh("20", "12", FishTypeHelper.LARGEMOUTH_BASS).getWeight().toPlainString());

		// Girth squared for the sturgeon: 11.6² × 20 / 800.
		assertEquals("3.36", fresh("20", "-1", FishTypeHelper.LAKE_STURGEON).getWeight().toPlainString());
		// Length-only species ignore an entered girth.
		assertEquals("3.48", fresh("20", "30", FishTypeHelper.PERCH).getWeight().toPlainString());
		// An unknown id such as 999 gives the same 2.96 as the walleye.
		assertEquals("2.96", fresh("20", null, 999).getWeight().toPlainString());
	}

	@Test
	public void calculatorsRejectAMissingLengthOrFish() {
		// These are a null length, a zero length, and a fish id of -1; each must throw
		// IllegalArgumentException from both calculators.
		FishWeightRequest[] bad = { new FishWeightRequest(null, null, FishTypeHelper.WALLEYE),
				new FishWeightRequest(BigDecimal.ZERO, null, FishTypeHelper.WALLEYE),
				new FishWeightRequest(BigDecimal.TEN, null, -1) };
		for (FishWeightRequest request : bad) {
			try {
				new FreshWaterCalculator().calculate(request);
				fail("fresh water accepted " + request.getLength() + "/" + request.getFishType());
			} catch (IllegalArgumentException expected) {
			}
			try {
				new SaltWaterCalculator().calculate(request);
				fail("salt water accepted " + request.getLength() + "/" + request.getFishType());
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void saltWaterWeightFollowsTheSpeciesFormula() {
		// A bluefin of 40 gives 40.00 with no girth; entering a girth of 20 gives 20.00, so an
		// entered girth changes the result.
		assertEquals("40.00", salt("40", null, SaltwaterFishType.BLUEFIN_TUNA).getWeight().toPlainString());
		assertEquals("20.00", salt("40", "20", SaltwaterFishType.BLUEFIN_TUNA).getWeight().toPlainString());
		assertEquals("10.09", salt("30", null, SaltwaterFishType.KING_MACKEREL).getWeight().toPlainString());
		assertEquals("3.87", salt("20", null, SaltwaterFishType.RED_SNAPPER).getWeight().toPlainString());
		assertEquals("5.80", salt("20", null, SaltwaterFishType.RED_DRUM).getWeight().toPlainString());

		// The dusky shark estimates no girth: L³/2900, and the girth stays zero.
		FishWeightResponse dusky = salt("58", null, SaltwaterFishType.DUSKY_SHARK);
		assertEquals("67.28", dusky.getWeight().toPlainString());
		assertEquals(0, dusky.getGirth().signum());

		// A fresh water id is unknown here and takes the default L³/2700.
		assertEquals("2.96", new SaltWaterCalculator().calculate(new FishWeightRequest(
				new BigDecimal("20"), null, FishTypeHelper.WALLEYE)).getWeight().toPlainString());
	}

	@Test
	public void displayShowsPoundsOuncesAndInches() {
		FishDisplayConverter converter = new FishDisplayConverter();
		// For 3.25 lb, the whole pounds are 3 and 0.25 × 16 gives 4 oz.
		assertEquals("3 lbs 4 oz", converter.getWeightForDisplay(new BigDecimal("3.25")));
		// For 2.96 lb, 0.96 × 16 = 15.36, so the ounces keep their decimals.
		assertEquals("2 lbs 15.36 oz", converter.getWeightForDisplay(new BigDecimal("2.96")));
		// A null weight gives "0lbs 0oz" with no space before "oz", unlike the other cases.
		assertEquals("0 lbs 0oz", converter.getWeightForDisplay(null));
		assertEquals("18.5\"", converter.getLengthForDisplay(new BigDecimal("18.5")));
		// A zero length shows as an empty string, not 0".
		assertEquals("", converter.getLengthForDisplay(BigDecimal.ZERO));
	}

	@Test
	public void girthIsUsedOnlyForListedSpecies() {
		// Only listed species use the girth; a fresh and a salt water species are both on the
		// list, and the walleye is not.
		assertTrue(FishWeightHelper.canUseGirthInCalculation(FishTypeHelper.LARGEMOUTH_BASS));
		assertTrue(FishWeightHelper.canUseGirthInCalculation(FishTypeHelper.ATLANTIC_SALMON));
		assertFalse(FishWeightHelper.canUseGirthInCalculation(FishTypeHelper.WALLEYE));
	}

	@Test
	public void fishTypesAreFoundByIdAndNameWithAnUnknownFallback() {
		// Id 28 is the walleye; the next id, 29, falls back to UNKNOWN instead of throwing.
		assertEquals(FishType.WALLEYE, FishType.findById(28));
		assertEquals(FishType.TIGER_MUSKIE, FishType.findByName("Tiger Muskie"));
		// The name must match exactly: a trailing space gives UNKNOWN.
		assertEquals(FishType.UNKNOWN, FishType.findByName("Walleye "));
		assertEquals(FishType.UNKNOWN, FishType.findById(29));
		assertEquals(SaltwaterFishType.BLUEFIN_TUNA, SaltwaterFishType.findById(137));
		// An unknown saltwater name gives the UNKOWN constant, spelled as it stands.
		assertEquals(SaltwaterFishType.UNKOWN, SaltwaterFishType.findByName("Striped Bass"));

		String[] names = FishType.allNames();
		// allNames has one name per constant, and for FishType the first is "Atlantic Salmon".
		assertEquals(FishType.values().length, names.length);
		assertEquals("Atlantic Salmon", names[0]);
		String[] sorted = SaltwaterFishType.allNames().clone();
		java.util.Arrays.sort(sorted);
		// The saltwater names come back already sorted, so a sorted copy equals the original.
		assertArrayEquals(sorted, SaltwaterFishType.allNames());
	}
}

package com.evvitia.fishing.calculator;

import java.math.BigDecimal;
import java.math.BigInteger;

public class FishDisplayConverter {
	
	public FishDisplayConverter() {
		
	}

	/**
	 * Returns only the fractional part of the weight in ounces; whole pounds are dropped. For
	 * example, 3.25 gives 0.25 × 16 = 4.00, which is stripped to 4. A null weight gives zero.
	 */
	public BigDecimal convertDecimalToOz(BigDecimal aNumber) {
		if (aNumber == null)
			return BigDecimal.ZERO;

		BigDecimal remainder = aNumber.remainder(BigDecimal.ONE);
		BigDecimal remainderOz = remainder.multiply(new BigDecimal(16));
		// A zero remainder skips rounding and keeps its scale, so 3.00 gives 0.00.
		if (remainderOz.compareTo(BigDecimal.ZERO) != 0) {
			remainderOz = remainderOz.stripTrailingZeros();
			// At most five ounce decimals are kept, then trailing zeros are removed.
			remainderOz = rounded(remainderOz, 5,BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		}

		return remainderOz;
	}

	/**
	 * Whole pounds come from toBigInteger, which truncates toward zero. For example, 3.25 displays
	 * as "3 lbs 4 oz".
	 */
	public String getWeightForDisplay(BigDecimal aNumber) {
		String fWeight;
		if (aNumber != null) {
			BigDecimal weightOz = convertDecimalToOz(aNumber);
			BigInteger pounds = aNumber.toBigInteger();
			fWeight = pounds.toString() + " lbs " + weightOz.toPlainString() + " oz";

		} else {
			fWeight = "0 lbs 0oz";
		}
		return fWeight;
	}

	/**
	 * Round a BigDecimal to the specified number of decimal places
	 * @param aNumber
	 * @param decimals
	 * @param roundingMode
	 * @return
	 */
	private BigDecimal rounded(BigDecimal aNumber, int decimals, int roundingMode) {
		return aNumber.setScale(decimals,roundingMode);
	}
	
	public String getLengthForDisplay(BigDecimal aNumber) {
		String fLength;
		// Zero is treated as not entered, the same as null. Any other value gets an inch mark, for
		// example 18.5".
		if (aNumber == null || aNumber.compareTo(BigDecimal.ZERO)==0) {
			fLength = "";// not entered
		} else {
			
			String lValue = aNumber.toString();
			fLength = lValue.trim() + "\"";
		}
		return fLength;
	}

}

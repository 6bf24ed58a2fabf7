package com.evvitia.fishing.calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FishWeightCalculator {

	private static final int DECIMALS = 2;
    private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_EVEN;
	
	/**
	 * Comparisons against this use compareTo, so its scale of 0 does not affect results.
	 */
	public static final BigDecimal ZERO = new BigDecimal("0");

	/**
	 * Round a BigDecimal to TWO decimal places, using HALF_Even rounding.
	 * 
	 * @param aNumber
	 * @return
	 */
	public BigDecimal rounded(BigDecimal aNumber) {
		return rounded(aNumber, DECIMALS, ROUNDING_MODE);
	}
	
	/**
	 * Round a BigDecimal to the specified number of decimal places
	 * @param aNumber
	 * @param decimals
	 * @param roundingMode
	 * @return
	 */
	public BigDecimal rounded(BigDecimal aNumber, int decimals, int roundingMode) {
		// A null aNumber throws NullPointerException.
		return aNumber.setScale(decimals,roundingMode);
	}

    /**
     * Returns aNumber raised to the exponent power
     * 
     * @param aNumber
     * @param power
     * @return
     */
    public BigDecimal power(BigDecimal aNumber, int power) {
        return aNumber.pow(power);
    }
    
    /**
     * Divide numerator by divisor, round result to 4 decimal places using HALF_UP rounding and return total
     * 
     * @param numerator
     * @param divisor
     * @return
     */
    public BigDecimal divide(BigDecimal numerator, int divisor) {
        // Keeps four decimals, which callers then round to two with HALF_EVEN. For example, 8000 /
        // 2700 gives 2.9630, then 2.96.
        return numerator.divide(new BigDecimal(divisor),4,RoundingMode.HALF_UP);
    }
    
    /**
     * multiply number1 and number2 and return the result
     * 
     * @param number1
     * @param number2
     * @return
     */
    public BigDecimal multiply(BigDecimal number1, BigDecimal number2) {
        return number1.multiply(number2);
    }

	/**
	 * Estimates a girth of a fish
	 * 
	 * @param length
	 * @return
	 */
	public BigDecimal estimateGirth(BigDecimal length) {
		// Only negative or null lengths are rejected; a zero length gives 0.00.
		if (length == null || length.compareTo(ZERO) == -1) {
			throw new IllegalArgumentException("Length parameter is invalid " + length);
		}
		// For example, a length of 20 gives 0.58 × 20 = 11.60.
		return rounded(multiply(length, new BigDecimal("0.58")));
	}

}

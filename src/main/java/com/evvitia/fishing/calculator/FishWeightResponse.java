/*
 * Carries a calculator's result back to its caller as two values that are set after construction.
 */
package com.evvitia.fishing.calculator;

import java.math.BigDecimal;

/**
 * Output of both calculators: the weight rounded to two decimals, and the girth used, which is
 * the entered girth, the estimate, or zero.
 */
public class FishWeightResponse {
	
	/**
	 * Package-private, so calculators in this package can set it without the setter; the tests
	 * compare it with toPlainString, so its scale shows, as in "4.00".
	 */
	BigDecimal weight;
	BigDecimal girth;
	
	public BigDecimal getWeight() {
		return weight;
	}
	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}
	public BigDecimal getGirth() {
		return girth;
	}
	public void setGirth(BigDecimal girth) {
		this.girth = girth;
	}
	
}

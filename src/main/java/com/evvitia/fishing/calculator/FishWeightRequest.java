/*
 * Carries one weight query into a calculator: a length, an optional girth and an int species id.
 * Nothing is checked here.
 */
package com.evvitia.fishing.calculator;

import java.math.BigDecimal;

public class FishWeightRequest {
	
	BigDecimal length;
	BigDecimal girth;
	/**
	 * Read as a FishType id by FreshWaterCalculator and as a SaltwaterFishType id by
	 * SaltWaterCalculator.
	 */
	int fishType;
	
	public FishWeightRequest() {
		
	}
	public FishWeightRequest(BigDecimal length, BigDecimal girth, int fishType) {
		this.length = length;
		this.girth = girth;
		this.fishType = fishType;
	}
	public BigDecimal getLength() {
		return length;
	}
	public void setLength(BigDecimal length) {
		this.length = length;
	}
	public BigDecimal getGirth() {
		return girth;
	}
	public void setGirth(BigDecimal girth) {
		this.girth = girth;
	}
	public int  getFishType() {
		return fishType;
	}
	public void setFishType(int fishType) {
		this.fishType = fishType;
	}
	
	
	
}

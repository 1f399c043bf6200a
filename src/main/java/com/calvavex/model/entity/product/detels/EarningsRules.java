/*
 * Pairs a holding time, kept as text, with a base and a final interest rate held as float.
 */
package com.calvavex.model.entity.product.detels;

public class EarningsRules {
	String holdingTime;
	/**
	 * Both rates are float, so decimal values such as 0.1 are stored approximately.
	 */
	float interestRate;
	float finalInterestRate;
	 
	public float getFinalInterestRate() {
		return finalInterestRate;
	}
	public void setFinalInterestRate(float finalInterestRate) {
		this.finalInterestRate = finalInterestRate;
	}
	public String getHoldingTime() {
		return holdingTime;
	}
	public void setHoldingTime(String holdingTime) {
		this.holdingTime = holdingTime;
	}
	public float getInterestRate() {
		return interestRate;
	}
	public void setInterestRate(float interestRate) {
		this.interestRate = interestRate;
	}
}

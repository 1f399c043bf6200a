/*
 * Checks that CuclarQGFIncome.getincome turns an amount string, together with the rate and holding
 * days from EarningsRules, into a formatted income string.
 */
package com.calvavex.controller.public_method;

import static org.junit.Assert.assertEquals;

import com.calvavex.model.entity.product.detels.EarningsRules;
import org.junit.Test;

public class CuclarQGFIncomeTest {

	/**
	 * Sets only the two fields that the income depends on.
	 */
	private static EarningsRules rules(float rate, String days) {
		EarningsRules rules = new EarningsRules();
		rules.setFinalInterestRate(rate);
		rules.setHoldingTime(days);
		return rules;
	}

	@Test
	public void incomeIsYearRateTimesDaysTimesAmount() {
		// 7.3 % a year for 100 days on 10,000: 10,000 * 0.073 / 365 * 100 = 200
		assertEquals("200", new CuclarQGFIncome().getincome("10000", rules(0.073f, "100")));
		// 100,000 * 0.0731 / 365 * 100 = 2,002.739..., which is shown rounded to two places with a
		// thousands separator.
		assertEquals("2,002.74", new CuclarQGFIncome().getincome("100000", rules(0.0731f, "100")));
	}

	@Test
	public void zeroOrUnreadableAmountGivesNoIncome() {
		assertEquals("0.00", new CuclarQGFIncome().getincome("0", rules(0.073f, "100")));
		// A zero amount gives "0.00", but an empty amount gives "0"; the two results differ in
		// format.
		assertEquals("0", new CuclarQGFIncome().getincome("", rules(0.073f, "100")));
	}
}

/*
 * Estimates income as the annual rate divided by 365, times the holding days, times the amount.
 * For example, rate 0.073, 30 days and amount 10000 give 60.
 */
package com.calvavex.controller.public_method;

import com.calvavex.controller.util.FormatUtil;
import com.calvavex.model.entity.product.detels.EarningsRules;

public class CuclarQGFIncome {
	public String getincome(String _amount,EarningsRules rules){
		double incom = 0;
		try {
			String rate = rules.getFinalInterestRate() + "";
			double yearincome = Double.parseDouble(rate);
			long day = Long.parseLong(rules.getHoldingTime());
			long amount = Long.parseLong(_amount);
			if (amount == 0) {
				// A zero amount returns "0.00" directly, while a parse failure leaves income at 0
				// before formatting.
				return "0.00";
			}
			incom = ((yearincome / 365)) * day * amount;
		} catch (Exception e) {
		}
		return FormatUtil.format(incom + "", "###,##0.00").replace(".00", "");

	}
}

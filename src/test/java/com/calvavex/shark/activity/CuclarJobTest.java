/*
 * Checks that the calculator screen, started with six JSON stage rules in its rules extra, labels
 * each stage with its holding days and turns a typed amount into income for each stage.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvavex.shark.R;
import com.calvavex.shark.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The six-stage calculator started with its RULES extra. */
public class CuclarJobTest extends StandInTest {

	@Test
	public void sixStagesShowHoldingDaysAndIncomeForTypedAmount() {
		StringBuilder rules = new StringBuilder("[");
		for (int i = 1; i <= 6; i++) {
			// Stage i holds i × 100 days at a 0.073 rate, so stage 6 holds 600 days. A comma goes
			// before every rule except the first, which keeps the array valid JSON.
			rules.append(i > 1 ? "," : "").append("{\"holdingTime\":\"").append(i * 100).append("\",\"finalInterestRate\":0.073}");
		}
		CuclarActivity a = start(CuclarActivity.class, new Intent(RuntimeEnvironment.getApplication(), CuclarActivity.class)
				.putExtra(CuclarActivity._RULES, rules.append("]").toString()));
		assertEquals("M6阶段 (600天)", ((TextView) a.findViewById(R.id.m6)).getText().toString());
		((EditText) a.findViewById(R.id.ed_amount)).setText("10000");
		// 10000 × 0.073 × 100 / 365 gives 200 for stage 1, and 10000 × 0.073 × 600 / 365 gives
		// 1200 for stage 6, which is shown with a grouping comma.
		assertEquals("200", ((TextView) a.findViewById(R.id.income1)).getText().toString());
		assertEquals("1,200", ((TextView) a.findViewById(R.id.income6)).getText().toString());
		((EditText) a.findViewById(R.id.ed_amount)).setText("");
		// Clearing the amount sets the income back to a zero figure instead of keeping the last
		// result.
		assertTrue(((TextView) a.findViewById(R.id.income1)).getText().toString().startsWith("0"));
	}
}

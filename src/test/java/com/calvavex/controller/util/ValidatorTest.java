/*
 * Checks Validator.isMobile on eleven-digit numbers it accepts and on input that breaks one rule
 * at a time.
 */
package com.calvavex.controller.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

	@Test
	public void acceptsElevenDigitMainlandMobiles() {
		assertTrue(Validator.isMobile("13800000000"));
		assertTrue(Validator.isMobile("19912345678"));
	}

	@Test
	public void rejectsWhatRegistrationCannotParseAsAPhone() {
		// The cases in order are ten digits, twelve digits, first digit 2, second digit 2, a
		// letter, and empty.
		assertFalse(Validator.isMobile("1380000000"));
		assertFalse(Validator.isMobile("138000000000"));
		assertFalse(Validator.isMobile("23800000000"));
		assertFalse(Validator.isMobile("12800000000"));
		assertFalse(Validator.isMobile("1380000000a"));
		assertFalse(Validator.isMobile(""));
	}
}

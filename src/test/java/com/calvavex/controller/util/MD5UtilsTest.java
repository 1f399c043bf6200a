/*
 * Pins MD5Utils.getMD5 to the MD5 hex digest, upper-cased the way login sends it. The cases
 * include the digest of the empty string.
 */
package com.calvavex.controller.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5UtilsTest {

	@Test
	public void loginSendsTheUpperCaseMd5OfThePassword() {
		// PostLogin and PostRegister send MD5Utils.getMD5(password).toUpperCase()
		assertEquals("E10ADC3949BA59ABBE56E057F20F883E", MD5Utils.getMD5("123456").toUpperCase());
		assertEquals("D41D8CD98F00B204E9800998ECF8427E", MD5Utils.getMD5("").toUpperCase());
	}
}

package com.calvavex.controller.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardUtilTest {

	@Test
	public void pasteGivesTheCopiedTextAndNothingFromAnEmptyClipboard() {
		assertEquals("", ClipboardUtil.paste(RuntimeEnvironment.getApplication()));
		ClipboardUtil.copy(" 6222 ", RuntimeEnvironment.getApplication());
		assertEquals("6222", ClipboardUtil.paste(RuntimeEnvironment.getApplication()));
	}
}

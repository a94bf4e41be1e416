/*
 * Feeds parseResidetail hand-made JSON replies and checks the locality list it returns. Names keep
 * their reply order, empty names are dropped, and a reply lacking responseCode yields an empty
 * list.
 */
package com.welvaria.responceparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponceparserResidentailTest {

	@Test
	public void localitiesAreListedAndEmptyOnesSkipped() {
		String reply = "{\"responseCode\":\"200\",\"locations\":[{\"locality\":\"Sohna Road\"},"
				+ "{\"locality\":\"\"},{\"locality\":\"DLF Phase 1\"}]}";
		assertEquals(Arrays.asList("Sohna Road", "DLF Phase 1"),
				ResponceparserResidentail.parseResidetail(reply));
	}

	@Test
	public void replyWithoutResponseCodeGivesNoLocalities() {
		// The locations here are valid, so only the missing code can empty the result.
		String reply = "{\"locations\":[{\"locality\":\"Sohna Road\"}]}";
		assertTrue(ResponceparserResidentail.parseResidetail(reply).isEmpty());
	}
}

/*
 * Checks that WordConverter.convert spells whole numbers in the Indian grouping of hundred,
 * thousand, lakh (100,000) and crore (10,000,000), leaving out zero groups, as 30500008 = 3 crore
 * 5 lakh 8 shows.
 */
package com.welvaria;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WordConverterTest {

	@Test
	public void wordsInTheIndianSystem() {
		assertEquals("Zero", WordConverter.convert(0));
		assertEquals("Seven", WordConverter.convert(7));
		assertEquals("Thirteen", WordConverter.convert(13));
		assertEquals("Forty", WordConverter.convert(40));
		assertEquals("Ninety Nine", WordConverter.convert(99));
		assertEquals("One Hundred Five", WordConverter.convert(105));
		assertEquals("Twelve Thousand Three Hundred Forty Five", WordConverter.convert(12345));
		assertEquals("Two Lakh Fifty Thousand", WordConverter.convert(250000));
		assertEquals("Ninety Nine Lakh Ninety Nine Thousand Nine Hundred Ninety Nine", WordConverter.convert(9999999));
		assertEquals("Three Crore Five Lakh Eight", WordConverter.convert(30500008));
		// 10^12 is 1,00,000 crore, so the crore count is itself spelled with lakh; the value needs
		// a long.
		assertEquals("One Lakh Crore", WordConverter.convert(1000000000000L));
	}
}

/*
 * Checks DateCalculator's dd.MM.yyyy shifts by days, months and years. Cases include rolling
 * across month and year ends, negative days, clamping to a shorter month, and today's date for
 * input that cannot be parsed.
 */
package com.welvaria;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class DateCalculatorTest {

	@Test
	public void daysRollAcrossMonthAndYearEnds() {
		assertEquals("04.01.2021", DateCalculator.addDay("30.12.2020", 5));
		assertEquals("01.03.2020", DateCalculator.addDay("28.02.2020", 2));
		assertEquals("31.12.2020", DateCalculator.addDay("01.01.2021", -1));
	}

	@Test
	public void monthsClampToTheTargetMonthAndRollTheYear() {
		// 31 January plus one month clamps to 28 February, since 2021 is not a leap year.
		assertEquals("28.02.2021", DateCalculator.addMonth("31.01.2021", 1));
		assertEquals("15.02.2022", DateCalculator.addMonth("15.11.2021", 3));
	}

	@Test
	public void yearsShiftAndLeapDayClamps() {
		assertEquals("28.02.2021", DateCalculator.addYear("29.02.2020", 1));
		assertEquals("10.06.2035", DateCalculator.addYear("10.06.2020", 15));
	}

	@Test
	public void unparsableDateGivesTodayUnshifted() {
		String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
		assertEquals(today, DateCalculator.addDay("not a date", 10));
	}
}

package com.welvaria;

/**
 * Writes a whole number in words in the Indian system the documents count money in (thousand,
 * lakh, crore), e.g. 250000 gives "Two Lakh Fifty Thousand". The callers add "Rupees" and "Only".
 */
public class WordConverter {

	private static final String[] UNITS = { "", "One", "Two", "Three", "Four", "Five", "Six",
			"Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen",
			"Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen" };
	private static final String[] TENS = { "", "", "Twenty", "Thirty", "Forty", "Fifty",
			"Sixty", "Seventy", "Eighty", "Ninety" };

	public static String convert(long number) {
		if (number == 0)
			return "Zero";
		if (number < 0)
			return "Minus " + convert(-number);
		return words(number).trim();
	}

	// Crore, lakh and thousand take their own count in words before them; a crore count may
	// itself run into lakhs or crores (e.g. "One Lakh Crore").
	private static String words(long n) {
		if (n >= 10000000)
			return words(n / 10000000) + " Crore" + words(n % 10000000);
		if (n >= 100000)
			return words(n / 100000) + " Lakh" + words(n % 100000);
		if (n >= 1000)
			return words(n / 1000) + " Thousand" + words(n % 1000);
		if (n >= 100)
			return words(n / 100) + " Hundred" + words(n % 100);
		if (n >= 20)
			return " " + TENS[(int) (n / 10)] + words(n % 10);
		return n == 0 ? "" : " " + UNITS[(int) n];
	}
}

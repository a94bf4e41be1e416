package com.welvaria;

// PLACEHOLDER (lead): replaced by the real class in the documents issue.
public class WordConverter {
	public static String convert(long number) {
		return "";
	}
}

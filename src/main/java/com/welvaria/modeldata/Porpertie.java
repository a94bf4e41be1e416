package com.welvaria.modeldata;

/**
 * One property of a search result.
 */
public class Porpertie extends PropertyFields {

	private static final long serialVersionUID = 1L;
}

package com.welvaria.modeldata;

/**
 * A shortlisted property, stored apart from the viewed ones.
 */
public class FavProperties extends PropertyFields {

	private static final long serialVersionUID = 1L;
}

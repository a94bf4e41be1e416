package com.welvaria.modeldata;

/**
 * The properties MainActivity holds; it keeps only a reference.
 */
public class AllProperties {
}

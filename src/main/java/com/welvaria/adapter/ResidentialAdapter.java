package com.welvaria.adapter;

/**
 * Adapter type of CommercialPropertyActivity's locality field; the screen keeps only a reference.
 */
public class ResidentialAdapter {
}

/*
 * Callback contract that is told about an object whenever a token is added or removed.
 */
package com.welvaria;

public interface TokenListener {
	
	public void onTokenAdded(Object object);
	public void onTokenRemoved(Object object);

}

/*
 * Stand-in for db4o's ObjectSet (the db4o library is not served by any registry): the list a
 * query returns.
 */
package com.db4o;

import java.util.ArrayList;

public class ObjectSet<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;
}

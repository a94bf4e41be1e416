/*
 * Stand-in for db4o's ObjectContainer (the db4o library is not served by any registry), with the
 * members the app calls.
 */
package com.db4o;

public interface ObjectContainer {

	/** Every stored object of the given class. */
	<T> ObjectSet<T> queryByExample(Object template);

	void store(Object object);

	void delete(Object object);

	void commit();

	boolean close();
}

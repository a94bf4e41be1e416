/*
 * Stand-in for db4o's Db4oEmbedded (the db4o library is not served by any registry): opens the
 * small file-backed object store of FileObjectContainer.
 */
package com.db4o;

import com.db4o.config.EmbeddedConfiguration;

public class Db4oEmbedded {

	public static EmbeddedConfiguration newConfiguration() {
		return new EmbeddedConfiguration() {
		};
	}

	public static ObjectContainer openFile(EmbeddedConfiguration config, String databaseFileName) {
		return new FileObjectContainer(databaseFileName);
	}
}

/*
 * Stand-in for db4o's EmbeddedConfiguration (the db4o library is not served by any registry).
 * The app only passes it on to Db4oEmbedded.openFile; it holds no settings.
 */
package com.db4o.config;

public interface EmbeddedConfiguration {
}

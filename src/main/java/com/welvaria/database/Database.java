package com.welvaria.database;

import android.content.Context;
import android.util.Log;

import com.welvaria.modeldata.FavProperties;
import com.welvaria.modeldata.Porpertie;
import com.db4o.Db4oEmbedded;
import com.db4o.ObjectContainer;
import com.db4o.ObjectSet;
import com.db4o.config.EmbeddedConfiguration;

import constants.AppConstants;

import java.util.LinkedHashSet;
import java.util.List;

/*
 * Black box part of database
 */
public class Database {
	private ObjectContainer db;

	/*
	 * if the context is valid and database is null open the db
	 */
	public Database(Context context) {
		if (context != null && db == null) {
			EmbeddedConfiguration configuration = Db4oEmbedded
					.newConfiguration();
			db =  Db4oEmbedded.openFile(configuration, AppConstants.DATABASENAME);
		}
	}

	/*
	 * Return all viewed data to set
	 */
	public  LinkedHashSet<Porpertie> getViewd() {
		LinkedHashSet<Porpertie> bean = new LinkedHashSet<>();
		if (db != null) {
			// Returns an empty set when db is null, and null only when the query gives no list.
			// The set keeps query order and drops entries equal to one already added.
			List<Porpertie> data = db.queryByExample(Porpertie.class);
			Log.e("getview called ", "getview called");
			if (data != null) {
				Log.e("has set data is", "not null");
				bean.addAll(data);
			} else{
				Log.e("has set data is", "null");
				bean = null;
			}
		}
		return bean;
	}

	/*
	 * store the viewed data
	 */
	public  void storeViewed(Porpertie data) {
		Log.e("view called ", "view called");
		db.store(data);
	}

	/*
	 * Return fav data to set
	 */
	public  LinkedHashSet<FavProperties> getFav() {
		LinkedHashSet<FavProperties> bean = new LinkedHashSet<>();
		// There is no null check on db here, so this needs the constructor to have opened the
		// database.
		List<FavProperties> data = db.queryByExample(FavProperties.class);
		Log.e("gefavcalled ", "getfav called");
		if (data != null) {
			Log.e("has set data is", "not null");
			bean.addAll(data);
		} else{
			Log.e("has set data is", "null");
			bean = null;
		}
		return bean;
	}

	/*
	 * store the fav data
	 */
	public  void storeFav(FavProperties data) {
		Log.e("store date", "store data");
		db.store(data);
	}

	/*
	 * used for remove the fav prop
	 */
	public void remove(FavProperties data){
		ObjectSet<FavProperties> result=db.queryByExample(FavProperties.class);
		for(int i=0;i<result.size();i++){
			// Ids are compared ignoring case, and every match is deleted. Both the stored id and
			// the id of data must be non-null.
			if(result.get(i).getId().equalsIgnoreCase(data.getId())){
				db.delete(result.get(i));
			}
		}
	}

	/*
	 * if db is active then close the db
	 */
	public void close() {
		if (db != null){
			// Commit first so stores and deletes are written before the container closes.
			db.commit();
			db.close();
		}
	}
}

/*
 * Checks Database's storage of viewed and shortlisted properties in a db4o file under a per-test
 * temporary folder: repeated views are kept once, shortlist removal matches ids ignoring case, and
 * stored fields survive a close and reopen.
 */
package com.welvaria.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.welvaria.modeldata.FavProperties;
import com.welvaria.modeldata.Porpertie;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import constants.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Context context;

	@Before
	public void pointDatabaseAtTemporaryFolder() {
		// Set before any Database is built in the test, so each test starts with no stored data.
		AppConstants.DATABASENAME = folder.getRoot() + "/data/welvaria.db4o";
		context = RuntimeEnvironment.getApplication();
	}

	/**
	 * Only the id is set, so duplicate and contains checks rest on the id alone.
	 */
	private static Porpertie viewed(String id) {
		Porpertie p = new Porpertie();
		p.setId(id);
		return p;
	}

	@Test
	public void propertyViewedTwiceIsListedOnce() {
		Database db = new Database(context);
		db.storeViewed(viewed("17"));
		db.storeViewed(viewed("17"));
		db.storeViewed(viewed("18"));
		// The second view of id 17 adds nothing: 17 and 18 give 2.
		assertEquals(2, db.getViewd().size());
		db.close();
	}

	@Test
	public void shortlistedPropertyIsRemovedByIdIgnoringCase() {
		Database db = new Database(context);
		FavProperties fav = new FavProperties();
		fav.setId("AB12");
		db.storeFav(fav);
		FavProperties other = new FavProperties();
		other.setId("C3");
		db.storeFav(other);
		FavProperties lower = new FavProperties();
		lower.setId("ab12");
		// A separate object with the lower-case id removes AB12, leaving only C3.
		db.remove(lower);
		assertEquals(1, db.getFav().size());
		assertEquals("C3", db.getFav().iterator().next().getId());
		db.close();
	}

	@Test
	public void storedDataSurviveCloseAndReopen() {
		Database db = new Database(context);
		FavProperties fav = new FavProperties();
		fav.setId("5");
		fav.setOwnerName("Mehta");
		db.storeFav(fav);
		db.storeViewed(viewed("6"));
		db.close();

		// A new instance on the same file shows the data were written out, including fields other
		// than the id.
		Database reopened = new Database(context);
		assertEquals("Mehta", reopened.getFav().iterator().next().getOwnerName());
		assertTrue(reopened.getViewd().contains(viewed("6")));
		reopened.close();
	}
}

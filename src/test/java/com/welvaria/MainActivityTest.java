/*
 * Checks the main screen: tabs and pager staying in step, swiping blocked while the shortlist is
 * in multi-select, the sliding menu rows, and logging out or being logged out after a login
 * elsewhere. Each test gets its own database file under a temporary folder and fresh preferences
 * from TestServer. The login tests create a user by posting straight to the server at
 * AppConstants.SERVER, then write the login into the preferences. Activities started by the screen
 * are read back with assertStarted.
 */
package com.welvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.welvaria.database.Database;
import com.welvaria.modeldata.FavProperties;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import constants.AppConstants;
import constants.MyPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MyPreferences prefs;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// A fresh path for each test keeps favourites stored by one test out of the next.
		AppConstants.DATABASENAME = new java.io.File(tmp.getRoot(), "welvaria.db4o").getPath();
		// Tests write user data through prefs before starting MainActivity, and the header and
		// login assertions depend on that order.
		prefs = TestServer.freshPreferences();
	}

	@Test
	public void tabsAndPagesFollowEachOther() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ActionBar bar = activity.getSupportActionBar();
		CustomViewPager pager = (CustomViewPager) activity.findViewById(R.id.pager);
		assertEquals(4, bar.getTabCount());
		// Both directions are checked: selecting tab 2 moves the pager to page 2, and moving the
		// pager to page 1 selects tab 1.
		bar.getTabAt(2).select();
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(1);
		assertEquals(1, bar.getSelectedNavigationIndex());
	}

	@Test
	public void swipingIsOffWhileShortlistIsInMultiSelect() {
		// One stored favourite gives the shortlist a row 0 to check.
		FavProperties fav = new FavProperties();
		fav.setId("7");
		Database db = new Database(RuntimeEnvironment.getApplication());
		db.storeFav(fav);
		db.close();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		CustomViewPager pager = (CustomViewPager) activity.findViewById(R.id.pager);
		activity.getSupportActionBar().getTabAt(1).select();
		shadowOf(Looper.getMainLooper()).idle();
		ListView shortlist = (ListView) activity.findViewById(R.id.listsort);
		// Checking a row puts the shortlist into multi-select, so the swipe must leave the pager
		// on page 1; once the row is unchecked, the same swipe reaches page 2.
		shortlist.setItemChecked(0, true);
		swipeLeft(pager);
		assertEquals(1, pager.getCurrentItem());
		shortlist.setItemChecked(0, false);
		swipeLeft(pager);
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void eachMenuRowDoesWhatItSays() {
		prefs.setName("Asha Rao");
		prefs.setcompanyName("Rao Estates");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// The user image goes in as a Base64 PNG of 8 by 8 pixels, and the header must show it as
		// a RoundImage.
		prefs.setuserImage(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		CustomViewPager pager = (CustomViewPager) activity.findViewById(R.id.pager);
		View menu = activity.findViewById(R.id.menu_frame);
		assertEquals("Asha Rao", ((TextView) activity.findViewById(R.id.name)).getText().toString());
		assertEquals("Rao Estates", ((TextView) activity.findViewById(R.id.emailaddress)).getText().toString());
		assertTrue(((ImageView) activity.findViewById(R.id.iv_Usericon)).getDrawable() instanceof RoundImage);
		activity.findViewById(R.id.ll_Userprofile).performClick();
		assertStarted(activity, ProfileActivity.class);

		ListView rows = (ListView) activity.findViewById(android.R.id.list);
		// The menu is opened before a row is tapped, so isShown being false afterwards shows that
		// the row closed it.
		activity.getSlidingMenu().toggle();
		// Row 1 goes to page 3 and selects tab 3 with it; row 0 goes back to page 0.
		rows.performItemClick(null, 1, 1);
		assertEquals(3, pager.getCurrentItem());
		assertEquals(3, activity.getSupportActionBar().getSelectedNavigationIndex());
		assertFalse(menu.isShown());
		activity.getSlidingMenu().toggle();
		rows.performItemClick(null, 0, 0);
		assertEquals(0, pager.getCurrentItem());
		assertFalse(menu.isShown());

		// Rows 2 to 5 each start ActivityWebVewCondition, and row r is checked against pages[r -
		// 2], so the array order must match the menu order.
		String[] pages = { "renewplan", "www.propertyapp.example", "privacy-policy", "terms-and-conditions" };
		for (int row = 2; row <= 5; row++) {
			rows.performItemClick(null, row, row);
			Intent web = assertStarted(activity, ActivityWebVewCondition.class);
			ActivityWebVewCondition page = Robolectric.buildActivity(ActivityWebVewCondition.class, web).setup().get();
			WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
			assertTrue(shadowOf(webView).getLastLoadedUrl().contains(pages[row - 2]));
		}
	}

	@Test
	public void logOutEndsOnLoginWithTheLoginCleared() throws Exception {
		logIn(signUp(), "regA");
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		((ListView) activity.findViewById(android.R.id.list)).performItemClick(null, 6, 6);
		TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent login = assertStarted(activity, LoginActivity.class);
		// Login must start in a new task, the stored user id must be empty, the logged-in flag
		// must be off, and MainActivity must be finishing.
		assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals("", prefs.getuserid());
		assertFalse(prefs.getIsLoggedIn());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void searchAfterLoginOnAnotherDeviceEndsOnLogin() throws Exception {
		JSONObject user = signUp();
		logIn(user, "regA");
		// Logging the same user in again with regB, while prefs still hold regA, is what makes the
		// search reply mention another device.
		post("login", "email", user.getString("email"), "password", "secret1", "regId", "regB", "regType", "android");
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		EditText searchBox = (EditText) activity.findViewById(R.id.et_serchbox);
		searchBox.setText("Gurgaon");
		searchBox.onEditorAction(EditorInfo.IME_ACTION_DONE);
		SearchList results = Robolectric.buildActivity(SearchList.class,
				assertStarted(activity, SearchList.class)).setup().get();
		// Waits until a dialog whose message mentions another device is showing; its positive
		// button must lead SearchList to LoginActivity with the login flag cleared.
		TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("another device"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertStarted(results, LoginActivity.class);
		assertFalse(prefs.getIsLoggedIn());
	}

	private static Intent assertStarted(android.app.Activity from, Class<?> screen) {
		// getNextStartedActivity removes the intent it returns, so two calls in a row see two
		// different starts.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/**
	 * Drags 280 pixels leftwards at mid-height. The finger goes down at x 300, makes fourteen
	 * moves from x 280 down to 20, each stamped 300 - x ms after the down (20 ms up to 280 ms),
	 * then lifts at x 20 at 300 ms. The looper is idled so the page change settles before the
	 * caller reads the current item.
	 */
	private static void swipeLeft(View pager) {
		long t = SystemClock.uptimeMillis();
		int y = pager.getHeight() / 2;
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
		for (int x = 280; x >= 20; x -= 20) {
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + (300 - x), MotionEvent.ACTION_MOVE, x, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 20, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Signs a new user up on the stand-in; returns its reply plus the email. */
	private static JSONObject signUp() throws Exception {
		// nanoTime modulo 1000000000 gives at most nine digits, so each run signs up a new email
		// and mobile; the mobile is 9 followed by those digits.
		String n = String.valueOf(System.nanoTime() % 1000000000L);
		JSONObject reply = post("signUp", "name", "Asha Rao", "email", "asha" + n + "@example.com", "mobile", "9" + n,
				"password", "secret1", "role", "Broker", "regId", "regA", "regType", "android",
				"companyName", "Rao Estates", "website", "rao.example");
		// logIn reads the email from this object, so it is put into the reply.
		return reply.put("email", "asha" + n + "@example.com");
	}

	/** Logs the user in on the stand-in with regId and stores the login as the app does. */
	private void logIn(JSONObject user, String regId) throws Exception {
		JSONObject reply = post("login", "email", user.getString("email"), "password", "secret1",
				"regId", regId, "regType", "android");
		// These three values are written so the activity started next sees a user logged in on
		// device regId.
		prefs.setuserid(reply.getString("userId"));
		prefs.setdeviceId(regId);
		prefs.setIsLoggedIn(true);
	}

	private static JSONObject post(String api, String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		// Field names go in as given and only values are URL-encoded; pairs are joined with &, so
		// a name field gives name=Asha+Rao.
		for (int i = 0; i < fields.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
					.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.SERVER
				+ "/welvaria/webServices/api/" + api).openConnection();
		// setDoOutput makes the connection send the form body as a POST.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws for an HTTP error status. The \A delimiter makes next() return the
		// whole reply, which must parse as one JSON object.
		try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
			return new JSONObject(in.useDelimiter("\\A").next());
		}
	}
}

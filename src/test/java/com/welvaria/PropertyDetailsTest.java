/*
 * Checks the property detail screen and the Shortlisted and Viewed tabs that it feeds. It covers
 * the fields shown or hidden, the call, contact and mail intents, feedback sent to the server, the
 * heart that stores a favourite, multi-select sharing and the number chooser. Two fixtures, sale()
 * and preRented(), supply the properties. open and details start SearchResultDetailActivity with
 * one of them, or with an intent another screen started, and then idle the looper. Each test has
 * its own database file, and tab() starts MainActivity on the page to inspect.
 */
package com.welvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvaria.database.Database;
import com.welvaria.modeldata.FavProperties;
import com.welvaria.modeldata.Porpertie;

import constants.AppConstants;
import constants.MyPreferences;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PropertyDetailsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void server() throws Exception {
		// The server is started once for the class, while the database path and preferences are
		// reset before each test.
		TestServer.start();
	}

	@Before
	public void database() {
		// A new temporary folder for each test keeps shortlisted and viewed properties from
		// leaking between tests.
		AppConstants.DATABASENAME = folder.getRoot() + "/welvaria.db4o";
		TestServer.freshPreferences();
	}

	/** A sale as AppUtils.parseSearchResult makes it: no bedrooms, no second mobile. */
	static Porpertie sale() {
		// sale sets a mobile and an other contact but no second mobile or bedrooms, so its call
		// chooser has two entries and the bedroom and second-mobile rows stay hidden.
		Porpertie p = new Porpertie();
		p.setId("1001");
		p.setPropertyTypeName("Office Space");
		p.setFors("Sale");
		p.setProject("ATS Park Place");
		p.setPriceAmount("13.1 Cr");
		p.setPricePerUnit("15878 Per Sq.ft");
		p.setConfirmedStatus("1");
		p.setSize("8250");
		p.setUnits("Sq.ft");
		p.setOwnerName("Vikram Singh");
		p.setDateConfirm("11-06-2024");
		p.setMobile("9871535716");
		p.setOtherContact("9747727974");
		p.setLocality("Vasant Kunj");
		p.setFloorNumber("Fourth");
		p.setAddress("No. 82, Tower 2");
		p.setFurnished("Furnished");
		p.setCity("Delhi");
		return p;
	}

	static Porpertie preRented() {
		// preRented sets one mobile and no floor, furnishing or other contact, plus the tenant,
		// rent and lease fields that a sale lacks.
		Porpertie p = new Porpertie();
		p.setId("1020");
		p.setPropertyTypeName("Pre-Rented Office Space");
		p.setFors("Sale");
		p.setPriceAmount("23.68 Cr");
		p.setPricePerUnit("23798 Per Sq.ft");
		p.setSize("9950");
		p.setUnits("Sq.ft");
		p.setOwnerName("Deepa Iyer");
		p.setMobile("9872314672");
		p.setLocality("Connaught Place");
		p.setAddress("No. 204, Block B");
		p.setCity("Delhi");
		p.setTenant("Amazon Logistics");
		p.setMonthlyRent("1283000");
		p.setRentPerUnit("128");
		p.setLeaseDuration("5 Years");
		p.setLeaseCommencement("01-10-2019");
		p.setLockIn("5");
		p.setSecuritydeposit("10");
		p.setRateReturn("6.5");
		p.setTotal_area_leased("9950");
		p.setEscalation("15% After Every 3 Years");
		return p;
	}

	static SearchResultDetailActivity open(Serializable item) {
		return details(item).get();
	}

	static ActivityController<SearchResultDetailActivity> details(Serializable item) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchResultDetailActivity.class);
		// The property goes in the itemNumber extra, the same key the list screens use when they
		// open the details.
		return details(in.putExtra("itemNumber", item));
	}

	static SearchResultDetailActivity open(Intent in) {
		return details(in).get();
	}

	static ActivityController<SearchResultDetailActivity> details(Intent in) {
		ActivityController<SearchResultDetailActivity> c = Robolectric.buildActivity(SearchResultDetailActivity.class, in).setup();
		// setup() runs the lifecycle up to resume; idling then runs whatever was posted to the
		// main looper meanwhile, so assertions see the finished screen.
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static boolean shown(View root, int id) {
		// Only VISIBLE counts: INVISIBLE and GONE both give false.
		return root.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void saleAndPreRentedDetailsShowTheirFieldsAndHideEmptyRows() {
		View v = open(sale()).getWindow().getDecorView();
		assertEquals("Office Space for Sale in ATS Park Place", text(v, R.id.tv_name));
		// The price joins the amount and the per-unit figure: "13.1 Cr" and "15878 Per Sq.ft"
		// become "₹ 13.1 Cr (₹15878 Per Sq.ft)".
		assertEquals("₹ 13.1 Cr (₹15878 Per Sq.ft)", text(v, R.id.tv_price));
		assertEquals("8250 Sq.ft", text(v, R.id.tv_size));
		assertEquals("Fourth", text(v, R.id.tv_floorNumber));
		assertEquals("9747727974", text(v, R.id.tv_otherContact));
		assertFalse(shown(v, R.id.ll_bed));
		assertFalse(shown(v, R.id.ll_mobile2));
		assertFalse(shown(v, R.id.ll_tenent));
		assertFalse(shown(v, R.id.ll_monthlyrent));

		v = open(preRented()).getWindow().getDecorView();
		assertEquals("Amazon Logistics", text(v, R.id.tv_tenant));
		assertEquals("₹ 1283000", text(v, R.id.tv_monthlyRent));
		// Units of Sq.ft give the "Rent Per Sq.ft:" label, and securitydeposit "10" is shown as
		// "10 Months".
		assertEquals("Rent Per Sq.ft:", text(v, R.id.tv_rentType));
		assertEquals("₹ 128", text(v, R.id.tv_rent));
		assertEquals("6.5%", text(v, R.id.tv_rate));
		assertEquals("5 Years", text(v, R.id.tv_lockinPeriod));
		assertEquals("10 Months", text(v, R.id.tv_security));
		assertEquals("9950 Sq.ft", text(v, R.id.tv_areaLeased));
		assertEquals("15% After Every 3 Years", text(v, R.id.tv_escalation));
		assertTrue(shown(v, R.id.ll_lease_commencement));
		assertFalse(shown(v, R.id.ll_floor));
		assertFalse(shown(v, R.id.ll_furnished));
		assertFalse(shown(v, R.id.ll_otherContact));
	}

	@Test
	public void callSaveContactAndMailStartTheirIntents() {
		// two numbers: a chooser lists both
		SearchResultDetailActivity a = open(sale());
		a.findViewById(R.id.imgcll).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// With two numbers the call shows a chooser; entry 1 is the other contact, which is
		// dialled with ACTION_CALL.
		ListView numbers = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(2, numbers.getCount());
		shadowOf(numbers).performItemClick(1);
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:9747727974", call.getDataString());

		a.findViewById(R.id.tv_viewcontact).performClick();
		Intent contact = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, contact.getAction());
		// Save contact puts only the first mobile in the phone extra.
		assertEquals("9871535716", contact.getStringExtra("phone"));

		// The broker's name is set before send is tapped, so the mail body can be checked to carry
		// it.
		MyPreferences.getActiveInstance(a).setName("Asha Broker");
		a.findViewById(R.id.tv_sendmsg).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(1); // No
		// The started intent is a chooser wrapping the mail; answering No leaves the address and
		// floor out of the body.
		Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.contains("Office Space for Sale in ATS Park Place\nLocation: Vasant Kunj\nCity: Delhi"));
		assertTrue(body, body.contains("Price: ₹ 13.1 Cr") && body.contains("Asha Broker"));
		assertFalse(body, body.contains("No. 82") || body.contains("Floor"));

		// one number: called at once
		a = open(preRented());
		// preRented has a single mobile, so the call starts without a chooser.
		a.findViewById(R.id.imgcll).performClick();
		assertEquals("tel:9872314672", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void feedbackReachesTheStandIn() throws Exception {
		MyPreferences.getActiveInstance(RuntimeEnvironment.getApplication()).setuserid("5");
		SearchResultDetailActivity a = open(sale());
		a.findViewById(R.id.actionReport).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("Owner asks too much");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The expected line joins the user id set above, the sale's id 1001 and the typed text.
		TestServer.await(() -> TestServer.printed("addReport: userId 5, propertyId 1001: Owner asks too much"));
		// the reply was handled: the waiting dialog is gone
		TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void emptyFeedbackShowsTheMessageAndSendsNothing() {
		SearchResultDetailActivity a = open(sale());
		a.findViewById(R.id.actionReport).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Positive with no text must show a toast, and the latest dialog not being a
		// ProgressDialog shows that no request was started.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Please Enter Your Feedback...", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}

	static ActivityController<MainActivity> tab(int page) {
		ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
		// Selecting the tab and idling lets that page's fragment fill its list before the caller
		// reads it.
		host.get().getSupportActionBar().getTabAt(page).select();
		shadowOf(Looper.getMainLooper()).idle();
		return host;
	}

	static int heart(SearchResultDetailActivity a) {
		TextView item = (TextView) a.getWindow().getDecorView().findViewById(R.id.iv_fav);
		// Index 0 is the drawable on the left of the TextView, and its resource id tells which
		// heart is showing.
		return shadowOf(item.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	static void longPressFirstRow(ListView list) {
		// y is 10 pixels into the first row; holding the press for twice the long-press timeout
		// lets the long press fire before the up event.
		int y = list.getChildAt(0).getTop() + 10;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2));
		list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
	}

	/** Taps the share action of the selection and answers the address question (0 Yes, 1 No). */
	static Intent share(MainActivity host, int answer) {
		host.getWindow().getDecorView().findViewById(R.id.share).performClick();
		// In the answer list, 0 is Yes, with addresses, and 1 is No, without.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(answer);
		return shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void heartOnThenOffAndTheShortlistedTabFollows() {
		ActivityController<SearchResultDetailActivity> screen = details(preRented());
		SearchResultDetailActivity details = screen.get();
		// Off is ic_action_fav and on is heart_fav, and each tap flips between them.
		assertEquals(R.drawable.ic_action_fav, heart(details));
		details.findViewById(R.id.iv_fav).performClick();
		assertEquals(R.drawable.heart_fav, heart(details));
		// back on the screen (e.g. after a call), the heart still toggles
		screen.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		// After the resume the heart starts from on, so one tap turns it off and a second turns it
		// on again, leaving one favourite stored.
		details.findViewById(R.id.iv_fav).performClick();
		assertEquals(R.drawable.ic_action_fav, heart(details));
		details.findViewById(R.id.iv_fav).performClick();
		assertEquals(R.drawable.heart_fav, heart(details));

		ActivityController<MainActivity> host = tab(1);
		ListView list = (ListView) host.get().findViewById(R.id.listsort);
		assertEquals("Shortlisted Properties", text((View) list.getParent(), R.id.sortpropty));
		// Exactly one favourite is listed, shown with its tenant.
		assertEquals(1, list.getCount());
		assertEquals("Amazon Logistics", text(list.getChildAt(0), R.id.tv_tennant));

		// the row opens the stored copy, which shows the same heart and fields; the heart goes off
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent in = shadowOf(host.get()).getNextStartedActivity();
		// A row opened from the shortlist passes a FavProperties in itemNumber.
		assertTrue(in.getSerializableExtra("itemNumber") instanceof FavProperties);
		details = open(in);
		assertEquals("₹ 1283000", text(details.getWindow().getDecorView(), R.id.tv_monthlyRent));
		assertEquals(R.drawable.heart_fav, heart(details));
		details.findViewById(R.id.iv_fav).performClick();
		assertEquals(R.drawable.ic_action_fav, heart(details));

		// Resuming the host reloads the shortlist, so the favourite removed on the detail screen
		// is gone and the empty message shows.
		host.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getCount());
		assertEquals("No Shortlisted Property", text((View) list.getParent(), R.id.sortpropty));
	}

	@Test
	public void viewedTabListsWhatWasOpenedFromSearchResults() {
		Intent results = new Intent(RuntimeEnvironment.getApplication(), SearchList.class);
		results.putExtra("searchList", new ArrayList<Porpertie>(Arrays.asList(sale(), preRented())));
		SearchList search = Robolectric.buildActivity(SearchList.class, results).setup().get();
		ListView found = (ListView) search.findViewById(R.id.Listporperties);
		// Each tapped row's started intent is opened as a detail screen, so both properties are
		// viewed through SearchList.
		shadowOf(found).performItemClick(0);
		open(shadowOf(search).getNextStartedActivity());
		shadowOf(found).performItemClick(1);
		open(shadowOf(search).getNextStartedActivity());

		// Shortlisting the pre-rented one here sets up the later check that the sale's own heart
		// still stores the sale.
		open(preRented()).findViewById(R.id.iv_fav).performClick();
		MainActivity host = tab(2).get();
		ListView viewed = (ListView) host.findViewById(R.id.listview);
		assertEquals("Viewed Properties", text((View) viewed.getParent(), R.id.sortpropty));
		// There are two rows with the pre-rented one first, so row 1 is the sale, id 1001.
		assertEquals(2, viewed.getCount());
		assertEquals("Pre-Rented Office Space for Sale", text(viewed.getChildAt(0), R.id.tv_DLFsale));
		viewed.performItemClick(viewed.getChildAt(1), 1, 1);
		Porpertie opened = (Porpertie) shadowOf(host).getNextStartedActivity().getSerializableExtra("itemNumber");
		assertEquals("1001", opened.getId());

		// with the pre-rented one shortlisted, the sale's heart still stores the sale
		viewed.getChildAt(1).findViewById(R.id.ll_fav).performClick();
		ImageView heart = (ImageView) viewed.getChildAt(1).findViewById(R.id.iv_fav);
		// The row's heart turns to heart_fav_new and the favourites grow to two: the pre-rented
		// one and the sale.
		assertEquals(R.drawable.heart_fav_new, shadowOf(heart.getDrawable()).getCreatedFromResId());
		assertEquals(2, new Database(host).getFav().size());

		// the viewed ones are shared too, here with their addresses
		MyPreferences.getActiveInstance(host).setEmail("asha@example.com");
		// Long-pressing row 0 selects only the pre-rented property, so with Yes the body holds its
		// address, ends with the email set above and has nothing of the sale.
		longPressFirstRow(viewed);
		String body = share(host, 0).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.contains("Property Address: No. 204, Block B") && body.endsWith("asha@example.com"));
		assertFalse(body, body.contains("ATS Park Place"));
	}

	@Test
	public void multiSelectSharesTheChosenPropertiesWithoutAddressesOnNo() {
		open(sale()).findViewById(R.id.iv_fav).performClick();
		open(preRented()).findViewById(R.id.iv_fav).performClick();
		ActivityController<MainActivity> screen = tab(1);
		MainActivity host = screen.get();
		ListView list = (ListView) host.findViewById(R.id.listsort);
		assertEquals(2, list.getCount());
		// The sale, shortlisted first, sits in row 1 below the pre-rented one.
		assertFalse(list.getChildAt(1).findViewById(R.id.h_tenant).isShown()); // a sale has no tenant

		// a long press starts the selection, a tap adds a row
		longPressFirstRow(list);
		list.performItemClick(list.getChildAt(1), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		// Both rows are checked and activated, so the share below covers both properties.
		assertEquals(2, list.getCheckedItemCount());
		assertTrue(list.getChildAt(0).isActivated() && list.getChildAt(1).isActivated());

		Intent share = share(host, 1); // No
		assertEquals(Intent.ACTION_SEND, share.getAction());
		String body = share.getStringExtra(Intent.EXTRA_TEXT);
		// With No the body lists each property's type, location, city and tenant lines, but no
		// address or floor.
		assertTrue(body, body.contains("Pre-Rented Office Space for Sale\nLocation: Connaught Place\nCity: Delhi\nTenant: Amazon Logistics"));
		assertTrue(body, body.contains("Monthly Rent: 1283000") && body.contains("Office Space for Sale in ATS Park Place"));
		assertFalse(body, body.contains("No. 82") || body.contains("No. 204") || body.contains("Floor"));

		// back from the share app, the selection is still there to share again
		screen.pause().saveInstanceState(new Bundle()).stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		// The full stop and restart, with state saved, keeps both rows checked, and answering Yes
		// now adds the addresses.
		assertEquals(2, list.getCheckedItemCount());
		body = share(host, 0).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.contains("Tenant: Amazon Logistics") && body.contains("Property Address: No. 82"));
	}

	@Test
	public void theRowTakingADeletedOnesPlaceShowsItsOwnTenantAndLocality() {
		Porpertie noLocality = preRented();
		// An empty locality here lets the test see whether the row that replaces the sale keeps
		// the sale's "Vasant Kunj".
		noLocality.setLocality("");
		open(noLocality).findViewById(R.id.iv_fav).performClick();
		open(sale()).findViewById(R.id.iv_fav).performClick();
		ListView list = (ListView) tab(1).get().findViewById(R.id.listsort);
		// Row 0 is the sale, which was shortlisted last.
		assertEquals("Vasant Kunj", text(list.getChildAt(0), R.id.sector));
		list.getChildAt(0).findViewById(R.id.ll_fav).performClick(); // the sale leaves the list
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getCount());
		// The remaining row, now at position 0, must show its own tenant header and empty locality
		// rather than what the removed sale's row showed.
		assertTrue(list.getChildAt(0).findViewById(R.id.h_tenant).isShown());
		assertEquals("", text(list.getChildAt(0), R.id.sector));
	}

	/** Taps a row's call button and picks an entry of the number chooser; gives the number dialled. */
	static String call(MainActivity host, ListView list, int row, int entry) {
		// 200 ms of looper time lets the chooser appear before its entry is picked; the result is
		// the tel: data of the call intent.
		list.getChildAt(row).findViewById(R.id.ll_call).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(entry);
		return shadowOf(host).getNextStartedActivity().getDataString();
	}

	@Test
	public void shortlistedCallChooserDialsTheNumberPicked() {
		// noOther is stored directly with two mobiles and a null other contact, so its chooser
		// entry 1 must be the second mobile.
		FavProperties noOther = new FavProperties();
		noOther.setId("1030");
		noOther.setMobile("9810000001");
		noOther.setMobile2("9810000002");
		noOther.setOtherContact(null);
		Database db = new Database(RuntimeEnvironment.getApplication());
		db.storeFav(noOther);
		db.close();
		// The sale is shortlisted after noOther, so the sale is row 0 and noOther is row 1.
		open(sale()).findViewById(R.id.iv_fav).performClick();
		MainActivity host = tab(1).get();
		ListView list = (ListView) host.findViewById(R.id.listsort);
		// the sale has no second mobile: its second entry is the other contact
		assertEquals("tel:9747727974", call(host, list, 0, 1));
		assertEquals("tel:9810000002", call(host, list, 1, 1));
	}

	@Test
	public void sharingAndCallingWorkWhereDialogsHaveNoTitleDivider() {
		open(sale()).findViewById(R.id.iv_fav).performClick();
		Database db = new Database(RuntimeEnvironment.getApplication());
		db.storeViewed(preRented());
		db.close();
		// Page 1 is the shortlist holding the sale, and page 2 is the viewed list holding the
		// pre-rented one stored with storeViewed; both must call and share under the theme set
		// below.
		for (int page = 1; page <= 2; page++) {
			MainActivity host = tab(page).get();
			host.setTheme(android.R.style.Theme_Material_Light); // its dialogs have no title divider
			ListView list = (ListView) host.findViewById(page == 1 ? R.id.listsort : R.id.listview);
			if (page == 1) {
				// Entry 0 of the chooser is the first mobile.
				assertEquals("tel:9871535716", call(host, list, 0, 0));
			}
			longPressFirstRow(list);
			String body = share(host, 0).getStringExtra(Intent.EXTRA_TEXT);
			assertTrue(body, body.contains(page == 1 ? "ATS Park Place" : "Amazon Logistics"));
		}
	}
}

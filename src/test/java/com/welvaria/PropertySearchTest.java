/*
 * Drives the app's search screens end to end under Robolectric by clicking through real
 * activities. The helper next waits on the main looper with TestServer.await until one activity
 * asks to start another, checks that screen's class and builds it from the intent, so replies from
 * the server started in server() are handled in step. Each test gets its own db4o file path in
 * AppConstants.DATABASENAME and empty preferences, and some tests set MyApplication's plot type
 * directly. Results are compared as sets of property ids, so row order is never asserted.
 */
package com.welvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.welvaria.database.Database;
import com.welvaria.fragment.FragmentTab1;
import com.welvaria.modeldata.Porpertie;

import constants.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Searches from the Search tab to the result list, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PropertySearchTest {

	/**
	 * Each test gets a new empty directory, so viewed or shortlisted records from one test cannot
	 * appear in another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void server() throws Exception {
		// start returns at once when the welvaria.server property is already set, so calling it
		// here as well as from the run listener still starts only one server process.
		TestServer.start();
	}

	@Before
	public void database() {
		// Set before the test opens any Database or activity, so they all use this test's file.
		AppConstants.DATABASENAME = new File(folder.getRoot(), "welvaria.db4o").getPath();
		// Without this, preferences written by an earlier test would still be visible through the
		// shared instance.
		TestServer.freshPreferences();
	}

	@Test
	public void residentialSaleWithCityLocalityAndPriceRangeListsOnlyMatches() throws Exception {
		// Sale tile, Gurgaon, with Sohna Road chosen through the locality picker.
		ResidentialSearchtwoActivity form = residentialForm(R.id.llSale, "Gurgaon", "Sohna Road");
		// Range 1 crore to 2 crore; each amount counts only once its unit button is clicked, as
		// areaAndAmountRangesMustRise shows for an amount with no unit.
		type(form, R.id.tv_Amount, "1");
		form.findViewById(R.id.tv_Crore).performClick();
		type(form, R.id.tv_Amount1, "2");
		form.findViewById(R.id.tv_Crore1).performClick();
		form.findViewById(R.id.bt_Search).performClick();
		SearchList results = next(form, SearchList.class);
		// Only these three ids match city, locality and range together.
		assertEquals(set("1159", "1162", "1165"), ids(results));

		// a row is recorded as viewed and opens the details
		ListView list = (ListView) results.findViewById(R.id.Listporperties);
		// Kept so the detail intent and the viewed record can be checked against the same
		// property.
		Porpertie first = (Porpertie) list.getAdapter().getItem(0);
		list.performItemClick(null, 0, 0);
		Intent detail = shadowOf(results).getNextStartedActivity();
		assertEquals(SearchResultDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(first.getId(), ((Porpertie) detail.getSerializableExtra("itemNumber")).getId());
		// A second Database on the same per-test file reads what the row click stored; it is
		// closed so the file is not left open.
		Database db = new Database(results);
		// contains matches by equality rather than identity, as DatabaseTest's reopen check with a
		// freshly built Porpertie shows.
		assertTrue(db.getViewd().contains(first));
		db.close();
	}

	@Test
	public void commercialRentByTypeListsThatTypeOnly() throws Exception {
		// Rent tile, Commercial, first commercial type, then Delhi and the commercial form.
		Activity tab = searchTab();
		tab.findViewById(R.id.rentlinear).performClick();
		PropertyActivity property = next(tab, PropertyActivity.class);
		property.findViewById(R.id.llCommercial).performClick();
		CommercialActivity types = next(property, CommercialActivity.class);
		types.findViewById(R.id.llcTypeFirst).performClick();
		// continueWithCity takes the form class because the screen after Continue depends on the
		// path taken.
		CommercialSearchPro form = continueWithCity(next(types, CommercialPropertyActivity.class), "Delhi",
				CommercialSearchPro.class);
		// 600 to 700 square metres holds the 7100 sq.ft office
		((Spinner) form.findViewById(R.id.spiner1)).setSelection(1);
		type(form, R.id.tv_min, "600");
		type(form, R.id.tv_max, "700");
		form.findViewById(R.id.tv_Search).performClick();
		assertEquals(set("1018"), ids(next(form, SearchList.class)));
	}

	@Test
	public void preRentedListsPreRentedOfThatType() throws Exception {
		Activity tab = searchTab();
		// The pre-rented tile opens its type list directly, skipping the PropertyActivity step
		// used by sale and rent.
		tab.findViewById(R.id.llPreRented).performClick();
		PreRentedActivity types = next(tab, PreRentedActivity.class);
		types.findViewById(R.id.llcTypeSecond).performClick();
		CommercialSearchPro form = continueWithCity(next(types, CommercialPropertyActivity.class), "Gurgaon",
				CommercialSearchPro.class);
		// No range is entered, so city and type alone pick the result.
		form.findViewById(R.id.tv_Search).performClick();
		SearchList results = next(form, SearchList.class);
		assertEquals(set("1047"), ids(results));
		assertEquals("Pre-Rented Shop/ Showroom", rows(results).get(0).getPropertyTypeName());
	}

	@Test
	public void quickSearchListsTheMatches() throws Exception {
		Activity tab = searchTab();
		// No await before reading the started intent: the start is expected right after the editor
		// action, and its searchValue extra is checked before SearchList is built.
		EditText box = (EditText) tab.findViewById(R.id.et_serchbox);
		box.setText("Koregaon");
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		Intent intent = shadowOf(tab).getNextStartedActivity();
		assertEquals("Koregaon", intent.getStringExtra("searchValue"));
		final SearchList results = Robolectric.buildActivity(SearchList.class, intent).setup().get();
		// SearchList fetches the matches itself, so the test waits until rows appear.
		TestServer.await(() -> !rows(results).isEmpty());
		assertEquals(set("1129", "1135", "1137", "1141", "1144", "1154"), ids(results));
	}

	@Test
	public void resultsAddedToTheShownListAreLaidOutAfterANotify() {
		// Two rows are passed in the searchList extra, so the list is filled without running a
		// search.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchList.class).putExtra("searchList",
				new ArrayList<Porpertie>(Arrays.asList(PropertyDetailsTest.sale(), PropertyDetailsTest.preRented())));
		SearchList results = Robolectric.buildActivity(SearchList.class, intent).setup().get();
		ListView list = (ListView) results.findViewById(R.id.Listporperties);
		// Each pass appends two rows and notifies the adapter; measure and layout at 480 by 800
		// make the ListView create child views, so getChildAt works. After two passes: 2 + 2 × 2 =
		// 6 rows.
		for (int i = 0; i < 2; i++) {
			results.porperty.addAll(Arrays.asList(PropertyDetailsTest.sale(), PropertyDetailsTest.preRented()));
			results.adapter.notifyDataSetChanged();
			list.measure(0, 0);
			list.layout(0, 0, 480, 800);
		}
		assertEquals(6, list.getCount());
		// Rows alternate sale and pre-rented, so index 3 is the pre-rented row from the first
		// pass; child index equals row index because the list is laid out from its top.
		assertEquals("Pre-Rented Office Space for Sale", PropertyDetailsTest.text(list.getChildAt(3), R.id.tv_DLFsale));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageUntilAnEmptyOne() throws Exception {
		// No locality, so the picker step is skipped.
		ResidentialSearchtwoActivity form = residentialForm(R.id.llSale, "Gurgaon", null);
		form.findViewById(R.id.bt_Search).performClick();
		final SearchList results = next(form, SearchList.class);
		// The first page holds 20 rows.
		assertEquals(20, rows(results).size());

		ListView list = (ListView) results.findViewById(R.id.Listporperties);
		// Reaching the last row and going idle requests the next page, which brings 7 more rows
		// for 27 in all.
		scrollToEnd(list);
		TestServer.await(() -> rows(results).size() == 27);
		// ids collapses duplicates, so a size of 27 also shows no id repeats across pages.
		assertEquals(27, ids(results).size());

		// Toast count before the next request, which returns an empty page and shows one toast.
		int toasts = ShadowToast.shownToastCount();
		scrollToEnd(list);
		TestServer.await(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
		// A further scroll after the empty page must neither toast nor add rows: the sleep gives
		// any request time to answer, and await(() -> true) idles the looper once to deliver it.
		scrollToEnd(list);
		Thread.sleep(300);
		TestServer.await(() -> true);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(27, rows(results).size());
	}

	@Test
	public void reopenedLocalityPickerReturnsTheTokensShown() throws Exception {
		// The picker opens as if reopened, with the city, the earlier selection and the locality
		// list passed in.
		Intent intent = new Intent().putExtra("city", "Gurgaon").putExtra("localitySelected", "Sohna Road")
				.putStringArrayListExtra("localityList", new ArrayList<String>(Arrays.asList("Sohna Road", "Sector 56")));
		final ResidentailActivity picker = Robolectric.buildActivity(ResidentailActivity.class, intent).setup().get();
		// The chip for the earlier selection is added asynchronously, so the test waits for it.
		TestServer.await(() -> picker.completionView.getObjects().size() == 1);
		// The result must follow the chips now shown, not the locality passed in.
		picker.completionView.removeObject("Sohna Road");
		picker.completionView.addObject("Sector 56");
		TestServer.await(() -> picker.completionView.getObjects().equals(Arrays.asList("Sector 56")));
		picker.findViewById(R.id.bt_done).performClick();
		assertEquals("Sector 56", shadowOf(picker).getNextStartedActivity().getStringExtra("localitySelected"));
	}

	@Test
	public void continueAndLocalityNeedACity() throws Exception {
		// Started alone, with no tab before it.
		PreRentedActivity types = Robolectric.setupActivity(PreRentedActivity.class);
		types.findViewById(R.id.llcTypeFirst).performClick();
		CommercialPropertyActivity city = next(types, CommercialPropertyActivity.class);
		// Continue and the locality field each show their own message while no city is chosen, and
		// neither starts an activity.
		city.findViewById(R.id.cont).performClick();
		assertEquals("Please Select City First", ShadowToast.getTextOfLatestToast());
		city.findViewById(R.id.tv_texttwo).performClick();
		assertEquals("Please select city first.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(city).getNextStartedActivity());
	}

	@Test
	public void areaAndAmountRangesMustRise() throws Exception {
		// Set directly because the type screens that would set it are skipped.
		MyApplication.getInstance().setPlotType(AppConstants.MULTISTOREY);
		ResidentialSearchtwoActivity form = Robolectric.setupActivity(ResidentialSearchtwoActivity.class);
		// A minimum area above the maximum is rejected.
		type(form, R.id.tv_min, "2000");
		type(form, R.id.tv_max, "1000");
		form.findViewById(R.id.bt_Search).performClick();
		assertEquals("Please Enter Valid Area Range", ShadowToast.getTextOfLatestToast());

		// Area is now valid, but 2 crore down to 50 lakh falls, so the amount is rejected.
		type(form, R.id.tv_max, "3000");
		type(form, R.id.tv_Amount, "2");
		form.findViewById(R.id.tv_Crore).performClick();
		type(form, R.id.tv_Amount1, "50");
		form.findViewById(R.id.tv_Lacs1).performClick();
		form.findViewById(R.id.bt_Search).performClick();
		assertEquals("Please Enter Valid Amount", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());

		// an amount typed with no unit chosen counts as nothing
		Intent commercial = new Intent().putExtra("type", "office");
		// The commercial form is opened directly with an office type.
		MyApplication.getInstance().setPlotType(AppConstants.OFFICE_ID);
		CommercialSearchPro pro = Robolectric.buildActivity(CommercialSearchPro.class,
				commercial.setClass(form, CommercialSearchPro.class)).setup().get();
		type(pro, R.id.tv_Amount, "5");
		type(pro, R.id.tv_Amount1, "10");
		pro.findViewById(R.id.tv_Search).performClick();
		assertEquals("Please Enter Valid Amount", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pro).getNextStartedActivity());
	}

	@Test
	public void unitOrBedroomTurnedOffLeavesTheOthersChosen() throws Exception {
		MyApplication.getInstance().setPlotType(AppConstants.MULTISTOREY);
		ResidentialSearchtwoActivity form = Robolectric.setupActivity(ResidentialSearchtwoActivity.class);
		// Clicking option 1, then 11, then 1 again turns 1 off and keeps 11, giving the saved
		// bedroom type "11,".
		form.findViewById(R.id.tv_Textview1).performClick();
		form.findViewById(R.id.tv_Textview11).performClick();
		form.findViewById(R.id.tv_Textview1).performClick();
		type(form, R.id.tv_Amount, "50");
		form.findViewById(R.id.tv_Thousand).performClick();
		type(form, R.id.tv_Amount1, "2");
		// Thousand, then Lacs, then Thousand again turns Thousand off and leaves Lacs, so the
		// maximum is 2 × 100000 = 200000.
		form.findViewById(R.id.tv_Thousand1).performClick();
		form.findViewById(R.id.tv_Lacs1).performClick();
		form.findViewById(R.id.tv_Thousand1).performClick();
		form.findViewById(R.id.bt_Search).performClick();
		assertEquals("200000.0", MyApplication.getInstance().getAMOUNT_TO());
		assertEquals("11,", MyApplication.getInstance().getBEDROOM_TYPE());
		// the search's reply must not reach the next test's looper
		TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/** The Search tab (FragmentTab1), hosted as MainActivity's pager would host it. */
	private Activity searchTab() {
		// The fragment needs a FragmentActivity host; the host is returned so next can read the
		// activities it starts.
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentTab1())
				.commit();
		// Runs the commit now, so the fragment's views exist before the test looks them up.
		host.getSupportFragmentManager().executePendingTransactions();
		return host;
	}

	/** Search tab -> tile -> Residential -> Multistorey -> city (and locality) -> the search form. */
	private ResidentialSearchtwoActivity residentialForm(int tile, String cityName, String locality)
			throws Exception {
		Activity tab = searchTab();
		tab.findViewById(tile).performClick();
		PropertyActivity property = next(tab, PropertyActivity.class);
		property.findViewById(R.id.llResidential).performClick();
		ResidenceActivity types = next(property, ResidenceActivity.class);
		types.findViewById(R.id.llTypeFirst).performClick();
		CommercialPropertyActivity city = next(types, CommercialPropertyActivity.class);
		// With a locality, the city is chosen first because the locality field needs one; the
		// picker returns by starting a new CommercialPropertyActivity, on which the city is
		// selected again before Continue.
		if (locality != null) {
			selectCity(city, cityName);
			city.findViewById(R.id.tv_texttwo).performClick();
			ResidentailActivity picker = next(city, ResidentailActivity.class);
			// The locality must be among those the picker loaded for the city.
			assertTrue(picker.localities.contains(locality));
			picker.completionView.addObject(locality);
			// The chip appears asynchronously.
			TestServer.await(() -> !picker.completionView.getObjects().isEmpty());
			picker.findViewById(R.id.bt_done).performClick();
			city = next(picker, CommercialPropertyActivity.class);
		}
		return continueWithCity(city, cityName, ResidentialSearchtwoActivity.class);
	}

	private <T extends Activity> T continueWithCity(CommercialPropertyActivity city, String cityName,
			Class<T> form) throws Exception {
		selectCity(city, cityName);
		city.findViewById(R.id.cont).performClick();
		return next(city, form);
	}

	private static void selectCity(CommercialPropertyActivity activity, String cityName) {
		Spinner spinner = (Spinner) activity.findViewById(R.id.tv_textone);
		// Selects by the name's index in R.array.city; a name not in the array gives -1.
		spinner.setSelection(Arrays.asList(activity.getResources().getStringArray(R.array.city)).indexOf(cityName));
	}

	/** Waits for the activity to start the next screen, then starts it. */
	private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
		// peekNextStartedActivity leaves the intent queued for getNextStartedActivity; checking
		// the class makes a wrong screen fail here rather than later.
		TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Shows the last row, then ends the scroll as a fling would. */
	private static void scrollToEnd(ListView list) {
		// Layout is needed so the list knows which rows are visible before the idle state is
		// reported to its scroll listener.
		list.setSelection(list.getCount() - 1);
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list,
				AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private static List<Porpertie> rows(SearchList results) {
		ListView list = (ListView) results.findViewById(R.id.Listporperties);
		List<Porpertie> rows = new ArrayList<Porpertie>();
		// Empty while no adapter has been set.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add((Porpertie) list.getAdapter().getItem(i));
		}
		return rows;
	}

	private static Set<String> ids(SearchList results) {
		Set<String> ids = new HashSet<String>();
		for (Porpertie p : rows(results)) {
			ids.add(p.getId());
		}
		return ids;
	}

	private static Set<String> set(String... ids) {
		return new HashSet<String>(Arrays.asList(ids));
	}
}

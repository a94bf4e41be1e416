/*
 * Checks how AppUtils.parseSearchResult turns a search reply into Porpertie objects, which depends
 * on the static MyApplication.serviceType each test sets. A sale reply copies its fields, a
 * Pre-Rented reply builds its heading, tenant and escalation text, and a non-200 reply gives an
 * empty list and a toast.
 */
package constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.welvaria.MyApplication;
import com.welvaria.modeldata.Porpertie;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * serviceType is static and outlives a test, so it is cleared after each one to keep a later
	 * test from being parsed as sale or Pre-Rented.
	 */
	@After
	public void clearServiceType() {
		MyApplication.serviceType = null;
	}

	@Test
	public void saleReplyGivesItsFields() {
		MyApplication.serviceType = "sale";
		String reply = "{\"responseCode\":\"200\",\"searchResult\":[{\"propertyId\":\"41\","
				+ "\"subType\":\"Multistorey Apartment\",\"fors\":\"Sale\",\"priceAmount\":\"65 Lac\","
				+ "\"priceRate\":\"5200\",\"unit\":\"Sq.ft\",\"size\":\"1250\",\"bedrooms\":\"3\","
				+ "\"localityName\":\"Sohna Road\",\"cityName\":\"Gurgaon\",\"ownerName\":\"Verma\"}]}";
		ArrayList<Porpertie> list = AppUtils.parseSearchResult(reply, context, "");
		assertEquals(1, list.size());
		Porpertie p = list.get(0);
		assertEquals("41", p.getId());
		assertEquals("Multistorey Apartment", p.getPropertyTypeName());
		assertEquals("Sale", p.getFors());
		// The price per unit joins priceRate and unit: 5200 and Sq.ft give "5200 Per Sq.ft".
		assertEquals("5200 Per Sq.ft", p.getPricePerUnit());
		assertEquals("Sq.ft", p.getUnits());
		assertEquals("3", p.getBedRoom());
		assertEquals("Sohna Road", p.getLocality());
		// The sale reply has no company field, so the tenant comes back empty.
		assertEquals("", p.getTenant());
	}

	@Test
	public void preRentedReplyGivesItsHeadingAndEscalation() {
		MyApplication.serviceType = "Pre-Rented";
		String reply = "{\"responseCode\":\"200\",\"searchResult\":[{\"propertyId\":\"90\","
				+ "\"subType\":\"Office Space\",\"fors\":\"Rent\",\"company\":\"Acme\","
				+ "\"monthly_rent\":\"250000\",\"lease_duration\":\"9\","
				+ "\"lease_escalation_amount\":\"15\",\"lease_escalation_years\":\"3\"}]}";
		Porpertie p = AppUtils.parseSearchResult(reply, context, "").get(0);
		assertEquals("Pre-Rented Office Space", p.getPropertyTypeName());
		// Though the reply says Rent, a Pre-Rented property reads as Sale.
		assertEquals("Sale", p.getFors());
		assertEquals("Acme", p.getTenant());
		assertEquals("250000", p.getMonthlyRent());
		assertEquals("9 Years", p.getLeaseDuration());
		// Escalation puts the amount before the years: 15 and 3 give "15% After Every 3 Years".
		assertEquals("15% After Every 3 Years", p.getEscalation());
	}

	@Test
	public void non200ReplyGivesAnEmptyListAndItsMessage() {
		String reply = "{\"responseCode\":\"404\",\"responseMessage\":\"No Data Found\"}";
		assertTrue(AppUtils.parseSearchResult(reply, context, "").isEmpty());
		assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
		// With "moreData" as the third argument, the no-more-data text replaces the server's
		// message.
		assertTrue(AppUtils.parseSearchResult(reply, context, "moreData").isEmpty());
		assertEquals("Sorry, No More Data Available", ShadowToast.getTextOfLatestToast());
	}
}

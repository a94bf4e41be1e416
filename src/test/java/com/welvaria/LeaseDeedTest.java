package com.welvaria;

import static com.welvaria.DocFlow.check;
import static com.welvaria.DocFlow.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaseDeedTest {

	@Test
	public void tabToSavedDeedWithRentAndTermsInWords() throws Exception {
		Lease_deed p1 = DocFlow.openFromTab(R.id.tv_document5, Lease_deed.class);
		fill(p1, R.id.edUnit, "1500");
		check(p1, R.id.rbOwnerCompany, R.id.rbBuyerIndividual, R.id.rbParkingNo, R.id.rbStampLessee,
				R.id.rbSaleDeed, R.id.rbCommercial, R.id.rbFurLessor);
		p1.findViewById(R.id.butNext).performClick();

		Lease_deedPage2 p2 = DocFlow.next(p1, Lease_deedPage2.class);
		fill(p2, R.id.edDateOfLeaseDeed, "05.03.2021", R.id.edSellerName, "Orbit Realty Ltd",
				R.id.edBuyerFullName, "Sanjay Gupta", R.id.edMonthlyRent, "150000", R.id.edLeaseDuration, "3");

		String html = DocFlow.submitAndRead(p2, R.id.butSubmitP3, "LeaseDeed.doc");
		assertTrue(html.contains("Orbit Realty Ltd"));
		assertTrue(html.contains("Sanjay Gupta"));
		assertTrue(html.contains("150000/- (Rupees One Lakh Fifty Thousand Only)"));
		assertTrue(html.contains("3 (Three)"));
		assertTrue(html.contains("Builder Sale Deed"));
		assertTrue(html.contains("in the Commercial project"));
	}

	@Test
	public void firstPageRefusesAMissingChoice() {
		Lease_deed p1 = DocFlow.openFromTab(R.id.tv_document5, Lease_deed.class);
		fill(p1, R.id.edUnit, "1500");
		check(p1, R.id.rbOwnerCompany, R.id.rbBuyerIndividual, R.id.rbParkingNo, R.id.rbStampLessee,
				R.id.rbSaleDeed, R.id.rbCommercial);
		p1.findViewById(R.id.butNext).performClick();

		assertEquals("please fill all fields..", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(p1).getNextStartedActivity());
	}
}

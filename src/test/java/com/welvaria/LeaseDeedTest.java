/*
 * Drives the lease deed from its Tools tab row through both pages with DocFlow, then checks the
 * HTML that is saved and shown in ReadfileActivity. secondPage fills page one with a unit figure
 * and one choice from each radio group before Next, and each test then fills page two and submits.
 * A separate test leaves one group unanswered to show Next refusing. The number checks pair each
 * figure with its amount in words, and pair the deposit with rent times months.
 */
package com.welvaria;

import static com.welvaria.DocFlow.check;
import static com.welvaria.DocFlow.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaseDeedTest {

	/**
	 * Every choice checked here is needed: the refusal test below drops only rbFurLessor, and Next
	 * then stays on page one.
	 */
	private static Lease_deedPage2 secondPage() {
		Lease_deed p1 = DocFlow.openFromTab(R.id.tv_document5, Lease_deed.class);
		fill(p1, R.id.edUnit, "1500");
		check(p1, R.id.rbOwnerCompany, R.id.rbBuyerIndividual, R.id.rbParkingNo, R.id.rbStampLessee,
				R.id.rbSaleDeed, R.id.rbCommercial, R.id.rbFurLessor);
		p1.findViewById(R.id.butNext).performClick();
		return DocFlow.next(p1, Lease_deedPage2.class);
	}

	@Test
	public void tabToSavedDeedWithRentAndTermsInWords() throws Exception {
		Lease_deedPage2 p2 = secondPage();
		fill(p2, R.id.edDateOfLeaseDeed, "05.03.2021", R.id.edSellerName, "Orbit Realty Ltd",
				R.id.edBuyerFullName, "Sanjay Gupta", R.id.edMonthlyRent, "150000", R.id.edLeaseDuration, "3",
				R.id.edEscalation, "5", R.id.edEscalationPeriod, "3");

		String html = DocFlow.submitAndRead(p2, R.id.butSubmitP3, "LeaseDeed.doc");
		assertTrue(html.contains("Orbit Realty Ltd"));
		assertTrue(html.contains("Sanjay Gupta"));
		assertTrue(html.contains("150000/- (Rupees One Lakh Fifty Thousand Only)"));
		assertTrue(html.contains("3 (Three)"));
		assertTrue(html.contains("Builder Sale Deed"));
		assertTrue(html.contains("in the Commercial project"));
		// the transfer clause once, and the escalation period in years in both clauses
		assertEquals(1, html.split("sells and/ or transfers their rights", -1).length - 1);
		assertTrue(html.contains("after First 3 years."));
		assertTrue(html.contains("increased after every 3 years by 5%"));
	}

	@Test
	public void depositMonthsChangedAfterSubmitFollowTheRent() throws Exception {
		Lease_deedPage2 p2 = secondPage();
		fill(p2, R.id.edDateOfLeaseDeed, "05.03.2021", R.id.edMonthlyRent, "150000", R.id.edSecuritydepo, "2");
		DocFlow.submitAndRead(p2, R.id.butSubmitP3, "LeaseDeed.doc");

		// Three months of the 150000 rent is 450000, and the amount field must follow months typed
		// after a submit as well.
		fill(p2, R.id.edSecuritydepo, "3");
		assertEquals("450000", ((EditText) p2.findViewById(R.id.edSecurityAmount)).getText().toString());
	}

	@Test
	public void unsavedDeedIsNotReportedSaved() {
		Lease_deedPage2 p2 = secondPage();
		fill(p2, R.id.edDateOfLeaseDeed, "05.03.2021");
		DocFlow.submitUnsaved(p2, R.id.butSubmitP3);
	}

	@Test
	public void firstPageRefusesAMissingChoice() {
		// Everything but the furnishing choice is given, so Next must show the toast and start no
		// activity.
		Lease_deed p1 = DocFlow.openFromTab(R.id.tv_document5, Lease_deed.class);
		fill(p1, R.id.edUnit, "1500");
		check(p1, R.id.rbOwnerCompany, R.id.rbBuyerIndividual, R.id.rbParkingNo, R.id.rbStampLessee,
				R.id.rbSaleDeed, R.id.rbCommercial);
		p1.findViewById(R.id.butNext).performClick();

		assertEquals("please fill all fields..", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(p1).getNextStartedActivity());
	}
}

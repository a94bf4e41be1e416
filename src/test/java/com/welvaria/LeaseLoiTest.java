/*
 * Takes the lease letter of intent from its Tools tab row to a saved file and checks the
 * worked-out rent and deposit, in figures and in words. secondPage answers page one with 1200
 * units, an individual owner, a company lessee, parking, stamp duty shared equally and furnishing
 * by the lessee. The second test submits twice from the same page, so the second letter must
 * reflect the cleared date and the new deposit months.
 */
package com.welvaria;

import static com.welvaria.DocFlow.check;
import static com.welvaria.DocFlow.fill;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaseLoiTest {

	private static LeaseLoiP2 secondPage() {
		LeaseLoiP1 p1 = DocFlow.openFromTab(R.id.tv_document3, LeaseLoiP1.class);
		fill(p1, R.id.edUnit, "1200");
		check(p1, R.id.rbOwnerIndividual, R.id.rbBuyerCompany, R.id.rbParkingYes, R.id.rbStampEqually, R.id.rbFurLessee);
		p1.findViewById(R.id.butNext).performClick();
		return DocFlow.next(p1, LeaseLoiP2.class);
	}

	@Test
	public void tabToSavedLoiWithRentAndDepositWorkedOutAndInWords() throws Exception {
		LeaseLoiP2 p2 = secondPage();
		// 80 a unit over 1200 units is 96000 a month; three months of it is the deposit
		fill(p2, R.id.edOwnerFullName, "Anil Mehta", R.id.edBuyerNameComp, "Blue Tech Pvt Ltd",
				R.id.edRentForMonthCal, "80", R.id.edSecuritydepo, "3", R.id.edFreeCarParking, "2");

		String html = DocFlow.submitAndRead(p2, R.id.butSubmitP3, "LeaseLOI.doc");
		assertTrue(html.contains("Anil Mehta"));
		assertTrue(html.contains("Blue Tech Pvt Ltd"));
		assertTrue(html.contains("96000/- (Rupees Ninety Six Thousand Only)"));
		assertTrue(html.contains("288000/- (Rupees Two Lakh Eighty Eight Thousand Only)"));
		assertTrue(html.contains("2(Two) Free Car Parkings"));
		// rbStampEqually on page one is what gives this clause naming both parties.
		assertTrue(html.contains("THE LESSOR and THE LESSEE in equal proportion"));
	}

	@Test
	public void secondLetterAfterClearingTheDateAndChangingTheDepositMonths() throws Exception {
		LeaseLoiP2 p2 = secondPage();
		fill(p2, R.id.edDateOfMOU, "05.03.2021", R.id.edRentForMonthCal, "80", R.id.edSecuritydepo, "3");
		DocFlow.submitAndRead(p2, R.id.butSubmitP3, "LeaseLOI.doc");

		// back on the page: the date is cleared and four months of 96000 asked for instead
		p2.findViewById(R.id.btn_clear).performClick();
		fill(p2, R.id.edSecuritydepo, "4");
		// Four months of the 96000 rent is 384000, and the date cleared with btn_clear must print
		// as blanks.
		String html = DocFlow.submitAndRead(p2, R.id.butSubmitP3, "LeaseLOI.doc");
		assertTrue(html.contains("384000/- (Rupees Three Lakh Eighty Four Thousand Only)"));
		assertTrue(html.contains("<strong>Dated:</strong> ______"));
	}
}

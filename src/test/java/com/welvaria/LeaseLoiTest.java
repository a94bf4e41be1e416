package com.welvaria;

import static com.welvaria.DocFlow.check;
import static com.welvaria.DocFlow.fill;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaseLoiTest {

	@Test
	public void tabToSavedLoiWithRentAndDepositWorkedOutAndInWords() throws Exception {
		LeaseLoiP1 p1 = DocFlow.openFromTab(R.id.tv_document3, LeaseLoiP1.class);
		fill(p1, R.id.edUnit, "1200");
		check(p1, R.id.rbOwnerIndividual, R.id.rbBuyerCompany, R.id.rbParkingYes, R.id.rbStampEqually, R.id.rbFurLessee);
		p1.findViewById(R.id.butNext).performClick();

		LeaseLoiP2 p2 = DocFlow.next(p1, LeaseLoiP2.class);
		// 80 a unit over 1200 units is 96000 a month; three months of it is the deposit
		fill(p2, R.id.edOwnerFullName, "Anil Mehta", R.id.edBuyerNameComp, "Blue Tech Pvt Ltd",
				R.id.edRentForMonthCal, "80", R.id.edSecuritydepo, "3", R.id.edFreeCarParking, "2");

		String html = DocFlow.submitAndRead(p2, R.id.butSubmitP3, "LeaseLOI.doc");
		assertTrue(html.contains("Anil Mehta"));
		assertTrue(html.contains("Blue Tech Pvt Ltd"));
		assertTrue(html.contains("96000/- (Rupees Ninety Six Thousand Only)"));
		assertTrue(html.contains("288000/- (Rupees Two Lakh Eighty Eight Thousand Only)"));
		assertTrue(html.contains("2(Two) Free Car Parkings"));
		assertTrue(html.contains("THE LESSOR and THE LESSEE in equal proportion"));
	}
}

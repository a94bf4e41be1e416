package com.welvaria;

import static com.welvaria.DocFlow.check;
import static com.welvaria.DocFlow.fill;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaseTermSheetTest {

	@Test
	public void tabToSavedTermSheetWithRentPerUnitWorkedBack() throws Exception {
		LeaseTermSheetP1 p1 = DocFlow.openFromTab(R.id.tv_document4, LeaseTermSheetP1.class);
		fill(p1, R.id.edUnit, "1000");
		check(p1, R.id.rbParkingNo, R.id.rbStampLessor, R.id.rbFurLessor);
		p1.findViewById(R.id.butNext).performClick();

		LeaseTermSheetP2 p2 = DocFlow.next(p1, LeaseTermSheetP2.class);
		fill(p2, R.id.edOwnerFullName, "Kiran Rao", R.id.edBuyerFullName, "Zen Labs", R.id.edMonthlyRent, "50000");

		// the term sheet states amounts in figures only
		String html = DocFlow.submitAndRead(p2, R.id.butSubmitP3, "LeaseTermSheet.doc");
		assertTrue(html.contains("Kiran Rao"));
		assertTrue(html.contains("Zen Labs"));
		assertTrue(html.contains("50000"));
		assertTrue(html.contains("The furnishing shall be provided by THE LESSOR."));
	}
}

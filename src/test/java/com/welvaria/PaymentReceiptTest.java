/*
 * Takes the payment receipt from its Tools tab row to a saved file. It checks the seller, the
 * buyer, the amount in figures and in words, and the deed wording chosen on page one; a second
 * test checks a failed save. Page one takes only the four radio choices and no unit figure.
 */
package com.welvaria;

import static com.welvaria.DocFlow.check;
import static com.welvaria.DocFlow.fill;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentReceiptTest {

	private static PaymentReceiptp2 secondPage() {
		PaymentReceiptp1 p1 = DocFlow.openFromTab(R.id.tv_document2, PaymentReceiptp1.class);
		check(p1, R.id.rbOwnerCompany, R.id.rbBuyerIndividual, R.id.rbSaleDeed, R.id.rbCommercial);
		p1.findViewById(R.id.butNext).performClick();
		return DocFlow.next(p1, PaymentReceiptp2.class);
	}

	@Test
	public void tabToSavedReceiptWithAmountInWords() throws Exception {
		PaymentReceiptp2 p2 = secondPage();
		fill(p2, R.id.edSellerName, "Sunrise Estates Ltd", R.id.edBuyer, "Meena Sharma",
				R.id.edSaleConsidr, "7500000", R.id.edAmount1, "7500000");

		String html = DocFlow.submitAndRead(p2, R.id.butSubmitP2, "Payment_Receipt.doc");
		assertTrue(html.contains("We, Sunrise Estates Ltd, a company"));
		assertTrue(html.contains("from Meena Sharma"));
		// 7500000 is seventy five lakh, since one lakh is 100000.
		assertTrue(html.contains("7500000/- (Rupees Seventy Five Lakh Only)"));
		// rbSaleDeed and rbCommercial on page one choose this wording; no deed date is filled, so
		// it prints as blanks.
		assertTrue(html.contains("in respect of Sale Deed dated ______ of the commercial property"));
	}

	@Test
	public void unsavedReceiptIsNotReportedSaved() {
		DocFlow.submitUnsaved(secondPage(), R.id.butSubmitP2);
	}
}

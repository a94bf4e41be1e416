/*
 * Fills the agreement-to-sell form over three pages through the DocFlow helpers, then checks the
 * saved document text. thirdPage opens page one from its tab and picks a heading. It then checks
 * the radio choices and parking count page two needs and returns page three, which both tests
 * start from.
 */
package com.welvaria;

import static com.welvaria.DocFlow.check;
import static com.welvaria.DocFlow.fill;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementToSellTest {

	private static AgreementPage3 thirdPage() {
		AgreementPage1 p1 = DocFlow.openFromTab(R.id.tv_document1, AgreementPage1.class);
		check(p1, R.id.rbHeading1);
		p1.findViewById(R.id.butNext1).performClick();

		AgreementPage2 p2 = DocFlow.next(p1, AgreementPage2.class);
		check(p2, R.id.rbOwnerIndividual, R.id.rbBuyerCompany, R.id.rbReady, R.id.rbLoanNo);
		fill(p2, R.id.edParking, "2");
		p2.findViewById(R.id.butNextP1).performClick();
		return DocFlow.next(p2, AgreementPage3.class);
	}

	@Test
	public void tabToSavedAgreementWithAmountsInWordsAndEveryPaymentRow() throws Exception {
		AgreementPage3 p3 = thirdPage();
		fill(p3, R.id.edOwnerFullName, "Ravi Kumar", R.id.edBuyerNameComp, "Acme Homes Pvt Ltd",
				R.id.edTotalSale, "2500000", R.id.edParkingSpace, "B12");
		// two added payment rows, each with its own favouring
		p3.findViewById(R.id.btnAdd).performClick();
		p3.findViewById(R.id.btnAdd).performClick();
		LinearLayout rows = (LinearLayout) p3.findViewById(R.id.linearLayoutForm);
		((EditText) rows.getChildAt(0).findViewById(R.id.edFavouring1)).setText("Ravi Escrow");
		((EditText) rows.getChildAt(1).findViewById(R.id.edFavouring1)).setText("Kumar Trust");

		String html = DocFlow.submitAndRead(p3, R.id.butSubmitP3, "AgreementToSell.doc");
		assertTrue(html.contains("Ravi Kumar"));
		assertTrue(html.contains("Acme Homes Pvt Ltd"));
		// 2500000 in words is "Twenty Five Lakh", which the document wraps in "Rupees ... Only".
		assertTrue(html.contains("2500000/- (Rupees Twenty Five Lakh Only)"));
		// The parking count 2 from page two reaches the document together with its word form.
		assertTrue(html.contains("2 (Two) covered car parking spaces bearing No.(s) B12"));
		assertTrue(html.contains("Ravi Escrow") && html.contains("Kumar Trust"));
	}

	@Test
	public void unsavedAgreementIsNotReportedSaved() {
		DocFlow.submitUnsaved(thirdPage(), R.id.butSubmitP3);
	}
}

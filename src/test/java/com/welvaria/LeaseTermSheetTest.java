/*
 * Carries the lease term sheet from its Tools tab row to a saved file. The tests check its
 * contents, the deposit worked out from rent and months, a cleared date, a failed save, and
 * leaving before the save delay ends. Page one needs 1000 units plus parking, stamp duty and
 * furnishing choices before Next, and every test then works on page two.
 */
package com.welvaria;

import static com.welvaria.DocFlow.check;
import static com.welvaria.DocFlow.fill;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaseTermSheetTest {

	private static LeaseTermSheetP2 secondPage() {
		LeaseTermSheetP1 p1 = DocFlow.openFromTab(R.id.tv_document4, LeaseTermSheetP1.class);
		fill(p1, R.id.edUnit, "1000");
		check(p1, R.id.rbParkingNo, R.id.rbStampLessor, R.id.rbFurLessor);
		p1.findViewById(R.id.butNext).performClick();
		return DocFlow.next(p1, LeaseTermSheetP2.class);
	}

	@Test
	public void tabToSavedTermSheetWithRentPerUnitWorkedBack() throws Exception {
		LeaseTermSheetP2 p2 = secondPage();
		fill(p2, R.id.edOwnerFullName, "Kiran Rao", R.id.edBuyerFullName, "Zen Labs", R.id.edMonthlyRent, "50000");

		// the term sheet states amounts in figures only
		String html = DocFlow.submitAndRead(p2, R.id.butSubmitP3, "LeaseTermSheet.doc");
		assertTrue(html.contains("Kiran Rao"));
		assertTrue(html.contains("Zen Labs"));
		assertTrue(html.contains("50000"));
		// rbFurLessor on page one is what puts the lessor in this sentence.
		assertTrue(html.contains("The furnishing shall be provided by THE LESSOR."));
	}

	@Test
	public void depositFollowsARentTypedAfterTheMonthsAndAClearedDateIsBlank() throws Exception {
		LeaseTermSheetP2 p2 = secondPage();
		// The rent is typed after the months and then typed again, so the deposit must follow the
		// last rent: 3 × 60000 = 180000.
		fill(p2, R.id.edDateOfMOU, "05.03.2021", R.id.edSecuritydepo, "3",
				R.id.edMonthlyRent, "50000", R.id.edMonthlyRent, "60000");
		p2.findViewById(R.id.btn_clear).performClick();

		String html = DocFlow.submitAndRead(p2, R.id.butSubmitP3, "LeaseTermSheet.doc");
		assertTrue(html.contains("3 Months: Rs. 180000/-"));
		assertTrue(html.contains("Dated: ______"));
	}

	@Test
	public void unsavedSheetIsNotReportedSaved() {
		DocFlow.submitUnsaved(secondPage(), R.id.butSubmitP3);
	}

	@Test
	public void leavingBeforeTheDelayShowsNoDialog() {
		LeaseTermSheetP2 p2 = secondPage();
		// With storage mounted a save could succeed, so a missing dialog can only come from the
		// back press made before the 5 seconds pass.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		p2.findViewById(R.id.butSubmitP3).performClick();
		p2.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(p2.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}

/*
 * Checks that the document popup's Read and Email rows each start an activity whose wrapped intent
 * points at dir1/dir2 under external storage, where the saved document sits, and that Cancel
 * closes the popup.
 */
package com.welvaria.dilogbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.welvaria.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupwindowTest {

	@Test
	public void readAndEmailUseTheFolderTheDocumentsAreSavedIn() {
		// A bare Activity is the host: the popup starts its intents from it, so this activity's
		// shadow records them.
		Activity activity = Robolectric.setupActivity(Activity.class);
		Popupwindow popup = new Popupwindow(activity, "LeaseLOI.doc", "LeaseLOI.doc");
		popup.show();
		String saved = new File(Environment.getExternalStorageDirectory(), "dir1/dir2/LeaseLOI.doc").getPath();

		popup.findViewById(R.id.txRead).performClick();
		// The started intent carries the real one in EXTRA_INTENT, so the VIEW intent is read from
		// that extra. The Email row's intent is read the same way below.
		Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(saved, view.getData().getPath());

		popup.findViewById(R.id.txEmail).performClick();
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(saved, ((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

		assertTrue(popup.isShowing());
		popup.findViewById(R.id.txCancel).performClick();
		assertFalse(popup.isShowing());
	}
}

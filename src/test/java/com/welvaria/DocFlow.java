package com.welvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.welvaria.fragment.FragmentTab4;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Walks a document the way a user does: Tools tab, pages, Submit, then Read in the dialog. */
final class DocFlow {
	private DocFlow() {}

	/** Hosts the Tools tab, taps one document row and starts the page it asks for. */
	static <T extends Activity> T openFromTab(int rowId, Class<T> first) {
		SherlockFragmentActivity host = Robolectric.buildActivity(SherlockFragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentTab4()).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		host.findViewById(rowId).performClick();
		return next(host, first);
	}

	/** Starts the activity the given one asked for, with its intent. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T page = Robolectric.buildActivity(expected, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}

	static void fill(Activity a, Object... idsAndTexts) {
		for (int i = 0; i < idsAndTexts.length; i += 2)
			((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
	}

	static void check(Activity a, int... radioIds) {
		for (int id : radioIds)
			((RadioButton) a.findViewById(id)).performClick();
	}

	/**
	 * Submits the last page with external storage left "removed" and waits out the delay: the
	 * page says it could not save and offers no file to read or mail.
	 */
	static void submitUnsaved(Activity last, int submitId) {
		last.findViewById(submitId).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("Could not save the word document!", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Submits the last page, waits out its delay, taps Read, and checks that the saved file and
	 * ReadfileActivity both hold the same HTML, which it returns.
	 */
	static String submitAndRead(Activity last, int submitId, String docName) throws Exception {
		// Robolectric starts with external storage "removed"; a phone that saves documents has it mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		last.findViewById(submitId).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no dialog after saving", dialog);
		shadowOf(dialog).clickOnItem(0);
		Intent read = shadowOf(last).getNextStartedActivity();
		assertEquals(ReadfileActivity.class.getName(), read.getComponent().getClassName());
		String html = read.getStringExtra("filename");

		File saved = new File(Environment.getExternalStorageDirectory(), "dir1/dir2/" + docName);
		assertEquals(html, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).trim());

		ReadfileActivity reader = Robolectric.buildActivity(ReadfileActivity.class, read).setup().get();
		assertEquals(html, shadowOf((WebView) reader.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
		return html;
	}
}

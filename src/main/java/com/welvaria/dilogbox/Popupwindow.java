/*
 * A dialog with three text buttons over files kept in one fixed folder on external storage. Read
 * opens the file named by filenamehtml in a viewer the user chooses, Email attaches the file named
 * by filenamedoc to a send chooser, and Cancel dismisses the dialog. The two file names are fixed
 * at construction, and a null name makes its button do nothing beyond the toast.
 */
package com.welvaria.dilogbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import com.welvaria.R;

import java.io.File;

public class Popupwindow extends Dialog {

	Activity activity;
	TextView btnReadPopup;
	TextView btnEmailPopup;
	String filenamedoc;
	String filenamehtml;
	TextView btnClosePopup;

	public Popupwindow(Activity context, String filenamedoc, String filenamehtml) {
		// The dialog is styled by custom_dialog_theme, and the activity is kept so later calls can
		// show toasts and start intents.
		super(context, R.style.custom_dialog_theme);
		this.activity = context;
		this.filenamedoc = filenamedoc;
		this.filenamehtml = filenamehtml;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the platform throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.new_popup);
		btnReadPopup = (TextView) findViewById(R.id.txRead);
		btnReadPopup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The toast appears before the null check, so it shows even when there is no html
				// file to open.
				Toast.makeText(activity, "please wait...", Toast.LENGTH_SHORT)
						.show();

				if (filenamehtml != null) {
					openDocument(filenamehtml);
				}

			}
		});
		btnEmailPopup = (TextView) findViewById(R.id.txEmail);
		btnEmailPopup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (filenamedoc != null) {
					emailFile(activity, filenamedoc);

				}
			}
		});

		btnClosePopup = (TextView) findViewById(R.id.txCancel);
		btnClosePopup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dismiss();
			}
		});
	}

	public void openDocument(String filename) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		File sdCard = Environment.getExternalStorageDirectory();
		String strSetupDir = sdCard.getAbsolutePath() + "/dir1/dir2";
		File file = new File(strSetupDir, filename);

		// The extension is taken from the file's URI string, so "plan.html" gives "html", which
		// the mime map resolves to a text type.
		String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(  
                file).toString());
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		
		if (extension.equalsIgnoreCase("") || mimeType == null){
			intent.setDataAndType(Uri.fromFile(file), "text/*");
		}
		else{
		    intent.setDataAndType(Uri.fromFile(file), mimeType);
		}
	
		// A chooser lets the user pick a viewer each time.
		activity.startActivity(Intent.createChooser(intent, "Choose an Application:"));		
	}

	private void readFile(Context context, String file) {

		Intent intent = new Intent();
		File sdCard = Environment.getExternalStorageDirectory();
		String strSetupDir = sdCard.getAbsolutePath() + "/dir1/dir2";
		File dir = new File(strSetupDir);
		File docFile = new File(dir, file);
		intent.setDataAndType(Uri.fromFile(docFile), "application/msword");
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "No software for Doc", Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void emailFile(Context context, String file) {
		
		File sdCard = Environment.getExternalStorageDirectory();
		String strSetupDir = sdCard.getAbsolutePath() + "/dir1/dir2";
		File dir = new File(strSetupDir);
		File docFile = new File(dir, file);
		
		// The file is passed as a URI in the stream extra.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Lease Term Sheet");
		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(docFile));
		// This second setType replaces text/plain, so the intent is sent as message/rfc822.
		emailIntent.setType("message/rfc822");
		activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
}

/*
 * Lets the user pick one or more localities as removable tokens from a list passed in by the
 * caller, along with the city, type and any earlier selection read from the intent in onCreate.
 * Typing filters the suggestion adapter, and an earlier comma-separated selection is split back
 * into tokens. Pressing Enter, the keyboard's Done action or the Done button joins the tokens into
 * one string and starts CommercialPropertyActivity with it plus the unchanged city and type, with
 * flags that clear activities above it. The button path also finishes this screen.
 */
package com.welvaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;

public class ResidentailActivity extends Activity {
	/**
	 * localitySelectedOld is the caller's earlier comma-separated choice used to prefill tokens;
	 * localitySelected is the new string built from the tokens when the user confirms.
	 */
	String city, text, type, localitySelected, localitySelectedOld;
	ArrayAdapter<String> adapter;
	ArrayList<String> localities;
	EditText editsearch;
	ArrayList<String> location;
	ListView list;
	SearchView sv;
	SearchManager searchManager;
	ContactsCompletionView completionView;
	Button btDone;

	String[] str = new String[] {};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_residentiall);
		getActionBar().hide();

		Intent i = getIntent();
		if (i != null) {
			city = i.getStringExtra("city");
			type = i.getStringExtra("type");
			localities = i.getStringArrayListExtra("localityList");
			localitySelectedOld = i.getStringExtra("localitySelected");
		}
		// Suggestions come straight from the caller's localityList extra; the adapter's filter
		// narrows them as the text changes.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, localities);

	


		completionView = (ContactsCompletionView) findViewById(R.id.mt_locality);
		completionView.setAdapter(adapter);
		// Duplicate tokens are rejected, and tapping a token deletes it.
		completionView.allowDuplicates(false);
		completionView
				.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
		completionView.setThreshold(0);
		completionView.addTextChangedListener(filterTextWatcher);
		adapter.setDropDownViewResource(R.layout.residential_row);

		btDone = (Button) findViewById(R.id.bt_done);

		// A missing or empty earlier choice adds nothing; otherwise "A,B" becomes the tokens "A"
		// and "B", and a string without commas becomes a single token.
		if (localitySelectedOld != null
				&& !localitySelectedOld.equals("")) {
			if (localitySelectedOld.contains(",")) {
				String[] locations = localitySelectedOld.split(",");
				for (int j = 0; j < locations.length; j++) {
					completionView.addObject(locations[j]);
				}
			} else {
				completionView.addObject(localitySelectedOld);
			}
		}

		// This second watcher also filters the adapter on each change, passing the text as a
		// String.
		completionView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				adapter.getFilter().filter(s.toString());

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		completionView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Fires on a hardware Enter key event or on the IME Done action; for soft-keyboard
				// actions the event is null, hence the null check before reading its key code.
				if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
						|| (actionId == EditorInfo.IME_ACTION_DONE)) {

					if (completionView.getText().toString() != null) {
						Log.e("***********", ""
								+ completionView.getCurrentHintTextColor());
						localitySelected = ""
								+ completionView.getObjects().toString();
						// strip the surrounding brackets of the list's string form
						localitySelected = localitySelected.substring(1,
								localitySelected.length() - 1);
						Intent i = new Intent(ResidentailActivity.this,
								CommercialPropertyActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtra("localitySelected", localitySelected);
						i.putExtra("type", type);
						i.putExtra("city", city);
						startActivity(i);

					}
				}
				// Returning false leaves the action unconsumed, so the default handling of the key
				// or IME action still runs.
				return false;
			}
		});

		btDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (completionView.getText().toString() != null) {
					Log.e("***********", ""
							+ completionView.getCurrentHintTextColor());
					localitySelected = ""
							+ completionView.getObjects().toString();
					// For tokens A and B, getObjects().toString() gives "[A, B]" and this
					// substring yields "A, B", which is passed on as localitySelected.
					localitySelected = localitySelected.substring(1,
							localitySelected.length() - 1);
					// The earlier choice is already among the tokens (prefilled in onCreate).
					Intent i = new Intent(ResidentailActivity.this,
							CommercialPropertyActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i.putExtra("localitySelected", localitySelected);
					i.putExtra("type", type);
					i.putExtra("city", city);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					
					startActivity(i);
					// Unlike the keyboard path, the button also finishes this screen after
					// launching the next one.
					finish();

				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.all_pages, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	/**
	 * Registered in onCreate after the adapter is built; it filters suggestions to the typed text
	 * and only logs when no adapter is set.
	 */
	TextWatcher filterTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (adapter != null) {
				adapter.getFilter().filter(s);
			} else {
				Log.d("filter", "no filter availible");
			}
		}

	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes this screen, cross navigates up to the parent activity, and any other item
		// returns the default result.
		boolean ret = true;
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			break;
		case R.id.cross:
			NavUtils.navigateUpFromSameTask(this);
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;

		}

		return ret;
	}

}

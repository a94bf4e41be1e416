/*
 * Lets the user pick a city from a fixed spinner list, then either open a locality chooser or
 * continue to the next search screen. onCreate reads the incoming extras and titles the action bar
 * from the plot type held in the MyApplication singleton. It also sends a city request whose only
 * visible effect is an error toast, and wires the spinner, locality text and continue button.
 * Tapping the locality text posts the city to the server, parses the locality list and hands it to
 * ResidentailActivity before closing this screen. Continue stores city and locality in the
 * singleton and routes by property type.
 */
package com.welvaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.welvaria.adapter.ResidentialAdapter;
import com.welvaria.responceparser.ResponceparserResidentail;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import constants.AppConstants;
import constants.AppUtils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CommercialPropertyActivity extends Activity {

	private TextView tvTitle;
	private String titleValue;
	private ArrayList<String> cityList;
	private ResidentialAdapter adapter;
	private String text;
	private Button btncontinue;
	/**
	 * Replaced by the parsed locality list on each successful locality request; the list is then
	 * passed on as the localityList extra.
	 */
	private ArrayList<String> location = new ArrayList<String>();
	private String[] locationArray;
	private TextView texttwo;
	int flag;

	/**
	 * These three hold the launching intent's extras and may each be null when the extra was not
	 * supplied.
	 */
	private String citySelected;
	private String localitySelected;
	private String type;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// values handed over by the launching screen, if any
		Intent i = getIntent();
		// The extras are read before super.onCreate; the later null checks on city and locality
		// cover launches without them.
		if (i != null) {
			type = i.getStringExtra("type");
			citySelected = i.getStringExtra("city");
			localitySelected = i.getStringExtra("localitySelected");
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commercial_property);

		// Spinner element
		final Spinner spinner1 = (Spinner) findViewById(R.id.tv_textone);

		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#000000")));

		View v = LayoutInflater.from(CommercialPropertyActivity.this).inflate(
				R.layout.actionbar_all, null);
		tvTitle = (TextView) v.findViewById(R.id.tv_header);

		// Must run before setText because it is what fills titleValue.
		getTitleValue();

		tvTitle.setText(titleValue);

		getActionBar().setCustomView(v);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setLogo(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));

		btncontinue = (Button) findViewById(R.id.cont);
		texttwo = (TextView) findViewById(R.id.tv_texttwo);

		// The spinner entries come from the R.array.city resource, not from this request's
		// response.
		ValidateGetCity();

		// Configure the spinner adapter
		ArrayAdapter<CharSequence> spinneradapter1 = ArrayAdapter
				.createFromResource(this, R.array.city,
						R.layout.activity_custom_spinner);
		spinneradapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(spinneradapter1);

		// preselect the city that was passed in
		if (citySelected != null) {

			// ArrayAdapter.getPosition returns -1 when the passed city is not one of the array
			// entries.
			int spinnerPosition = spinneradapter1.getPosition(citySelected);
			spinner1.setSelection(spinnerPosition);
		}

		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				// Position 0 acts as a placeholder entry: it is greyed out here, and both the
				// continue and locality handlers refuse it.
				if (position == 0) {

					((TextView) spinner1.getSelectedView().findViewById(
							R.id.tv_spinner)).setTextColor(Color.GRAY);
				}

				// Updated on every selection, the placeholder included, so it always mirrors the
				// spinner text.
				citySelected = parentView.getItemAtPosition(position)
						.toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		// show the locality that was passed in
		if (localitySelected != null) {

			texttwo.setText(localitySelected);
		}

		btncontinue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("Location selected is", "" + localitySelected);

				// The locality is stored before the city check, so it is saved even when the
				// placeholder is still selected.
				MyApplication.getInstance().setLOCATION_NAME(localitySelected);

				if (spinner1.getSelectedItemPosition() == 0) {

					Toast.makeText(CommercialPropertyActivity.this,
							"Please Select City First", Toast.LENGTH_SHORT)
							.show();

				} else {

					MyApplication.getInstance().setCity(
							spinner1.getSelectedItem().toString());

					Intent in = null;
					// Any property type other than RESIDENTIAL goes to CommercialSearchPro, and
					// only that branch forwards the type extra.
					if (MyApplication.getInstance().getPropertyType()
							.equals(AppConstants.RESIDENTIAL)) {

						in = new Intent(CommercialPropertyActivity.this,
								ResidentialSearchtwoActivity.class);
					} else {

						in = new Intent(CommercialPropertyActivity.this,
								CommercialSearchPro.class);
						in.putExtra("type", type);
					}

					// With CLEAR_TOP, if the target activity is already in the task, the
					// activities above it are removed and it is brought forward.
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(in);
				}

			}
		});

		texttwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The spinner text is written to the singleton before the placeholder check, so a
				// rejected tap still stores the placeholder text.
				text = spinner1.getSelectedItem().toString();
				MyApplication.getInstance().setCity(text);
				if (spinner1.getSelectedItemPosition() == 0) {

					Toast.makeText(CommercialPropertyActivity.this,
							"Please select city first.", Toast.LENGTH_SHORT)
							.show();
				} else {
					getlocation(text);
				}
			}
		});
	}

	/**
	 * Maps the plot type code strings "1" to "14" to display titles; any other code falls to
	 * default and stays as the raw title, so "15" would be shown as "15".
	 */
	private void getTitleValue() {
		titleValue = MyApplication.getInstance().getPlotType();
		Log.e("***********", "" + titleValue);

		// map the plot type code to its display title
		switch (titleValue) {
		case "1":
			titleValue = getResources().getString(R.string.office);
			break;

		case "2":
			titleValue = getResources().getString(R.string.shopshowroom);
			break;

		case "3":
			titleValue = getResources().getString(R.string.Factory);
			break;

		case "4":
			titleValue = getResources().getString(R.string.Industrial);
			break;

		case "5":
			titleValue = getResources().getString(R.string.Institutional);
			break;

		case "6":
			titleValue = getResources().getString(R.string.Warehouse);
			break;

		case "7":
			titleValue = getResources().getString(R.string.Agricultural);
			break;

		case "8":
			titleValue = getResources().getString(R.string.Institutionalbuilding);
			break;

		case "9":
			titleValue = getResources().getString(R.string.multistore);
			break;

		case "10":
			titleValue = getResources().getString(R.string.farmhouse);
			break;
			
		case "11":
			titleValue = getResources().getString(R.string.BuilderFloor);
			break;
			
		case "12":
			titleValue = getResources().getString(R.string.housevilla);
			break;
			
		case "13":
			titleValue = getResources().getString(R.string.plot);
			break;
			
		case "14":
			titleValue = getResources().getString(R.string.servicedapartment);
			break;

		default:
			break;
		}

	}

	/**
	 * Posts the city as a form field and, on a non-null parse result, opens ResidentailActivity
	 * with the city, type and locality list.
	 */
	private void getlocation(final String city) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.CITY, city);
		// For the "Pre-Rented" service type, the property type field is left out and only the city
		// is sent.
		if (!MyApplication.serviceType.equals("Pre-Rented")) {
			params.add(AppConstants.PROPERTY_TYPE, MyApplication.getInstance()
					.getPROPERTY_TYPE());
		}

		client.post(AppConstants.PROECT_URL,
				params, new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
						// The waiting dialog opens here and is closed in onFinish, which runs
						// after both success and failure.
						AppUtils.generateWaitingDialog("\nPlease wait....",
								CommercialPropertyActivity.this);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						Log.e("", "Hash -> " + response.toString());

						location = ResponceparserResidentail.parseResidetail(response
								.toString());
						// A null parse result leaves the user on this screen with no message; the
						// dialog is still dismissed by onFinish.
						if (location != null) {

							Intent i = new Intent(
									CommercialPropertyActivity.this,
									ResidentailActivity.class);
							Log.e("Location ka size", "" + location.size());

							i.putExtra("type", type);
							i.putExtra("city", city);
							i.putStringArrayListExtra("localityList", location);

							// Forwards any locality already shown, under the same localitySelected
							// key that onCreate reads.
							if (texttwo.getText() != null
									&& !texttwo.getText().equals("")) {
								i.putExtra("localitySelected", texttwo.getText()
										.toString());
							}

							startActivity(i);

							// This screen is closed after the locality list opens, so Back from
							// that list does not return here.
							finish();

						}

					}

					@Override
					public void onFinish() {
						super.onFinish();
						AppUtils.stopWaitingDialog();
					}
				});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.all_pages, menu);
		super.onCreateOptionsMenu(menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {

		case R.id.cross:
			// NavUtils goes to the parent activity declared for this one in the manifest, whereas
			// the home arrow below only finishes this screen.
			NavUtils.navigateUpFromSameTask(this);
			return true;

		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(menuItem);
		}
	}

	/**
	 * Sends a parameterless GET for the city list; the onStart and onFinish overrides only call
	 * super, and the success response is just checked for an error code.
	 */
	protected void ValidateGetCity() {

		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");

		client.get(AppConstants.GET_City_URL, null,
				new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						Log.e("", "Hash -> " + response.toString());
						Log.e("", "On Success of Login");
						parseCityResponse(response.toString(),
								CommercialPropertyActivity.this);

					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

				});

	}

	/**
	 * Shows the server's responseMessage as a toast when responseCode is anything but "200", for
	 * example "500"; a malformed body or missing key raises JSONException, which is printed and
	 * swallowed. Returns false on every path.
	 */
	protected boolean parseCityResponse(String string,
			Context commercialPropertyActivity) {

		try {
			JSONObject jsonObject = new JSONObject(string);

			// toString(2) pretty-prints the JSON with a two-space indent for the log.
			Log.e("Cityresponse", jsonObject.toString(2));

			if (jsonObject != null) {
				if (!jsonObject.getString("responseCode").equals("200")) {
					String Message = jsonObject.getString("responseMessage");
					Toast.makeText(CommercialPropertyActivity.this, Message,
							Toast.LENGTH_SHORT).show();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

}

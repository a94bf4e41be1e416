/*
 * Shows a paged list of property search results and loads more rows when the user scrolls to the
 * end. Rows come either from a keyword search or from the filter values held in MyApplication.
 * Both requests post form parameters to the server, parse the JSON reply into Porpertie objects,
 * append them to the shared porperty list and rebind the adapter. The static count is both the
 * paging offset and, at -1, a flag that stops paging. Tapping a row stores it locally, reports the
 * view to the server and opens the detail screen.
 */
package com.welvaria;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvaria.adapter.PorpertiesAdapter;
import com.welvaria.database.Database;
import com.welvaria.modeldata.Porpertie;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import constants.AppConstants;
import constants.AppUtils;
import constants.CommonMethod;
import constants.MyPreferences;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class SearchList extends Activity {
	ListView list;
	PorpertiesAdapter adapter;
	/**
	 * porperty is the list the adapter shows and the one every successful response appends to;
	 * moreList holds only the latest parsed page.
	 */
	ArrayList<Porpertie> porperty, moreList;
	Database db;
	String searchvalue;
	/**
	 * Paging offset in steps of 20, shared across instances because it is static; -1 means no
	 * further pages should be requested.
	 */
	static int count;
	/**
	 * Chooses which request a scroll-triggered page uses: true pages the keyword search, false
	 * pages the filter search.
	 */
	Boolean isquick;
	/**
	 * Set on every scroll callback and cleared when a page is requested, so one idle stop at the
	 * bottom starts at most one request.
	 */
	private boolean isLoading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_porperties);
		// Reset here because the static offset would otherwise carry over from an earlier instance
		// of this screen.
		count = 0;
		Intent intent = getIntent();
		if (intent != null) {
			porperty = (ArrayList<Porpertie>) intent
					.getSerializableExtra("searchList");
			searchvalue = intent.getStringExtra("searchValue");
			isquick = getIntent().getExtras().getBoolean("booleanvalue");
		}
		// The request is asynchronous, so the empty list assigned just after it is in place before
		// the response handler appends to it; the list passed in the intent is discarded.
		if (CommonMethod.isOnline(SearchList.this)) {
			if (searchvalue != null) {
				getSearchList(searchvalue);
				porperty = new ArrayList<Porpertie>();
			}
		}
		list = (ListView) findViewById(R.id.Listporperties);
		Log.e("value of count is", "" + count);

		list.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
				int threshold = 1;
				int countsize = list.getCount();
				// Only acts when scrolling stops with the last row visible; with 20 rows,
				// threshold 1 fires once getLastVisiblePosition() reaches 19.
				if ( scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
					if(list.getLastVisiblePosition() >= countsize - threshold){
						if(count!=-1){
						if(isLoading)
						{
							isLoading = false;
							// Advances the offset before the request; for example 0 becomes 20,
							// and the request then sends offset=20 for the second page.
							count = count + 20;
							if (isquick) {
								getSearchList(searchvalue);
							}else{
								getNextList();
							}
						}
						}
					}
				
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Re-arms loading on any scroll movement, including the callbacks fired while the
				// list is settling.
				isLoading = true;
			}
		});

		getActionBar()
				.setBackgroundDrawable(
						new ColorDrawable(Color
								.parseColor("#000000")));
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.actionbar_all, null);
		TextView title = (TextView) mCustomView.findViewById(R.id.tv_header);
		title.setText("Search Results");
		getActionBar().setCustomView(mCustomView);
		getActionBar()
				.setBackgroundDrawable(
						new ColorDrawable(Color
								.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setLogo(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Without a list the adapter stays null and the ListView shows no rows.
		if (porperty != null) {

			adapter = new PorpertiesAdapter(this, porperty);
		}
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stores the tapped property in the local viewed table, reports the view to the
				// server without waiting for it, then passes the property object to the detail
				// screen.
				if (porperty != null && porperty.get(position) != null) {  
					db = new Database(SearchList.this);
					db.storeViewed(porperty.get(position));
					db.close();
					 
					VlidateViewProperty(porperty.get(position).getId());

					Intent in = new Intent(getApplicationContext(),
							SearchResultDetailActivity.class);
					in.putExtra("itemNumber", porperty.get(position));
					startActivity(in);
				}
			}
		});
	}

	/**
	 * Requests the next page of the filter search, reading every filter from the MyApplication
	 * instance and its static service and plot types.
	 */
	protected void getNextList() {
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type",
				"application/x-www-form-urlencoded");

		MyApplication appvalue = MyApplication.getInstance();
		
		RequestParams params = new RequestParams();

		params.add(AppConstants.MIN_AREA, appvalue.getMIN_AREA());
		
		
		Log.e("********MinArea", ""+appvalue.getMIN_AREA());
		Log.e("********maxArea", ""+appvalue.getMAXAREA());
		
		Log.e("********minAmount", ""+appvalue.getAMOUNT_TO());
		Log.e("********maxAmount", ""+appvalue.getAMOUNT_FROM());
		params.add(AppConstants.CITY, appvalue.getCity());
		params.add(AppConstants.USER_ID, MyPreferences.getActiveInstance(this)
				.getuserid());
		params.add(AppConstants.locationName, appvalue.getLOCATION_NAME());
		Log.e("locationselect",""+appvalue.getLOCATION_NAME());
		
		params.add(AppConstants.furnishType, appvalue.getFurnishType());
		params.add(AppConstants.bedroomType, appvalue.getBEDROOM_TYPE());
		params.add(AppConstants.floorType, appvalue.getFLOOR_TYPE());
		params.add(AppConstants.unit, appvalue.getUnit());
		params.add(AppConstants.SERVICE_TYPE, MyApplication.serviceType);
		params.add(AppConstants.PLOT_TYPE, MyApplication.plotType);
		
		params.add(AppConstants.AMOUNT_FROM, appvalue.getAMOUNT_FROM());
		params.add(AppConstants.AMOUNT_TO, appvalue.getAMOUNT_TO());
		
		params.add("regId", MyPreferences.getActiveInstance(this)
				.getdeviceId());
		params.add(AppConstants.MAXAREA, appvalue.getMAXAREA());
		// The first page (count 0) sends no offset; later pages send the current multiple of 20.
		if (count != 0) {
			params.add("offset", "" + count);
		}
		
		client.post(AppConstants.DETAILS_URL, params,
				new JsonHttpResponseHandler() {
					
					@Override
					public void onStart() {
						super.onStart();

						AppUtils.generateWaitingDialog("Loading more data.\nPlease wait...",SearchList.this);				
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);

						Log.e("", "Hash multity-> " + response.toString());
						Log.e("", "On Success of Login");
						moreList = AppUtils.parseSearchResult(
								response.toString(),SearchList.this,"");
						// Rebuilding the adapter would scroll back to the top, so the first
						// visible position is saved and restored after setAdapter.
						if (moreList != null && moreList.size() > 0) {
							porperty.addAll(moreList);
							int currentPosition = list
									.getFirstVisiblePosition();
							adapter = new PorpertiesAdapter(SearchList.this,
									porperty);
							list.setAdapter(adapter);
							list.setSelectionFromTop(currentPosition, 0);
						} else {
							// no more results: stop paging
							Log.e("More dtaa is", "fffdvfd");
							// An empty or unparseable page ends paging; the scroll listener checks
							// for -1 and stops requesting.
							count=-1;
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();

						AppUtils.stopWaitingDialog();
					}
				});

	}

	/**
	 * Requests one page of the keyword search, sending the search key with the user and device ids
	 * and the same offset rule as the filter search.
	 */
	protected void getSearchList(String searchvalue) {

		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type",
				"application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.USER_ID, MyPreferences.getActiveInstance(this)
				.getuserid());

		params.add("searchKey", searchvalue);
		params.add("regId", MyPreferences.getActiveInstance(this)
				.getdeviceId());
		if (count != 0) {
			params.add("offset", "" + count);
		}
		Toast.makeText(this, searchvalue, Toast.LENGTH_SHORT).show();
		client.post(AppConstants.GETPROPERTYLISTTBYQUICKSEARCH_URL, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
						AppUtils.generateWaitingDialog("Please wait...",
								SearchList.this);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);

						Log.e("", "Hash -> " + response.toString());
						Log.e("", "On Success of Login");

						moreList = AppUtils.parseSearchResult(
								response.toString(),SearchList.this,"");
						// Same append-and-restore-position step as the filter search; an empty
						// page leaves count unchanged.
						if (moreList != null && moreList.size() > 0) {
							porperty.addAll(moreList);
							int currentPosition = list
									.getFirstVisiblePosition();
							adapter = new PorpertiesAdapter(SearchList.this,
									porperty);
							list.setAdapter(adapter);
							list.setSelectionFromTop(currentPosition, 0);
						}

					}

					@Override
					public void onFinish() {
						super.onFinish();

						AppUtils.stopWaitingDialog();

					}
				});

	}

	/**
	 * Posts the user id and property id to record a view; the reply is only logged.
	 */
	protected void VlidateViewProperty(String propertyId) {

		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type",
				"application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.USER_ID, MyPreferences.getActiveInstance(this)
				.getuserid());

		params.add(AppConstants.PROPERTY_ID, propertyId);		
		
		client.post(AppConstants.ViewProperty_URL, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();					
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);

						Log.e("viewproperty", "Hash -> " + response.toString());
						Log.e("", "On Success of Login");
						
					}

					@Override
					public void onFinish() {
						super.onFinish();						
					}
				});

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.all_pages, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		// The cross item goes to the parent activity through NavUtils, while the home arrow just
		// closes this screen.
		switch (item.getItemId()) {
		case R.id.cross:
			NavUtils.navigateUpFromSameTask(this);
			break;
		case android.R.id.home:
			finish();
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}
	
	
}

/*
 * Shows eight tappable commercial property categories. Each tap stores a plot type id in the
 * MyApplication instance and opens CommercialPropertyActivity with a matching "type" extra. That
 * id lives outside this activity, so it is set before startActivity. Only the factory tile also
 * sets task-clearing flags and finishes this screen; the other tiles leave it on the back stack.
 * The options menu adds a cross item that navigates up to the parent screen, and the home arrow
 * finishes this screen.
 */
package com.welvaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import constants.AppConstants;

public class CommercialActivity extends Activity {
	/**
	 * One layout per category tile, bound by id in onCreate from first to eighth.
	 */
	private LinearLayout llcTypefirst;
	private LinearLayout llcTypesecond;
	private LinearLayout llcTypethird;
	private LinearLayout llcTypefour;
	private LinearLayout llcTypefive;
	private LinearLayout llcTypesix;
	private LinearLayout llcTypeseven;
	private LinearLayout llcTypeeight;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_commercial);

		llcTypefirst = (LinearLayout) findViewById(R.id.llcTypeFirst);
		llcTypesecond = (LinearLayout) findViewById(R.id.llcTypeSecond);
		llcTypethird = (LinearLayout) findViewById(R.id.llcTypeThird);
		llcTypefour = (LinearLayout) findViewById(R.id.llcTypeFourth);
		llcTypefive = (LinearLayout) findViewById(R.id.llcTypeFive);
		llcTypesix = (LinearLayout) findViewById(R.id.llcTypeSix);
		llcTypeseven = (LinearLayout) findViewById(R.id.llcTypeSeven);
		llcTypeeight = (LinearLayout) findViewById(R.id.llcTypeeight);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.actionbar_all, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.tv_header);
		mTitleTextView.setText("Commercial Property");
		getActionBar().setCustomView(mCustomView);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);

		// Each listener pairs a type string for the intent with an AppConstants id; the two are
		// set side by side, so changing a tile means updating both.
		llcTypefirst.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(CommercialActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "office");
				MyApplication.getInstance().setPlotType(AppConstants.OFFICE_ID);
				startActivity(in);

			}
		});

		llcTypesecond.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(CommercialActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "shop");
				MyApplication.getInstance().setPlotType(AppConstants.SHOP_ID);
				startActivity(in);
			}
		});

		llcTypethird.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(CommercialActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "factory");
				MyApplication.getInstance().setPlotType(AppConstants.FACTORY_ID);
				// Unlike the other tiles, this one adds CLEAR_TOP and CLEAR_TASK and then
				// finishes, so pressing Back on the next screen does not return to this instance.
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(in);
				finish();

			}
		});

		llcTypefour.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(CommercialActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "warehouse");
				MyApplication.getInstance().setPlotType(AppConstants.WAREHOUSE);
				startActivity(in);
			}
		});

		llcTypefive.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(CommercialActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "institutionalland");
				MyApplication.getInstance().setPlotType(AppConstants.INDUSTRIAL_LAND);
				startActivity(in);
			}
		});

		llcTypesix.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(CommercialActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "institusionalplot");
				MyApplication.getInstance().setPlotType(AppConstants.INSTITUTIONAL_COMMERCIAL);
				startActivity(in);
			}
		});

		llcTypeseven.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(CommercialActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "agricultural");
				MyApplication.getInstance().setPlotType(AppConstants.AGRICULTURAL);
				startActivity(in);

			}
		});

		llcTypeeight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(CommercialActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "institutionalbuilding");
				MyApplication.getInstance().setPlotType(AppConstants.INSTITUTIONAL_BUILDING);
				startActivity(in);

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the all_pages menu, which supplies the cross item handled below.
		getMenuInflater().inflate(R.menu.all_pages, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = true;
		switch (item.getItemId()) {
		case R.id.cross:
			// navigateUpFromSameTask goes to the parent activity declared for this screen in the
			// manifest.
			NavUtils.navigateUpFromSameTask(CommercialActivity.this);
			break;
		case android.R.id.home:
			finish();
			break;

		default:
			// Other items fall through to the default handling, and its result is returned.
			res = super.onOptionsItemSelected(item);
			break;
		}
		return res;
	}

}

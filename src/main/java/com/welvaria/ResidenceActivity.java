/*
 * Shows six residential property category tiles under a custom black action bar. Tapping a tile
 * stores its category in the MyApplication singleton through setPlotType, then launches
 * CommercialPropertyActivity with one shared intent. The next screen therefore learns the chosen
 * category from application-wide state rather than from the intent, except on the onClick path,
 * which also puts property and plot type extras. The up arrow closes the screen and the cross menu
 * item navigates up to the parent activity.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import constants.AppConstants;

public class ResidenceActivity extends Activity implements View.OnClickListener{
	
	/**
	 * One container per category tile; each gets its own click listener in onCreate.
	 */
	private LinearLayout llTypeFirst,llTypeSecond,llTypethird,llTypefour,llTypefive,llTypesix;
	
	/**
	 * Intent that opens the property screen
	 */
	private Intent inResidence;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_residential);
		llTypeFirst=(LinearLayout)findViewById(R.id.llTypeFirst);
		llTypeSecond=(LinearLayout)findViewById(R.id.llTypeSecond);
		llTypethird=(LinearLayout)findViewById(R.id.llTypeThird);
		llTypefour=(LinearLayout)findViewById(R.id.llTypeFourth);
		llTypefive=(LinearLayout)findViewById(R.id.llTypeFive);
		llTypesix=(LinearLayout)findViewById(R.id.llTypeSix);
		
		final LayoutInflater inflater = LayoutInflater.from(this);
		// The inflated header view replaces the default action bar title once
		// setDisplayShowCustomEnabled(true) is applied below.
		View v=inflater.inflate(R.layout.actionbar_all, null);
		TextView tvheader=(TextView)v.findViewById(R.id.tv_header);
		tvheader.setText("Residential Property");
		getActionBar().setCustomView(v);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// A transparent drawable as the logo means no icon shows beside the up arrow.
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent))  );
		
		/**
		 * Initializing the intent
		 */
		inResidence=new Intent(ResidenceActivity.this,CommercialPropertyActivity.class);
		
		getRefernceId();
		
		// Every tile reuses the same inResidence intent and only the plot type stored in
		// MyApplication differs between taps, so setPlotType must run before startActivity.
		llTypeFirst.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				/**
				 * Setting the type of plot before proceed 
				 */
				MyApplication.getInstance().setPlotType(AppConstants.MULTISTOREY);
				startActivity(inResidence);
				
			}
		});
		
		
		
		llTypeSecond.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApplication.getInstance().setPlotType(AppConstants.INDEPENDENT_FLOOR);
				startActivity(inResidence);
			}
		});
		
		
		
		llTypethird.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApplication.getInstance().setPlotType(AppConstants.INDEPENDENT_HOUSE);
				startActivity(inResidence);
				
			}
		});
		
		
		
		llTypefour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApplication.getInstance().setPlotType(AppConstants.PLOT);
				startActivity(inResidence);
			}
		});
		
		
		llTypefive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApplication.getInstance().setPlotType(AppConstants.FARMHOUSE);
				startActivity(inResidence);
			}
		});
		
		
		

		llTypesix.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApplication.getInstance().setPlotType(AppConstants.SERVICED_APARTMENT);
				startActivity(inResidence);
			}
		});
		
		
	}
	
	
	
	/**
	 * Looks up the first two tiles again and registers this activity as the first tile's click
	 * listener, routing its taps to onClick below.
	 */
	private void getRefernceId(){
		llTypeFirst=(LinearLayout)findViewById(R.id.llTypeFirst);
		llTypeSecond=(LinearLayout)findViewById(R.id.llTypeSecond);
		llTypeFirst.setOnClickListener(this);
		
		
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llTypeFirst:
			
			// This path also passes property and plot type as extras; because inResidence is
			// shared, these extras stay on it for any later launch from the other tiles.
			inResidence.putExtra(AppConstants.PROPERTY_TYPE, AppConstants.RESIDENTIAL);
			inResidence.putExtra(AppConstants.PLOT_TYPE, AppConstants.MULTISTOREY);
			MyApplication.getInstance().setPlotType(AppConstants.MULTISTOREY);
			startActivity(inResidence);
			break;
		}
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.all_pages, menu);
	    super.onCreateOptionsMenu(menu);
	    return true;
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		// Home, the up arrow enabled in onCreate, finishes this screen; cross navigates up to the
		// declared parent activity; any other item falls through to the default handling, whose
		// result is returned.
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

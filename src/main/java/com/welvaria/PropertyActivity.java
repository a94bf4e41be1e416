/*
 * Lets the user pick Residential or Commercial. A tap stores the choice through both MyApplication
 * setters and opens ResidenceActivity or CommercialActivity, leaving this screen on the back
 * stack. The menu adds a cross item that goes up to the parent screen, while the home button only
 * closes this one.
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

/**
 * Sale or rent: Residential or Commercial. The choice is stored as the property type both ways the
 * next screens read it, then the matching list of property types opens.
 */
public class PropertyActivity extends Activity {

	private LinearLayout llResidential, llCommercial;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property);

		llResidential = (LinearLayout) findViewById(R.id.llResidential);
		llCommercial = (LinearLayout) findViewById(R.id.llCommercial);

		View v = LayoutInflater.from(this).inflate(R.layout.actionbar_all, null);
		((TextView) v.findViewById(R.id.tv_header)).setText("Property Type");
		getActionBar().setCustomView(v);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

		llResidential.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both setters get the same constant, and both are set so that screens reading
				// either one see the current choice.
				MyApplication.getInstance().setPropertyType(AppConstants.RESIDENTIAL);
				MyApplication.getInstance().setPROPERTY_TYPE(AppConstants.RESIDENTIAL);
				// This screen is not finished, so Back from the list returns here to choose again,
				// and a new tap overwrites both stored values.
				startActivity(new Intent(PropertyActivity.this, ResidenceActivity.class));
			}
		});

		llCommercial.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyApplication.getInstance().setPropertyType(AppConstants.COMMERCIAL);
				MyApplication.getInstance().setPROPERTY_TYPE(AppConstants.COMMERCIAL);
				startActivity(new Intent(PropertyActivity.this, CommercialActivity.class));
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The all_pages menu supplies the cross item handled below.
		getMenuInflater().inflate(R.menu.all_pages, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home closes only this screen, returning to whatever started it.
			finish();
			return true;
		case R.id.cross:
			// The cross uses NavUtils to go to the parent declared for this activity, leaving this
			// task's screens above that parent.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}

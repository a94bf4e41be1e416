/*
 * Shows a menu of five commercial property categories. A click on any row clears the shared
 * property type in MyApplication, stores that category's plot type id there, and opens
 * CommercialPropertyActivity with a "type" extra naming the category. The action bar shows a
 * custom header with a black background, a transparent logo and an up arrow. Home finishes the
 * screen, and the cross menu item navigates up to the parent activity.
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

public class PreRentedActivity extends Activity {

	LinearLayout LLone,LLtwo,LLthree,LLfour,LLfive;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_rented);
		
		LLone = (LinearLayout)findViewById(R.id.llcTypeFirst);
		LLtwo = (LinearLayout)findViewById(R.id.llcTypeSecond);
		LLthree = (LinearLayout)findViewById(R.id.llcTypeThird);
		LLfour = (LinearLayout)findViewById(R.id.llcTypeFourth);
		LLfive = (LinearLayout)findViewById(R.id.llcTypeSix);
        // The header view is inflated without a parent and then given to the action bar as its
        // custom view. Its text is set before it is attached.
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_all, null);
        ((TextView) v.findViewById(R.id.tv_header)).setText("Pre-Rented Property");
        getActionBar().setCustomView(v);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // A transparent logo keeps the up arrow while hiding any icon beside it.
        getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        
        LLone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The "type" extra tells CommercialPropertyActivity which category was picked, and
				// the plot type id is passed through MyApplication instead. Both must be set
				// before startActivity so the next screen sees them.
				Intent in = new Intent(PreRentedActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "officespace");
				// The property type is reset to "" on every category click, so a value left over
				// from another screen does not mix with the plot type chosen here.
				MyApplication.getInstance().setPropertyType("");
				// setPlotType writes a static field of MyApplication, so this value stays shared
				// until another screen changes it.
				MyApplication.getInstance().setPlotType(AppConstants.OFFICE_ID);
				
				startActivity(in);
				
			}
		});
        LLtwo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent in = new Intent(PreRentedActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "shopshowroom");
				MyApplication.getInstance().setPropertyType("");
				MyApplication.getInstance().setPlotType(AppConstants.SHOP_ID);
				startActivity(in);
				
			}
		});
        LLthree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent in = new Intent(PreRentedActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "factory");
				MyApplication.getInstance().setPropertyType("");
				MyApplication.getInstance().setPlotType(AppConstants.FACTORY_ID);
				startActivity(in);
				
			}
		});
        LLfour.setOnClickListener(new View.OnClickListener() {
		
        	@Override
			public void onClick(View v) {
				
				Intent in = new Intent(PreRentedActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "warehouseshed");
				MyApplication.getInstance().setPropertyType("");
				MyApplication.getInstance().setPlotType(AppConstants.WAREHOUSE);
				startActivity(in);
		}
		});
        LLfive.setOnClickListener(new View.OnClickListener() {
		
        	@Override
			public void onClick(View v) {
				
				Intent in = new Intent(PreRentedActivity.this, CommercialPropertyActivity.class);
				in.putExtra("type", "institusionalplot");
				
				MyApplication.getInstance().setPropertyType("");
				// The fifth row uses the same pattern, with INSTITUTIONAL_COMMERCIAL as its plot
				// type.
				MyApplication.getInstance().setPlotType(AppConstants.INSTITUTIONAL_COMMERCIAL);
				startActivity(in);
				
		}
		});
	}
    /**
     * Adds the all_pages menu, which holds the cross item, and returns true so the menu is shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.all_pages, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow only finishes this screen and goes back to whatever started it.
		case android.R.id.home:
			finish();
			return true;
		case R.id.cross:
			// navigateUpFromSameTask goes to the parent activity declared for this screen in the
			// manifest, not simply back.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}

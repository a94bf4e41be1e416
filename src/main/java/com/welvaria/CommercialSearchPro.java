/*
 * Collects commercial-property search filters and starts the search: an area range with a unit
 * from the spinner, a minimum and a maximum price each with its own unit button row, and an
 * optional furnished choice. The "type" intent extra decides which unit list the spinner shows and
 * whether the furnished row is visible. The unit and furnished buttons only set shared fields
 * (flags, multipliers, unit names, furnished). The search button reads those fields when it is
 * clicked, so the order of typing and choosing units does not matter. It checks the ranges and
 * then passes everything, with the city and location from MyApplication, to
 * AppUtils.getSearchResult.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import constants.AppUtils;

public class CommercialSearchPro extends Activity {


	/**
	 * Area unit list; the text of its selected item is sent to the search as the area unit.
	 */
	private Spinner spinner1;
	TextView any, yes, no;
	private EditText amount, edit1, edit2, amount1;
	/**
	 * Unit flags for the minimum price. Turning a unit on recolours the other two buttons and
	 * clears their flags, so at most one flag of a row is true at once.
	 */
	boolean priceflagth, priceflaglakh, priceflagcr;
	/**
	 * Maximum-price counterparts of the minimum flags, kept by th2, l2 and c2 with the same
	 * one-at-a-time rule.
	 */
	boolean priceflagthmax, priceflaglakhmax, priceflagcrMax;
	private TextView th1, l1, c1, th2, l2, c2;
	ArrayAdapter spinneradapter1;
	/**
	 * furnishflag1 follows the Yes button and furnishflag2 the No button; turning one on clears
	 * the other.
	 */
	boolean furnishflag1, furnishflag2;
	TextView tv_floor;
	/**
	 * bedroom starts as an empty string, so the search receives "" for it rather than null.
	 */
	String floor, furnished, areaUnit,bedroom="", minAmountUnit, maxAmountUnit;
	private LinearLayout ll_Furnished;
	private String titleValue;

	/**
	 * Read from the launching intent; it picks the spinner's unit list and whether the furnished
	 * row is shown.
	 */
	private String type;

	/**
	 * Multipliers applied to the typed prices: 1000 for thousands, 100000 for lacs, 10000000 for
	 * crores. For example, 2.5 with lacs gives 250000.0. 0.0 means no unit is chosen.
	 */
	Double minzeros = 0.0, maxzeros = 0.0;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commercialsearchpro_one);
		spinner1 = (Spinner) findViewById(R.id.spiner1);
		ll_Furnished = (LinearLayout) findViewById(R.id.ll_Furnished);


		/**
		 * Setting Action bar text according to property type
		 */
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#000000")));
		View v = LayoutInflater.from(this)
				.inflate(R.layout.actionbar_all, null);
		TextView customView = (TextView) v.findViewById(R.id.tv_header);
		// Must run before setText, because it is what fills titleValue.
		getTitleValue();
		customView.setText(titleValue);

		getActionBar().setCustomView(v);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setLogo(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));

		Intent in = getIntent();
		if (in != null) {
			type = in.getStringExtra("type");
		}

		// Only "office" and "shop" keep the furnished row visible. Every other type hides it, and
		// any type not listed falls to the industrial land unit list.
		if (type.equals("office")) {
			spinneradapter1 = ArrayAdapter.createFromResource(this,
					R.array.officespace, R.layout.activity_custom_spinner_search);
		} else if (type.equals("shop")) {
			spinneradapter1 = ArrayAdapter.createFromResource(this, R.array.shop, R.layout.activity_custom_spinner_search);
		}else if (type.equals("factory")) {
			ll_Furnished.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this, R.array.factory, R.layout.activity_custom_spinner_search);
		}else if (type.equals("warehouse")) {
			ll_Furnished.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this, R.array.Warehouse, R.layout.activity_custom_spinner_search);
		}else if (type.equals("institusionalplot")) {
			ll_Furnished.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this, R.array.InstitutionalBuilding, R.layout.activity_custom_spinner_search);
		}else if (type.equals("officespace")) {
			ll_Furnished.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this, R.array.officespace, R.layout.activity_custom_spinner_search);
		}else if (type.equals("shopshowroom")) {
			ll_Furnished.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this, R.array.shop, R.layout.activity_custom_spinner_search);
		}else if (type.equals("warehouseshed")) {
			ll_Furnished.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this, R.array.Warehouse, R.layout.activity_custom_spinner_search);
		}else if (type.equals("agricultural")) {
			ll_Furnished.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this, R.array.Agricultural, R.layout.activity_custom_spinner_search);
		}else if (type.equals("institutionalbuilding")) {
			ll_Furnished.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this, R.array.InstitutionalBuilding, R.layout.activity_custom_spinner_search);
		}else {
			ll_Furnished.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this, R.array.industrialland, R.layout.activity_custom_spinner_search);
		}

		// The closed spinner uses the custom layout, while the open list uses the platform
		// drop-down layout.
		spinneradapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(spinneradapter1);

		// ------------------------Search-----------------------------//

		final TextView search3 = (TextView) findViewById(R.id.tv_Search);
		edit1 = (EditText) findViewById(R.id.tv_min);
		edit2 = (EditText) findViewById(R.id.tv_max);
		amount = (EditText) findViewById(R.id.tv_Amount);
		amount1 = (EditText) findViewById(R.id.tv_Amount1);
		search3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A field left empty keeps its 0.0 here and is still sent to the search as "0.0".
				Double minArea=0.0,maxArea=0.0,minAmount=0.0,maxAmount=0.0;
				areaUnit = spinner1.getSelectedItem().toString();

				String etMinArea = edit1.getText().toString();
				String etMaxArea = edit2.getText().toString();
				String etMinAmount = amount.getText().toString();
				String etMaxAmount = amount1.getText().toString();
				if (!etMinArea.equals("")){
					 minArea = Double.parseDouble(edit1.getText().toString());
				}
				if(!etMaxArea.equals("")){
					 maxArea = Double.parseDouble(edit2.getText().toString());
				}
				// The typed price is scaled by the multiplier in force at click time. With no unit
				// chosen the multiplier is 0.0, so the amount becomes 0.0. For example, 5 with
				// crores gives 5 * 10000000.0 = 5.0E7, which toString sends as "5.0E7".
				if(!etMinAmount.equals("")) {
					 minAmount = Double.parseDouble(
							amount.getText().toString()) * minzeros;
				}
				if(!etMaxAmount.equals("")){
					 maxAmount = Double.parseDouble(
							amount1.getText().toString()) * maxzeros;
				}


					/**
				 * Checking whether max area is greater than min area or not
				 */
				if(!etMinArea.equals("") && !etMaxArea.equals("")){
					// The area range is checked only when both area fields are filled. The test is
					// strict, so equal values such as 500 and 500 show the area toast.
					if(maxArea>minArea){

						if(!etMaxAmount.equals("") && !etMinAmount.equals("")) {
							// Compares the scaled amounts, so units count. A minimum of 50 lacs
							// (5000000.0) against a maximum of 1 crore (10000000.0) passes, even
							// though 50 > 1.
							if(maxAmount>minAmount){
								AppUtils.getSearchResult(minArea.toString(), maxArea.toString(), minAmount.toString(), maxAmount.toString(), furnished, bedroom, floor,
										areaUnit, MyApplication.getInstance().getCity(), MyApplication.getInstance().getLOCATION_NAME(), CommercialSearchPro.this);
							}else{
								Toast.makeText(getApplicationContext(),"Please Enter Valid Amount",Toast.LENGTH_LONG).show();
							}
						}else{
							AppUtils.getSearchResult(minArea.toString(), maxArea.toString(), minAmount.toString(), maxAmount.toString(), furnished, bedroom, floor,
									areaUnit, MyApplication.getInstance().getCity(), MyApplication.getInstance().getLOCATION_NAME(), CommercialSearchPro.this);
						}


					}else{
						Toast.makeText(getApplicationContext(),"Please Enter Valid Area Range",Toast.LENGTH_LONG).show();
					}
				}else{

					// With either area empty there is no area check. The price pair is compared
					// only when both price fields are filled; otherwise the search runs as is.
					if(!etMaxAmount.equals("") && !etMinAmount.equals("")){
						if(maxAmount>minAmount){
							AppUtils.getSearchResult(minArea.toString(), maxArea.toString(), minAmount.toString(), maxAmount.toString(), furnished, bedroom, floor, areaUnit, MyApplication.getInstance().getCity(), MyApplication.getInstance().getLOCATION_NAME(), CommercialSearchPro.this);
						}else{
							Toast.makeText(getApplicationContext(),"Please Enter Valid Amount",Toast.LENGTH_LONG).show();
						}
					}else{
						AppUtils.getSearchResult(minArea.toString(), maxArea.toString(), minAmount.toString(), maxAmount.toString(), furnished, bedroom, floor, areaUnit, MyApplication.getInstance().getCity(), MyApplication.getInstance().getLOCATION_NAME(), CommercialSearchPro.this);
					}
				}




			}
		});

		// --------------------------------------------------------------------------------//
		th1 = (TextView) findViewById(R.id.tv_Thousand);
		th2 = (TextView) findViewById(R.id.tv_Thousand1);
		l1 = (TextView) findViewById(R.id.tv_Lacs);
		l2 = (TextView) findViewById(R.id.tv_Lacs1);
		c1 = (TextView) findViewById(R.id.tv_Crore);
		c2 = (TextView) findViewById(R.id.tv_Crore1);

		th1.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {

				// Turning a unit off resets the multiplier to 0 and the unit name to null only
				// when no other minimum unit flag is still on.
				if (priceflagth) {
					priceflagth = false;
					th1.setBackgroundResource(R.drawable.continuecorner);
					if(!priceflaglakh && !priceflagcr){
						minzeros=0.0;
						minAmountUnit=null;
					}
				} else {
					priceflagth = true;
					// Turning a unit on clears the other flags of the same row, which keeps at
					// most one minimum unit active.
					priceflaglakh = priceflagcr = false;
					minAmountUnit="thousands";
					// Thousands multiplier: 12 typed becomes 12000.0.
					minzeros=1000.0;
					th1.setBackgroundResource(R.color.price);
					l1.setBackgroundResource(R.drawable.continuecorner);
					c1.setBackgroundResource(R.drawable.continuecorner);
				}
			}
		});
		th2.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {

				if (priceflagthmax) {
					priceflagthmax = false;
					th2.setBackgroundResource(R.drawable.continuecorner);
					// The maximum row resets its multiplier to 0.0 and its unit name to null only
					// when no other maximum unit is still on.
					if(!priceflaglakhmax && !priceflagcrMax){
						maxzeros=0.0;
						maxAmountUnit=null;
					}
				} else {
					priceflagthmax = true;
					priceflaglakhmax = priceflagcrMax = false;
					maxAmountUnit="thousands";
					// Same thousands multiplier as the minimum row, applied to the maximum price.
					maxzeros=1000.0;
					th2.setBackgroundResource(R.color.price);
					l2.setBackgroundResource(R.drawable.continuecorner);
					c2.setBackgroundResource(R.drawable.continuecorner);
				}
			}
		});
		l1.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {

				if (priceflaglakh) {
					priceflaglakh = false;
					l1.setBackgroundResource(R.drawable.continuecorner);
					// Clearing lacs resets the minimum multiplier only if thousands and crores are
					// both off as well.
					if(!priceflagth && !priceflagcr){
						minzeros=0.0;
						minAmountUnit=null;
					}
				} else {
					priceflaglakh = true;
					priceflagth = priceflagcr = false;
					minAmountUnit="lacs";
					// Lacs multiplier: 2.5 typed becomes 250000.0.
					minzeros=100000.0;
					l1.setBackgroundResource(R.color.price);
					th1.setBackgroundResource(R.drawable.continuecorner);
					c1.setBackgroundResource(R.drawable.continuecorner);
				}
			}
		});
		l2.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {

				if (priceflaglakhmax) {
					priceflaglakhmax = false;
					l2.setBackgroundResource(R.drawable.continuecorner);
					if(!priceflagthmax && !priceflagcrMax){
						maxzeros=0.0;
						maxAmountUnit=null;
					}
				} else {
					priceflaglakhmax = true;
					priceflagthmax = priceflagcrMax = false;
					maxAmountUnit="lacs";
					// Lacs multiplier for the maximum price.
					maxzeros=100000.0;
					l2.setBackgroundResource(R.color.price);
					th2.setBackgroundResource(R.drawable.continuecorner);
					c2.setBackgroundResource(R.drawable.continuecorner);
				}
			}
		});
		c1.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {

				if (priceflagcr) {
					priceflagcr = false;
					c1.setBackgroundResource(R.drawable.continuecorner);
					if(!priceflagth && !priceflaglakh){
						minzeros=0.0;
						minAmountUnit=null;
					}
				} else {
					priceflagcr = true;
					priceflagth = priceflaglakh = false;
					minAmountUnit="crores";
					// 100000.0 * 100 = 10000000.0, the crore multiplier.
					minzeros=100000.0*100;
					c1.setBackgroundResource(R.color.price);
					th1.setBackgroundResource(R.drawable.continuecorner);
					l1.setBackgroundResource(R.drawable.continuecorner);
				}
			}
		});
		c2.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {

				if (priceflagcrMax) {
					priceflagcrMax = false;
					c2.setBackgroundResource(R.drawable.continuecorner);
					// Clearing crores resets the maximum multiplier only if thousands and lacs are
					// both off too.
					if(!priceflagthmax && !priceflaglakhmax){
						maxzeros=0.0;
						maxAmountUnit=null;
					}
				} else {
					priceflagcrMax = true;
					priceflagthmax = priceflaglakhmax = false;
					maxAmountUnit="crores";
					// Same crore multiplier, 10000000.0, for the maximum price.
					maxzeros=100000.0*100;
					c2.setBackgroundResource(R.color.price);
					th2.setBackgroundResource(R.drawable.continuecorner);
					l2.setBackgroundResource(R.drawable.continuecorner);
				}
			}
		});

		// -----------------------------------------------------------------------//

		yes = (TextView) findViewById(R.id.tv_Yes);
		no = (TextView) findViewById(R.id.tv_No);

		yes.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {

				// Turning Yes off clears furnished unless No is on. Turning it on sets "yes" and
				// resets No's flag and background, so only one choice is highlighted.
				if (furnishflag1) {
					if(!furnishflag2){
						furnished=null;
					}
					yes.setBackgroundResource(R.color.white);
					furnishflag1 = false;
				} else {
					furnishflag1 = true;
					furnishflag2=false;
					furnished = "yes";
					yes.setBackgroundResource(R.color.price);
					no.setBackgroundResource(R.color.white);
				}
			}
		});

		no.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {

				// Mirror of the Yes button. Turning No on sets furnished to "no" and switches Yes
				// off.
				if (furnishflag2) {
					if(!furnishflag1){
						furnished=null;
					}
					no.setBackgroundResource(R.color.white);
					furnishflag2 = false;
				} else {
					furnishflag2 = true;
					furnishflag1=false;
					furnished = "no";
					no.setBackgroundResource(R.color.price);
					yes.setBackgroundResource(R.color.white);
				}
			}
		});


	}

	/**
	 * Maps the plot type code "1" to "8" held in MyApplication to a title string resource. Any
	 * other code is left as the raw value and shown as the title.
	 */
	private void getTitleValue() {
		titleValue = MyApplication.getInstance().getPlotType();
		switch (titleValue){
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
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.all_pages, menu);
		// Returning true lets the inflated menu be shown.
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			// The cross item navigates up to the parent activity with NavUtils, while the home
			// arrow just finishes this screen.
			case R.id.cross:
				NavUtils.navigateUpFromSameTask(this);
				break;

			case android.R.id.home:
				finish();
				break;

			default:
				return super.onOptionsItemSelected(item);
		}
		// Handled items return true so the event goes no further; unknown items go to the
		// superclass.
		return (true);

	}
}

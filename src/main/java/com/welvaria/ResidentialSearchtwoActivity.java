/*
 * Builds a residential property search form whose visible sections depend on the plot type held by
 * MyApplication, collects the user's filters and hands them to AppUtils.getSearchResult. onCreate
 * finds the views, lets setSpinnerType hide sections and pick the area-unit adapter, then wires
 * click listeners that toggle selection flags and keep state in fields: a comma-terminated bedroom
 * list, floor names from a multi-choice dialog, a furnished value, and multipliers for the minimum
 * and maximum price units. The Search button reads that shared state along with the typed ranges.
 * It checks each range only when both of its ends are filled, then either runs the search or shows
 * a toast.
 */
package com.welvaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import constants.AppUtils;

import java.util.ArrayList;

/**
 * Keeps all form state in instance fields that the anonymous listeners created in onCreate read
 * and write, so every listener works on the same selections.
 */
public class ResidentialSearchtwoActivity extends Activity {

	/**
	 * The floor dialog reports a position, and this array is indexed by it, so it must list the
	 * same entries in the same order as R.array.floor.
	 */
	String floors[] = { "Basement", "Ground", "First", "Second", "Third","Fourth", "Terrace" };

	private TextView t1, t2, t3, t4, t5,t6,t7,t8,t9,t10;
	TextView t11,t12,t13,t14,t15;
	EditText amount, amount1, edit1, edit2;
	/**
	 * Each flagN mirrors whether bedroom tile tN is highlighted, and decides whether the next tap
	 * adds or removes that tile's number in bedroom.
	 */
	boolean flag1, flag2, flag3, flag4, flag5,flag6,flag7,flag8,flag9,flag10,flag11,flag12,flag13,flag14,flag15;
	String areaUnit, floor, furnished,titleValue;
	String type;
	/**
	 * Selection state of the yes and no furnished tiles; choosing one sets the other false, so at
	 * most one is true.
	 */
	boolean furnishflag1, furnishflag2;
	private TextView spnr;
	Spinner spinner1;
	ArrayAdapter spinneradapter1;
	TextView any;
	ArrayList<String> localityList;
	
	TextView tv_floor;
	LinearLayout ll_Furnished;
	TextView tvBedRoom;
	HorizontalScrollView horizontalScrollView;
	private String plotType;

	/**
	 * Floor names checked in the dialog, in the order they were checked; its text form becomes the
	 * floor filter.
	 */
	ArrayList<String> selectedItems = new ArrayList<String>();
	/**
	 * Indices of checked floors, used to tell whether an unchecked item had been recorded before
	 * removing its name.
	 */
	ArrayList<Integer> mSelectedItems = new ArrayList<Integer>();
	protected boolean[] _selections = new boolean[7];

	AlertDialog dialog;
	
	/**
	 * Selection state of the thousand, lakh and crore tiles: the plain names for the minimum
	 * amount, the ones ending in max for the maximum.
	 */
	boolean priceflagth, priceflagthmax, priceflaglakh, priceflaglakhmax,
			priceflagcr, priceflagcrMax;
	
	/**
	 * Multipliers applied to the typed amounts at search time: 1000, 100000 or 10000000 for the
	 * chosen unit, and 0.0 while no unit is chosen, so an amount typed with no unit is sent as
	 * 0.0.
	 */
	Double minzeros = 0.0;
	Double maxzeros = 0.0;

	String minAmountUnit,maxAmountUnit;
	/**
	 * Starts empty rather than null so the tile listeners can append to it, and the search sends
	 * an empty string when no bedroom count is chosen.
	 */
	String bedroom="";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.plotType=MyApplication.getInstance().getPlotType();
		setContentView(R.layout.activity_residentalsearchtwo);
		
				
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#000000")));
		View v = LayoutInflater.from(this).inflate(R.layout.actionbar_all, null);
		TextView customView = (TextView) v.findViewById(R.id.tv_header);
		// Must run before setText below, since it fills titleValue from the plot type.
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

		tv_floor=(TextView) findViewById(R.id.tv_Floor);
		ll_Furnished=(LinearLayout) findViewById(R.id.ll_Furnished);
		tvBedRoom=(TextView) findViewById(R.id.tv_Badroom);
		horizontalScrollView=(HorizontalScrollView) findViewById(R.id.scrohorzontal);
		spinner1 = (Spinner) findViewById(R.id.spiner1);
		spnr = (TextView) findViewById(R.id.spiner2);
		
		// Runs after the views above are found, because it hides some of them, and before
		// setAdapter below, because it creates spinneradapter1; a plot type other than 9 to 14
		// throws here and onCreate stops.
		setSpinnerType();


		spinner1.setAdapter(spinneradapter1);
		// Opens a fresh floor dialog on each tap; spnr's text changes only when OK is pressed, so
		// dismissing the dialog another way keeps the earlier text.
		spnr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				android.app.AlertDialog.Builder ab = new android.app.AlertDialog.Builder(
						ResidentialSearchtwoActivity.this);
				ab.setTitle("Select Floor");

				// Checked state is passed as null, so every item opens unchecked, and the name
				// list is reset to match.
				selectedItems.clear();

				ab.setMultiChoiceItems(R.array.floor, null,
						new DialogInterface.OnMultiChoiceClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface,
									int which, boolean isChecked) {
								if (isChecked) {
									// if the user checked the item, add it to
									// the selected items
									mSelectedItems.add(which);
									// which is the item's position, so the name comes from floors
									// at that index.
									selectedItems.add(floors[which]);
								} else if (mSelectedItems.contains(which)) {
									// else if the item is already in the array,
									// remove it
									mSelectedItems.remove(Integer.valueOf(which));
									selectedItems.remove(floors[which]);
								}
							}
						}).setNegativeButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// strip the brackets from the list's "[a, b]" form
								String str = selectedItems.toString();
								// Drops the first and last characters, so "[First, Third]" becomes
								// "First, Third" and an empty list "[]" becomes "", which the
								// search treats as no floor filter.
								str = str.substring(1, str.length() - 1);
								spnr.setText(str);
								dialog.cancel();
							}
						});
				dialog = ab.create();
				dialog.show();
				// The platform's dialog title and divider views are looked up by resource name
				// after show(), once the dialog's views exist, so they can be recoloured.
				int textViewId = ab.getContext().getResources()
				.getIdentifier("android:id/alertTitle", null, null);
		TextView tv = (TextView) dialog.findViewById(textViewId);
		tv.setTextColor(getResources().getColor(R.color.black));
		int dividerId = dialog.getContext().getResources()
			.getIdentifier("android:id/titleDivider", null, null);
		View divider = dialog.findViewById(dividerId);
		divider.setBackgroundColor(getResources().getColor(R.color.price));
				
			}
		});

		

		t1 = (TextView) findViewById(R.id.tv_Textview1);
		t2 = (TextView) findViewById(R.id.tv_Textview2);
		t3 = (TextView) findViewById(R.id.tv_Textview3);
		t4 = (TextView) findViewById(R.id.tv_Textview4);
		t5 = (TextView) findViewById(R.id.tv_Textview5);
		t6 = (TextView) findViewById(R.id.tv_Textview6);
		t7 = (TextView) findViewById(R.id.tv_Textview7);
		t8 = (TextView) findViewById(R.id.tv_Textview8);
		t9 = (TextView) findViewById(R.id.tv_Textview9);
		t10 = (TextView) findViewById(R.id.tv_Textview10);
		t11 = (TextView) findViewById(R.id.tv_Textview11);
		t12 = (TextView) findViewById(R.id.tv_Textview12);
		t13 = (TextView) findViewById(R.id.tv_Textview13);
		t14 = (TextView) findViewById(R.id.tv_Textview14);
		t15 = (TextView) findViewById(R.id.tv_Textview15);

		// Each bedroom tile toggles: a first tap appends its number and highlights it, a second
		// tap removes the number and restores the default background.
		t1.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag1) {
					flag1 = false;
					// bedroom is a comma-terminated list in the order of tapping. For example,
					// tapping 2 and then 5 gives "2,5,". Deselecting removes that number's whole
					// "n," token, so "1,11," becomes "11,".
					bedroom=(","+bedroom).replace(",1,",",").substring(1);
					t1.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag1 = true;
					bedroom=bedroom+"1,";
					t1.setBackgroundResource(R.color.price);
				}
			}
		});

		t2.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag2) {
					flag2 = false;
					// The comma-delimited pattern keeps "12," intact when 2 is removed, where a
					// plain replace of "2," would cut into "12,". Example: "12,2," becomes
					// ",12,2," then ",12," then "12,".
					bedroom=(","+bedroom).replace(",2,",",").substring(1);
					t2.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag2 = true;
					bedroom=bedroom+"2,";
					t2.setBackgroundResource(R.color.price);

				}
			}
		});

		t3.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag3) {
					flag3 = false;
					// Same guard for 3, whose "3," would otherwise match inside "13,".
					bedroom=(","+bedroom).replace(",3,",",").substring(1);
					t3.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag3 = true;
					bedroom=bedroom+"3,";
					t3.setBackgroundResource(R.color.price);

				}
			}
		});

		t4.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag4) {
					flag4 = false;
					// Same guard for 4, which would otherwise match inside "14,".
					bedroom=(","+bedroom).replace(",4,",",").substring(1);
					t4.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag4 = true;
					bedroom=bedroom+"4,";
					t4.setBackgroundResource(R.color.price);
				}
			}
		});

		t5.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag5) {
					flag5 = false;
					// Same guard for 5, which would otherwise match inside "15,".
					bedroom=(","+bedroom).replace(",5,",",").substring(1);
					t5.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag5 = true;
					bedroom=bedroom+"5,";
					t5.setBackgroundResource(R.color.price);
				}
			}
		});

		t6.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag6) {
					flag6 = false;
					// From 6 upward a plain replace is enough, because no other tile's token from
					// 1 to 15 ends in the same characters, so "6," never occurs inside another
					// token.
					bedroom=bedroom.replace("6,","");
					t6.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag6 = true;
					bedroom=bedroom+"6,";
					t6.setBackgroundResource(R.color.price);
				}
			}
		});

		t7.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag7) {
					flag7 = false;
					bedroom=bedroom.replace("7,","");
					t7.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag7 = true;
					bedroom=bedroom+"7,";
					t7.setBackgroundResource(R.color.price);
				}
			}
		});

		t8.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag8) {
					flag8 = false;
					bedroom=bedroom.replace("8,","");
					t8.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag8 = true;
					bedroom=bedroom+"8,";
					t8.setBackgroundResource(R.color.price);
				}
			}
		});

		t9.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag9) {
					flag9 = false;
					bedroom=bedroom.replace("9,","");
					t9.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag9 = true;
					bedroom=bedroom+"9,";
					t9.setBackgroundResource(R.color.price);
				}
			}
		});

		t10.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag10) {
					flag10 = false;
					// "10," cannot be part of any other token, so removing it leaves the rest
					// untouched; for example "3,10,12," becomes "3,12,".
					bedroom=bedroom.replace("10,","");
					t10.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag10 = true;
					bedroom=bedroom+"10,";
					t10.setBackgroundResource(R.color.price);
				}
			}
		});

		t11.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag11) {
					flag11 = false;
					bedroom=bedroom.replace("11,","");
					t11.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag11 = true;
					bedroom=bedroom+"11,";
					t11.setBackgroundResource(R.color.price);
				}
			}
		});

		t12.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag12) {
					flag12 = false;
					bedroom=bedroom.replace("12,","");
					t12.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag12 = true;
					bedroom=bedroom+"12,";
					t12.setBackgroundResource(R.color.price);
				}
			}
		});

		t13.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag13) {
					flag13 = false;
					bedroom=bedroom.replace("13,","");
					t13.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag13 = true;
					bedroom=bedroom+"13,";
					t13.setBackgroundResource(R.color.price);
				}
			}
		});

		t14.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag14) {
					flag14 = false;
					t14.setBackgroundResource(R.drawable.rooms_continuecorner);
					bedroom=bedroom.replace("14,","");
				}

				else {
					flag14 = true;
					bedroom=bedroom+"14,";
					t14.setBackgroundResource(R.color.price);
				}
			}
		});

		t15.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (flag15) {
					flag15 = false;
					bedroom=bedroom.replace("15,","");
					t15.setBackgroundResource(R.drawable.rooms_continuecorner);
				}

				else {
					flag15 = true;
					bedroom=bedroom+"15,";
					t15.setBackgroundResource(R.color.price);
				}
			}
		});

		Button search1 = (Button) findViewById(R.id.bt_Search);
		edit1 = (EditText) findViewById(R.id.tv_min);
		edit2 = (EditText) findViewById(R.id.tv_max);
		amount = (EditText) findViewById(R.id.tv_Amount);
		amount1 = (EditText) findViewById(R.id.tv_Amount1);
		search1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				// Fields left empty keep these at 0.0, and that value is still passed to the
				// search as the string "0.0".
				Double minArea = 0.0;
				Double maxArea = 0.0;
				Double minAmount = 0.0;
				Double maxAmount = 0.0;
				
				// Empty floor text, whether from no selection or from a hidden floor section,
				// sends null rather than "".
				if(spnr.getText().toString().equals(""))
				{
					floor=null;
				}
				else{
					floor = spnr.getText().toString();
				}

				// The text of the area-unit entry chosen in spinner1, from the array that
				// setSpinnerType picked.
				areaUnit = spinner1.getSelectedItem().toString();
				String etMinArea = edit1.getText().toString();
				String etMaxArea = edit2.getText().toString();
				String etMinAmount = amount.getText().toString();
				String etMaxAmount = amount1.getText().toString();
				
				// Empty text is skipped and stays 0.0; text that is not a number makes parseDouble
				// throw NumberFormatException.
				if(!etMinArea.equals("")){
					minArea =Double.parseDouble(etMinArea);
				}
				if(!etMaxArea.equals("")){
					maxArea =Double.parseDouble(etMaxArea);
				} 
				if(!(etMinAmount.equals(""))&& etMinAmount!=null){
					// The typed number is scaled by the chosen unit, e.g. 25 with lakhs selected
					// gives 25 × 100000 = 2500000.0.
					minAmount =Double.parseDouble(etMinAmount)*minzeros;
				}
				if(!(etMaxAmount.equals(""))&& etMaxAmount !=null){
					maxAmount =Double.parseDouble(etMaxAmount)*maxzeros;
				}

				// A range is compared only when both of its ends are filled; with one end empty,
				// the other end is sent unchecked. Example: min area 500 and max 1200 pass; then
				// min amount 20 lakhs (2000000.0) and max 1 crore (10000000.0) pass and the search
				// runs, while max 15 lakhs (1500000.0) shows the amount toast.
				if (!(etMinArea.equals("")) && !(etMaxArea.equals(""))) {
					if (maxArea > minArea) {
						// With a valid area range, an incomplete amount pair skips the amount
						// check and the search runs anyway.
						if (!(etMaxAmount.equals("")) && !(etMinAmount.equals(""))) {
							if (maxAmount > minAmount) {
								Log.e("min Area", "" + minArea );
								Log.e("max Area", "" + maxArea );
								Log.e("minAmount", "" +minAmount );
								Log.e("maxAmount", "" + maxAmount);
								// Passes, in this order, the four range values as strings, then
								// furnished, bedroom, floor and area unit, then city and location
								// name from MyApplication, and this activity as context.
								AppUtils.getSearchResult(minArea.toString(), maxArea.toString(),minAmount.toString(), maxAmount.toString(),furnished, bedroom,floor, areaUnit,MyApplication.getInstance().getCity(),MyApplication.getInstance().getLOCATION_NAME(), ResidentialSearchtwoActivity.this);

							} else {
								Toast.makeText(getApplicationContext(),"Please Enter Valid Amount", Toast.LENGTH_SHORT).show();
							}
						} else {
							AppUtils.getSearchResult(minArea.toString(), maxArea.toString(),minAmount.toString(), maxAmount.toString(),furnished, bedroom,floor, areaUnit, MyApplication.getInstance().getCity(), MyApplication.getInstance().getLOCATION_NAME() , ResidentialSearchtwoActivity.this);
							

						}
					} else {
						Toast.makeText(getApplicationContext(),"Please Enter Valid Area Range", Toast.LENGTH_SHORT).show();;
					}

				} else if (!(etMaxAmount.equals(""))&& !(etMinAmount.equals(""))) {
					if (maxAmount > minAmount) {
						AppUtils.getSearchResult(minArea.toString(), maxArea.toString(),minAmount.toString(), maxAmount.toString(),furnished, bedroom,floor, areaUnit, MyApplication.getInstance().getCity(), MyApplication.getInstance().getLOCATION_NAME(), ResidentialSearchtwoActivity.this);
					} else {
						Toast.makeText(getApplicationContext(),"Please Enter Valid Amount",	Toast.LENGTH_LONG).show();
					}
				}
				else{
					AppUtils.getSearchResult(minArea.toString(), maxArea.toString(),minAmount.toString(), maxAmount.toString(),furnished, bedroom,floor, areaUnit, MyApplication.getInstance().getCity(), MyApplication.getInstance().getLOCATION_NAME(), ResidentialSearchtwoActivity.this);

				}
				

			}
		});

		yes = (TextView) findViewById(R.id.tv_Yes);
		no = (TextView) findViewById(R.id.tv_No);

		// Yes and no act as a radio pair that can also be cleared entirely: tapping the chosen
		// tile again sets furnished to null, and tapping the other tile switches the value.
		yes.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (furnishflag1) {
					// furnishflag2 is false whenever yes is selected, because choosing yes cleared
					// it, so this branch clears furnished.
					if (furnishflag2 != true)
						furnished = null;
					yes.setBackgroundResource(R.drawable.continuecorner);
					furnishflag1 = false;

				} else {

					furnishflag1 = true;
					furnishflag2 = false;
					furnished = "yes";
					yes.setBackgroundResource(R.color.price);
					no.setBackgroundResource(R.drawable.continuecorner);
				}

			}
		});

		no.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (furnishflag2) {
					// Mirror of the yes case: furnishflag1 is false whenever no is selected, so
					// furnished is cleared.
					if (furnishflag1 != true)
						furnished = null;
					no.setBackgroundResource(R.drawable.continuecorner);
					furnishflag2 = false;

				} else {
					furnishflag2 = true;
					furnishflag1 = false;
					furnished = "no";
					no.setBackgroundResource(R.color.price);
					yes.setBackgroundResource(R.drawable.continuecorner);
				}

			}
		});
		th1 = (TextView) findViewById(R.id.tv_Thousand);
		th2 = (TextView) findViewById(R.id.tv_Thousand1);
		l1 = (TextView) findViewById(R.id.tv_Lacs);
		l2 = (TextView) findViewById(R.id.tv_Lacs1);
		c1 = (TextView) findViewById(R.id.tv_Crore);
		c2 = (TextView) findViewById(R.id.tv_Crore1);

		// Tapping a minimum unit selects it, sets minAmountUnit and the minimum multiplier, and
		// un-highlights the other two minimum unit tiles.
		th1.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (priceflagth) {
					priceflagth = false;
					th1.setBackgroundResource(R.drawable.continuecorner);
					// The multiplier and unit name reset only when neither of the other minimum
					// unit flags is set.
					if (priceflaglakh != true
							&& priceflagcr != true) {
						minzeros = 0.0;
						minAmountUnit=null;
					}

				}

				else {
					priceflagth = true;
					minAmountUnit = "thousands";
					minzeros=1000.0;
					th1.setBackgroundResource(R.color.price);
					l1.setBackgroundResource(R.drawable.continuecorner);
					c1.setBackgroundResource(R.drawable.continuecorner);
					
				}
			}
		});

		// Same logic for the maximum amount, writing maxzeros and maxAmountUnit and checking the
		// max flags.
		th2.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				if (priceflagthmax) {
					priceflagthmax = false;
					th2.setBackgroundResource(R.drawable.continuecorner);
					if (priceflaglakhmax != true
							&& priceflagcrMax != true) {
						maxzeros = 0.0;
						maxAmountUnit=null;
					}

				}

				else {
					priceflagthmax = true;
					maxAmountUnit="thousands";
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
					if (priceflagth != true
							&& priceflagcr != true) {
						minzeros = 0.0;
						minAmountUnit=null;
					}

				}

				else {
					priceflaglakh = true;
					minAmountUnit="lacs";
					// One lakh is taken as 100000, so 5 lakhs becomes 500000.0 at search time.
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
					if (priceflagthmax != true
							&& priceflagcrMax != true) {
						maxzeros = 0.0;
						maxAmountUnit=null;
					}

				}

				else {
					priceflaglakhmax = true;
					maxAmountUnit="lacs";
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
					if (priceflagth != true
							&& priceflaglakh != true) {
						minzeros = 0.0;
						minAmountUnit=null;
					}

				}

				else {
					priceflagcr = true;
					minAmountUnit="crores";
					// One crore is taken as 10000000, so 2 crores becomes 20000000.0 at search
					// time.
					minzeros=10000000.0;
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
					if (priceflagthmax != true
							&& priceflaglakhmax != true) {
						maxzeros = 0.0;
						maxAmountUnit=null;
					}

				}

				else {
					priceflagcrMax = true;
					maxAmountUnit="crores";
					maxzeros=10000000.0;
					c2.setBackgroundResource(R.color.price);
					th2.setBackgroundResource(R.drawable.continuecorner);
					l2.setBackgroundResource(R.drawable.continuecorner);
				}
			}
		});

	}
	
	/**
	 * titleValue is first set to the raw plot-type code, then replaced by the matching string
	 * resource for codes 9 to 14; any other code stays in the header as the raw code.
	 */
	private void getTitleValue() {
		titleValue =MyApplication.getInstance().getPlotType();
		switch (titleValue) {
		case "9":
			titleValue=getResources().getString(R.string.multistore);
			break;
		case "10":
			titleValue=getResources().getString(R.string.farmhouse);
			break;
		case "11":
			titleValue=getResources().getString(R.string.BuilderFloor);
			break;
		case "12":
			titleValue=getResources().getString(R.string.housevilla);
			break;
		case "13":
			titleValue=getResources().getString(R.string.plot);
			break;
		case "14":
			titleValue=getResources().getString(R.string.servicedapartment);
			break;
	
		default:
			break;
		}
		
	
	}
	/**
	 * Adjusts the form to the plot type: every case except 11 hides the floor selector, and some
	 * also hide the furnished row and the bedroom tiles; each case builds spinneradapter1 from
	 * that type's unit array. Prefixing "" turns a null plot type into "null", which falls to the
	 * default and throws.
	 */
	private void setSpinnerType() {
		Log.e("**************SPINER",""+MyApplication.getInstance().getPlotType());
		String spinnerType=""+MyApplication.getInstance().getPlotType();
		switch (spinnerType) {
		case "9":
			tv_floor.setVisibility(View.GONE);
			spnr.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this,
					R.array.sq_ft, R.layout.activity_custom_spinner_search);
			spinneradapter1
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			break;
		case "10":
			tv_floor.setVisibility(View.GONE);
			spnr.setVisibility(View.GONE);
			ll_Furnished.setVisibility(View.GONE);
			tvBedRoom.setVisibility(View.GONE);
			horizontalScrollView.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this,
					R.array.farmhouse, R.layout.activity_custom_spinner_search);
			spinneradapter1
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			break;
		case "11":
			spinneradapter1 = ArrayAdapter.createFromResource(this,
					R.array.independentflor, R.layout.activity_custom_spinner_search);
			spinneradapter1
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			break;
		case "12":
			tv_floor.setVisibility(View.GONE);
			spnr.setVisibility(View.GONE);
			ll_Furnished.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this,
					R.array.independenthouse, R.layout.activity_custom_spinner_search);
			spinneradapter1
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			break;
		case "13":
			tv_floor.setVisibility(View.GONE);
			spnr.setVisibility(View.GONE);
			ll_Furnished.setVisibility(View.GONE);
			tvBedRoom.setVisibility(View.GONE);
			horizontalScrollView.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this,
					R.array.plot, R.layout.activity_custom_spinner_search);
			spinneradapter1
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			break;
		case "14":
			tv_floor.setVisibility(View.GONE);
			spnr.setVisibility(View.GONE);
			ll_Furnished.setVisibility(View.GONE);
			tvBedRoom.setVisibility(View.GONE);
			horizontalScrollView.setVisibility(View.GONE);
			spinneradapter1 = ArrayAdapter.createFromResource(this,
					R.array.servicedApartment, R.layout.sppiner_item1);
			spinneradapter1
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			break;
		
		default:
			throw new IllegalArgumentException("Invalid day of the week: "
					+ spinnerType);
		}
	
	}

	/**
	 * Views for the furnished pair and the six price-unit tiles; th1, l1 and c1 set the minimum
	 * amount's unit, th2, l2 and c2 the maximum's.
	 */
	TextView  yes, no;
	TextView c1, th1, l1, c2, th2, l2;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.all_pages, menu);
		super.onCreateOptionsMenu(menu);

		return true;
	}

	/**
	 * Up from the action bar just finishes this activity, while the cross item uses NavUtils to go
	 * up to the declared parent activity; both return true to mark the event handled, and any
	 * other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
		case R.id.cross:
			NavUtils.navigateUpFromSameTask(this);
			break;


      
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

}

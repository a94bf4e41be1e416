/*
 * Collects the details of a property sale on one form and writes them out as an Agreement to Sell,
 * an HTML document saved under a .doc name on external storage. Extras from the starting Intent
 * decide which groups of inputs are shown and which alternative clauses go into the text. Pressing
 * Submit reads every input into string fields, using "______" for blanks, and gathers the payment
 * rows. It then deletes and rewrites the file through saveFile, which calls stre() to build the
 * text. After a delay a dialog offers to open the same HTML in ReadfileActivity or to send the
 * file by email. Six date inputs share one Calendar, and each has its own picker and clear button.
 */
package com.welvaria;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * State is held in instance fields shared by onCreate's listeners, the Submit handler and stre().
 * The handler writes the str_ fields and stre() reads them, so text passes between them through
 * these fields rather than through parameters.
 */
public class AgreementPage3 extends Activity{
	
	
	/**
	 * Form inputs bound by id in onCreate. The Intent extras decide which of the owner, seller,
	 * buyer, company-buyer, loan, possession and parking inputs are visible, but every one is
	 * still bound and may be read on submit.
	 */
	EditText placeOfagreement, DateOfagreement, edOwnerFullName, edSellerName, edSellerOffAddress, edSellerSign,
			edSellerDate, edBuyerFullName, edBuyerNameComp, edBuyerOffAddress,
			edBuyerSign, edBuyerDate, edPropertyAddr, edSize, edPossessionDate,
			edParkingSpace, edDeveloperName, edDateOfBuyerAgreem, edTotalSale,
			edAdditionalCharges, edAdvanceMoney, edBalanceConsideration,
			edFinalTransectionDate, edBankName, edLoanAccNo, edLoanAmount;
	
	
	
	/**
	 * Text pieces built by the Submit handler and read by stre(). Most fall back to the
	 * placeholder "______" when their input is empty. Several are later overwritten with whole
	 * clauses, so their final value is sentence text rather than the raw input.
	 */
	String Str_placeOfagre,Str_placeOfagre1, str_DateOfagre, str_edOwnerFullName = "",
			str_edSellerName = "", str_SellerOffAddress = "", str_edSellerSign = "",
			str_edSellerDate = "", str_edBuyerFullName = "", str_edBuyerAddr = "",
			str_edDateBuyerAgre = "", str_edBuyerName = "", str_name = "",
			str_edPropertyAddr, str_edSize, str_edPossessionDate,
			str_edParkingSpace,str_edDeveloperName,str_edTotalSale,str_edAddiCharges,
			str_edAdvanceMoney,str_edBalanceConsi = "",str_FinalTranDate = "",str_notForPlot = "",str_edBankName = "",str_edLoanAccNo = "",
			str_edLoanAmount = "",str_tabValue="",str_edBuyerNameComp = "",str_edBuyerOffAddress = "",str_edBuyerSign = "",
			str_edBuyerDate = "",str_spinnerUnits,str_edAmount,str_edDateTable,str_edInstruNo,
			str_edDrawnOn,str_edFavouring,str_edAmount1,str_edDateTable1,str_edInstruNo1,
			str_edDrawnOn1,str_edFavouring1;
			
			
	
	
	/**
	 * Takes a long amount and returns the text placed between "Rupees" and "Only". It is used for
	 * the sale, advance, balance and loan amounts, and in brackets after the parking count.
	 */
	WordConverter wordConverter;
	RelativeLayout relBuyerComp,relParkingSpace,relPossessionDate,relBuyer,
			relOwner, relSeller, relLoan;
	ImageView btn_clear, btn_clear1, btn_clear2, btn_clear3, btn_clear4,
			btn_clear5;
	/**
	 * One Calendar shared by all six date pickers. Each picker opens at whatever date was set last
	 * in any field, and each set listener overwrites the Calendar before formatting.
	 */
	Calendar myCalendar;
	static String s1, s2, s3, s4;
	static ImageButton btnAdd;
	LinearLayout lin,linParent,linTable;
	int c = 0;
	int position = 0;
	int i = 0;
	String BUYER, OWNER, LOAN, STATUS, STR_SPINNER_PROP, STR_PROP_STATE,
			STR_PARKING, STR_PROP;

	Context context;
	/**
	 * Flat list of payment-row values, five entries per row in the order amount, date, instrument
	 * number, drawn on, favouring. It is static, so every instance of this screen shares it, and
	 * the Submit handler clears it before refilling.
	 */
	static ArrayList<String> msg = new ArrayList<String>();
	EditText[] ed1,ed2,ed3,ed4;
	/**
	 * Items of the dialog shown after saving. showdilog matches the chosen item by its text, so
	 * renaming an entry here means changing the equals checks there. "Cancel" has no branch and
	 * only closes the list.
	 */
	String[] value = { "Read", "Email", "Cancel" };
	EditText edAmount,edDateTable,edInstruNo,edDrawnOn,edFavouring;
	EditText edAmount1,edDateTable1,edInstruNo1,edDrawnOn1,edFavouring1;
	Spinner spinnerUnit,spinner1,spinner2;

	/**
	 * Sets up the action bar, the units spinner and all view bindings, and reads the choices
	 * passed from the previous screen to hide groups that do not apply. It then wires the row
	 * adder, date pickers, clear buttons and Submit. getActionBar() is called repeatedly on the
	 * result, so the activity's theme has to provide an action bar.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page3agreement);
		
		// Replaces the title area with the actionbar_all layout showing a fixed header. The logo
		// is set to a transparent drawable so only the custom view and the up arrow appear; the up
		// arrow is handled in onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		 LayoutInflater  mInflater = LayoutInflater.from(this);
	    	 View v = mInflater.inflate(R.layout.actionbar_all, null);
	    	 TextView  tv=(TextView) v.findViewById(R.id.tv_header);
	    	 tv.setText("Agreement to Sell");
	    	
	    	
		getActionBar().setCustomView(v);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        getActionBar().setDisplayShowCustomEnabled(true);
        
        
        
		
		 wordConverter = new WordConverter();
		 
		 // The unit choices come from the units array resource. The chosen entry is kept in
		 // str_spinnerUnits and written after the property size in both versions of the first
		 // WHEREAS clause.
		 spinnerUnit = (Spinner) findViewById(R.id.spinnerUnits);

			// Create an ArrayAdapter using the string array and a default
			// spinner
			// layout
			ArrayAdapter<CharSequence> adapter = ArrayAdapter
					.createFromResource(this, R.array.units,
							android.R.layout.simple_spinner_item);

			// Specify the layout to use when the list of choices appears
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Apply the adapter to the spinner
			spinnerUnit.setAdapter(adapter);
			spinnerUnit
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parentView,
								View selectedItemView, int position, long id) {

							// This runs again on every change, so the unit printed is whichever
							// entry is selected at the moment Submit is pressed.
							str_spinnerUnits = parentView.getItemAtPosition(
									position).toString();

						}

						@Override
						public void onNothingSelected(AdapterView<?> parentView) {
						}

					});
			
			 // The fixed first payment row is later read from edAmount1, edDateTable1,
			 // edInstruNo1, edDrawnOn1 and edFavouring. The unsuffixed edAmount, edDateTable,
			 // edInstruNo, edDrawnOn and edFavouring1 bound here are rebound to each added row
			 // during submit.
			 linParent =(LinearLayout) findViewById(R.id.linParent);
			 	edAmount1 = (EditText)findViewById(R.id.edAmount1);
				edDateTable1 = (EditText)findViewById(R.id.edDateTable1);
				edInstruNo1 = (EditText)findViewById(R.id.edInstruNo1);
				edDrawnOn1 = (EditText)findViewById(R.id.edDrawnOn1);
			edFavouring = (EditText) findViewById(R.id.edFavouring);
			btn_clear = (ImageView) findViewById(R.id.btn_clear);
			btn_clear1 = (ImageView) findViewById(R.id.btn_clear1);
			btn_clear2 = (ImageView) findViewById(R.id.btn_clear2);
			btn_clear3 = (ImageView) findViewById(R.id.btn_clear3);
			btn_clear4 = (ImageView) findViewById(R.id.btn_clear4);
			btn_clear5 = (ImageView) findViewById(R.id.btn_clear5);
			btnAdd = (ImageButton) findViewById(R.id.btnAdd);
			linTable = (LinearLayout) findViewById(R.id.linTable);
			edAmount = (EditText) findViewById(R.id.edAmount);
			edDateTable = (EditText) findViewById(R.id.edDateTable);
			edInstruNo = (EditText) findViewById(R.id.edInstruNo);
			edDrawnOn = (EditText) findViewById(R.id.edDrawnOn);
			edFavouring1 = (EditText) findViewById(R.id.edFavouring1);

			// Each of OWNER, BUYER, LOAN, STATUS, STR_PARKING and STR_SPINNER_PROP must be
			// present, because equals() is later called on the value itself and a missing extra
			// would throw NullPointerException. STR_PROP_STATE is only inserted into the text.
			Bundle bundle = getIntent().getExtras();
			OWNER= bundle.getString("OWNER");
			BUYER = bundle.getString("BUYER");
			LOAN = bundle.getString("LOAN");
			STR_PARKING = bundle.getString("STR_PARKING");
			STATUS = bundle.getString("STATUS");
			STR_PROP_STATE = bundle.getString("STR_PROP_STATE");
			STR_SPINNER_PROP = bundle.getString("STR_SPINNER_PROP");
			relSeller = (RelativeLayout) findViewById(R.id.relSeller);
			 relOwner = (RelativeLayout) findViewById(R.id.relOwner);
			 relBuyerComp = (RelativeLayout) findViewById(R.id.relBuyerComp);
			 relBuyer = (RelativeLayout) findViewById(R.id.relBuyer);
			 relLoan = (RelativeLayout) findViewById(R.id.relLoan);
			 relPossessionDate = (RelativeLayout) findViewById(R.id.relPossessionDate);
			 relParkingSpace = (RelativeLayout) findViewById(R.id.relParkingSpace);

			// all fields
			 placeOfagreement = (EditText) findViewById(R.id.edPlace);
			DateOfagreement = (EditText) findViewById(R.id.edDate);
			
			
			edOwnerFullName = (EditText) findViewById(R.id.edOwnerFullName);
			edSellerOffAddress = (EditText) findViewById(R.id.edSellerOffAddress);
			edSellerSign = (EditText) findViewById(R.id.edSellerSign);
			edSellerDate = (EditText) findViewById(R.id.edSellerDate);
			edSellerName = (EditText) findViewById(R.id.edSellerName);
			
			
			edBuyerFullName = (EditText) findViewById(R.id.edBuyerFullName);
			edBuyerNameComp = (EditText) findViewById(R.id.edBuyerNameComp);
			edBuyerOffAddress = (EditText) findViewById(R.id.edBuyerOffAddress);
			edBuyerSign = (EditText) findViewById(R.id.edBuyerSign);
			edBuyerDate = (EditText) findViewById(R.id.edBuyerDate);
			
			
			
			edPropertyAddr = (EditText) findViewById(R.id.edPropertyAddr);
			edSize = (EditText) findViewById(R.id.edSize);
			edPossessionDate = (EditText) findViewById(R.id.edPossessionDate);
			edParkingSpace = (EditText) findViewById(R.id.edParkingSpace);
			
			edDeveloperName = (EditText) findViewById(R.id.edDeveloperName);
			edDateOfBuyerAgreem = (EditText) findViewById(R.id.edDateOfBuyerAgreem);
			edTotalSale = (EditText) findViewById(R.id.edTotalSale);
			edAdditionalCharges = (EditText) findViewById(R.id.edAdditionalCharges);
			edAdvanceMoney = (EditText) findViewById(R.id.edAdvanceMoney);
			edBalanceConsideration = (EditText) findViewById(
					R.id.edBalanceConsideration);
			edFinalTransectionDate = (EditText) findViewById(R.id.edFinalTransectionDate);
			edBankName = (EditText) findViewById(R.id.edBankName);
			edLoanAccNo = (EditText) findViewById(R.id.edLoanAccNo);
			edLoanAmount = (EditText) findViewById(R.id.edLoanAmount);

			// set Visibilty of layouts
			if (OWNER.equals("Individual")) {
				// An Individual owner keeps relOwner and hides relSeller. Any other OWNER value
				// hides relOwner and shows relSeller, whose name, office address, signatory and
				// resolution date feed the company wording on submit.
				relSeller.setVisibility(View.GONE);
			} else {
				relOwner.setVisibility(View.GONE);
			}
			// The buyer is split the same way: Individual uses edBuyerFullName in relBuyer, and
			// anything else uses the inputs in relBuyerComp.
			if (BUYER.equals("Individual")) {
				relBuyerComp.setVisibility(View.GONE);
			} else {
				relBuyer.setVisibility(View.GONE);
			}
			// Only the exact value "No" hides the loan group. The submit handler fills the loan
			// text only for "Yes", and stre() prints the loan clause for any value other than
			// "No".
			if (LOAN.equals("No")) {
				relLoan.setVisibility(View.GONE);
			}
			// Hides the possession-date group only for the exact status text "Under Construction".
			if (STATUS.equals("Under Construction")) {
				relPossessionDate.setVisibility(View.GONE);
			}
			// An empty parking count hides the parking-number input. On submit, an empty or "0"
			// count produces the clause without parking spaces.
			if (STR_PARKING.equals("")) {
				relParkingSpace.setVisibility(View.GONE);
			}
			
			//add layout
			add(this,btnAdd);

			// Starts at the current date, so the first picker opened shows today.
			myCalendar = Calendar.getInstance();

			// Setting datepickers

			date = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					// DatePicker reports a zero-based month, which matches Calendar.MONTH, so the
					// value is stored unchanged before updateLabel formats it.
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, monthOfYear);
					myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel();
				}

			};
			date1 = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, monthOfYear);
					myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel1();
				}

			};
			// A new dialog is built on each tap and opened at the shared calendar's current date.
			// Cancelling the dialog does not call onDateSet, so both the field and the calendar
			// stay as they were.
			edPossessionDate.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					new DatePickerDialog(AgreementPage3.this, date1, myCalendar
							.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
							myCalendar.get(Calendar.DAY_OF_MONTH)).show();
				}
			});
			date2 = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, monthOfYear);
					myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel2();
				}

			};
			date3 = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, monthOfYear);
					myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel3();
				}

			};
			date4 = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, monthOfYear);
					myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel4();
				}

			};
			date5 = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, monthOfYear);
					myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel5();
				}

			};

			edBuyerDate.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					new DatePickerDialog(AgreementPage3.this, date4, myCalendar
							.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
							myCalendar.get(Calendar.DAY_OF_MONTH)).show();
				}
			});
			edDateOfBuyerAgreem.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					new DatePickerDialog(AgreementPage3.this, date2, myCalendar
							.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
							myCalendar.get(Calendar.DAY_OF_MONTH)).show();
				}
			});
			DateOfagreement.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					new DatePickerDialog(AgreementPage3.this, date, myCalendar
							.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
							myCalendar.get(Calendar.DAY_OF_MONTH)).show();
				}
			});

			edSellerDate.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					new DatePickerDialog(AgreementPage3.this, date3, myCalendar
							.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
							myCalendar.get(Calendar.DAY_OF_MONTH)).show();
				}
			});

			edFinalTransectionDate.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					new DatePickerDialog(AgreementPage3.this, date5, myCalendar
							.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
							myCalendar.get(Calendar.DAY_OF_MONTH)).show();
				}
			});

			// Cancel date of agreement
			btn_clear.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// toString() never returns null, so this branch always runs. Clearing empties
					// the field, so its grey hint shows and Submit prints the blank, and hides the
					// clear button until a new date is picked.
					if (DateOfagreement.getText().toString().trim() != null) {
						DateOfagreement.setText("");
						DateOfagreement.setTextColor(Color.parseColor("#C0C0C0"));
						btn_clear.setVisibility(View.GONE);
					}

				}
			});
			// Cancel date possession
			btn_clear1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (edPossessionDate.getText().toString().trim() != null) {
						edPossessionDate.setText("");
						edPossessionDate.setTextColor(Color.parseColor("#C0C0C0"));
						btn_clear1.setVisibility(View.GONE);
					}

				}
			});
			// Cancel date Of Buyer Agreement
			btn_clear2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (edDateOfBuyerAgreem.getText().toString().trim() != null) {
						edDateOfBuyerAgreem.setText("");
						edDateOfBuyerAgreem.setTextColor(Color.parseColor("#C0C0C0"));
						btn_clear2.setVisibility(View.GONE);
					}

				}
			});
			// Cancel Date of board resolution
			btn_clear3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (edSellerDate.getText().toString().trim() != null) {
						edSellerDate.setText("");
						edSellerDate.setTextColor(Color.parseColor("#C0C0C0"));
						btn_clear3.setVisibility(View.GONE);
					}

				}
			});
			// Cancel Date of board resolution
			btn_clear4.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (edBuyerDate.getText().toString().trim() != null) {
						edBuyerDate.setText("");
						edBuyerDate.setTextColor(Color.parseColor("#C0C0C0"));
						btn_clear4.setVisibility(View.GONE);
					}

				}
			});
			// Cancel Final Date of Transaction
			btn_clear5.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Like the other clear buttons, this empties the field so its hint shows again.
					if (edFinalTransectionDate.getText().toString().trim() != null) {
						edFinalTransectionDate
								.setText("");
						edFinalTransectionDate.setTextColor(Color
								.parseColor("#C0C0C0"));
						btn_clear5.setVisibility(View.GONE);
					}

				}
			});

			// Submit turns the whole form into text fields, builds the payment table, writes the
			// file and then schedules the follow-up dialog. Every piece is recomputed on each
			// press, so pressing again after an edit regenerates the file from the current inputs.
			Button btSubmit = (Button) findViewById(R.id.butSubmitP3);
			btSubmit.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Empty inputs become the "______" blank, so the printed agreement keeps a
					// space to fill in by hand. Only an exactly empty string counts; an input
					// holding spaces is copied as it is.
					if (placeOfagreement.getText().toString().equals(""))
						Str_placeOfagre = "______";
					else
						Str_placeOfagre = placeOfagreement.getText().toString();
					// A second form of the place is kept for the jurisdiction clause at the end of
					// stre(), with " only" appended. An input X gives " X only", and an empty
					// input gives "______ only".
					if (placeOfagreement.getText().toString().equals(""))
						Str_placeOfagre1 = "______ only";
					else
						Str_placeOfagre1 = " "+placeOfagreement.getText().toString()+" only";
					if (DateOfagreement.getText().toString().equals(""))
						str_DateOfagre = "______";
					else
						str_DateOfagre = DateOfagreement.getText().toString();
					if (edPropertyAddr.getText().toString().equals(""))
						str_edPropertyAddr = "______";
					else
						str_edPropertyAddr = edPropertyAddr.getText().toString();

					if (edSize.getText().toString().equals(""))
						str_edSize = "______";
					else
						str_edSize = edSize.getText().toString();
					
					if (edDeveloperName.getText().toString().equals(""))
						str_edDeveloperName = "______";
					else
						str_edDeveloperName = edDeveloperName.getText().toString();

					if (edDateOfBuyerAgreem.getText().toString().equals(""))
						str_edDateBuyerAgre = "______";
					else
						str_edDateBuyerAgre = edDateOfBuyerAgreem.getText().toString();

					// A filled amount must parse with Long.parseLong, so it must be digits with at
					// most a leading sign and no commas, spaces or decimals. For an input of
					// 2500000 the text becomes "2500000/- (Rupees ", then the converter's result,
					// then " Only)".
					if (edTotalSale.getText().toString().equals(""))
						str_edTotalSale = "______ /- (Rupees ______ Only)";
					else
						str_edTotalSale = edTotalSale.getText().toString()
								+ "/-"+" (Rupees "+wordConverter.convert(Long
								.parseLong(edTotalSale.getText().toString()))+" Only)" ;

					// Blank additional charges give the short ",(all inclusive)." ending.
					// Otherwise the entered text is named inside a longer sentence that stre()
					// places straight after the total.
					if (edAdditionalCharges.getText().toString().equals(""))
						str_edAddiCharges = ",(all inclusive).";
					else
						str_edAddiCharges = ", inclusive of "
								+ edAdditionalCharges.getText().toString()
								+ " and other miscellaneous charges imposed by THE BUILDER.";

					// Built the same way as the total sale text, with the same digits-only rule
					// for Long.parseLong.
					if (edAdvanceMoney.getText().toString().equals(""))
						str_edAdvanceMoney = "______ /- (Rupees ______ Only)";
					else
						str_edAdvanceMoney = edAdvanceMoney.getText().toString()
								+ "/-"+" (Rupees "+wordConverter.convert(Long
								.parseLong(edAdvanceMoney.getText().toString()))+" Only)";

					// The balance is typed in separately, not derived from the total and the
					// advance, so the three figures are not checked against each other.
					if (edBalanceConsideration.getText().toString()
							.equals(""))
						str_edBalanceConsi = "______ /- (Rupees ______ Only)";
					else
						str_edBalanceConsi = edBalanceConsideration.getText()
								.toString()
								+ "/-"+" (Rupees "+wordConverter.convert(Long.parseLong(edBalanceConsideration.getText().toString()))+" Only)";

					if (edFinalTransectionDate.getText().toString().equals(""))
						str_FinalTranDate = "______";
					else
						str_FinalTranDate = edFinalTransectionDate.getText()
								.toString();
				
						// The fixed first payment row is copied without the blank placeholder, so
						// an empty input leaves an empty cell. Its favouring value comes from
						// edFavouring.
						str_edAmount1 = edAmount1.getText().toString();
						str_edDateTable1 = edDateTable1.getText().toString();
						str_edInstruNo1 =edInstruNo1.getText().toString();
						str_edDrawnOn1 =edDrawnOn1.getText().toString();
						str_edFavouring1 = edFavouring.getText().toString();
					
					

					// Loan text is built only when LOAN is exactly "Yes". For any other value the
					// three loan strings are reset to empty, so text from an earlier submit cannot
					// remain.
					if (LOAN.equals("Yes")) {
						if (edBankName.getText().toString().equals(""))
							str_edBankName = "______";
						else
							str_edBankName = edBankName.getText().toString();

						if (edLoanAccNo.getText().toString().equals(""))
							str_edLoanAccNo = "______";
						else
							str_edLoanAccNo = edLoanAccNo.getText().toString();

						if (edLoanAmount.getText().toString().equals(""))
							str_edLoanAmount = "______ /- (Rupees ______ Only)";
						else
							str_edLoanAmount = edLoanAmount.getText()
									.toString()
									+ "/-"+" (Rupees "+wordConverter.convert(Long
									.parseLong(edLoanAmount.getText().toString()))+" Only)";
					} else {
						str_edBankName = "";
						str_edLoanAccNo = "";
						str_edLoanAmount = "";
					}

					// The owner's party description depends on OWNER, mirroring which group
					// onCreate left visible.
					if (OWNER.equals("Individual")) {

						if (edOwnerFullName.getText().toString().equals(""))
							str_edOwnerFullName = "______";
						else
							str_edOwnerFullName = edOwnerFullName.getText()
									.toString();

						// str_edSellerName keeps the bare name before the party wording is
						// appended, because the Ready WHEREAS clause in stre() names the owner
						// without that wording. This copy has to come before the concatenation
						// below.
						str_edSellerName = str_edOwnerFullName;

						// The text becomes HTML in stre(), so quotation marks are written as
						// &quot; entities.
						str_edOwnerFullName = str_edOwnerFullName
								+ ", hereinafter referred to as  &quot;THE FIRST PARTY&quot; (which expression shall mean and include their legal heirs, successors, legal representatives, administrators, executors, nominees and assignees).";

					} else {

						// For an owner other than Individual the name comes from edSellerName. The
						// office address, signatory and resolution date each fall back to "______"
						// when blank before being joined into one sentence.
						if (edSellerName.getText().toString().equals(""))
							str_edOwnerFullName = "______";
						else
							str_edOwnerFullName = edSellerName.getText()
									.toString();

						if (edSellerOffAddress.getText().toString()
								.equals(""))
							str_SellerOffAddress = "______";
						else
							str_SellerOffAddress = edSellerOffAddress.getText()
									.toString();

						if (edSellerSign.getText().toString().equals(""))
							str_edSellerSign = "______";
						else
							str_edSellerSign = edSellerSign.getText()
									.toString();

						if (edSellerDate.getText().toString().equals(""))
							str_edSellerDate = "______";
						else
							str_edSellerDate = edSellerDate.getText()
									.toString();

						// Same bare-name copy as in the individual branch, taken before the
						// company sentence is appended.
						str_edSellerName = str_edOwnerFullName;

						str_edOwnerFullName = str_edOwnerFullName
								+ ", a company incorporated under the Companies Act, 1956/2013, having its registered office at "
								+ str_SellerOffAddress
								+ ", represented through its Authorized Signatory "
								+ str_edSellerSign
								+ ", Authorized Vide board resolution dated "
								+ str_edSellerDate
								+ ". , hereinafter referred to as &quot;THE FIRST PARTY&quot; (which expression shall include their legal  heirs, successors, legal representatives, administrators, executors, nominees and assignees).";

					}

					// The buyer's result is the whole second-party paragraph: the name or
					// "______", followed by the individual or company wording.
					if (BUYER.equals("Individual")) {

						if (edBuyerFullName.getText().toString().equals(""))
							str_edBuyerFullName = "______";
						else
							str_edBuyerFullName = edBuyerFullName.getText()
									.toString();

						str_edBuyerFullName = str_edBuyerFullName
								+ " hereinafter referred to as &quot;SECOND PARTY&quot;, (which expression shall include their legal  heirs, successors, legal representatives, administrators, executors, nominees and assignees).";

					} else {

						if (edBuyerNameComp.getText().toString().equals(""))
							str_edBuyerFullName = "______";
						else
							str_edBuyerFullName = edBuyerNameComp.getText()
									.toString();

						if (edBuyerOffAddress.getText().toString()
								.equals(""))
							str_edBuyerOffAddress = "______";
						else
							str_edBuyerOffAddress = edBuyerOffAddress.getText()
									.toString();

						if (edBuyerSign.getText().toString().equals(""))
							str_edBuyerSign = "______";
						else
							str_edBuyerSign = edBuyerSign.getText().toString();

						if (edBuyerDate.getText().toString().equals(""))
							str_edBuyerDate = "______";
						else
							str_edBuyerDate = edBuyerDate.getText().toString();

						str_edBuyerFullName = str_edBuyerFullName
								+ ", a company incorporated under the Companies Act, 1956/2013, having its registered office at "
								+ str_edBuyerOffAddress
								+ ", represented through its Authorized Signatory "
								+ str_edBuyerSign
								+ " Authorized Vide board resolution dated "
								+ str_edBuyerDate
								+ ", hereinafter referred to as &quot;THE SECOND PARTY&quot; (which expression shall include their legal  heirs, successors, legal representatives, administrators, executors, nominees and assignees).";

					}

					if (STATUS.equals("Ready"))
						str_edPossessionDate = "";

					// A Plot leaves out the fittings and common-facilities wording, and STR_PROP
					// becomes empty. STR_SPINNER_PROP does not change while this screen is open,
					// so for a Plot str_notForPlot is never set and stays at its initial empty
					// value.
					if (STR_SPINNER_PROP.equals("Plot"))
						STR_PROP = "";
					else {
						STR_PROP = "with all fittings, fixtures, connections, structure standing thereon, with all rights in common ways, paths, entrances, passages,  staircases, lifts, lobbies and other common facilities and amenities provided for THE SAID PROPERTY, ";
						str_notForPlot = " with all fittings, fixtures, connections, structures standing thereon,";
					}

					// An empty or "0" parking count gives only the rights wording and stores "0"
					// back into STR_PARKING, so a later submit takes this branch again. Otherwise
					// the count must parse as a long. With STR_PARKING "2" and parking numbers
					// "P1, P2", the result is ", with 2 (", then the converter's text, then ")
					// covered car parking spaces bearing No.(s) P1, P2, along with ...". Blank
					// parking numbers print as "______".
					if (STR_PARKING.equals("") || STR_PARKING.equals("0")) {
						str_edParkingSpace = ", along with all rights, titles, entitlements, easements, privileges, etc.";
						STR_PARKING = "0";
					} else {
						if (edParkingSpace.getText().toString().equals(""))
							str_edParkingSpace = "______";
						else
							str_edParkingSpace = edParkingSpace.getText()
									.toString();

						str_edParkingSpace = ", with "
								+ STR_PARKING
								+ " ("+wordConverter.convert(Long.parseLong(STR_PARKING))+") covered car parking spaces bearing No.(s) "
								+ str_edParkingSpace
								+ ", along with all rights, titles, entitlements, easements, privileges, etc.";

					}
					
					// Update table
					
					// find the msgs
	
					msg.clear();
					// put all the values together with divider

			 // rebuild the table rows on every submit
			 str_tabValue = "";
			 // The first table row is appended on every submit, even when all its inputs are
			 // empty. The amount cell adds "/-", so an empty amount prints as just "/-".
			 str_tabValue = str_tabValue + "<tr>"+"<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+"<font color='black' face='arial' size='3'>"+
				
					str_edAmount1+"/-"+"</font></td>"+
					"<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+"<font color='black' face='arial' size='3'>"+
					str_edDateTable1+"</font></td>"+
					"<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+"<font color='black' face='arial' size='3'>"+
					str_edInstruNo1+"</font></td>"+"<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+
					"<font color='black' face='arial' size='3'>"+str_edDrawnOn1+"</font></td>"+
					"<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+
					"<font color='black' face='arial' size='3'>"+str_edFavouring1+"</font></td></tr>";
			 
			 // linearLayoutForm holds only the rows added with btnAdd, in the order they were
			 // added. A row removed with its own button is no longer a child, so it is skipped.
			 LinearLayout scrollViewlinerLayout = (LinearLayout) findViewById(R.id.linearLayoutForm);
			 
			 // Each child must be a LinearLayout inflated from rowdetail that holds the five input
			 // ids, because the cast and the lookups rely on it. The fields edAmount through
			 // edFavouring1 are rebound to each row's views. After the loop they point at the last
			 // added row, or keep their original views when no row was added.
			 for(int i = 0; i < scrollViewlinerLayout.getChildCount(); i++)
			 {
			      LinearLayout innerLayout = (LinearLayout)scrollViewlinerLayout.getChildAt(i);
			     
			     edAmount =	(EditText) innerLayout.findViewById(R.id.edAmount);
			     msg.add(edAmount.getText().toString());
			      
			     
			     edDateTable =	(EditText) innerLayout.findViewById(R.id.edDateTable);
			     msg.add(edDateTable.getText().toString());
			     
			     edInstruNo =	(EditText) innerLayout.findViewById(R.id.edInstruNo);
			     msg.add(edInstruNo.getText().toString());
			     
			     edDrawnOn =	(EditText) innerLayout.findViewById(R.id.edDrawnOn);
			     msg.add(edDrawnOn.getText().toString());
			     
			     edFavouring1 = (EditText) innerLayout.findViewById(R.id.edFavouring1);
			     msg.add(edFavouring1.getText().toString());
			     
			     
			    
			 }
			 
			
			 
			 // Reads msg back five entries at a time; each row added exactly five, so i+4 stays in
			 // range. With two added rows msg holds ten entries, and the loop runs for i = 0 and i
			 // = 5, appending one table row each after the fixed first row. Empty cells here are
			 // not replaced by "______".
			 for(int i=0;i<msg.size();i=i+5)
			 {
				  str_edAmount = msg.get(i);
				  str_edDateTable = msg.get(i+1);
				  str_edInstruNo = msg.get(i+2);
				  str_edDrawnOn = msg.get(i+3);
				  str_edFavouring = msg.get(i+4);
				  
				  
				  
				  
				  
				  str_tabValue = str_tabValue + "<tr>"+"<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+"<font color='black' face='arial' size='3'>"+
							
							str_edAmount+"/-"+"</font></td>"+
							"<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+"<font color='black' face='arial' size='3'>"+
							str_edDateTable+"</font></td>"+
							"<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+"<font color='black' face='arial' size='3'>"+
							str_edInstruNo+"</font></td>"+
							"<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+
							"<font color='black' face='arial' size='3'>"+str_edDrawnOn+"</font></td>"+
							"<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+
							"<font color='black' face='arial' size='3'>"+str_edFavouring+"</font></td></tr>";
					 
			 }

					// delete the file if already exit
					FileDeletion(AgreementPage3.this, "AgreementToSell.doc");
					// The old file was deleted just before. saveFile reports failure by returning
					// false, and then the toast is shown and the handler stops before the waiting
					// toast and the dialog.
					if (!saveFile(AgreementPage3.this, "AgreementToSell.doc")) {
						Toast.makeText(AgreementPage3.this, "Could not save the word document!",
								Toast.LENGTH_LONG).show();
						return;
					}

					// Show Toast meesage
					Handler handler = new Handler();

					// new Handler() binds to the looper of the thread running onClick, which is
					// the UI thread. The delayed Runnable therefore also runs there and may show
					// toasts and a dialog.
					Toast.makeText(AgreementPage3.this, "Please wait....",
							Toast.LENGTH_LONG).show();

					// saveFile has already returned by this point. The 4500 ms delay only spaces
					// the "saved" toast and the dialog after the "Please wait" toast; the dialog
					// is not shown once the screen is finishing.
					handler.postDelayed(new Runnable() {
						public void run() {

							Toast.makeText(AgreementPage3.this,
									"Saved as word document!",
									Toast.LENGTH_LONG).show();

							if (!isFinishing())
								showdilog();
						}
					}, 4500);
				}
			});
	}
	
	/**
	 * One listener per date input, each sending the picked date to its own update method. date
	 * fills the agreement date, date1 the possession date, date2 the buyer-agreement date, date3
	 * the seller resolution date, date4 the buyer resolution date and date5 the final transaction
	 * date.
	 */
	DatePickerDialog.OnDateSetListener date, date1, date2, date3, date4, date5;
	/**
	 * Writes the shared calendar's date into the agreement-date input as dd.MM.yyyy. It turns the
	 * text black again after the grey set by clearing and shows the clear button. Locale.US keeps
	 * the digits Western. Day 5 picked with monthOfYear 2 becomes "05.03." followed by the
	 * four-digit year.
	 */
	private void updateLabel() {

		String myFormat = "dd.MM.yyyy"; // In which you need put here
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		DateOfagreement.setText(sdf.format(myCalendar.getTime()));
		DateOfagreement.setTextColor(getResources().getColor(R.color.black));
		btn_clear.setVisibility(View.VISIBLE);

	}

	/**
	 * Same formatting for the possession date, paired with btn_clear1.
	 */
	private void updateLabel1() {

		String myFormat = "dd.MM.yyyy"; // In which you need put here
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edPossessionDate.setText(sdf.format(myCalendar.getTime()));
		edPossessionDate.setTextColor(getResources().getColor(R.color.black));
		btn_clear1.setVisibility(View.VISIBLE);

	}

	/**
	 * Same formatting for the buyer-agreement date, paired with btn_clear2.
	 */
	private void updateLabel2() {

		String myFormat = "dd.MM.yyyy"; // In which you need put here
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edDateOfBuyerAgreem.setText(sdf.format(myCalendar.getTime()));
		edDateOfBuyerAgreem.setTextColor(getResources().getColor(R.color.black));
		btn_clear2.setVisibility(View.VISIBLE);

	}

	/**
	 * Same formatting for the buyer resolution date, paired with btn_clear4.
	 */
	private void updateLabel4() {

		String myFormat = "dd.MM.yyyy"; // In which you need put here
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edBuyerDate.setText(sdf.format(myCalendar.getTime()));
		edBuyerDate.setTextColor(getResources().getColor(R.color.black));
		btn_clear4.setVisibility(View.VISIBLE);

	}

	/**
	 * Same formatting for the seller resolution date, paired with btn_clear3.
	 */
	private void updateLabel3() {

		String myFormat = "dd.MM.yyyy"; // In which you need put here
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edSellerDate.setText(sdf.format(myCalendar.getTime()));
		edSellerDate.setTextColor(getResources().getColor(R.color.black));
		btn_clear3.setVisibility(View.VISIBLE);

	}

	/**
	 * Same formatting for the final transaction date, paired with btn_clear5; stre() uses this
	 * date in several clauses.
	 */
	private void updateLabel5() {

		String myFormat = "dd.MM.yyyy"; // In which you need put here
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edFinalTransectionDate.setText(sdf.format(myCalendar.getTime()));
		edFinalTransectionDate.setTextColor(getResources().getColor(R.color.black));
		btn_clear5.setVisibility(View.VISIBLE);

	}

	/**
	 * Deletes the named file from dir1/dir2 under external storage and returns a message about the
	 * outcome, chosen after the delete. The first text means the file is gone. The second means
	 * the path is a directory that still has entries. The third covers any other case where the
	 * path remains, and the fourth is returned when access throws SecurityException.
	 */
	public String FileDeletion(Context context, String fileName) {

		try {

			File sdCard = Environment.getExternalStorageDirectory();
			File dir = new File(sdCard.getAbsolutePath() + "/dir1/dir2");

			File file = new File(dir, fileName);

			// File.delete returns false rather than throwing when nothing is removed, so the
			// result is judged by checking exists() afterwards.
			file.delete();

			if (!file.exists()) {
				return "It doesn't exist in the first place.";

			} else if (file.isDirectory() && file.list().length > 0) {
				return "It's a directory and it's not empty.";

			} else {
				return "Somebody else has it open, we don't have write permissions, or somebody stole my disk.";

			}

		} catch (SecurityException e) {
			return "We're sandboxed and don't have filesystem access.";
		}

	}

	/**
	 * Writes the HTML from stre() as the whole content of filename in dir1/dir2 on external
	 * storage. It returns true only if storage is mounted writable and the write path reaches its
	 * end without an exception. The name ends in .doc, but the content is HTML text.
	 */
	private boolean saveFile(Context context, String filename) {
		// Assume we cannot save file
		boolean saved = false;
		PrintStream writer = null;

		// The first check requires MEDIA_MOUNTED; the second rejects MEDIA_MOUNTED_READ_ONLY.
		if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
			File sdCard = Environment.getExternalStorageDirectory();
			File dir = new File(sdCard.getAbsolutePath() + "/dir1/dir2");
			// mkdirs creates dir1 and dir2 when they are missing. If they cannot be created, the
			// stream below fails to open with FileNotFoundException.
			dir.mkdirs();

			File file = new File(dir, filename); // the File to save to

			try {
				// FileOutputStream replaces any existing content. A failure to open arrives as
				// FileNotFoundException, which is an IOException, and lands in the first catch.
				OutputStream out = new FileOutputStream(file);
				writer = new PrintStream(out);
				// PrintStream reports write errors through checkError instead of throwing. The
				// catches below therefore see errors from opening the stream or from building the
				// text in stre().
				writer.println(stre());

				Log.w("FileUtils", "Writing file" + file);

				saved = true;

			} catch (IOException e) {
				Log.w("FileUtils", "Error writing " + file, e);

			} catch (Exception e) {
				Log.w("FileUtils", "Failed to save file", e);

			} finally {
				// Closing the PrintStream also closes the FileOutputStream beneath it. writer
				// stays null when opening failed, and then nothing is closed.
				try {
					if (writer != null)
						writer.close();
				} catch (Exception e) {
				}
			}
		} else {
			Log.w("FileUtils", "Storage not available or read only");

		}

		return saved;
	}

	/**
	 * Opens a chooser for sending the saved file as an attachment through ACTION_SEND, with a
	 * fixed subject and one empty recipient entry. The path is rebuilt the same way as in
	 * saveFile, so the name must match the one saved. The second setType call replaces the first,
	 * leaving message/rfc822.
	 */
	private void emailFile(Context context, String filename) {

		File sdCard = Environment.getExternalStorageDirectory();
		File dir = new File(sdCard.getAbsolutePath() + "/dir1/dir2");

		File file = new File(dir, filename);

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Agreement to Sell");
		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM,
				Uri.fromFile(file));
		emailIntent.setType("message/rfc822");

		AgreementPage3.this.startActivity(Intent.createChooser(emailIntent,
				"Send mail..."));
	}

	/**
	 * True only for the exact MEDIA_MOUNTED_READ_ONLY state. Every other state, including
	 * unmounted, returns false, which is why saveFile pairs it with isExternalStorageAvailable.
	 */
	public static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {

			return true;
		}
		return false;
	}

	/**
	 * True only for MEDIA_MOUNTED, the state of storage mounted for reading and writing.
	 */
	public static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the complete agreement as one HTML string from the fields the Submit handler filled,
	 * so it must run after that handler; a String field still unset would print as "null". The
	 * text runs from the title and party paragraphs through the recitals, the numbered clauses and
	 * the payment table, down to the signature and witness tables. STATUS, LOAN and
	 * STR_SPINNER_PROP choose between alternative clauses, so the number of list items varies.
	 */
	public String stre() {

		// The run of empty centred paragraphs pushes the title down the first page. The style sets
		// a fixed body height and width and centres the body with auto margins.
		String str = "<html>"
				+ "<style> p.paragraph {display:inline-block; width:100%;}"+
				"body{ height: 842px;width: 615px; margin-left: auto;margin-right: auto;}</style>" +
				"<body>" + "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>" +
				"<p align='center'>" + "<font color='black' face='arial' size='3'>"
				+ "<b>AGREEMENT TO SELL</b></font></p>" + "<p align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "This  Agreement to Sell is executed at " 
				+ Str_placeOfagre + " on "+ str_DateOfagre 
				+ " by, "+ str_edOwnerFullName+ "<br /></font> </p>" 
				+ "<p align='center'>" 
				+ "<font color='black' face='arial' size='3'>"
				+ "IN FAVOUR OF</font></p>" 
				+ "<p align='justify'>"+ "<font color='black' face='arial' size='3'>" 
				+ str_edBuyerFullName + " </font></p>" 
				+ "<p align='justify'>" + "<font color='black' face='arial' size='3'>"
				+ "THE FIRST PARTY and THE SECOND PARTY are hereinafter collectively refferred to as the 'parties' and individually as a 'party'."
				+ "</font></p>";

		// For a Ready property the recital names the owner by str_edSellerName and a sale deed
		// with blanks to fill, and it inserts STR_PROP_STATE and the parking text. Other statuses
		// instead describe ownership and add a recital naming the developer and the
		// buyer-agreement date.
		if (STATUS.equals("Ready")) {

			str = str
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "<br />  WHEREAS "
					+ str_edSellerName
					+ ", THE FIRST PARTY herein, by virtue of "
					+ "Sale Deed with Registration No. _____ in Book No.1, Volume No. _______, on Page __ to __ Dated ________, is the rightful and legal owners and in absolute possession of the "
					+ STR_PROP_STATE + " property: " + str_edPropertyAddr 
					+ " , admeasuring "+ str_edSize + " "+ str_spinnerUnits+ " "
					+ str_edParkingSpace + " , hereinafter referred to as &quot;THE SAID PROPERTY&quot;."
					+ "</font> </p>";

		} else {

			str = str
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "WHEREAS the FIRST PARTY herein, is the absolute and exclusive owner of the property: "
					+ str_edPropertyAddr + ", admeasuring " + str_edSize + " "+str_spinnerUnits + str_edParkingSpace
					+ " , hereinafter referred to as 'THE SAID PROPERTY'." + "</font></p>"
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "AND WHEREAS THE FIRST PARTY acquired THE SAID PROPERTY from "
					+ str_edDeveloperName
					+ ", hereinafter referred to as &quot;THE BUILDER&quot;, vide Buyer Agreement dated "
					+ str_edDateBuyerAgre + "."
					+ "</font></p>";

		}

		// The shared recitals and the first clause follow for every status. STR_PROP is empty for
		// a Plot, and str_edAddiCharges closes the total-consideration sentence. The table header
		// lists five columns in the same order as each row in str_tabValue, so the header and the
		// rows must change together.
		str = str
				+ "<p align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "AND WHEREAS THE FIRST PARTY has further represented and held out that THE FIRST PARTY has paid all the dues, demands and outgoing amounts including the purchase price and other demands and dues in respect of the SAID PROPERTY out of his own funds and resources and no demand and/ or dues are payable to the Promoter/ THE BUILDER or any other body/ authority in respect of THE  SAID PROPERTY. THE FIRST PARTY has also represented, held out and confirmed that THE SAID PROPERTY is the self acquired property of THE FIRST PARTY and THE FIRST PARTY has full right to sell and transfer the same.</font>"
				+ "</p>"
				+ "<p align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "AND  WHEREAS THE FIRST PARTY for its bonafide needs and requirements has agreed to sell,  convey, transfer and assign THE SAID PROPERTY to THE SECOND PARTY. THE SECOND PARTY has  agreed to purchase THE SAID PROPERTY along with proportionate undivided ownership rights in the land appurtenant to THE SAID PROPERTY, with all rights, titles, interests, easements, privileges and appurtenances thereto, "
				+ STR_PROP + "for a total consideration of <strong>Rs."
				+ str_edTotalSale + "</strong>" + str_edAddiCharges
				+ "</font></p>"

				+ "<p align='center'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "NOW THIS AGREEMENT TO SELL WITNESSETH AS UNDER:" + "</font>"
				+ "</p>"

				+ "<ol>"
				+ "  <li><p align='justify'>" 
				+ "<font color='black' face='arial' size='3'> That in  consideration of the sum of <strong>Rs."
				+ str_edTotalSale + "</strong>, Out of which a sum of <strong>Rs."
				+ str_edAdvanceMoney+ "</strong>, as advance money and part payment has been received by THE FIRST PARTY from THE SECOND PARTY, in the following manner:</font></p></li>"
				+"<table align='center' style='border:3px solid black;border-collapse:collapse;'>"+
				"<thead>"+
				"<th style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+
				"<font color='black' face='arial' size='3'>AMOUNT (Rs.)</font></th>"+
				"<th style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+
				"<font color='black' face='arial' size='3'>DATED</font></th>"+
				"<th style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+
				"<font color='black' face='arial' size='3'>INSTRUMENT NO.</font></th>"+
				"<th style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+
				"<font color='black' face='arial' size='3'>DRAWN ON</font></th>"+
				"<th style='border:2px solid black;border-collapse:collapse;padding:10px;'>"+
				"<font color='black' face='arial' size='3'>FAVOURING</font></th>"+
				"</thead>"+ "<tbody>"+str_tabValue+"</tbody></table>"+
				"<p align='justify'>"+ "<font color='black' face='arial' size='3'>The receipt of which THE FIRST PARTY hereby admits and acknowledges.</font></p>";
		
		// Each of the following STATUS tests picks either the Ready wording or the other wording
		// for one numbered clause. The Ready texts refer to the sub-registrar and registration;
		// the others refer to the builder's records and transfer.
		if (STATUS.equals("Ready"))
			str = str
					+ "<li >"
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "The balance sum of <strong>Rs."
					+ str_edBalanceConsi
					+ "</strong>"
					+ ", will be paid by THE SECOND PARTY to THE FIRST PARTY"
					+ ", on or before " + str_FinalTranDate + ".</font></p></li>";

		else
			str = str
					+ "<li >"
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					
					+ "The balance sum of <strong>Rs."
					+ str_edBalanceConsi
					+ "</strong>"
					+ ", will be paid by THE SECOND PARTY to THE FIRST PARTY and to THE BUILDER (IF ANY AMOUNT IS DUE TO THE BUILDER)"
					+ ", on or before " + str_FinalTranDate
					+ ", simultaneously against execution of all documents for transfer /endorsement of THE SAID PROPERTY, "
					+ "in the name of THE SECOND PARTY in the records of THE BUILDER.THE FIRST PARTY doth hereby agrees to sell, convey, transfer, assign, assure, grant THE SAID PROPERTY (fully  described above), along with proportionate undivided, indivisible and impartible ownership"
					+ " rights in THE SAID PROPERTY,"
					+ str_notForPlot
					+ " free from all encumbrances, unto THE SECOND PARTY, absolutely and forever.</font></p></li>";
		
		if (STATUS.equals("Ready"))

			str = str
					+ "<li >"
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "That on or before "
					+ str_FinalTranDate
					+ ", THE FIRST PARTY (on  receiving full and final sale consideration) will get the sale deed executed"
					+ " and get THE SAID PROPERTY registered in favour of THE SECOND PARTY, in the records of the sub- registrar of properties.</font></p></li>";
		else
			str = str
					+ "<li >"
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "That on or before "
					+ str_FinalTranDate
					+ ", THE FIRST PARTY (on  receiving full and final sale consideration) will get the transfer executed"
					+ " and get THE SAID PROPERTY endorsed, in favour of THE SECOND PARTY, in the records of THE BUILDER.</font></p></li>";

		if (STATUS.equals("Ready"))
			str = str
					+ "<li><p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "That further upon full payment by THE SECOND PARTY, THE FIRST PARTY shall also sign and execute all other deeds and documents required for the transfer of THE SAID PROPERTY in the records of the sub- registrar of properties. All stamp duty costs, registration fees/ charges etc. in this regard, shall be borne by THE SECOND PARTY.</font></p> </li>";
		else
			str = str
					+ "<li><p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "That further upon full payment by THE SECOND PARTY, THE FIRST PARTY shall also sign and execute all other deeds and documents required for the transfer of THE SAID PROPERTY in the records of THE BUILDER. All transfer fees/ charges etc. in this regard will be paid by THE FIRST PARTY .</font></p> </li>";

		// Only a Ready property gets the possession clause, so the Ready list has one more item
		// than the list for other statuses.
		if (STATUS.equals("Ready"))
			str = str
					+ "<li >"
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "That the actual physical vacant possession of  THE SAID PROPERTY will be delivered by THE FIRST PARTY  to THE SECOND PARTY, on receiving the balance sale consideration.</font></p></li>";

		str = str
				+ "<li>"
				+ "<p align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That THE FIRST PARTY hereby assure THE SECOND PARTY that THE FIRST PARTY  has neither done nor been party to any act whereby THE FIRST PARTY rights and title to THE SAID PROPERTY may in any way be impaired or whereby THE FIRST PARTY may be prevented from transferring THE SAID PROPERTY.</font></p> </li>"
				+ "<li>"
				+ "<p align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That THE FIRST PARTY  declares and represents that THE SAID PROPERTY is not subject matter of any HUF and that no part of THE SAID PROPERTY is owned by any minor and/or no minor has any right, title, interest and claim or concern of any nature with THE SAID PROPERTY and further none else other than THE FIRST PARTY has any right, title or interest of any kind whatsoever in the whole or any part of THE SAID PROPERTY and further there is no impediment in THE FIRST PARTY's right to transfer THE SAID PROPERTY.</font></p> </li>";

		// LOAN "No" adds the encumbrance-free clause. Any other value adds the loan clause, built
		// from the bank name, account number and amount plus the final transaction date.
		if (LOAN.equals("No"))
			str = str
					+ "<li>"
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "That THE FIRST PARTY assures THE SECOND PARTY that THE SAID PROPERTY is free from all kinds of encumbrances such as prior Sale, Gift, Mortgage, disputes, litigation, acquisition, attachment in the decree of any court, lien, Court Injunction, Will, Trust, Exchange, Lease, loan, surety, security, stay order, legal flaws,  claims, prior Agreement to Sell etc. etc. and if it is ever proved otherwise, or if the whole or any portion of THE SAID PROPERTY hereby agreed to be conveyed to THE SECOND PARTY is ever taken away or goes out from the possession of THE SECOND PARTY on account of any legal defect in the ownership and title of THE FIRST PARTY , then THE FIRST PARTY will be liable and responsible to make good the loss suffered by THE SECOND PARTY and keep THE SECOND PARTY indemnified, saved and harmless against all such losses, costs, damages and expenses accruing thereby to THE SECOND PARTY."
					+ "</font></p></li>" + "<p>&nbsp;</p>";

		else {
			// str_redy ends with "i.e." so the final transaction date follows straight after it.
			String str_redy;

			if(STATUS.equals("Ready"))
				str_redy = " by paying the balance amount before the date of registration i.e.";
			else
				str_redy = " by paying the balance amount before the date of transfer i.e.";

			str = str
					+ "<li >"
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "THE FIRST PARTY  has  availed a loan on the SAID PROPERTY from "
					+ str_edBankName + " having loan account no.<strong> "
					+ str_edLoanAccNo + "</strong> for <strong>Rs."
					+ str_edLoanAmount + "</strong>. THE FIRST PARTY  assures to have the said loan cleared and get the original papers pertaining to THE SAID PROPERTY released from "
					+ str_edBankName + str_redy + str_FinalTranDate
					+ ".</font></p></li>";

		}
		// str_redy1 and, further down, str_redy2 pick registration or transfer wording for the
		// dues clause and the price-change clause.
		String str_redy1;

		if(STATUS.equals("Ready"))
			str_redy1 = " registration and thereafterTHE SECOND PARTY will be responsible for the payment of the same.";
		else
			str_redy1 = " transfer and thereafterTHE SECOND PARTY will be responsible for the payment of the same.";

		str = str
				+ "<li >"
				+ "<p align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That pending completion of this sale, THE FIRST PARTY  neither shall enter into any agreement of sale in respect of THE SAID PROPERTY or any part thereof nor shall create any charge, mortgage, lien or any arrangement, in respect of THE SAID PROPERTY in any manner whatsoever.</font></p></li>"
				+ "<li >"
				+ "<p align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That THE FIRST PARTY shall pay all the outstanding electricity, water, house tax, maintenance charges, taxes, or any other dues and demands (if any) of THE BUILDER or any concerned authorities, in respect of THE SAID PROPERTY, up to the date of"
				+ str_redy1 + "</font></p></li>"
				+ "<li >"
				+ "<p align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That apart from the Sale Consideration mentioned above,THE SECOND PARTY is liable to pay the Registration Charges to the competent Government Authority as and when required.</font></p></li>";

		// The common-facilities clause is left out for a Plot, matching the empty STR_PROP.
		if (!STR_SPINNER_PROP.equals("Plot"))
			str = str
					+ "<li >"
					+ "<p align='justify'>"
					+ "<font color='black' face='arial' size='3'>"
					+ "That THE SECOND PARTY shall have as a matter of right, the right to use all common paths, ways, entrances, passages, staircases and other common facilities as are available for THE SAID PROPERTY.</font></p></li>";

		String str_redy2;

		if(STATUS.equals("Ready"))
			str_redy2 = " registration";
		else
			str_redy2 = " transfer";

		// The remaining clauses are the same in every case. The last one names the courts using
		// Str_placeOfagre1, the place with " only" appended, and closes the numbered list.
		str = str
						+ "<li><p align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That THE SECOND PARTY shall have full right to nominate or assign this agreement to sell in favour of any person or persons, be it a firm, body corporate or association of person and THE FIRST PARTY  shall have no objection to it.</font></p></li>"
						+ "<li><p align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That any change, revision, modification, waiver, benefit, exemption and/or discount in price and/or other applicable  charges on THE SAID PROPERTY, for any reason whatsoever, on and after the date of"
						+ str_redy2
						+ " shall be the sole right/ responsibility of THE SECOND PARTY. THE FIRST PARTY  shall have no  claim, interest, right, or charge over any benefits or advantages accruing due  to such change like timely payment discounts, under delayed possession charges and/or any other and further benefit/ discount granted by THE BUILDER or any other authorities to THE SECOND PARTY.</font></p></li>"
						+ "<li><p align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That in case any of the party hereto infringes any of the terms and conditions of this Agreement to Sell, then the  other party shall be entitled to get this transaction enforced through the Court of law by Specific Performance of the Contract, at the cost and expenses of the defaulting party.</font></p></li>"

						+ "<li >"
						+ "<p align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "TDS (if applicable) would be deposited by THE SECOND PARTY against the PAN no. of THE FIRST PARTY  and a TDS Certificate would be  provided for it. The same amount shall be deducted from the final payment to be made to THE FIRST PARTY.</font></p></li>"
						+ "<li><p align='justify'>"
			+ "<font color='black' face='arial' size='3'>"
			+ "That at the time of signing of this agreement, the photocopies of all relevant documents pertaining to THE SAID PROPERTY have been handed over by THE FIRST PARTY to THE SECOND PARTY and the original documents in respect of THE SAID PROPERTY will be handed over by THE FIRST PARTY to THE SECOND PARTY, on payment of the balance consideration.</font></p></li>"
			+ "<li >"
			+ "<p align='justify'>"
			+ "<font color='black' face='arial' size='3'>"
			+ "That this Agreement is irrevocable and neither party has any right to revoke/cancel the same under any circumstances and shall remain valid, binding and subsisting upon the parties and their legal  heirs successor, nominee(s) and assignee(s).</font></p></li>"
			+ "<li >"
			+ "<p align='justify'>"
			+ "<font color='black' face='arial' size='3'>"
			+ "That  the offical language for correspondencebetween the parties and for  any procceedings thereto shall be English and any notices required to be served by either of the parties upon one and other shall be in English language only.</font></p></li>"

			+ "<li >"
			+ "<p align='justify'>"
			+ "<font color='black' face='arial' size='3'>"
			+ "This  Agreement to Sell shall be construed and the legal relations within the parties hereto shall be determined and governed according to the laws of India. Anymatters, disputes, differences in relation to this Agrrement to Sell or any provision hereof shall be subject to the exclusive jurisdiction of courts of "
			+ Str_placeOfagre1
			+ "</font></p></li>"
			+ "</ol>"
			+ "<p align='justify'>"
			+ "<font color='black' face='arial' size='3'>"
			+ "IN WITNESS WHEREOF, THE FIRST PARTY and THE SECOND PARTY have signed this Agreement to Sell at the place and on the date first mentioned above in the presence of the following witnesses: </font></p>"
			+ "<p>&nbsp;</p>";

		

		str = str
				+ "<p>&nbsp;<br/></p>"
				+ "<p>&nbsp;<br/></p>"
				+ "<p>&nbsp;<br/></p>"
				+ "<p>&nbsp;<br/></p>"

				+ "<table width='100%'>" + "<tr>"
				+ "<td><font color='black' face='arial' size='3'><strong>THE FIRST PARTY</strong></font></td>"
				+ "<td align='right'><font color='black' face='arial' size='3'><strong>THE SECOND PARTY</strong></font></td>"
				+ "</tr>"

				+ "</table>"

				+ "<p>&nbsp;<br/></p>"

				+ "<br clear='all' />" + "<div>" + "<p>"
				+ "<font color='black' face='arial' size='3'>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;WITNESSES:</font></p>" + "<p>&nbsp; <br /></p>" +

				"<table width='100%'>" + "<tr>" + "<td>" + "<font color='black' face='arial' size='3'>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;1." + "</font>" + "</td>" + "<td align='right'>"
				+ "<font color='black' face='arial' size='3'>" + "</font></td>"

				+ "</tr>"

				+ "</table>" +

				"<p>&nbsp;<br/></p>" + "<p>&nbsp;</p>" +

				"<table width='100%'>" + "<tr>" + "<td>" + "<font color='black' face='arial' size='3'>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;2." + "</font>" + "</td>" + "<td align='right'>"
				+ "<font color='black' face='arial' size='3'>" + "</font></td>"
				+ "</tr>"
				+ "</table>" +

				"<p>&nbsp;<br/></p>" + "</body>" + "</html>";

		
		return str;
	}

	/**
	 * Shows the list of actions after saving. Read passes stre() again rather than the saved file,
	 * so it rebuilds the HTML from the current fields. Email sends the file saved under the fixed
	 * name AgreementToSell.doc.
	 */
	public void showdilog() {

		AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);

		alertdialogbuilder.setTitle("File saved into your device!");
		alertdialogbuilder.setItems(value,	new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								// which is the index of the tapped item in value, so looking it up
								// gives the label compared below. Choosing any item from a
								// setItems list closes the dialog.
								final String selectedText = Arrays.asList(value).get(which);

								if (selectedText.equals("Read")) {
									Intent i = new Intent(
											AgreementPage3.this,
											ReadfileActivity.class);
									// The extra named filename carries the whole HTML text, not a
									// path.
									i.putExtra("filename", stre());
									startActivity(i);
								}
								if (selectedText.equals("Email")) {
									emailFile(context, "AgreementToSell.doc");

								}

							}
						});

		AlertDialog dialog = alertdialogbuilder.create();
		dialog.show();

	}

	// Adds a removable payment row to the form each time the button is pressed
	public static void add(final Activity  activity,	ImageButton btn) {

		
		// Rows go into linearLayoutForm, the same container the Submit handler walks to gather the
		// payment rows.
		final LinearLayout  linearLayoutForm = (LinearLayout) activity.findViewById(R.id.linearLayoutForm);
		
		
		

			// Each press inflates a fresh rowdetail layout, so the rows are independent. No row
			// exists until the button is first pressed, which leaves the table with just the fixed
			// first row.
			btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					final LinearLayout newView = (LinearLayout) activity. getLayoutInflater().inflate(R.layout.rowdetail, null);
					// The row fills the container's width, and its height wraps its content.
					newView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,	ActionBar.LayoutParams.WRAP_CONTENT));
					ImageButton btnRemove = (ImageButton) newView.findViewById(R.id.btnRemove);
					// The listener holds its own newView, so a row's remove button deletes only
					// that row, and its values drop out of the next submit.
					btnRemove.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							
							linearLayoutForm.removeView(newView);
							
						}
					});

					
						linearLayoutForm.addView(newView);
						
				
				}
			});

	}

	/**
	 * Hides the on-screen keyboard for the focused view. With nothing focused there is no window
	 * token to pass, so it does nothing.
	 */
	public void hideSoftKeyboard() {
	    if(getCurrentFocus()!=null) {
	        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
	        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	    }
	}
	/**
	 * The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
	 * Returning true for every item marks it as handled, including ids this method ignores.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	  switch (item.getItemId()) {
	  case android.R.id.home:
	   finish();
	   break;

	  default:
	   break;
	  }

	  return true;
	 }
	}

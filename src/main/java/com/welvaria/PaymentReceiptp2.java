/*
 * Collects the details of a full and final payment receipt on one form and writes them out as an
 * HTML receipt. Four intent extras (OWNER, BUYER, PropTYPE, AGREEMENT) pick which input blocks are
 * shown and which wording and pronouns are used. The Submit handler reads every field into the
 * str_ fields, putting "______" in for most blanks, and builds the payment table rows from a fixed
 * first row plus any rows added at run time. stre() then joins those fields into the receipt, and
 * saveFile() writes it to Payment_Receipt.doc on external storage. After a delay a dialog offers
 * to show the text or email the file. Because stre() reads only fields that the Submit handler
 * fills, it gives complete text only after a submit.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Form screen for the receipt, whose state lives in instance fields shared between the Submit
 * handler, stre() and the dialog callbacks.
 */
public class PaymentReceiptp2 extends Activity {

	/**
	 * edAmount, edInstruNo, edDrawnOn and edFavouring are reassigned to each added row's views in
	 * turn while the Submit handler reads the rows.
	 */
	EditText edSellerName, edOwnerName, PlaceOfReceipt, DateOfReceipt,
			edAuthSign, edDateOfBoard, edBuyer, edBuyerName, edBuyerAuthSign,
			edBuyerDateOfBoard, edProjName, edProjectAddr, edAmount, edDated,
			edInstruNo, edDrawnOn, edFavouring, edSize, edDateATS,
			edDateSaleDeed, edSaleConsidr, edAmount1, edInstruNo1,
			edDrawnOn1, edFavouring1, edBuyeroffAdress, edoffAdress, edpropAddr, edDeveloperName;
	WordConverter w;
	/**
	 * Text pieces that the Submit handler builds and stre() reads. str_local, str_local2 and
	 * str_local3 hold the pronoun set ("I/am/me" or "We/are/us") chosen in onCreate from OWNER.
	 */
	String OWNER, BUYER, AGREEMENT, PropTYPE, STR_PROP, Str_PlaceOfReceipt,
			str_edSellerName, str_edDeveloperName, str_SellerOffAddress,
			str_edSellerSign, str_edSellerDate,
			str_DateOfReceipt, str_local, str_local2, str_local3,
			str_spinnerUnits, str_edSize, str_edOwnerFullName, str_edBuyerFullName,
			str_edDate, str_propType, str_edProject, s, sstr_edDrawnOn,
			str_name, str_tabValue = "", str_edpropAddr, str_edBuyerAddr;

	/**
	 * count is the cycle counter used by createNewTextView and runs from 0 to 4 between calls.
	 */
	int c = 0, count = 0;
	ListView lv;
	View vi;
	Context context;
	LinearLayout linParent, linSeller, linBuyer, linTable;
	Button butAdd;
	/**
	 * One listener per date field. All five write into the same myCalendar, so each field's picker
	 * opens at the date last picked in any field.
	 */
	DatePickerDialog.OnDateSetListener date, date1, date2, date3, date4;
	Calendar myCalendar;
	Spinner spinnerUnit;
	ImageView btn_clear1, btn_clear2, btn_clear3, btn_clear4, btn_clear5;
	/**
	 * Static, so one list is shared by every instance of this screen. Each added row contributes
	 * five strings in a fixed order, and the Submit handler clears it before refilling it.
	 */
	static ArrayList<String> msg = new ArrayList<String>();
	EditText edTotalSale, edDateTable, edFinalTransectionDate, edBankName, edBuyerDate,
			edDateTable1, edLoanAmount, edBuyerOffAddress,
			edAdvanceMoney, edBalanceConsideration,
			edDateOfBuyerAgreem, edLoanAccNo, edParkingSpace,
			edAdditionalCharges, edBuyerSign, edBuyerNameComp, edProjectName,
			edPossessionDate, edOwnerFullName;
	String str_edBuyerName, str_edBuyerDate, str_edBuyerSign,
			str_edBuyerNameComp, str_edBuyerOffAddress, str_edFavouring,
			str_edInstruNo, str_edDrawnOn, str_edDated, str_edAmount,
			str_edFavouring1, str_edInstruNo1, str_edDrawnOn1, str_edDateTable1, str_edAmount1,
			str_edSaleConsidr, str_edDateBuyerAgre, str_FinalTranDate, str_edAdvanceMoney,
			str_edBalanceConsi, str_edPossessionDate, str_edParkingSpace, str_edAddiCharges,
			str_edProjectName, str_edProjectAddr;
	static ImageButton btnAdd;
	/**
	 * Labels for the saved-file dialog. The click handler maps the clicked index back to a label,
	 * so the order here sets the order of the choices.
	 */
	String value[] = { "Read", "Email", "Cancel" };
	EditText DateOfagreement, placeOfagreement;

	static String s1;
	static String s2;
	static String s3;
	static String s4;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must define every view ID looked up below, or the casts and listener calls
		// that follow fail with null views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page2payreceipt);

		// The up arrow is handled in onOptionsItemSelected, which closes the screen.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// A transparent logo leaves only the custom title view visible in the action bar.
		getActionBar().setLogo(
				new ColorDrawable(
						getResources().getColor(android.R.color.transparent)));
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.actionbar_all, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.tv_header);

		mTitleTextView.setText("Full and Final Payment Receipt");
		getActionBar().setCustomView(mCustomView);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);

		w = new WordConverter();

		// The clear-button IDs run one behind the field order: btn_clear serves DateOfReceipt,
		// btn_clear1 serves edDateOfBoard, and so on up to btn_clear4 for edDateSaleDeed.
		btn_clear1 = (ImageView) findViewById(R.id.btn_clear);
		btn_clear2 = (ImageView) findViewById(R.id.btn_clear1);
		btn_clear3 = (ImageView) findViewById(R.id.btn_clear2);
		btn_clear4 = (ImageView) findViewById(R.id.btn_clear3);
		btn_clear5 = (ImageView) findViewById(R.id.btn_clear4);

		// The launching intent must carry extras with all four keys. Otherwise getExtras() or the
		// equals() calls further down fail with a NullPointerException.
		OWNER = getIntent().getExtras().getString("OWNER");
		BUYER = getIntent().getExtras().getString("BUYER");
		PropTYPE = getIntent().getExtras().getString("PropTYPE");
		AGREEMENT = getIntent().getExtras().getString("AGREEMENT");

		linParent = (LinearLayout) findViewById(R.id.linParent);
		linSeller = (LinearLayout) findViewById(R.id.linSeller);
		linTable = (LinearLayout) findViewById(R.id.linTable);
		edOwnerName = (EditText) findViewById(R.id.edOwnerName);
		edSellerName = (EditText) findViewById(R.id.edSellerName);

		edoffAdress = (EditText) findViewById(R.id.edoffAdress);
		edAuthSign = (EditText) findViewById(R.id.edAuthSign);
		edDateOfBoard = (EditText) findViewById(R.id.edDateOfBoard);
		linBuyer = (LinearLayout) findViewById(R.id.linBuyer);
		edBuyer = (EditText) findViewById(R.id.edBuyer);

		edBuyerName = (EditText) findViewById(R.id.edBuyerName);
		edBuyeroffAdress = (EditText) findViewById(R.id.edBuyeroffAdress);
		edBuyerAuthSign = (EditText) findViewById(R.id.edBuyerAuthSign);
		edBuyerDateOfBoard = (EditText) findViewById(R.id.edBuyerDateOfBoard);
		PlaceOfReceipt = (EditText) findViewById(R.id.PlaceOfReceipt);
		DateOfReceipt = (EditText) findViewById(R.id.DateOfReceipt);
		edpropAddr = (EditText) findViewById(R.id.edpropAddr);
		edProjName = (EditText) findViewById(R.id.edProjName);
		edProjectAddr = (EditText) findViewById(R.id.edProjAddr);

		edSize = (EditText) findViewById(R.id.edSize);

		edDateATS = (EditText) findViewById(R.id.edDateATS);
		edDateSaleDeed = (EditText) findViewById(R.id.edDateSaleDeed);
		edSaleConsidr = (EditText) findViewById(R.id.edSaleConsidr);
		edAmount1 = (EditText) findViewById(R.id.edAmount1);
		edDateTable1 = (EditText) findViewById(R.id.edDated1);
		edInstruNo1 = (EditText) findViewById(R.id.edInstruNo1);
		edDrawnOn1 = (EditText) findViewById(R.id.edDrawnOn1);
		edFavouring1 = (EditText) findViewById(R.id.edFavouring1);
		btnAdd = (ImageButton) findViewById(R.id.btnAdd);

		// The unit list comes from R.array.units. The chosen label is printed after the size only
		// when a project name is given.
		spinnerUnit = (Spinner) findViewById(R.id.spinnerUnits);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.units, android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerUnit.setAdapter(adapter);

		spinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				// A Spinner reports its first selection once it is laid out, so this field
				// normally holds the first unit even if the user never touches the spinner.
				str_spinnerUnits = parentView.getItemAtPosition(position)
						.toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});

		// Starts at the current date and time, so the first picker opened shows today.
		myCalendar = Calendar.getInstance();
		date = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// The picker's month is zero-based, as is Calendar.MONTH, so it is stored
				// unchanged. The formatting in updateLabel turns it into a one-based month.
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel();
			}

		};
		date1 = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel1();
			}

		};
		date2 = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel2();
			}

		};
		date3 = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel3();
			}

		};
		date4 = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel4();
			}

		};

		// Each date field opens a fresh picker seeded from myCalendar and paired with its own
		// listener, which picks the field that receives the result.
		DateOfReceipt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(PaymentReceiptp2.this, date, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();

			}
		});
		edDateOfBoard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(PaymentReceiptp2.this, date1, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();

			}
		});
		edBuyerDateOfBoard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(PaymentReceiptp2.this, date2, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();

			}
		});
		edDateATS.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(PaymentReceiptp2.this, date3, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();

			}
		});
		edDateSaleDeed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(PaymentReceiptp2.this, date4, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();

			}
		});

		// Only the exact string "Individual" selects the individual wording. Any other value,
		// including another spelling, takes the company branch. In the individual case the project
		// fields stay hidden and empty, so the Submit handler uses the short property tail.
		if (OWNER.equals("Individual")) {

			linSeller.setVisibility(View.GONE);

			edProjName.setVisibility(View.GONE);
			edProjectAddr.setVisibility(View.GONE);

			str_local = "I";
			str_local2 = "am";
			str_local3 = "me";

		} else {
	
			edOwnerName.setVisibility(View.GONE);
			
			edpropAddr.setVisibility(View.VISIBLE);
			str_local = "We";
			str_local2 = "are";
			str_local3 = "us";

		}

		// Individual buyers use the single edBuyer field, and companies use the linBuyer block.
		// Hiding the unused one matches what the Submit handler reads for each case.
		if (BUYER.equals("Individual")) {

			linBuyer.setVisibility(View.GONE);

		} else {

			edBuyer.setVisibility(View.GONE);

		}

		// Only one agreement date field is shown. AGREEMENT itself is also printed word for word
		// in the receipt text by stre().
		if (AGREEMENT.equals("Agreement to Sale")) {
			edDateSaleDeed.setVisibility(View.GONE);

		} else {

			edDateATS.setVisibility(View.GONE);

		}

		// Wires the add button so that each tap appends another payment row to linearLayoutForm.
		PaymentReceiptp2.add(PaymentReceiptp2.this, btnAdd);

		final Button btn = (Button) findViewById(R.id.butSubmitP2);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// A blank field becomes "______" so the printed receipt keeps a space to fill in
				// by hand.
				if (PlaceOfReceipt.getText().toString().equals("")) {
					Str_PlaceOfReceipt = "______";
				} else {
					Str_PlaceOfReceipt = PlaceOfReceipt.getText().toString();

				}
				if (DateOfReceipt.getText().toString().equals("")) {
					str_DateOfReceipt = "______";
				} else {
					str_DateOfReceipt = DateOfReceipt.getText().toString();

				}

				if (edSize.getText().toString().equals("")) {
					str_edSize = "______";
				} else {
					str_edSize = edSize.getText().toString();

				}
				// The amount is printed as digits and again in words. For input 250000 the text is
				// "250000/- (Rupees " + convert(250000) + " Only)". parseLong accepts only an
				// optional sign and digits, so the field must hold a plain whole number.
				if (edSaleConsidr.getText().toString().equals("")) {
					str_edSaleConsidr = "______ /- (Rupees ______ Only)";
				} else {
					str_edSaleConsidr = edSaleConsidr.getText().toString()
							+ "/- (Rupees "
							+ WordConverter.convert(Long
									.parseLong(edSaleConsidr.getText()
											.toString())) + " Only)";
				}

				if (edpropAddr.getText().toString().equals("")) {
					str_edpropAddr = "______";
				} else {
					str_edpropAddr = edpropAddr.getText().toString();
				}

				// The fixed first payment row is copied as typed, with no "______" substitution,
				// so an empty field gives an empty table cell.
				str_edAmount1 = edAmount1.getText().toString();
				str_edDateTable1 = edDateTable1.getText().toString();
				str_edInstruNo1 = edInstruNo1.getText().toString();
				str_edDrawnOn1 = edDrawnOn1.getText().toString();
				str_edFavouring1 = edFavouring1.getText().toString();

				// ================ISSUER PERSON(FIRST PARTY)=================

				if (OWNER.equals("Individual")) {
					// Individual owner: with an empty name this yields "I, ______ (hereinafter
					// referred to as &quot;THE FIRST PARTY&quot;),", and stre() appends " hereby
					// acknowledge...".
					str_edOwnerFullName = str_local + ", ";

					if(edOwnerName.getText().toString()
							.equals("")){
						
						str_edOwnerFullName = str_edOwnerFullName
								+ "______ (hereinafter referred to as &quot;THE FIRST PARTY&quot;),";
					}else{
					str_edOwnerFullName = str_edOwnerFullName
							+  edOwnerName.getText().toString()
							+ " (hereinafter referred to as &quot;THE FIRST PARTY&quot;),";
					}
				} else {
			

					// Company owner: starts with "We, " and the company name, and the address,
					// signatory and board-date clauses follow below. Each piece falls back to
					// "______" on its own.
					if((edSellerName.getText().toString()
							.equals("")) ){
						
						str_edOwnerFullName = str_local + ", " + "______" ;
					}else{
						str_edOwnerFullName =  str_local + ", " + edSellerName.getText().toString() ;
					}
					if (edoffAdress.getText().toString()
							.equals("")) {
						str_SellerOffAddress = "______";
					} else {
						str_SellerOffAddress = edoffAdress
								.getText().toString();
					}
					if (edAuthSign.getText().toString().equals("")) {
						str_edSellerSign = "______";
					} else {
						str_edSellerSign = edAuthSign.getText().toString();
					}

					if (edDateOfBoard.getText().toString().equals("")) {
						str_edSellerDate = "______";
					} else {
						str_edSellerDate = edDateOfBoard.getText().toString();
					}

					// The clauses are joined in a fixed order: name, registered office, signatory,
					// then the board resolution date.
					str_edOwnerFullName = str_edOwnerFullName
				
							+ ", a company incorporated under the Companies Act, 1956/2013, having its registered office at "
							+ str_SellerOffAddress
							+ ", represented through\u00a0its Authorized Signatory "
							+ str_edSellerSign
							+ ", Authorized Vide board resolution dated "
							+ str_edSellerDate
							+ ". (Hereinafter called &quot;THE FIRST PARTY&quot;),";

				}

				// ====================BENIFICIARY PERSON(SECOND PARTY)=======

				if (BUYER.equals("Individual")) {

					// Individual buyer: only the single name field is used. The company buyer
					// fields are not read in this case.
					if (edBuyer.getText().toString().equals("")) {
						str_edBuyerFullName = "______";
					} else {
						str_edBuyerFullName = edBuyer.getText().toString();
					}

				} else {
					// Company buyer: each of the four parts falls back to "______" on its own
					// before they are joined into one clause.
					if (edBuyerName.getText().toString().equals("")) {
						str_edBuyerNameComp = "______";
					} else {
						str_edBuyerNameComp = edBuyerName.getText().toString();
					}
					if (edBuyeroffAdress.getText().toString().equals("")) {
						str_edBuyerOffAddress = "______";
					} else {
						str_edBuyerOffAddress = edBuyeroffAdress.getText()
								.toString();
					}
					if (edBuyerAuthSign.getText().toString().equals("")) {
						str_edBuyerSign = "______";
					} else {
						str_edBuyerSign = edBuyerAuthSign.getText().toString();
					}
					if (edBuyerDateOfBoard.getText().toString().equals("")) {
						str_edBuyerDate = "______";
					} else {
						str_edBuyerDate = edBuyerDateOfBoard.getText()
								.toString();
					}

					str_edBuyerFullName = str_edBuyerNameComp
					
							+ ", a company incorporated under the Companies Act, 1956/2013, having its registered office at "
							+ str_edBuyerOffAddress
							+ ", represented through its Authorized Signatory "
							+ str_edBuyerSign
							+ ", Authorized Vide board resolution dated "
							+ str_edBuyerDate;

				}

				// Only the date field that matches AGREEMENT is read, which is the one onCreate
				// left visible.
				if (AGREEMENT.equals("Agreement to Sale")) {
					if (edDateATS.getText().toString().equals("")) {

						str_edDate = "______";
					} else {

						str_edDate = edDateATS.getText().toString();
					}
				} else {

					if (edDateSaleDeed.getText().toString().equals("")) {
						str_edDate = "______";
					} else {
						str_edDate = edDateSaleDeed.getText().toString();
					}

				}

				// =========================PROPERTY TYPE(RESIDENTIAL and
				// COMMERCIAL)===============

				if (PropTYPE.equals("Residential")) {
					// Any PropTYPE other than "Residential" is printed as commercial. The trailing
					// space separates it from the address that follows in stre().
					str_propType = "residential property ";
				} else {
					str_propType = "commercial property ";
				}

				// ========================PROJECT DETAILS================

				if (edProjName.getText().toString()
						.equals("")) {
					// With no project name the property sentence ends right after the property
					// address, with only the "THE SAID PROPERTY" definition.
					str_edProject = " (hereinafter referred to as &quot;THE SAID PROPERTY&quot;).";
					
				} else {
				
					if (edProjName.getText().toString().equals("")) {
						str_edProjectName = "______";
					} else {
						str_edProjectName = edProjName.getText().toString();
					}
					if (edProjectAddr.getText().toString().equals("")) {
						str_edProjectAddr = "______";
					} else {
						str_edProjectAddr = edProjectAddr.getText()
								.toString();
					}

					// str_spinnerUnits holds whatever the spinner reported last. &quot; entities
					// are used because the text ends up in HTML.
					str_edProject = ", in the project Known as &quot;" + str_edProjectName + "&quot;, situated at "
							+ str_edProjectAddr
							+ ", admeasuring " + str_edSize + " "
							+ str_spinnerUnits
							+ " (hereinafter referred to as &quot;THE SAID PROPERTY&quot;).";
				}

				// ===============DYNAMIC ROW ADDING CONDITION=============

				msg.clear();

				// ===============Default row===========================
				str_tabValue = ""
						+ "<tr><td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>"
						+ str_edAmount1
						+ "/- <Strong> *</Strong>"
						+ "</font></td>"
						+ "<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>"
						+ str_edDateTable1
						+ "</font></td>"
						+ "<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>"
						+ str_edInstruNo1
						+ "</font></td>"
						+ "<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>"
						+ str_edDrawnOn1
						+ "</font></td>"
						+ "<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>"
						+ str_edFavouring1 + "</font></td>" + "</tr>";

				// =================DYNAMIC INCREASING
				// ROWS======================================
				LinearLayout scrollViewlinerLayout = (LinearLayout) findViewById(R.id.linearLayoutForm);
				// Each child of linearLayoutForm is a row inflated by add(), so the cast and the
				// five ID lookups rely on every child being a rowdetail2 LinearLayout. Rows are
				// read in on-screen order.
				for (int i = 0; i < scrollViewlinerLayout.getChildCount(); i++) {
					LinearLayout innerLayout = (LinearLayout) scrollViewlinerLayout
							.getChildAt(i);

					// Get the EditTexts using innerLayout.findViewById from
					// here.....

					edAmount = (EditText) innerLayout
							.findViewById(R.id.edAmount);

					// The five values are always added in the order amount, date, instrument,
					// drawn on, favouring. The reading loop below depends on that order.
					msg.add(edAmount.getText().toString());

					edDateTable = (EditText) innerLayout
							.findViewById(R.id.edDated);

					msg.add(edDateTable.getText().toString());

					edInstruNo = (EditText) innerLayout
							.findViewById(R.id.edInstruNo);

					msg.add(edInstruNo.getText().toString());
					edDrawnOn = (EditText) innerLayout
							.findViewById(R.id.edDrawnOn);

					msg.add(edDrawnOn.getText().toString());

					edFavouring = (EditText) innerLayout
							.findViewById(R.id.edFavouring);

					msg.add(edFavouring.getText().toString());
				}

				// Steps through msg five entries at a time. Two added rows give ten entries, read
				// at i = 0 and i = 5, and each becomes one <tr> appended after the fixed first
				// row.
				for (int i = 0; i < msg.size(); i = i + 5) {
					str_edAmount = msg.get(i);
					str_edDated = msg.get(i + 1);
					str_edInstruNo = msg.get(i + 2);
					str_edDrawnOn = msg.get(i + 3);
					str_edFavouring = msg.get(i + 4);

					str_tabValue = str_tabValue
							+ "<tr><td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>"
							+ str_edAmount
							+ "/-<Strong><b>*</b></Strong>"
							+ "</font></td>"
							+ "<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>"
							+ str_edDated
							+ "</font></td>"
							+ "<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>"
							+ str_edInstruNo
							+ "</font></td>"
							+ "<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>"
							+ str_edDrawnOn
							+ "</font></td>"
							+ "<td align='center' style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>"
							+ str_edFavouring + "</font></td>" + "</tr>";

				}

				// Deletes any earlier copy first and ignores the returned message. A failed delete
				// does not stop the save, because FileOutputStream replaces the file's contents
				// anyway.
				FileDeletion(PaymentReceiptp2.this, "Payment_Receipt.doc");
				// If the save fails the user sees a toast and the read/email dialog is never
				// offered.
				if (!saveFile(PaymentReceiptp2.this, "Payment_Receipt.doc")) {
					Toast.makeText(PaymentReceiptp2.this,
							"Could not save the word document!", Toast.LENGTH_LONG)
							.show();
					return;
				}

				// Created on the UI thread, so the delayed runnable also runs on the UI thread and
				// may show toasts and dialogs.
				final Handler h = new Handler();

				Toast.makeText(PaymentReceiptp2.this, "Please wait....",
						Toast.LENGTH_LONG).show();
				// saveFile above runs synchronously and has already finished. The 3.5 s delay only
				// spaces the "Please wait" toast and the save dialog, which is not shown once the
				// screen is finishing.
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(PaymentReceiptp2.this,
								"Saved as word document!", Toast.LENGTH_SHORT)
								.show();
						if (!isFinishing())
							showdilog();
					}
				}, 3500);

			}
		});

		btn_clear1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Resetting empties the field, so its hint shows and Submit prints the blank, and
				// hides the clear button again. updateLabel shows the button once a date is picked.
				if (DateOfReceipt.getText().toString().trim() != null) {
					DateOfReceipt.setText("");
					DateOfReceipt.setTextColor(getResources().getColor(
							R.color.hint_color));
					btn_clear1.setVisibility(View.GONE);
				}

			}
		});
		// The same reset as the first clear button, applied to the seller board-resolution date.
		btn_clear2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (edDateOfBoard.getText().toString().trim() != null) {
					edDateOfBoard.setText("");
					edDateOfBoard.setTextColor(getResources().getColor(
							R.color.hint_color));
					btn_clear2.setVisibility(View.GONE);
				}

			}
		});
		// The same reset, applied to the buyer board-resolution date.
		btn_clear3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (edBuyerDateOfBoard.getText().toString().trim() != null) {
					edBuyerDateOfBoard.setText("");
					edBuyerDateOfBoard.setTextColor(getResources().getColor(
							R.color.hint_color));
					btn_clear3.setVisibility(View.GONE);
				}

			}
		});
		// The same reset, applied to the agreement-to-sale date.
		btn_clear4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (edDateATS.getText().toString().trim() != null) {
					edDateATS.setText("");
					edDateATS.setTextColor(getResources().getColor(
							R.color.hint_color));
					btn_clear4.setVisibility(View.GONE);
				}

			}
		});
		// The same reset, applied to the sale-deed date.
		btn_clear5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (edDateSaleDeed.getText().toString().trim() != null) {
					edDateSaleDeed.setText("");
					edDateSaleDeed.setTextColor(getResources().getColor(
							R.color.hint_color));
					btn_clear5.setVisibility(View.GONE);
				}

			}
		});

	}

	/**
	 * Formats myCalendar as day.month.year with two-digit day and month. A picked day 5 with
	 * monthOfYear 2 prints as "05.03." followed by the year. Locale.US keeps the digits ASCII on
	 * any device. Black text marks the field as filled, and the matching clear button appears.
	 */
	private void updateLabel() {
		String myFormat = "dd.MM.yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		DateOfReceipt.setTextColor(getResources().getColor(R.color.black));
		DateOfReceipt.setText(sdf.format(myCalendar.getTime()));
		btn_clear1.setVisibility(View.VISIBLE);
	}

	/**
	 * Same formatting as updateLabel, for the seller board-resolution date and its clear button.
	 */
	private void updateLabel1() {
		String myFormat = "dd.MM.yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edDateOfBoard.setTextColor(getResources().getColor(R.color.black));
		edDateOfBoard.setText(sdf.format(myCalendar.getTime()));
		btn_clear2.setVisibility(View.VISIBLE);
	}

	/**
	 * Same formatting, for the buyer board-resolution date.
	 */
	private void updateLabel2() {
		String myFormat = "dd.MM.yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edBuyerDateOfBoard.setTextColor(getResources().getColor(R.color.black));
		edBuyerDateOfBoard.setText(sdf.format(myCalendar.getTime()));
		btn_clear3.setVisibility(View.VISIBLE);
	}

	/**
	 * Same formatting, for the agreement-to-sale date.
	 */
	private void updateLabel3() {
		String myFormat = "dd.MM.yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edDateATS.setTextColor(getResources().getColor(R.color.black));
		edDateATS.setText(sdf.format(myCalendar.getTime()));
		btn_clear4.setVisibility(View.VISIBLE);
	}

	/**
	 * Same formatting, for the sale-deed date.
	 */
	private void updateLabel4() {
		String myFormat = "dd.MM.yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edDateSaleDeed.setTextColor(getResources().getColor(R.color.black));
		edDateSaleDeed.setText(sdf.format(myCalendar.getTime()));
		btn_clear5.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds a wrap-content TextView of article + text. Because count persists across calls, every
	 * fifth call adds a trailing newline and resets count: calls one to four return plain text,
	 * and call five ends with "\n".
	 */
	@SuppressLint({ "NewApi", "InlinedApi" })
	private TextView createNewTextView(String article, String text) {

		final ActionBar.LayoutParams lparams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT);
		final TextView textView = new TextView(this);
		textView.setLayoutParams(lparams);
		count++;
		if (count == 5) {
			textView.setText(article + text + "\n");
			count = 0;
		} else {

			textView.setText(article + text);
		}
		return textView;
	}

	// ===============DYNAMIC DELETE CONDITION=========================

	public String FileDeletion(Context context, String filename) {
		// Removes the file from the same external-storage folder that saveFile and emailFile use.
		// The result of delete() is not checked. The message returned describes the file's state
		// after the attempt, and a SecurityException becomes a message instead of propagating.
		try {
			File sdCard = Environment.getExternalStorageDirectory();
			File dir = new File(sdCard.getAbsolutePath() + "/dir1/dir2");
			File file = new File(dir, filename);
			file.delete();
			if (!file.exists()) {
				return "It doesn't exist in the first place.";
			}
			if (file.isDirectory() && file.list().length > 0) {
				return "It's a directory and it's not empty.";
			}
			return "Somebody else has it open, we don't have write permissions, or somebody stole my disk.";
		} catch (SecurityException ex) {

			return "We're sandboxed and don't have filesystem access.";
		}

	}

	// ==================DYNAMIC FILE SAVING CONDITION============================
	private boolean saveFile(Context context, String filename) {
		// Writes stre()'s HTML into the named file only when storage is mounted read-write,
		// creating the folder first. It returns true once println returns. The IOException branch
		// covers the FileOutputStream constructor failing to open the file, because PrintStream's
		// println records errors for checkError() instead of throwing. The finally block closes
		// the stream on every path.
		boolean result = false;

		if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
			File sdCard = Environment.getExternalStorageDirectory();
			File dir = new File(sdCard.getAbsolutePath() + "/dir1/dir2");
			dir.mkdirs();
			File file = new File(dir, filename);

			PrintStream p = null;

			try {
				p = new PrintStream(new FileOutputStream(file));
				p.println(stre());
				Log.w("FileUtils", "Writing file" + file);
				result = true;
			} catch (IOException e) {
				Log.w("FileUtils", "Error writing " + file, e);
			} catch (Exception e) {
				Log.w("FileUtils", "Failed to save file", e);
			} finally {
				try {
					if (null != p)
						p.close();
				} catch (Exception ex) {

				}
			}
		} else {
			Log.w("FileUtils", "Storage not available or read only");
		}
		return result;
	}

	/**
	 * Sends the saved file from the shared storage folder as an attachment through a chooser. The
	 * second setType replaces "text/plain" with "message/rfc822". EXTRA_EMAIL holds one empty
	 * string, so no recipient is filled in. The context argument is not used; the activity itself
	 * starts the chooser.
	 */
	private void emailFile(Context context, String filename) {
		File sdCard = Environment.getExternalStorageDirectory();
		File dir = new File(sdCard.getAbsolutePath() + "/dir1/dir2");
		File file = new File(dir, filename);

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");

		String emailIds[] = { "" };
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailIds);

		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Full and Final Payment Receipt");

		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM,
				Uri.fromFile(file));
		emailIntent.setType("message/rfc822");

		startActivity(Intent.createChooser(emailIntent, "Send mail..."));

	}

	// =================================================================

	// EXTERNAL MEMORY DYNAMIC CHECKING CONDITION
	public static boolean isExternalStorageReadOnly() {
		// True only for MEDIA_MOUNTED_READ_ONLY. Unmounted or missing storage returns false, so
		// callers also need isExternalStorageAvailable.
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * True only for MEDIA_MOUNTED, the read-write mounted state. Together with the check above,
	 * saveFile writes only to writable storage.
	 */
	public static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	// Builds the HTML content of the receipt document
	public String stre() {
		// Joins the receipt in reading order: title, acknowledgement clause with both parties and
		// the amount, payment table, property sentence, four confirmations and a closing clause,
		// place and date, then the witness block. Java prints an unset String field as "null", so
		// the text is complete only after a submit. The pronoun fields change the wording: a
		// company owner gives "We hereby confirm" and "That We are now left...", and an individual
		// owner gives "I" and "am".
		String r = ""
				+ "<html><style> p.paragraph {display:inline-block; width:100%;}p.ex1 {margin-top: 0.01cm;}body{ height: 842px;width: 595px; margin-left: auto;margin-right: auto;}</style><body>"
				+ "<p align='center' class='paragraph'><font color='black' face='arial' size='3'><strong><u>"
				+ " FULL AND FINAL PAYMENT RECEIPT"
				+ "</u></strong></font></p>"
				+ str_edOwnerFullName
				+ " hereby acknowledge the Receipt of a sum of "
				+ "<strong>Rs."
				+ str_edSaleConsidr
				+ "</strong>"
				+ " from "
				+ str_edBuyerFullName
				+ ". (hereinafter referred to as &quot;THE SECOND PARTY&quot;) in the following manner:"
				+ "</font></p>"
				+ "<table align='center' style='border:3px solid black;border-collapse:collapse;'><thead><th style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>AMOUNT (Rs.)</font></th><th style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>DATED</font></th><th style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>INSTRUMENT NO.</font></th><th style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>DRAWN ON</font></th><th style='border:2px solid black;border-collapse:collapse;padding:10px;'><font color='black' face='arial' size='3'>FAVOURING</font></th></thead><tbody>"
				+ str_tabValue
				+ "</tbody></table>"
				+ "<p>&nbsp;</p>"
				+ "<p class='paragraph' style='text-align:justify;'><font color='black' face='arial' size='3'>"
				+ "On account of Full and Final Payment in respect of "
				+ AGREEMENT
				+ " dated " + str_edDate + " of the " + str_propType
				+ str_edpropAddr
				+ str_edProject 
				+ "</font></p>"
				+ "<p class='paragraph' style='text-align:justify;'><font color='black' face='arial' size='3'>"
				+ str_local
				+ " hereby confirm: "
				+ "</font></p>"
				+ "<ol>"
				+ "<li><p style='text-align:justify;'><font color='black' face='arial' size='3'>"
				+ "That "
				+ str_local
				+ " have received the consideration in respect of the THE SAID PROPERTY in full and final and nothing is due to "
				+ str_local3
				+ " from THE SECOND PARTY."
				+ "</font></p></li>"

				+ "<li><p style='text-align:justify;'><font color='black' face='arial' size='3'>"
				+ "That "
				+ str_local
				+ " have also handed over all the papers/ documents etc. in original pertaining to THE SAID PROPERTY to THE SECOND PARTY."
				+ "</font></p></li>"

				+ "<li><p style='text-align:justify;'><font color='black' face='arial' size='3'>"
				+ "That "
				+ str_local
				+ " "
				+ str_local2
				+ " now left with no right or interest of transfer in lieu on THE SAID PROPERTY."
				+ "</font></p></li>"

				+ "<li><p style='text-align:justify;'><font color='black' face='arial' size='3'>"
				+ "That "
				+ str_local
				+ " "
				+ str_local2
				+ " liable to sign any other documents required by the developer or any concerned authority in connection with change of title of ownership or THE SAID PROPERTY in favour of THE SECOND PARTY or their nominees."
				+ "</font></p></li>"

				+ "<li><p style='text-align:justify;'><font color='black' face='arial' size='3'>"
				+ "That this receipt is irrevocable and non-cancelable."
				+ "</font></p></li>" + "</ol>"

				+ "<p class='paragraph' style='text-align:justify;'><font color='black' face='arial' size='3'>"
				+ "Hence this full and final payment receipt is made at " + Str_PlaceOfReceipt + " on this " + str_DateOfReceipt + " in the presence of the witnesses given below:"
				+ "</font></p>"
				+ "<p class='paragraph'><font color='black' face='arial' size='3'>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "<b>* Subject to realization of payment.</b>"
				+ "</font></p>"

				+"</table>" + "<p>&nbsp;</p>" + "<table width='100%'>"
				+ "<tr>"
				+ "<td align='left|center'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "WITNESSES:"
				+ "</font>"
				+ "</td>"
				+ "<td align='right'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "<strong>"
				+ " THE FIRST PARTY"
				+ "</strong>"
				+ "<p>&nbsp;&nbsp;&nbsp;&nbsp;</p>"
				+ "</font>"
				+ "</td>"
				+ "</tr>"
				+ "<p>&nbsp;</p>"

				+ "<table width='100%'>"
				+ "<tr>"
				+ "<td>"
				+ "<font color='black' face='arial' size='3'>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "1."
				+ "<p>&nbsp;&nbsp;&nbsp;&nbsp;</p>"
				+ "</font>"
				+ "</td>"
				+ "</tr>"
				+ "</table>"
				+ "</table>"
				+ "<p>&nbsp;</p>"

				+ "<table width='100%'>"
				+ "<tr>"
				+ "<td>"
				+ "<font color='black' face='arial' size='3'>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "2."
				+ "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</p>"
				+ "</font>"
				+ "</td>"
				+ "<td align='right'>"
				+ "</p></td></tr></table>" + "</body></html>";

		// Returns a fresh string on each call, so the "Read" option rebuilds the text from the
		// current fields instead of reading the saved file.
		return r;
	}

	// Dialog builder..........
	public void showdilog() {
		// Lists the three labels from value. "Read" opens ReadfileActivity and passes the whole
		// HTML text under the extra key "filename". "Email" attaches the saved file. "Cancel"
		// matches neither branch, so tapping it only closes the list, as any item tap in an items
		// dialog does.
		AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
		alertdialogbuilder.setTitle("File saved into your device!");
		alertdialogbuilder.setItems(value, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				final String selectedText = Arrays.asList(value).get(which);

				if (selectedText.equals("Read")) {
					Intent intent = new Intent(PaymentReceiptp2.this, ReadfileActivity.class);
					intent.putExtra("filename", stre());
					startActivity(intent);
				}

				if (selectedText.equals("Email")) {
					emailFile(context, "Payment_Receipt.doc");
				}

			}

		});

		AlertDialog dialog = alertdialogbuilder.create();
		dialog.show();

	}

	// hide soft keyboard................
	public void hideSoftKeyboard() {
		// Hides the keyboard only when some view has focus, since its window token is needed for
		// the call.
		if (getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}

	}

	// For detail rows.......
	public static void add(final Activity activity, ImageButton btn) {
		// Looks up linearLayoutForm once and captures it, so every row added later goes into the
		// same container that the Submit handler scans. Each tap inflates a new rowdetail2 row
		// whose own remove button removes exactly that row, so any number of rows can be added and
		// removed in any order.
		final LinearLayout linearLayoutForm = (LinearLayout) activity
				.findViewById(R.id.linearLayoutForm);

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final LinearLayout newView = (LinearLayout) activity
						.getLayoutInflater()
						.inflate(R.layout.rowdetail2, null);
				newView.setLayoutParams(new ActionBar.LayoutParams(
						ActionBar.LayoutParams.MATCH_PARENT,
						ActionBar.LayoutParams.WRAP_CONTENT));
				ImageButton btnRemove = (ImageButton) newView
						.findViewById(R.id.btnRemove);
				btnRemove.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						linearLayoutForm.removeView(newView);
					}
				});

				linearLayoutForm.addView(newView);
			}
		});

	}

	// Action item selected codition.......

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home/up item has an action, which closes this screen. The method returns true
		// for every item, marking each as handled.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;

		}

		return true;
	}

}

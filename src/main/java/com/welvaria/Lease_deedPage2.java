/*
 * Collects the remaining lease-deed details on one Android screen, turns them into a complete
 * lease deed as an HTML string, saves it to external storage as LeaseDeed.doc and then offers to
 * show or email it. Choices made on an earlier screen arrive as intent extras in onCreate, and
 * they decide both which fields are shown and which clauses stre() writes. Text watchers fill
 * derived fields while the user types: rent per unit times area gives the monthly rent, that rent
 * times the deposit months gives the security amount, and the rent-free days added to the deed
 * date give the commencement date. Submit copies every field into the str_ fields, mostly writing
 * underscore blanks for empty ones, and only with a valid deed date deletes the old file and calls
 * saveFile, which writes what stre() returns. stre() reads only those fields and the extras, so it
 * depends on Submit having filled them first.
 */
package com.welvaria;

import android.annotation.SuppressLint;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class Lease_deedPage2 extends Activity {

	/**
	 * Choices passed in as intent extras and read once in onCreate. OWNER, BUYER, PARKING,
	 * OWNERSHIP, STAMP_DUTY, PROPTYPE and Furnshing are compared by calling equals() on the extra
	 * itself, so the calling screen must supply each of them. STR_UNIT is printed as the super
	 * built-up area and is also multiplied as a whole number by TextWatcher2. STR_SPIN_UNIT is
	 * printed after it as its unit. str_Total holds TextWatcher2's last product as text.
	 */
	String OWNER, BUYER,str_Total, PARKING, Furnshing, STAMP_DUTY, PROPTYPE,
			STR_SPIN_UNIT, STR_UNIT, OWNERSHIP,furnishcontent;
	/**
	 * str_edMonthlyRent holds the plain rent TextWatcher2 computes until Submit turns it into the
	 * worded rent the deed prints.
	 */
	String str_edOwnerName, str_edBuyerName,
			str_edDateOfLeaseDeed, str_edDateOfBuyerAgre,str_edDateOfLease, str_edCommencementDate,
			str_edLockInPeriod, str_edSecurityAmount, str_edSecurity,
			str_edPropertyAddr, str_edProjectName, str_edProjectFullAddr,
			str_edAddressOfLessor, str_edAddressOfLessee,
			str_edRentForMon, str_edMonthlyRent = "0",
			str_edMonthlyCharges = "0", str_edPaidParking, str_edFreeCarParking,
			str_ownership, str_edRentFreePeriod, str_edEscalation,
			str_edEscalationPeriod, str_edLeaseDuration,
			str_edPlaceOfAgreement, str_edLessorName,
			str_edDateOfMOU, str_edLesseeName, str_edSellerSign,
			str_edSecuritydepo, str_edSellerOffAddress, str_edSellerDate,
			str_edBuyerSign,
			str_edBuyerOffAddress, str_edBuyerDate, str_edNoticePeriod,
			str_edCheque, str_edFavourOf, str_edDrawnBank,str_DayAdd,str_MonthAdd,str_YearAdd,
			str_stamp;
	/**
	 * DateCalculator instances. The deed-date arithmetic in this class goes through the static
	 * methods DateCalculator.addDay, addMonth and addYear.
	 */
	DateCalculator dateHelper;
	DateCalculator datecalculator;
	/**
	 * Last products from the watchers. Total is rent per unit times area, set by TextWatcher2.
	 * SecurityAmount is deposit months times monthly rent, set by TextWatcher3.
	 */
	long SecurityAmount,Total;
	/**
	 * One listener per date field, each bound in onCreate: date goes to the deed date, date1 to
	 * the MOU date, date2 to the seller's resolution date, date3 to the buyer's resolution date,
	 * date4 to the buyer agreement date and date5 to the commencement date.
	 */
	DatePickerDialog.OnDateSetListener date, date1, date2, date3, date4, date5;
	/**
	 * A single calendar shared by all six pickers. Each listener writes the picked day into it,
	 * and each picker opens at its current value. So a picker opens at the last date chosen in any
	 * field, or at the creation time before any choice.
	 */
	Calendar myCalendar;
	/**
	 * Form fields bound in onCreate. Submit reads them all as text. The rent-free days, monthly
	 * rent, lease duration, lock-in period, security amount and deposit months are parsed with
	 * Integer.parseInt or Long.parseLong, so they must hold whole numbers whenever they are not
	 * empty.
	 */
	EditText edSellerName, edBuyerFullName,
			edDateOfMOU, edDateOfBuyerAgre, edDateOfLeaseDeed,
			edBuyerNameComp, edOwnerFullName, edLeaseDuration, edCheque,
			edCommencementDate, edLockInPeriod, edSecurityAmount, edMonthlyCharges,
			edPropertyAddr, edProjectName, edProjectFullAddr,edRentFreePeriod,
			edAddressOfLessor, edAddressOfLessee, edSellerSign,edPaidParking, edFreeCarParking,
			edRentForMonthCal, edMonthlyRent, edFavourOf,edPlaceOfAgreement, edEscalation, edEscalationPeriod, 
			edSecuritydepo, edSellerOffAddress, edSellerDate, edBuyerSign, edBuyerOffAddress, edBuyerDate,edNoticePeriod,edDrawnBank;
	/**
	 * Containers for the company details. onCreate hides relSeller for an individual owner and
	 * relBuyerComp for an individual buyer.
	 */
	RelativeLayout relOwner, relSeller, relBuyer, relBuyerComp;
	LinearLayout linParent;
	/**
	 * Clear buttons, one per date field, in the same order as the listeners: btn_clear for the
	 * deed date through btn_clear5 for the commencement date. Picking a date shows the matching
	 * button, and tapping it empties the field and hides the button again.
	 */
	ImageView btn_clear, btn_clear1, btn_clear2, btn_clear3, btn_clear4,btn_clear5;
	/**
	 * Instance kept here. The number-to-words calls in Submit go through the static
	 * WordConverter.convert.
	 */
	WordConverter wordConverter;
	Context context;
	/**
	 * Items of the dialog shown after saving. showdilog matches the tapped item by its text, so
	 * renaming "Read" or "Email" here means changing the checks there as well. "Cancel" has no
	 * branch, so tapping it only closes the list dialog.
	 */
	String[] value = { "Read", "Email", "Cancel" };
	/**
	 * Only the Submit handler sets this. True means the deed date at the last Submit had two
	 * digits, any character, two digits, any character and four digits.
	 */
	boolean checkformat;
	/**
	 * Builds the screen in a fixed order: layout and action bar, intent extras, view lookups,
	 * watchers, visibility rules taken from the extras, date pickers, and then the Submit and
	 * clear handlers. The extras must be read before the visibility checks, and the views must be
	 * found before any listener is attached to them.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or those lookups find no views.
		setContentView(R.layout.lease_deed_p2);

		// The up arrow enabled here is handled by onOptionsItemSelected, which finishes the
		// screen. A transparent logo and a custom header view replace the default title, over a
		// black bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setLogo(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));
		// Inflated without a parent because it is handed to the action bar as its custom view a
		// few lines below. Its tv_header carries the screen title.
		View view = LayoutInflater.from(this).inflate(R.layout.actionbar_all,
				null);
		TextView tv = (TextView) view.findViewById(R.id.tv_header);
		tv.setText("Lease Deed");
		getActionBar().setCustomView(view);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#000000")));
		// Without this flag the custom view set above is not displayed.
		getActionBar().setDisplayShowCustomEnabled(true);
		wordConverter=new WordConverter();
		dateHelper =new DateCalculator();
		// The intent is read only here. Later code uses these fields and never reads the extras
		// again.
		OWNER = getIntent().getStringExtra("OWNER");
		BUYER = getIntent().getStringExtra("BUYER");
		STR_UNIT = getIntent().getStringExtra("STR_UNIT");
		STR_SPIN_UNIT = getIntent().getStringExtra("STR_SPIN_UNIT");
		PARKING = getIntent().getStringExtra("PARKING");
		STAMP_DUTY = getIntent().getStringExtra("STAMP_DUTY");
		OWNERSHIP = getIntent().getStringExtra("OWNERSHIP");
		PROPTYPE = getIntent().getStringExtra("PROPTYPE");
		Furnshing =getIntent().getStringExtra("Furnshing");
		// Shows the furnishing choice as a short toast when the screen opens. The same value later
		// picks the interiors clause in stre().
		Toast.makeText(this, Furnshing, Toast.LENGTH_SHORT).show();
		
		btn_clear = (ImageView) findViewById(R.id.btn_clear);
		btn_clear1 = (ImageView) findViewById(R.id.btn_clear1);
		btn_clear2 = (ImageView) findViewById(R.id.btn_clear2);
		btn_clear3 = (ImageView) findViewById(R.id.btn_clear3);
		btn_clear4 = (ImageView) findViewById(R.id.btn_clear4);
		btn_clear5 = (ImageView) findViewById(R.id.btn_clear5);
		linParent = (LinearLayout) findViewById(R.id.linParent);
		
		// Cheque number, drawing bank and payee, all printed in the security deposit clause.
		edCheque = (EditText) findViewById(R.id.edCheque);
		edDrawnBank = (EditText) findViewById(R.id.edDrawnBank);
		edFavourOf = (EditText) findViewById(R.id.edFavourOf);
		
		edDateOfLeaseDeed = (EditText) findViewById(R.id.edDateOfLeaseDeed);
		edDateOfMOU = (EditText) findViewById(R.id.edDateOfMOU);
		relOwner = (RelativeLayout) findViewById(R.id.relOwner);
		relSeller = (RelativeLayout) findViewById(R.id.relSeller);
		relBuyer = (RelativeLayout) findViewById(R.id.relBuyer);
		relBuyerComp = (RelativeLayout) findViewById(R.id.relBuyerComp);
		edSellerName = (EditText) findViewById(R.id.edSellerName);
		edOwnerFullName = (EditText) findViewById(R.id.edOwnerFullName);
		edPlaceOfAgreement = (EditText) findViewById(R.id.edPlaceOfAgreement);
		edAddressOfLessor = (EditText) findViewById(R.id.edAddressOfLessor);
		edAddressOfLessee = (EditText) findViewById(R.id.edAddressOfLessee);
		edBuyerFullName = (EditText) findViewById(R.id.edBuyerFullName);
		edBuyerNameComp = (EditText) findViewById(R.id.edBuyerNameComp);
		edPropertyAddr = (EditText) findViewById(R.id.edPropertyAddr);
		edProjectName = (EditText) findViewById(R.id.edProjectName);
		edProjectFullAddr = (EditText) findViewById(R.id.edProjectFullAddr);
		// edRentForMonthCal holds the rent per unit of area. edMonthlyRent receives the computed
		// monthly rent but can also be typed into directly.
		edRentForMonthCal = (EditText) findViewById(R.id.edRentForMonthCal);
		edMonthlyRent = (EditText) findViewById(R.id.edMonthlyRent);
		edFreeCarParking  = (EditText) findViewById(R.id.edFreeCarParking);
		edPaidParking  = (EditText) findViewById(R.id.edPaidParking);
		edMonthlyCharges  = (EditText) findViewById(R.id.edMonthlyCharges);
		edRentFreePeriod  = (EditText) findViewById(R.id.edRentFreePeriod);
		edLeaseDuration = (EditText) findViewById(R.id.edLeaseDuration);
		edCommencementDate = (EditText) findViewById(R.id.edCommencementDate);
		edLockInPeriod = (EditText) findViewById(R.id.edLockInPeriod);
		edEscalation = (EditText) findViewById(R.id.edEscalation);
		edEscalationPeriod = (EditText) findViewById(R.id.edEscalationPeriod);
		// edSecuritydepo holds a number of months of rent. edSecurityAmount receives the rupee
		// amount computed from it.
		edSecuritydepo = (EditText) findViewById(R.id.edSecuritydepo);
		edSecurityAmount = (EditText) findViewById(R.id.edSecurityAmount);
		edSellerOffAddress = (EditText) findViewById(R.id.edSellerOffAddress);
		edSellerSign = (EditText) findViewById(R.id.edSellerSign);
		edSellerDate = (EditText) findViewById(R.id.edSellerDate);
		edBuyerOffAddress = (EditText) findViewById(R.id.edBuyerOffAddress);
		edBuyerSign = (EditText) findViewById(R.id.edBuyerSign);
		edBuyerDate = (EditText) findViewById(R.id.edBuyerDate);
		edDateOfBuyerAgre = (EditText) findViewById(R.id.edDateOfBuyerAgre);
		edNoticePeriod = (EditText) findViewById(R.id.edNoticePeriod);
		
		// Each change to the rent-free days recomputes the commencement date from the deed date;
		// see TextWatcher1.
		edRentFreePeriod.addTextChangedListener(TextWatcher1);
		// Each change to the per-unit rent recomputes edMonthlyRent; see TextWatcher2.
		edRentForMonthCal.addTextChangedListener(TextWatcher2);

		// Hide Parking information, if Parking is Unavailable
				if(PARKING.equals("No")){
					// The fields are only hidden, not cleared. Submit still reads these three
					// fields, but stre() prints them only when PARKING is not "No".
					edFreeCarParking.setVisibility(View.GONE);
					edPaidParking.setVisibility(View.GONE);
					edMonthlyCharges.setVisibility(View.GONE);
				}
		// Only one owner block stays visible. Any value other than exactly "Individual" counts as
		// a company. Submit uses the same OWNER test to choose between edOwnerFullName and the
		// company fields, so a hidden block is never read into the deed.
		if (OWNER.equals("Individual")) {
			relSeller.setVisibility(View.GONE);
		} else {
			edOwnerFullName.setVisibility(View.GONE);
		}
		// The same rule applies to the buyer. Submit's BUYER test picks edBuyerFullName or the
		// company fields to match what is shown here.
		if (BUYER.equals("Individual")) {
			relBuyerComp.setVisibility(View.GONE);
		} else {
			edBuyerFullName.setVisibility(View.GONE);
		}
		edRentForMonthCal.addTextChangedListener(TextWatcher2);
		// Typing deposit months or the rent recomputes the security amount from the monthly rent.
		edSecuritydepo.addTextChangedListener(TextWatcher3);
		edMonthlyRent.addTextChangedListener(TextWatcher3);
		// Starts at the current date and time, so the first picker opened shows today.
		myCalendar = Calendar.getInstance();

		// DatePicker months are zero-based like Calendar.MONTH, so the value is stored unchanged.
		// updateLabel then formats the shared calendar into the deed date field.
		date = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel();
			}
		};
		// Same steps for the MOU date field, formatted by updateLabel1.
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

		// Same steps for the seller's board resolution date.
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

		// Same steps for the buyer's board resolution date.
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

		// Same steps for the date of the title document named by OWNERSHIP.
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
		
		// Writes the commencement date. A date picked here replaces the one TextWatcher1 derived,
		// until the rent-free days are edited again.
		date5 = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel5();
			}
		};

		// A new dialog is built on every tap and opened at the shared calendar's day. The listener
		// passed in decides which field receives the result.
		edDateOfLeaseDeed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(Lease_deedPage2.this, date, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		edDateOfMOU.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(Lease_deedPage2.this, date1, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		edSellerDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(Lease_deedPage2.this, date2, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		edBuyerDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(Lease_deedPage2.this, date3, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		edDateOfBuyerAgre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(Lease_deedPage2.this, date4, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		
		// Same for the commencement date, which TextWatcher1 can also fill.
		edCommencementDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(Lease_deedPage2.this, date5, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		// Turns every field into the str_ text that stre() prints. The deed date is checked first
		// because the rent-start, lock-in-end and lease-end dates are derived from it only while
		// checkformat is true. The party clauses come next, then the remaining fields, and the
		// file is written only at the end.
		Button btSubmit = (Button) findViewById(R.id.butSubmitP3);
		btSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//Date format Validation
				if (edDateOfLeaseDeed.getText().toString().equals("")) {
					// An empty deed date fills all four date strings with underscores and clears
					// checkformat, so Submit writes nothing and shows "Please Enter Valid
					// Date...".
					checkformat = false;
					str_edDateOfLeaseDeed = "______";
					str_DayAdd =  "______";
					str_YearAdd =  "______";
					str_MonthAdd =  "______";
				} else {
					// The dots in this pattern are unescaped, so any one character may separate
					// the parts. "05.03.2021", "05/03/2021" and "05-03-2021" all pass. "5.3.2021"
					// fails. matches() needs the whole text to fit, so extra characters before or
					// after the date also fail.
					if (edDateOfLeaseDeed.getText().toString().matches("([0-9]{2}).([0-9]{2}).([0-9]{4})")) {
						checkformat = true;
						// Only a matching date is stored here, and the derived dates below are
						// computed from this value.
						str_edDateOfLeaseDeed = edDateOfLeaseDeed.getText().toString();
					} else {
						// A mismatched date leaves str_edDateOfLeaseDeed as it was. With
						// checkformat false, the derived dates below fall back to blanks and no
						// file is written.
						checkformat = false;
					}
				}
				

				// OWNER VALIDATION
				if (OWNER.equals("Individual")) {
					// Individual owner: the name opens the lessor clause. str_edLessorName is
					// printed under THE LESSOR in the signature block; when the field is empty it
					// is a bare space, so only the heading shows there.
					if (edOwnerFullName.getText().toString().equals("")) {
						str_edOwnerName = "______ ";
						str_edLessorName = " ";
					} else {
						str_edOwnerName = edOwnerFullName.getText().toString();
						str_edLessorName = edOwnerFullName.getText().toString();
					}
					// Quotes are written as &quot; because stre() places this text directly into
					// HTML.
					str_edOwnerName = str_edOwnerName
							+ ", hereinafter called &quot;THE LESSOR&quot; (which expression shall mean and include their legal heirs, successors, legal representatives, administrators, executors, nominees and assignees)";

				} else {
					// Company owner: the lessor clause is built in steps as name, incorporation
					// wording, office address, signatory and resolution date, and each empty part
					// prints as "______". Example: name N, address A, signatory S and date D give
					// "N, a company incorporated ... registered office at A, represented through
					// its Authorized Signatory S, Authorized Vide board resolution dated D
					// hereinafter referred to as ...".
					if (edSellerName.getText().toString().equals("")) {
						str_edOwnerName = "______";
						str_edLessorName = "______ ";
					} else {
						str_edOwnerName = edSellerName.getText().toString();
						str_edLessorName = edSellerName.getText().toString();
					}
					str_edOwnerName = str_edOwnerName
							+ ", a company incorporated under the Companies Act, 1956, having its registered office at ";

					if (edSellerOffAddress.getText().toString().equals("")) {
						str_edSellerOffAddress = "______";
					} else {
						str_edSellerOffAddress = edSellerOffAddress.getText().toString();
					}
					str_edOwnerName = str_edOwnerName + str_edSellerOffAddress
							+ ", represented through\u00a0its Authorized Signatory ";
					// str_edSellerSign is printed again under the lessor's signature, as "Through
					// Its authorized signatory".
					if (edSellerSign.getText().toString().equals("")) {
						str_edSellerSign = "______";
					} else {
						str_edSellerSign = edSellerSign.getText().toString();
					}
					str_edOwnerName = str_edOwnerName + str_edSellerSign
							+ ", Authorized Vide board resolution dated ";
					if (edSellerDate.getText().toString().equals("")) {
						str_edSellerDate = "______";
					} else {
						str_edSellerDate = edSellerDate.getText().toString();
					}
					str_edOwnerName = str_edOwnerName + str_edSellerDate
							+ " hereinafter referred to as &quot;THE LESSOR&quot; (which expression shall mean and include their legal heirs, successors, legal representatives, administrators, executors, nominees and assignees).";

				}

				//BUYER VALIDATION
				if (BUYER.equals("Individual")) {
					// Individual buyer: str_edBuyerName opens the lessee clause, and
					// str_edLesseeName is printed under THE LESSEE. Both get the same blank when
					// the field is empty.
					if (edBuyerFullName.getText().toString().equals("")) {
						str_edBuyerName = "(______, ";
						str_edLesseeName = "(______, ";
					} else {
						str_edBuyerName = edBuyerFullName.getText().toString();
						str_edLesseeName = edBuyerFullName.getText().toString();
					}
					str_edBuyerName = str_edBuyerName
							+ ", hereinafter called &quot;THE LESSEE&quot; (which expression shall mean and include their legal heirs, successors, legal representatives, administrators, executors, nominees and assignees).";

				} else {
					// Company buyer: unlike the owner branch, the parts are gathered first and
					// joined in a single expression below.
					if (edBuyerNameComp.getText().toString().equals("")) {
						str_edBuyerName = "(______,";
						str_edLesseeName = "(______, ";
					} else {
						str_edBuyerName = edBuyerNameComp.getText().toString();
						str_edLesseeName = edBuyerNameComp.getText().toString();
					}
					str_edBuyerName = str_edBuyerName
							+ ", a company incorporated under the Companies Act, 1956, having its registered office at ";

					if (edBuyerOffAddress.getText().toString().equals("")) {
						str_edBuyerOffAddress = "______";
					} else {
						str_edBuyerOffAddress = edBuyerOffAddress.getText().toString();
					}
					// str_edBuyerSign is printed again under the lessee's signature when BUYER is
					// not "Individual".
					if (edBuyerSign.getText().toString().equals("")) {
						str_edBuyerSign = "______)";
					} else {
						str_edBuyerSign = edBuyerSign.getText().toString();
					}
					if (edBuyerDate.getText().toString().equals("")) {
						str_edBuyerDate = "______";
					} else {
						str_edBuyerDate = edBuyerDate.getText().toString();
					}
					str_edBuyerName = str_edBuyerName + str_edBuyerOffAddress
							+ ", represented through\u00a0its Authorized Signatory "
							+ str_edBuyerSign
							+ ", Authorized Vide board resolution dated "
							+ str_edBuyerDate
							+ " hereinafter referred to as &quot;THE LESSEE&quot; (which expression shall mean and include their legal heirs, successors, legal representatives, administrators, executors, nominees and assignees)";

				}

				// Only the exact value "Sale Deed" selects "Builder Sale Deed". Every other value,
				// including any spelling variant, selects "Builder Buyer Agreement". The choice is
				// printed in the recital as the lessor's title document.
				if (OWNERSHIP.equals("Sale Deed")) {
					str_ownership = "Builder Sale Deed";
				} else {
					str_ownership = "Builder Buyer Agreement";
				}

				// The plain text fields from here on follow one rule: an empty field becomes an
				// underscore blank, and anything else is copied as typed, untrimmed. A field
				// holding only spaces therefore prints those spaces instead of a blank.
				if (edDateOfBuyerAgre.getText().toString().equals("")) {
					str_edDateOfBuyerAgre = "______";
				} else {
					str_edDateOfBuyerAgre = edDateOfBuyerAgre.getText().toString();
				}

				if (edPropertyAddr.getText().toString().equals("")) {
					str_edPropertyAddr = "______";
				} else {
					str_edPropertyAddr = edPropertyAddr.getText().toString();
				}

				if (edProjectName.getText().toString().equals("")) {
					str_edProjectName = "______";
				} else {
					str_edProjectName = edProjectName.getText().toString();
				}

				if (edProjectFullAddr.getText().toString().equals("")) {
					str_edProjectFullAddr = "______";
				} else {
					str_edProjectFullAddr = edProjectFullAddr.getText().toString();
				}
				if (edDateOfMOU.getText().toString().equals("")) {
					str_edDateOfMOU = "______";
				} else {
					str_edDateOfMOU = edDateOfMOU.getText().toString();
				}
				
				//Add the Days
				if (edRentFreePeriod.getText().toString().equals("")) {
					str_edRentFreePeriod = "______";
					str_DayAdd =  "______";
				} else {
					// The days must be a whole number for Integer.parseInt. With a valid deed
					// date, str_DayAdd is the deed date plus these days; for example, 15 gives the
					// day fifteen days after the deed. stre() prints it as the day the rent
					// starts.
					str_edRentFreePeriod = edRentFreePeriod.getText().toString();
					if(checkformat)
					str_DayAdd =  DateCalculator.addDay(str_edDateOfLeaseDeed, Integer.parseInt(str_edRentFreePeriod));
					else 
						// Date Format Validation
						str_DayAdd =  "______";
				}
				

				if (edMonthlyRent.getText().toString().equals("")) {
					str_edMonthlyRent = "______ /- (Rupees ______ Only)";
				} else {
					// The rent is read from edMonthlyRent, not from str_edMonthlyRent, so a rent
					// typed straight into that field wins over TextWatcher2's product. Example:
					// 60000 becomes "60000/- (Rupees <60000 in words> Only)", with the words from
					// WordConverter.convert.
					str_edMonthlyRent = edMonthlyRent.getText().toString();
					str_edMonthlyRent = str_edMonthlyRent + "/- (Rupees "+ WordConverter.convert(Long.parseLong(edMonthlyRent.getText().toString())) + " Only)";

				}
                //RentStart Date
				if (edCommencementDate.getText().toString().equals("")) {
					str_edCommencementDate = "______";
				} else {
					// Printed as the date the lease rent starts. Unlike the deed date, it is not
					// checked against the date pattern.
					str_edCommencementDate = edCommencementDate.getText().toString();
				}
				
				
				
				
				//Lease Duration
				if (edLeaseDuration.getText().toString().equals("")) {
					str_edLeaseDuration = "______";
					str_YearAdd =  "______";
				} else {
					// The year count is shown with its words; for example, 3 becomes "3 (<3 in
					// words>)", and stre() adds " years" after it. The text is parsed twice: as a
					// long for the words and as an int for DateCalculator.addYear, whose result
					// str_YearAdd is printed as the lease end.
					str_edLeaseDuration = edLeaseDuration.getText().toString()+" ("+WordConverter.convert(Long.parseLong(edLeaseDuration.getText().toString()))+")";
					if(checkformat)
						str_YearAdd =  DateCalculator.addYear(str_edDateOfLeaseDeed, Integer.parseInt(edLeaseDuration.getText().toString()));
					else
						str_YearAdd =  "______";
				}
				if (edEscalation.getText().toString().equals("")) {
					str_edEscalation = "______";
				} else {
					// The escalation is printed as a percentage and its period as years. Neither
					// is parsed or converted to words.
					str_edEscalation = edEscalation.getText().toString();
				}
				
				if (edEscalationPeriod.getText().toString().equals("")) {
					str_edEscalationPeriod = "______";
				} else {
					str_edEscalationPeriod = edEscalationPeriod.getText().toString();
				}
				if (edLockInPeriod.getText().toString().equals("")) {
					str_edLockInPeriod = "______";
					str_MonthAdd = "______";
				} else {
					// Lock-in months work the same way: 11 becomes "11 (<11 in words>)". With a
					// valid deed date, str_MonthAdd is the deed date plus 11 months from
					// DateCalculator.addMonth, printed as the end of the lock-in.
					str_edLockInPeriod = edLockInPeriod.getText().toString()+" ("+WordConverter.convert(Long.parseLong(edLockInPeriod.getText().toString()))+")";
					if(checkformat)
					str_MonthAdd =  DateCalculator.addMonth( str_edDateOfLeaseDeed, Integer.parseInt(edLockInPeriod.getText().toString()));
					else
						str_MonthAdd = "______";
				}

				if (edSecurityAmount.getText().toString().equals("")) {
					str_edSecurityAmount = "______ /- (Rupees ______ Only)";
				} else {
					
					// This is usually the product TextWatcher3 wrote into edSecurityAmount, but
					// the field can be edited. Whatever it holds is the amount the deed states,
					// followed by the amount in words.
					str_edSecurityAmount =  edSecurityAmount.getText().toString() + "/- (Rupees "+ WordConverter.convert(Long.parseLong(edSecurityAmount.getText().toString()))+ " Only)";

				}

				if (edSecuritydepo.getText().toString().equals("")) {
					str_edSecurity = "______";
				} else {
					
					// Deposit months with words; for example, 3 becomes "3 (<3 in words>)". stre()
					// prints it twice: once as the months the deposit equals, and once as the
					// level kept after each escalation.
					str_edSecurity = edSecuritydepo.getText().toString()+" ("+WordConverter.convert(Long.parseLong(edSecuritydepo.getText().toString()))+")";
				}

				if (edCheque.getText().toString().equals("")) {
					str_edCheque = "______";
				} else {
					// The cheque number, bank and payee are printed together in one sentence of
					// the security deposit clause.
					str_edCheque = edCheque.getText().toString();
				}
				if (edFavourOf.getText().toString().equals("")) {
					str_edFavourOf = "______";
				} else {
					str_edFavourOf = edFavourOf.getText().toString();
				}
				if (edDrawnBank.getText().toString().equals("")) {
					str_edDrawnBank = "______";
				} else {
					str_edDrawnBank = edDrawnBank.getText().toString();
				}

				if (edFreeCarParking.getText().toString().equals("")) {
					str_edFreeCarParking = "_______";
				} else {
					// Parking fields are read even when hidden. Their text appears only if stre()
					// adds the car parking clause.
					str_edFreeCarParking = edFreeCarParking.getText().toString();
				}
				if (edPaidParking.getText().toString().equals("")) {
					str_edPaidParking = "______";
				} else {
					str_edPaidParking = edPaidParking.getText().toString();
				}
				
				if (edMonthlyCharges.getText().toString().equals("")) {
					str_edMonthlyCharges = "______";
				} else {
					// The charge per extra parking space is printed between "Rs." and "/-" and is
					// never parsed.
					str_edMonthlyCharges = edMonthlyCharges.getText().toString();
				}
				if (edAddressOfLessee.getText().toString().equals("")) {
					str_edAddressOfLessee = "______";
				} else {
					// Both addresses are printed in the notices clause, each under its own
					// heading.
					str_edAddressOfLessee = edAddressOfLessee.getText().toString();
				}
				
				if (edAddressOfLessor.getText().toString().equals("")) {
					str_edAddressOfLessor = "______";
				} else {
					str_edAddressOfLessor = edAddressOfLessor.getText().toString();
				}

				// A STAMP_DUTY of "Equally" splits the cost and "The Lessor" puts it on the
				// lessor. Every other value puts it on the lessee.
				if (STAMP_DUTY.equals("Equally")) {
					str_stamp = "THE LESSOR and THE LESSEE in equal proportion";
				} else if (STAMP_DUTY.equals("The Lessor")) {
					str_stamp = "THE LESSOR";
				} else {
					str_stamp = "THE LESSEE";
				}
				
				if (edPlaceOfAgreement.getText().toString().equals("")) {
					str_edPlaceOfAgreement = "______";
				} else {
					// The place appears twice in stre(): where the lease is made, and as the seat
					// of the courts with jurisdiction.
					str_edPlaceOfAgreement = edPlaceOfAgreement.getText().toString();
				}

				if (edNoticePeriod.getText().toString().equals("")) {
					str_edNoticePeriod = "______";
				} else {
					// Printed as the months of written notice in the termination clause.
					str_edNoticePeriod = edNoticePeriod.getText().toString();
				}
				
				if(checkformat){
				// FileDeletion removes any earlier LeaseDeed.doc before saveFile writes the new
				// one. Its returned message is not used here.
				FileDeletion(Lease_deedPage2.this,"LeaseDeed.doc");

				// On failure the toast is shown and the handler returns before any delayed message
				// or dialog is set up.
				if (!saveFile(Lease_deedPage2.this, "LeaseDeed.doc")) {
					Toast.makeText(Lease_deedPage2.this, "Could not save the word document!", Toast.LENGTH_LONG).show();
					return;
				}
				// Created on the main thread inside the click, so the posted runnable also runs
				// there and can show toasts and dialogs.
				final Handler handler = new Handler();
				Toast.makeText(Lease_deedPage2.this, "Please wait....", Toast.LENGTH_LONG).show();
				// saveFile has already saved the file when this is posted, because it writes on
				// this thread. After 3.5 s the "Saved" message appears, and the dialog too unless
				// the screen is finishing.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						
						Toast.makeText(Lease_deedPage2.this,"Saved as word document!", Toast.LENGTH_LONG).show();
						if (!isFinishing())
							showdilog();
					}
				}, 3500);
				} else {
					// Reached for an empty or mismatched deed date. The str_ fields were all
					// updated above, but nothing is written.
					Toast.makeText(Lease_deedPage2.this, "Please Enter Valid Date...", Toast.LENGTH_LONG).show();
				}
			}
		});

		btn_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Empties the field, so its grey hint shows, and hides the button. At Submit an
				// empty deed date saves no file until a date is picked again.
				if (edDateOfLeaseDeed.getText().toString().trim() != null) {
					edDateOfLeaseDeed.setText("");
					// Grey text marks a field with no picked date. updateLabel sets the colour
					// back to black when a date is picked.
					edDateOfLeaseDeed.setTextColor(Color.parseColor("#C0C0C0"));
					btn_clear.setVisibility(View.GONE);
				}
			}
		});

		btn_clear1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// This and the following date fields are emptied the same way, and Submit prints
				// an empty one as the blank.
				if (edDateOfMOU.getText().toString().trim() != null) {
					edDateOfMOU.setText("");
					edDateOfMOU.setTextColor(Color.parseColor("#C0C0C0"));
					btn_clear1.setVisibility(View.GONE);
				}
			}
		});
		btn_clear2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (edSellerDate.getText().toString().trim() != null) {
					edSellerDate.setText("");
					edSellerDate.setTextColor(Color.parseColor("#C0C0C0"));
					btn_clear2.setVisibility(View.GONE);
				}
			}
		});

		btn_clear3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (edBuyerDate.getText().toString().trim() != null) {
					edBuyerDate.setText("");
					edBuyerDate.setTextColor(Color.parseColor("#C0C0C0"));
					btn_clear3.setVisibility(View.GONE);
				}
			}
		});
		
		btn_clear4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (edDateOfBuyerAgre.getText().toString().trim() != null) {
					edDateOfBuyerAgre.setText("");
					edDateOfBuyerAgre.setTextColor(Color.parseColor("#C0C0C0"));
					btn_clear4.setVisibility(View.GONE);
				}
			}
		});
		
		// Clearing the commencement date does not rerun TextWatcher1. Editing the rent-free days
		// fills the field again.
		btn_clear5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (edCommencementDate.getText().toString().trim() != null) {
					 edCommencementDate.setText("");
					edCommencementDate.setTextColor(Color.parseColor("#C0C0C0"));
					btn_clear5.setVisibility(View.GONE);
				}
			}
		});
		

	}

	/**
	 * Keeps the commencement date tied to the deed date and the rent-free days. It is attached
	 * only to the rent-free field, so picking a new deed date afterwards leaves the commencement
	 * date as it was. Text it writes keeps the field's current colour and does not reveal
	 * btn_clear5.
	 */
	TextWatcher TextWatcher1 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// count is the number of characters just inserted, so 0 means the edit only removed
			// text. If that left the field empty, the commencement date becomes the deed date
			// itself, the same as zero rent-free days.
			if (count == 0) {
				if (edRentFreePeriod.getText().toString().trim().equals("")) {
					edCommencementDate.setText(edDateOfLeaseDeed.getText()
							.toString().trim());
				}

			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// afterTextChanged runs after onTextChanged. For a non-empty rent-free period, its
			// result therefore overwrites whatever onTextChanged put in the commencement date. The
			// deed date's format is not checked here: whatever edDateOfLeaseDeed holds, even when
			// empty, is passed to DateCalculator.addDay.
			datecalculator = new DateCalculator();
			String dateofsigning =edDateOfLeaseDeed.getText().toString().trim();
			String RentFreePeriod =edRentFreePeriod.getText().toString().trim();
			int rentFreePeriod;
			if (RentFreePeriod != null && !RentFreePeriod.equals("")) {

				// The days must be a whole number for Integer.parseInt. Example: 30 writes the
				// deed date plus 30 days into edCommencementDate.
				rentFreePeriod = Integer.parseInt(RentFreePeriod);
				String dd = DateCalculator.addDay(dateofsigning, rentFreePeriod);
				edCommencementDate.setText(dd);
			}

		}
	};

	/**
	 * Same steps and result as TextWatcher2: rent per unit times STR_UNIT, written into
	 * edMonthlyRent and str_edMonthlyRent.
	 */
	TextWatcher TextWatcher4 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			str_edRentForMon = edRentForMonthCal.getText().toString();
			if (!str_edRentForMon.equals("")) {

				Total = Long.parseLong(str_edRentForMon)* Long.parseLong(STR_UNIT);
				str_Total = String.valueOf(Total);
				edMonthlyRent.setText(str_Total);
				str_edMonthlyRent = str_Total;

			}

		}

	};
	
	/**
	 * Runs on the per-unit rent field. Clearing that field changes nothing, so edMonthlyRent and
	 * str_edMonthlyRent keep the last product.
	 */
	TextWatcher TextWatcher2 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			str_edRentForMon = edRentForMonthCal.getText().toString();
			if (!str_edRentForMon.equals("")) {

				// Monthly rent = rent per unit × STR_UNIT, e.g. 50 × 1200 = 60000. Both must be
				// whole numbers: an area such as "1200.5" makes Long.parseLong throw
				// NumberFormatException. The product is long arithmetic, so a very large result
				// wraps without any error. Setting edMonthlyRent lets TextWatcher3 recompute the
				// security amount; the result is also stored in str_edMonthlyRent.
				Total = Long.parseLong(str_edRentForMon)* Long.parseLong(STR_UNIT);
				str_Total = String.valueOf(Total);
				edMonthlyRent.setText(str_Total);
				str_edMonthlyRent = str_Total;
				

			}

		}

	};
	
	/**
	 * Runs on both the deposit-months field and edMonthlyRent. While the months are empty it does
	 * nothing, so edSecurityAmount keeps its last value.
	 */
	TextWatcher TextWatcher3 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			str_edSecuritydepo = edSecuritydepo.getText().toString();
			if (!str_edSecuritydepo.equals("")) {

				// Security deposit = months entered × the monthly rent field, e.g. 3 × 60000 =
				// 180000, which is written into edSecurityAmount; an empty rent counts as 0. This
				// watcher also runs when the rent changes, so either may be entered first.
				String rent = edMonthlyRent.getText().toString();
				SecurityAmount = Long.parseLong(str_edSecuritydepo)* (rent.equals("") ? 0 : Long.parseLong(rent));
				str_edSecurityAmount = String.valueOf(SecurityAmount);
				// No watcher is attached to edSecurityAmount, so this write ends the chain of
				// per-unit rent, then monthly rent, then security amount.
				edSecurityAmount.setText(str_edSecurityAmount);
			}

		}

	};
	
	/**
	 * Each updateLabel writes the shared calendar into its field as dd.MM.yyyy. Locale.US gives
	 * ASCII digits, which the [0-9] pattern at Submit needs. Day and month are padded to two
	 * digits, so a picked date with a four-digit year always passes that check.
	 */
	private void updateLabel() {
		String myFormat = "dd.MM.yyyy";

		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		// No watcher is attached to the deed date field, so this does not update the commencement
		// date.
		edDateOfLeaseDeed.setText(sdf.format(myCalendar.getTime()));
		// Black text marks a picked date, and the clear button is shown again so the date can be
		// reset.
		edDateOfLeaseDeed.setTextColor(getResources().getColor(R.color.black));
		btn_clear.setVisibility(View.VISIBLE);
	}

	/**
	 * The MOU date is printed as the day the Letter of Intent was signed.
	 */
	private void updateLabel1() {
		String myFormat = "dd.MM.yyyy";

		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edDateOfMOU.setText(sdf.format(myCalendar.getTime()));
		edDateOfMOU.setTextColor(getResources().getColor(R.color.black));
		btn_clear1.setVisibility(View.VISIBLE);
	}

	/**
	 * The seller's board resolution date, used in the company-owner clause.
	 */
	private void updateLabel2() {
		String myFormat = "dd.MM.yyyy";

		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edSellerDate.setText(sdf.format(myCalendar.getTime()));
		edSellerDate.setTextColor(getResources().getColor(R.color.black));
		btn_clear2.setVisibility(View.VISIBLE);
	}

	/**
	 * The buyer's board resolution date, used in the company-buyer clause.
	 */
	private void updateLabel3() {
		String myFormat = "dd.MM.yyyy";

		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edBuyerDate.setText(sdf.format(myCalendar.getTime()));
		edBuyerDate.setTextColor(getResources().getColor(R.color.black));
		btn_clear3.setVisibility(View.VISIBLE);
	}
	/**
	 * The date of the title document named by OWNERSHIP, printed in the recital.
	 */
	private void updateLabel4() {
		String myFormat = "dd.MM.yyyy";

		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edDateOfBuyerAgre.setText(sdf.format(myCalendar.getTime()));
		edDateOfBuyerAgre.setTextColor(getResources().getColor(R.color.black));
		btn_clear4.setVisibility(View.VISIBLE);
	}
	/**
	 * The commencement date, printed as the day the lease rent starts.
	 */
	private void updateLabel5() {
		String myFormat = "dd.MM.yyyy";

		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edCommencementDate.setText(sdf.format(myCalendar.getTime()));
		edCommencementDate.setTextColor(getResources().getColor(R.color.black));
		btn_clear5.setVisibility(View.VISIBLE);
	}
	/**
	 * Writes stre()'s HTML with a single println into dir1/dir2/<filename> under the external
	 * storage root, creating the folders when they are missing. It returns true once that write
	 * call returns, and false when storage is absent or read-only or the file cannot be opened.
	 * The folder path must stay the same as in FileDeletion and emailFile.
	 */
	private boolean saveFile(Context context, String filename) {
		boolean ok = false;
		File file = null;
		if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
			// Get the location the file is to be persisted
			File sdcard = Environment.getExternalStorageDirectory();
			File dir = new File(sdcard.getAbsolutePath() + "/dir1/dir2");
			dir.mkdirs();
			file = new File(dir, filename);

			// Declared outside the try so that finally can close it. Closing the PrintStream also
			// closes fos.
			PrintStream writer = null;
			try {
				// FileOutputStream throws FileNotFoundException, an IOException, when the file
				// cannot be created or opened. The first catch logs that case and ok stays false.
				OutputStream fos = new FileOutputStream(file);
				writer = new PrintStream(fos);

				// write the lease document HTML to the file
				writer.println(stre());

				Log.w("FileUtils", "Writing file" + file);
				ok = true;
			} catch (IOException ex) {
				Log.w("FileUtils", "Error writing " + file, ex);
			} catch (Exception ex) {
				Log.w("FileUtils", "Failed to save file", ex);
			} finally {
				try {
					if (null != writer)
						writer.close();
				} catch (Exception ex) {
				}
			}
		} else {
			// Storage is not mounted or is read-only. No folder is created and false is returned.
			Log.w("FileUtils", "Storage not available or read only");
		}
		return ok;
	}

	/**
	 * Deletes <fileName> from the same dir1/dir2 folder saveFile writes, then returns a message
	 * for the outcome. The "doesn't exist" text comes back whenever the file is gone after
	 * delete(), whether it was just deleted or never there. A directory or permission message
	 * comes back when the file still exists, and the initial text when a SecurityException is
	 * thrown.
	 */
	public String FileDeletion(Context context, String fileName) {
		String result = "We're sandboxed and don't have filesystem access.";
		try {
			// Get file
			File sdcard = Environment.getExternalStorageDirectory();
			File dir = new File(sdcard.getAbsolutePath() + "/dir1/dir2");
			File file = new File(dir, fileName);

			// delete() returns false instead of throwing when the file is missing, so the exists()
			// check below chooses the message.
			file.delete();

			if (!file.exists()) {
				result = "It doesn't exist in the first place.";
			} else {
				if (file.isDirectory() && file.list().length > 0) {
					return "It's a directory and it's not empty.";
				}
				result = "Somebody else has it open, we don't have write permissions, or somebody stole my disk.";
			}
		} catch (SecurityException e) {
		}

		return result;
	}

	/**
	 * Opens a chooser for an ACTION_SEND with the subject "Draft Lease Deed", an empty recipient
	 * list and the saved file attached as a file URI built from the same dir1/dir2 path. The
	 * second setType replaces "text/plain" with "message/rfc822", so the chooser offers apps
	 * registered for that type.
	 */
	private void emailFile(Context context, String filename) {
		File sdcard = Environment.getExternalStorageDirectory();
		File dir = new File(sdcard.getAbsolutePath() + "/dir1/dir2");
		File file = new File(dir, filename);
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Draft Lease Deed");
		 Uri uri = Uri.fromFile(file);
		emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
		emailIntent.setType("message/rfc822");
		// createChooser makes the user pick the sending app each time, under the title "Send
		// mail...".
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}

	/* Checks if external storage is mounted read-only */
	public static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/* Checks if external storage is mounted for read and write */
	public static boolean isExternalStorageAvailable() {
		String state = Environment.getExternalStorageState();

		// saveFile needs this true and the read-only check false. MEDIA_MOUNTED and
		// MEDIA_MOUNTED_READ_ONLY are separate states, so a read-only mount already fails here.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the whole deed as one HTML string from the str_ fields and the extras. It changes no
	 * state, so calls with the same fields give the same text. Clause numbers are not in the text:
	 * the CSS counters in the style block number each top-level li and join nested ones with a
	 * dot, so the third item of clause 3 shows as 3.3. The wording "Clause 3.3" and "clauses 2.1
	 * to 2.5" relies on that order.
	 */
	public String stre() {
		// Fourteen empty centred paragraphs push the title down the first page. The fixed part
		// that follows holds the title, the parties, the recitals and clauses 1 to 5: lease rent,
		// duration and lock-in, security deposit, maintenance, and electricity.
		String docbody = "<html>"
				+ "<body leftmargin='0' topmargin=0' rightmargin='0' bottommargin='0' marginwidth='0' marginheight=0'>  <style> p.paragraph {display:inline-block; width:80%;}.main-wrapper{ height: 842px;width: 595px; margin-left: auto;margin-right: auto; }  ol{list-style-type:none;counter-reset:item;margin:0;padding:0;}ol>li{display:table;counter-increment:item;margin-bottom:0.6em;padding-bottom:5px;}ol>li:before{content:counters(item,'.')'.';display:table-cell;padding-right:0.6em;}li ol>li{margin:0;}li ol>li:before{content:counters(item,'.')'';padding-right:18px;padding-top:15px;width:38px;}"
				+ "</style>"

				// divstart
				+ "<div class='main-wrapper'>"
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
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>&nbsp;</p>"
				+ "<p align='center'>"
				+ "<font color='black' face='arial' size='3'><strong><u>LEASE DEED</u></strong></font>"
				+ "</p>"
				+ "<p align='justify'><font color='black' face='arial' size='3'>THIS LEASE DEED (hereinafter referred to as &quot;the Lease&quot; or &quot;this Lease&quot;) is made at "
				+ str_edPlaceOfAgreement+ " on "+ str_edDateOfLeaseDeed	+ ".</font> </p>"

				+ "<p align='center'>"
				+ "<font color='black' face='arial' size='3'>BETWEEN</font>"
				+ "</p>" + "<p align='justify'>" + "<font color='black' face='arial' size='3'>" + str_edOwnerName + "</font>"
				+ "</p>" + "<p align='center'>" + "<font color='black' face='arial' size='3'>AND</font>"
				+ "</p>" + "<p align='justify'>" + "<font color='black' face='arial' size='3'>" + str_edBuyerName + "</font>"
				+ "</p>" + "<p align='justify'>" + "<font color='black' face='arial' size='3'>(THE LESSOR and THE LESSEE are also collectively referred to as &quot;THE PARTIES&quot;).</font></p>" 
				
				+ "<p align='justify'>"
				+ "<font color='black' face='arial' size='3'>WHEREAS THE LESSOR "
				+ "by virtue of "
				+ str_ownership
				+ " dated "
				+ str_edDateOfBuyerAgre
				+ " are the rightful and legal owners and in absolute possession of the property "
				+ str_edPropertyAddr
				+ " in the "+PROPTYPE+" project named &quot;"+ str_edProjectName + "&quot; situated at "+ str_edProjectFullAddr
				+ " having a super built up area of "
				+ STR_UNIT
				+ " "
				+ STR_SPIN_UNIT
				+ " (hereinafter referred to as &quot;THE DEMISED PREMISES&quot;)"
				+ "along with all rights, titles, entitlements, easements, privileges, etc.</font>" 
				
				+ "</p><p align='justify'>"
				+ "<font color='black' face='arial' size='3'>AND WHEREAS THE LESSEE has approached THE LESSOR to grant on lease THE DEMISED PREMISES together with the right to use, with the other occupants of the building if any, the common areas such as entrance, staircases, service staircases and passenger lifts.</font>"
				+ "</p>"
				+ "<p align='justify'>"
				+ "<font color='black' face='arial' size='3'>THE LESSOR has agreed to give on lease THE DEMISED PREMISES to THE LESSEE and THE LESSEE has agreed to take on lease the same from THE LESSOR."
				+ " THE LESSOR has agreed to allow use of THE DEMISED PREMISES and all its facilities by THE LESSEE as aforesaid, on the terms and conditions as mutually agreed in principle vide Letter of Intent (LOI) signed on "+ str_edDateOfMOU+" between THE PARTIES and a detailed lease deed is set out herein below:</font>"
				+ "</p>"
				
				+ "<p align='justify'>" 
				+ "<font color='black' face='arial' size='3'>"
				+ "<strong>NOW, THEREFORE, IN CONSIDERATION OF THE PAYMENTS AND OTHER COVENANTS, REPRESENTATIONS AND WARRANTIES, IT IS HEREBY AGREED BY AND BETWEEN THE PARTIES AS FOLLOWS:</strong>"
				+ "</font>" 
				+ "</p>"
				+ "<ol>"
				
				//LEASE RENT
				+ "<li align='justify'><font color='black' face='arial' size='3'><strong><u>LEASE RENT</u>:</strong></font>"
				+ "<ol>" 
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That the Lease shall be considered effective from "
				+ str_edDateOfLeaseDeed+" and THE LESSOR has agreed to grant a rent free period of "
				+ str_edRentFreePeriod
				+ " days from the commencement of the Lease. That THE LESSEE shall pay to THE LESSOR, a monthly lease rent of <strong>"
				+ str_edMonthlyRent
				+ "</strong> after deducting TDS (if applicable). In addition to this, THE LESSEE shall also pay Service Tax or any such similar taxes, as applicable, on this lease rent. The Lease Rent shall commence from the "
				+ str_edCommencementDate
				+ " and shall be paid monthly in advance, on or before the 7th day of each month. THE LESSEE shall deliver the Tax Deduction at Source (TDS) certificates to THE LESSOR in due course of time as per the applicable law."
				+ "</font>" 
				+ "</li>" 
				+ "</ol>"
				+ "</li>"
				
				//DURATION AND LOCK-IN PERIOD
				+  "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "<strong><u>DURATION AND LOCK-IN PERIOD</u>:</strong>"
				+ "</font>" 
				+ "<ol>" 
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That in consideration of the rent herein agreed and payable by THE LESSEE, THE LESSOR hereby grants on lease unto THE LESSEE unrestricted and uninterrupted right to use THE DEMISED PREMISES together with the use of the common areas and facilities for a lease period of "
				+ str_edLeaseDuration
				+ " years (hereinafter referred to as &quot;LEASE TERM&quot;)."
				+ "</font>" 
				+ "</li>" 
				
				//Lease expiry date
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That this Lease Deed shall be considered to have commenced from "
				+ str_edDateOfLeaseDeed
				+ " and shall expire after "
				+ str_edLeaseDuration
				+ " years i.e. "+str_YearAdd+"."
				+ "</font>" 
				+ "</li>" 
				
				//Rent free period and escalation
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That THE LESSOR have agreed to grant a rent free period of "
				+ str_edRentFreePeriod
				+ " days from the commencement of the Lease period and the rent shall commence from "
				+str_DayAdd
				+". This agreement shall continue to be in force and binding between THE PARTIES for a period of "
				+ str_edLeaseDuration 
				+ " years from its commencement (hereinafter referred to as a &quot;The Term&quot;). The Rent will be enhanced by "
				+str_edEscalation+"% on the last rent paid after First "+str_edEscalationPeriod+" years."
				+ "</font>" 
				+ "</li>"
				
				
				

				//Lock-in period
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That the lock-in period is the duration of "
				+ str_edLockInPeriod
				+" Months from the commencement of the Lease, (i.e. from "
				+str_edDateOfLeaseDeed+" till "+ str_MonthAdd
				+") during which period, THE LESSEE will not have any right to terminate the Lease."
				+ " In case THE LESSEE desires to vacate THE DEMISED PREMISES prior to the expiry of the lock-in period or earlier termination of this lease, THE LESSEE shall pay to THE LESSOR the Lease Rent along with maintenance charges and other charges for the unexpired lock-in period. Subject to THE LESSEE complying with all the terms and conditions to be observed, performed and fulfilled as mentioned herein and forth in the Lease, THE LESSOR will not have the right to terminate the Lease during the said lock-in-period."
				+ "</font>"
				+ "</li>" 
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That at the time of expiry/ earlier termination of this Lease, THE LESSEE shall hand over to THE LESSOR vacant, peaceful possession of THE DEMISED PREMISES. THE LESSOR shall not be required to serve notice of any kind for the same on the expiry of this Lease Deed. If THE LESSEE fails to handover possession of THE DEMISED PREMISES to THE LESSOR, then without prejudice to THE LESSOR\u2019s other rights and remedies under law, THE LESSEE shall also be required to pay THE LESSOR, an amount equivalent to last paid rent plus an additional 50% of the last paid rent calculated for the number of days for which THE DEMISED PREMISES is held by THE LESSEE as holding over charges for each day till the time the vacant and peaceful possession of the premises is handed over to THE LESSOR. ]."
				+ " In case THE LESSEE wants to continue the lease after the expiry of the LEASE TERM, they shall give prior information to THE LESSOR in writing three months in advance and reach a mutually acceptable fresh agreement in writing before the expiry of this Lease Deed."
				+ "</font>" 
				+ "</li>" 
				+ "</ol>" 
				+ "</li>" 

				//Security Deposit
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "<strong><u>SECURITY DEPOSIT</u>:</strong>"
				+ "</font>" 
				+ "<ol>"
						
				//Security Deposit added
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That THE LESSEE has paid to THE LESSOR Interest Free Refundable Security Deposit of <strong>"
				+ str_edSecurityAmount
				+ "</strong>,"
				+ " equivalent to Lease Rent for "
				+str_edSecurity				
				+" Months, vide Cheque No "
				+str_edCheque
				+" Drawn on "+str_edDrawnBank
				+" in favour of "+str_edFavourOf
				+"."
				+ " The receipt whereof THE LESSOR hereby admits and acknowledges."
				+ "</font>"
				+ "</li>"

				//Security Deposit add for Months
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "The Security Deposit shall be increased after every "
				+ str_edEscalationPeriod
				+" years by "
				+ str_edEscalation
				+  "% to ensure that the Security Deposit shall always be equal to "
				+ str_edSecurity
				+" Months Lease Rent at that point of time and the difference in amount shall be deposited by THE LESSEE with THE LESSOR."
				+ "</font>"
				+ "</li>" 
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That the total amount of Security Deposit shall be refunded by THE LESSOR to THE LESSEE, without any interest, at the time of THE LESSEE handing over vacant and peaceful physical possession of THE DEMISED PREMISES to THE LESSOR, after adjusting arrears of rent and other outstanding amounts/dues including maintenance charges, electricity, water or any other dues if any."
				+ "</font>" + "</li>" 
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "That in case THE LESSOR fails to refund the Security Deposit to THE LESSEE as stipulated in Clause 3.3, then THE LESSOR shall also be required to pay THE LESSEE interest @18% per annum on the Security Deposit amount till the time the Security Deposit is not refunded.</font>"
				+ "</li>" 
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "THE LESSEE shall hold the possession of THE DEMISED PREMISES with right of gainful use of the same without any obligation to pay any rental and any other or further charges whatsoever till the date of payment or realization of the Security Deposit."
				+ "</font>" 
				+ "</li>" 
				+ "</ol>" 
				+ "</li>"

				//MAINTENANCE CHARGES
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "<strong><u>MAINTENANCE CHARGES</u>:</strong>"
				+ "</font>" + "<ol>"
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "In addition to the Lease rent, THE LESSEE shall pay for all maintenance/ service charges billed on account of THE DEMISED PREMISES directly to the Maintenance Agency as and when demanded by the said Maintenance Agency."
				+ " THE LESSEE is also liable to pay the Service Tax (as applicable) on the maintenance charges mentioned above which is also to be paid directly to the Maintenance Agency. THE LESSEE shall provide copies of all the receipts of such payments to THE LESSOR. If there is any increase in the Maintenance charges or deposit, the same shall be borne by THE LESSEE."
				+ "</font>" + "</li>"
				+ "<li align='justify'>" 
				+ "<font color='black' face='arial' size='3'>"
				+ "The Maintenance Agency shall provide to THE LESSEE maintenance facilities as per their contract during business hours and extended working hours in THE DEMISED PREMISES as per their rules subject to payment of normal, extra/additional charge(s) for extra hours if any."
				+ "</font>" 
				+ "</li>" 
				+ "</ol>" 
				+ "</li>" 
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "<strong><u>ELECTRICITY AND POWER BACK-UP</u>:</strong>"
				+ "</font>" + "<ol>" 
				+ "<li align='justify'>"
				+ "<font color='black' face='arial' size='3'>"
				+ "THE LESSEE shall be liable and pay directly to the concerned authorities and/or the Maintenance Agency, the electricity charges on monthly basis as demanded and billed by them in respect of THE DEMISED PREMISES. THE LESSEE has to pay at the rate/ charges as per bills received from concerned Authorities/ Maintenance Agency. THE LESSEE shall handover copies of all the bills and the payment receipts to THE LESSOR for all such payments made thereof in respect of THE DEMISED PREMISES from time to time."
				+ "</font>" 
				+ "</li>" + "</ol>" + "</li>";
		
		
		// CAR PARKING
				if(!PARKING.equals("No")){
					
					// Added only when PARKING is not "No". It becomes top-level clause 6, so every
					// later clause is numbered one higher with parking than without; for example,
					// the lessee's covenants are clause 7 with parking and 6 without. The fixed
					// references to clauses 2.x and 3.3 come before it and keep their numbers.
					docbody = docbody + "<li align='justify'>"
							+ "<font color='black' face='arial' size='3'>"
							+ "<strong><u>CAR PARKING</u>:</strong>"
							+ "</font>" 
							+ "<ol>" 
							+ "<li align='justify'>"
							+ "<font color='black' face='arial' size='3'>"
							+ "That THE LESSOR shall provide THE LESSEE with "
							+str_edFreeCarParking
							+ " parking spaces numbered "
							+ str_edPaidParking
							+ " free of rent and THE LESSEE may take additional car parking spaces directly from the concerned authority at a cost of Rs."
							+ str_edMonthlyCharges
							+"/- per car parking per month. THE LESSEE shall have an exclusive right on these parking spaces."
							+ "</font>" 
							+ "</li>" 
							+ "</ol>" 
							+ "</li>";
					}
				

				// The lessor's covenants list is opened here and left open. Its last item and the
				// closing </ol></li> come from the PROPTYPE branch below, so both branches must
				// keep those closing tags.
				docbody = docbody
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "<strong><u>THE LESSEE FURTHER COVENANTS WITH THE LESSOR AS FOLLOWS</u>:</strong>"
						+ "</font>"+ "<ol>"
						
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "To promptly pay all amounts due and payable under the Lease."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>" 
						+ "<font color='black' face='arial' size='3'>"
						+ "To pay the bills for consumption of power and electricity as demanded by the concerned authorities and/or the Maintenance Agency for THE DEMISED PREMISES."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "To maintain THE DEMISED PREMISES in good and habitable condition and to carry out all day-to-day (minor and routine repairs) and maintenance in respect of THE DEMISED PREMISES and to comply with any sanitation, health or safety requirement or guidelines."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "To permit THE LESSOR, its officers, employees and agents to inspect THE DEMISED PREMISES at all reasonable hours on receipt of prior intimation, provided that in the event of an emergency where the safety of the building and / or the occupants therein is at stake. THE LESSOR, its servants and / or their Authorized Representative shall have the right to enter THE DEMISED PREMISES without prior notice to THE LESSEE."
						+ "</font>"
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "THE LESSEE shall deliver physical vacant possession of THE DEMISED PREMISES without any damages except normal wear and tear due to passage of time and usage shall be excluded to THE LESSOR at the expiry or earlier termination of this lease."
						+ "  Upon expiry or earlier termination of the lease, THE LESSEE shall be entitled to remove all property and fixtures brought in by them to THE DEMISED PREMISES subject to restoring THE DEMISED PREMISES in its original condition including restoration of the demolished walls (if any), normal wear and tear accepted."
						+ "</font>" 
						+ "</li>"						
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "Not to carry on or permit to be carried on in THE DEMISED PREMISES or in any part thereof any activity which shall be or is likely to be immoral, obnoxious or of nuisance, annoyance or disturbance to the other occupants of the building or any common area which will or is likely to cause damage to THE DEMISED PREMISES or any part of the building or which may in any manner interfere with the use of any common area or facility."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "Not to assign, transfer, sublet or part with possession of THE DEMISED PREMISES or any portion thereof to a Third Party. Any breach of this condition shall result in automatic cancellation/ termination of the Lease and THE LESSEE shall be liable to handover the peaceful, vacant, physical possession of the premises to THE LESSOR with full costs, charges and damages as laid down in clauses 2.1 to 2.5."
						+ " Only THE LESSEE shall use THE DEMISED PREMISES. They shall not assign, transfer, mortgage, sublet or transfer possession in any manner whatsoever, any portion of THE DEMISED PREMISES."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "Not to do any act, deed or thing which may have an adverse impact on or render void or voidable any Insurance Policy taken by THE LESSOR and/ or Developers in respect of the building or THE DEMISED PREMISES."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "Not to obstruct/ place any personnel/ store any goods/ install any equipment or device, or erect any works in any common areas, corridors, passages, stairways, basements etc. of the building."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "THE LESSEE shall not, during the LEASE TERM, do any act, deed, or thing whereby THE LESSOR\u2019s right to THE DEMISED PREMISES is jeopardized or endangered in any manner whatsoever. THE LESSEE shall not be entitled to raise any loan and/ or create any charge, mortgage and/ or lien on THE DEMISED PREMISES."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "THE LESSEE shall not store in THE DEMISED PREMISES, goods or merchandise of a hazardous, combustible or dangerous nature that may cause risk by fire, explosion or goods/material, which on account of their weight or nature, may cause damage to or endanger the safety of THE DEMISED PREMISES. All charges, penalties, taxes, etc. levied for non-compliance thereof by THE LESSEE shall be borne by THE LESSEE."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "THE LESSEE shall not do anything in THE DEMISED PREMISES which are not permitted or which is prohibited under the law or is in contravention of any byelaws, rules and regulations of any order of any Central/ State government or Local Authorities."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "THE LESSEE shall abide by all the applicable laws and requirements of the Government or any other authority or local body during the Lease Term and THE LESSEE shall always keep and hold THE LESSOR harmless and indemnified in case it breaches this Lease in a manner that causes a direct material adverse effect on THE LESSOR."
						+ "</font>" + "</li>" 
						+ "</ol>"
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "<strong><u>THE LESSOR COVENANT WITH THE LESSEE AS FOLLOWS</u>:</strong>"
						+ "</font>"
						+ "<ol>" 
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "To allow THE LESSEE to hold, use and enjoy THE DEMISED PREMISES during the LEASE TERM without any interruption by THE LESSOR or any person(s) claiming to be THE LESSOR, subject to THE LESSEE observing and performing the terms, conditions and covenants contained in this Lease."
						+ "</font>"
						+ "</li>"
						+ "<li align='justify'>" 
						+ "<font color='black' face='arial' size='3'>"
						+ "THE LESSEE will be entitled to display signage at the locations designated as permitted by the Builder. THE LESSOR will have no objection to the same."
						+ "</font>" 
						+ "</li>" 
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>" 
						+ "THE LESSOR shall permit THE LESSEE to install any furniture, fixtures and fittings in THE DEMISED PREMISES at the cost of THE LESSEE, but without in any way damaging the main structure of THE DEMISED PREMISES provided that,"
						+ " if any such additions or alterations require the prior approval or permissions of any Municipality or any other local body or authority / or government authority/or the Developer, THE LESSEE shall not carry out any such additions or alterations without obtaining prior permission. Provided further that LESSEE shall upon vacating THE DEMISED PREMISES remove all such fittings and restore THE DEMISED PREMISES to THE LESSOR in its original condition."
						+ "</font>"
						+ "</li>";
				// Only the exact value "Commercial" allows office and business use. Any other
				// property type gets the residence-only clause.
				if(PROPTYPE.equals("Commercial")){
					docbody = docbody + "<li align='justify'>"
							+ "<font color='black' face='arial' size='3'>" 
							+ "THE LESSOR has permitted THE LESSEE to use THE DEMISED PREMISES for its office and other related commercial activities/ business and THE LESSOR has confirmed that there is no impediment on the said use by THE LESSEE. There is no encumbrance or objection if THE LESSEE uses THE DEMISED PREMISES for purposes of registered office address of the Company and/ or its Subsidiaries and Associate Companies for Sales / Service tax registration purpose. In addition if THE LESSEE wishes to add any more of their associates, they will seek written consent from THE LESSOR."
							+ "</font>"
							+"</li>"
							+"</ol>"
							+"</li>" ;
				}
				else{
					docbody = docbody + "<li align='justify'>"
							+ "<font color='black' face='arial' size='3'>" 
							+ "THE LESSEE hereby agrees and confirms that THE DEMISED PREMISES has been let out to him for the purpose of residence only and THE LESSEE shall not change the use of THE DEMISED PREMISES under any circumstances."
							+ " THE LESSEE shall use THE DEMISED PREMISES solely as a private dwelling. THE LESSEE is prohibited from using THE DEMISED PREMISES, or any part of it thereof, to practice any profession, trade, business, or other commercial venture. THE LESSEE agrees to comply with all laws, ordinances, and rules of the concerned government body or related authority with regard to the use and purpose of THE DEMISED PREMISES."
							+ "</font>"
							+"</li>"
							+"</ol>"
							+"</li>" ;
				}
		// Fixed clauses for the lessor's warranties, termination and mutual covenants. The
		// termination clause prints the lock-in months twice and the notice months once, as Submit
		// prepared them.
		docbody = docbody + "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "<strong><u>THE LESSOR HEREBY REPRESENTS AND WARRANTS THAT</u>:</strong>"
						+ "</font>" 
						+ "<ol>" 				
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "They have good title to THE DEMISED PREMISES and there are no encumbrances, encroachments onto THE DEMISED PREMISES."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "There is presently no claim, action, litigation, arbitration, garnishee or other proceeding pending against THE LESSOR relating to the building and/or THE DEMISED PREMISES or the transactions contemplated hereby."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "THE LESSOR represents and warrants that they are the lawful owners and are in possession of THE DEMISED PREMISES and are fully entitled to execute this Lease. THE LESSOR shall hold THE LESSEE fully indemnified and harmless against any demands, claims, actions, or proceedings, by any other person in respect of quiet and peaceful possession and use of THE DEMISED PREMISES by THE LESSEE."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "THE LESSOR shall abide by all applicable laws and requirements of the Government or any other concerned authority or local body during the LEASE TERM and THE LESSOR shall always keep and hold THE LESSEE harmless and indemnified in case they breach the law in a manner that might affect THE LESSEE."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "THE LESSOR shall bear and pay all property taxes (including arrears, if any), levies, cesses, outgoings and charges payable in respect of the Leased Premises, and any fines or penalties which may arise in connection with any of such taxes, directly to the relevant authorities. All other taxes and levies emanating from the ownership of the property will be borne by THE LESSOR. However, if any levy or liability is imposed by the government or government agencies/ authorities, local body etc. on the rental, the same shall be borne by THE LESSEE."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That in case, THE LESSOR, at any time during the LEASE TERM, sells and/ or transfers their rights in THE DEMISED PREMISES in whole or in part, then in that event THE LESSOR shall procure in such sale/ transfer agreement, the rights of THE LESSEE:"
						+ "<ul>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "To enter into a new lease with the new owner at terms identical to this Lease."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "The right to continued and uninterrupted possession of THE DEMISED PREMISES for the LEASE TERM."
						+ "</font>" 
						+ "</li>"
						+ "</ul>"
						+ "A letter shall be issued by the prospective new landlord in favour of THE LESSEE confirming that the terms herein agreed to shall be binding on the new landlord and that the new landlord assumes all rights and liabilities of THE LESSOR as if the LEASE had originally been executed with such new landlord as THE LESSOR and he will also acknowledge the amount of Security Deposit paid by THE LESSEE to THE LESSOR whose benefit shall be transferred to the new landlord and all adjustments shall be in accordance with this Lease. The transferee shall also undertake to refund the Security Deposit lying with THE LESSOR, as mentioned hereinabove, to THE LESSEE."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That if THE LESSOR at any time during the LEASE TERM creates a Third Party interest in THE DEMISED PREMISES by way of pledge, mortgage etc., THE LESSOR shall inform such Third Party of the existence of this indenture of LEASE and obtain from such Third Party a letter addressed to THE LESSEE confirming that such third party shall not in any way interfere in the rights of THE LESSEE granted under this LEASE."
						+ "</font>" 
						+ "</li>"
						+ "</ol>"
						+ "</li>"
						//Termination
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "<strong><u>TERMINATION</u>:</strong>"
						+ "</font>" 
						+ "<ol>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "During the Lock in period of "
						+str_edLockInPeriod 
						+" Months the Lease Deed cannot be terminated by either party subject to regular payment of monthly rent/ maintenance charges by THE LESSEE and compliance by both, THE LESSOR and THE LESSEE with the terms and conditions incorporated in this Lease Deed."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That Both THE LESSEE and THE LESSOR can terminate the Lease Deed at any time after the expiry of the First "
						+str_edLockInPeriod
						+ " Months of the lease period, after giving a "
						+str_edNoticePeriod
						+ " Months prior notice in writing to THE LESSOR or Vice Versa, without assigning any reason."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That in case the Lease Rent payable by THE LESSEE to THE LESSOR under this Lease shall be in arrears and unpaid for a period of One month after the same has become due (whether formally demanded or not) THE LESSOR shall give a written notice to THE LESSEE to remedy such material default and upon failure of THE LESSEE to cure the default within Fifteen (15) days of the date of the notice, THE LESSOR shall have the right to re- enter THE DEMISED PREMISES/ terminate this Lease. However, this will not absolve THE LESSEE of their liability to pay rent and other charges for the balance/ unexpired lock- in period (if any) to THE LESSOR."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "In case either party commits breach of any material terms of the Lease Deed other than payment of rent, the other party shall serve a written notice to the Party in breach, specifying the nature of breach committed by them. The Party in breach shall be entitled to rectify/ provide remedy for the said breach within a span of 30 days from the date of receipt of the aforesaid notice, subject to Force Majeure conditions.   In case the party in breach fails to do so, the other party shall be entitled to terminate / forfeit the lease even prior to expiry of the LEASE TERM by serving a 30 days notice.  If THE LESSEE is in breach, THE LESSOR would have the right to re-enter the premises and THE LESSOR shall return to THE LESSEE, the interest free deposit as aforesaid simultaneously, after adjusting the dues and expenses, if any."
						+ "</font>" 
						+ "</li>"
						+ "</ol>"
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "<strong><u>MUTUAL COVENANTS</u>:</strong>"
						
						+ "<br/><strong><u>It is mutually agreed by and between THE PARTIES as follows</u>:</strong>"
						
						+ "</font>" 
						+ "<ol>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "Neither of THE PARTIES shall be liable for any event or act, which is outside or beyond their control including, without limitations- war, floods, earthquake etc. (&quot;Force Majeure&quot;)."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "THE LESSOR shall cite to THE LESSEE at the time of signing of the Lease, the original Title document demonstrating THE LESSOR\u2019s rights in THE DEMISED PREMISES. If THE LESSEE requires a due diligence on title of THE DEMISED PREMISES, it shall be obtained at the cost and expense of THE LESSEE through their own advocates."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That neither this Lease nor any of the rights to use conferred by it shall be disposed off or transferred or assigned by THE LESSEE to any other firm / company/ person nor shall THE DEMISED PREMISES, the facilities and services or any part thereof be allowed to be used by any other person/ firm/ company."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That any failure or delay by THE LESSOR and THE LESSEE in exercising any right, power or privilege under this Lease, shall not operate as a waiver thereof nor shall any single or partial exercise by THE LESSOR and THE LESSEE of any right, power or privilege preclude any further exercise thereof or the exercise of any other right, power or privilege."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That the rights and remedies herein provided are cumulative and not exclusive of any rights and remedies provided by law."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That no provision of this Lease may be amended, modified, waived, discharged or terminated and the breach of any provision of this Lease be waived or discharged, otherwise than (in each case) by the express written consent of THE PARTIES hereto."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "That any provision of this Lease which is prohibited or unenforceable shall be ineffective only to the extent of such prohibition or unenforceability without invalidating the remaining provisions and without affecting the validity or enforceability of such provisions in any other jurisdiction."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "Unless specifically provided for in the Lease, neither party shall be liable to the other (or any occupant of or visitor to THE DEMISED PREMISES) for any reason whatsoever, including without limitation, for any act or omission, default, misconduct or negligence of any servant, attendant, porter, employee, agent of any architect, contractor, engineer, consultant or any other independent contractor of the other party whether in or about the performance or purported performance of any duty or otherwise howsoever occurring or for any death, damage, injury or loss (whether to person or property) resulting from short circuit of electrical wiring, explosion, falling plaster, escape of gas, fumes, water (whether arising from leakage or defect of the piping, wiring and sprinkler system or otherwise) or for any death, damage, injury or loss (whether to person or property) caused by any other person howsoever and whosesoever or for any diminution or obstruction of light, air or view by any building or structures that may be erected within or adjacent to THE DEMISED PREMISES."
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "The headings appearing in this Lease are inserted only for convenience and in no way do they define, limit or describe the scope or intent of the sections or clauses of the Lease and have no effect on this Lease. Any references to the singular or plural number shall be deemed to include the plural or singular number respectively and words using the masculine gender only shall include the feminine gender and vice-versa, as the case may be."
						+ "</font>" 
						+ "</li>"
						+ "</ol>"
						+ "</li>";
		
		// Interiors and furnishing, depending on who provides them
		if(!Furnshing.equals("The Lessee")){
			// Any Furnshing value other than exactly "The Lessee" prints the clause in which the
			// lessor furnishes the premises as per an annexure. "The Lessee" prints the as-is
			// clause.
			docbody = docbody+"<li align='justify'>"
								+ "<font color='black' face='arial' size='3'>"
								+ "<strong><u>INTERIORS AND FURNISHING</u>:</strong>"
								+ "</font>" 
								+ "<ol>"
								+ "<li align='justify'>"
								+ "<font color='black' face='arial' size='3'>"
								+ "The furnishing and interiors of THE DEMISES PREMISES shall be provided by THE LESSOR before handing over of physical possession to THE LESSEE as per ANNEXURE I aattached herewith."
								+ "</font>"
								+ "</ol>"
								+ "</li>"; 
		}else {
			docbody = docbody+ "<li align='justify'>"
								+ "<font color='black' face='arial' size='3'>"
								+ "<strong><u>INTERIORS AND FURNISHING</u>:</strong>"
								+ "</font>"	
								+ "<ol>"
								+ "<li align='justify'>"
								+ "<font color='black' face='arial' size='3'>"
								+ "THE DEMISED PREMISES shall be handed over by The LESSOR to THE LESSEE in the same condition as it is presently in. Any changes or additions shall be made by THE LESSEE at their own cost."
								+ "</font>"
								+ "</ol>"
								+ "</li>"; 
		}
		
		//Notices
		docbody = docbody
						+"<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "<strong><u>NOTICES</u>:</strong>"
						+ "</font>" 
						+ "<ol>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "Any notice to be given hereunder by any one party to the other party shall be in writing and shall be served by sending the same on the addresses mentioned below:<br/><br/><strong><u>ADDRESS OF THE LESSOR FOR NOTICES</u>:</strong><br/>"
						+str_edAddressOfLessor
						+"<br/><br/><strong><u>ADDRESS OF THE LESSEE FOR NOTICES</u>:</strong><br/>"
						+str_edAddressOfLessee
						+ "<br/><br/>"
						+ "</font>" 
						+ "</li>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "Any notice served or consent given via speed Post or Registered AD or any other recorded delivery post sent on the above mentioned addresses shall be deemed to have been served on the third day of the dispatch of the same."
						+ "</font>" 
						+ "</li>"
						+ "</ol>"
						+ "</li>"

						//Stamp Duty
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>"
						+ "<strong><u>STAMP DUTY</u>:</strong>"
						+ "</font>" 
						+ "<ol>"
						+ "<li align='justify'>"
						+ "<font color='black' face='arial' size='3'>" 
						+ "The cost of stamp duty/ papers and other incidental expenses in connection with the execution and registration of this Lease shall be borne by "
						+str_stamp
						+". The original copy of the registered Lease Deed shall be kept in physical possession of THE LESSOR, and the photocopy of the same shall be given to THE LESSEE."
						+ "</font>" 
						+ "</li>"
						+ "</ol>"
						+ "</li>"
						
						//Applicable Laws
					+"<li align='justify'>"
					+ "<font color='black' face='arial' size='3'>" 
					+ "<strong><u>APPLICABLE LAWS</u>:</strong>"
					+ "</font>" 
					+ "<ol>"
					
					+ "<li align='justify'>"
					+ "<font color='black' face='arial' size='3'>" 
					+ "This Lease shall be construed and the legal relations within THE PARTIES hereto shall be determined and governed according to the laws of India."
					+ "</font>" 
					+ "</li>" 
					
					+ "<li align='justify'>"
					+ "<font color='black' face='arial' size='3'>" 
					+ "Any matters, disputes, differences in relation to this Lease or any provision hereof shall be subject to the exclusive jurisdiction of courts in "
					+ str_edPlaceOfAgreement + " only." 
					+ "</font>" 
					+ "</li>" 
					
					+ "<li align='justify'>"
					+ "<font color='black' face='arial' size='3'>" 
					+ "That the official language for correspondence between THE PARTIES and for any proceedings thereto shall be English and notices required to be served by either of THE PARTIES upon one and other shall be in English language only." 
					+ "</font>" 
					+ "</li>"				
					+ "</ol>" 
					+ "</li>" 
						
						
						+ "</ol>"
						+"<p align='justify'>"
						+ "<font color='black' face='arial' size='3'>" 
						+ "IN WITNESS WHEREOF THE PARTIES hereto have executed this Lease on the day, month and year first written above.<br/><br/>"
						+ "</font>" 
						+ "</p>"
						+"<br/><br/><br/>"
						+ "<p align='justify'>"
						+ "<font color='black' face='arial' size='3'>" 
						+ "<strong>THE LESSOR</strong><br/><br/>"
						+str_edLessorName
						+ "</font>" 
						+ "</p>"
						+"<br/><br/><br/>";
		// Before this point, the notices, stamp duty and applicable-law clauses close the numbered
		// list, followed by the witness sentence and the lessor's signature block. A company
		// lessor then gets an extra line naming its signatory; the individual branch adds nothing.
		if(OWNER.equals("Individual")){

		}else{
			docbody = docbody+ "<p align='justify'>"
								+"<font color='black' face='arial' size='3'>" 
								+ "Through Its authorized signatory "
								+str_edSellerSign
								+"</font>" 
								+"</p>";
		}
		// The lessee's signature block uses str_edLesseeName, the bare name, not the clause text
		// held in str_edBuyerName.
		docbody = docbody+ "<p align='justify'>"
		+ "<font color='black' face='arial' size='3'>" 
		+ "<strong>THE LESSEE</strong><br/>"
		+str_edLesseeName
		+ "</font>";
		

		// A company lessee gets its signatory line, taken from str_edBuyerSign. The individual
		// branch adds nothing.
		if(BUYER.equals("Individual")){

		}else{		
		docbody = docbody+ "<p align='justify'>"
		+"<font color='black' face='arial' size='3'>" 
		+ "Through its authorized signatory "
		+str_edBuyerSign
		+ "</font>" 
		+ "<br/><br/></p>" ;
		}
		// Two numbered witness lines follow, and then the wrapper div, body and html are closed.
		docbody = docbody + "<p align='justify'>"
		+"<font color='black' face='arial' size='3'>" 
		+ "In the presence of the following witnesses:"
		+ "</font>" 
		+ "</p>" 
		
		+ "<p align='justify'>"
		+ "<font color='black' face='arial' size='3'>" 
		+ "1.<br/><br/><br/>"
		+"2.<br/><br/>"
		+ "</font>" 
		+ "</br>" 
		
		+ "</div>" 
		+ "</body>"
		+ "</html>";

		return docbody;
	}

	/**
	 * Offers Read, Email and Cancel as a list after saving. After Submit it is shown from the
	 * delayed runnable, and only while the screen is not finishing.
	 */
	public void showdilog() {

		AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
		alertdialogbuilder.setTitle("File saved into your device!");
		alertdialogbuilder.setItems(value, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The 'which' argument contains the index position
				// of the selected item
				String selectedText = Arrays.asList(value).get(which);

				if (selectedText.equals("Read")) {
					// ReadfileActivity receives the HTML itself in the "filename" extra,
					// regenerated by stre() at tap time instead of read back from the saved file.
					// TextWatcher2 and TextWatcher3 also rewrite str_edMonthlyRent and
					// str_edSecurityAmount, so edits made after Submit can make this text differ
					// from LeaseDeed.doc.
					Intent intent = new Intent(Lease_deedPage2.this,ReadfileActivity.class);
					intent.putExtra("filename",stre());
					startActivity(intent);
				}
				if (selectedText.equals("Email")) {
					// Attaches the same LeaseDeed.doc that Submit saved.
					emailFile(context, "LeaseDeed.doc");
				}

			}
		});

		// The list dialog closes by itself when any item is tapped.
		AlertDialog dialog = alertdialogbuilder.create();
		dialog.show();

	}

	/**
	 * Hides the soft keyboard for the view that has focus. With no focused view it does nothing.
	 */
	public void hideSoftKeyboard() {
		if (getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * The action bar's up arrow, enabled in onCreate, closes this screen. Every item, handled or
	 * not, returns true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
		}

		return true;
	}
}

/*
 * Collects the terms of a lease letter of intent on one screen and turns them into an HTML letter
 * saved under a .doc name. onCreate reads the party types, area, parking, furnishing and
 * stamp-duty choices from the launching intent, shows only the matching form sections, and wires
 * up date pickers and three text watchers that keep the commencement date, monthly rent and
 * security amount derived from other fields. Submit copies every field into the str_ fragments,
 * writing a run of underscores in place of empty input, then deletes the file and rewrites it
 * through stre(), whose HTML reads those fragments, so stre() depends on submit having run first.
 * After a delay a dialog offers to show the letter in ReadfileActivity or send the saved file by
 * email.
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
import android.view.View.OnClickListener;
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

public class LeaseLoiP2 extends Activity {

	/**
	 * Form inputs. Code also fills several of them: the pickers fill the four date fields,
	 * TextWatcher1 fills edCommencementDate, TextWatcher2 fills edMonthlyRent and TextWatcher3
	 * fills edSecurityAmount.
	 */
	EditText edDateOfMOU, edSellerName, edBuyerFullName, edBuyerNameComp,edOwnerFullName,edPropertyAddr,edRentForMonthCal,edMonthlyRent,
	edFreeCarParking,edPaidParking,edMonthlyCharges,edDateOfLease,edRentFreePeriod,edLeaseDuration,edCommencementDate,edLockInPeriod,
	edEscalation,edEscalationPeriod,edSecuritydepo,edSecurityAmount,edSellerOffAddress,edSellerSign, edSellerDate,edBuyerOffAddress,edBuyerSign,edBuyerDate,edNoticeperiomonths;
	/**
	 * The upper-case fields hold the intent extras read in onCreate. The str_ fields are the
	 * letter fragments that submit builds and stre() splices into the HTML. Java string
	 * concatenation prints any fragment that is still null as the text "null".
	 */
	String OWNER,BUYER,PARKING,STR_UNIT,STR_SPIN_UNIT,str_edDateOfMOU,str_edBuyerName,str_edBuyerOffAddress,str_edBuyerSign,str_edBuyerDate,str_edOwnerName,str_edPropertyAddr,str_edRentFreePeriod,
	str_edFreeCarParking,str_edRentForMon,str_edPaidParking,str_edDateOfLease,str_edRentFreePeriod1,str_edLeaseDuration,str_edCommencementDate,str_edEscalation,str_edLockInPeriod,
	str_edEscalationPeriod,str_edSellerOffAddress,str_edSellerSign, str_edSellerDate,str_edSecurity,FURNISHING, str_Furnishing,str_ednoticperiod,STAMP_DUTY,str_stamp;
	/**
	 * All four pickers share this one calendar: each onDateSet writes it and each picker opens at
	 * its current value, so a new picker starts at whichever date was picked last on any of the
	 * four fields.
	 */
	Calendar myCalendar;
	/**
	 * Listeners for the MOU, lease-signing, commencement and lessee board-resolution date pickers,
	 * in that order; each sets myCalendar and then calls its own updateLabel method.
	 */
	DatePickerDialog.OnDateSetListener date,date1,date2,date3;
	/**
	 * relOwner and relBuyer stay visible only for an "Individual" party, and relSeller and
	 * relBuyerComp only for any other value, matching the fields submit reads in each case.
	 */
	RelativeLayout relBuyerComp,relBuyer,relOwner,relSeller;
	/**
	 * Turns whole numbers into words for the "(Rupees ... Only)" amounts and the other
	 * parenthesised numbers built on submit.
	 */
	WordConverter wordConverter;
	/**
	 * Scratch result shared by two places: TextWatcher2 multiplies per-unit rent by area into it,
	 * and submit divides monthly rent by area into it.
	 */
	long Total;
	/**
	 * Holds the plain rent TextWatcher2 computes until submit turns it into the worded rent the
	 * letter prints. TextWatcher3 reads edMonthlyRent itself, not this.
	 */
	String str_edMonthlyRent = "0";
	/**
	 * Monthly parking charge fragment. Submit replaces it with the amount and its words, or with
	 * underscores when the charges field is empty.
	 */
	String str_edMonthlyCharges = "0";
	/**
	 * Last product computed by TextWatcher3; only its text form reaches the form and the letter.
	 */
	long SecurityAmount;
	DateCalculator datecalculator;
	String str_Total;
	String str_edSecuritydepo;
	String str_edSecurityAmount;
	LinearLayout linParent;
	Context context;
	/**
	 * Clear buttons for the MOU, lease, commencement and lessee board-resolution dates. Each
	 * updateLabel method shows its button and each click hides it again.
	 */
	ImageView btn_clear,btn_clear1,btn_clear2,btn_clear3;
	
    /**
     * Items of the dialog shown after saving. showdilog matches the picked item's text against
     * these strings, so renaming one means changing the checks there too.
     */
    String value[] = {"Read","Email","Cancel"};

	/**
	 * Builds the form for one letter. The OWNER, BUYER, PARKING, STAMP_DUTY and FURNISHING extras
	 * must be present, because this activity calls equals on each of them. STR_UNIT must parse as
	 * a long wherever rent is derived from it.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lease_loi_p2);
		
		// Replaces the action bar logo with a transparent drawable and shows a custom header view
		// titled for this letter. The up arrow enabled here is handled in onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		 getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		 LayoutInflater lf = LayoutInflater.from(LeaseLoiP2.this);
	        View v = lf.inflate(R.layout.actionbar_all, null);
	        TextView tv =(TextView)v.findViewById(R.id.tv_header);
	        tv.setText("Lease LOI");
	        getActionBar().setCustomView(v);
	        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
	        getActionBar().setDisplayShowCustomEnabled(true);
		
		wordConverter = new WordConverter(); 
		
		// Values chosen on the previous screen. STR_UNIT is the area as digits and STR_SPIN_UNIT
		// is its unit name; the letter prints both, and the rent calculations also use STR_UNIT as
		// multiplier and divisor.
		OWNER = getIntent().getStringExtra("OWNER");
		BUYER = getIntent().getStringExtra("BUYER");
		STR_UNIT = getIntent().getStringExtra("STR_UNIT");
		STR_SPIN_UNIT = getIntent().getStringExtra("STR_SPIN_UNIT");
		PARKING = getIntent().getStringExtra("PARKING");
		FURNISHING = getIntent().getStringExtra("FURNISHING");
		STAMP_DUTY = getIntent().getStringExtra("STAMP_DUTY");
		
		// Each lookup needs its id in activity_lease_loi_p2; the fields are used directly below
		// and in the listeners without further checks.
		linParent = (LinearLayout) findViewById(R.id.linParent);
		edDateOfMOU = (EditText) findViewById(R.id.edDateOfMOU);
		relOwner = (RelativeLayout) findViewById(R.id.relOwner);
		relSeller = (RelativeLayout) findViewById(R.id.relSeller);
		relBuyer= (RelativeLayout) findViewById(R.id.relBuyer);
		relBuyerComp= (RelativeLayout) findViewById(R.id.relBuyerComp);
		edSellerName = (EditText) findViewById(R.id.edSellerName);
		edOwnerFullName = (EditText) findViewById(R.id.edOwnerFullName);
		edBuyerFullName= (EditText) findViewById(R.id.edBuyerFullName);
		edBuyerNameComp= (EditText) findViewById(R.id.edBuyerNameComp);
		edPropertyAddr = (EditText) findViewById(R.id.edPropertyAddr);
		edRentForMonthCal = (EditText) findViewById(R.id.edRentForMonthCal);
		edMonthlyRent = (EditText) findViewById(R.id.edMonthlyRent);
		edFreeCarParking = (EditText) findViewById(R.id.edFreeCarParking);
		edPaidParking = (EditText) findViewById(R.id.edPaidParking);
		edMonthlyCharges = (EditText) findViewById(R.id.edMonthlyCharges);
		edDateOfLease = (EditText) findViewById(R.id.edDateOfLease);
		edRentFreePeriod = (EditText) findViewById(R.id.edRentFreePeriod);
		edLeaseDuration = (EditText) findViewById(R.id.edLeaseDuration);
		edCommencementDate = (EditText) findViewById(R.id.edCommencementDate);
		edLockInPeriod = (EditText) findViewById(R.id.edLockInPeriod);
		edEscalation = (EditText) findViewById(R.id.edEscalation);
		edEscalationPeriod = (EditText) findViewById(R.id.edEscalationPeriod);
		edSecuritydepo= (EditText) findViewById(R.id.edSecuritydepo);
		edSecurityAmount= (EditText) findViewById(R.id.edSecurityAmount);
		edSellerOffAddress = (EditText) findViewById(R.id.edSellerOffAddress);
		edSellerSign = (EditText) findViewById(R.id.edSellerSign);
		edSellerDate =(EditText) findViewById(R.id.edSellerDate);
		edBuyerOffAddress = (EditText) findViewById(R.id.edBuyerOffAddress);
		edBuyerSign = (EditText) findViewById(R.id.edBuyerSign);
		edBuyerDate =(EditText) findViewById(R.id.edBuyerDate);
		edNoticeperiomonths =(EditText) findViewById(R.id.edNoticeperiomonths);
		
		btn_clear  = (ImageView) findViewById(R.id.btn_clear);
		btn_clear1  = (ImageView) findViewById(R.id.btn_clear1);
		btn_clear2  = (ImageView) findViewById(R.id.btn_clear2);
		btn_clear3  = (ImageView) findViewById(R.id.btn_clear3);
		
	
		  /// CAR PARK
		if(PARKING.equals("Yes"))
		{
			// Shows the parking inputs only for "Yes". Any other value leaves them as the layout
			// sets them, and submit then prints N.A. for parking.
			edFreeCarParking.setVisibility(View.VISIBLE);
			edPaidParking.setVisibility(View.VISIBLE);
			edMonthlyCharges.setVisibility(View.VISIBLE);
		}
		
		 /////////  OWNER
		
if(OWNER.equals("Individual"))
{
	// "Individual" keeps relOwner visible. Any other value is treated as a company and keeps
	// relSeller, matching the branch submit takes in the lessor block.
	relSeller.setVisibility(View.GONE);
	
}
else
{
	relOwner.setVisibility(View.GONE);
	
}
		
// Makes the same choice for the lessee: any value other than "Individual" takes the company path
// here and in submit.
if(BUYER.equals("Individual"))
{
	relBuyerComp.setVisibility(View.GONE);
	
}
else
{
	relBuyer.setVisibility(View.GONE);
	
}

// Picks the payer phrase used in item 19 of the letter; any value other than "Equally" or "The
// Lessor" names THE LESSEE.
if(STAMP_DUTY.equals("Equally"))
{
	str_stamp = "THE LESSOR and THE LESSEE in equal proportion";
}
else if(STAMP_DUTY.equals("The Lessor")) 
{
	str_stamp = "THE LESSOR";
}
else
{
	str_stamp = "THE LESSEE";
}

		//		////////////  TEXTWATCHER COMMINCEMENTDATE
		edRentFreePeriod.addTextChangedListener(TextWatcher1);

		/////////  TEXTWATCHER MONTHLY rent
		edRentForMonthCal.addTextChangedListener(TextWatcher2);
		
		// One watcher listens on both fields, so the security amount is recomputed when either the
		// months or the rent changes, including rent that TextWatcher2 sets. The watcher fields
		// are instance initializers, so they already exist when onCreate registers them.
		edSecuritydepo.addTextChangedListener(TextWatcher3);
		edMonthlyRent.addTextChangedListener(TextWatcher3);

		// Starts at the current date and time. The pickers overwrite only year, month and day, and
		// the dd.MM.yyyy format leaves out the time part.
		myCalendar = Calendar.getInstance();

		// The picker's monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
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
		
		// Same as date, but writes the lease-signing date field through updateLabel1.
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
		
		// Writes the commencement date through updateLabel2. TextWatcher1 also overwrites that
		// field whenever the rent-free period changes.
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
		
		// Writes the lessee's board-resolution date through updateLabel3.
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

		// Tapping the field opens a picker instead of letting the user type; the picker starts at
		// the shared calendar's date.
		edDateOfMOU.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				new DatePickerDialog(LeaseLoiP2.this, date, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();

			}
		});
		
		// Picking a lease date does not recompute the commencement date, because TextWatcher1
		// listens only to the rent-free period.
		edDateOfLease.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				new DatePickerDialog(LeaseLoiP2.this, date1, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();

			}
		});
		
		edCommencementDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				new DatePickerDialog(LeaseLoiP2.this, date2, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();

			}
		});
		
		edBuyerDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				new DatePickerDialog(LeaseLoiP2.this, date3, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();

			}
		});

		/////////////MYCALANDER OUT

		Button btSubmit = (Button) findViewById(R.id.butSubmitP3);
		// Turns the form into the letter fragments and writes the file. An empty field becomes a
		// run of underscores, or N.A. for the rent-free period, so the printed letter keeps a
		// blank to fill in by hand. Filled numeric fields go through Long.parseLong, so they must
		// hold digits only.
		btSubmit.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View arg0) 
			{
				
				// Date fields are copied as shown, already in the pickers' dd.MM.yyyy form.
				if(edDateOfMOU.getText().toString().equals(""))
				{
					str_edDateOfMOU = "______";
				}
				else
				{
					str_edDateOfMOU = edDateOfMOU.getText().toString();
				}
				
				if(edPropertyAddr.getText().toString().equals(""))
				{
					str_edPropertyAddr = "______";
				}
				else
				{
					str_edPropertyAddr = edPropertyAddr.getText().toString();
				}
				
			   // The parking count is followed by WordConverter's words in parentheses, with no
			   // space between. The PARKING block below then appends the parking sentence to it.
			   if(edFreeCarParking.getText().toString().equals(""))
				{
			    	str_edFreeCarParking = "______";
				}
			   else
			   {
				   str_edFreeCarParking = edFreeCarParking.getText().toString()+"("+wordConverter.convert(Long.parseLong(edFreeCarParking.getText().toString()))+")";
			   }
			    
			   	if(edPaidParking.getText().toString().equals(""))
				{
			    	str_edPaidParking = "______";
				}
				else
				{
					str_edPaidParking = edPaidParking.getText().toString();
				}
			   	
			   	// Builds "amount/- (Rupees words Only)". The empty form keeps the same shape with
			   	// blanks for both parts, and item 6 prints it after "Rs.".
			   	if(edMonthlyCharges.getText().toString().equals(""))
				{
				   str_edMonthlyCharges = "______ /- (Rupees ______ Only)";
				}
				else
				{
					str_edMonthlyCharges = edMonthlyCharges.getText().toString()+"/- (Rupees "+wordConverter.convert(Long.parseLong(edMonthlyCharges.getText().toString()))+" Only)";
				}
			   	
			   	if(edDateOfLease.getText().toString().equals(""))
				{
			   	  str_edDateOfLease = "______";
				}
			   	else
			   	{
			   		str_edDateOfLease = edDateOfLease.getText().toString();
			   	}
			   	
			   	 // Holds the number of days followed by a fixed sentence tail; TextWatcher1 used
			   	 // the same count to derive the commencement date.
			   	 if(edRentFreePeriod.getText().toString().equals(""))
				 {
				   str_edRentFreePeriod = "N.A.";
				 }
			   	 else
			   	 {
			   		str_edRentFreePeriod= edRentFreePeriod.getText().toString()+" Days from the date of signing lease deed.";
			   	 }
			   	 
			   	 // Lease years as digits with their words in parentheses; item 10 follows this
			   	 // with "year(s)".
			   	 if(edLeaseDuration.getText().toString().equals(""))
				 {
				    str_edLeaseDuration  = "______";
				 }
			   	 else
			   	 {
			   		str_edLeaseDuration = edLeaseDuration.getText().toString()+" ("+wordConverter.convert(Long.parseLong(edLeaseDuration.getText().toString()))+")";
			   	 }
			   	 
			   	 if(edCommencementDate.getText().toString().equals(""))
				 {
				   str_edCommencementDate = "______";
				 }
			   	 else
			   	 {
			   		str_edCommencementDate = edCommencementDate.getText().toString();
			   	 }
			   	 
			   	 // The lock-in months appear twice in the letter: in item 12 and inside the
			   	 // notice-period sentence built below.
			   	 if(edLockInPeriod.getText().toString().equals(""))
				 {
				   str_edLockInPeriod = "______";
				 }
			   	 else
			   	 {
			   		str_edLockInPeriod = edLockInPeriod.getText().toString();
			   	 }
			   	 
			   	 // Escalation percent and period are printed as typed, without words; item 17 uses
			   	 // the period twice.
			   	 if(edEscalation.getText().toString().equals(""))
				 {
				   str_edEscalation = "______";
				 }
			   	 else
			   	 {
			   		str_edEscalation = edEscalation.getText().toString();
			   	 }
			   	 
			   	 if(edEscalationPeriod.getText().toString().equals(""))
				 {
				    str_edEscalationPeriod = "______";
				 }
			   	 else
			   	 {
			   		str_edEscalationPeriod = edEscalationPeriod.getText().toString();
			   	 }
			   	 
			   	 // Reads the amount field. TextWatcher3 fills it, but the user can also type over
			   	 // it, and the security sentence below prints whatever is here.
			   	 if(edSecurityAmount.getText().toString().equals(""))
				 {
				    str_edSecurityAmount = "______ /- (Rupees ______ Only)";
				 }
			   	 else
			   	 {
			   		str_edSecurityAmount = edSecurityAmount.getText().toString()+"/- (Rupees "+wordConverter.convert(Long.parseLong(edSecurityAmount.getText().toString()))+" Only)";
			   	 }
			   	 
			   	 // Monthly rent fragment. The block below repeats this work when no per-unit rent
			   	 // was typed, and in that case also sets str_edRentForMon.
			   	 if(edMonthlyRent.getText().toString().equals(""))
				 {
				    str_edMonthlyRent = "______ /- (Rupees ______ Only)";
				 }
			   	 else
			   	 {
			   		str_edMonthlyRent = edMonthlyRent.getText().toString();
			   		str_edMonthlyRent =str_edMonthlyRent+"/- (Rupees "+wordConverter.convert(Long.parseLong(edMonthlyRent.getText().toString()))+" Only)";
			   	 }
			   	 
			   	 // Only the number is kept here; the notice sentence built further down wraps it.
			   	 if(edNoticeperiomonths.getText().toString().equals(""))
				 {
			   		str_ednoticperiod = "______";
				 }
			   	 else
			   	 {
			   		str_ednoticperiod = edNoticeperiomonths.getText().toString();

			   	 }
			   	 
			   	 // When no per-unit rent was typed, it is derived from the monthly rent instead.
			   	 // When a per-unit rent was typed, str_edRentForMon keeps the raw text that
			   	 // TextWatcher2 last stored.
			   	 if(edRentForMonthCal.getText().toString().equals(""))
			   	 {
			   		if(edMonthlyRent.getText().toString().equals(""))
			   		{
			   			str_edMonthlyRent = "______ /- (Rupees ______ Only)";
					    str_edRentForMon = "______ ";
					    
			   		}
			   		else
			   		{
			   			str_edMonthlyRent = edMonthlyRent.getText().toString();
			   			// Long division truncates: 96000 / 1200 gives 80, and 100000 / 1200 gives
			   			// 83, so the printed rate can be below the exact quotient.
			   			Total = Long.parseLong(str_edMonthlyRent) /Long.parseLong(STR_UNIT);
						str_Total = String.valueOf(Total);
			   			str_edRentForMon = str_Total;
			   			str_edMonthlyRent =str_edMonthlyRent+"/- (Rupees "+wordConverter.convert(Long.parseLong(edMonthlyRent.getText().toString()))+" Only)";
			   		}
			   	 }
			   	 
			   	 // Builds the full lessor clause. An individual gets the name plus the
			   	 // heirs-and-assigns wording. A company gets name, registered office, signatory
			   	 // and board-resolution date joined into one sentence. Each part becomes
			   	 // underscores when its field is empty.
			   	 if(OWNER.equals("Individual"))
			   	 {
			   		if(edOwnerFullName.getText().toString().equals(""))
			   		{
			   			str_edOwnerName = "______ ";
			   		}
			   		else
			   		{
			   			str_edOwnerName = edOwnerFullName.getText().toString();
			   		}
			   			// &quot; is an HTML entity because this text ends up in the HTML document,
			   			// where it shows as a double quote.
			   			str_edOwnerName =str_edOwnerName+", hereinafter called &quot;THE LESSOR&quot; (which expression shall mean and include their legal heirs, successors, legal representatives, administrators, executors, nominees and assignees).";
			   	 }
			   	 else
			   	 {
			   		if(edSellerName.getText().toString().equals(""))
			    	{
			   			str_edOwnerName = "______";
			    	}
			    	else
			    	{
			    		str_edOwnerName = edSellerName.getText().toString();
			    	}
			   			
			   		str_edOwnerName =str_edOwnerName+", a company incorporated under the Companies Act, 1956, having its registered office at ";
			   		
			   		if(edSellerOffAddress.getText().toString().equals(""))
			    	{
			   			str_edSellerOffAddress = "______";
			    	}
			    	else
			    	{
			    		str_edSellerOffAddress = edSellerOffAddress.getText().toString();
			    	}
			   			
			   		str_edOwnerName =str_edOwnerName+str_edSellerOffAddress+", represented through\u00a0its Authorized Signatory ";
			   		
			   		if(edSellerSign.getText().toString().equals(""))
			    	{
			   			str_edSellerSign = "______";
			    	}
			    	else
			    	{
			    		str_edSellerSign = edSellerSign.getText().toString();
			    	}
			   			
			   		str_edOwnerName =str_edOwnerName+str_edSellerSign+", Authorized Vide board resolution dated ";
			   		
			   		if(edSellerDate.getText().toString().equals(""))
			    	{
			   			str_edSellerDate = "______";
			    	}
			    	else
			    	{
			    		str_edSellerDate = edSellerDate.getText().toString();
			    	}
			   			
			   		str_edOwnerName =str_edOwnerName+str_edSellerDate+" (hereinafter referred to as &quot;THE LESSOR&quot;)";

			   	 }
			   	 
			   	 // Builds the lessee clause the same way, from the lessee's own name, company,
			   	 // address, signatory and date fields.
			   	 if(BUYER.equals("Individual"))
			   	 {
			   	
			   		if(edBuyerFullName.getText().toString().equals(""))
			   		{
			   			str_edBuyerName = "______ ";
			   		}
			   		else
			   		{
			   			str_edBuyerName = edBuyerFullName.getText().toString();
			   		}
			   			str_edBuyerName =str_edBuyerName+", hereinafter called &quot;THE LESSEE&quot; (which expression shall mean and include their legal heirs, successors, legal representatives, administrators, executors, nominees and assignees)";
			   	 }
			   	 else
			   	 {
			   			
			   			if(edBuyerNameComp.getText().toString().equals(""))
					    {
			   				str_edBuyerName = "______";
					    }
					   else
					    {
					    		str_edBuyerName = edBuyerNameComp.getText().toString();
					    }
			   			str_edBuyerName =str_edBuyerName+", a company incorporated under the Companies Act, 1956, having its registered office at ";
			   			
			   			  if(edBuyerOffAddress.getText().toString().equals(""))
			 			 {
			 				str_edBuyerOffAddress = "______";
			 			 }
			 			 else
			 			 {
			 				str_edBuyerOffAddress = edBuyerOffAddress.getText().toString();
			 			 }
			 			
			 			 if(edBuyerSign.getText().toString().equals(""))
				   		 {
				   			str_edBuyerSign = "______";
				   		 }
				   		 else
				   		 {
				   			str_edBuyerSign = edBuyerSign.getText().toString();
				   		}
			 			 if(edBuyerDate.getText().toString().equals(""))
					   	 {
					   			str_edBuyerDate = "______";
					   	 }
					   	 else
					   		{
					   			str_edBuyerDate = edBuyerDate.getText().toString();
					   		}
			 			 
			   			// The company lessee's fields are read first and then joined in one
			   			// expression, giving the same wording as the lessor's company clause.
			   			str_edBuyerName =str_edBuyerName+str_edBuyerOffAddress+", represented through\u00a0its Authorized Signatory "+str_edBuyerSign+", Authorized Vide board resolution dated "+str_edBuyerDate+" (hereinafter referred to as &quot;THE LESSEE&quot;)";
			   	 
			   	 }
			   	 
			   	 // With PARKING "Yes", the parking fragment becomes two lines joined by an HTML
			   	 // line break: free spaces first, then paid spaces with the monthly charge per
			   	 // space. Otherwise it is N.A.
			   	 if(PARKING.equals("Yes"))
			   	 {
			   		if(str_edFreeCarParking.equals(""))
			   		{
			   			str_edFreeCarParking = "N.A.";
			   		}
			   		else
			   		{
			   			// For counts 2 and 1 and charges 1500 this gives "2(words) Free Car
			   			// Parkings.", a break, then "1 Car Parkings for Rs. 1500/- (Rupees words
			   			// Only) per month per car park", with the charge in bold.
			   			str_edFreeCarParking =str_edFreeCarParking+" Free Car Parkings. <br/>"+str_edPaidParking+" Car Parkings for<strong> Rs. "+str_edMonthlyCharges+"</strong> per month per car park.";
			   		}
			   	 }
			   	else
			   	{
			   		str_edFreeCarParking = "N.A.";
			   	}
			   	 
			   	
			   	// With no months entered, the sentence states only the amount. With months entered
			   	// it states both, for example 3 months amounting to 288000.
			   	if(edSecuritydepo.getText().toString().equals(""))
			   	{
			   		str_edSecurity  = "THE LESSEE agrees to pay<strong> Rs. "+str_edSecurityAmount+" </strong>as interest free refundable security deposit to THE LESSOR.";
			   	}
			   	else
			   	{
			   		str_edSecuritydepo = edSecuritydepo.getText().toString();
			   		str_edSecurity  = "THE LESSEE agrees to pay a sum equivalent to "+str_edSecuritydepo+" months Rent amounting to <strong>Rs. "+str_edSecurityAmount+"</strong> as interest free refundable security deposit to THE LESSOR.";
			   	}
			   
			  // Any FURNISHING value other than "The Lessee" makes THE LESSOR responsible for
			  // furnishing.
			  if(FURNISHING.equals("The Lessee"))
			  {
				 str_Furnishing  = "The furnishing shall be done by THE LESSEE.";
			  }
			  else
			  {
				  str_Furnishing  = "The furnishing shall be provided by THE LESSOR.";
			  }
			  	
			 
				
			  // Both forms embed the lock-in months. When no notice period was entered, the
			  // underscores placeholder is shown in bold.
			  if(edNoticeperiomonths.getText().toString().equals(""))
			  {
				  str_ednoticperiod  = "THE LESSEE can terminate the Lease at any time after the expiry of First "+str_edLockInPeriod+" months of the lease period, after giving a <strong>"+str_ednoticperiod+" </strong>months prior notice in writing to THE LESSOR, without assigning any reason.";
			  }
			  else
			  {
				  str_ednoticperiod  = "THE LESSEE can terminate the Lease at any time after the expiry of First "+str_edLockInPeriod+" months of the lease period, after giving a "+str_ednoticperiod+" months prior notice in writing to THE LESSOR, without assigning any reason.";
			  }
			  
			  
			  
				// Removes the previous letter before writing a new one; saveFile's
				// FileOutputStream also replaces any existing contents when it opens the file.
				FileDeletion(LeaseLoiP2.this, "LeaseLOI.doc");
				
				// A false result stops here, so neither the wait toast nor the dialog appears.
				if(!saveFile(LeaseLoiP2.this, "LeaseLOI.doc"))
				{
					Toast.makeText(LeaseLoiP2.this, "Could not save the word document!", Toast.LENGTH_LONG).show();
					return;
				}
				// saveFile has already finished writing when it returns. The 3.5 second delay only
				// spaces the "Please wait" toast from the saved toast and the dialog, which is not
				// shown once the screen is finishing.
				final Handler handler = new Handler();	
			    Toast.makeText(LeaseLoiP2.this, "Please wait....", Toast.LENGTH_LONG).show();  
				handler.postDelayed(new Runnable() {
			       
				@Override
				public void run() {
					
					Toast.makeText(LeaseLoiP2.this, "Saved as word document!", Toast.LENGTH_LONG).show(); 
					
					if(!isFinishing())
						showdilog();
	            }
				}, 3500);
			}

			
		});

		
		
		// Clear buttons become visible only after a date is picked, through the updateLabel
		// methods.
		btn_clear.setOnClickListener(new OnClickListener() 
		{
		    @Override
		    public void onClick(View arg0) 
		    {
		    	if(edDateOfMOU.getText().toString().trim()!= null)
		    	{
		    		// Empties the field, so its hint shows and Submit prints the blank, and hides
		    		// this clear button until a date is picked again.
		    		edDateOfMOU.setText("");
		    		edDateOfMOU.setTextColor(Color.parseColor("#6E6E6E"));
					btn_clear.setVisibility(View.GONE);
		    	}
		    }
		});
		
		btn_clear1.setOnClickListener(new OnClickListener() 
		{
		    @Override
		    public void onClick(View arg0) 
		    {
		    	if(edDateOfLease.getText().toString().trim()!= null)
		    	{
		    		// Clears the lease-signing date the same way. A commencement date already
		    		// derived from it stays as it was.
		    		edDateOfLease.setText("");
		    		edDateOfLease.setTextColor(Color.parseColor("#6E6E6E"));
					btn_clear1.setVisibility(View.GONE);
		    	}
		    }
		});
		btn_clear2.setOnClickListener(new OnClickListener() 
		{
		    @Override
		    public void onClick(View arg0) 
		    {
		    	if(edCommencementDate.getText().toString().trim()!= null)
		    	{
		    		// Clears the commencement date; the next change to the rent-free period fills
		    		// it again.
		    		edCommencementDate.setText("");
		    		edCommencementDate.setTextColor(Color.parseColor("#6E6E6E"));
					btn_clear2.setVisibility(View.GONE);
		    	}
		    }
		});
		btn_clear3.setOnClickListener(new OnClickListener() 
		{
		    @Override
		    public void onClick(View arg0) 
		    {
		    	if(edBuyerDate.getText().toString().trim()!= null)
		    	{
		    		// Clears the lessee's board-resolution date, which submit then prints as
		    		// underscores.
		    		edBuyerDate.setText("");
		    		edBuyerDate.setTextColor(Color.parseColor("#6E6E6E"));
					btn_clear3.setVisibility(View.GONE);
		    	}
		    }
		});
		

	}

	////// Mycalander
	private void updateLabel() {
		// Writes the shared calendar's date into the MOU field as two-digit day, two-digit month
		// and four-digit year separated by dots. Locale.US keeps the digits ASCII whatever the
		// device locale.
		String myFormat = "dd.MM.yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edDateOfMOU.setText(sdf.format(myCalendar.getTime()));
		edDateOfMOU.setTextColor(getResources().getColor(R.color.black));
		btn_clear.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Same formatting for the lease-signing date; updateLabel2 and updateLabel3 repeat it for the
	 * commencement and board-resolution dates.
	 */
	private void updateLabel1() {
		String myFormat = "dd.MM.yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edDateOfLease.setText(sdf.format(myCalendar.getTime()));
		edDateOfLease.setTextColor(getResources().getColor(R.color.black));
		btn_clear1.setVisibility(View.VISIBLE);
	}
	
	private void updateLabel2() {
		String myFormat = "dd.MM.yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edCommencementDate.setText(sdf.format(myCalendar.getTime()));
		edCommencementDate.setTextColor(getResources().getColor(R.color.black));
		btn_clear2.setVisibility(View.VISIBLE);
	}
	
	private void updateLabel3() {
		String myFormat = "dd.MM.yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		edBuyerDate.setText(sdf.format(myCalendar.getTime()));	
		edBuyerDate.setTextColor(getResources().getColor(R.color.black));
		btn_clear3.setVisibility(View.VISIBLE);
	}
	
	/// CommencementDate calculation 
	  TextWatcher TextWatcher1 = new TextWatcher()
	    {
	        // Runs after each edit of the rent-free period. A non-empty value is parsed as an int
	        // day count and passed, with the lease-signing date text, to DateCalculator.addDay,
	        // and the result replaces the commencement date. onTextChanged handles an empty value.
	        public void afterTextChanged(Editable s)
	        {
	        	
	        	datecalculator = new DateCalculator();
	        	String dateofsigning = edDateOfLease.getText().toString().trim();
	        	String RentFreePeriod = edRentFreePeriod.getText().toString().trim();
	      
	        	if(RentFreePeriod!= null && RentFreePeriod.equals(""))
				{
	        	}
	        	else
	        	{
	        		// parseInt needs digits only; an entry of "30" passes 30 as the day count.
	        		int rentFreePeriod  = Integer.parseInt(RentFreePeriod); 
	        		String dd =  DateCalculator.addDay(dateofsigning,rentFreePeriod);
	        		edCommencementDate.setText(dd);
	        		
	        	}
	        }

	         

	        public void beforeTextChanged(CharSequence s, int start,int count, int after) 
	        {
	        	
	        }

	        

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// A count of 0 means the change inserted no characters, as with a deletion. If the
				// field is now empty, the commencement date falls back to the lease-signing date
				// as typed.
				if(count== 0)
				{
					if(edRentFreePeriod.getText().toString().trim().equals(""))
					{
						edCommencementDate.setText(edDateOfLease.getText().toString().trim());
					}
				}
				
			}

			

	        
	    };
	    
	    /// Monthly rent calculation
	    TextWatcher TextWatcher2 = new TextWatcher()
	    {
	        // Runs after each edit of the per-unit rent. Clearing the field leaves edMonthlyRent
	        // and str_edMonthlyRent at their last values.
	        public void afterTextChanged(Editable s)
	        {
	        
	        	str_edRentForMon = edRentForMonthCal.getText().toString();
	        	
	        	if(!str_edRentForMon.equals(""))
                {
	        		
                // Monthly rent is per-unit rent times the area passed in STR_UNIT, e.g. 80 × 1200
                // = 96000. Setting edMonthlyRent lets TextWatcher3 recompute the security amount.
                Total = Long.parseLong(str_edRentForMon) *Long.parseLong(STR_UNIT);
               	str_Total = String.valueOf(Total);
               	// edMonthlyRent's only watcher is TextWatcher3, so typing over the computed rent
               	// later changes the security amount but not the per-unit rent.
               	edMonthlyRent.setText(str_Total);
               	str_edMonthlyRent = str_Total;
                }

	        }

	       public void beforeTextChanged(CharSequence s, int start,int count, int after) 
	        {
	        	
	        }

	        public void onTextChanged(CharSequence s, int start,int before, int count)
	        {
	        	
	        }

	        
	    };
	    
	    /// Security Calculation
	    TextWatcher TextWatcher3 = new TextWatcher()
	    {
	        public void afterTextChanged(Editable s)
	        {
	        	
	        	// Runs after edits to either the months field or the monthly rent field, and
	        	// always reads both fields fresh instead of using the Editable it was given.
	        	str_edSecuritydepo = edSecuritydepo.getText().toString();
	        	
	        	// With no months entered, the amount field is left as it was.
	        	if(!str_edSecuritydepo.equals(""))
	        	{
	        	// Security amount is months times the monthly rent field, e.g. 3 months × 96000 =
	        	// 288000; an empty rent counts as 0. This watcher also runs when the rent changes,
	        	// so the amount follows a rent typed or recomputed after the months.
	        	String rent = edMonthlyRent.getText().toString();
	        	SecurityAmount = Long.parseLong(str_edSecuritydepo) * (rent.equals("") ? 0 : Long.parseLong(rent)); 
	      
	           	str_edSecurityAmount = String.valueOf(SecurityAmount);
               	// edSecurityAmount has no watcher, so this setText starts no further
               	// recalculation.
               	edSecurityAmount.setText(str_edSecurityAmount);
	        	}
	        	
	        	
	        }
	        
	       

	        public void beforeTextChanged(CharSequence s, int start,int count, int after) 
	        {
	        	
	        }

	        public void onTextChanged(CharSequence s, int start,int before, int count)
	        {
	        	
	        }

	        
	    };
	    
	 	 /// Deletion code start here 
	    
	    public String FileDeletion(Context context, String filename)
	    {
	        // Deletes the letter at dir1/dir2 under external storage and reports the outcome as a
	        // message string. After the delete, the file is absent either because it was removed
	        // or because it never existed, and both cases give the first message. If it still
	        // exists, a non-empty directory gives the second message and anything else gives the
	        // third.
	        try
	        {
	                File path = Environment.getExternalStorageDirectory();
	                
	                File dirType = new File(path.getAbsolutePath() + "/dir1/dir2");
	                
	                File file = new File(dirType, filename);
	                
	                file.delete();
	            if (!file.exists())
	            {
	            	return "It doesn't exist in the first place.";
	            }
	            else if(file.isDirectory() && file.list().length > 0)
	            {
	                return "It's a directory and it's not empty.";
	            }
	            else
	            {
	                return "Somebody else has it open, we don't have write permissions, or somebody stole my disk.";
	            }
	        }
	        catch (SecurityException e)
	        {
	        
	        }
	        // Reached only when a SecurityException was caught above, because every other path
	        // returns inside the try.
	        return "We're sandboxed and don't have filesystem access.";
	    }
	    
	    /// SAVE FILE 
	    private boolean saveFile(Context context, String filename)
		{
		     // Writes stre()'s HTML to dir1/dir2/filename on external storage and reports whether
		     // the write step was reached. Submit must already have filled the str_ fragments,
		     // because stre() reads them at this point.
		     PrintStream p = null;
		     
		    // Needs external storage in the mounted, writable state; otherwise nothing is written
		    // and the method returns false.
		    if (isExternalStorageAvailable() && !isExternalStorageReadOnly())
		    {
		    
		        File path = Environment.getExternalStorageDirectory();
		    
		      File dirType = new File(path.getAbsolutePath()+"/dir1/");
				
		      File dirType2 = new File(dirType.getAbsolutePath()+"/dir2/");
				
		      
		       // Creates both directory levels at once. If they cannot be made, opening the stream
		       // below throws and saved stays false.
		       dirType2.mkdirs();

		        File file = new File(dirType2,filename);

		        boolean saved = false;
		        try
		        {
		            OutputStream os = new FileOutputStream(file);
		          
		           p = new PrintStream(os);
		          
		            
		            // println adds a line separator after the HTML. PrintStream does not throw on
		            // write errors, so saved becomes true once the file is open. A
		            // FileNotFoundException from opening lands in the IOException branch.
		            p.println(stre());
		            
		            Log.w("FileUtils", "Writing file" + file);
		            saved = true;
		        }
		        catch (IOException e)
		        {
		        
		            Log.w("FileUtils", "Error writing " + file, e);
		        }
		        catch (Exception e)
		        {
		         
		            Log.w("FileUtils", "Failed to save file", e);
		        }
		        finally
		        {
		         
		            // Closing the PrintStream also closes the FileOutputStream it wraps.
		            try { if (null != p) p.close(); } catch (Exception e) {};
		        }
		        // True only when the println step was reached without an exception.
		        return saved;
		    }
		    else
		    {
		       
		        Log.w("FileUtils", "Storage not available or read only");
		        return false;
		    }
		}
	    
		/**
		 * Offers the saved letter as an attachment through the system chooser, with a fixed
		 * subject line. The path must match the one saveFile writes: dir1/dir2 under external
		 * storage.
		 */
		private void emailFile(Context context, String filename )
	    {
	    	
	    	
	    	File path = Environment.getExternalStorageDirectory();
		    
		      File dirType = new File(path.getAbsolutePath()+"/dir1/dir2");
				
		      File file = new File(dirType, filename);
		      
	    	Intent emailIntent = new Intent(Intent.ACTION_SEND);
	    	emailIntent.setType("text/plain");
	    	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {""});
	    	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Lease Letter of Intent");
	    	emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
	    	// setType replaces the earlier text/plain, so the intent carries message/rfc822 as its
	    	// type.
	    	emailIntent.setType("message/rfc822");
	    	startActivity(Intent.createChooser(emailIntent, "Send mail..."));

		}
	     
	    /**
	     * Static helpers that read Environment.getExternalStorageState(); saveFile writes only
	     * when isExternalStorageAvailable is true and this method is false.
	     */
	    public static boolean isExternalStorageReadOnly() 
		{
		    String extStorageState = Environment.getExternalStorageState();
		    if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
		        return true;
		    }
		    return false;
		}
	    /**
	     * True only for the fully mounted, writable state.
	     */
	    public static boolean isExternalStorageAvailable() 
		{
		    String extStorageState = Environment.getExternalStorageState();
		    if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
		        return true;
		    }
		    return false;
		}
	    
	    
		/**
		 * Builds the whole letter as one HTML string from the intent extras and the str_ fragments
		 * that submit filled; it writes nothing itself. The body is a 20-row table of numbered
		 * terms, followed by closing paragraphs and a signature row for both parties.
		 */
		public String stre()
		{
			// The style block sets the body's width and height and centres it with auto margins.
			// Table rows that mention THE LESSOR or THE LESSEE rely on the party clauses built in
			// submit, which define those terms.
			String str = "<html>"

					+ "<style> " 
					+ "p.paragraph {display:inline-block; width:100%;}p.ex1 {margin-top: 0.01cm;}body{ height: 842px;width: 595px; margin-left: auto;margin-right: auto;}</style>" 
					
					+ "<body><p class='ex1' class='paragraph' style='text-align:justify;'>"
					+ "<font color='black' face='arial' size='3'><strong>Dated:</strong> "+str_edDateOfMOU+"</font></p>"
					+ "<p class='paragraph' style='text-align:justify;'><font color='black' face='arial' size='3'><strong>SUBJECT:</strong> <U>Letter of Intent (LOI) for LEASE of</U> "+str_edPropertyAddr+"."
					+ "</font></p>"

					+ "<p class='paragraph' style='text-align:justify;'><font color='black' face='arial' size='3'>Dear Sir/ Ma'am,</font>"
					+ "</p><p class='paragraph' style='text-align:justify;'><font color='black' face='arial' size='3'>Referred below are the proposed terms and conditions for taking on lease "+str_edPropertyAddr+" measuring "+STR_UNIT+ " "+STR_SPIN_UNIT+" (hereafter referred to as 'THE DEMISED PREMISES')."
					+ "</font></p>"
					
					+ "<p class='paragraph' style='text-align:justify;'><font color='black' face='arial' size='3'>This Letter of Intent (LOI) shall serve to outline a proposal for the lease of THE DEMISED PREMISES. Please confirm your acceptance of these terms by counter- signing the same."
					+ "</font></p>"
					
					+ "<p class='paragraph' style='text-align:justify;'><font color='black' face='arial' size='3'>The basic terms of the proposal are as follows:"
					+ "</font></p>"
					
					+("<table style='border:3px solid black;border-collapse:collapse;'>"
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "1."
							+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "THE LESSEE"
					+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ str_edBuyerName		
					+"</font></td>"
					+"</tr>"
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "2."
							+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "THE LESSOR"
					+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ str_edOwnerName			
					+"</font></td>"
					+"</tr>"
					
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "3."
							+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "THE DEMISED PREMISES"
					+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ str_edPropertyAddr			
					+"</font></td>"
					+"</tr><tr>"
					
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "4."
							+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "CHARGEABLE AREA"
					+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ STR_UNIT+" "+STR_SPIN_UNIT			
					+"</font></td>"
					+"</tr>"
					
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "5."
							+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "RENT"
					+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ "Rent per "+STR_SPIN_UNIT+":<strong> Rs. "+str_edRentForMon+"/-</strong> per month.<br/>"
							+ "Monthly Rent:<strong> Rs. "+str_edMonthlyRent+"</strong><br/>"
							+ "Service tax (as applicable) on rent shall be borne by THE LESSEE. Rent will be payable in advance on or before the 7th day of each month."
					+"</font></td>"
					+"</tr>"
			
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "6."
							+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "CAR PARKINGS"
					+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ str_edFreeCarParking				
					+"</font></td>"
					+"</tr>"

					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "7."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "SECURITY DEPOSIT"
					+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ str_edSecurity				
					+"</font></td>"
					+"</tr>"

					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "8."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "DATE OF SIGNING LEASE DEED"
					+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ "Both the parties have agreed to sign the lease deed on "+str_edDateOfLease				
					+"</font></td>"
					+"</tr>"

					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "9."
							+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "RENT FREE PERIOD"
					+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ str_edRentFreePeriod				
					+"</font></td>"
					+"</tr>"

					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "10."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "LEASE TERM"
					+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ "The term of the Lease would be for a period of "+str_edLeaseDuration+" year(s) from the date of commencement."	
					+"</font></td>"
					+"</tr>"

					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "11."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
					+ "RENT COMMENCEMENT DATE"
					+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ str_edCommencementDate				
					+"</font></td>"
					+"</tr>"
	
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "12."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "LOCK- IN PERIOD"
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ str_edLockInPeriod+" months commencing from the rent commencement date."			
					+"</font></td>"
					+"</tr>"

					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "13."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "FURNISHING"
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+ str_Furnishing				
					+"</font></td>"
					+"</tr>"

					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "14."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ " MAINTENANCE CHARGES"
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+"In addition to the Lease rent, THE LESSEE shall pay for all maintenance/ service charges billed on account of THE DEMISED PREMISES directly to the Maintenance Agency at the prevailing rates as and when demanded by the said Maintenance Agency. THE LESSEE is also liable to pay the Service Tax (as applicable) on the maintenance charges."				
					+"</font></td>"
					+"</tr>"

				
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "15."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "ELECTRICITY & POWER BACK-UP"
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+"THE LESSEE shall be liable and pay directly to the concerned authorities and/or the maintenance agency, the electricity charges as and when demanded and billed by them in respect of THE DEMISED PREMISES. THE LESSEE has to pay at the rates / charges as per bills received from concerned Authorities/ Maintenance Agency."			
					+"</font></td>"
					+"</tr>"
					
					
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "16."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "BROKERAGE"
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+"Both THE LESSOR and THE LESSEE agree to pay an amount equivalent to one month rent plus service tax (as applicable) as brokerage and service charges."				
					+"</font></td>"
					+"</tr>"
					
					
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "17."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "ESCALATION"
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+str_edEscalation+"% on the last rent paid after every "+str_edEscalationPeriod+" year(s). The Security Deposit shall also be proportionately increased and shall be deposited by THE LESSEE after every "+str_edEscalationPeriod+" year(s)."			
					+"</font></td>"
					+"</tr>"
					
					
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "18."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "TDS (TAX DEDUCTION AT SOURCE)"
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+"THE LESSEE shall deduct the amount of TDS (as applicable) from the monthly rent to be paid to THE LESSOR and deposit TDS on behalf of THE LESSOR and provide a TDS certificate to THE LESSOR for the same."				
					+"</font></td>"
					+"</tr>"
					
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "19."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "STAMP DUTY TO BE BORNE BY"
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+"The stamp duty and lease registration fees (as applicable) shall be borne by "+str_stamp+". THE LESSOR shall retain the original Lease Deed and THE LESSEE thereof shall retain the photocopy."			
					+"</font></td>"
					+"</tr>"
					
					
					+"<tr>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "20."
							+"</font></strong></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"
							+ "NOTICE  PERIOD"
							+"</strong></font></td>"
					+"<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"
							+str_ednoticperiod				
					+"</font></td>"
					+"</tr>"

			
					+"</table>")
			
					+("<p class='paragraph' style='text-align:justify;'><font color='black' face='arial' size='3'>As noted above, this Letter of Intent constitutes THE LESSEE\u2019s offer to negotiate with THE LESSOR and thus\u00a0it may not be relied upon by any party as evidence of a binding agreement or commitment between them. Thus, no legal rights and obligations between THE LESSOR and THE LESSEE shall be created or deemed to exist with respect to THE DEMISED PREMISES until the parties have fully executed and delivered the lease agreement."
					+ "</font></p>")
					
					+("<p class='paragraph' style='text-align:justify;'><font color='black' face='arial' size='3'>Hence, both parties confirm their acceptance of these terms by counter- signing this Letter of Intent (LOI)."
					+ "</font></p>")
					
					+("<p>&nbsp;</p>")
					
					+"<table width='100%'>"
					+"<tr>"
					+"<td>"
					+("<font color='black' face='arial' size='3'><strong>"+("THE LESSOR")+"</strong>")
					+("</font></td>")
					+("<td align='right'>")
					+("<font color='black' face='arial' size='3'><strong>"+("THE LESSEE")+"</strong>")
					+("</font></td>")
					+"</tr>"
					+"</table>"
					
					+ "</body></html>";

			// saveFile writes this string to the file, and showdilog rebuilds it for
			// ReadfileActivity.
			return str;
		}
		
		/**
		 * Shows the list dialog that follows a save. It is called from the delayed runnable in
		 * submit, and only while the activity is not finishing.
		 */
		public void showdilog()
	    {
	    	 AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(LeaseLoiP2.this);
	 		alertdialogbuilder.setTitle("File saved into your device!");
	 		alertdialogbuilder.setItems(value, new DialogInterface.OnClickListener() 
	         {

	             public void onClick(DialogInterface dialog, int which)
	             {  
					// which is the position of the tapped item, so indexing value gives its label.
					// Cancel matches neither check below, so the list dialog simply closes.
					String selectedText = Arrays.asList(value).get(which);
	            	 
	            	// Read rebuilds the HTML with stre() and passes the markup itself, not a path,
	            	// under the "filename" extra. Any fragment the rent or security watchers
	            	// changed since the save appears in it.
	            	if(selectedText.equals("Read"))
	            	{
			    		Intent intent = new Intent(LeaseLoiP2.this, ReadfileActivity.class);
			    		intent.putExtra("filename", stre());
			    		startActivity(intent);
	            	}
	            	// Email attaches the saved file from storage, not the rebuilt text.
	            	if(selectedText.equals("Email"))
	            	{
	            		emailFile(context, "LeaseLOI.doc");
	            	}

	             }
	         });
	         
	         AlertDialog dialog1 = alertdialogbuilder.create();
	         dialog1.show();

	    }

		

		

		/**
		 * Hides the soft keyboard for the window holding the focused view; it does nothing when no
		 * view has focus.
		 */
		public void hideSoftKeyboard() {
			if (getCurrentFocus() != null) {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
		}

		/**
		 * The home item is the up arrow enabled in onCreate, and it just closes this screen.
		 * Returning true marks every item as handled, including ones this switch ignores.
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

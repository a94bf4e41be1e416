/*
 * Builds a lease term sheet from a form and from values passed in the launching Intent, then
 * writes it as HTML to LeaseTermSheet.doc in dir1/dir2 on external storage and offers to read or
 * email it. Three text watchers keep derived fields in step: rent per unit times STR_UNIT fills
 * the monthly rent, months of deposit times monthly rent fills the security amount, and the
 * rent-free days added to the lease signing date fill the commencement date. Three date fields
 * share one Calendar, and each opens a picker whose listener fills that field and shows its clear
 * button. On submit, each field is copied into a str_ field, with an underscore blank or "N.A."
 * for empty input. stre() reads those fields, so they must be set before saveFile runs and before
 * the dialog's Read option calls stre() again.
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
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * getActionBar() is called without a null check in onCreate, so the activity's theme must supply a
 * platform action bar or onCreate throws NullPointerException.
 */
public class LeaseTermSheetP2 extends Activity {
	/**
	 * Form inputs. The submit handler reads each one as text, so whatever a watcher or date picker
	 * last wrote is what gets printed.
	 */
	EditText edDateOfMOU,edPropertyAddr,edFreeCarParking,edPaidParking,edMonthlyCharges,edDateOfLease,edRentFreePeriod,
	edLockInPeriod,edEscalation,edEscalationPeriod,
	edSecuritydepo,edSecurityAmount,edCommencementDate,edLeaseDuration,edNoticeperiomonths,
	edOwnerFullName,edBuyerFullName,edRentForMonthCal,edMonthlyRent;
	/**
	 * Launch extra that picks the row 19 wording: "Equally" and "The Lessor" are matched exactly,
	 * and any other value prints THE LESSEE.
	 */
	String STAMP_DUTY;
	LinearLayout linParent;
	RelativeLayout relOwner;
	 /**
	  * Launch extra. Only the exact value "The Lessee" gives the lessee furnishing sentence; every
	  * other value gives the lessor one.
	  */
	 String FURNISHING;
	RelativeLayout relBuyer;
	RelativeLayout relBuyerComp;
	RelativeLayout relSeller;
	 /**
	  * Launch extra. Only "Yes" shows the three parking inputs and prints the parking details;
	  * anything else prints "N.A." in row 6.
	  */
	 String PARKING;
	EditText edSellerName,edBuyerNameComp;
	/**
	 * Holds the HTML last built by stre(), which also returns it.
	 */
	private String str;
	/**
	 * str_edMonthlyRent holds the rent the sheet prints: TextWatcher2's product, or on submit the
	 * rent typed when no rent per unit was entered.
	 */
	String str_edDateOfMOU,str_edPropertyAddr,str_edFreeCarParking,str_edPaidParking,str_edMonthlyCharges,str_edDateOfLease,
	str_edRentFreePeriod,str_edLockInPeriod,str_edEscalation,str_edEscalationPeriod,str_Furnishing,
	str_edSecuritydepo,str_edSecurityAmount,str_edCommencementDate,str_edLeaseDuration,str_ednoticperiod,
	str_edOwnerName,str_edBuyerName,str_Total,str_edMonthlyRent="0",
	str_edRentForMon,str_local;
	
	/**
	 * Total is shared by two formulas: TextWatcher2 multiplies rent per unit by STR_UNIT, and
	 * submit divides monthly rent by STR_UNIT. SecurityAmount holds TextWatcher3's product.
	 */
	long SecurityAmount,Total;
	ImageView btn_clear,btn_clear1,btn_clear2;
	 /**
	  * STR_UNIT is parsed with Long.parseLong in both rent formulas, so it must be a whole number.
	  * It is printed with STR_SPIN_UNIT as the chargeable area in row 4.
	  */
	 String STR_UNIT,STR_SPIN_UNIT;
	  /**
	   * One calendar serves all three pickers, so each picker opens on whichever date was last
	   * picked in any of the three fields.
	   */
	  Calendar myCalendar ;
	  DateCalculator datecalculator;  
	  WordConverter w;
	  Context context;
		/**
		 * Dialog item labels. showdilog matches the tapped label by its text, so renaming an entry
		 * here changes which branch runs.
		 */
		String[] value = {"Read","Email","Cancel"};
        
	    /**
	     * date, date1 and date2 write the picked day into myCalendar, then call updateLabel,
	     * updateLabel1 or updateLabel2 to fill the MOU date, the lease signing date or the
	     * commencement date.
	     */
	    DatePickerDialog.OnDateSetListener date;
	    DatePickerDialog.OnDateSetListener date1;
	    DatePickerDialog.OnDateSetListener date2;
	 /**
	  * Wires the whole screen in one pass: action bar, launch extras, views, text watchers, date
	  * pickers, the submit handler and the clear buttons. Every listener is attached here, so none
	  * of them fire before onCreate finishes.
	  */
	 @SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lease_term_sheet_p2);
		// Replaces the action bar title with a custom view showing "Lease Term Sheet" on a black
		// bar. The transparent logo hides the app icon, while the up arrow stays and is handled in
		// onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true); 
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		LayoutInflater mInflater1 = LayoutInflater.from(this);
		View mCustomView1  = mInflater1.inflate(R.layout.actionbar_all, null);
		TextView tv_header=(TextView)mCustomView1 .findViewById(R.id.tv_header);
		tv_header.setText("Lease Term Sheet");
		getActionBar().setCustomView(mCustomView1);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);
		
		
		// getExtras() must be non-null and must carry these keys. A missing PARKING, STAMP_DUTY or
		// FURNISHING is null, and the equals calls on it below throw NullPointerException.
		STR_UNIT = getIntent().getExtras().getString("STR_UNIT");
		STR_SPIN_UNIT = getIntent().getExtras().getString("STR_SPIN_UNIT");
		PARKING = getIntent().getExtras().getString("PARKING");
		// getStringExtra reads the same extras bundle as getExtras().getString, so this key works
		// the same way as the others.
		FURNISHING = getIntent().getStringExtra("FURNISHING");
		
		STAMP_DUTY = getIntent().getExtras().getString("STAMP_DUTY");
		linParent = (LinearLayout)findViewById(R.id.linParent);
		edDateOfMOU=(EditText)findViewById(R.id.edDateOfMOU);
		
		relOwner=(RelativeLayout)findViewById(R.id.relOwner);
		relBuyer=(RelativeLayout)findViewById(R.id.relBuyer);
		
		edOwnerFullName=(EditText)findViewById(R.id.edOwnerFullName);
	
		btn_clear = (ImageView)findViewById(R.id.btn_clear);
		 btn_clear1 = (ImageView)findViewById(R.id.btn_clear1);
		 btn_clear2 = (ImageView)findViewById(R.id.btn_clear2);
		edBuyerFullName=(EditText)findViewById(R.id.edBuyerFullName);
		edPropertyAddr=(EditText)findViewById(R.id.edPropertyAddr);
		edRentForMonthCal=(EditText)findViewById(R.id.edRentForMonthCal);
		edMonthlyRent=(EditText)findViewById(R.id.edMonthlyRent);
		edFreeCarParking=(EditText)findViewById(R.id.edFreeCarParking);
		edPaidParking=(EditText)findViewById(R.id.edPaidParking);
		edMonthlyCharges=(EditText)findViewById(R.id.edMonthlyCharges);
		edDateOfLease=(EditText)findViewById(R.id.edDateOfLease);
		edRentFreePeriod=(EditText)findViewById(R.id.edRentFreePeriod);
		edLeaseDuration=(EditText)findViewById(R.id.edLeaseDuration);
		edCommencementDate=(EditText)findViewById(R.id.edCommencementDate);
		edLockInPeriod=(EditText)findViewById(R.id.edLockInPeriod);
		edEscalation=(EditText)findViewById(R.id.edEscalation);
		edEscalationPeriod=(EditText)findViewById(R.id.edEscalationPeriod);
		edSecuritydepo=(EditText)findViewById(R.id.edSecuritydepo);
		edSecurityAmount=(EditText)findViewById(R.id.edSecurityAmount);
		edNoticeperiomonths=(EditText)findViewById(R.id.edNoticeperiomonths);
		// The watchers chain: typing rent per unit runs TextWatcher2, whose setText on
		// edMonthlyRent runs TextWatcher3 in turn. The rent-free days go through TextWatcher1 into
		// the commencement date.
		edRentForMonthCal.addTextChangedListener(TextWatcher2);
		edSecuritydepo.addTextChangedListener(TextWatcher3);
		edMonthlyRent.addTextChangedListener(TextWatcher3);
		edRentFreePeriod.addTextChangedListener(TextWatcher1);
		// The parking inputs are only ever made visible, and only when PARKING is exactly "Yes";
		// no branch here hides them.
		if(PARKING.equals("Yes")){
			edFreeCarParking.setVisibility(View.VISIBLE);
			edPaidParking.setVisibility(View.VISIBLE);
			edMonthlyCharges.setVisibility(View.VISIBLE);
		}
		
		// getInstance starts at the current date and time, so the first picker of any of the three
		// fields opens on today.
		myCalendar = Calendar.getInstance();
		  // DatePicker gives a zero-based month, and Calendar.MONTH is also zero-based, so the
		  // value is stored without adjustment.
		  date = new DatePickerDialog.OnDateSetListener(){
	        @Override
	        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth){
	            myCalendar.set(Calendar.YEAR, year);
	            myCalendar.set(Calendar.MONTH, monthOfYear);
	            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	            updateLabel();
	            }  
	    };
	    date1 = new DatePickerDialog.OnDateSetListener(){
	        @Override
	        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth){
	            myCalendar.set(Calendar.YEAR, year);
	            myCalendar.set(Calendar.MONTH, monthOfYear);
	            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	            updateLabel1();
	            }  
	    };
	    date2 = new DatePickerDialog.OnDateSetListener(){
	        @Override
	        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth){
	            myCalendar.set(Calendar.YEAR, year);
	            myCalendar.set(Calendar.MONTH, monthOfYear);
	            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	            updateLabel2();
	            }  
	    };
		// Tapping the field opens a picker rather than the keyboard, seeded from the shared
		// calendar's year, month and day.
		edDateOfMOU.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				new DatePickerDialog(LeaseTermSheetP2.this, date, myCalendar
		                 .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
		                 myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}});
		// Same as the MOU field, but date1 writes the result into edDateOfLease.
		edDateOfLease.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				new DatePickerDialog(LeaseTermSheetP2.this, date1, myCalendar
		                 .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
		                 myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}});
		edCommencementDate.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				new DatePickerDialog(LeaseTermSheetP2.this, date2, myCalendar
		                 .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
		                 myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}});
		Button btSubmit = (Button) findViewById(R.id.butSubmitP3);
		// Submit reads the fields, derives the rent and the text for parking, deposit, stamp duty
		// and furnishing, deletes any earlier file, writes the new one, and then shows the result
		// dialog after a delay. The order matters because stre(), which saveFile calls, reads
		// every str_ field set before it.
		btSubmit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The check is for exactly empty text with no trim, so a field holding only spaces
				// is printed as typed instead of as a blank.
				if (edDateOfMOU.getText().toString().equals("")) {
					str_edDateOfMOU = "______";
				} else {
					str_edDateOfMOU = edDateOfMOU.getText().toString();
				}
				
				if (edPropertyAddr.getText().toString().equals("")) {
					str_edPropertyAddr = "______";
				} else {
					str_edPropertyAddr = edPropertyAddr.getText().toString();
				}
				if (edFreeCarParking.getText().toString().equals("")) {
					str_edFreeCarParking = "______";
				} else {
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
					str_edMonthlyCharges = edMonthlyCharges.getText().toString();
				}
				if (edDateOfLease.getText().toString().equals("")) {
					str_edDateOfLease = "______";
				} else {
					str_edDateOfLease = edDateOfLease.getText().toString();
				}
				// This row prints "N.A." when empty; otherwise the number gets a unit, so "30"
				// prints as "30 Days".
				if (edRentFreePeriod.getText().toString().equals("")) {
					str_edRentFreePeriod = "N.A.";
				} else {
					str_edRentFreePeriod = edRentFreePeriod.getText().toString()+" Days";
				}
				if (edLeaseDuration.getText().toString().equals("")) {
					str_edLeaseDuration = "______";
				} else {
					str_edLeaseDuration = edLeaseDuration.getText().toString();
				}
				if (edCommencementDate.getText().toString().equals("")) {
					str_edCommencementDate = "______";
				} else {
					str_edCommencementDate = edCommencementDate.getText().toString();
				}
				if (edLockInPeriod.getText().toString().equals("")) {
					str_edLockInPeriod = "______";
				} else {
					str_edLockInPeriod = edLockInPeriod.getText().toString();
				}
				if (edEscalation.getText().toString().equals("")) {
					str_edEscalation = "______";
				} else {
					str_edEscalation = edEscalation.getText().toString();
				}
				if (edEscalationPeriod.getText().toString().equals("")) {
					str_edEscalationPeriod = "______";
				} else {
					str_edEscalationPeriod = edEscalationPeriod.getText().toString();
				}
				
				// Whatever text edSecurityAmount holds is printed; normally that is TextWatcher3's
				// product.
				if (edSecurityAmount.getText().toString().equals("")) {
					str_edSecurityAmount = "______";
				} else {
					str_edSecurityAmount = edSecurityAmount.getText().toString();
				}
				if (edSecurityAmount.getText().toString().equals("")) {
					str_edSecurityAmount = "______";
				} else {
					str_edSecurityAmount = edSecurityAmount.getText().toString();
				}
				if (edOwnerFullName.getText().toString().equals("")) {
					str_edOwnerName = "______";
				} else {
					str_edOwnerName = edOwnerFullName.getText().toString();
				}
				if (edBuyerFullName.getText().toString().equals("")) {
					str_edBuyerName = "______";
				} else {
					str_edBuyerName = edBuyerFullName.getText().toString();
				}
				
				
				// This branch only runs when rent per unit is empty. If rent per unit was typed,
				// TextWatcher2 has already set both str_edRentForMon and str_edMonthlyRent, and
				// they are kept.
				if (edRentForMonthCal.getText().toString().equals("")) {
				if (edMonthlyRent.getText().toString().equals("")) {
					str_edMonthlyRent = "______";
					str_edRentForMon = "______";
				} else {
					str_edMonthlyRent = edMonthlyRent.getText().toString();
				 // Rent per unit is worked back from monthly rent by whole-number division that
				 // drops the remainder: 100000 / 1200 gives 83. A non-numeric entry throws
				 // NumberFormatException, and STR_UNIT "0" throws ArithmeticException.
				 Total = (Long.parseLong(str_edMonthlyRent)/Long.parseLong(STR_UNIT));
				str_Total = String.valueOf(Total);
					str_edRentForMon = str_Total;
				}
				}
				
				// Reached after the empty-field step above, which has already turned an empty
				// free-parking entry into the underscore blank.
				if(PARKING.equals("Yes")&&!str_edFreeCarParking.equals("")){
					
					// Joins three inputs into one cell. For example, 2 free, 1 paid and 1500 give
					// "2 Free Car Parkings.", then a line break from the <br/> tag, then "1 Car
					// Parkings for Rs. 1500/- per month per car park."
					str_edFreeCarParking = str_edFreeCarParking + " Free Car Parkings. <br/>"
							+ str_edPaidParking + " Car Parkings for Rs. "+str_edMonthlyCharges+"/- per month per car park.";
				}
				else{
					str_edFreeCarParking = "N.A.";

				}
				
				// This overwrites the raw month count that TextWatcher3 stored in
				// str_edSecuritydepo with the printed wording: "Rs. 306000/-" when no months were
				// entered, or "3 Months: Rs. 306000/-" when 3 were.
				if (edSecuritydepo.getText().toString().equals("")) {
					
					str_edSecuritydepo = "Rs. " + str_edSecurityAmount+"/-";

				} else {
					str_edSecuritydepo = edSecuritydepo.getText().toString() + " Months: Rs. "
							+ str_edSecurityAmount+"/-";

				}
				// Maps the passed value to the printed party: "Equally" stays as is, "The Lessor"
				// becomes "THE LESSOR", and any other value becomes "THE LESSEE".
				if (STAMP_DUTY.equals("Equally")) {
					str_local = "Equally";

				} else if(STAMP_DUTY.equals("The Lessor")) {
					str_local = "THE LESSOR";

				}
				else {
					str_local = "THE LESSEE";
				}
				// The match is exact and case-sensitive, so any value other than "The Lessee"
				// gives the lessor sentence.
				if (FURNISHING.equals("The Lessee")) {
					str_Furnishing = "The furnishing shall be done by THE LESSEE.";
				}
				else {
					str_Furnishing = "The furnishing shall be provided by THE LESSOR.";
				}
				if (edNoticeperiomonths.getText().toString().equals("")) {
					str_ednoticperiod = "______";
				} else {
					str_ednoticperiod = edNoticeperiomonths.getText().toString();
				}
				
				// The earlier file is removed first so that saveFile writes a fresh copy. The
				// status string FileDeletion returns is not read.
				FileDeletion(LeaseTermSheetP2.this,"LeaseTermSheet.doc");
				// On failure the handler returns early, so neither the wait toasts nor the
				// Read/Email dialog appear.
				if (!saveFile(LeaseTermSheetP2.this,"LeaseTermSheet.doc")) {
					Toast.makeText(LeaseTermSheetP2.this, "Could not save the word document!", Toast.LENGTH_LONG).show();
					return;
				}
				
					// saveFile runs synchronously on this thread, so the file is already written
					// when the delay starts. The 3500 ms delay only spaces out the two toasts and
					// the dialog, which is not shown once the screen is finishing.
					final Handler handler = new Handler();
					Toast.makeText(LeaseTermSheetP2.this, "Please wait....", Toast.LENGTH_LONG).show();
					// The Handler was created on the main thread inside this click, so the delayed
					// Runnable also runs on the main thread and may show toasts and dialogs.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(LeaseTermSheetP2.this, "Saved as word document!", Toast.LENGTH_LONG).show();
							if (!isFinishing())
								showdilog();
						}
					}, 3500);
				
				
			}
			
			
		});
		
		// Clear Button
				btn_clear.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						if(edDateOfMOU.getText().toString().trim()!= null){
							// Empties the field, so its grey hint shows and Submit prints the
							// blank, and hides the button until another date is picked.
							edDateOfMOU.setText("");
							edDateOfMOU.setTextColor(Color.parseColor("#6E6E6E"));
							btn_clear.setVisibility(View.GONE);
						}
					}
				});
				// Same steps as btn_clear, for the lease signing date. Emptying it leaves alone
				// any commencement date that TextWatcher1 already derived from it.
				btn_clear1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						if(edDateOfLease.getText().toString().trim()!= null){
							edDateOfLease.setText("");
							edDateOfLease.setTextColor(Color.parseColor("#6E6E6E"));
							btn_clear1.setVisibility(View.GONE);
						}
					}
				});
				// Same steps as btn_clear, for the rent commencement date.
				btn_clear2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						if(edCommencementDate.getText().toString().trim()!= null){
							edCommencementDate.setText("");
							edCommencementDate.setTextColor(Color.parseColor("#6E6E6E"));
							btn_clear2.setVisibility(View.GONE);
						}
					}
				});
		
	}private void updateLabel() {
	    // Formats the shared calendar as a two-digit day, a two-digit month and a four-digit year,
	    // separated by dots. Locale.US keeps the digits ASCII whatever the device locale is.
	    String myFormat = "dd.MM.yyyy";
	    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
	    edDateOfMOU.setText(sdf.format(myCalendar.getTime()));
        edDateOfMOU.setTextColor(getResources().getColor(R.color.black));
        
        btn_clear.setVisibility(View.VISIBLE);

	}
	/**
	 * Same as updateLabel, for edDateOfLease. Text in this format is what TextWatcher1 later
	 * passes to DateCalculator.addDay.
	 */
	private void updateLabel1() {
	    String myFormat = "dd.MM.yyyy";
	    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
	    edDateOfLease.setText(sdf.format(myCalendar.getTime()));
        edDateOfLease.setTextColor(getResources().getColor(R.color.black));
        
        btn_clear1.setVisibility(View.VISIBLE);
	}
	/**
	 * Same as updateLabel, for edCommencementDate. A picked date here replaces the date
	 * TextWatcher1 derived.
	 */
	private void updateLabel2() {
	    String myFormat = "dd.MM.yyyy";
	    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
	    edCommencementDate.setText(sdf.format(myCalendar.getTime()));
        edCommencementDate.setTextColor(getResources().getColor(R.color.black));
        
        btn_clear2.setVisibility(View.VISIBLE);
	}
	// ********************  delete files *******************
	
	
	
			public String FileDeletion(Context context,String fileName) {
				// Deletes dir1/dir2/fileName under external storage and returns a sentence
				// describing the state of the file afterwards. A SecurityException leaves the
				// first sentence as the result.
				String didItWork = "We're sandboxed and don't have filesystem access.";
				try {
					File sdCard = Environment.getExternalStorageDirectory();
					File dir = new File(sdCard.getAbsolutePath() + "/dir1/dir2");
					File file = new File(dir, fileName);
					file.delete();
					// This message is returned whenever the file is gone after the delete call,
					// whether delete removed it or it never existed.
					if (file.exists() == false) {
						didItWork = "It doesn't exist in the first place.";
					} else if (file.isDirectory() && file.list().length > 0) {
						didItWork = "It's a directory and it's not empty.";
					} else {
						didItWork = "Somebody else has it open, we don't have write permissions, or somebody stole my disk.";
					}
				} catch (SecurityException e) {
					
				}

				return didItWork;
			}
		// ********************** Store File *****************
			 private boolean saveFile(Context context, String fileName) {
				 	// Returns true only when storage is mounted writable and the stream opened
				 	// without an exception.
				 	boolean saved = false;
					// MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY are different states, so this test
					// passes only for a fully writable mount.
					if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {

					    File sdCard = Environment.getExternalStorageDirectory();
					    File dir = new File (sdCard.getAbsolutePath() + "/dir1/dir2");
					    // mkdirs creates dir1 and dir2 when they are missing. Its false result
					    // when they already exist does no harm, because the code goes on either
					    // way.
					    dir.mkdirs();
					    File file = new File(dir, fileName);
					    PrintStream writer= null;
					    try {
					    	
					        // FileOutputStream creates the file or truncates an existing one, so
					        // each save replaces the whole content.
					        writer = new PrintStream(new FileOutputStream(file));
					        // The .doc file holds the HTML text from stre() plus a trailing line
					        // separator from println.
					        writer.println(stre());
					        Log.w("FileUtils", "Writing file" + file);
					        saved = true;
					    } catch (IOException e) {
					        Log.w("FileUtils", "Error writing " + file, e);
					    } catch (Exception e) {
					        Log.w("FileUtils", "Failed to save file", e);
					    } finally {
					        // Closes the stream on every path; an error while closing is ignored
					        // and does not change the result.
					        try {
					            if (null != writer)
					                writer.close();
					        } catch (Exception ex) {
					        }
					    }
					} else {
					    Log.w("FileUtils", "Storage not available or read only");
					    saved = false;
					}
					
					return saved;
				}
			 
	// ***************** Email File *******************************
			 private void emailFile(Context context, String filename) {
				 // Rebuilds the same dir1/dir2 path that saveFile uses, so the attachment is the
				 // file written by the last successful submit.
				 File sdCard = Environment.getExternalStorageDirectory();
				    File dir = new File (sdCard.getAbsolutePath() + "/dir1/dir2");
				    File file = new File(dir, filename);
				 	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.setType("text/plain");
					// The recipient list holds only an empty string, so the user types the address
					// in the mail app.
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
							new String[] { "" });
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							"Lease Term Sheet");
					emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));
					// This second setType replaces "text/plain", so the chooser offers apps that
					// handle message/rfc822.
					emailIntent.setType("message/rfc822");
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			 }
			 /**
			  * True only for a read-only mount; every other state, including unmounted, returns
			  * false.
			  */
			 public static boolean isExternalStorageReadOnly() {
				    String extStorageState = Environment.getExternalStorageState();
				    if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
				        return true;
				    }
				    return false;
				}
			 /**
			  * True only when the storage state is exactly MEDIA_MOUNTED.
			  */
			 public static boolean isExternalStorageAvailable() {
				    String extStorageState = Environment.getExternalStorageState();
				    if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
				        return true;
				    }
				    return false;
				}
			     
		    public String stre() {
		    	// Builds a centred title, the dated line, a 20-row table with number, label and
		    	// value columns, and a row with THE LESSOR and THE LESSEE for signatures. Values
		    	// are joined in without escaping, so HTML typed into a field becomes part of the
		    	// markup, and a str_ field still null prints as "null".
		    	str = "<html><style> p.paragraph {display:inline-block; width:100%;}p.ex1 {margin-top: 0.01cm;}body{ height: 842px;width: 595px; margin-left: auto;margin-right: auto;}</style><body>"
		    			+ "<p align='center'><font color='black' face='arial' size='3'><u><strong>LEASE TERM SHEET<strong></u></font></p>"
		    				+ "<p>&nbsp;</p><p>&nbsp;</p></font></p>"
		    			+ "<p class='ex1' align='left';><font color='black' face='arial' size='3'>&nbsp;&nbsp;&nbsp;Dated: "+str_edDateOfMOU+"</font></p>"
		    			+ "<p>&nbsp;</p>"
		    			+ "<table style='border:3px solid black;border-collapse:collapse;'>"
						+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"1."+"</strong></font></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"THE LESSEE"+"</strong></font></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edBuyerName+"</font></td>"
		    			+ "</tr>"
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"2."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"THE LESSOR"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edOwnerName+"</font></td>"
		    			+ "</tr>"
		    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"3."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"THE DEMISED PREMISES"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edPropertyAddr+"</font></td>"
		    			+ "</tr>"
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"4."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"CHARGEABLE AREA"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+STR_UNIT+" "+STR_SPIN_UNIT+"</font></td>"
		    			+ "</tr>"
		    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"5."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"RENT"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+"Rent per "+STR_SPIN_UNIT+": Rs. "+str_edRentForMon+"/- per month.<br/>"+"Monthly Rent: Rs. "+str_edMonthlyRent+"/-<br/>"+"Service tax (as applicable) on rent shall be borne by THE LESSEE."+"</font></td>"
		    			+ "</tr>"
		    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"6."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"CAR PARKINGS"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edFreeCarParking+"</font></td>"
		    			+ "</tr>"
		    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"7."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"SECURITY DEPOSIT"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edSecuritydepo+"</font></td>"
		    			+ "</tr>"
		    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"8."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"DATE OF SIGNING LEASE DEED"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edDateOfLease+"</font></td>"
		    			+ "</tr>"
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"9."+"</strong></font></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"RENT FREE PERIOD"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edRentFreePeriod+"</font></td>"
		    			+ "</tr>"
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"10."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"LEASE TERM"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edLeaseDuration+" Year(s)"+"</font></td>"
		    			+ "</tr>"
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"11."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"RENT COMMENCEMENT DATE"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edCommencementDate+"</font></td>"
		    			+ "</tr>"
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"12."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"LOCK- IN PERIOD"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edLockInPeriod+" Months"+"</font></td>"
		    			+ "</tr>"
		    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"13."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"FURNISHING"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_Furnishing+"</font></td>"
		    			+ "</tr>"
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"14."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+" MAINTENANCE CHARGES"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+"In addition to the Lease rent, THE LESSEE shall pay for all maintenance/ service charges billed on account of THE DEMISED PREMISES directly to the Maintenance Agency at the prevailing rates as and when demanded by the said Maintenance Agency. THE LESSEE is also liable to pay the Service Tax (as applicable) on the maintenance charges."+"</font></td>"
		    			+ "</tr>"
		    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"15."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"ELECTRICITY & POWER BACK-UP"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+"THE LESSEE shall be liable and pay directly to the concerned authorities and/or the maintenance agency, the electricity charges as and when demanded and billed by them in respect of THE DEMISED PREMISES. THE LESSEE has to pay at the rates / charges as per bills received from concerned Authorities/ Maintenance Agency."+"</font></td>"
		    			+ "</tr>"
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"16."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"BROKERAGE"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+"Both THE LESSOR and THE LESSEE agree to pay an amount equivalent to one month rent plus service tax (as applicable) as brokerage and service charges."+"</font></td>"
		    			+ "</tr>"
		    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"17."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"ESCALATION"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_edEscalation+"% After Every "+str_edEscalationPeriod+" Year(s)"+"</font></td>"
		    			+ "</tr>"
	    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"18."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"TDS (TAX DEDUCTION AT SOURCE)"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+"THE LESSEE shall deduct the amount of TDS (as applicable) from the monthly rent to be paid to THE LESSOR and deposit TDS on behalf of THE LESSOR and provide a TDS certificate for the same."+"</font></td>"
		    			+ "</tr>"
		    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"19."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"STAMP DUTY TO BE BORNE BY"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_local+"</font></td>"
		    			+ "</tr>"
		    			
		    			+ "<tr>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"20."+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'><strong>"+"NOTICE  PERIOD"+"</font></strong></td>"
		    			+ "<td align='justify' style='border:3px solid black;border-collapse:collapse;padding:8px;'><font color='black' face='arial' size='3'>"+str_ednoticperiod+" Months"+"</font></td>"
		    			+ "</tr>"
		    			+ "</table>"
		    			
		    			+ "<p>&nbsp;</p><p>&nbsp;</p><p>&nbsp;</p><p>&nbsp;</p><p>&nbsp;</p>"
		    			+ "<table width='100%'><tr><td><font color='black' face='arial' size='3'><strong>THE LESSOR</strong></font></td>"
		    			+ "<td align='right'><font color='black' face='arial' size='3'><strong>THE LESSEE</strong></font></td></tr></table>"
		    			+"<p>&nbsp;</p>"
		    			+"</body></html>";
	
				// The result is also kept in str, so a later call overwrites it with the current
				// field values.
				return str;
			
			}
		   
			// ***************** fully hide Soft keyboard ******************
			public void hideSoftKeyboard() {
			    // getCurrentFocus is null when no view has focus. Without this check,
			    // getWindowToken would be called on null.
			    if(getCurrentFocus()!=null) {
			        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			    }
			}
			  @Override
		    public boolean onOptionsItemSelected(MenuItem item) {
		        // Only the home (up) button acts: it closes this screen.
		        switch (item.getItemId()) {
		       
		        case android.R.id.home:
		            // app icon in action bar clicked; go back
		            finish();
		            break;
		        default:
		            break;
		        }

		        // Returns true for every item, including unmatched ones, so no item is passed on
		        // to the superclass handler.
		        return true;

		    }
		
			/**
			 * Only edits to the rent-free field run this watcher. Picking a new lease signing date
			 * afterwards leaves the commencement date as it was until this field changes again.
			 */
			TextWatcher TextWatcher1 = new TextWatcher() {
		        @Override
		        public void onTextChanged(CharSequence s, int start, int before, int count) {
		        	
		        	// count is 0 when text was only removed. Once the field is empty, the
		        	// commencement date falls back to the lease signing date text, or becomes
		        	// empty if that is empty.
		        	if(count==0&&edRentFreePeriod.getText().toString().trim().equals("")){
		        		edCommencementDate.setText(edDateOfLease.getText().toString().trim());
		        	}
		        }

		        @Override
		        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


		        }

		        @Override
		        public void afterTextChanged(Editable s) {
		        	datecalculator = new DateCalculator();
		        	String dateofsigning = edDateOfLease.getText().toString().trim();
		        	String RentFreePeriod = edRentFreePeriod.getText().toString().trim();
		        	// When the field is empty, nothing happens here; onTextChanged has already
		        	// handled that case.
		        	if(RentFreePeriod!=null&&!RentFreePeriod.equals("")){
		        	
		        		// The field must hold a whole number of days. Other text throws
		        		// NumberFormatException while the user is typing.
		        		int rentfreeperiod = Integer.parseInt(RentFreePeriod);
		        		// Adds the days to the signing date text, so 30 entered with a picked
		        		// lease date writes the date 30 days later into edCommencementDate.
		        		String dd = DateCalculator.addDay(dateofsigning, rentfreeperiod);
		        		edCommencementDate.setText(dd);
		        	
		        	}


		        }
		    };
		    TextWatcher TextWatcher2 = new TextWatcher() {
		        @Override
		        public void onTextChanged(CharSequence s, int start, int before, int count) {



		        }

		        @Override
		        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


		        }

		        @Override
		        public void afterTextChanged(Editable s) {
		        	// Clearing this field changes nothing else, so edMonthlyRent keeps the last
		        	// product. On submit, the branch at the empty rent-per-unit check then works
		        	// rent per unit back from that value.
		        	str_edRentForMon= edRentForMonthCal.getText().toString();
		        	// Long multiplication wraps without error if the product passes
		        	// Long.MAX_VALUE, and non-numeric text throws NumberFormatException.
		        	if(!str_edRentForMon.equals("")){

		        		// Monthly rent is the rent per unit times the unit count, for example 85 x
		        		// 1200 = 102000. The product is written to both the field, whose
		        		// TextWatcher3 recomputes the security amount, and str_edMonthlyRent.
		        		Total = (Long.parseLong(str_edRentForMon) * Long.parseLong(STR_UNIT));
						str_Total = String.valueOf(Total);
						
						edMonthlyRent.setText(str_Total);
						str_edMonthlyRent = str_Total;

		        	}

		        }
		    };

			TextWatcher TextWatcher3 = new TextWatcher() {
		        @Override
		        public void onTextChanged(CharSequence s, int start, int before, int count) {



		        }

		        @Override
		        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


		        }

		        @Override
		        public void afterTextChanged(Editable s) {
		        	// This field briefly holds the raw month count; the submit handler later
		        	// rewrites it into the printed deposit wording.
		        	str_edSecuritydepo= edSecuritydepo.getText().toString();
		        	// When the months field is emptied, edSecurityAmount keeps its last value
		        	// rather than being cleared.
		        	if(!str_edSecuritydepo.equals("")){

		        		// The security amount is the number of months times the monthly rent field,
		        		// for example 3 x 102000 = 306000; an empty rent counts as 0. This watcher
		        		// also runs when the rent changes, so either may be entered first.
		        		String rent = edMonthlyRent.getText().toString();
		        		SecurityAmount = (Long.parseLong(str_edSecuritydepo) * (rent.equals("") ? 0 : Long.parseLong(rent)));
						str_edSecurityAmount = String.valueOf(SecurityAmount);
						edSecurityAmount.setText(str_edSecurityAmount);
		        	}

		        }
		    };
		    public void showdilog(){
				// Offers the three labels in value. setItems closes the dialog on any tap, so
				// Cancel needs no branch of its own.
				AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
				
				alertdialogbuilder.setTitle("File saved into your device!");
				alertdialogbuilder.setItems(value, new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Maps the tapped position back to its label so that the branches test
						// text and not position.
						String selectedText = Arrays.asList(value).get(which);


						if (selectedText.equals("Read")) {    
							Intent intent = new Intent(LeaseTermSheetP2.this, ReadfileActivity.class);
							// Passes the freshly built HTML itself under the "filename" key, not a
							// path, so ReadfileActivity gets the sheet's content.
							intent.putExtra("filename", stre());
							startActivity(intent);
						}
						if (selectedText.equals("Email")) {  
							// Sends the file written by saveFile; emailFile does not use its
							// context argument.
							emailFile(context, "LeaseTermSheet.doc");
						}
					}});

				AlertDialog dialog  = alertdialogbuilder.create();
				dialog.show();
			}
}

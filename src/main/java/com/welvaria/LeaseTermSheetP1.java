package com.welvaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * First Lease Term Sheet page. It works like LeaseLoiP1 without owner and buyer, sending unit,
 * scale, parking, furnishing and stamp duty to LeaseTermSheetP2.
 */
public class LeaseTermSheetP1 extends Activity 
{
	EditText edUnit; // for first page
	Spinner spinnerUnit; // for first page

	// ****** 3rd & 4th radiogroup variables
	String Furnishing, Parking, StampDuty; // radiogroup1 and radiogroup2 & next button's variables
	String str_edUnit, str_spinnerUnit;
	RadioGroup radioGroup3,radioGroup4,radioGroupFur;

	// ****** for updating data when press back *****
	static int check3,check4 ;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lease_term_sheet_p1);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// ******************* Code for change color of ActionBar start ************************************		 
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		View v=LayoutInflater.from(this).inflate(R.layout.actionbar_all, null);
		TextView tv_header=(TextView) v.findViewById(R.id.tv_header);
		tv_header.setText("Lease Term Sheet"); // *****this is title of this page
		getActionBar().setCustomView(v);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));					
		getActionBar().setDisplayShowCustomEnabled(true);
		// ******************* Code for change color of ActionBar end ************************************

		edUnit = (EditText) findViewById(R.id.edUnit);
		spinnerUnit=(Spinner)findViewById(R.id.spinnerUnit);

		// ***** for spinner set data in spinnerUnit start
		ArrayAdapter<CharSequence> adapter=ArrayAdapter.createFromResource
				(this, R.array.units, android.R.layout.simple_spinner_item);// create a adapter and pass R.array.string_array which is creat in string.xml file
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// set a layout for spinner1 
		spinnerUnit.setAdapter(adapter);
		// ***** for spinner set data in spinnerUnit end

		radioGroup3=(RadioGroup)findViewById(R.id.radioGroup1); // radiogrop3	
		radioGroup4=(RadioGroup)findViewById(R.id.radioGroup2); // radiogroup4
		radioGroupFur=(RadioGroup)findViewById(R.id.radioGroupFur); // Furnishing radiogroup

		// variables which obtained by intent when comes from the next page 
		str_edUnit = getIntent().getStringExtra("str_edUnit"); 
		str_spinnerUnit =getIntent().getStringExtra("str_spinnerUnit"); 
		Parking = getIntent().getStringExtra("Parking"); 
		StampDuty =getIntent().getStringExtra("StampDuty"); 

		// The restore runs only when all four extras are present. Otherwise the page opens blank.
		if(str_edUnit!=null && str_spinnerUnit!=null && Parking!=null && StampDuty!=null) // if gone to back page then all data will be set
		{
			edUnit.setText(str_edUnit);// set data of ET in ET1 when comes back
			// getPosition gives -1 when the text is not an entry of R.array.units.
			int spinnerPosition = adapter.getPosition(str_spinnerUnit);
			spinnerUnit.setSelection(spinnerPosition);// set data of spinner in spinner1 when comes back

			// check3 and check4 are static fields of this class, separate from LeaseLoiP1's fields
			// of the same name, and stay 0 until a button is picked here. Checking runs before the
			// listeners are attached, so Parking and StampDuty keep the intent values.
			radioGroup3.check(check3); // set radiogroup value which is seleted when goes to back
			radioGroup4.check(check4); // set radiogroup value which is seleted when goes to back
		}

		// **** code of spinner1 start 
		spinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> parentView,View selectedItemView, int position, long id) 
			{
				// The spinner reports its first selection once laid out, so this is set even if
				// the user never touches it. That is why Next does not test it.
				str_spinnerUnit = parentView.getItemAtPosition(position).toString(); // str line contains spinner1 selected value			
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				// Any pick ends typing in edUnit, so the keyboard is closed with its window token.
				imm.hideSoftInputFromWindow(edUnit.getWindowToken(), 0);// keypad hide
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) { }
		});
		// **** code of spinner1 end

		radioGroup3.setOnCheckedChangeListener(new RadioGroup. OnCheckedChangeListener() {//  radiogrop3 listner start
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{
				// find which radio button is selected
				RadioButton rb1 =(RadioButton) findViewById(checkedId);
				Parking = rb1.getText().toString(); // radio button value is set in parking variable

				// Kept so the same button can be checked again when the page is created anew.
				check3 = checkedId; 

				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edUnit.getWindowToken(), 0);// keypad hide
			}

		});
		// ***** radiogrop3 listner end

		// Furnishing radio button listern start
		radioGroupFur.setOnCheckedChangeListener(new RadioGroup. OnCheckedChangeListener() { 
			@Override															
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{
				// find which radio button is selected
				RadioButton rb1 =(RadioButton) findViewById(checkedId);
				Furnishing = rb1.getText().toString(); // store value of RB selected in STR Furnishing

				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edUnit.getWindowToken(), 0);// keypad hidden
			}

		});
		// Furnishing radio button listern end

		// *****radiogroup4 listner start
		radioGroup4.setOnCheckedChangeListener(new RadioGroup. OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{
				// serch which radio button is selected
				RadioButton rb =(RadioButton) findViewById(checkedId);
				StampDuty = rb.getText().toString(); 

				check4 = checkedId; 

				// radio button is select in radiogroup4 so, for display value when come back
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edUnit.getWindowToken(), 0);// keypad hide
			}

		});
		// radiogroup4 listner end

		Button bt=(Button)findViewById(R.id.butNext); // next button
		bt.setOnClickListener(new View.OnClickListener() { 		 							
			@Override
			public void onClick(View v) 
			{
				str_edUnit = edUnit.getText().toString();

				// Only the exact texts "" and "0" are refused for the unit, so "00" or " 0" still
				// pass.
				if(str_edUnit.equals("") || str_edUnit.equals("0") || Parking==null || StampDuty==null || Furnishing==null)  
				{
					Toast.makeText(LeaseTermSheetP1.this, "please fill all fields..", Toast.LENGTH_LONG).show();		 
				}
				else
				{
					Intent i = new Intent(LeaseTermSheetP1.this,LeaseTermSheetP2.class);
					// These upper case keys differ from the ones read in onCreate.
					// LeaseTermSheetP2 reads these names.
					i.putExtra("STR_UNIT", str_edUnit);		// UNIT data 	 
					i.putExtra("STR_SPIN_UNIT", str_spinnerUnit);// UNIT spinner data 
					i.putExtra("PARKING", Parking);
					i.putExtra("FURNISHING", Furnishing);
					i.putExtra("STAMP_DUTY", StampDuty);
					startActivity(i);
				}

			}	
		});

	} // main method end

	// ******* Code for back button start **********
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
		case android.R.id.home:  // down arroow present at action bar actually this is key value which pressed when back button pressed 
			finish(); // work as a back button and finish current activity 
			break;		
		}

		// Returns true for every item, so none reaches the default handling. Only home closes the
		// page.
		return true;
	}

} // main activity end

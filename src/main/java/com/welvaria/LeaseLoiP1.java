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
 * First Lease LOI page. It collects unit, unit scale, owner, buyer, parking, stamp duty and
 * furnishing, then passes them to LeaseLoiP2 as intent extras.
 */
public class LeaseLoiP1 extends Activity 
{
	EditText edUnit; // ET1 variables
	Spinner spinnerUnit; // spinner1 variables
	String Furnishing, Parking, StampDuty, Owner, Buyer; // radiogroup1 and radiogroup2 & next button's variables
	String str_edUnit, str_spinnerUnit;
	/**
	 * Static, so the checked button ids outlive this activity being finished and created again.
	 * They are shared by every instance of this class and stay 0 until a button is picked.
	 */
	static int check1,check2,check3,check4 ;
	RadioGroup radioGroup1,radioGroup2,radioGroup3,radioGroup4,radioGroupFur;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lease_loi_p1);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// ******************* Code for change color of ActionBar start ************************************		 
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		// The transparent logo and this custom view together replace the default icon and title
		// with the page title.
		View v=LayoutInflater.from(this).inflate(R.layout.actionbar_all, null);
		TextView tv_header=(TextView) v.findViewById(R.id.tv_header);
		tv_header.setText("Lease LOI"); // *****this is title of this page
		getActionBar().setCustomView(v);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));					
		getActionBar().setDisplayShowCustomEnabled(true);
		// ******************* Code for change color of ActionBar end ************************************

		edUnit = (EditText) findViewById(R.id.edUnit);
		spinnerUnit=(Spinner)findViewById(R.id.spinnerUnit);

		// sapinner1 data laoding code start
		ArrayAdapter<CharSequence> adapter=ArrayAdapter.createFromResource
				(this, R.array.units, android.R.layout.simple_spinner_item);// create a adapter and pass R.array.string_array which is creat in string.xml file
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// set a layout for spinner1 
		spinnerUnit.setAdapter(adapter);
		// sapinner1 data laoding code end

		radioGroup1=(RadioGroup)findViewById(R.id.radioGroupOwner); // radiogroup1
		radioGroup2=(RadioGroup)findViewById(R.id.radioGroupBuyer); // radiogroup2
		radioGroup3=(RadioGroup)findViewById(R.id.radioGroup1); // radiogrop3	
		radioGroup4=(RadioGroup)findViewById(R.id.radioGroup2); // radiogroup4
		radioGroupFur=(RadioGroup)findViewById(R.id.radioGroupFur); // Furnishing radiogroup

		Owner = getIntent().getStringExtra("Owner");
		Buyer = getIntent().getStringExtra("Buyer");

		str_edUnit = getIntent().getStringExtra("str_edUnit");
		str_spinnerUnit =getIntent().getStringExtra("str_spinnerUnit");
		Parking = getIntent().getStringExtra("Parking");
		StampDuty =getIntent().getStringExtra("StampDuty");

		// The restore runs only when all six extras are present. A launch without them leaves
		// every field blank.
		if(Owner!=null && Buyer!=null && str_edUnit!=null && str_spinnerUnit!=null && Parking!=null && StampDuty!=null) // if gone to back page then all data will be set
		{
			edUnit.setText(str_edUnit);// set data of ET in ET1 when comes back
			// getPosition gives -1 when the text is not an entry of R.array.units.
			int spinnerPosition = adapter.getPosition(str_spinnerUnit);
			spinnerUnit.setSelection(spinnerPosition);// set data of spinner in spinner1 when comes back
			// These check() calls run before the change listeners are attached, so they do not
			// overwrite Owner, Buyer, Parking or StampDuty. Those keep the values read from the
			// intent.
			radioGroup1.check(check1); // set radiogroup value which is seleted when goes to back
			radioGroup2.check(check2); // set radiogroup value which is seleted when goes to back
			radioGroup3.check(check3); // set radiogroup value which is seleted when goes to back
			radioGroup4.check(check4); // set radiogroup value which is seleted when goes to back
		}

		// code of spinner1 start
		spinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> parentView,View selectedItemView, int position, long id) 
			{
				// The spinner reports its first selection once it is laid out. So this holds
				// position 0, or the restored item, even if the user never touches it, which is
				// why Next does not test it.
				str_spinnerUnit = parentView.getItemAtPosition(position).toString(); // str line contains spinner1 selected value
				// Any pick here or in the radio groups ends typing in edUnit, so the keyboard is
				// closed with its window token.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edUnit.getWindowToken(), 0);// keypad hide
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) { }
		});
		// code of spinner1 end

		radioGroup1.setOnCheckedChangeListener(new RadioGroup. OnCheckedChangeListener() {//  radiogroup1 listner start
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{

				RadioButton rb1 =(RadioButton) findViewById(checkedId);
				Owner = rb1.getText().toString();
				// The id is kept for the restore in onCreate, and the button text is what goes to
				// the next page.
				check1 = checkedId; 
				// When back so, for displaying value = value which is when comes back  
				
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edUnit.getWindowToken(), 0);// keypad hide
			}

		});

		radioGroup2.setOnCheckedChangeListener(new RadioGroup. OnCheckedChangeListener() {//  radiogroup2 listner start
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{

				RadioButton rb1 =(RadioButton) findViewById(checkedId);
				Buyer = rb1.getText().toString();
				check2 = checkedId; 
				// When back so, for displaying value = value which is when comes back  
				
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edUnit.getWindowToken(), 0);// keypad hide
			}

		});
		// radiogroup2 listner end

		radioGroup3.setOnCheckedChangeListener(new RadioGroup. OnCheckedChangeListener() {//  radiogrop3 listner start
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{
				// find which radio button is selected
				RadioButton rb1 =(RadioButton) findViewById(checkedId);
				Parking = rb1.getText().toString();
				check3 = checkedId; 
				// radio button is select in radiogroup3 so, for display value when come back

				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edUnit.getWindowToken(), 0);// keypad hide
			}

		});
		// radiogrop3 listner end

		// Furnishing radio button listern start
		radioGroupFur.setOnCheckedChangeListener(new RadioGroup. OnCheckedChangeListener() { 
			@Override															
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{
				// find which radio button is selected
				RadioButton rb1 =(RadioButton) findViewById(checkedId);
				Furnishing = rb1.getText().toString();

				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edUnit.getWindowToken(), 0);// keypad hide
			}

		});
		// Furnishing radio button listern end

		// radiogroup4 listner start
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

		Button bt=(Button)findViewById(R.id.butNext); // Next button
		bt.setOnClickListener(new View.OnClickListener() { 		 							// Next button code start
			@Override

			public void onClick(View v) 
			{
				str_edUnit = edUnit.getText().toString(); // store value which is entered in edit text in string variable if 

				// Only the exact texts "" and "0" are refused for the unit, so "00" or " 0" pass.
				// str_spinnerUnit is not tested because the spinner always reports a selection.
				if(str_edUnit.equals("") || str_edUnit.equals("0") || Parking==null || StampDuty==null || Owner==null || Buyer==null || Furnishing==null)
				{   // checking that all fields are filled or not
					Toast.makeText(LeaseLoiP1.this, "please fill all fields..", Toast.LENGTH_LONG).show();		 
				}
				else
				{       
					// navigate on second page
					Intent i = new Intent(LeaseLoiP1.this,LeaseLoiP2.class);// navigate on second page
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
					// These upper case keys differ from the ones read in onCreate. The next page
					// reads these names.
					i.putExtra("STR_UNIT", str_edUnit);		// passing UNIT value by intent 
					i.putExtra("STR_SPIN_UNIT", str_spinnerUnit);// passing UNIT spinner1(lakh,cr.) value by intent 
					i.putExtra("PARKING", Parking);			// passing Parking value by intent 
					i.putExtra("STAMP_DUTY", StampDuty);	// passing StampDuty		 
					i.putExtra("FURNISHING", Furnishing);   // passing Furnishing value by intent	
					i.putExtra("OWNER",Owner); // passing owner value by intent
					i.putExtra("BUYER",Buyer); // passing buyer value by intent

					startActivity(i);
				}

			}	
		});// Next button code end

	}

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
}

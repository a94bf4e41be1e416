/*
 * Second agreement step: gathers four radio answers (owner, buyer, status, loan) and a property
 * type from a spinner, with a parking field that is hidden for plots, then sends all of them to
 * AgreementPage3. Each radio listener copies the checked button's text into its string field and
 * its id into a static field. The static ids are applied again only when all six restore extras
 * arrive in the intent. When Next is tapped, the property state and the parking value are derived
 * from the spinner text, and the screen moves on only if all four answers are set.
 */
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class AgreementPage2 extends Activity {
	/**
	 * The empty defaults are replaced in onCreate by intent extras, which are null when absent, so
	 * the Next check treats null as an answer not yet given.
	 */
	String Owner = "", Buyer = "", Loan = "", Status = "", str_spinnerProperty, str_PropertyState, str_edParking = "";
	LinearLayout relParking;
	EditText edParking;
	Spinner spinnerProperty;
	Context context;
	RadioGroup radioGroup1, radioGroup2, radioGroup3, radioGroup4;
	/**
	 * Static ids shared by every instance and used for restore; each stays 0 until a button in its
	 * group is checked.
	 */
	static int check1, check2, check3, check4;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page2agreement);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.actionbar_all, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.tv_header);
		mTitleTextView.setText("Agreement to Sell");
		getActionBar().setCustomView(mCustomView);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);

		relParking = (LinearLayout) findViewById(R.id.relParking);
		edParking = (EditText) findViewById(R.id.edParking);

		spinnerProperty = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.property_type,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerProperty.setAdapter(adapter);

		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
		radioGroup3 = (RadioGroup) findViewById(R.id.radioGroup3);
		radioGroup4 = (RadioGroup) findViewById(R.id.radioGroup4);

		Owner = getIntent().getStringExtra("Owner");
		Buyer = getIntent().getStringExtra("Buyer");
		Loan = getIntent().getStringExtra("Loan");
		Status = getIntent().getStringExtra("Status");
		str_spinnerProperty = getIntent().getStringExtra("str_spinnerProperty");
		str_edParking = getIntent().getStringExtra("str_edParking");

		// Restore runs only when all six extras are present; the spinner is set by looking up the
		// saved text, while the radio groups get the stored static ids rather than values from the
		// intent.
		if (Owner != null && Buyer != null && Loan != null && Status != null && str_spinnerProperty != null
				&& str_edParking != null) {
			edParking.setText(str_edParking);
			// ArrayAdapter.getPosition returns -1 when the text is not among the property_type
			// entries.
			int spinnerPosition = adapter.getPosition(str_spinnerProperty);
			spinnerProperty.setSelection(spinnerPosition);
			radioGroup1.check(check1);
			radioGroup2.check(check2);
			radioGroup3.check(check3);
			radioGroup4.check(check4);
		}

		spinnerProperty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				str_spinnerProperty = parentView.getItemAtPosition(position).toString();
				// A plot has no parking, so that row is hidden; any other type shows it again.
				if (str_spinnerProperty.equals("Plot")) {
					relParking.setVisibility(View.GONE);
				} else {
					relParking.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb1 = (RadioButton) findViewById(checkedId);
				Owner = rb1.getText().toString();
				check1 = checkedId;

			}
		});
		radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = (RadioButton) findViewById(checkedId);
				Buyer = rb.getText().toString();
				check2 = checkedId;
			}
		});
		radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = (RadioButton) findViewById(checkedId);
				Status = rb.getText().toString();
				check3 = checkedId;
			}
		});

		radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = (RadioButton) findViewById(checkedId);
				Loan = rb.getText().toString();
				check4 = checkedId;
				
				// Choosing the loan answer also dismisses a keyboard that may still be open on the
				// parking field.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edParking.getWindowToken(), 0);
				
				
			}
		});
		Button nt = (Button) findViewById(R.id.butNextP1);
		nt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Worked cases: "Plot" gives state "residential" and empty parking even if text
				// was typed; "Apartment" gives "residential" with the typed parking; any other
				// type gives "commertial" with the typed parking.
				if (str_spinnerProperty.equals("Apartment")||str_spinnerProperty.equals("Plot")) {
					if(str_spinnerProperty.equals("Plot"))
					{
						str_edParking = "";
					} else {
						str_edParking = edParking.getText().toString();
					}
					str_PropertyState = "residential";
				} else {
					str_PropertyState = "commertial";
					str_edParking = edParking.getText().toString();

				}

				// The spinner-derived values are computed first, but only the four radio answers
				// decide whether the screen moves on; if any is null, the toast is shown instead.
				if (Owner != null && Buyer != null && Loan != null && Status != null) {
					Intent i = new Intent(AgreementPage2.this, AgreementPage3.class);
					// CLEAR_TOP reuses an AgreementPage3 already in the task and removes the
					// screens above it, rather than stacking a new copy.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
					i.putExtra("OWNER", Owner);
					i.putExtra("BUYER", Buyer);
					i.putExtra("LOAN", Loan);
					i.putExtra("STATUS", Status);
					i.putExtra("STR_SPINNER_PROP", str_spinnerProperty);
					i.putExtra("STR_PROP_STATE", str_PropertyState);
					i.putExtra("STR_PARKING", str_edParking);
					startActivity(i);
				} else 
					Toast.makeText(AgreementPage2.this, "Please fill all fields..", Toast.LENGTH_SHORT).show();

			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The up arrow closes the screen; all items are reported as handled.
		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}
}

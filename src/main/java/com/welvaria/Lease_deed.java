/*
 * Collects the first page of a lease deed: a unit amount with its scale from the units spinner,
 * and the texts of seven radio groups, each held in its own field by one shared listener. Next
 * checks that the amount and all seven choices are set and only then starts Lease_deedPage2 with
 * them as extras; the action bar home button closes the page.
 */
package com.welvaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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
 * First Lease Deed page. It works like LeaseLoiP1 and adds ownership and property type: unit,
 * unit scale and the checked buttons' texts go to Lease_deedPage2 as intent extras.
 */
public class Lease_deed extends Activity
{
	EditText edUnit;
	Spinner spinnerUnit;
	/**
	 * The seven choice strings stay null until a button in their group is checked, and Next treats
	 * null as not chosen; str_spinnerUnit is filled by the spinner listener, which Android also
	 * calls for the initially shown item.
	 */
	String str_spinnerUnit, Owner, Buyer, Parking, StampDuty, Ownership, PropType, Furnishing;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lease_deed_p1);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// A transparent drawable as logo hides the icon while the home-up arrow stays usable.
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		View v = LayoutInflater.from(this).inflate(R.layout.actionbar_all, null);
		TextView tv_header = (TextView) v.findViewById(R.id.tv_header);
		tv_header.setText("Lease Deed");
		getActionBar().setCustomView(v);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);

		edUnit = (EditText) findViewById(R.id.edUnit);
		spinnerUnit = (Spinner) findViewById(R.id.spinnerUnit);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.units, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerUnit.setAdapter(adapter);
		spinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				str_spinnerUnit = parentView.getItemAtPosition(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) { }
		});

		// One listener for all seven groups: the checked button's text goes to the group's value.
		RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The button's visible label, not its id, is what is kept and passed on, so
				// changing a label in the layout changes the value the next page receives.
				String text = ((RadioButton) findViewById(checkedId)).getText().toString();
				switch (group.getId()) {
				case R.id.radioGroupOwner: Owner = text; break;
				case R.id.radioGroupBuyer: Buyer = text; break;
				case R.id.radioGroup1: Parking = text; break;
				case R.id.radioGroup2: StampDuty = text; break;
				case R.id.radioGroupOwnership: Ownership = text; break;
				case R.id.radioGroupPropType: PropType = text; break;
				case R.id.radioGroupFur: Furnishing = text; break;
				}
			}
		};
		int[] groups = { R.id.radioGroupOwner, R.id.radioGroupBuyer, R.id.radioGroup1, R.id.radioGroup2,
				R.id.radioGroupOwnership, R.id.radioGroupPropType, R.id.radioGroupFur };
		// A new group needs its id both in this array and as a case in the switch above, or its
		// choice is never stored.
		for (int id : groups)
			((RadioGroup) findViewById(id)).setOnCheckedChangeListener(listener);

		Button bt = (Button) findViewById(R.id.butNext);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				String str_edUnit = edUnit.getText().toString();
				// The check compares strings, so only an empty field or exactly "0" is refused;
				// "00" or "0.5" pass, and the spinner scale is not checked at all.
				if (str_edUnit.equals("") || str_edUnit.equals("0") || Owner == null || Buyer == null || Parking == null
						|| StampDuty == null || Ownership == null || PropType == null || Furnishing == null)
				{
					Toast.makeText(Lease_deed.this, "please fill all fields..", Toast.LENGTH_LONG).show();
				}
				else
				{
					Intent i = new Intent(Lease_deed.this, Lease_deedPage2.class);
					i.putExtra("OWNER", Owner);
					i.putExtra("BUYER", Buyer);
					// The amount goes on as the raw typed text, not as a number.
					i.putExtra("STR_UNIT", str_edUnit);
					i.putExtra("STR_SPIN_UNIT", str_spinnerUnit);
					i.putExtra("PARKING", Parking);
					i.putExtra("STAMP_DUTY", StampDuty);
					i.putExtra("OWNERSHIP", Ownership);
					i.putExtra("PROPTYPE", PropType);
					// Extra keys are case-sensitive strings, so the receiving page has to use each
					// key exactly as written here.
					i.putExtra("Furnshing", Furnishing);
					// This page is not finished, so Back from the next page returns here with the
					// choices still set.
					startActivity(i);
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// True is returned for every item, so no menu item reaches the superclass.
		if (item.getItemId() == android.R.id.home)
			finish();
		return true;
	}
}

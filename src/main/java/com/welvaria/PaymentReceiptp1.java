/*
 * Collects the first page of a full and final payment receipt: four radio groups, each feeding one
 * field through a shared listener. Next refuses to go on while any of the four is unset and
 * otherwise starts PaymentReceiptp2 with the four texts as extras; the home button closes the
 * page.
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
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * First Payment Receipt page. It collects owner, buyer, agreement and property type as the checked
 * buttons' texts, which PaymentReceiptp2 compares, and passes them on as intent extras.
 */
public class PaymentReceiptp1 extends Activity
{
	/**
	 * Each stays null until a button in its group is checked, and null is what the Next check
	 * treats as missing.
	 */
	String Owner, Buyer, Agreement, PropType;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page1payreceipt);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		View v = LayoutInflater.from(this).inflate(R.layout.actionbar_all, null);
		TextView tv_header = (TextView) v.findViewById(R.id.tv_header);
		tv_header.setText("Full and Final Payment Receipt");
		getActionBar().setCustomView(v);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);

		// One listener for all four groups: the checked button's text goes to the group's value.
		RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The visible label of the checked button is kept, so editing a label in the
				// layout changes the value the next page compares.
				String text = ((RadioButton) findViewById(checkedId)).getText().toString();
				switch (group.getId()) {
				case R.id.radioGroupOwner: Owner = text; break;
				case R.id.radioGroupBuyer: Buyer = text; break;
				case R.id.radioGroupAgreement: Agreement = text; break;
				case R.id.radioGroupPropType: PropType = text; break;
				}
			}
		};
		// A new group needs its id here and a case in the switch above, or its choice is never
		// stored.
		int[] groups = { R.id.radioGroupOwner, R.id.radioGroupBuyer, R.id.radioGroupAgreement, R.id.radioGroupPropType };
		for (int id : groups)
			((RadioGroup) findViewById(id)).setOnCheckedChangeListener(listener);

		Button bt = (Button) findViewById(R.id.butNext);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (Owner == null || Buyer == null || Agreement == null || PropType == null)
				{
					Toast.makeText(PaymentReceiptp1.this, "please fill all fields..", Toast.LENGTH_LONG).show();
				}
				else
				{
					Intent i = new Intent(PaymentReceiptp1.this, PaymentReceiptp2.class);
					i.putExtra("OWNER", Owner);
					i.putExtra("BUYER", Buyer);
					i.putExtra("AGREEMENT", Agreement);
					// The key is "PropTYPE" with this exact casing, not the "PROPTYPE" used by the
					// lease deed page; extras keys are case-sensitive.
					i.putExtra("PropTYPE", PropType);
					// This page stays on the back stack, so Back from page two returns with the
					// choices kept.
					startActivity(i);
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
			finish();
		// Every item returns true, so none reaches the superclass.
		return true;
	}
}

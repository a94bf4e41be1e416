/*
 * Collects one radio choice for the first step of the agreement flow and passes that button's text
 * to AgreementPage2 as the HEADING extra. The id of the chosen button is kept in a static field,
 * so it outlives this activity instance and is checked again when the screen is reopened with a
 * HEADING extra. The Next button will not continue until a heading is known.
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

@SuppressLint("NewApi")
public class AgreementPage1 extends Activity {
	private RadioGroup radioGroup;
	private String HEADING;
	/**
	 * Static, so every instance of this screen shares it; it holds the id of the last checked
	 * button and stays 0 until one is picked.
	 */
	private static int check1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page1agreement);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.actionbar_all, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.tv_header);
		mTitleTextView.setText("Agreement to Sell");
		getActionBar().setCustomView(mCustomView);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);

		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		HEADING = getIntent().getStringExtra("HEADING");
		// A HEADING extra acts as the restore signal and brings back the stored button id; the
		// change listener is registered only below, so this check updates only the view and not
		// HEADING.
		if (HEADING != null)
			radioGroup.check(check1);

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = (RadioButton) findViewById(checkedId);
				HEADING = rb.getText().toString();
				check1 = checkedId;
			}
		});
		Button bt = (Button) findViewById(R.id.butNext1);
		bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// HEADING stays null until a button is checked or a HEADING extra arrives, so this
				// toast blocks moving on without a choice.
				if (HEADING == null) {
					Toast.makeText(AgreementPage1.this, "Please select any option", Toast.LENGTH_SHORT).show();
				} else {
					Intent i = new Intent(AgreementPage1.this, AgreementPage2.class);
					i.putExtra("HEADING", HEADING);
					startActivity(i);
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The up arrow enabled in onCreate just closes this screen; every item, handled or not, is
		// reported as handled.
		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}
}

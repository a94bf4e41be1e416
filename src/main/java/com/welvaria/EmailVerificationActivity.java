package com.welvaria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import constants.MyPreferences;

/**
 * Shown after a successful sign-up: tells that the account was made for the stored email and
 * goes on to the mobile code check.
 */
public class EmailVerificationActivity extends Activity {

	TextView tvMessage;
	Button continuebtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_emailverification);
		getActionBar().hide();
		tvMessage = (TextView) findViewById(R.id.tv_message);
		continuebtn = (Button) findViewById(R.id.btn_continue);

		tvMessage.setText(getString(R.string.account_created,
				MyPreferences.getActiveInstance(this).getEmail()));

		continuebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(EmailVerificationActivity.this, Mobile_VerificationActivity.class);
				startActivity(in);
				finish();
			}
		});
	}
}

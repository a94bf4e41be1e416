/*
 * Entry screen offering sign-up or login, with the action bar hidden. Opening it sets the
 * disclaimer preference to true, and each button starts its activity as the root of a fresh task.
 */
package com.welvaria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import constants.MyPreferences;

public class SigLogActivity extends Activity {
	Button signbtn,loginbtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sig_log);
		getActionBar().hide();
		signbtn=(Button) findViewById(R.id.btn_sign);
		loginbtn=(Button) findViewById(R.id.btn_login);	
		// Set on every creation, before either button is pressed.
		MyPreferences.getActiveInstance(this).setIsisdisclimer(true);
		signbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(SigLogActivity.this,SignupActivity.class);
				// CLEAR_TASK with NEW_TASK removes this screen and the rest of the task, so back
				// from sign-up does not return here.
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(in);
			}
		});
		loginbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				Intent in=new Intent(SigLogActivity.this,LoginActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(in);
			}
		});
	
		
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean val=true;
		switch (item.getItemId()) {
		
		// The action bar is hidden, so the home case runs only if the menu item is delivered some
		// other way.
		case android.R.id.home:
			finish();
			break;
		

		default:
			val = super.onOptionsItemSelected(item);
			break;
		}
		return val;
	}

}

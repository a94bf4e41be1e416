/*
 * Shows the splash layout, then after a three-second delay sends the user on: a logged-in user
 * goes to MainActivity, a user who has not yet seen the disclaimer goes to DisclaimerWebview, and
 * anyone else goes to SigLogActivity, after which the splash closes itself.
 */
package com.welvaria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import constants.MyPreferences;

public class SplashActivity extends Activity {

	ImageView img;
	Button continuebtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);
		getActionBar().hide();

		Handler handler = new Handler();
		
		Runnable delayrunnable = new Runnable() {
			
			@Override
			public void run() {
				// The user may have left the splash with Back before the delay ran out.
				if (isFinishing()) {
					return;
				}
				Intent in = null;
				// The login flag is checked first, so a logged-in user never reaches the
				// disclaimer check.
				if (MyPreferences.getActiveInstance(SplashActivity.this).getIsLoggedIn()==true) {
					in = new Intent(SplashActivity.this, MainActivity.class);
				} else if (MyPreferences.getActiveInstance(SplashActivity.this).getIsisdisclimer()==false){
					in = new Intent(SplashActivity.this, DisclaimerWebview.class);
				} else {
					in = new Intent(SplashActivity.this, SigLogActivity.class);
				}
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(in);
			    finish();
			}
		};
		// The delay is in milliseconds.
		handler.postDelayed(delayrunnable, 3000);
		
	}
	
}

package com.welvaria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import constants.MyPreferences;

/**
 * Shown once before the first sign-up or login: the app's disclaimer in a WebView. Accepting it
 * is stored and leads on to SigLogActivity.
 */
public class DisclaimerWebview extends Activity {

	WebView webView;
	Button acceptbtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disclaimer);
		getActionBar().hide();
		webView = (WebView) findViewById(R.id.webview);
		acceptbtn = (Button) findViewById(R.id.btn_accept);

		webView.loadData(getString(R.string.disclaimer_text), "text/html", "UTF-8");

		acceptbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyPreferences.getActiveInstance(DisclaimerWebview.this).setIsisdisclimer(true);
				Intent in = new Intent(DisclaimerWebview.this, SigLogActivity.class);
				startActivity(in);
				finish();
			}
		});
	}
}

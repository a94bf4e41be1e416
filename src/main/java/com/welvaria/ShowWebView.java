package com.welvaria;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the terms ("value" termsofcondition) or the privacy policy ("value" privacypolicy) page
 * in a WebView.
 */
public class ShowWebView extends Activity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showwebview);
		getActionBar().hide();
		webView = (WebView) findViewById(R.id.webview);
		// Links open inside this WebView rather than in a browser.
		webView.setWebViewClient(new WebViewClient());

		String value = getIntent().getStringExtra("value");
		if ("privacypolicy".equals(value)) {
			webView.loadUrl("http://propertyapp.example/mobileapp/page/privacy-policy");
		} else if ("termsofcondition".equals(value)) {
			webView.loadUrl("http://propertyapp.example/mobileapp/page/terms-and-conditions");
		}
	}
}

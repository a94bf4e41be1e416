/*
 * Shows generated HTML passed in the "filename" extra in a WebView under a "Document" action bar,
 * and closes on the home button.
 */
package com.welvaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows a generated document. The "filename" extra holds the document's HTML itself, not a path.
 */
public class ReadfileActivity extends Activity {
	WebView webView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_readfile);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		View v = LayoutInflater.from(this).inflate(R.layout.actionbar_all, null);
		TextView tv_header = (TextView) v.findViewById(R.id.tv_header);
		tv_header.setText("Document");
		getActionBar().setCustomView(v);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		getActionBar().setDisplayShowCustomEnabled(true);

		webView = (WebView) findViewById(R.id.webView);
		String html = getIntent().getStringExtra("filename");
		// With loadDataWithBaseURL the HTML is taken as is, so characters such as '#' or '%' in
		// the document need no encoding; the null base URL gives relative links no site to resolve
		// against.
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True is returned for every item, so none reaches the superclass.
		if (item.getItemId() == android.R.id.home)
			finish();
		return true;
	}
}

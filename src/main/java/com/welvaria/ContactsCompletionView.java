/*
 * Turns each chosen locality string into a TextView token with black text on the continuecorner
 * background, and lets typed text that matched no suggestion become a locality token as it is.
 */
package com.welvaria;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tokenautocomplete.TokenCompleteTextView;

/**
 * Locality picker: each chosen locality is shown as one token view.
 */
public class ContactsCompletionView extends TokenCompleteTextView<String> {

	public ContactsCompletionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View getViewForObject(String locality) {
		TextView token = new TextView(getContext());
		token.setText(locality);
		token.setTextColor(getResources().getColor(R.color.black));
		token.setBackgroundResource(R.drawable.continuecorner);
		// Padding is in raw pixels, 8 left and right and 4 top and bottom, not density-scaled
		// units.
		token.setPadding(8, 4, 8, 4);
		return token;
	}

	@Override
	protected String defaultObject(String completionText) {
		return completionText;
	}
}

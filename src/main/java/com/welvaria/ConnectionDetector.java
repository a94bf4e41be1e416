package com.welvaria;

import android.content.Context;

/**
 * Kept by SignupActivity for its context; the network check itself is CommonMethod.isOnline.
 */
public class ConnectionDetector {

	private Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}
}

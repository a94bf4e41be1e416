/*
 * Posts the stored user id and the given push registration id as form data to the
 * old-registration-update URL. SyncHttpClient runs the request and its handler on the calling
 * thread, so register blocks until the reply is handled.
 */
package com.welvaria;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import org.apache.http.Header;
import org.json.JSONObject;

import constants.AppConstants;
import constants.MyPreferences;

/**
 * Tells the web service the user's push registration id. Runs on a background thread.
 */
public final class ServerUtilities {

	public static void register(final Context context, final String regId) {
		SyncHttpClient client = new SyncHttpClient();
		RequestParams params = new RequestParams();
		params.add(AppConstants.USER_ID, MyPreferences.getActiveInstance(context).getuserid());
		params.add("regId", regId);
		client.post(AppConstants.UPDATEOldRegId_URL, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Log.e("updateOldRegId", "" + response);
				// optString gives an empty string when responseCode is missing, so only the exact
				// string "200" marks the device registered with GCMRegistrar.
				if (response.optString("responseCode").equals("200")) {
					GCMRegistrar.setRegisteredOnServer(context, true);
				}
			}
		});
	}
}

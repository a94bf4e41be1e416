/*
 * Lets the signed-in user change their password: Save reads three fields, validates them, and
 * posts them together with the stored email and user id to the change-password endpoint. A waiting
 * dialog covers the request, and the server's message is shown as a toast. The screen closes only
 * on a success code; Cancel simply closes it.
 */
package com.welvaria;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import constants.AppConstants;
import constants.AppUtils;
import constants.MyPreferences;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword_Activity extends Activity {

	Button sbmitbtn, cbtn_cancel;
	EditText etCurrentPassword, etNewPassword, etConfirmPassword;
	/**
	 * Filled on each Save tap; the current password keeps any surrounding spaces exactly as typed.
	 */
	String mCurrentpassword, mNewpassword, mConfirmPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_changepassword);
		getActionBar().hide();
		sbmitbtn = (Button) findViewById(R.id.btn_save);
		cbtn_cancel = (Button) findViewById(R.id.btn_cancel);

		etCurrentPassword = (EditText) findViewById(R.id.et_newcurrentpassword);
		etNewPassword = (EditText) findViewById(R.id.et_newpassword);

		etConfirmPassword = (EditText) findViewById(R.id.et_confirmpassword);

		cbtn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();

			}
		});
		sbmitbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The new and confirm values are sent trimmed, as Checkvalidation compares them.
				mCurrentpassword = etCurrentPassword.getText().toString();
				mNewpassword = etNewPassword.getText().toString().trim();
				mConfirmPassword = etConfirmPassword.getText().toString().trim();

				if (Checkvalidation()) {

					// Email and user id come from the active preferences instance, not from
					// anything on this screen.
					changePassword(MyPreferences.getActiveInstance(ChangePassword_Activity.this).getEmail(),
							MyPreferences.getActiveInstance(ChangePassword_Activity.this).getuserid(), mCurrentpassword,
							mNewpassword, mConfirmPassword);

				}

			}
		});

	}

	/**
	 * Sends form-encoded fields keyed by AppConstants names; onStart shows the dialog and onFinish
	 * closes it, and in this library onFinish runs after success and failure alike.
	 */
	protected void changePassword(String email, String userid, String currentpassword, String newpassword, String confrm) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		Log.e("email is", email + "");
		Log.e("userid  is", userid + "");

		params.add(AppConstants.Email, email);
		params.add(AppConstants.USER_ID, userid);
		params.add(AppConstants.CURRENT_PASSWORD, currentpassword);
		params.add(AppConstants.NEW_PASSWORD, newpassword);
		params.add(AppConstants.CONFORM_PASSWORD, confrm);

		client.post(AppConstants.CHANGE_PASSWORD, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				AppUtils.generateWaitingDialog("Updating password.\nPlease wait...",
						ChangePassword_Activity.this);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.e("", "Hash -> " + response.toString());
				Log.e("", "On Success of Login");
				// Closes the screen only when the password was changed (responseCode 200).
				if (parsechangePasswordResponse(response.toString(), ChangePassword_Activity.this)) {
					finish();
				}
				
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Stop waiting dialog.
				AppUtils.stopWaitingDialog();
			}

		});

	}

	/**
	 * Returns true only when responseCode reads "200"; a body that cannot be parsed or lacks a key
	 * raises JSONException, which is caught and yields false, so the screen stays open.
	 */
	protected boolean parsechangePasswordResponse(String response, Context context) {
		JSONObject object = null;
		try {
			object = new JSONObject(response);
			if (object != null) {

				String responseMessage = object.getString("responseMessage");
				// The message is shown whatever the code, so the server's failure text reaches the
				// user as well.
				Toast.makeText(ChangePassword_Activity.this, "" + responseMessage, Toast.LENGTH_SHORT).show();
				return object.getString("responseCode").equals("200");
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return false;
	}

	/**
	 * True only when the current and new passwords are non-blank and the trimmed new and confirm
	 * values are equal.
	 */
	private boolean Checkvalidation() {
		boolean matched = false;
		// Checking stops at the first empty field, so only one error is flagged per tap; the
		// confirm field is compared only once the other two are filled.
		if (etCurrentPassword.getText().toString().trim().length() == 0) {

			etCurrentPassword.setError("Please enter current password.");

		} else if (etNewPassword.getText().toString().trim().length() == 0) {

			etNewPassword.setError("Please enter new password.");

		} else {
			if (etNewPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {

				matched = true;

			}

			else {
				etConfirmPassword.setError("Password does not match.");
			}

		}
		return matched;
	}

	@Override
	public void onBackPressed() {
		// Adds nothing to the default back behaviour.
		super.onBackPressed();
	}
}

/*
 * Sets a new password for the user id kept in MyPreferences, which LoginActivity's forgotPassword
 * step stores. Submit first checks that the new password is non-blank and equals the confirmation
 * after trimming, then posts the id and both fields. Only a "200" reply opens LoginActivity on a
 * cleared task; any other reply shows its message and leaves the form for another try.
 */
package com.welvaria;

import android.app.Activity;
import android.content.Intent;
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

/**
 * After the forgotten-password code check: posts the new password for the stored user id to
 * resetPassword, then opens LoginActivity.
 */
public class ResetPassworActivity extends Activity {

	Button sbmitbtn;
	EditText etNewPassword, etConfirmPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_resetpassword);
		getActionBar().hide();
		sbmitbtn = (Button) findViewById(R.id.btn_save);
		etNewPassword = (EditText) findViewById(R.id.et_newpassword);
		etConfirmPassword = (EditText) findViewById(R.id.et_confirmpassword);

		sbmitbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Checkvalidation()) {
					// The passwords are posted untrimmed, as typed, even though the check compares
					// trimmed text.
					resetPassword(MyPreferences.getActiveInstance(ResetPassworActivity.this).getuserid(),
							etNewPassword.getText().toString(), etConfirmPassword.getText().toString());
				}
			}
		});

	}

	protected void resetPassword(String userid, String newpassword, String confrm) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.USER_ID, userid);
		params.add(AppConstants.NEW_PASSWORD, newpassword);
		// Both the new password and its confirmation are sent, not just one value.
		params.add(AppConstants.CONFORM_PASSWORD, confrm);

		client.post(AppConstants.RESETPASSWORD_URL, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				// The dialog opened here is closed in onFinish, which runs whether the request
				// succeeded or failed.
				AppUtils.generateWaitingDialog("Updating password.\nPlease wait...", ResetPassworActivity.this);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.e("", "resetPassword -> " + response.toString());
				try {
					Toast.makeText(ResetPassworActivity.this, response.getString("responseMessage"),
							Toast.LENGTH_SHORT).show();
					// Only code "200" leaves this screen; a missing responseMessage or
					// responseCode makes getString throw, the catch runs, and the user stays here.
					if (response.getString("responseCode").equals("200")) {
						Intent in = new Intent(ResetPassworActivity.this, LoginActivity.class);
						// Clearing the task drops the whole reset path, so Back from LoginActivity
						// does not return to it.
						in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(in);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				AppUtils.stopWaitingDialog();
			}

		});

	}

	/**
	 * True when the new password is non-blank and the confirmation matches it.
	 */
	private boolean Checkvalidation() {
		// Both fields are trimmed before comparing: "abc" and "abc " count as matching, yet "abc "
		// is what gets posted as the confirmation.
		boolean matched = false;
		if (etNewPassword.getText().toString().trim().length() == 0) {
			etNewPassword.setError("Please enter new password.");
		} else if (etNewPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
			matched = true;
		} else {
			// A mismatch marks only the confirmation field, leaving the new password's text in
			// place.
			etConfirmPassword.setError("Password does not match.");
		}
		return matched;
	}
}

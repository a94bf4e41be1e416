/*
 * Logs a user in and starts the forgotten-password path. Login trims the email, checks both fields
 * and the network, makes sure a push registration id is at hand, and posts email, password and
 * that id; parseLoginResponse keeps the reply's user data in MyPreferences and only a "200" reply
 * opens MainActivity. The forgot link posts just the email, and a "200" reply stores the returned
 * user id before the code check opens. Each request shows a waiting dialog from onStart until
 * onFinish.
 */
package com.welvaria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import constants.AppConstants;
import constants.AppUtils;
import constants.CommonMethod;
import constants.MyPreferences;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts email and password with the push registration id to login; on success keeps the user in
 * MyPreferences and opens MainActivity. Also links to sign-up and to the forgotten-password code
 * check.
 */
public class LoginActivity extends Activity {

	/**
	 * Sender id handed to GCMRegistrar.register when the device has no registration id yet.
	 */
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	Button loginbtn;
	TextView tvForgotPassword, tvSignup;
	EditText etEmail, etPassword;
	/**
	 * Both are refilled on each login click before Checkvalidation reads them: the email trimmed,
	 * the password as typed.
	 */
	String mEmail, mPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
		getActionBar().hide();
		loginbtn = (Button) findViewById(R.id.btn_login);
		tvForgotPassword = (TextView) findViewById(R.id.tv_forgotpassword);
		tvSignup = (TextView) findViewById(R.id.tv_signup);

		etEmail = (EditText) findViewById(R.id.et_email);
		etPassword = (EditText) findViewById(R.id.et_pass);

		tvSignup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this, SignupActivity.class));
			}
		});
		tvForgotPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the email field matters here; a blank or space-only email stops the request
				// before the network check.
				if (etEmail.getText().toString().trim().length() == 0) {
					etEmail.setError("Please enter email.");
				} else if (CommonMethod.isOnline(LoginActivity.this)) {
					forgotPassword(etEmail.getText().toString().trim());
				} else {
					CommonMethod.showAlert(getString(R.string.networkError_Message), LoginActivity.this);
				}
			}
		});
		loginbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mEmail = etEmail.getText().toString().trim();
				mPassword = etPassword.getText().toString();

				if (Checkvalidation()) {
					if (CommonMethod.isOnline(LoginActivity.this)) {
						// An empty registration id means the device is not yet registered, so it
						// registers and reads the id again; whatever id is then at hand is posted.
						String regId = GCMRegistrar.getRegistrationId(LoginActivity.this);
						if (regId.equals("")) {
							GCMRegistrar.register(LoginActivity.this, SENDER_ID);
							regId = GCMRegistrar.getRegistrationId(LoginActivity.this);
						}
						login(mEmail, mPassword, regId);
					} else {
						CommonMethod.showAlert(getString(R.string.networkError_Message), LoginActivity.this);
					}
				}
			}
		});

	}

	/**
	 * regId is final so the response callback can hand it on to parseLoginResponse for storing.
	 */
	protected void login(String email, String password, final String regId) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.Email, email);
		params.add(AppConstants.Password, password);
		params.add("regId", regId);
		params.add("regType", "android");

		// Only a JSON object reply reaches onSuccess; the user stays on this screen unless that
		// reply carries code "200".
		client.post(AppConstants.login_URL, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				AppUtils.generateWaitingDialog("Logging in.\nPlease wait...", LoginActivity.this);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.e("", "Hash -> " + response.toString());
				if (parseLoginResponse(response.toString(), regId)) {
					Intent in = new Intent(LoginActivity.this, MainActivity.class);
					// Clearing the task removes the login screens from the back stack, so Back
					// from MainActivity leaves the app instead of returning here.
					in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(in);
					finish();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish runs after the request ends, whether it succeeded or failed, so the
				// dialog from onStart is always closed.
				AppUtils.stopWaitingDialog();
			}

		});

	}

	/**
	 * Shows the reply's message. On "200" keeps the user's details, the registration id and the
	 * logged-in flag, and returns true.
	 */
	protected boolean parseLoginResponse(String response, String regId) {
		boolean result = false;
		try {
			JSONObject object = new JSONObject(response);
			// The message is shown before the code is checked; if responseMessage or responseCode
			// is missing, getString throws, the catch below runs and false is returned.
			Toast.makeText(LoginActivity.this, object.getString("responseMessage"), Toast.LENGTH_SHORT).show();
			if (object.getString("responseCode").equals("200")) {
				MyPreferences preferences = MyPreferences.getActiveInstance(LoginActivity.this);
				// userId is read with getString and must be present, the rest with optString,
				// which gives "" when absent; a "200" reply without userId stores nothing and
				// returns false.
				preferences.setuserid(object.getString("userId"));
				preferences.setName(object.optString("name"));
				preferences.setEmail(object.optString("email"));
				preferences.setphone(object.optString("mobile"));
				preferences.setcompanyName(object.optString("companyName"));
				preferences.setwebsite(object.optString("website"));
				preferences.setuserImage(object.optString("userImage"));
				// The push registration id used for this login is kept as the device id.
				preferences.setdeviceId(regId);
				preferences.setIsLoggedIn(true);
				result = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Posts the email to forgotPassword; on "200" keeps the reply's userId and opens the code check.
	 */
	protected void forgotPassword(String email) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.Email, email);

		client.post(AppConstants.FORGETPASSWORD_URL, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				AppUtils.generateWaitingDialog("Please wait...", LoginActivity.this);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.e("", "forgotPassword -> " + response.toString());
				if (parseForgotPasswordResponse(response.toString(), LoginActivity.this)) {
					// LoginActivity is not finished here, so Back from the code check returns to
					// the login form.
					startActivity(new Intent(LoginActivity.this, Mobile_verifiationActivity1.class));
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				AppUtils.stopWaitingDialog();
			}

		});
	}

	protected boolean parseForgotPasswordResponse(String response, Context ctx) {
		boolean result = false;
		try {
			JSONObject object = new JSONObject(response);
			Toast.makeText(ctx, object.getString("responseMessage"), Toast.LENGTH_SHORT).show();
			if (object.getString("responseCode").equals("200")) {
				// Only the user id is stored; ResetPassworActivity later reads it from
				// MyPreferences to name the account.
				MyPreferences.getActiveInstance(ctx).setuserid(object.getString("userId"));
				result = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	private boolean Checkvalidation() {
		boolean result = false;
		// mEmail is already trimmed, and the password is trimmed only for this test: "  " is
		// refused, while " ab " passes and is posted with its spaces.
		if (mEmail.length() == 0) {
			etEmail.setError("Please enter email.");
		} else if (mPassword.trim().length() == 0) {
			etPassword.setError("Please enter password.");
		} else {
			result = true;
		}
		return result;
	}
}

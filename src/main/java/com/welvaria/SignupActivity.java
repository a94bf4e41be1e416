/*
 * Runs the signup screen: it collects the form, checks it locally, obtains a GCM registration id
 * and posts the form with that id to the signup endpoint, then on success saves the profile to
 * preferences and moves on to email verification. A separate verify link posts only the email to
 * another endpoint and toasts the server's reply. The regId field is shared: onCreate reads it and
 * may start registration, and Checkvalidation refreshes it before sending. onCreate registers a
 * broadcast receiver and may start a background task, and onDestroy cancels that task and
 * unregisters the receiver, so the two must stay paired.
 */
package com.welvaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SignupActivity extends Activity {

	LinearLayout llSignUp;
	EditText mname;
	EditText mmobile;
	EditText memail;

	String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+";
	String name;
	String email;
	String mobile;
	EditText mpassword;
	EditText mcompany;
	EditText mwebsite;
	EditText mrenterpass;
	String password;
	/**
	 * companyName and wesitename start empty and are overwritten from the form on every submit
	 * click.
	 */
	String companyName = "";
	String wesitename = "";
	TextView mtvverify;
	TextView all;
	Button submit;
	ImageView imgcross;
	TextView btn_privacypolicy, btn_termsofservice;
    ConnectionDetector cd;
	/**
	 * Kept in a field so onDestroy can cancel it; onPostExecute clears it once the server report
	 * finishes.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	/**
	 * An empty string means no GCM registration id is known yet.
	 */
	String regId = "";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_signup);
		llSignUp = (LinearLayout) findViewById(R.id.ll_signup);
		getActionBar().hide();

		getActionBar().setLogo(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));
		all = (TextView) findViewById(R.id.tv_allready);
		submit = (Button) findViewById(R.id.btn);
		mname = (EditText) findViewById(R.id.et_name);
		memail = (EditText) findViewById(R.id.et_email);
		mmobile = (EditText) findViewById(R.id.et_mobno);
		mcompany = (EditText) findViewById(R.id.et_comp);
		mpassword = (EditText) findViewById(R.id.et_pass);
		mrenterpass = (EditText) findViewById(R.id.et_rentepass);
		mwebsite = (EditText) findViewById(R.id.et_website);
		mtvverify = (TextView) findViewById(R.id.tv_verify);
		// The watcher shows the verify link only while the email box holds text.
		memail.addTextChangedListener(emailWatcher);
		btn_termsofservice = (TextView) findViewById(R.id.tv_termsofservice);
		btn_privacypolicy = (TextView) findViewById(R.id.tv_privacypolicy);

		btn_termsofservice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(SignupActivity.this,
						ShowWebView.class);
				in.putExtra("value", "termsofcondition");
				startActivity(in);
			}
		});

		btn_privacypolicy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(SignupActivity.this,
						ShowWebView.class);
				in.putExtra("value", "privacypolicy");
				startActivity(in);
			}
		});

		// A click anywhere on this container opens the login screen.
		llSignUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(SignupActivity.this, LoginActivity.class);
				startActivity(in);
			}
		});
		mtvverify.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The verify request is posted only when the email passes the same presence and
				// pattern checks used at signup.
				if (Checkvalidationverifyemail()) {
					ValidateEmailverify(memail.getText().toString());
				}
			}

		});

		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The form text is copied into fields first because Checkvalidation passes these
				// fields, not the views, to ValidatSignup.
				name = mname.getText().toString();
				email = memail.getText().toString();
				mobile = mmobile.getText().toString();
				password = mpassword.getText().toString();
				companyName = mcompany.getText().toString();
				wesitename = mwebsite.getText().toString();

				Checkvalidation();
			}
		});

		cd = new ConnectionDetector(getApplicationContext());

		// Being offline only shows an alert here; the GCM setup below still runs.
		if (!CommonMethod.isOnline(getApplicationContext())) {
			CommonMethod.showAlert(getString(R.string.networkError_Message),
					SignupActivity.this);
		}
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);

		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(mHandleMessageReceiver, new IntentFilter(
				AppConstants.DISPLAY_MESSAGE_ACTION));

		// Register with GCM, or send an existing registration id to the server
		regId = GCMRegistrar.getRegistrationId(this);
		// GCMRegistrar.register works asynchronously, so no id is available right after this call;
		// an id that already exists but has not reached the server is reported from a background
		// task instead.
		if (regId.equals("")) {
			GCMRegistrar.register(this, SENDER_ID);
		} else {
			if (!GCMRegistrar.isRegisteredOnServer(this)) {
				System.out.println("Calling GCM");
				final Context activity = this;
				mRegisterTask = new AsyncTask<Void, Void, Void>() {

					@Override
					protected Void doInBackground(Void... params) {
						ServerUtilities.register(activity, regId);
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						mRegisterTask = null;
					}

				};
				mRegisterTask.execute(null, null, null);
			}
		}

	}

	@Override
	protected void onDestroy() {
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		// unregisterReceiver throws if the receiver is not registered, so any failure here is
		// logged rather than allowed to stop super.onDestroy.
		try {
			unregisterReceiver(mHandleMessageReceiver);
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}
		super.onDestroy();
	}

	/**
	 * On each DISPLAY_MESSAGE_ACTION broadcast it calls WakeLocker.acquire and then
	 * WakeLocker.release.
	 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getExtras().getString(AppConstants.EXTRA_MESSAGE);
			WakeLocker.acquire(getApplicationContext());

			WakeLocker.release();
		}
	};

	/**
	 * Posts the form as URL-encoded parameters, adding a fixed role of "User" and a regType of
	 * "android"; only when parseSignUpResponse returns true are the profile values saved and the
	 * email verification screen opened.
	 */
	protected void ValidatSignup(final String name, final String email,
			String mobile, final String password, String companyName,
			String website, final String regId) {

		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type",
				"application/x-www-form-urlencoded");

		RequestParams params = new RequestParams();

		params.add(AppConstants.Name, name);
		params.add(AppConstants.Email, email);
		params.add(AppConstants.Mobile, mobile);
		params.add(AppConstants.Password, password);
		params.add("role", "User");
		Log.e("regid is&&&&&&", "" + regId);
		params.add("regId", regId);
		params.add("regType", "android");
		params.add(AppConstants.CompanyName, companyName);
		params.add(AppConstants.Website, website);

		client.post(AppConstants.SignUp_URL, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
						// The waiting dialog opened here is closed in onFinish, which runs after
						// success or failure.
						AppUtils.generateWaitingDialog("Please wait...",
								SignupActivity.this);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						Log.e("", "Hash -> " + response.toString());

						Log.e("", "On Success of SignUp");

						if (parseSignUpResponse(response.toString(),
								SignupActivity.this)) {

							MyPreferences.getActiveInstance(
									SignupActivity.this).setEmail(email);
							MyPreferences.getActiveInstance(
									SignupActivity.this).setName(name);
							MyPreferences.getActiveInstance(
									SignupActivity.this).setphone(mobile);
							MyPreferences.getActiveInstance(
									SignupActivity.this).setcompanyName(
									companyName);
							MyPreferences.getActiveInstance(
									SignupActivity.this).setwebsite(wesitename);
							Intent in = new Intent(SignupActivity.this,EmailVerificationActivity.class);

							// Clearing the task means Back from email verification cannot return
							// to this form.
							in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(in);
							SignupActivity.this.finish();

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
	 * Returns true only when the responseCode text equals "200", after storing userId; any other
	 * code such as "400" toasts responseMessage and returns false, and malformed JSON or a missing
	 * key is caught, leaving false.
	 */
	protected boolean parseSignUpResponse(String response, Context ctx) {
		boolean result = false;

		try {

			JSONObject object = new JSONObject(response);
			if (object != null) {

				String responsecode = object.getString("responseCode");

				if (responsecode.equals("200")) {

					MyPreferences.getActiveInstance(SignupActivity.this)
							.setuserid(object.getString("userId"));
					result = true;

				} else {
					Toast.makeText(ctx, object.getString("responseMessage"),
							Toast.LENGTH_SHORT).show();

				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	private boolean Checkvalidation() {
		boolean result = false;

		if (mname.getText().toString().trim().length() == 0) {
			mname.setError("Please enter name.");

		} else if (mmobile.getText().toString().trim().length() == 0) {

			mmobile.setError("Please enter mobile.");

		} else if (mpassword.getText().toString().trim().length() == 0) {

			mpassword.setError("Please enter password.");

		} else if (!mrenterpass.getText().toString().trim()
				.equals(mpassword.getText().toString().trim())) {

			mrenterpass.setError("Password does not match");

		} else if (memail.getText().toString().trim().length() == 0) {

			memail.setError("Please enter email.");

		} else if (!memail.getText().toString().matches(emailPattern)) {
			memail.setError("Please enter a valide email.");

		} else if (CommonMethod.isOnline(getApplicationContext())) {

			// With no id yet this starts registration, and the id is then read again; the signup
			// request is sent only once that read yields a non-empty id.
			if (regId.equals("")) {
				GCMRegistrar.register(this, SENDER_ID);
			} else {
				GCMRegistrar.isRegisteredOnServer(this);
			}
			regId = GCMRegistrar.getRegistrationId(this);
			System.out.println(regId);

			// The registration id is stored as the device id before it is sent with the signup
			// form.
			if (regId.length() > 0) {
				MyPreferences.getActiveInstance(SignupActivity.this)
						.setdeviceId(regId);

				ValidatSignup(name, email, mobile, password, companyName,
						wesitename, regId);
			}
			// true means the fields passed and the device was online, whether or not a request was
			// sent.
			result = true;
		} else {
			CommonMethod.showAlert(getString(R.string.networkError_Message),
					SignupActivity.this);
		}
		return result;
	}

	private final TextWatcher emailWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s.length() == 0)
				mtvverify.setVisibility(View.GONE);
			else
				mtvverify.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * Sends only the email; the reply is handled by parseverifyResponse.
	 */
	protected void ValidateEmailverify(String email) {

		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");

		RequestParams params = new RequestParams();

		Log.e("email is", "" + email);
		params.add(AppConstants.Email, email);

		client.post(AppConstants.VerifyEmail_URL, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
						AppUtils.generateWaitingDialog("Please wait....",
								SignupActivity.this);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						Log.e("", "Hash -> " + response.toString());

						Log.e("", "On Success of Login");

						parseverifyResponse(response.toString(),
								SignupActivity.this);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						AppUtils.stopWaitingDialog();
					}
				});

	}

	/**
	 * Toasts responseMessage whether or not the code is "200", and the method always returns
	 * false.
	 */
	protected boolean parseverifyResponse(String response,
			Context context) {
		try {
			JSONObject object = new JSONObject(response);
			if (object != null) {
				String responsecode = object.getString("responseCode");

				String responseMessage = object.getString("responseMessage");
				if (responsecode.equals("200")) {
					Toast.makeText(this, "" + responseMessage,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "" + responseMessage, Toast.LENGTH_SHORT)
							.show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns true only when the trimmed email is non-empty and the raw text matches emailPattern;
	 * either failure shows the same error.
	 */
	private boolean Checkvalidationverifyemail() {
		boolean result = false;
		if (memail.getText().toString().trim().length() == 0) {
			memail.setError("Please enter a valide email");

		} else if (!memail.getText().toString().matches(emailPattern)) {
			memail.setError("Please enter a valide email");

		} else {
			result = true;
		}
		return result;

	}
}

/*
 * A six-box code entry screen. Each box moves focus to the next once it holds a character, and
 * delete in boxes two to six moves focus back. Save checks that no box is empty, joins the trimmed
 * boxes in order and posts the result with the user id stored in MyPreferences. A reply whose
 * responseCode is "200" stores the returned userId and opens ResetPassworActivity in a fresh task.
 * Resend posts the same user id only when CommonMethod.isOnline reports a connection, and it only
 * logs the reply. Both requests show a waiting dialog from onStart to onFinish.
 */
package com.welvaria;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

public class Mobile_verifiationActivity1 extends Activity {

	/**
	 * The boxes are read in order, box1 through box6, both when the code is built and when it is
	 * validated.
	 */
	EditText met_box1, met_box2, met_box3, met_box4, met_box5, met_box6;
	TextView btn_cancel, btn_save,btn_resend;
	BroadcastReceiver smsReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verification);
		getActionBar().hide();

		met_box1 = (EditText) findViewById(R.id.et_box1);
		met_box2 = (EditText) findViewById(R.id.et_box2);
		met_box3 = (EditText) findViewById(R.id.et_box3);
		met_box4 = (EditText) findViewById(R.id.et_box4);
		met_box5 = (EditText) findViewById(R.id.et_box5);
		met_box6 = (EditText) findViewById(R.id.et_box6);

		btn_cancel = (TextView) findViewById(R.id.btn_cancel);
		btn_save = (TextView) findViewById(R.id.btn_save);
		btn_resend = (TextView) findViewById(R.id.tv_resend);
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});


		// Box1 has no earlier box, so its listener does nothing and returning false leaves every
		// key to the box's default handling.
		met_box1.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return false;
			}
		});

		// On delete, move focus back to the previous box
		met_box2.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// The key action is not checked, so the press and the release of delete both
				// request focus on the previous box.
				if (keyCode == KeyEvent.KEYCODE_DEL) {
					met_box1.requestFocus();
				}
				// Returning false does not consume the key, so the box still handles the delete
				// itself after focus is requested.
				return false;
			}
		});

		met_box3.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_DEL) {
					met_box2.requestFocus();
				}
				return false;
			}
		});

		met_box4.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_DEL) {
					met_box3.requestFocus();

				}
				return false;
			}
		});

		met_box5.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_DEL) {
					met_box4.requestFocus();
				}
				return false;
			}
		});

		met_box6.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_DEL) {
					met_box5.requestFocus();
				}
				return false;
			}
		});

		// Once a digit is typed, advance focus to the next box
		met_box1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// The text has already changed at this point, so a length of one or more means the
				// box now holds a character. Typing '4' into an empty box1 gives length 1 and
				// focus moves to box2. Clearing the box gives 0 and focus stays.
				Integer textlength1 = met_box1.getText().length();

				if (textlength1 >= 1) {
					met_box2.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		met_box2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				Integer textlength2 = met_box2.getText().length();

				if (textlength2 >= 1) {
					met_box3.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		met_box3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				Integer textlength1 = met_box3.getText().length();

				if (textlength1 >= 1) {
					met_box4.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		met_box4.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				Integer textlength2 = met_box4.getText().length();

				if (textlength2 >= 1) {
					met_box5.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Box6 is the last box and gets no watcher, so focus stays there after its digit is typed.
		met_box5.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				Integer textlength1 = met_box5.getText().length();

				if (textlength1 >= 1) {
					met_box6.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});



		btn_save.setOnClickListener(new View.OnClickListener() {


			public void onClick(View view) {
				// The code is built before validation but used only if validation passes. For
				// example, boxes "1","2","3","4","5","6" give "123456", and a space typed in a box
				// is dropped by trim.
				String optcode = met_box1.getText().toString().trim()
						+ met_box2.getText().toString().trim()
						+ met_box3.getText().toString().trim()
						+ met_box4.getText().toString().trim()
						+ met_box5.getText().toString().trim()
						+ met_box6.getText().toString().trim();

				// Checkvalidation shows its own alert when it fails, so nothing more is done here
				// on false.
				if (Checkvalidation()) {
					Validatverificationcode(optcode);
					}
				}
		});

		btn_resend.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
				// When offline, nothing is sent and no message is shown.
				if (CommonMethod.isOnline(Mobile_verifiationActivity1.this)) {
					ValidatResendotp();
				}
				
			}
		}); 

	}

	/**
	 * Posts the stored user id and the code as form fields. It moves on only when
	 * parseVerifyResponse accepts the reply.
	 */
	protected void Validatverificationcode(String code) {

		// The user id must already be stored in preferences. The verify reply can overwrite it in
		// parseVerifyResponse.
		String userId = MyPreferences.getActiveInstance(this)
				.getuserid();
		

		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.USER_ID, userId);
		// The code goes in a field named "otp", beside the user id field whose key comes from
		// AppConstants.
		params.add("otp", code);

		// The post is asynchronous and this method returns at once. No failure callback is
		// overridden, so a failed request only closes the dialog through onFinish.
		client.post(AppConstants.VERIFYOTP_URL, params,
				new JsonHttpResponseHandler() {
					// The dialog opened here is closed in onFinish, which runs after the request
					// ends whether or not it succeeded.
					public void onStart() {
						super.onStart();
						AppUtils.generateWaitingDialog("Please wait...",
								Mobile_verifiationActivity1.this);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						Log.e("", "mobile_verifiction -> " + response.toString());

						// The parsed JSONObject is turned back into a string and parsed again by
						// parseVerifyResponse. That method returns true only for responseCode
						// "200".
						if (parseVerifyResponse(response.toString(),
								Mobile_verifiationActivity1.this)) {

							Intent in =new Intent(Mobile_verifiationActivity1.this,
									ResetPassworActivity.class);
							// NEW_TASK together with CLEAR_TASK clears the existing task, so back
							// from the reset screen does not return to this screen or to any
							// screen before it.
							in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
									 Intent.FLAG_ACTIVITY_CLEAR_TASK);
				
							startActivity(in);
							finish();

						}
					}

					public void onFinish() {
						super.onFinish();
						AppUtils.stopWaitingDialog();
					}

				});

	
	}

	/**
	 * Shows responseMessage as a toast whatever the code is, then returns true only when
	 * responseCode equals the string "200". In that case it also saves the reply's userId. A
	 * missing responseMessage or responseCode, or a "200" reply without userId, throws
	 * JSONException and gives false. In the last case the toast has already been shown.
	 */
	protected boolean parseVerifyResponse(String response,
			Context context) {
		boolean flag = false;
		try {
			JSONObject object = new JSONObject(response);
			if (object != null) {
				String responsMessage = object
						.getString("responseMessage");
				String responsecode = object.getString("responseCode");
				Toast.makeText(Mobile_verifiationActivity1.this,
						responsMessage, Toast.LENGTH_SHORT).show();
				// The code is compared as a string, so a reply carrying "200" passes. Any other
				// value, such as "400", leaves the flag false.
				if (responsecode.equals("200")) {
					MyPreferences.getActiveInstance(this).setuserid(
							object.getString("userId"));

						flag = true;
				} else {
					flag = false;
				}

			} else {
				flag = false;
			}
		} catch (JSONException e) {
			flag = false;
			e.printStackTrace();
		}
		return flag;

	}

	/**
	 * Checks the boxes in order and stops at the first empty one, so at most one alert is shown.
	 * Whitespace-only text counts as empty because of trim. If all six boxes have text, it returns
	 * true.
	 */
	private boolean Checkvalidation() {
			
			boolean ret = true;
			if (met_box1.getText().toString().trim().length() == 0) {
				CommonMethod.showAlert("Please Enter All Digits.", Mobile_verifiationActivity1.this);
				ret = false;
			}else if (met_box2.getText().toString().trim().length() == 0) {
				CommonMethod.showAlert("Please Enter All Digits.", Mobile_verifiationActivity1.this);
				ret = false;
			}else if (met_box3.getText().toString().trim().length() == 0) {
				CommonMethod.showAlert("Please Enter All Digits.", Mobile_verifiationActivity1.this);
				ret = false;
			}else if (met_box4.getText().toString().trim().length() == 0) {
				CommonMethod.showAlert("Please Enter All Digits.", Mobile_verifiationActivity1.this);
				ret = false;
			}else if (met_box5.getText().toString().trim().length() == 0) {
				CommonMethod.showAlert("Please Enter All Digits.", Mobile_verifiationActivity1.this);
				ret = false;
			}else if (met_box6.getText().toString().trim().length() == 0) {
				CommonMethod.showAlert("Please Enter All Digits.", Mobile_verifiationActivity1.this);
				ret = false;
			}
			return ret;
		}

/**
 * Posts the stored user id with type "forgetP" to the resend endpoint. The reply is only logged,
 * so the screen gives no sign of success beyond the waiting dialog closing.
 */
protected void ValidatResendotp() {
		
		
		String userId = MyPreferences.getActiveInstance(this)
				.getuserid();
		
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
	  		params.add(AppConstants.USER_ID, userId);
	  		params.add("type","forgetP");
	  		 
		client.post(AppConstants.RESENDOTP_URL, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
	  				AppUtils.generateWaitingDialog("verify.\nPlease wait....",
						Mobile_verifiationActivity1.this);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.e("", "otpresponse -> " + response.toString());
	  		 }

			
	  			public void onFinish() {
	  				super.onFinish();
	  				AppUtils.stopWaitingDialog();
	  			}
	  		});

	  	}


}

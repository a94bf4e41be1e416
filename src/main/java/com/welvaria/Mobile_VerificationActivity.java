/*
 * Collects a six-digit verification code typed into six boxes. Focus moves forward as each box
 * gets text and moves back when delete is pressed. Save checks the connection and rejects the code
 * if any box is empty. It then joins the boxes and posts them, along with the stored user id, to
 * the verify URL. A responseCode of "200" saves the returned userId and opens ProfileActivity as a
 * fresh task. Resend posts the user id with type "reg" and only logs the reply. Both requests show
 * a waiting dialog while running.
 */
package com.welvaria;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

public class Mobile_VerificationActivity extends Activity {
	TextView btn_cancel;
	TextView btn_save;
	TextView btn_resend;
	EditText met_box1, met_box2, met_box3, met_box4, met_box5, met_box6;

	BroadcastReceiver smsReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signupvarication);
		getActionBar().hide();
		met_box1 = (EditText) findViewById(R.id.et_box1);
		met_box2 = (EditText) findViewById(R.id.et_box2);
		met_box3 = (EditText) findViewById(R.id.et_box3);
		met_box4 = (EditText) findViewById(R.id.et_box4);
		met_box5 = (EditText) findViewById(R.id.et_box5);
		met_box6 = (EditText) findViewById(R.id.et_box6);
		btn_cancel = (TextView) findViewById(R.id.btn_cancel);
		btn_save = (TextView) findViewById(R.id.btn_save);
		btn_resend=(TextView)findViewById(R.id.tv_resend);
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Returns false, so every key goes on to the box's normal handling; the first box has no
		// earlier box to step back to.
		met_box1.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return false;
			}
		});
		// on delete, move focus back to the previous box
		met_box2.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// There is no key-action check, so this runs for both the down and the up event of
				// the delete key. Returning false lets the box still handle the key itself.
				if (keyCode == KeyEvent.KEYCODE_DEL) {
					met_box1.requestFocus();
				}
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

		// once a digit is entered, move focus to the next box
		met_box1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Tests the box's whole length, not count, so any non-empty content moves focus
				// on. Deleting "5" down to "" leaves focus where it is.
				Integer textlength1 = met_box1.getText().length();
				if (textlength1 >= 1)
					met_box2.requestFocus();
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
				if (textlength2 >= 1)
					met_box3.requestFocus();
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
				if (textlength1 >= 1)
					met_box4.requestFocus();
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
				if (textlength2 >= 1)
					met_box5.requestFocus();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		met_box5.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Integer textlength1 = met_box5.getText().length();
				// The sixth box has no watcher, so focus stays there after the last digit.
				if (textlength1 >= 1)
					met_box6.requestFocus();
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

			@Override
			public void onClick(View arg0) {
				// When isOnline returns false, the tap does nothing more in this method.
				if (CommonMethod.isOnline(Mobile_VerificationActivity.this)) {
					// Each box is trimmed and joined in order, so "1","2","3","4","5","6" becomes
					// "123456". It is built before validation but sent only if every box passed.
					String optcode = met_box1.getText().toString().trim() + met_box2.getText().toString().trim()
							+ met_box3.getText().toString().trim()
							+ met_box4.getText().toString().trim()
							+ met_box5.getText().toString().trim()
							+ met_box6.getText().toString().trim();
					if (Checkvalidation()) {
						Validatverificationcode(optcode);
					}

				}
			}
		});
		
		btn_resend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (CommonMethod.isOnline(Mobile_VerificationActivity.this)) {
				ValidatResendotp();
					
				}

			}
		});
	}

	protected void Validatverificationcode(final String code) {
		String userId = MyPreferences.getActiveInstance(Mobile_VerificationActivity.this).getuserid();
		AsyncHttpClient client = new AsyncHttpClient();
		// Declares a form body, which matches how RequestParams are sent by a post call.
		client.addHeader("Content-Type","application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.USER_ID, userId);
		params.add("otp",code);
		client.post(AppConstants.VERIFYOTP_URL, params,
				new JsonHttpResponseHandler() {
					
					@Override
					public void onStart() {
						super.onStart();
						// Shown when the request starts and dismissed in onFinish, which the
						// library calls after both success and failure.
						AppUtils.generateWaitingDialog("verify.\nPlease wait....", Mobile_VerificationActivity.this);
					}
					
					@Override
					public void onSuccess(int statusCode,Header[] headers, JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						Log.e("", "mobile_verifiction -> "+response.toString());
						// The parsed JSON is turned back into a string because parseVerifyResponse
						// parses its own copy.
						if (parseVerifyResponse(response.toString(),Mobile_VerificationActivity.this)) {
							Intent in=new Intent(Mobile_VerificationActivity.this, ProfileActivity.class);
							// CLEAR_TASK with NEW_TASK empties the current task, so back from the
							// profile screen cannot return here. finish also ends this screen
							// directly.
							in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(in);
							finish();
						}
					}
					
					@Override
					public void onFinish() {
						super.onFinish();
						AppUtils.stopWaitingDialog();
					}

				});
	
	}

	protected boolean parseVerifyResponse(String response,
			Context context) {
		// Stays false unless responseCode reads exactly "200". getString also turns a numeric 200
		// into "200".
		boolean result = false;
		try {
			JSONObject object = new JSONObject(response);
			if (object != null) {
				// If responseMessage or responseCode is missing, a JSONException is thrown, caught
				// below, and the method returns false with no toast.
				String responsMessage = object.getString("responseMessage");
				String responsecode=object.getString("responseCode");
				// The server's message is shown for every code, not only for success.
				Toast.makeText(this, responsMessage, Toast.LENGTH_SHORT).show();
				if(responsecode.equals("200"))
				{
				// The returned userId replaces the stored one. If it is missing, the exception is
				// thrown after the toast and result stays false.
				MyPreferences.getActiveInstance(Mobile_VerificationActivity.this).setuserid(object.getString("userId"));
				result = true;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	private boolean Checkvalidation() {

		boolean result = false;
		// Checks the boxes in order and alerts only for the first empty one. Because of trim, a
		// box holding only spaces counts as empty.
		if (met_box1.getText().toString().trim().length() == 0) {
			CommonMethod.showAlert("Please Enter All Digits.",
					Mobile_VerificationActivity.this);
		} else if (met_box2.getText().toString().trim().length() == 0) {
			CommonMethod.showAlert("Please Enter All Digits.",
					Mobile_VerificationActivity.this);
		} else if (met_box3.getText().toString().trim().length() == 0) {
			CommonMethod.showAlert("Please Enter All Digits.",
					Mobile_VerificationActivity.this);
		} else if (met_box4.getText().toString().trim().length() == 0) {
			CommonMethod.showAlert("Please Enter All Digits.",
					Mobile_VerificationActivity.this);
		} else if (met_box5.getText().toString().trim().length() == 0) {
			CommonMethod.showAlert("Please Enter All Digits.",
					Mobile_VerificationActivity.this);
		} else if (met_box6.getText().toString().trim().length() == 0) {
			CommonMethod.showAlert("Please Enter All Digits.", Mobile_VerificationActivity.this);
		} else {
			result = true;
		}
		return result;
	}
	/**
	 * Registers a receiver for the "getSms" action and keeps it in smsReceiver; its onReceive does
	 * nothing with the intent.
	 */
	public void registerSmsReceiver() {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("getSms");
		smsReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

			}
		};
		registerReceiver(smsReceiver, intentFilter);
	}
	
	protected void ValidatResendotp() {
		// Reads the same stored user id that verification uses.
		String userId = MyPreferences.getActiveInstance(Mobile_VerificationActivity.this).getuserid();

		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type","application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.USER_ID, userId);
		// Sends type "reg" with the user id; the reply's content is never checked.
		params.add("type","reg");
		client.post(AppConstants.RESENDOTP_URL, params,
				new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				AppUtils.generateWaitingDialog("verify.\nPlease wait....", Mobile_VerificationActivity.this);
			}
			
			@Override
					public void onSuccess(int statusCode,Header[] headers, JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						// The response is only logged, and the user sees no message from it.
						Log.e("", "otpresponse -> "+response.toString());
					}
			
			@Override
			public void onFinish() {
				super.onFinish();
				AppUtils.stopWaitingDialog();
			}
				});
	}
	}

/*
 * Shows and edits the stored user's profile. onCreate fills the fields once from MyPreferences and
 * draws the stored photo if its decoded bytes form an image. Save needs a non-blank name and posts
 * name, mobile, company and website for the stored user id; only a "200" reply writes those values
 * back into MyPreferences. Home sets the logged-in flag and restarts at MainActivity on a cleared
 * task, and Change password opens ChangePassword_Activity on top.
 */
package com.welvaria;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
 * The stored user's profile: name, email, mobile, company, website and photo. Save posts the
 * changes to editProfile and keeps them in MyPreferences; Home marks the user logged in and opens
 * MainActivity (sign-up ends here).
 */
public class ProfileActivity extends Activity {

	ImageView ivPhoto;
	TextView tvEmail;
	/**
	 * Email is shown in a TextView only, so it cannot be edited and is never posted by
	 * editProfile.
	 */
	EditText etName, etMobile, etCompany, etWebsite;
	Button savebtn, changepasswordbtn, homebtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_profile);
		getActionBar().hide();
		ivPhoto = (ImageView) findViewById(R.id.iv_photo);
		tvEmail = (TextView) findViewById(R.id.tv_email);
		etName = (EditText) findViewById(R.id.et_name);
		etMobile = (EditText) findViewById(R.id.et_mobno);
		etCompany = (EditText) findViewById(R.id.et_comp);
		etWebsite = (EditText) findViewById(R.id.et_website);
		savebtn = (Button) findViewById(R.id.btn_save);
		changepasswordbtn = (Button) findViewById(R.id.btn_changepassword);
		homebtn = (Button) findViewById(R.id.btn_home);

		// Fields are filled once here; returning from ChangePassword_Activity does not run
		// onCreate again, so they are not reread.
		MyPreferences preferences = MyPreferences.getActiveInstance(this);
		tvEmail.setText(preferences.getEmail());
		etName.setText(preferences.getName());
		etMobile.setText(preferences.getphone());
		etCompany.setText(preferences.getcompanyName());
		etWebsite.setText(preferences.getwebsite());
		// The stored photo is Base64; bytes that are no image leave the layout's icon.
		byte[] image = Base64.decode(preferences.getuserImage(), Base64.DEFAULT);
		Bitmap photo = BitmapFactory.decodeByteArray(image, 0, image.length);
		if (photo != null) {
			// A decoded photo is wrapped in RoundImage before being shown.
			ivPhoto.setImageDrawable(new RoundImage(photo));
		}

		savebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The name is only tested after trimming; "  Ann " passes and is posted with its
				// spaces, while "   " is refused.
				if (etName.getText().toString().trim().length() == 0) {
					etName.setError("Please enter name.");
				} else {
					// The user id comes from MyPreferences, so whichever login or sign-up stored
					// it decides which account is changed.
					editProfile(MyPreferences.getActiveInstance(ProfileActivity.this).getuserid(),
							etName.getText().toString(), etMobile.getText().toString(),
							etCompany.getText().toString(), etWebsite.getText().toString());
				}
			}
		});
		changepasswordbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ProfileActivity.this, ChangePassword_Activity.class));
			}
		});
		homebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag is set whether or not Save was used, so unsaved edits are dropped and
				// the user still counts as logged in.
				MyPreferences.getActiveInstance(ProfileActivity.this).setIsLoggedIn(true);
				Intent in = new Intent(ProfileActivity.this, MainActivity.class);
				// Clearing the task means Back from MainActivity does not return to this profile
				// or the screens before it.
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(in);
				finish();
			}
		});
	}

	/**
	 * The values are final so the response callback can write exactly what was posted into
	 * MyPreferences.
	 */
	protected void editProfile(String userid, final String name, final String mobile, final String company,
			final String website) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.USER_ID, userid);
		params.add(AppConstants.Name, name);
		params.add(AppConstants.Mobile, mobile);
		params.add(AppConstants.CompanyName, company);
		params.add(AppConstants.Website, website);

		client.post(AppConstants.EDIT_PROFILE_URL, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				AppUtils.generateWaitingDialog("Updating profile.\nPlease wait...", ProfileActivity.this);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.e("", "editProfile -> " + response.toString());
				try {
					Toast.makeText(ProfileActivity.this, response.getString("responseMessage"),
							Toast.LENGTH_SHORT).show();
					// Stored values change only on "200"; any other reply leaves MyPreferences as
					// it was while the fields still show the edits.
					if (response.getString("responseCode").equals("200")) {
						MyPreferences preferences = MyPreferences.getActiveInstance(ProfileActivity.this);
						preferences.setName(name);
						preferences.setphone(mobile);
						preferences.setcompanyName(company);
						preferences.setwebsite(website);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish runs whether the request succeeded or failed, closing the dialog opened
				// in onStart.
				AppUtils.stopWaitingDialog();
			}

		});
	}
}

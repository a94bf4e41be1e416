/*
 * The home tab offers three property categories and a quick search box. The sale and rent rows
 * store a service type on the application singleton and then open PropertyActivity, while the
 * pre-rented row opens PreRentedActivity. The text watcher shows the search icon only while the
 * box is empty. Once text is typed, it installs a Done handler that opens SearchList with the
 * trimmed query and then clears the box. The soft keyboard is hidden when the activity is created
 * and again on every resume.
 */
package com.welvaria.fragment;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.welvaria.MyApplication;
import com.welvaria.PreRentedActivity;
import com.welvaria.PropertyActivity;
import com.welvaria.R;
import com.welvaria.SearchList;

public class FragmentTab1 extends Fragment {
	private LinearLayout llSale, llrent, llPreRented;
	EditText msearchbox;
	ImageView mserchicon;
	/**
	 * Boxed and null until the first Done search sets it to true just before it is sent as an
	 * extra.
	 */
	Boolean quickvalue;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Service.INPUT_METHOD_SERVICE);
		View view = getView();
		// The view comes from onCreateView, so its window token can be used here to close any open
		// keyboard.
		IBinder binder = view.getWindowToken();
		imm.hideSoftInputFromWindow(binder, 0);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Only becoming visible turns the options menu off; hiding the tab leaves the menu setting
		// as it is.
		if (isVisibleToUser) {
			setHasOptionsMenu(false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragmenttab1, container,
				false);
		getActivity().getActionBar();
		setHasOptionsMenu(false);
		llSale = (LinearLayout) rootView.findViewById(R.id.llSale);
		llrent = (LinearLayout) rootView.findViewById(R.id.rentlinear);
		llPreRented = (LinearLayout) rootView.findViewById(R.id.llPreRented);
		msearchbox = (EditText) rootView.findViewById(R.id.et_serchbox);
		mserchicon = (ImageView) rootView.findViewById(R.id.iv_serchviewicon);
		msearchbox.addTextChangedListener(searchTextdWatcher);
		msearchbox.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning false below lets the normal touch handling run as well, so focus and
				// cursor placement still happen.
				msearchbox.setFocusableInTouchMode(true);
				msearchbox.setCursorVisible(true);
				return false;
			}
		});
		llSale.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The service type is set before the activity starts, so the target activity can
				// read it from the singleton.
				MyApplication.getInstance().setServiceType("sale");
				Intent in = new Intent(getActivity(),
						PropertyActivity.class);
				startActivity(in);
			}
		});
		llrent.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MyApplication.getInstance();
				MyApplication.getInstance().setServiceType("rent");
				Intent in = new Intent(getActivity(),
						PropertyActivity.class);
				startActivity(in);
			}
		});

		llPreRented.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MyApplication.getInstance();
				MyApplication.getInstance().setServiceType("Pre-Rented");
				Intent in = new Intent(getActivity(),
						PreRentedActivity.class);
				startActivity(in);

			}
		});
		// The keyboard's action key is set to Done, which is the only action id the search handler
		// reacts to.
		msearchbox.setImeOptions(EditorInfo.IME_ACTION_DONE);
		return rootView;
	}

	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Calling setUserVisibleHint(true) here only turns the options menu off again.
		setUserVisibleHint(true);
	}

	@Override
	public void onResume() {
		// The hidden-keyboard mode is set before super.onResume runs.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		super.onResume();
	}

	private final TextWatcher searchTextdWatcher = new TextWatcher() {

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
			if (s.length() == 0) {
				mserchicon.setVisibility(View.VISIBLE);
			} else {
				// An EditText holds one editor action listener, so each non-empty change replaces
				// the previous one with an identical handler.
				mserchicon.setVisibility(View.GONE);
				msearchbox.setOnEditorActionListener(new OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							quickvalue = true;
							// Surrounding spaces are trimmed, so typing "  villa " sends "villa"
							// as searchValue.
							String Value = msearchbox.getText().toString()
									.trim();

							Intent intent = new Intent(getActivity(),
									SearchList.class);
							intent.putExtra("searchValue", Value);
							intent.putExtra("booleanvalue", quickvalue);
							startActivity(intent);
							// Clearing the box fires afterTextChanged with length 0, which shows
							// the icon again; the installed handler stays in place.
							msearchbox.setText("");
						}
						// Returning false lets the default Done handling run after the search has
						// started.
						return false;
					}
				});
			}

		}
	};
}

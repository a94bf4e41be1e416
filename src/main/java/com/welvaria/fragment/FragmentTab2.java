/*
 * Shows the user's shortlisted properties in a list and lets them select several rows to share as
 * one plain-text message. Favourites are read from Database.getFav() into favSet, copied into
 * favList and reversed, and reloaded on creation, on resume and whenever the tab becomes visible,
 * but only while no row is checked. Tapping a row opens SearchResultDetailActivity with that
 * FavProperties. Long-press selection starts an action mode that tells the hosting MainActivity to
 * disable paging and hides the tabs. The action item asks whether to include addresses, then
 * emailFile fills the shared StringBuilder s through str() for each checked row and sends it with
 * ACTION_SEND.
 */
package com.welvaria.fragment;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvaria.MainActivity;
import com.welvaria.R;
import com.welvaria.SearchResultDetailActivity;
import com.welvaria.adapter.FragmentTwoAdapter;
import com.welvaria.database.Database;
import com.welvaria.modeldata.FavProperties;

import constants.MyPreferences;

import interfaces.Updateable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Tab fragment that is also the list's multi-choice listener and an Updateable whose update()
 * redraws the current adapter.
 */
@SuppressLint("NewApi")
public class FragmentTab2 extends Fragment implements Updateable, AbsListView.MultiChoiceModeListener{

	private TextView tvSortProperty ;
	private ListView mListView;
	private FragmentTwoAdapter madapter;
	/**
	 * Rows of the list, indexed by the same positions as the ListView; click and checked-position
	 * lookups index into it, so it is replaced together with the adapter.
	 */
	private ArrayList<FavProperties>favList;
	private PopupWindow pwindoSend;
	private Database db; 
	private HashSet<FavProperties>favSet = new HashSet<FavProperties>();
	/**
	 * rentFlag is set by str() for each property and picks the "Rent:" or "Price:" label for its
	 * price line.
	 */
	String flagAdress ; boolean rentFlag;
	/**
	 * Message buffer shared by emailFile and str(): emailFile creates it and str() appends to it,
	 * so str() needs it created first.
	 */
	private StringBuilder s;
	ActionMode mActionMode;
	/**
	 * Host callback set in onAttach; the action mode calls onDisabled(0) when it starts and
	 * onDisabled(1) when it ends.
	 */
	private OnViewPagerDisables onViewPagerDisables;
	AlertDialog levelDialog;
	/**
	 * Currency symbol read from resources in onCreateView and used to prefix price amounts in
	 * str().
	 */
	private String symbol;
	/**
	 * Per-property text and the sender's details; str() overwrites them on each call, and the
	 * signature in emailFile reads the values left by the last call.
	 */
	private String str_Name;
	private String str_Company;
	private String str_email;
	private String str_website;
	private ImageView sepraterline;
	private String str_heading;
	private String str_location;
	private String str_propAdrr;
	private String str_floor;
	private String str_tvBed;
	private String str_tenant;
	private String str_Area;
	private String str_Furnished;
	private String str_Rent;
	private String str_Price;
	private String  str_city,
	str_MonthlyRent, str_RateOfReturn, str_LeaseDuration, str_LeaseCommencement,
	str_LockIn, str_SecurityDepo, str_TotalArea, str_Escalation, str_rentUnit;
	private String str_contactNum;
	private String[] Cost;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Reloads only once the view exists; this can be called before onCreateView, when
		// mListView is still null. A new adapter clears the checked rows, so no reload while
		// rows are selected.
		if (isVisibleToUser) {
			setHasOptionsMenu(true);
			if (mListView != null && mListView.getCheckedItemCount() == 0) {
				if(favList!=null){
					favList.clear();
				}
				db = new Database(getActivity());
				favSet = db.getFav();
				db.close();
				// A HashSet has no defined order, so reversing only flips the set's iteration
				// order.
				favList = new ArrayList<FavProperties>(favSet);
				Collections.reverse(favList);
				tvSortProperty.setText(favList.size() > 0 ? "Shortlisted Properties" : "No Shortlisted Property");
				sepraterline.setVisibility(favList.size() > 0 ? View.VISIBLE : View.GONE);
				// A fresh adapter on each reload; madapter is the one update() and
				// onItemCheckedStateChanged use.
				madapter = new FragmentTwoAdapter(getActivity(), favList);
				mListView.setAdapter(madapter);
				madapter.notifyDataSetChanged();
				// The position indexes favList directly, which matches the adapter built from the
				// same list.
				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Intent in= new Intent(getActivity(),SearchResultDetailActivity.class);
						in.putExtra("itemNumber", favList.get(position));
						startActivity(in);
					}
				});
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Same reload as setUserVisibleHint, so coming back from the detail or share screen shows
		// current favourites unless a selection is active.
		if(mListView!=null && mListView.getCheckedItemCount()==0){
			if(favList!=null){
				favList.clear();
			}
			db = new Database(getActivity());
			favSet = db.getFav();
			db.close();
			favList = new ArrayList<FavProperties>(favSet);
			Collections.reverse(favList);
			tvSortProperty.setText(favList.size() > 0 ? "Shortlisted Properties" : "No Shortlisted Property");
			sepraterline.setVisibility(favList.size() > 0 ? View.VISIBLE : View.GONE);
			madapter = new FragmentTwoAdapter(getActivity(), favList);
			mListView.setAdapter(madapter);
			madapter.notifyDataSetChanged();
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent in= new Intent(getActivity(),SearchResultDetailActivity.class);
					in.putExtra("itemNumber", favList.get(position));
					startActivity(in);
				}
			});
		}

	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragmenttab2, container, false);
		symbol = getActivity().getResources().getString(R.string.rupees_symbol);
		Log.e("get date", "get date");
		sepraterline = (ImageView) rootView.findViewById(R.id.sepraterline);
		tvSortProperty = (TextView) rootView.findViewById(R.id.sortpropty);
		mListView = (ListView) rootView.findViewById(R.id.listsort);
		db = new Database(getActivity());
		favSet = db.getFav();
		db.close();
		favList = new ArrayList<FavProperties>(favSet);
		// Here the adapter is local and madapter is not assigned; only the reload path sets it.
		// With no favourites, no adapter or click listener is set and the divider is hidden.
		if(favList.size()>0){
			Collections.reverse(favList);
			FragmentTwoAdapter adapter = new FragmentTwoAdapter(getActivity(), favList);
			mListView.setAdapter(adapter);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent in= new Intent(getActivity(),SearchResultDetailActivity.class);
					in.putExtra("itemNumber", favList.get(position));
					startActivity(in);
				}
			});
			tvSortProperty.setText("Shortlisted Properties");
		}else{
			tvSortProperty.setText("No Shortlisted Property");
			sepraterline.setVisibility(View.GONE);
		}

		// In modal multiple choice a long press starts the action mode handled by the callbacks
		// below.
		mListView.setMultiChoiceModeListener(this);
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);


		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be MainActivity, which is also stored as the OnViewPagerDisables callback;
		// any other activity fails attach with ClassCastException.
		if (!(activity instanceof MainActivity)) {
			throw new ClassCastException();
		}
		this.onViewPagerDisables = (MainActivity) activity;
	}

	/**
	 * Implemented by the host to switch paging off or on; this fragment passes 0 when selection
	 * starts and 1 when it ends.
	 */
	public interface OnViewPagerDisables {
		public void onDisabled(int i);
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// Paging stays switched off for as long as this action mode lives.
		onViewPagerDisables.onDisabled(0);
		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(R.menu.view, menu);
		mode.setTitle("Clear Selection");
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false tells the framework the menu was not changed.
		return false;
	}

	@SuppressLint("NewApi") 
	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		// Every action item opens the same share dialog; the item itself is not inspected.
		PopupWindowSend();
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		// Undoes what onCreateActionMode and onItemCheckedStateChanged set: paging back on and tab
		// navigation restored.
		onViewPagerDisables.onDisabled(1);
		getActivity().getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	}

	@SuppressLint("NewApi")
	@Override
	public void onItemCheckedStateChanged(ActionMode mode, int position,
			long id, boolean checked) {
		// Tabs are hidden on every check change, and passing DISPLAY_SHOW_TITLE as both value and
		// mask turns the title on. Checking a third row gives the title "3 Selected".
		getActivity().getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		getActivity().getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_TITLE);
		final int checkedCount = mListView.getCheckedItemCount();
		mode.setTitle(checkedCount + " Selected");
		if(madapter!=null){
			// The adapter keeps its own selection, toggled per position in step with the
			// ListView's checked state.
			madapter.toggleSelection(position);
		}
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Re-enables the options menu whenever state is saved, and reloads the list unless rows
		// are selected.
		setUserVisibleHint(true);
	}

	/**
	 * Appends one property's block to s and returns the whole buffer so far; an addressFlag of
	 * "no" drops the address and floor lines.
	 */
	public String str(FavProperties favProperties, String addressFlag){
		// For type Flat, fors Sale and project Palm Court the heading is "Flat for Sale in Palm
		// Court"; a null or empty project drops the " in ..." part.
		if(favProperties.getProject()!=null && !favProperties.getProject().equals("")){
			str_heading = favProperties.getPropertyTypeName() + " for "+ favProperties.getFors() + " in "+ favProperties.getProject();
		}else{
			str_heading = favProperties.getPropertyTypeName() + " for "+ favProperties.getFors();
		}
		str_location = favProperties.getLocality();
		str_propAdrr = favProperties.getAddress();
		str_floor = favProperties.getFloorNumber();
		str_tvBed = favProperties.getBedRoom();
		str_Area = favProperties.getSize();
		str_Furnished = favProperties.getFurnished();
		str_rentUnit = favProperties.getUnits();
		str_tenant = favProperties.getTenant();
		str_LockIn = favProperties.getLockIn();
		str_LeaseCommencement = favProperties.getLeaseCommencement();
		str_Escalation = favProperties.getEscalation();
		str_LeaseDuration = favProperties.getLeaseDuration();
		str_city = favProperties.getCity();
		str_TotalArea = favProperties.getTotal_area_leased();
		str_SecurityDepo = favProperties.getSecuritydeposit();
		str_MonthlyRent = favProperties.getMonthlyRent();
		str_RateOfReturn = favProperties.getRateReturn();
		str_Rent = favProperties.getRentPerUnit();
		// With symbol S, amount 5000000 and per-unit 5000 this gives "S 5000000 (S5000)". Without
		// a per-unit price it is the amount alone; without an amount it is empty and no line is added.
		str_Price = favProperties.getPriceAmount().equals("") ? "" : symbol  + " "+ favProperties.getPriceAmount()
				+ (favProperties.getPricePerUnit().equals("") ? "" : " ("+ symbol + favProperties.getPricePerUnit()+")");
		// Only the exact value "Rent" counts as rental.
		if (favProperties.getFors().equals("Rent")) {
			rentFlag = true;
		} else {
			rentFlag = false;
		}
		// Sender details are read from preferences again for every property.
		str_Name = MyPreferences.getActiveInstance(getActivity()).getName();
		str_contactNum = MyPreferences.getActiveInstance(getActivity()).getphone();
		str_Company = MyPreferences.getActiveInstance(getActivity()).getcompanyName();
		str_email = MyPreferences.getActiveInstance(getActivity()).getEmail();
		str_website = MyPreferences.getActiveInstance(getActivity()).getwebsite();
		// htmlEncode escapes markup in the heading before fromHtml, and joining with + keeps only
		// the characters, so the message carries the heading text without bold.
		CharSequence sb = Html.fromHtml("<b>"+ TextUtils.htmlEncode(str_heading) + "</b>");
		s.append(sb + "\nLocation: " + str_location );
		if (!str_city.equals("")) {
			s.append("\nCity: " + str_city);
		}
		if (str_tenant!=null && !str_tenant.equals("")) {
			s.append("\nTenant: " + str_tenant);
		}
		// Address and floor lines need both a value and an addressFlag other than "no".
		if (!str_propAdrr.equals("") && !addressFlag.equals("no")) {
			s.append("\nProperty Address: " + str_propAdrr);
		}
		if (!str_floor.equals("") && !addressFlag.equals("no")) {
			s.append("\nFloor: " + str_floor);
		}
		if (!str_tvBed.equals("")) {
			s.append("\nBedrooms: " + str_tvBed);
		}
		if (!str_Area.equals("")) {
			// Area and total area take their unit from getUnits(), e.g. "Area: 1200 sqft".
			s.append("\nArea: " + str_Area + " "+ favProperties.getUnits());
		}
		// Only the exact value "Furnished" adds a line; other furnishing values are left out.
		if (str_Furnished.equals("Furnished")) {
			s.append("\n" + str_Furnished);
		}
		if (str_Rent!=null && !str_Rent.equals("")) {
			s.append("\nRent per " + str_rentUnit + ": " + str_Rent);
		}
		if (str_MonthlyRent!=null && !str_MonthlyRent.equals("")) {
			s.append("\nMonthly Rent: " + str_MonthlyRent);
		}
		if (str_RateOfReturn!=null && !str_RateOfReturn.equals("")) {
			s.append("\nRate of Return: " + str_RateOfReturn+ "%");
		}
		if (str_LeaseDuration!=null && !str_LeaseDuration.equals("")) {
			s.append("\nLease Duration: " + str_LeaseDuration);
		}
		if (str_LeaseCommencement!=null && !str_LeaseCommencement.equals("")) {
			s.append("\nLease Commencement: " + str_LeaseCommencement);
		}
		if (str_LockIn!=null && !str_LockIn.equals("")) {
			s.append("\nLock-in Period: " + str_LockIn + " Years (Number)");
		}
		if (str_SecurityDepo!=null && !str_SecurityDepo.equals("")) {
			s.append("\nSecurity Deposite: " + str_SecurityDepo + " Months");
		}
		if (str_TotalArea!=null && !str_TotalArea.equals("")) {
			s.append("\nTotal Area Leased: " + str_TotalArea + " "+ favProperties.getUnits());
		}
		if (str_Escalation!=null && !str_Escalation.equals("")) {
			s.append("\nEscalation: " + str_Escalation);
		}
		// With rentFlag true the price line reads "Rent: ...", otherwise "Price: ...".
		if (!str_Price.equals("")) {
			if(rentFlag){
				s.append("\nRent: " + str_Price);
			}else{
				s.append("\nPrice: " + str_Price);
			}
		}
		return s.toString();
	}

	@Override
	public void update() {
		// Relies on madapter having been set by a reload; it only redraws and does not read the
		// database.
		madapter.notifyDataSetChanged();
	}

	@SuppressLint("NewApi")
	private void emailFile(Activity context, final String addressFlag) {
		// Walks every list position and looks each one up in the checked array; ba.get(i) is false
		// for positions never checked or since unchecked.
		int ln = mListView.getCount();
		SparseBooleanArray ba = mListView.getCheckedItemPositions();
		s = new StringBuilder();
		// ba.size() counts entries in the sparse array, and a checked row means there is at least
		// one, so every property block below starts with a blank line.
		int num = ba.size();
		s.append("Dear Sir/ Ma'am,"+"\n\nFollowing are some of the shortlisted options as per your requirement:");
		for (int i=0; i < ln; i++) {
			if (ba.get(i)) {
				if(num>0){
					s.append("\n\n");
				}
				FavProperties str = favList.get(i);
				str(str, addressFlag);
			}
		}
		// The signature uses the sender fields left by the last str() call.
		s.append("\n\nHope the information provided above is useful. We are looking forward to hear from you."+ "\n\n\nRegards," + "\n" + str_Name + "\n" + str_contactNum + "\n" + "for "+ str_Company + "\n" + str_email + "\n" + str_website +"\n");
		Intent sendIntent = new Intent();
		// ACTION_SEND with text/plain lets the user pick any app that accepts shared text; subject
		// and body travel as extras.
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Properties Shortlisted as Per Your Requirement.");
		sendIntent.putExtra(Intent.EXTRA_TEXT, s.toString());
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}

	private void PopupWindowSend(){
		final CharSequence[] items = {" Yes", " No "};
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Do you want to share the property addresses?");

		builder.setItems(items, new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Yes shares addresses; No passes "no", which makes str() skip the address and
				// floor lines.
				switch (item) {
				case 0:
					emailFile(getActivity(), "yes");
					break;
				case 1:
					str_propAdrr="";
					str_floor="";
					emailFile(getActivity(), "no");
					break;
				default:
					break;
				}
			}
		});
		levelDialog =builder.create();
		levelDialog.show();
		// Recolour the dialog's built-in title text and title divider
		int textViewId = builder.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
		// The title and divider views exist only after show(). A theme whose dialog has no title
		// divider leaves the divider unstyled.
		TextView tv = (TextView) levelDialog.findViewById(textViewId);
		tv.setTextColor(getActivity().getResources().getColor(R.color.black));
		int dividerId = levelDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
		View divider = levelDialog.findViewById(dividerId);
		if (divider != null)
			divider.setBackgroundColor(getActivity().getResources().getColor(R.color.price));

	}
}

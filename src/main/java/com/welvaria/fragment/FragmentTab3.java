/*
 * Shows the properties stored as viewed in the local database as a list, opens a detail screen for
 * a tapped row, and lets the user select several rows and share them as a plain-text message. The
 * list is read from Database.getViewd() in onCreateView, and again in onResume and
 * setUserVisibleHint whenever no rows are checked. viewedList is the one list that the adapter,
 * the row click and the share code all index by position. A long press starts a multi-choice
 * action mode, and the host activity is told through OnViewPagerDisables. Any action item opens a
 * yes/no dialog that leads to emailFile, which calls str once per checked row to append to the
 * shared descriptionBuilder.
 */
package com.welvaria.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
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

import com.welvaria.CustomViewPager;
import com.welvaria.R;
import com.welvaria.SearchResultDetailActivity;
import com.welvaria.adapter.FragmentThreeAdapter;
import com.welvaria.database.Database;
import com.welvaria.modeldata.Porpertie;

import constants.MyPreferences;

import interfaces.Updateable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * The host activity must implement OnViewPagerDisables. Updateable lets outside code ask for a
 * redraw without a database reload.
 */
public class FragmentTab3 extends Fragment implements AbsListView.MultiChoiceModeListener ,
Updateable
{	
	/**
	 * Set in onAttach. It is called with 0 when selection mode starts and with 1 when it ends.
	 */
	private OnViewPagerDisables onViewPagerDisables;
	private ListView mListView;

	private CustomViewPager  customViewPager;
	Database db;
	String flagAdress;
	/**
	 * Replaced, not merged, each time the list is reloaded from the database.
	 */
	private HashSet<Porpertie> viewedSet=new HashSet<Porpertie>();
	/**
	 * Reversed copy of viewedSet's iteration order. Positions in this list must match the adapter
	 * rows, because clicks and sharing look items up here by position.
	 */
	private ArrayList<Porpertie> viewedList;

	private FragmentThreeAdapter madapter;
	ImageView seperatorLine;
	private TextView tvSortProperty;

	private PopupWindow pwindoSend ; 
	
	/**
	 * Filled by str() for each shared property and read back by emailFile for the signature.
	 * Sender name, phone, company and email come from MyPreferences, not from the property.
	 */
	private String str_Price,str_Name,str_email;
	private String str_tvBed;
	private String str_location;
	private String str_propAdrr;
	private String str_floor;
	private String str_Company;
	private String str_contactNum;



	private String str_Furnished;
	private String str_rentUnit;
	private String str_MonthlyRent,str_RateOfReturn,str_LeaseDuration,str_LeaseCommencement,str_LockIn,str_SecurityDepo,str_TotalArea,
	str_Escalation,str_Rent;

	private String str_city;
	private String str_Area;
	private String str_tenant; 

	private String str_heading;

	/**
	 * Currency symbol loaded in onCreateView. The price text built in str() depends on it.
	 */
	private String symbol;

	/**
	 * emailFile creates a new builder before str() appends to it, so str() must not run first.
	 */
	private StringBuilder descriptionBuilder;

	/**
	 * True only when the property's fors value is exactly "Rent". It picks the "Rent:" or "Price:"
	 * label for the price line.
	 */
	boolean rentFlag;
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The viewed list is reloaded each time this tab becomes visible. mListView is null until
		// onCreateView has run, so a hint that arrives earlier only enables the options menu. A
		// new adapter clears the checked rows, so no reload while rows are selected.
		if (isVisibleToUser) {
			setHasOptionsMenu(true);
			if(SearchResultDetailActivity.selectedList!=null)
			{
				SearchResultDetailActivity.selectedList.size();

			}
			if(mListView!=null&&mListView.getCheckedItemCount()==0)
			{
				if(viewedList!=null)
				{
					viewedList.clear();
				}

				db=new Database(getActivity());
				viewedSet=db.getViewd();
				db.close();


				viewedList =new ArrayList<Porpertie>(viewedSet);
				Collections.reverse(viewedList);
				tvSortProperty.setText(viewedList.size()>0?"Viewed Properties":"No Viewed Property");
				seperatorLine.setVisibility(viewedList.size()>0?View.VISIBLE:View.GONE);
				madapter = new  FragmentThreeAdapter(getActivity(),viewedList);
				mListView.setAdapter(madapter);
				madapter.notifyDataSetChanged();
			}

		}
	}
	@Override
	public void onResume() {
		super.onResume();

		// Same reload as the visible-tab path. Checked rows block it so that an open selection
		// keeps its positions.
		if(mListView!=null&&mListView.getCheckedItemCount()==0)
		{
			if(viewedList!=null)
			{
				viewedList.clear();
			}

			db=new Database(getActivity());
			viewedSet=db.getViewd();
			db.close();


			viewedList =new ArrayList<Porpertie>(viewedSet);
			Collections.reverse(viewedList);
			tvSortProperty.setText(viewedList.size()>0?"Viewed Properties":"No Viewed Property");
			seperatorLine.setVisibility(viewedList.size()>0?View.VISIBLE:View.GONE);
			madapter = new  FragmentThreeAdapter(getActivity(),viewedList);
			mListView.setAdapter(madapter);
			madapter.notifyDataSetChanged();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.fragmenttab3, container, false);

		symbol = getActivity().getResources().getString(R.string.rupees_symbol);



		seperatorLine= (ImageView) rootView.findViewById(R.id.sepraterline);
		tvSortProperty=(TextView)rootView.findViewById(R.id.sortpropty);
		mListView = (ListView)rootView.findViewById(R.id.listview);

		// Initial load. When the result is empty no adapter is set, so madapter stays null until a
		// reload in onResume or setUserVisibleHint creates one.
		db=new Database(getActivity());
		viewedSet=db.getViewd();
		db.close();

		viewedList =new ArrayList<Porpertie>(viewedSet);
		if(viewedList.size()>0)
		{
			Collections.reverse(viewedList);
			Log.e("viewed list ka size",""+viewedList.size());
			madapter = new  FragmentThreeAdapter(getActivity(),viewedList);
			mListView.setAdapter(madapter);
		}
		else
		{
			tvSortProperty.setText("No Viewed Property");
			seperatorLine.setVisibility(View.GONE);
		}


		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// arg2 is the row position, looked up in viewedList. The Porpertie is passed whole
				// as the "itemNumber" extra, so putExtra accepts it only as a Serializable or
				// Parcelable.
				Intent in=new Intent(getActivity(),SearchResultDetailActivity.class);
				in.putExtra("itemNumber", viewedList.get(arg2));
				startActivity(in);

			}
		});

		// multiple selection code

		mListView.setMultiChoiceModeListener(this);
		// A long press starts the action mode, whose callbacks are this fragment's
		// MultiChoiceModeListener methods.
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);   



		//multiple selection code end

		return rootView;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This re-runs the visible-tab path, which enables the options menu and reloads the list
		// unless rows are selected.
		setUserVisibleHint(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Attachment fails at once if the host lacks the callback, instead of failing later at the
		// first selection.
		if (!(activity instanceof OnViewPagerDisables)) {
			throw new ClassCastException();
		}
		onViewPagerDisables = (OnViewPagerDisables) activity;
	}
	
	
	    public interface OnViewPagerDisables {
	    	public void onDisabled(int i);
	    }




	ActionMode mActionMode;
	AlertDialog levelDialog;
	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {

		onViewPagerDisables.onDisabled(0);
		// Tab navigation is switched off while selecting, and the title is shown.
		this.getActivity().getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		this.getActivity().getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_TITLE);
		MenuInflater inflater = mode.getMenuInflater();

		// The actions shown during selection come from the view menu resource.
		inflater.inflate(R.menu.view, menu);


		return true;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

		// Every action item opens the share dialog. Returning false leaves the action mode open.
		PopupWindowSend();
		return false;

	}
	private void PopupWindowSend() {
		// Position 0 means share the address and position 1 means leave it out; the switch below
		// relies on this order.
		final CharSequence[] items = {" Yes"," No "};

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Do you want to share the property address?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {


				switch(item){

				case 0:
					emailFile(getActivity(),"yes");

					break;
				case 1:
					// With "no", str() skips the address and floor lines. str() reloads both
					// fields from each item anyway.
					str_propAdrr="";str_floor="";
					emailFile(getActivity(),"no");
					break;



				}
			}
		});
		levelDialog = builder.create();
		levelDialog.show();

		// The platform title and divider views exist only after show(), so they are looked up by
		// resource name here. A theme whose dialog has no title divider leaves it unstyled.
		int textViewId = builder.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
		TextView tv = (TextView) levelDialog.findViewById(textViewId);
		tv.setTextColor(getActivity().getResources().getColor(R.color.black));
		int dividerId = levelDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
		View divider = levelDialog.findViewById(dividerId);
		if(divider!=null)
			divider.setBackgroundColor(getActivity().getResources().getColor(R.color.price));

	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {

		// Restores tab navigation and tells the host with 1 that selection has ended.
		this.getActivity().getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		onViewPagerDisables.onDisabled(1);
	}

	@Override
	public void onItemCheckedStateChanged(ActionMode mode, int position,
			long id, boolean checked) {

		// The count already includes this change; checking a second row gives the title "2
		// Selected". toggleSelection keeps the adapter's own selection state in step.
		int selectCount = mListView.getCheckedItemCount();

		mode.setTitle(selectCount+" Selected");
		madapter.toggleSelection(position);

	}

	@Override
	public boolean onPrepareActionMode(ActionMode arg0, Menu arg1) {
		// Returning false means the menu is left as it was created.
		return false;
	}

	@Override
	public void update() {
		// Redraws the current rows without reading the database again; it does nothing before an
		// adapter exists.
		if(madapter!=null)
			madapter.notifyDataSetChanged();

	}

	/**
	 * Appends one property's block to descriptionBuilder and returns the whole text built so far,
	 * not just this block; emailFile ignores the return value. getProject may be null here, but
	 * the city, address, floor, bedrooms, size, furnishing, price amount and price per unit are
	 * compared with equals directly, so they must not be null.
	 */
	public String str(Porpertie item,String addressFlag)
	{

		if(item.getProject()!=null&&!item.getProject().equals(""))
		{
			str_heading=item.getPropertyTypeName()+" for "+item.getFors()+" in "+item.getProject();
		}
		else
		{
			str_heading=item.getPropertyTypeName()+" for "+item.getFors();
		}
		str_location=item.getLocality();
		str_propAdrr=item.getAddress();
		str_floor=item.getFloorNumber();
		str_tvBed=item.getBedRoom();
		str_Area=item.getSize();
		str_Furnished=item.getFurnished();
		str_rentUnit=item.getUnits();
		// With symbol S, amount 5000000 and per-unit price 5000, this gives "S 5000000 (S5000)";
		// without a per-unit price the amount alone, and without an amount it is empty (no line).
		str_Price=item.getPriceAmount().equals("")?"":symbol+" "+item.getPriceAmount()
				+(item.getPricePerUnit().equals("")?"":" ("+symbol+item.getPricePerUnit()+")");
		str_Name=MyPreferences.getActiveInstance(getActivity()).getName();
		str_contactNum=MyPreferences.getActiveInstance(getActivity()).getphone();
		str_Company=MyPreferences.getActiveInstance(getActivity()).getcompanyName();
		str_email=MyPreferences.getActiveInstance(getActivity()).getEmail();
		str_tenant=item.getTenant();

		str_LockIn=item.getLockIn();
		str_LeaseCommencement=item.getLeaseCommencement();
		str_Escalation=item.getEscalation();
		str_LeaseDuration=item.getLeaseDuration();
		str_city=item.getCity();
		str_TotalArea=item.getTotal_area_leased();
		str_SecurityDepo=item.getSecuritydeposit();
		str_MonthlyRent=item.getMonthlyRent();
		str_RateOfReturn=item.getRateReturn();
		str_Rent=item.getRentPerUnit();



		// Concatenating the Spanned uses its plain toString, so the message carries the heading
		// text without the bold markup.
		Spanned sb = Html.fromHtml("<b>"+TextUtils.htmlEncode(str_heading)+"</b>");
		descriptionBuilder.append(sb+"\nLocation: "+str_location);

		if(!str_city.equals("")){
			descriptionBuilder.append("\nCity: "+str_city);
		}
		if(str_tenant!=null&&!str_tenant.equals("")){
			descriptionBuilder.append("\nTenant: "+str_tenant);
		}

		rentFlag=item.getFors().equals("Rent");
		Log.e("+++++++++++fors",item.getFors());
		// The address and floor appear only when they are non-empty and the user did not answer
		// "no".
		if(!str_propAdrr.equals("")&&!addressFlag.equals("no"))
		{
			descriptionBuilder.append("\nProperty Address: "+str_propAdrr);
		}
		if(!str_floor.equals("")&&!addressFlag.equals("no"))
		{
			descriptionBuilder.append("\nFloor: "+str_floor);
		}
		if(!str_tvBed.equals("")){
			descriptionBuilder.append("\nBedrooms: "+str_tvBed);
		}
		if(!str_Area.equals(""))
		{
			descriptionBuilder.append("\nArea: "+str_Area+" "+item.getUnits());
		}

		// Only the exact value "Furnished" adds a line; other furnishing values are left out.
		if(str_Furnished.equals("Furnished"))
		{
			descriptionBuilder.append("\n"+str_Furnished);
		}
		if(str_Rent!=null&&!str_Rent.equals("")){
			descriptionBuilder.append("\nRent per "+str_rentUnit+": "+str_Rent);
		}
		if(str_MonthlyRent!=null&&!str_MonthlyRent.equals("")){
			descriptionBuilder.append("\nMonthly Rent: "+str_MonthlyRent);
		}

		if(str_RateOfReturn!=null&&!str_RateOfReturn.equals("")){
			descriptionBuilder.append("\nRate of Return: "+str_RateOfReturn+"%");
		}
		if(str_LeaseDuration!=null&&!str_LeaseDuration.equals("")){
			descriptionBuilder.append("\nLease Duration: "+str_LeaseDuration);
		}
		if(str_LeaseCommencement!=null&&!str_LeaseCommencement.equals("")){
			descriptionBuilder.append("\nLease Commencement: "+str_LeaseCommencement);
		}
		if(str_LockIn!=null&&!str_LockIn.equals("")){
			descriptionBuilder.append("\nLock-in Period: "+str_LockIn+" Years (Number)");
		}
		if(str_SecurityDepo!=null&&!str_SecurityDepo.equals("")){
			descriptionBuilder.append("\nSecurity Deposite: "+str_SecurityDepo+" Months");
		}
		if(str_TotalArea!=null&&!str_TotalArea.equals("")){
			descriptionBuilder.append("\nTotal Area Leased: "+str_TotalArea+" "+item.getUnits());
		}
		if(str_Escalation!=null&&!str_Escalation.equals("")){
			descriptionBuilder.append("\nEscalation: "+str_Escalation);
		}

		// str_Price is empty when there is no price amount, so no price line is added.
		if(!str_Price.equals("")){
			if(rentFlag)
			{
				descriptionBuilder.append("\nRent: "+str_Price);
			}
			else
			{
				descriptionBuilder.append("\nPrice: "+str_Price);
			}
		}
		return descriptionBuilder.toString();

	}
	private void emailFile(Activity context,String addressFlag)
	{
		// Walks every list position against the checked-state array, so properties are shared in
		// list order, not in the order they were checked.
		int ln = mListView.getCount();
		SparseBooleanArray ba = mListView.getCheckedItemPositions();
		descriptionBuilder=new StringBuilder();
		int num=ba.size();

		descriptionBuilder.append("Dear Sir/ Ma'am,"+ "\n" +"\n" +"Following are some of the shortlisted options as per your requirement:");
		for(int i=0;i<ln;i++)
		{

			if(ba.get(i)==true)
			{

				// num is the number of entries in the checked-state array, which is above zero
				// once a row is checked, so each property block gets a blank line before it.
				if(num>0)
				{
					descriptionBuilder.append("\n\n");
				}
				str(viewedList.get(i),addressFlag);


			}

		}

		// The signature uses the sender fields filled by the last str() call.
		descriptionBuilder.append("\n\nHope the information provided above is useful. We are looking forward to hear from you."  +
				"\n\n\nRegards"+ "\n" +str_Name+ "\n" + str_contactNum
				+"\n"+
				"for "+ str_Company);
		if(str_email!=null)
		{descriptionBuilder.append("\n"+str_email);
		}
		// ACTION_SEND with text/plain lets the user pick any app that accepts shared text; mail
		// apps also use the subject.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Properties Shortlisted as Per Your Requirement.");
		sendIntent.putExtra(Intent.EXTRA_TEXT,descriptionBuilder.toString());
		sendIntent.setType("text/plain");
		startActivity(sendIntent);

	}

}

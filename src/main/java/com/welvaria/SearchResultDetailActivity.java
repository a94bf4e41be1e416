/*
 * Shows one property listing on a detail screen and offers ways to act on it: call the owner, save
 * the owner as a contact, e-mail the details, mark the listing as a favourite, and send feedback.
 * On each resume, onResume takes the listing from the launching intent, either a search result or
 * a saved favourite. setUI binds and fills the views from whichever of the two it got. The saved
 * favourites are then loaded so that onCreateOptionsMenu can show the heart icon and set flag. The
 * str_ fields are shared state: setUI fills the lease and rent ones, the send-message click fills
 * the rest, and str() builds the e-mail body from them. Feedback is posted with an async HTTP
 * client, and the JSON reply is parsed when the request succeeds.
 */
package com.welvaria;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.welvaria.database.Database;
import com.welvaria.modeldata.FavProperties;
import com.welvaria.modeldata.Porpertie;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import constants.AppConstants;
import constants.AppUtils;
import constants.MyPreferences;

import java.util.ArrayList;
import java.util.HashSet;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen works from exactly one model object at a time: setUI, the send-message click, the
 * menu code and the favourite copy all test porpertie != null to choose between the search-result
 * and favourite sources.
 */
public class SearchResultDetailActivity extends FragmentActivity {
	private TextView tvCity, tvType, tvPrice, tvLocation, tvMobile, tvDate,
			tvFloorNumber, tvFurnished, tvPossesion, tvOwnership,
			tvTransaction, tvBed, tvAddress, tvBuitUp, tvPriceUnit, tvMobile2,
			tvOtherContact, tvsendmsg, tvviewcontact, tvPropertyAge;
	private ImageView  imgCall;
	/**
	 * Favourite state of the shown listing. onResume sets it to 0, onCreateOptionsMenu sets it to
	 * 1 when the listing's id is found among the saved favourites, and each tap on the heart flips
	 * it between 0 and 1.
	 */
	private int flag;
	private Button  ivShare;
	/**
	 * Set when the intent extra is a Porpertie. Any other extra is cast into favporpertie instead.
	 */
	private Porpertie porpertie;
	private FavProperties favporpertie;
	private Database db;
	/**
	 * favset is what Database.getFav returns; favlist holds the same entries as a list so the menu
	 * code can walk them by index.
	 */
	private ArrayList<FavProperties> favlist;
	private HashSet<FavProperties> favset;
	/**
	 * Contact data captured by setUI. The call button, the number chooser and the add-contact
	 * intent read these fields. phoneNum holds the number most recently chosen for a call.
	 */
	private String name, phone, secondPhone, otherPhone, phoneNum;
	private TextView tv_contactName;
	private LinearLayout ll_bed,ll_floor,ll_Furnished,ll_price,ll_mobile2, llOtherContact,ll_tenant,llLeaseCommencement,
	llLeaseDuration,llRentPerUnit,llRateReturn,llTotalAreaLeased,llLockIn,llEscalation,llSecurityDeposit,llmonthlyRent;
	private Button ivFeedback;
	/**
	 * Currency text read from resources in onResume. It is put in front of the price, monthly rent
	 * and rent-per-unit values and used in the contact name.
	 */
	private String symbol;
	private TextView searchOrRent, tvDetail,tvEscaltion,tvSecurityDeposit,tvRateOfReturn,tvLeaseCommencement,tvLeaseDuration,
	tvAreaLeased,tvTenant,tvMonthlyRent,tvRentPerUnit,tvLockIn,tv_rentType;
	/**
	 * Rebuilt from scratch on every str() call, so an earlier e-mail body never leaks into the
	 * next one.
	 */
	private StringBuilder s;
	/**
	 * Set to true when the listing's "for" value is exactly "Rent". str() then labels the price
	 * line "Rent:" instead of "Price:".
	 */
	boolean rentFlag;
	final Context context = this;
	private PopupWindow pwindoCall;
	private PopupWindow pwindoSend;
	/**
	 * The fields from str_Name to str_propAdrr are copied from the screen and from preferences by
	 * the send-message click just before the share dialog opens, and str() reads them.
	 */
	private String str_Name ;
	private String str_contactNum;
	private String str_Company;
	private String str_Furnished;
	private String str_email;
	private String str_website;
	private String str_heading;
	private String str_rentUnit;
	private String str_location;
	private String str_city;
	private String str_Area ;
	private String str_floor ;
	private String str_Price ;
	private String str_tvBed ;
	private String str_propAdrr;
	String feedback;
	String id,mobile1,mobile2,mobileOther;
	/**
	 * Lease and rent extras. setUI fills each one only when its source value is non-empty, so an
	 * unset one stays null. str() skips both null and empty values.
	 */
	private String str_Escalation;
	private String str_tenant ;
	private String str_LeaseCommencement;
	private String str_LeaseDuration;
	private String str_RateOfReturn;
	private String str_Rent;
	private String str_MonthlyRent;
	private String str_LockIn;
	private String str_SecurityDepo;
	private String str_TotalArea;
	public static ArrayList<String> selectedList = new ArrayList<String>();
	CharSequence[] array;
	/**
	 * Holds whichever chooser dialog was shown last, either the number picker or the share-address
	 * question.
	 */
	AlertDialog levelDialog;
	/**
	 * Request code that onActivityResult matches to handle a picked contact.
	 */
	public final int PICK_CONTACT = 1254;
	 
	/**
	 * setContentView must run before any findViewById call. The signer's e-mail and website are
	 * read from preferences here once and reused in every e-mail body that str() builds.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchresultdetail);
		// favlist is still null at this point, so a menu built now shows the default icon.
		// onResume asks for the menu again once the favourites are loaded.
		invalidateOptionsMenu();
		str_email = MyPreferences.getActiveInstance(this).getEmail();
		
		str_website = MyPreferences.getActiveInstance(this).getwebsite();
	}
	
	/**
	 * All screen content is rebuilt from the intent on every resume, so the screen is redrawn
	 * after returning from the dialer, contacts or mail apps.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		// Cleared so that onCreateOptionsMenu works out the favourite state again from freshly
		// loaded favourites.
		flag = 0;
		symbol =context.getResources().getString(R.string.rupees_symbol);
		Intent in = getIntent();
		if (in != null) {
			// The extra must be a Porpertie or a FavProperties. Any other non-null type fails the
			// cast in the else branch with a ClassCastException.
			if (in.getSerializableExtra("itemNumber") instanceof Porpertie) {
				porpertie = (Porpertie) in.getSerializableExtra("itemNumber");
			} else {
				favporpertie = (FavProperties) in
						.getSerializableExtra("itemNumber");
			}
		}
		
		// Looked up before setUI because setUI writes the heading into this view and the
		// send-message click reads it back.
		tvDetail=(TextView)findViewById(R.id.tv_name);
		setUI();
		db = new Database(this);
		// Favourites are read once per resume and the database is closed straight away. favlist
		// gives indexed access for onCreateOptionsMenu, which runs again after each resume.
		favset = db.getFav();
		db.close();
		favlist = new ArrayList<FavProperties>(favset);
		// Rebuilds the menu now that favlist is filled, so the heart icon matches the stored
		// state.
		invalidateOptionsMenu();
		// A custom action-bar view replaces the default title with a fixed header text.
		View v = LayoutInflater.from(this).inflate(
				R.layout.actionbar_searchdetail, null);
		TextView tvHeader = (TextView) v.findViewById(R.id.tv_header);
		tvHeader.setText("Property Details");

		// The custom view fills the bar and sits at the bottom centre.
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		getActionBar().setCustomView(v, params);

		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.color.gray));
		// The app icon is swapped for a transparent drawable, so only the up arrow and the custom
		// header stay visible.
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));

		getActionBar().setDisplayShowCustomEnabled(true);
		// The up arrow reaches onOptionsItemSelected as android.R.id.home, and that branch
		// finishes the activity.
		getActionBar().setDisplayHomeAsUpEnabled(true);		
	}

	/**
	 * Called only from the share-address dialog. The body comes from str(), which needs the str_
	 * fields that the send-message click fills first. The send intent is wrapped in a chooser, so
	 * the user picks the mail app each time.
	 */
	@SuppressWarnings("unused")
	private void emailFile(Activity context) {

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {""});
		emailIntent	.putExtra(		android.content.Intent.EXTRA_SUBJECT,	"Properties Shortlisted as Per Your Requirement.");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,str());
		
		startActivity(Intent.createChooser(emailIntent, "Send Using:"));
	}

	/**
	 * Builds the plain-text e-mail: a greeting, the heading, then one line per non-empty detail,
	 * then a signature from preferences. str_city, str_propAdrr, str_floor, str_tvBed and str_Area
	 * are compared with no null check. That is safe only because the send-message click first
	 * fills them from TextView text, which is never null.
	 */
	public String str() {
		s = new StringBuilder();

		s.append("Dear Sir/ Ma'am," + "\n" + "\n" + "Following are some of the shortlisted options as per your requirement:" + "\n" + "\n");

		// Html.fromHtml returns a Spanned. Appending it to a StringBuilder keeps only its
		// characters, so the bold tags are dropped from the text. For example, "<b>Flat for
		// Rent</b>" becomes "Flat for Rent".
		String value = ("<b>" + str_heading + "</b>");

		s.append(Html.fromHtml(value));
				
		s.append("\n" + "Location: " + str_location);

		// Choosing No in the share dialog blanks the address and floor, so those two checks then
		// leave their lines out. City is not blanked that way.
		if (!str_city.equals("")) {

			s.append("\n" + "City: " + str_city);

		}

		if (str_tenant!=null && !str_tenant.equals("")) {
		s.append("\n" +"Tenant: "+str_tenant);
					
			
		}
		if (!str_propAdrr.equals("")) {

			s.append("\n" + "Property Address: " + str_propAdrr);

		}
		if (!str_floor.equals("")) {

			s.append("\n" + "Floor: " + str_floor);

		}
		if (!str_tvBed.equals("")) {

			s.append("\n" + "Bedrooms: " + str_tvBed);

		}
		if (!str_Area.equals("")) {

			s.append("\n" + "Area: " + str_Area);

		}
		// The label uses the listing's unit. For example, unit "sq ft" and str_Rent "symbol 50"
		// produce "Rent per sq ft: symbol 50".
		if (str_Rent !=null && !str_Rent.equals("")) {

			s.append("\n" + "Rent per "+str_rentUnit+": "+str_Rent);

		}
		if (str_MonthlyRent !=null && !str_MonthlyRent.equals("")) {

			s.append("\n" + "Monthly Rent: "+str_MonthlyRent);

		}
		if (str_RateOfReturn !=null && !str_RateOfReturn.equals("")) {

			s.append("\n" + "Rate of Return: "+str_RateOfReturn);

		}
		// Only the exact value "Furnished" adds a line, and the line is the value itself. Any
		// other furnishing value is left out.
		if (str_Furnished != null && str_Furnished.equals("Furnished")) {
			s.append("\n" +str_Furnished);
		}
		// rentFlag picks the label. A listing for "Rent" with price text "symbol 25000" yields
		// "Rent: symbol 25000", and any other listing yields "Price: ...".
		if (str_Price !=null && !str_Price.equals("")) {

			if (rentFlag) {
			s.append("\n" + "Rent: "+str_Price);
			}
			else
			{
				s.append("\n" + "Price: "+str_Price);
			}
		}
		if (str_LeaseDuration !=null && !str_LeaseDuration.equals("")) {

			s.append("\n" + "Lease Duration: "+str_LeaseDuration);

		}
		if (str_LeaseCommencement !=null && !str_LeaseCommencement.equals("")) {

			s.append("\n" + "Lease Commencement: "+str_LeaseCommencement);

		}
		if (str_LockIn !=null && !str_LockIn.equals("")) {

			s.append("\n" + "Lock-in Period: "+str_LockIn);

		}
		if (str_SecurityDepo !=null && !str_SecurityDepo.equals("")) {

			s.append("\n" + "Security Deposit: "+str_SecurityDepo);

		}
		if (str_TotalArea !=null && !str_TotalArea.equals("")) {

			s.append("\n" + "Total Area Leased: "+str_TotalArea);

		}
		if (str_Escalation !=null && !str_Escalation.equals("")) {

			s.append("\n" + "Escalation: "+str_Escalation);

		}
		
		// The signature takes the user's name, phone and company from the send-message click, and
		// the e-mail and website from onCreate.
		s.append("\n"+"\n"+ "Hope the information provided above is useful. We are " +"looking forward to hear from you."+"\n"+"\n"+"\n"+"Regards"+"\n"+ str_Name + "\n" +str_contactNum+"\n"+"for "+str_Company+"\n"+str_email+"\n"+str_website+"\n");
			

		return s.toString();
	}

	/**
	 * Must run after porpertie or favporpertie is set. It binds the views, hides the lease rows,
	 * and wires the feedback and send-message listeners. It then fills the screen from whichever
	 * model is present and wires the call and add-contact listeners, which read the phone and name
	 * fields captured during the fill.
	 */
	private void setUI() {

		tvviewcontact = (TextView) findViewById(R.id.tv_viewcontact);
		
		tvsendmsg = (TextView) findViewById(R.id.tv_sendmsg);

		imgCall = (ImageView) findViewById(R.id.imgcll);

		ivFeedback = (Button) findViewById(R.id.actionReport);

		tvBed = (TextView) findViewById(R.id.tv_bed);
		tvBuitUp = (TextView) findViewById(R.id.tv_size);
		tvFloorNumber = (TextView) findViewById(R.id.tv_floorNumber);
		tvLocation = (TextView) findViewById(R.id.tv_location);
		tvCity = (TextView) findViewById(R.id.tv_city);
		tv_contactName = (TextView) findViewById(R.id.tv_contactName);
		tvMobile = (TextView) findViewById(R.id.tv_mobile);
		searchOrRent = (TextView) findViewById(R.id.tv_priceorRent);
		tvMobile2 = (TextView) findViewById(R.id.tv_mobile2);
		tvOtherContact = (TextView) findViewById(R.id.tv_otherContact);
		tvPrice = (TextView) findViewById(R.id.tv_price);
		tvAddress = (TextView) findViewById(R.id.tv_address);

		ll_bed = (LinearLayout) findViewById(R.id.ll_bed);
		ll_floor=(LinearLayout) findViewById(R.id.ll_floor);
		ll_Furnished = (LinearLayout) findViewById(R.id.ll_furnished);
		tvFurnished = (TextView)findViewById(R.id.tv_furnished);
		ll_price = (LinearLayout) findViewById(R.id.ll_price);
		ll_mobile2 = (LinearLayout) findViewById(R.id.ll_mobile2);
		llOtherContact = (LinearLayout) findViewById(R.id.ll_otherContact);
		ll_tenant=(LinearLayout) findViewById(R.id.ll_tenent);
		tvTenant=(TextView) findViewById(R.id.tv_tenant);
		llEscalation=(LinearLayout) findViewById(R.id.ll_escilation);
		tvEscaltion=(TextView) findViewById(R.id.tv_escalation);
		llLeaseCommencement=(LinearLayout) findViewById(R.id.ll_lease_commencement);
		tvLeaseCommencement=(TextView) findViewById(R.id.tv_leaseCommence);
		llLeaseDuration=(LinearLayout) findViewById(R.id.ll_lease_duration);
		tvLeaseDuration=(TextView) findViewById(R.id.tv_lease);
		llLockIn=(LinearLayout)findViewById(R.id.ll_lockinPeriod);
		tvLockIn=(TextView)findViewById(R.id.tv_lockinPeriod);
		llSecurityDeposit=(LinearLayout) findViewById(R.id.ll_securityDeposit);
		tvSecurityDeposit=(TextView) findViewById(R.id.tv_security);
		llmonthlyRent=(LinearLayout) findViewById(R.id.ll_monthlyrent);
		tvMonthlyRent=(TextView)findViewById(R.id.tv_monthlyRent);
		llRentPerUnit=(LinearLayout) findViewById(R.id.ll_rent);
		tvRentPerUnit=(TextView) findViewById(R.id.tv_rent);
		tv_rentType=(TextView) findViewById(R.id.tv_rentType);
		llRateReturn=(LinearLayout) findViewById(R.id.ll_rate);
		tvRateOfReturn=(TextView) findViewById(R.id.tv_rate);
		
		llTotalAreaLeased=(LinearLayout) findViewById(R.id.ll_arealeased);
		tvAreaLeased=(TextView) findViewById(R.id.tv_areaLeased);
		// The ten lease and rent rows are hidden on every call, and each one is shown again below
		// only when its value is non-empty.
		llTotalAreaLeased.setVisibility(View.GONE);
		llEscalation.setVisibility(View.GONE);
		llLeaseCommencement.setVisibility(View.GONE);
		llLeaseDuration.setVisibility(View.GONE);
		llRentPerUnit.setVisibility(View.GONE);
		llSecurityDeposit.setVisibility(View.GONE);
		llLockIn.setVisibility(View.GONE);
		ll_tenant.setVisibility(View.GONE);
		llRateReturn.setVisibility(View.GONE);
		llmonthlyRent.setVisibility(View.GONE);

		

		// Opens a non-cancelable dialog containing a text box. Its OK button hands the text to
		// ValidatFeedbackup.
		ivFeedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				LayoutInflater li = LayoutInflater.from(SearchResultDetailActivity.this);
				View promptsView = li.inflate(R.layout.feedback_dialog, null);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SearchResultDetailActivity.this);
				alertDialogBuilder.setView(promptsView);

					// Declared final so the OK listener's inner class can read what the user
					// typed.
					final EditText editText = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);

					// set dialog message
					alertDialogBuilder
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
											// The dialog is not cancelable, so it closes only
											// through OK or Cancel. OK sends the text entered,
											// if any.
											public void onClick(DialogInterface dialog,	int id) {
											// get user input and send it as feedback
											if(editText.getText().length() != 0){
												feedback=editText.getText().toString();
												ValidatFeedbackup(feedback);		
												}else {
												// The builder's buttons close the dialog after their
												// listener runs. With empty input, the user sees the
												// toast and has to reopen the dialog.
												Toast.makeText(SearchResultDetailActivity.this,"Please Enter Your Feedback...",Toast.LENGTH_SHORT).show();}
										}
									})
							.setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,	int id) {
										dialog.cancel();
													}
											});

					// create alert dialog
					AlertDialog alertDialog= alertDialogBuilder.create();

					// show it
					alertDialog.show();
					
					// An AlertDialog's buttons exist only after show(), so the styling has to come
					// after that call.
					Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
	                nbutton.setBackgroundColor(getResources().getColor(R.color.black));
	                nbutton.setTextColor(getResources().getColor(R.color.price));
	                Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
	                pbutton.setBackgroundColor(getResources().getColor(R.color.black));
	                pbutton.setTextColor(getResources().getColor(R.color.price));
				
			}
		});
		
	
		// Copies the values currently shown into the str_ fields, because str() reads those fields
		// rather than the views. Only the unit comes straight from the model. The lease fields
		// were already filled by setUI. The share-address question comes last.
		tvsendmsg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (porpertie!=null) {
					
				str_heading = tvDetail.getText().toString();
				str_location = tvLocation.getText().toString();
				str_propAdrr=tvAddress.getText().toString();
				str_floor=tvFloorNumber.getText().toString();
				str_tvBed=tvBed.getText().toString();
				str_Area=tvBuitUp.getText().toString();
				str_Furnished=tvFurnished.getText().toString();
				str_rentUnit=porpertie.getUnits();
				str_Price = tvPrice.getText().toString();
				str_city = tvCity.getText().toString();
				} else {
					str_heading = tvDetail.getText().toString();
					str_location = tvLocation.getText().toString();
					str_propAdrr=tvAddress.getText().toString();
					str_floor=tvFloorNumber.getText().toString();
					str_tvBed=tvBed.getText().toString();
					str_Area=tvBuitUp.getText().toString();
					str_Furnished=tvFurnished.getText().toString();
					str_rentUnit=favporpertie.getUnits();
					str_Price = tvPrice.getText().toString();
					str_city = tvCity.getText().toString();
				}
				// The signer's name, phone and company are read from preferences on each click, so
				// changes saved elsewhere show up in the next e-mail.
				str_Name = MyPreferences.getActiveInstance(SearchResultDetailActivity.this).getName();
				str_contactNum = MyPreferences.getActiveInstance(SearchResultDetailActivity.this).getphone();
				str_Company = MyPreferences.getActiveInstance(SearchResultDetailActivity.this).getcompanyName();
				
				PopupWindowSend();
			}
		});
		
		
		// Search-result branch. The favourite branch below mirrors it field for field.
		if (porpertie != null) {
			// A confirmed status of exactly "1" picks the first colour for the price, and any
			// other value picks the second.
			if (porpertie.getConfirmedStatus().equals("1")) {
				tvPrice.setTextColor(Color.parseColor("#008000"));
			} else {
				tvPrice.setTextColor(Color.parseColor("#F65E4E"));
			}
			
			id=porpertie.getId();
			// Heading format: type "Apartment", for "Sale" and project "Lake View" give "Apartment
			// for Sale in Lake View". With a null or empty project the " in ..." part is dropped.
			if (!(porpertie.getProject() == null)
					&& !porpertie.getProject().equals("")) {
			
				tvDetail.setText(porpertie.getPropertyTypeName() + " for "+ porpertie.getFors()+ " in " +porpertie.getProject() );
			} else {

				tvDetail.setText(porpertie.getPropertyTypeName() + " for "+ porpertie.getFors());
			}
			// Only the exact value "Rent" changes the price label and sets rentFlag. Other values
			// keep the label from the layout.
			if (porpertie.getFors().equals("Rent")) {
				searchOrRent.setText("Rent");
				rentFlag = true;
			}
			
			// The model's values are compared with equals directly, so bedroom, floor, furnished,
			// mobile2 and other-contact must be non-null. An empty value hides its row.
			if(porpertie.getBedRoom().equals("")){
				ll_bed.setVisibility(View.GONE);
			}else{
				tvBed.setText("" + porpertie.getBedRoom());
			}
			
			if(porpertie.getFloorNumber().equals("")){
				ll_floor.setVisibility(View.GONE);
			}else{
				tvFloorNumber.setText(""+porpertie.getFloorNumber());
			}			
			
		// The furnished row is hidden when the value is empty, but its text is still set below.
		// str_Furnished then picks up that empty text and str() leaves it out.
		if(porpertie.getFurnished().equals("")
				){
					ll_Furnished.setVisibility(View.GONE);
			}
			tv_contactName.setText("" + porpertie.getOwnerName());			
			tvFurnished.setText("" + porpertie.getFurnished());
			// Size and unit are joined with a space, for example "1200" and "sq ft" give "1200 sq
			// ft". The same text goes into str_Area.
			tvBuitUp.setText(porpertie.getSize()+" "+porpertie.getUnits());
			// With both an amount and a per-unit price, the text reads "symbol 5000000
			// (symbol5000)", with no space inside the brackets. With only an amount it reads
			// "symbol 5000000". With no amount the whole price row is hidden.
			if (!(porpertie.getPriceAmount() == null)
					&& !porpertie.getPriceAmount().equals("")) {
				
				
				if (!(porpertie.getPricePerUnit() == null)
						&& !porpertie.getPricePerUnit().equals("")) 
				{
					tvPrice.setText(symbol+" "+porpertie.getPriceAmount()+" ("+symbol+porpertie.getPricePerUnit()+")");
				} else
				{
					tvPrice.setText(symbol+" "+porpertie.getPriceAmount());
				}
			} else {
				ll_price.setVisibility(View.GONE);
			}
			
			tvLocation.setText(""+ porpertie.getLocality());
			tvCity.setText("" + porpertie.getCity());
			tvFloorNumber.setText("" + porpertie.getFloorNumber());
			   
			tvMobile.setText(""+porpertie.getMobile());
			tvDate = (TextView) findViewById(R.id.tv_date);
			tvDate.setText(porpertie.getDateConfirm());
			tvAddress.setText("" + porpertie.getAddress());
			
			if(porpertie.getMobile2().equals("")){
				ll_mobile2.setVisibility(View.GONE);
			}else{
				tvMobile2.setText("" +porpertie.getMobile2());
			}
			
			if (porpertie.getOtherContact().equals("")) {
				llOtherContact.setVisibility(View.GONE);
			} else {

				tvOtherContact.setText("" + porpertie.getOtherContact());

			}
			
			// Each lease value gets its own suffix or prefix before display: escalation is shown
			// raw, lock-in gets " Years", security deposit " Months", rate "%", area the unit, and
			// monthly and per-unit rent the currency prefix. Each str_ field copies the finished
			// view text, so the e-mail matches the screen.
			if ((!(porpertie.getEscalation().equals("")) && porpertie.getEscalation() != null)) {
				llEscalation.setVisibility(View.VISIBLE);
				tvEscaltion.setText(""+porpertie.getEscalation());
				str_Escalation=tvEscaltion.getText().toString();
			}
			
			if ((!(porpertie.getTenant().equals("")) && porpertie.getTenant() != null)) {
				ll_tenant.setVisibility(View.VISIBLE);
				tvTenant.setText(porpertie.getTenant());
				str_tenant=tvTenant.getText().toString();
			}
			
			if ((!(porpertie.getTotal_area_leased().equals("")) && porpertie.getTotal_area_leased() != null)) {
				llTotalAreaLeased.setVisibility(View.VISIBLE);
				tvAreaLeased.setText(porpertie.getTotal_area_leased()+" "+porpertie.getUnits());
				str_TotalArea=tvAreaLeased.getText().toString();
			}
			
			if ((!( porpertie.getLeaseDuration().equals("")) && porpertie.getLeaseDuration() != null)) {
				llLeaseDuration.setVisibility(View.VISIBLE);
				tvLeaseDuration.setText(porpertie.getLeaseDuration());
				str_LeaseDuration=tvLeaseDuration.getText().toString();
			}
			
			if ((!(porpertie.getLeaseCommencement().equals("")) && porpertie.getLeaseCommencement() != null)) {
				llLeaseCommencement.setVisibility(View.VISIBLE);
				tvLeaseCommencement.setText(porpertie.getLeaseCommencement());
				str_LeaseCommencement=tvLeaseCommencement.getText().toString();
			}
			
			if ((!(porpertie.getMonthlyRent().equals("")) && porpertie.getMonthlyRent() != null)) {
				llmonthlyRent.setVisibility(View.VISIBLE);
				tvMonthlyRent.setText(symbol+" "+porpertie.getMonthlyRent());
				str_MonthlyRent=tvMonthlyRent.getText().toString();
			}
			if ((!(porpertie.getLockIn().equals("")) && porpertie.getLockIn() != null)) {
				llLockIn.setVisibility(View.VISIBLE);
				tvLockIn.setText(porpertie.getLockIn()+" Years");
				str_LockIn=tvLockIn.getText().toString();
			}
			if ((!(porpertie.getRateReturn().equals("")) && porpertie.getRateReturn() != null)) {
				llRateReturn.setVisibility(View.VISIBLE);
				tvRateOfReturn.setText(porpertie.getRateReturn()+"%");
				str_RateOfReturn=tvRateOfReturn.getText().toString();
			}
			// Rent per unit also rewrites its label with the listing's unit. For example, unit "sq
			// ft" gives "Rent Per sq ft:".
			if ((!(porpertie.getRentPerUnit().equals("")) && porpertie.getRentPerUnit() != null)) {
				llRentPerUnit.setVisibility(View.VISIBLE);
				tvRentPerUnit.setText(""+symbol+" "+porpertie.getRentPerUnit());
				tv_rentType.setText("Rent Per "+porpertie.getUnits()+":");
				str_Rent=tvRentPerUnit.getText().toString();
			}
			if ((!(porpertie.getSecuritydeposit().equals("")) && porpertie.getSecuritydeposit() != null)) {
				llSecurityDeposit.setVisibility(View.VISIBLE);
				tvSecurityDeposit.setText(porpertie.getSecuritydeposit()+" Months");
				str_SecurityDepo=tvSecurityDeposit.getText().toString();
			}

			// contact saving code starts here
			phone = porpertie.getMobile();
			
			// Builds the display name for the add-contact screen. The first line is the owner, "
			// Owner " and the type. The second holds the project, or the first comma part of the
			// locality when there is no project, then city, address, size and unit. The third
			// reads "For <fors> @<amount> (symbol <per unit>)". A locality of "Sector 5, East
			// Zone" contributes "Sector 5".
			if (!(porpertie.getProject() == null)
					&& !porpertie.getProject().equals("")) 
			{
				// Only this exact type name adds "<floor> Floor" to the second line. The floor
				// text runs straight into the address with no space after it.
				if(porpertie.getPropertyTypeName().equals("Independent/ Builder Floor"))
				{
					name = porpertie.getOwnerName()+" Owner "+porpertie.getPropertyTypeName()+"\n"+porpertie.getProject()+" "+porpertie.getCity()+" "+porpertie.getFloorNumber()+" Floor"+" "+porpertie.getAddress()+porpertie.getSize()+" "+porpertie.getUnits()+"\n"+"For "+porpertie.getFors()+" @"+porpertie.getPriceAmount()+" ("+symbol+" "+porpertie.getPricePerUnit()+")";
				}
				else
				{
					name = porpertie.getOwnerName()+" Owner "+porpertie.getPropertyTypeName()+"\n"+porpertie.getProject()+" "+porpertie.getCity()+" "+porpertie.getAddress()+" "+porpertie.getSize()+" "+porpertie.getUnits()+"\n"+"For "+porpertie.getFors()+" @"+porpertie.getPriceAmount()+" ("+symbol+" "+porpertie.getPricePerUnit()+")";
				}
			} else {
				
				if(porpertie.getPropertyTypeName().equals("Independent/ Builder Floor"))
				{
					name = porpertie.getOwnerName()+" Owner "+porpertie.getPropertyTypeName()+"\n"+porpertie.getLocality().split(",")[0]+" "+porpertie.getCity()+" "+" "+porpertie.getFloorNumber()+" Floor"+porpertie.getAddress()+" "+porpertie.getSize()+" "+porpertie.getUnits()+"\n"+"For "+porpertie.getFors()+" @"+porpertie.getPriceAmount()+" ("+symbol+" "+porpertie.getPricePerUnit()+")";
				}
				
				else
				{
					name = porpertie.getOwnerName()+" Owner "+porpertie.getPropertyTypeName()+"\n"+porpertie.getLocality().split(",")[0]+" "+porpertie.getCity()+" "+porpertie.getAddress()+" "+porpertie.getSize()+" "+porpertie.getUnits()+"\n"+"For "+porpertie.getFors()+" @"+porpertie.getPriceAmount()+" ("+symbol+" "+porpertie.getPricePerUnit()+")";
				}
			}
			// Used to decide between a direct call and the number chooser, and added to the new
			// contact when non-empty.
			secondPhone = porpertie.getMobile2();
			otherPhone = porpertie.getOtherContact();
			
		} else {
			
			// Favourite branch. It fills the same views in the same formats as the search-result
			// branch, except that the other-contact text is also kept in mobileOther.
			id=favporpertie.getId();
			if (!(favporpertie.getProject() == null)
					&& !favporpertie.getProject().equals("")) {

				tvDetail.setText(favporpertie.getPropertyTypeName()  + " for "+ favporpertie.getFors()+ " in "+ favporpertie.getProject());
			
			} else {

				tvDetail.setText(favporpertie.getPropertyTypeName() + " for "+ favporpertie.getFors());
			}
			if (favporpertie.getFors().equals("Rent")) {
				rentFlag = true;
				searchOrRent.setText("Rent");
			}
			
			if(favporpertie.getBedRoom().equals("")){
				
				ll_bed.setVisibility(View.GONE);
			}else{
				tvBed.setText("" + favporpertie.getBedRoom());
			}
			
			if(favporpertie.getFloorNumber().equals("")){
				ll_floor.setVisibility(View.GONE);
			}else{
				tvFloorNumber.setText(""+favporpertie.getFloorNumber());
			}
			
				
		if(favporpertie.getFurnished().equals("")
				){
					ll_Furnished.setVisibility(View.GONE);
			}
			
			if(favporpertie.getMobile2().equals("")){
				
				ll_mobile2.setVisibility(View.GONE);
			}else{
				tvMobile2.setText("" +favporpertie.getMobile2());
			}
			if(favporpertie.getOtherContact().equals("")){
				 
				llOtherContact.setVisibility(View.GONE);
				}else{
				tvOtherContact.setText("" +favporpertie.getOtherContact());
					mobileOther = tvOtherContact.getText().toString();
				}
			tv_contactName.setText(""+favporpertie.getOwnerName());
			tvFurnished.setText(""+favporpertie.getFurnished());						
			tvBuitUp.setText(favporpertie.getSize()+" "+favporpertie.getUnits());
			if (!(favporpertie.getPriceAmount() == null)
					&& !favporpertie.getPriceAmount().equals("")) {
				
				if (!(favporpertie.getPricePerUnit() == null)
						&& !favporpertie.getPricePerUnit().equals("")) 
				{
					tvPrice.setText(symbol+" "+favporpertie.getPriceAmount()+" ("+symbol+favporpertie.getPricePerUnit()+")");
				} else
				{
					tvPrice.setText(symbol+" "+favporpertie.getPriceAmount());
				}
			} else {
				ll_price.setVisibility(View.GONE);
			}
			tvLocation.setText(""+ favporpertie.getLocality());
			tvCity.setText("" + favporpertie.getCity());
			tvFloorNumber.setText( "" + favporpertie.getFloorNumber());
			tvMobile.setText("" + favporpertie.getMobile());
			tvDate = (TextView) findViewById(R.id.tv_date);
			tvDate.setText(favporpertie.getDateConfirm());
			tvAddress.setText("" + favporpertie.getAddress());
			
			// Here security deposit and escalation are tested for null before equals. The
			// remaining lease fields are compared with equals first, as in the branch above.
			if ((favporpertie.getSecuritydeposit() != null && !(favporpertie.getSecuritydeposit().equals("")))) {
				llSecurityDeposit.setVisibility(View.VISIBLE);
				tvSecurityDeposit.setText(favporpertie.getSecuritydeposit()+" Months");
				str_SecurityDepo=tvSecurityDeposit.getText().toString();
			}
			if ((favporpertie.getEscalation() != null && !(favporpertie.getEscalation().equals("")))) {
				llEscalation.setVisibility(View.VISIBLE);
				tvEscaltion.setText(""+favporpertie.getEscalation());
				str_Escalation=tvEscaltion.getText().toString();
			}
			
			if ((!(favporpertie.getTenant().equals("")) && favporpertie.getTenant() != null)) {
				ll_tenant.setVisibility(View.VISIBLE);
				tvTenant.setText(favporpertie.getTenant());
				str_tenant=tvTenant.getText().toString();
			}
			
			if ((!(favporpertie.getTotal_area_leased().equals("")) && favporpertie.getTotal_area_leased() != null)) {
				llTotalAreaLeased.setVisibility(View.VISIBLE);
				tvAreaLeased.setText(favporpertie.getTotal_area_leased()+" "+favporpertie.getUnits());
				str_TotalArea=tvAreaLeased.getText().toString();
			}
			
			if ((!( favporpertie.getLeaseDuration().equals("")) && favporpertie.getLeaseDuration() != null)) {
				llLeaseDuration.setVisibility(View.VISIBLE);
				tvLeaseDuration.setText(favporpertie.getLeaseDuration());
				str_LeaseDuration=tvLeaseDuration.getText().toString();
			}
			
			if ((!(favporpertie.getLeaseCommencement().equals("")) && favporpertie.getLeaseCommencement() != null)) {
				llLeaseCommencement.setVisibility(View.VISIBLE);
				tvLeaseCommencement.setText(favporpertie.getLeaseCommencement());
				str_LeaseCommencement=tvLeaseCommencement.getText().toString();
			}
			
			if ((!(favporpertie.getMonthlyRent().equals("")) && favporpertie.getMonthlyRent() != null)) {
				llmonthlyRent.setVisibility(View.VISIBLE);
				tvMonthlyRent.setText(symbol+" "+favporpertie.getMonthlyRent());
				str_MonthlyRent=tvMonthlyRent.getText().toString();
			}
			if ((!(favporpertie.getLockIn().equals("")) && favporpertie.getLockIn() != null)) {
				llLockIn.setVisibility(View.VISIBLE);
				tvLockIn.setText(favporpertie.getLockIn()+" Years");
				str_LockIn=tvLockIn.getText().toString();
			}
			if ((!(favporpertie.getRateReturn().equals("")) && favporpertie.getRateReturn() != null)) {
				llRateReturn.setVisibility(View.VISIBLE);
				tvRateOfReturn.setText(favporpertie.getRateReturn()+"%");
				str_RateOfReturn=tvRateOfReturn.getText().toString();
			}
			if ((!(favporpertie.getRentPerUnit().equals("")) && favporpertie.getRentPerUnit() != null)) {
				llRentPerUnit.setVisibility(View.VISIBLE);
				tvRentPerUnit.setText(""+symbol+" "+favporpertie.getRentPerUnit());
				tv_rentType.setText("Rent Per "+favporpertie.getUnits()+":");
				str_Rent=tvRentPerUnit.getText().toString();
			}
			// contact saving code starts here
			phone = favporpertie.getMobile();
			
			// Same contact-name layout as above, except that the per-unit price follows the
			// currency symbol with no space, for example "(symbol5000)".
			if (!(favporpertie.getProject() == null)
					&& !favporpertie.getProject().equals("")) 
			{
				if(favporpertie.getPropertyTypeName().equals("Independent/ Builder Floor"))
				{
					name = favporpertie.getOwnerName()+" Owner "+favporpertie.getPropertyTypeName()+"\n"+favporpertie.getProject()+" "+favporpertie.getCity()+" "+favporpertie.getFloorNumber()+" Floor "+favporpertie.getAddress()+favporpertie.getSize()+" "+favporpertie.getUnits()+"\n"+"For "+favporpertie.getFors()+" @"+favporpertie.getPriceAmount()+" ("+symbol+favporpertie.getPricePerUnit()+")";
				}
				else
				{
					name = favporpertie.getOwnerName()+" Owner "+favporpertie.getPropertyTypeName()+"\n"+favporpertie.getProject()+" "+favporpertie.getCity()+" "+favporpertie.getAddress()+" "+favporpertie.getSize()+" "+favporpertie.getUnits()+"\n"+"For "+favporpertie.getFors()+" @"+favporpertie.getPriceAmount()+" ("+symbol+favporpertie.getPricePerUnit()+")";
				}
			
			} else 
			{
				if(favporpertie.getPropertyTypeName().equals("Independent/ Builder Floor")){
				name = favporpertie.getOwnerName()+" Owner "+favporpertie.getPropertyTypeName()+"\n"+favporpertie.getLocality().split(",")[0]+" "+favporpertie.getCity()+" "+" "+favporpertie.getFloorNumber()+" Floor "+favporpertie.getAddress()+favporpertie.getSize()+" "+favporpertie.getUnits()+"\n"+"For "+favporpertie.getFors()+" @"+favporpertie.getPriceAmount()+" ("+symbol+favporpertie.getPricePerUnit()+")";
				}
				else
				{
					name = favporpertie.getOwnerName()+" Owner "+favporpertie.getPropertyTypeName()+"\n"+favporpertie.getLocality().split(",")[0]+" "+favporpertie.getCity()+" "+favporpertie.getAddress()+" "+favporpertie.getSize()+" "+favporpertie.getUnits()+"\n"+"For "+favporpertie.getFors()+" @"+favporpertie.getPriceAmount()+" ("+symbol+favporpertie.getPricePerUnit()+")";
				}
			}
			secondPhone = favporpertie.getMobile2();
			otherPhone = favporpertie.getOtherContact();

		}
		
		// When a second or other number is non-empty, the user picks a number from a list.
		// Otherwise the main number is called directly, as long as the model's mobile value is
		// non-empty.
		imgCall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				// secondPhone and otherPhone are compared with equals before the null test, so
				// both must be non-null when the call button is tapped.
				if ((!(secondPhone.equals("")) && secondPhone != null) || (!(otherPhone
						.equals("")) && otherPhone != null)) {
					initiatePopupWindow();
				} else {
					if (!(phone.equals(""))) {
						// Calls the number as shown in tvMobile, which setUI set from the same
						// model value as phone.
						phoneNum = tvMobile.getText().toString();
						callFunction(phoneNum);
					}

				}

			}
		});
		

		// Opens the system insert-contact screen prefilled with the built name, the main number,
		// and the second and other numbers when each is non-empty. The user finishes saving in
		// that screen.
		tvviewcontact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent addContactIntent = new Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI);
				addContactIntent.putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, phone);
				if (!(secondPhone == null) && !secondPhone.equals(""))
					addContactIntent.putExtra(android.provider.ContactsContract.Intents.Insert.SECONDARY_PHONE,
									secondPhone);
				if (!(otherPhone == null) && !otherPhone.equals(""))
					addContactIntent.putExtra(android.provider.ContactsContract.Intents.Insert.TERTIARY_PHONE,
									otherPhone);
				addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME,name);
				startActivity(addContactIntent);

			}
		});

		
	}

	/**
	 * ACTION_CALL places the call right away and needs the phone-call permission. Any exception
	 * from startActivity, such as a missing permission or no app to handle the intent, is caught
	 * and reported with a toast.
	 */
	private void callFunction(String phone) {
		try {
			// For example, "9876543210" becomes the URI "tel:9876543210".
			String uri = "tel:" + phone;
			Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
			startActivity(callIntent);

		} catch (Exception e) {
			Toast.makeText(this, "Your call has failed...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}


	/**
	 * Inflates the menu and looks for the shown listing among the loaded favourites by comparing
	 * id strings. A match sets the heart icon and flag to 1. With no favourites, or no match, the
	 * icon from the menu resource stays and flag keeps the 0 set in onResume. It always returns
	 * true, so the menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.search_detail, menu);
		MenuItem item = menu.findItem(R.id.iv_fav);
		// favlist is null until onResume has loaded it, which is why it is checked before use.
		if (favlist != null && favlist.size() > 0) {
			for (int i = 0; i < favlist.size(); i++) {
				if (porpertie != null) {
					if (favlist.get(i).getId().equals(porpertie.getId())) {
						item.setIcon(getResources().getDrawable(
								R.drawable.heart_fav));
						flag = 1;
					}
				} else {
					if (favlist.get(i).getId().equals(favporpertie.getId())) {
						item.setIcon(getResources().getDrawable(
								R.drawable.heart_fav));
						flag = 1;
					}
				}
				super.onCreateOptionsMenu(menu);
			}
			return true;
		} else {
			return true;
		}

	}

	/**
	 * The heart item copies the shown listing into a new FavProperties and then stores or removes
	 * it depending on flag, flipping the icon and flag to match. Home finishes the screen. Any
	 * other item starts a plain-text send intent directly, without a chooser.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.iv_fav) {
			// The copy is built the same way from either source, so the stored record has the same
			// fields whether the screen opened from search results or from favourites.
			FavProperties property = new FavProperties();
			if (porpertie != null) {
				property.setPropertyTypeName("" + porpertie.getPropertyTypeName());
				property.setFors(porpertie.getFors());
				property.setPricePerUnit(porpertie.getPricePerUnit());
				property.setBedRoom(porpertie.getBedRoom());
				property.setPriceAmount(porpertie.getPriceAmount());
				property.setSize(porpertie.getSize());
				property.setUnits(porpertie.getUnits());
				property.setOwnerName(porpertie.getOwnerName());
				property.setDateAdded(porpertie.getDateAdded());
				property.setDateConfirm(porpertie.getDateConfirm());
				property.setMobile(porpertie.getMobile());
				property.setSublocality(porpertie.getSublocality());
				property.setFloorNumber(porpertie.getFloorNumber());
				property.setLocality(porpertie.getLocality());
				property.setProject(porpertie.getProject());
				property.setDeveloper(porpertie.getDeveloper());
				property.setId(porpertie.getId());
				property.setCity(porpertie.getCity());
				property.setFurnished(porpertie.getFurnished());
				property.setAddress(porpertie.getAddress());
				property.setRemarks(porpertie.getRemarks());
				property.setMobile2(porpertie.getMobile2());
				property.setOtherContact(porpertie.getOtherContact());
				property.setConfirmedStatus(porpertie.getConfirmedStatus());
				property.setTenant(porpertie.getTenant());
				property.setLeaseCommencement(porpertie.getLeaseCommencement());
				property.setLeaseDuration(porpertie.getLeaseDuration());
				property.setRateReturn(porpertie.getRateReturn());
				property.setRentPerUnit(porpertie.getRentPerUnit());
				property.setEscalation(porpertie.getEscalation());
				property.setLockIn(porpertie.getLockIn());
				property.setTotal_area_leased(porpertie.getTotal_area_leased());
				property.setSecuritydeposit(porpertie.getSecuritydeposit());
				property.setMonthlyRent(porpertie.getMonthlyRent());
				
			} else {
				property.setPropertyTypeName("" + favporpertie.getPropertyTypeName());
				property.setFors(favporpertie.getFors());
				property.setPricePerUnit(favporpertie.getPricePerUnit());
				property.setBedRoom(favporpertie.getBedRoom());
				property.setPriceAmount(favporpertie.getPriceAmount());
				property.setSize(favporpertie.getSize());
				property.setUnits(favporpertie.getUnits());
				property.setOwnerName(favporpertie.getOwnerName());
				property.setDateAdded(favporpertie.getDateAdded());
				property.setDateConfirm(favporpertie.getDateConfirm());
				property.setMobile(favporpertie.getMobile());
				property.setSublocality(favporpertie.getSublocality());
				property.setLocality(favporpertie.getLocality());
				property.setProject(favporpertie.getProject());
				property.setDeveloper(favporpertie.getDeveloper());
				property.setId(favporpertie.getId());
				property.setCity(favporpertie.getCity());
				property.setFurnished(favporpertie.getFurnished());
				property.setAddress(favporpertie.getAddress());
				property.setRemarks(favporpertie.getRemarks());
				property.setMobile2(favporpertie.getMobile2());
				property.setOtherContact(favporpertie.getOtherContact());
				property.setFloorNumber(favporpertie.getFloorNumber());
				property.setTenant(favporpertie.getTenant());
				property.setLeaseCommencement(favporpertie.getLeaseCommencement());
				property.setLeaseDuration(favporpertie.getLeaseDuration());
				property.setRateReturn(favporpertie.getRateReturn());
				property.setRentPerUnit(favporpertie.getRentPerUnit());
				property.setEscalation(favporpertie.getEscalation());
				property.setLockIn(favporpertie.getLockIn());
				property.setTotal_area_leased(favporpertie.getTotal_area_leased());
				property.setSecuritydeposit(favporpertie.getSecuritydeposit());
				property.setMonthlyRent(favporpertie.getMonthlyRent());
				property.setConfirmedStatus(favporpertie.getConfirmedStatus());

			}

			// flag 1 means the listing is already saved. The copy goes to db.remove, the outline
			// icon returns, and flag drops to 0. Otherwise the copy goes to db.storeFav and flag
			// becomes 1.
			if (flag == 1) {
				item.setIcon(getResources().getDrawable(R.drawable.ic_action_fav));
				// A new Database is opened for each change and closed right after, as in onResume,
				// so no connection stays open while the screen is idle.
				db = new Database(this);
				db.remove(property);
				db.close();
				flag = 0;

			} else {

				item.setIcon(getResources().getDrawable(R.drawable.heart_fav));
				db = new Database(this);
				db.storeFav(property);
				db.close();
				flag = 1;
			}

		} else if (id == android.R.id.home) {
			// Reached from the up arrow enabled in onResume.
			finish();

		} else {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, "");
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
		}

		return true;
	}

	

	/**
	 * Handles only PICK_CONTACT with RESULT_OK. It queries the returned contact URI and reads the
	 * display name of the first row. managedQuery ties the cursor to the activity's lifecycle.
	 */
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		switch (reqCode) {
		case (PICK_CONTACT):
			if (resultCode == Activity.RESULT_OK) {
				Uri contactData = data.getData();
				@SuppressWarnings("deprecation")
				Cursor c = managedQuery(contactData, null, null, null, null);
				// moveToFirst returns false on an empty result, so a contact with no rows is
				// skipped.
				if (c.moveToFirst()) {
					c.getString(c
							.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				}
			}
			break;
		}
	}
	
	/**
	 * Lists the main number first, then the second number and the other number when each is
	 * present, and calls whichever row is tapped. Row 0 uses phone, and rows 1 and 2 read from the
	 * list. So with main "A", no second number and other "C", the list is [A, C] and row 1 calls
	 * C.
	 */
	private void initiatePopupWindow()
	{
		final ArrayList<String> items =new ArrayList<String>();
		
		items.add(phone);
		if(!(secondPhone == null) && !secondPhone.equals(""))
			items.add(secondPhone);
		if (!(otherPhone.equals("")) && !(otherPhone.equals("")))
			items.add(otherPhone);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Select a number to call:");
		builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int item) {
		        switch (item)
		        {
		        case 0:
		        	phoneNum = phone;
		            callFunction(phoneNum);
		            break;

		        case 1:
		        	phoneNum = items.get(item);
		            callFunction(phoneNum);
		            break;

		        case 2:
		        	phoneNum = items.get(item);
		            callFunction(phoneNum);
		            break;
		        }
		    }
		});
	levelDialog = builder.create();
	levelDialog.show();
	
	// style the platform dialog title and divider, looked up by resource name
	int textViewId = builder.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
	TextView tv = (TextView) levelDialog.findViewById(textViewId);
	tv.setTextColor(getResources().getColor(R.color.black));
	
	int dividerId = levelDialog.getContext().getResources().getIdentifier("android:id/titleDivider",null, null);
	View divider = levelDialog.findViewById(dividerId);
	divider.setBackgroundColor(getResources().getColor(R.color.price));
	
}
	
	/**
	 * Asks whether addresses go in the e-mail. Yes sends the body as built. No first blanks
	 * str_propAdrr and str_floor, so str() leaves out the address and floor lines. Both choices
	 * then open the mail chooser through emailFile.
	 */
	private void PopupWindowSend()
	{
		CharSequence[] items =  {" Yes"," No "};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Do you want to share the property addresses?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int item) {
		        switch (item)
		        {
		        case 0:
		        	emailFile(SearchResultDetailActivity.this);
		            break;

		        // The blanked values stay blank until the next send-message click copies them from
		        // the views again.
		        case 1:
		        	str_propAdrr="";
					str_floor="";
		        	emailFile(SearchResultDetailActivity.this);
		            break;

		        
		        }
		    }
		});
	levelDialog = builder.create();
	levelDialog.show();
	
	// Styles the title and divider the same way as the number chooser. The views are looked up by
	// platform id name after show().
	int textViewId = builder.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
	TextView tv = (TextView) levelDialog.findViewById(textViewId);
	tv.setTextColor(getResources().getColor(R.color.black));
	
	int dividerId = levelDialog.getContext().getResources().getIdentifier("android:id/titleDivider",null, null);
	View divider = levelDialog.findViewById(dividerId);
	divider.setBackgroundColor(getResources().getColor(R.color.price));
	
}
	
	/**
	 * Posts the user id from preferences, the listing id set by setUI, and the feedback text as
	 * form fields to the feedback endpoint. A waiting dialog is shown from onStart until onFinish,
	 * which runs after success or failure. Only a successful JSON-object reply reaches
	 * parseFeedbackResponse.
	 */
	protected void ValidatFeedbackup(String feedback2) {

		AsyncHttpClient client = new AsyncHttpClient();
		// The header is set explicitly to match the form-encoded RequestParams body.
		client.addHeader("Content-Type","application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.add(AppConstants.USER_ID, MyPreferences.getActiveInstance(this).getuserid());
		params.add(AppConstants.PROPERTY_ID, id);
		params.add("details", feedback2);
	
		client.post(AppConstants.FEEDBACK_URL,params,new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				AppUtils.generateWaitingDialog("Please wait...",SearchResultDetailActivity.this);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.e("", "Hash -> " + response.toString());
				Log.e("", "On Success of SignUp");

				// The reply is turned back into a string and parsed again by
				// parseFeedbackResponse.
				parseFeedbackResponse(response.toString(),SearchResultDetailActivity.this);

			}

			@Override
			public void onFinish() {
				super.onFinish();
				AppUtils.stopWaitingDialog();
			}

		});
	}
	/**
	 * Returns true only when the reply's responseCode is exactly "200". Any other code shows the
	 * reply's responseMessage in a toast and returns false. If a key is missing or the JSON is
	 * malformed, the JSONException is caught, logged, and the method returns false.
	 */
	protected boolean parseFeedbackResponse(String response,SearchResultDetailActivity activity) {
		boolean result = false;
		JSONObject object = null;
		try {
			object = new JSONObject(response);
			if (object != null) {
				String responseCode = object.getString("responseCode");
				if (responseCode.equals("200")) {
					// On success the reply's userId replaces the one stored in preferences, so
					// later requests send the returned value.
					MyPreferences.getActiveInstance(this).setuserid(object.getString("userId"));
					result = true;

				} else {
					
					result = false;
					Toast.makeText(this,object.getString("responseMessage"),Toast.LENGTH_SHORT).show();
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}

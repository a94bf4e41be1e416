/*
 * Binds a list of FavProperties into viewproperties_row rows that show a title, an address line,
 * locality, city, confirmation date and a colour-coded price, and gives each row two actions. The
 * heart action removes the item from the shared list, refreshes the rows and deletes the item from
 * the Database. The call action copies the row's numbers into adapter fields, then
 * initiatePopupWindow shows a dialog for picking a number, and the chosen number is dialled
 * through callFunction. str() builds a share message from the str_ fields, and a sparse array of
 * selected positions supports a selection mode.
 */
package com.welvaria.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.welvaria.MyApplication;
import com.welvaria.R;
import com.welvaria.database.Database;
import com.welvaria.modeldata.FavProperties;

import java.util.ArrayList;

public class FragmentTwoAdapter extends BaseAdapter {

	private Context context;
	/**
	 * This is the same list object the caller passed in, so removals made here are also seen by
	 * the caller.
	 */
	ArrayList<FavProperties> shortList;
	private PopupWindow pwindoCall;
	private StringBuilder shareText;
	private String symbol;
	/**
	 * These hold scratch state shared by all rows. address is rebuilt on each getView, and the
	 * mobile fields hold the numbers of the last row whose call action was clicked, which the
	 * dialog reads later.
	 */
	private String address="",mobile1,mobile2,mobileOther,phoneNum;
	private Database db;
	private String str_Area, str_rentUnit, str_Price, str_email, str_Company,
			str_contactNum, str_Name, str_propAdrr, str_floor, str_heading,
			str_MonthlyRent, str_location, str_tvBed, str_Furnished;
	/**
	 * Only selected positions are stored, each as true; deselected positions are deleted rather
	 * than kept as false.
	 */
	private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
	AlertDialog levelDialog;
	public FragmentTwoAdapter(Context context,
			ArrayList<FavProperties> arrayList) {

		this.context = context;
		this.shortList = arrayList;
		symbol = context.getResources().getString(R.string.rupees_symbol);
	}

	public int getCount() {
		return shortList.size();
	}

	public Object getItem(int i) {
		return shortList.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getViewTypeCount() {

		// There is one view type per row, with a floor of 1 so that an empty list still reports a
		// valid count.
		return shortList.size() > 0 ? shortList.size() : 1;
	}

	@Override
	public int getItemViewType(int position) {

		// Each position is its own type, so a recycled row only comes back for that same position.
		return position;
	}

	@Override

	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// A new holder is made on each call and never attached to the row, so every view is looked
		// up again even when convertView is reused.
		MyViewHolder mHolder = new MyViewHolder();
		if (convertView == null) {

			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.viewproperties_row, null);
		}
		mHolder.city = (TextView) convertView.findViewById(R.id.tv_city);
		mHolder.tvBhk = (TextView) convertView.findViewById(R.id.tv_bhk);
		mHolder.dlfsale = (TextView) convertView.findViewById(R.id.tv_DLFsale);
		mHolder.ll_fav = (LinearLayout) convertView.findViewById(R.id.ll_fav);
		mHolder.ll_call = (LinearLayout) convertView.findViewById(R.id.ll_call);
		mHolder.Sector = (TextView) convertView.findViewById(R.id.sector);
		mHolder.tennant = (TextView) convertView.findViewById(R.id.tv_tennant);
		mHolder.Name = (TextView) convertView.findViewById(R.id.name);
		mHolder.pno = (TextView) convertView.findViewById(R.id.pno);
		mHolder.Date = (TextView) convertView.findViewById(R.id.Date);
		mHolder.dataon = (TextView) convertView.findViewById(R.id.dateon);
		mHolder.cll = (ImageView) convertView.findViewById(R.id.cll);
		mHolder.fav = (ImageView) convertView.findViewById(R.id.iv_fav);
		mHolder.cost = (TextView) convertView.findViewById(R.id.tv_cost);
		mHolder.hTennant=(LinearLayout)convertView.findViewById(R.id.h_tenant);
		final FavProperties porpertie = shortList.get(position);
	
		// For type Plot, fors Sale and project Greenwood, the title reads "Plot for Sale in
		// Greenwood"; a null or empty project drops the " in" part.
		if (porpertie.getProject() != null
				&& !porpertie.getProject().equals("")) {
			mHolder.dlfsale.setText(porpertie.getPropertyTypeName() + " for "
					+ porpertie.getFors() + " in " + porpertie.getProject());
		} else {
			mHolder.dlfsale.setText(porpertie.getPropertyTypeName() + " for "
					+ porpertie.getFors());
		}
	
		if (!porpertie.getLocality().equals("")) {
			mHolder.Sector.setText("" + porpertie.getLocality());
		} else {
			mHolder.Sector.setText("");
		}
		mHolder.city.setText("" + porpertie.getCity());
		mHolder.Name.setText(porpertie.getOwnerName());
		// The field is cleared first because it still holds the previous row's text.
		if (!address.equals("")) {
			address = "";
		}
		// This is an exact match only. With address A-12, floor 2, bedroom 3, size 1200 and units
		// Sq.Ft, the line reads "A-12, 2 Floor, 3 BHK, 1200 Sq.Ft"; other types skip the floor,
		// and an empty address adds nothing.
		if (porpertie.getPropertyTypeName().equals(
				"Independent/ Builder Floor")) {
			address = porpertie.getAddress() + ", "
					+ porpertie.getFloorNumber() + " Floor, ";
		} else {
			if (!porpertie.getAddress().equals("")) {
				address = porpertie.getAddress() + ", ";
			}
		}
		if (!porpertie.getBedRoom().equals("")) {
			address = address + porpertie.getBedRoom() + " BHK, ";
		}
		mHolder.tvBhk.setText(address + porpertie.getSize() + " "
				+ porpertie.getUnits());
		mHolder.dataon.setText(porpertie.getDateConfirm());
		// A status of exactly "1" gives green; any other value gives the red tone.
		if (porpertie.getConfirmedStatus().equals("1")) {
			mHolder.cost.setTextColor(Color.parseColor("#008000"));
		} else {
			mHolder.cost.setTextColor(Color.parseColor("#F65E4E"));
		}
		// Pre-Rented types show the rent per unit and the tenant row; with symbol S, price 50,
		// rent 200 and units Sq.Ft, the text is "S 50 (S 200 Per Sq.Ft)". Other types hide the
		// tenant row and show the price per unit.
		if (porpertie.getPropertyTypeName().contains("Pre-Rented")) {
			mHolder.cost.setText(symbol + " " + porpertie.getPriceAmount()
					+ " (" + symbol + " " + porpertie.getRentPerUnit()
					+ " Per " + porpertie.getUnits() + ")");
			mHolder.tennant.setText("" + porpertie.getTenant());
			mHolder.hTennant.setVisibility(View.VISIBLE);
		} else {
			mHolder.cost.setText(symbol + " " + porpertie.getPriceAmount()
					+ " (" + symbol + " " + porpertie.getPricePerUnit() + ")");
			mHolder.hTennant.setVisibility(View.GONE);
		}
		mHolder.ll_call.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The numbers are copied into fields because initiatePopupWindow takes no
				// arguments and reads them from there. A dialog opens when a second or other
				// number exists, or failing that when the main number is non-empty; when all are
				// empty, nothing happens.
				mobile1=porpertie.getMobile();
				mobile2=porpertie.getMobile2();
				mobileOther=porpertie.getOtherContact();
				if((mobile2 != null && !mobile2.equals(""))|| (mobileOther != null && !mobileOther.equals(""))){
					initiatePopupWindow();
				}else if(!porpertie.getMobile().equals("")){
					initiatePopupWindow();
				}
			}
		});
		
		// Every row in this list is a favourite, so the filled heart is set unconditionally.
		mHolder.fav.setImageDrawable(context.getResources().getDrawable(
				R.drawable.heart_fav));
		mHolder.ll_fav.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {

				deleteasFav();
			}

			private void deleteasFav() {

				// The item is removed from the list first, then notifyDataSetChanged makes the row
				// disappear at once, and only then is the database row deleted; a new Database is
				// opened and closed on each click.
				db = new Database(context);
				shortList.remove(porpertie); // clear data in list
				notifyDataSetChanged(); // reload listview
				db.remove(porpertie); // remove data from database
				db.close();

			}
		});
		return convertView;
	}

	
	/**
	 * Builds the share text from the str_ fields: a greeting, the title and location, then each
	 * optional line only when its field is non-empty. The Furnished line appears only for exactly
	 * "Furnished", and the price is labelled Rent when the application's service type is "rent",
	 * otherwise Price. The text ends with name, contact number, company and, when non-null, email.
	 */
	public String str() {

		shareText = new StringBuilder();
		shareText
				.append("Dear Sir/ Ma'am,\n\nFollowing are some of the shortlisted options as per your requirement:\n\n");
		Spanned sb = Html.fromHtml("<b>Title: " + str_heading + "</b>");

		shareText.append("" + sb + "\nLocation: " + str_location);
		if (!str_propAdrr.equals("")) {
			shareText.append("\nProperty Address: " + str_propAdrr);
		}
		if (!str_floor.equals("")) {
			shareText.append("\nFloor: " + str_floor);
		}
		if (!str_tvBed.equals("")) {
			shareText.append("\nBedrooms: " + str_tvBed);
		}
		if (!str_Area.equals("")) {
			shareText.append("\nArea: " + str_Area);
		}
		if (str_Furnished.equals("Furnished")) {
			shareText.append("\n" + str_Furnished);
		}
		// Only the heading is added here; no value follows the colon.
		if (!(str_rentUnit == null)) {
			shareText.append("\nRent Per " + str_rentUnit + ":");
		}
		if (!str_MonthlyRent.equals("")) {
			shareText.append("\nMonthly Rent: " + str_MonthlyRent);
		}
		if (!str_Price.equals("")) {
			if (MyApplication.getInstance().getServiceType()
					.equals("rent")) {
				shareText.append("\nRent: " + str_Price);
			} else {
				shareText.append("\nPrice: " + str_Price);
			}
		}
		shareText
				.append("\n\nHope the information provided above is useful. We are looking forward to hear from you.\n\n\nRegards:\n"
						+ str_Name
						+ "\n"
						+ str_contactNum
						+ "\nfor "
						+ str_Company);
		if (str_email != null) {
			shareText.append("\n" + str_email);
		}
		return shareText.toString();
	}

	/**
	 * Flips the current state; a position that is absent reads as false, so toggling it selects
	 * it.
	 */
	public void toggleSelection(int position) {
		selectView(position, !mSelectedItemsIds.get(position));
	}

	public void selectView(int position, boolean value) {
		if (value)
			mSelectedItemsIds.put(position, value);
		else
			mSelectedItemsIds.delete(position);
		notifyDataSetChanged();
	}

	public void removeSelection() {
		// The array is replaced rather than cleared, so a reference taken earlier from
		// getSelectedIds no longer tracks the selection.
		mSelectedItemsIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	}
	/**
	 * Starts a direct call with a tel: URI. Any exception thrown while starting it, such as a
	 * missing call permission, is caught and reported with a toast.
	 */
	private void callFunction(String phone) {
		try {
			String uri = "tel:" + phone;
			Intent callIntent = new Intent(Intent.ACTION_CALL,
					Uri.parse(uri));
			context.startActivity(callIntent);

		} catch (Exception e) {

			Toast.makeText(context, "Your call has failed...",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

	}
	private void initiatePopupWindow() {
	    // The list order is mobile1, then mobile2 if present, then the other contact. The switch
	    // below picks the number by that index; index 1 is whichever of the two came second.
	    ArrayList<String> items = new ArrayList<String>();
	    items.add(mobile1);
	    if(mobile2 != null && !mobile2.equals("")){
	    	items.add(mobile2);
	    }
	    if(mobileOther != null && !mobileOther.equals("")){
    	items.add(mobileOther);
    }
	    final AlertDialog.Builder builder = new AlertDialog.Builder(context); 
	    builder.setTitle("Select a number to call:");
	    builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int item) {
	            // Index 0 is always mobile1. Index 2 exists only when both mobile2 and the other
	            // contact were added, so it maps to mobileOther.
	            switch (item) {
	                case 0:
	                	 phoneNum=mobile1;
	                     callFunction(phoneNum);
	                    break;

	                case 1:
	                    phoneNum=items.get(item);
	                    callFunction(phoneNum);
	                    break;

	                case 2:
	                    phoneNum=mobileOther;
	                    callFunction(phoneNum);
	                    break;

	                default:
	                    break;
	            }
	        }
	    });
	    levelDialog = builder.create();
	    // The dialog is shown after a 100 ms delay and only while the activity is not finishing;
	    // context must be an Activity here, or the cast throws.
	    new Handler().postDelayed(new Runnable() {

	        @Override
	        public void run(){
	        	 if (!((Activity) context).isFinishing())
	    	        {
	        		levelDialog.show();
	    	        }
	        	  
 		  // The title and divider come from the platform's own ids, found by name. They are
 		  // restyled after show() because the dialog's views exist only after it is shown; a
 		  // dialog not shown, or a theme without the view, leaves it unstyled.
 		  int textViewId = builder.getContext().getResources()
		          .getIdentifier("android:id/alertTitle", null, null);
	        
 		 TextView tv = (TextView) levelDialog.findViewById(textViewId);
  		if (tv != null)
  			tv.setTextColor(context.getResources().getColor(R.color.black)); // title text colour
 		
		
        int dividerId=levelDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = levelDialog.findViewById(dividerId);
        if (divider != null)
        	divider.setBackgroundColor(context.getResources().getColor(R.color.price));
	        }
	    }, 100);
	   
	}
}

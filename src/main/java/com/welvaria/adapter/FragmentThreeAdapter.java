/*
 * Shows a list of property listings as rows, each with an address line, a cost line and buttons to
 * call the owner or mark the listing as a favourite. getView builds every row from the Porpertie
 * at its position and checks the Database favourites to pick the heart icon. A click on the
 * favourite button adds or removes that listing in the Database, and the static flag field is
 * shared by all instances. A click on the call button copies the listing's numbers into adapter
 * fields before initiatePopupWindow opens a chooser dialog, whose choice goes to callFunction.
 */
package com.welvaria.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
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

import com.welvaria.R;
import com.welvaria.database.Database;
import com.welvaria.modeldata.FavProperties;
import com.welvaria.modeldata.Porpertie;

import java.util.ArrayList;
import java.util.HashSet;

public class FragmentThreeAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Currency symbol read once from resources in the constructor and put before both amounts on
	 * each cost line.
	 */
	private String symbol;
	private PopupWindow pwindoCall;
	/**
	 * Rebuilt from the Database on every getView call, so they hold the favourites as of the last
	 * row drawn.
	 */
	public HashSet<FavProperties> favset;
	public ArrayList<FavProperties> favlist;
	private Database db;
	/**
	 * Static, so every instance of this adapter reads and writes the same value; it is set to 1
	 * when a drawn row is a favourite and rewritten on each favourite click.
	 */
	public static int flag, selectedFlag;
	/**
	 * Written by the call button's click just before initiatePopupWindow runs, and read later by
	 * the dialog's item listener, so they hold the numbers of the row clicked last.
	 */
	private String mobile1;
	private String mobile2;
	private String mobileOther;
	private ArrayList<Porpertie> viewList;
	/**
	 * Scratch buffer for the address line, reset to empty at the start of each getView call so
	 * text never carries over from another row.
	 */
	private String address = "";
	private AlertDialog levelDialog;
	private String phoneNum;
	public ArrayList<Integer> selectedIds = new ArrayList<Integer>();
	private ArrayList<String> selected = new ArrayList<String>();

	public FragmentThreeAdapter(Context context,
			ArrayList<Porpertie> viewedList) {

		this.symbol = context.getResources().getString(R.string.rupees_symbol);
		this.context = context;
		// The list is kept as given rather than copied, so changes the caller makes to it show
		// after notifyDataSetChanged.
		this.viewList = viewedList;

	}

	@Override
	public int getCount() {

		return viewList.size();
	}

	@Override
	public Object getItem(int position) {

		return viewList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * Paired with getItemViewType, each position is its own view type, so a recycled convertView
	 * only ever comes from the same position; the value 1 covers the empty list, since a count of
	 * 0 is not allowed.
	 */
	@Override
	public int getViewTypeCount() {

		return viewList.size() > 0 ? viewList.size() : 1;
	}

	@Override
	public int getItemViewType(int position) {

		return position;
	}

	/**
	 * Selection keyed by position; only selected positions are stored, as true, and unselected
	 * ones are deleted.
	 */
	private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.viewproperties_row, null);
		}
		// The holder is built fresh on every call and not stored on the view, so each lookup is
		// repeated per row.
		final MyViewHolder mHolder = new MyViewHolder();
		mHolder.ll_fav = (LinearLayout) convertView.findViewById(R.id.ll_fav);
		mHolder.ll_call = (LinearLayout) convertView.findViewById(R.id.ll_call);
		mHolder.dlfsale = (TextView) convertView.findViewById(R.id.tv_DLFsale);
		mHolder.BHK = (TextView) convertView.findViewById(R.id.tv_bhk);
		mHolder.Sector = (TextView) convertView.findViewById(R.id.sector);
		mHolder.Name = (TextView) convertView.findViewById(R.id.name);
		mHolder.city = (TextView) convertView.findViewById(R.id.tv_city);
		mHolder.dataon = (TextView) convertView.findViewById(R.id.dateon);
		mHolder.fav = (ImageView) convertView.findViewById(R.id.iv_fav);
		mHolder.cll = (ImageView) convertView.findViewById(R.id.cll);
		mHolder.tvCost = (TextView) convertView.findViewById(R.id.tv_cost);
		mHolder.tennant = (TextView) convertView.findViewById(R.id.tv_tennant);
		mHolder.h_tenant = (LinearLayout) convertView
				.findViewById(R.id.h_tenant);
		final Porpertie porpertie = viewList.get(position);

		if (!address.equals("")) {
			address = "";
		}
		// Builds the address text, for example address "A-12", floor "2", bedroom "3", size "1200"
		// and units "Sq Ft" give "A-12, 2 Floor, 3 BHK, 1200 Sq Ft"; the floor is added only for
		// the exact type text "Independent/ Builder Floor".
		if (porpertie.getPropertyTypeName().equals(
				"Independent/ Builder Floor")) {
			address = porpertie.getAddress() + ", "
					+ porpertie.getFloorNumber() + " Floor, ";
		} else if (!porpertie.getAddress().equals(""))
			address = porpertie.getAddress() + ", ";
		if (!porpertie.getBedRoom().equals("")) {
			address = address + porpertie.getBedRoom() + " BHK, ";
		}
		mHolder.BHK.setText(address + porpertie.getSize() + " "
				+ porpertie.getUnits());

		if ((porpertie.getProject() != null)
				&& (!(porpertie.getProject().equals("")))) {

			mHolder.dlfsale.setText(porpertie.getPropertyTypeName() + " for "
					+ porpertie.getFors() + " in " + porpertie.getProject());
		} else {
			mHolder.dlfsale.setText(porpertie.getPropertyTypeName() + " for "
					+ porpertie.getFors());
		}

		if (!porpertie.getLocality().equals(""))
			mHolder.Sector.setText("" + porpertie.getLocality());
		mHolder.city.setText("" + porpertie.getCity());
		mHolder.Name.setText(porpertie.getOwnerName());
		mHolder.dataon.setText(porpertie.getDateConfirm());
		// Confirmed status "1" colours the cost one way, and any other value colours it the other
		// way.
		if (porpertie.getConfirmedStatus().equals("1")) {
			mHolder.tvCost.setTextColor(Color.parseColor("#008000"));
		} else
			mHolder.tvCost.setTextColor(Color.parseColor("#F65E4E"));

		// Pre-Rented listings show the rent per unit and the tenant, for example "symbol 50
		// (symbol 4000 Per Sq Ft)"; every other type shows the price per unit and hides the tenant
		// row.
		if (porpertie.getPropertyTypeName().contains("Pre-Rented")) {
			mHolder.tvCost.setText(symbol + " " + porpertie.getPriceAmount()
					+ " (" + symbol + " " + porpertie.getRentPerUnit()
					+ " Per " + porpertie.getUnits() + ")");
			mHolder.tennant.setText("" + porpertie.getTenant());
		} else {
			mHolder.tvCost.setText(symbol + " " + porpertie.getPriceAmount()
					+ " (" + symbol + " " + porpertie.getPricePerUnit() + ")");
			mHolder.h_tenant.setVisibility(View.GONE);
		}

		mHolder.ll_call.setOnClickListener(new View.OnClickListener() {

			String phone = porpertie.getMobile().toString();

			@Override
			public void onClick(View v) {

				mobile1 = porpertie.getMobile();
				mobile2 = porpertie.getMobile2();
				mobileOther = porpertie.getOtherContact();
				// With no second mobile and no other contact, the dialog opens only when the
				// primary mobile is non-empty; otherwise it always opens, listing the primary
				// first.
				if (((mobile2 == null) || (mobile2.equals("")))
						&& ((mobileOther == null) || (mobileOther.equals("")))) {
					if (!(porpertie.getMobile().equals(""))) {
						initiatePopupWindow();
					}

				} else
					initiatePopupWindow();

			}
		});

		// The Database is opened and closed on every row, and favourites are matched by id string
		// against this row's id.
		db = new Database(context);
		favset = db.getFav();
		db.close();
		favlist = new ArrayList<FavProperties>(favset);

		if (favlist != null && favlist.size() > 0) {
			ArrayList<String> favModel = new ArrayList<String>();

			for (int i = 0; i < favlist.size(); i++)
				favModel.add(favlist.get(i).getId());
			if (favModel.contains(porpertie.getId())) {
				mHolder.fav.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.heart_fav));
				flag = 1;

			}

		}
		mHolder.ll_fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				setasFav();
			}

			@SuppressLint("ResourceAsColor")
			private void setasFav() {

				// Copies every field of the listing into a FavProperties, so the stored favourite
				// can be shown without the original Porpertie.
				FavProperties property = new FavProperties();
				property.setPropertyTypeName(porpertie.getPropertyTypeName());
				property.setFors(porpertie.getFors());
				property.setFloorNumber(porpertie.getFloorNumber());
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
				property.setConfirmedStatus(porpertie.getConfirmedStatus());

				db = new Database(context);
				// Membership is decided by FavProperties equality against a fresh read of the
				// store, not by the icon currently shown.
				flag = db.getFav().contains(property) ? 1 : 0;

				// flag, read from the store just above, decides whether this click removes or
				// stores the favourite.
				if (flag == 1) {

					mHolder.fav.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.shortlisted_home_icon));
					db.remove(property);
					flag = 0;

				} else {

					mHolder.fav.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.heart_fav_new));
					db.storeFav(property);
					flag = 1;
				}
				db.close();
			}

		});

		return convertView;
	}

	/**
	 * Flips the stored selection for a position; an absent key reads as false, so the first toggle
	 * selects it.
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

		// Replacing the array drops all selections at once; any reference from getSelectedIds
		// taken earlier still holds the old state.
		mSelectedItemsIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public SparseBooleanArray getSelectedIds() {

		// Returns the live array, not a copy, so changes made by the caller change the adapter's
		// selection.
		return mSelectedItemsIds;
	}

	private class MyViewHolder {

		TextView Sector;
		TextView Name;
		TextView city;
		TextView dataon;
		TextView BHK;
		TextView dlfsale;
		ImageView fav;
		ImageView cll;
		TextView tvCost;
		LinearLayout ll_fav, ll_call, h_tenant;
		TextView tennant;

	}

	private void callFunction(String phone) {

		try {
			// Builds a "tel:" URI and starts a direct call; any exception, such as one for missing
			// call permission, is caught and shown as a toast rather than thrown to the click
			// handler.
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

		ArrayList<String> items;
		items = new ArrayList<String>();
		// The list always starts with the primary mobile, so dialog index 0 is always mobile1, and
		// index 2 exists only when mobile2 and the other contact are both present.
		items.add(mobile1);
		if ((mobile2 != null) && !(mobile2.equals("")))
			items.add(mobile2);
		if ((mobileOther != null) && !(mobileOther.equals("")))
			items.add(mobileOther);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Select a number to call:");
		builder.setItems(items.toArray(new String[items.size()]),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int item) {

						switch (item) {
						case 0:
							phoneNum = mobile1;
							callFunction(phoneNum);
							break;

						case 1:
							// the second entry is the other contact when mobile2 is absent
							phoneNum = items.get(item);
							callFunction(phoneNum);
							break;
						// Reached only when all three numbers are listed, so index 2 is always the
						// other contact.
						case 2:
							phoneNum = mobileOther;
							callFunction(phoneNum);
							break;
						}
					}
				});
		levelDialog = builder.create();

		// style the dialog title and divider once the dialog is shown
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				// The context is cast to Activity here, so this adapter must be built with an
				// Activity; the show is skipped if that Activity is finishing by the time the 100
				// ms delay ends.
				if (!((Activity) context).isFinishing()) {
					levelDialog.show();
				}
				// The platform title id is looked up by name; when it isn't found, or the dialog
				// wasn't shown, the null check skips the colour change.
				int textViewId = builder
						.getContext()
						.getResources()
						.getIdentifier("android:id/alertTitle", null,
								null);

				TextView tv = (TextView) levelDialog
						.findViewById(textViewId);
				if (tv != null)
					tv.setTextColor(context.getResources().getColor(R.color.black));

				// The same lookup is done for the title divider, whose colour is set only when the
				// view is found.
				int dividerId = levelDialog
						.getContext()
						.getResources()
						.getIdentifier("android:id/titleDivider", null,
								null);

				View divider = levelDialog
						.findViewById(dividerId);
				if (divider != null)
					divider.setBackgroundColor(context.getResources().getColor(R.color.price));

			}
		}, 100);

	}

}

/*
 * Binds a list of Porpertie into shortlissted_row rows that show a title, a floor/BHK/size line,
 * locality, city, confirmation date and a colour-coded price. getView rebuilds each row from
 * scratch with a nested holder, and the shared address field is reset on each call. Callers drive
 * a selection mode through toggleSelection, selectView and removeSelection, which store selected
 * positions in a sparse array and refresh the list.
 */
package com.welvaria.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvaria.R;
import com.welvaria.database.Database;
import com.welvaria.modeldata.FavProperties;
import com.welvaria.modeldata.Porpertie;

import java.util.ArrayList;
import java.util.HashSet;

public class PorpertiesAdapter extends BaseAdapter {
	Context context;
	
	/**
	 * The caller's list, held by reference.
	 */
	ArrayList<Porpertie> viewList;
	String symbol;
	public static  int flag;
	Database db;
	 /**
	  * A scratch string shared by all rows and rebuilt for each row's size line.
	  */
	 String address="";
	 public ArrayList<Integer> selectedIds=new ArrayList<Integer>();
	 /**
	  * Only selected positions are stored, each as true.
	  */
	 private SparseBooleanArray mSelectedItemsIds=new SparseBooleanArray();
	 public ArrayList<FavProperties> favlist;
	 public  HashSet<FavProperties> favset;
		
		public PorpertiesAdapter(Context context,ArrayList<Porpertie> arrayList) {
			
			this.context=context;
			this.viewList=arrayList;
			symbol=context.getResources().getString(R.string.rupees_symbol);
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
		
		@Override
		public int getViewTypeCount() {
			
			// At least 1 type so an empty list is still valid. No row is recycled (see
			// getItemViewType), so the count may stay as the list grows.
			return viewList.size()>1 ? viewList.size():1;
		}
		
		@Override
		public int getItemViewType(int position) {
			
			// Rows are never handed to another position, and the list may grow past the type
			// count fixed when the adapter was attached.
			return IGNORE_ITEM_VIEW_TYPE;
		}
		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			 // This name resolves to the private nested MyViewHolder below, which shadows the
			 // package-level class of the same name; a fresh one is made per call and never
			 // attached to the row.
			 MyViewHolder mHolder=new MyViewHolder();
			 if (convertView == null) {
				
				 LayoutInflater mInflater = (LayoutInflater)context.
			                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				 convertView = mInflater.inflate(R.layout.shortlissted_row, null);
			 
			 }
			
					mHolder.city = (TextView) convertView.findViewById(R.id.tv_city);
					mHolder.dlfsale = (TextView) convertView.findViewById(R.id.tv_DLFsale);
					mHolder.BHK = (TextView) convertView.findViewById(R.id.tv_bhk);
					mHolder.Sector = (TextView) convertView.findViewById(R.id.sector);
					mHolder.dataon = (TextView) convertView.findViewById(R.id.dateon);
					mHolder.tvTennant = (TextView) convertView.findViewById(R.id.tv_tennant);
					mHolder.tvCost=(TextView) convertView.findViewById(R.id.tv_cost);
					final Porpertie porpertie =viewList.get(position);
					// Reset because the field still holds the previous row's text.
					if(!address.equals("")){
				    	address="";
				    }
					// No street address is prefixed here. Example: a Builder Floor type with floor
					// 3, an empty bedroom, size 200 and units Sq.Yd gives "3 Floor, 200 Sq.Yd".
					if(porpertie.getPropertyTypeName().equals("Independent/ Builder Floor")){
						address=porpertie.getFloorNumber() + " Floor, ";
					}
					if(!porpertie.getBedRoom().equals("")){
						address=address + porpertie.getBedRoom() + " BHK, ";
					}
					mHolder.BHK.setText(address + porpertie.getSize() + " "+ porpertie.getUnits() );
					if(porpertie.getProject()!=null && !porpertie.getProject().equals("")){
						mHolder.dlfsale
								.setText(porpertie.getPropertyTypeName()
										+ " for " + porpertie.getFors()
										+ " in " + porpertie.getProject());
					}else{
						mHolder.dlfsale
								.setText(porpertie.getPropertyTypeName()
										+ " for " + porpertie.getFors());
					}
					
					if (!porpertie.getLocality().equals("")) {
						mHolder.Sector.setText("" + porpertie.getLocality());
					}
					mHolder.city.setText("" + porpertie.getCity());
					mHolder.dataon.setText(porpertie.getDateConfirm() );
					// A status of exactly "1" colours the price green; any other value colours it
					// red.
					if(porpertie.getConfirmedStatus().equals("1")){
						mHolder.tvCost.setTextColor(Color.parseColor("#008000"));
					}else{
						mHolder.tvCost.setTextColor(Color.parseColor("#F65E4E"));
					}
					// Pre-Rented types show the rent per unit with its unit, for example "S 50 (S
					// 200 Per Sq.Ft)" for symbol S; other types show the price per unit without a
					// unit.
					if (porpertie.getPropertyTypeName().contains("Pre-Rented")) {
			
						mHolder.tvCost.setText(symbol + " " + porpertie.getPriceAmount() + " (" + symbol + " "+ porpertie.getRentPerUnit() + " Per "+ porpertie.getUnits() + ")");
					} else {
						 mHolder.tvCost.setText(symbol + " " + porpertie.getPriceAmount()
								+ " (" + symbol + " " + porpertie.getPricePerUnit() + ")");
					}
			
			 return convertView;
		}
	    public void toggleSelection(int position) {          
	         // A position that is absent reads as false, so toggling an unselected row selects it.
	         selectView(position, !mSelectedItemsIds.get(position));
	     }
	 
	    public  void selectView(int position, boolean value) {
	        if(value){
	                    mSelectedItemsIds.put(position, value);
	        } else{
	                    mSelectedItemsIds.delete(position);
	        }
	         notifyDataSetChanged();
	    }
	 
	   public void removeSelection() {
	        // A new array is made, so references taken earlier from getSelectedIds stop reflecting
	        // the selection.
	        mSelectedItemsIds = new SparseBooleanArray();
	         notifyDataSetChanged();            
	    }
	 
	    public  SparseBooleanArray getSelectedIds() {
	         return mSelectedItemsIds;
	    }
	 private class MyViewHolder
	  {
	      TextView BHK,city,dlfsale,Sector;
	      TextView  dataon,tvTennant,tvCost;
	  }

	  }

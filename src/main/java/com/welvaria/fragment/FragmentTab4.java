/*
 * Shows a tab of five document entries, each a text view that opens its own activity when tapped.
 * It keeps no data, only the view references. Saving instance state also marks the fragment as
 * visible to the user.
 */
package com.welvaria.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.welvaria.AgreementPage1;
import com.welvaria.LeaseLoiP1;
import com.welvaria.LeaseTermSheetP1;
import com.welvaria.Lease_deed;
import com.welvaria.PaymentReceiptp1;
import com.welvaria.R;

public class FragmentTab4 extends SherlockFragment {
	/**
	 * Only used inside onCreateView to attach the click listeners.
	 */
	TextView tx1;
	TextView tx2;
	TextView tx3;
	TextView tx4;
	TextView tx5;

	@Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
		
		

        View rootView = inflater.inflate(R.layout.fragmenttab4, container, false);
        
        tx1 = (TextView) rootView.findViewById(R.id.tv_document1);
        tx1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Each entry starts its activity with an explicit intent and no extras, so the
				// target screen begins without input from this tab.
				Intent i=new Intent(getActivity(),AgreementPage1.class);
				startActivity(i);
				
			}
		});
        tx2 = (TextView) rootView.findViewById(R.id.tv_document2);
        tx2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getActivity(),PaymentReceiptp1.class);
				startActivity(i);
				
			}
		});
        
        tx3 = (TextView) rootView.findViewById(R.id.tv_document3);
        tx3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getActivity(),LeaseLoiP1.class);
				startActivity(i);
				
			}
		});
        
        tx4 = (TextView) rootView.findViewById(R.id.tv_document4);
        tx4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getActivity(),LeaseTermSheetP1.class);
				startActivity(i);
				
			}
		});
        tx5 = (TextView) rootView.findViewById(R.id.tv_document5);
        tx5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getActivity(),Lease_deed.class);
				startActivity(i);
				
			}
		});
        return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Marks the fragment as visible to the user whenever its state is saved.
		setUserVisibleHint(true);
	}
	
	
	
}

/*
 * Plain holder of row views. FragmentTwoAdapter fills it with findViewById on every getView, while
 * PorpertiesAdapter uses its own nested holder of the same name.
 */
package com.welvaria.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MyViewHolder {
    TextView Area,
             Location,
             Room,
             Tower,
             Towerno;
    ImageView cll,
              fav,
            share;
TextView pno,
		 Date,
		  dlfsale,
            city,
            Sector,
            Name,
            cost,
            dataon,
            tvBhk,
            tennant;
LinearLayout ll_fav,
            ll_call,
            hTennant;
    
}

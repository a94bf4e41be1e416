/*
 * Supplies a fixed four-page pager in which getItem builds a new fragment tab for each position.
 * getItemPosition returns POSITION_NONE, so on notifyDataSetChanged every page is dropped and
 * rebuilt. getFragment maps a position to a stored tag and asks the FragmentManager for it,
 * returning null when no tag is stored.
 */
package com.welvaria.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.welvaria.fragment.FragmentTab1;
import com.welvaria.fragment.FragmentTab2;
import com.welvaria.fragment.FragmentTab3;
import com.welvaria.fragment.FragmentTab4;

import java.util.HashMap;
import java.util.Map;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
	FragmentManager fm;
	final int PAGE_COUNT = 4;
	Map<Integer, String> mFragmentTags = new HashMap<Integer, String>();

	public ViewPagerAdapter(FragmentManager fm) {
		super(fm);
		this.fm = fm;

	}

	public Fragment getFragment(int position) {
		String tag = mFragmentTags.get(position);
		if (tag == null)
			return null;
		return fm.findFragmentByTag(tag);
	}

	@Override
	public Fragment getItem(int arg0) {
		// Positions outside 0 to 3 return null; getCount keeps the pager within that range.
		Fragment fragment = null;
		switch (arg0) {
		case 0:
			fragment = new FragmentTab1();
			Log.e("ghjg","*********0");
			break;
		case 1:
			fragment = new FragmentTab2();
			Log.e("ghjg", "**************1");
			break;
		case 2:
			fragment = new FragmentTab3();
			Log.e("ghjg","*************2");
			break;
		case 3:
			fragment = new FragmentTab4();
			Log.e("ghjg","************3");
			break;
		default:
			Log.e("ghjg","*************");
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}


	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}

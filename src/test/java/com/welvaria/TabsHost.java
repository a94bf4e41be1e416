package com.welvaria;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

/**
 * MainActivity (its tabs, pager and onDisabled) without the sliding-menu list, whose layout is
 * finished by issue 9: the list fragment is dropped before it builds its view.
 */
public class TabsHost extends MainActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		fm.executePendingTransactions();
		fm.beginTransaction().remove(fm.findFragmentById(R.id.menu_frame)).commit();
		fm.executePendingTransactions();
	}
}

/*
 * Runs the app's tabbed home screen. A CustomViewPager, filled by a ViewPagerAdapter, is kept in
 * step with four action-bar tabs in both directions: swiping selects the matching tab, and tapping
 * a tab moves the pager. A SampleListFragment goes into the sliding menu frame. switchContent
 * either moves the pager or swaps a fragment into content_frame, and then shows the content. The
 * tab fragments call onDisabled to turn swiping on or off, and a back press returns result code
 * 123 to the caller.
 */
package com.welvaria;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.welvaria.adapter.ViewPagerAdapter;
import com.welvaria.database.Database;
import com.welvaria.fragment.FragmentTab2;
import com.welvaria.fragment.FragmentTab3;
import com.welvaria.modeldata.AllProperties;
import com.welvaria.modeldata.FavProperties;
import com.welvaria.modeldata.Porpertie;

import interfaces.Updateable;

import java.util.HashSet;

public class MainActivity extends BaseActivity implements
		FragmentTab3.OnViewPagerDisables, FragmentTab2.OnViewPagerDisables, Updateable {

    ActionBar mActionBar;
	private Fragment mContent;
	ViewPagerAdapter viewpageradapter;
	int pos;
	CustomViewPager mPager;
	Database db;
	AllProperties allProperties;
	HashSet<Porpertie> viewedset = new HashSet<Porpertie>();
	HashSet<FavProperties> favset = new HashSet<FavProperties>();
	ActionBar.Tab tab;
	/**
	 * Result code that onBackPressed hands back; what it means is up to whichever activity started
	 * this one for a result.
	 */
	final int RESULT_CLOSE_ALL = 123;

    public MainActivity() {
        super(R.string.app_name);
    }

    /** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mActionBar = getSupportActionBar();
		mActionBar.setCustomView(R.layout.actionbar_fragment_home);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mPager = (CustomViewPager) findViewById(R.id.pager);
		FragmentManager fm = getSupportFragmentManager();
		viewpageradapter = new ViewPagerAdapter(fm);
		mPager.setAdapter(viewpageradapter);
		// pos has not been assigned yet, so it holds its default 0 and the pager opens on the
		// first page.
		mPager.setCurrentItem(pos);
		// Keeps one page on each side of the current page alive; pages farther away are destroyed
		// and rebuilt when reached again.
		mPager.setOffscreenPageLimit(1);
		ViewPager.SimpleOnPageChangeListener ViewPagerListener = new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(final int position) {
				super.onPageSelected(position);
				mPager.invalidate();
				// Selecting the tab fires onTabSelected, which calls setCurrentItem with this same
				// position, so swipes and tabs stay in step.
				mActionBar.setSelectedNavigationItem(position);
			}
		};
		mPager.setOnPageChangeListener(ViewPagerListener);
		ActionBar.TabListener tabListener = new ActionBar.TabListener() {
			@Override
			public void onTabSelected(final ActionBar.Tab tab,
									  final FragmentTransaction ft) {
				mPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(final ActionBar.Tab tab,
										final FragmentTransaction ft) {
			}

			@Override
			public void onTabReselected(final ActionBar.Tab tab,
										final FragmentTransaction ft) {
			}
		};
		// The order in which tabs are added fixes tab.getPosition(), which the tab listener uses
		// as the pager index: search 0, shortlisted 1, viewed 2, tool 3.
		tab = mActionBar.newTab().setIcon(R.drawable.search_icon)
				.setTabListener(tabListener);
		mActionBar.addTab(tab);
		tab = mActionBar.newTab().setIcon(R.drawable.shortlisted_icon)
				.setTabListener(tabListener);
		mActionBar.addTab(tab);
		tab = mActionBar.newTab().setIcon(R.drawable.viewed_icon)
				.setTabListener(tabListener);
		mActionBar.addTab(tab);
		tab = mActionBar.newTab().setIcon(R.drawable.welvaria_tool_icon)
				.setTabListener(tabListener);
		mActionBar.addTab(tab);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, new SampleListFragment()).commit();
		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.black));

	}

	public void switchContent(Fragment fragment, int pos) {
		this.mContent = fragment;
		// Positions 0, 1, 2 and 4 just move the pager to that page. Any other value, for example
		// 3, replaces whatever is in content_frame with the given fragment.
		if (pos == 0 || pos == 1 || pos == 2 || pos == 4) {
			mPager = (CustomViewPager) findViewById(R.id.pager);
			ViewPagerAdapter vp=new ViewPagerAdapter(getSupportFragmentManager());
			mPager.setCurrentItem(pos);
			vp.notifyDataSetChanged();
		} else {
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.content_frame, fragment).commit();
		}
		// Runs in both branches, so the sliding menu always gives way to the content after a
		// choice.
		getSlidingMenu().showContent();




	}

	public View getFragment(int pageIndex) {
		View returnView = null;
		// Finds the first view tagged "viewTab" inside the pager. The result is the same whatever
		// pageIndex is, or null when no such view exists.
		View viewFromPager = mPager.findViewWithTag("viewTab");
		if (viewFromPager == null) {
			returnView = null;
		} else {
			returnView = viewFromPager;

		}
		return returnView;
	}

	@Override
	public void onDisabled(int position) {
		// Only position 1 turns swiping on. Any other value, for example onDisabled(0), locks the
		// pager.
		if (position == 1) {
			mPager.setPagingEnabled(true);
		} else {
			mPager.setPagingEnabled(false);
		}

	}

	@Override
	public void onBackPressed() {
		// The result is set before super so that the finish triggered by the back press carries
		// it.
		setResult(RESULT_CLOSE_ALL);
		super.onBackPressed();
	}
	@Override
	public void update() {

	}

}

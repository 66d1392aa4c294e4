/*
 * Supplies fragments and their tab titles to a ViewPager from two parallel lists that addFragment
 * fills in page order. FragmentStatePagerAdapter calls getItem and getPageTitle by index when it
 * needs a page.
 */
package com.veltemex.service.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> pageTitleList;

    public ViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        fragmentList = new ArrayList<>();
        pageTitleList = new ArrayList<>();
    }

    /**
     * The fragment and its title are stored at the same index, so the order of these calls sets
     * the page order.
     */
    public void addFragment(Fragment fragment, String pageTitle) {
        fragmentList.add(fragment);
        pageTitleList.add(pageTitle);
    }

    @Override
    public int getCount() {
        // The page count is fixed at two, so at least two fragments must be added before the pager
        // asks for pages; any added after the second are never shown.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitleList.get(position);
    }
}

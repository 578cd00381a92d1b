/*
 * Feeds a ViewPager with fragments held in FragmentTab records, kept in the order addTab was
 * called. getItem and getTab index by that list order. The position passed to addTab is only
 * stored on the record and returned by getPosition.
 */
package com.drabenex.pictionary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.LinkedList;
import java.util.List;

public class FragmentTabsAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<FragmentTab> tabs = new LinkedList<>();

    public FragmentTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override public Fragment getItem(int position) {
        return this.tabs.get(position).fragment;
    }

    /**
     * The position is not an insertion index; tabs added with positions 2 and then 0 sit at list
     * indexes 0 and 1.
     */
    public void addTab(int position, Fragment fragment) {
        tabs.add(new FragmentTab(position, fragment));
    }

    @Override public int getCount() {
        return this.tabs.size();
    }

    public FragmentTab getTab(int position) {
        return this.tabs.get(position);
    }

    public static class FragmentTab {
        private Fragment fragment;
        private int position;

        public FragmentTab(int position, Fragment fragment) {
            this.fragment = fragment;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}

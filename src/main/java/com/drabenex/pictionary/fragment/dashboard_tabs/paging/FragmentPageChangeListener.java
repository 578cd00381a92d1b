package com.drabenex.pictionary.fragment.dashboard_tabs.paging;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

/**
 * Notifies tab fragments when their page gets selected or deselected.
 */
public class FragmentPageChangeListener implements ViewPager.OnPageChangeListener {

    public interface TabFragmentListener {
        void onTabSelected();
        void onTabDeselected();
    }

    private final ViewPager pager;
    private int currentPosition = 0;

    public FragmentPageChangeListener(final ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        final Fragment currentFragment = getFragmentAt(position);
        // instanceof null is always false
        if (currentFragment instanceof TabFragmentListener) {
            final TabFragmentListener tabFragment = (TabFragmentListener) currentFragment;
            notifyTabSelected(tabFragment);
        }
        if (currentPosition != position) {
            notifyTabDeselected(currentPosition);
            currentPosition = position;
        }
    }

    private Fragment getFragmentAt(final int position) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private void notifyTabSelected(final TabFragmentListener tabFragment) {
        tabFragment.onTabSelected();
    }

    private void notifyTabDeselected(final int position) {
        final Fragment fragment = getFragmentAt(position);
        if (fragment instanceof TabFragmentListener) {
            ((TabFragmentListener) fragment).onTabDeselected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}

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

    // Instantiating outside the pager's own update adds the page at once, so the pager's next
    // update finds it instead of adding the same fragment a second time.
    private Fragment getFragmentAt(final int position) {
        pager.getAdapter().startUpdate(pager);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        return fragment;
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

/*
 * A TabLayout whose tabs show icons supplied by a FragmentTabsAdapter and can carry a numeric
 * badge. setupWithViewPager must run first. It rejects any other adapter, lets TabLayout create
 * the tabs, then gives each tab a custom icon view. The badge methods later search that view.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.FragmentTabsAdapter;

public class IconTabLayout extends TabLayout {

    public IconTabLayout(Context context) {
        super(context);
    }

    public IconTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        // Checked before super, so a wrong adapter fails before any tabs are built.
        checkAdapter(viewPager);
        super.setupWithViewPager(viewPager);

        FragmentTabsAdapter fragmentTabsAdapter = (FragmentTabsAdapter) viewPager.getAdapter();

        // Each tab created by super.setupWithViewPager gets the icon layout. The value returned by
        // getTab(i).getPosition() is used as the image resource id.
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_image_icon);
                ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.nav_bar_tab_icon);
                imageView.setImageResource(fragmentTabsAdapter.getTab(i).getPosition());
            }
        }
    }

    private void checkAdapter(ViewPager viewPager) {
        if (!(viewPager.getAdapter() instanceof FragmentTabsAdapter)) {
            throw new RuntimeException("Adapter must be a BasicTabViewPagerAdapter");
        }
    }

    /**
     * tabId is the tab index, and an out-of-range index is ignored. This relies on the custom view
     * set by setupWithViewPager, because it searches that view for the badge text.
     */
    public void setTabNotificationValue(int tabId, int value) {
        if (tabId >= 0  && tabId < getTabCount()) {
            View view = getTabAt(tabId).getCustomView();
            TextView textView = (TextView) view.findViewById(R.id.nav_bar_tab_notification_text);
            textView.setText(String.valueOf(value));
            textView.setVisibility(VISIBLE);
        }
    }

    public void hideTabNotification(int tabId) {
        // Same index check as setTabNotificationValue; the badge is hidden with GONE.
        if (tabId >= 0  && tabId < getTabCount()) {
            View view = getTabAt(tabId).getCustomView();
            TextView textView = (TextView) view.findViewById(R.id.nav_bar_tab_notification_text);
            textView.setVisibility(GONE);
        }
    }
}

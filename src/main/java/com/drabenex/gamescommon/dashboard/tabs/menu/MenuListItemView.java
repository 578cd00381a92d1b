/*
 * One menu row: after inflating the item layout into itself, it looks up an icon, a text, a
 * BadgeView counter and a "new" label. loginDataSource and badgeManager stay null here and are
 * filled by MenuListItemView_.
 */
package com.drabenex.gamescommon.dashboard.tabs.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.dashboard.tabs.BadgeNotificationManager;
import com.drabenex.gamescommon.dashboard.tabs.BadgeView;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;

public class MenuListItemView extends RelativeLayout {

    protected LoginDataSource loginDataSource;
    protected  BadgeNotificationManager badgeManager;

    protected ImageView icon;
    protected TextView text;

    protected BadgeView counter;
    protected TextView newLabel;

    private String itemKey = null;

    public MenuListItemView(Context context) {
        super(context);
        init();
    }

    public MenuListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        inflate(getContext(), AppResources.Layout2.menu_fragment_item, this);

        icon = (ImageView) findViewById(AppResources.Id.icon_item);
        text = (TextView) findViewById(AppResources.Id.text_item);
        // The cast requires counter_item to inflate as a BadgeView or a subclass such as
        // BadgeView_; any other view type throws ClassCastException.
        counter = (BadgeView) findViewById(AppResources.Id.counter_item);
        newLabel = (TextView) findViewById(AppResources.Id.new_item);
    }


}

/*
 * A tab layout with a label, an icon and a badge container that starts observing a notification
 * key once a BadgeView is attached through setBadge. On each notification it posts to the UI
 * thread and reads the count. A positive count shows the badge, optionally animating the tab and
 * hiding the icon; otherwise it hides the badge and restores the icon. TabBadgeView_ supplies
 * notificationManager, and setBadge needs both that manager and the badge's key to be set before
 * it is called.
 */
package com.drabenex.gamescommon.dashboard.tabs;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.widget.slidingtab.BadgeableTab;
import com.drabenex.widget.slidingtab.TabAnimations;

import java.util.Observable;
import java.util.Observer;

public class TabBadgeView extends RelativeLayout implements BadgeableTab, Observer {

    protected BadgeNotificationManager notificationManager;
    protected TextView label;
    protected ImageView icon;
    protected ViewGroup badgeContainer;
    protected BadgeView badge;

    /**
     * This is copied from the badge inside setBadge, so a later change to the badge's key is not
     * seen here.
     */
    private String notificationKey = null;
    private boolean animate = false;

    public TabBadgeView(Context context) {
        super(context);
        init();
    }

    public TabBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TabBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The layout is inflated into this view itself, which is why the lookups below find its
        // children directly.
        inflate(getContext(), AppResources.Layout2.dashboard_tabs_item_layout, this);
        label = (TextView) findViewById(AppResources.Id.tab_text);
        icon = (ImageView) findViewById(AppResources.Id.tab_image);
        badgeContainer = (ViewGroup) findViewById(AppResources.Id.tab_badge_container);
    }

    @Override
    public void setBadge(View view) {
        // Anything other than a BadgeView is ignored, and any earlier badge and subscription stay
        // as they were.
        if (view instanceof BadgeView) {
            badge = (BadgeView) view;
            notificationKey = badge.getNotificationKey();
            badge.setObserverParent(this);

            // Only the tab subscribes, not the badge. Subscribing also creates the key's counter,
            // which makes the later getCount calls valid.
            notificationManager.subscribe(badge.getNotificationKey(), this);
        }
    }

    @Override
    public void setAnimateBadge(boolean animate) {
        this.animate = animate;
    }

    public void update(Observable observable, Object o) {
        // The key check comes first, so a tab that never received a BadgeView throws here rather
        // than reaching the early return below.
        if (TextUtils.isEmpty(notificationKey)) {
            throw new RuntimeException("TabBadgeView necesita el notificationKey con el cual obtener las notificaciones del BadgeNotificationManager.");
        }

        if(badge == null){
            return;
        }

        post(new Runnable() {
            @Override
            public void run() {
                int count = notificationManager.getCount(notificationKey);
                if (count > 0) {
                    // While animate is true, the animation is started again on every update with a
                    // positive count.
                    if (animate) {
                        startAnimation(TabAnimations.createBadgeAnimation(700));
                    }

                    if (badge != null) {
                        badge.showCount(count);
                    }
                    badge.setVisibility(View.VISIBLE);

                    // When the badge is always shown, the icon stays visible beside it; otherwise
                    // the badge takes the icon's place.
                    if (!badge.isAlwaysShown()) {
                        icon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Stops any animation started by an earlier positive count.
                    clearAnimation();
                    if (!badge.isAlwaysShown()) {
                        icon.setVisibility(View.VISIBLE);
                    }
                    badge.setVisibility(View.GONE);
                }
            }
        });
    }
}

/*
 * Fills in UserBannerView's data sources and wires its click handlers through the
 * androidannotations notifier. The superclass constructor first runs its own private initViews,
 * which inflates the layout. Then this class's separate initViews runs. It swaps in this
 * instance's notifier, registers this view as the listener, assigns the login data source, social
 * manager and Facebook manager, and restores the previous notifier. On the first onFinishInflate
 * the notifier calls onViewChanged, which attaches the click listeners.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.social.SocialServicesImpl;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserBannerView_ extends UserBannerView implements HasViews, OnViewChangedListener {

    /**
     * Makes sure the notifier fires at most once, even if onFinishInflate runs again.
     */
    private boolean viewsInjected = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public UserBannerView_(Context context) {
        super(context);
        initViews();
    }

    public UserBannerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public void onFinishInflate() {
        if (!viewsInjected) {
            viewsInjected = true;
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initViews() {
        // The registration lands on this view's own notifier, and the previous one is put back
        // afterwards, so it does not leak into other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loginDataSource = ContextLoginDataSource.getInstance(getContext());
        socialManager = SocialServicesImpl.create(getContext());
        facebookManager = AndroidFacebookManager.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier look up child views by id, with T inferred from the caller.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View profileButtonView = hasViews.internalFindViewById(AppResources.Id.profile_button);
        View userIconView = hasViews.internalFindViewById(AppResources.Id.userIcon);
        // Each listener is attached only if its view exists in the inflated layout.
        if (profileButtonView != null) {
            profileButtonView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    UserBannerView_.this.onProfileClick();
                }
            });
        }
        if (userIconView != null) {
            userIconView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    UserBannerView_.this.onAvatarClick();
                }
            });
        }
    }

}

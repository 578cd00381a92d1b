/*
 * Supplies the header's services and builds its pages. init_, run at the end of each constructor,
 * fills loginDataSource, socialManager and socialService and registers this view on its own
 * notifier. The first onFinishInflate fires that notifier, and onViewChanged calls initPages. When
 * the view is created in code rather than by a layout inflater, nothing here calls
 * onFinishInflate, so the pages stay unbuilt until a caller does.
 */
package com.drabenex.gamescommon.profile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.social.SocialServicesImpl;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileUserPagerHeader_
    extends ProfileUserPagerHeader
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfileUserPagerHeader_(Context context) {
        super(context);
        init_();
    }

    public ProfileUserPagerHeader_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Only the first call builds the pages; later calls go straight to the parent.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the registration below attach to it; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        loginDataSource = ContextLoginDataSource.getInstance(this.getContext());
        socialManager = SocialServicesImpl.create(this.getContext());
        socialService = AndroidFacebookManager.getInstance(this.getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initPages();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}

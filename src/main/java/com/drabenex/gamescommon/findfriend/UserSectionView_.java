/*
 * UserSectionView hooked into an androidannotations view-change notifier. Views built in code get
 * no onFinishInflate call from an inflater, so create calls it at once. The initialized flag
 * ensures the notifier fires at most once per instance. initViews swaps in this view's notifier
 * and immediately restores the previous one.
 */
package com.drabenex.gamescommon.findfriend;

import android.content.Context;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserSectionView_ extends UserSectionView implements HasViews {

    private boolean initialized = false;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public UserSectionView_(Context context) {
        super(context);
        initViews();
    }

    /**
     * Use this factory rather than the constructor, or the view-change notification never happens.
     */
    public static UserSectionView create(Context context) {
        UserSectionView_ instance = new UserSectionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            viewHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initViews() {
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}

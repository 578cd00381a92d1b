/*
 * Extends the section header row with its own view-change notifier and a single notification once
 * inflation finishes. The base constructor inflates the layout first. Then this class's initViews
 * runs, because each class has its own private initViews.
 */
package com.drabenex.gamescommon.user.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchSectionListItemView_ extends SearchSectionListItemView
        implements HasViews {


    /**
     * Set on the first onFinishInflate, so the notifier fires only once even if the method is
     * called again.
     */
    private boolean injected = false;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public SearchSectionListItemView_(Context context) {
        super(context);
        initViews();
    }

    public SearchSectionListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SearchSectionListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            viewHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initViews() {
        // The inner call makes viewHelper current and returns the notifier it replaced. The outer
        // call puts that one back, so the shared current notifier ends as it began.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(viewHelper));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the caller's chosen T is not verified here, so a wrong type fails
        // where the result is used.
        return (T) findViewById(id);
    }

}

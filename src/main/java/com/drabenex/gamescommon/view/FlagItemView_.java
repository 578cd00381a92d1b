/*
 * Adds a view-change notifier and a static factory to the flag row. The factory builds the row in
 * code and calls onFinishInflate itself, because Android calls that method only after inflating a
 * view from XML.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FlagItemView_ extends FlagItemView
        implements HasViews {


    /**
     * Keeps the notification to one, even when create has already called onFinishInflate and it
     * runs again.
     */
    private boolean injected = false;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public FlagItemView_(Context context) {
        super(context);
        initViews();
    }

    public FlagItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlagItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public static FlagItemView create(Context context) {
        FlagItemView_ instance = new FlagItemView_(context);
        instance.onFinishInflate();
        return instance;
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
        // Swaps viewHelper in and straight back out, so the shared current notifier is left as it
        // was.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(viewHelper));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}

/*
 * Subclass that gives FlagsMoreItemView its list of preview images. Construction registers this
 * view with its own notifier, and the first onFinishInflate triggers onViewChanged, which calls
 * collectFlagImages. FlagsLayout builds the tile in code through create.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FlagsMoreItemView_
    extends FlagsMoreItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the notification to one even if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FlagsMoreItemView_(Context context) {
        super(context);
        init_();
    }

    public FlagsMoreItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FlagsMoreItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * A view built in code gets no onFinishInflate from inflation, so create calls it directly;
     * without it flagImages stays null and setLanguages cannot run.
     */
    public static FlagsMoreItemView create(Context context) {
        FlagsMoreItemView_ view = new FlagsMoreItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        collectFlagImages();
    }

}

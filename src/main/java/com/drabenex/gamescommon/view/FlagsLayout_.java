/*
 * Subclass that hooks FlagsLayout into the view-injection notifier. Each constructor fills
 * preferences from SharedAppSettings and registers this view as a listener on its own notifier.
 * The first onFinishInflate fires onViewChanged, which runs loadLayoutConfig; until then the
 * row-size defaults stay in effect.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.gamescommon.SharedAppSettings;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FlagsLayout_
    extends FlagsLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second notification if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FlagsLayout_(Context context) {
        super(context);
        init_();
    }

    public FlagsLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FlagsLayout_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public FlagsLayout_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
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
        // The static notifier is swapped in only around the registration and then restored, so
        // this view's listener lands on its own notifier without touching any other view being
        // built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        preferences = SharedAppSettings.getInstance(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loadLayoutConfig();
    }

}

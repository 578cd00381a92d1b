/*
 * Subclass that runs the same one-time onFinishInflate notification as the other view subclasses,
 * but registers no listener of its own, so inflation adds no extra setup to PercentageProgressBar.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PercentageProgressBar_
    extends PercentageProgressBar
    implements HasViews
{

    /**
     * Set on the first onFinishInflate so the notification fires only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PercentageProgressBar_(Context context) {
        super(context);
        init_();
    }

    public PercentageProgressBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PercentageProgressBar_(Context context, AttributeSet attrs, int defStyle) {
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

    /**
     * The notifier is swapped in and straight back out, leaving the previous one in place.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}

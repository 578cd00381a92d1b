/*
 * Binds click handlers once the banner view has been inflated. The constructor registers this view
 * with its own notifier. On the first onFinishInflate, the notifier calls onViewChanged, which
 * looks up the close button and image and attaches dismiss and select.
 */
package com.drabenex.gamescommon.dashboard.impl.banner;

import android.content.Context;
import android.view.View;

import com.drabenex.gamescommon.AppResources;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BannerItemView_
        extends BannerItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against binding the click listeners twice if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("UnusedDeclaration")
    public BannerItemView_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Only the first call notifies. The superclass call always runs.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;

            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then restores the
        // previous one so outer views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Each view is bound only if the layout contains it. A missing id simply leaves that action
     * unhandled.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_closeButton = hasViews.internalFindViewById(AppResources.Id.banner_close_button);
        View view_imageView = hasViews.internalFindViewById(AppResources.Id.banner_image);
        if (view_closeButton != null) {
            view_closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        if (view_imageView != null) {
            view_imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    select();
                }
            });
        }
        
    }
}

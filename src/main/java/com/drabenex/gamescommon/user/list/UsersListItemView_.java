/*
 * Extends the user row so that its icons are wired to the row's action methods once inflation
 * completes. During construction the row registers itself as a listener on its own notifier. The
 * first onFinishInflate then notifies it, and onViewChanged attaches click handlers to the avatar,
 * follow, chat and play views and long-press hints to chat and play. If onFinishInflate never
 * runs, none of these icon handlers is set.
 */
package com.drabenex.gamescommon.user.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UsersListItemView_ extends UsersListItemView
        implements HasViews, OnViewChangedListener {


    /**
     * Prevents the handlers from being attached twice if onFinishInflate runs more than once.
     */
    private boolean injected = false;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public UsersListItemView_(Context context) {
        super(context);
        initViews();
    }

    public UsersListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UsersListItemView_(Context context, AttributeSet attrs, int defStyle) {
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
        // viewHelper is current only long enough to register this row with it. The previous
        // notifier is then restored, so other views are not affected.
        OnViewChangedNotifier previousVh = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousVh);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout has no view with that id, and such a view is
        // skipped without a handler.
        View avatarView = hasViews.internalFindViewById(com.drabenex.gamescommon.AppResources.Id.friends_list_item_avatar);
        View followView = hasViews.internalFindViewById(com.drabenex.gamescommon.AppResources.Id.friends_list_item_follow);
        View chatView = hasViews.internalFindViewById(com.drabenex.gamescommon.AppResources.Id.friends_list_item_chat_image);
        View playView = hasViews.internalFindViewById(com.drabenex.gamescommon.AppResources.Id.friends_list_item_play_image);
        if (avatarView != null) {
            avatarView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    UsersListItemView_.this.notifyAvatarClicked();
                }
            });
        }
        if (followView != null) {
            followView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    UsersListItemView_.this.onFollowClick(view);
                }
            });
        }
        if (chatView != null) {
            chatView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    UsersListItemView_.this.onChatClick(view);
                }
            });
            // Returning true consumes the long press, so the chat click handler does not also fire
            // and only the hint shows.
            chatView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSendMessageTip(v);
                    return true;
                }
            });
        }
        if (playView != null) {
            playView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    UsersListItemView_.this.onPlayClick(view);
                }
            });
            playView.setOnLongClickListener(new OnLongClickListener() {
                public boolean onLongClick(View view) {
                    showChallengeTip(view);
                    return true;
                }
            });
        }
    }
}

/*
 * Builds FriendsListView rows with their dependencies and click handling. The constructor first
 * runs the parent's inflation. It then registers this view with its own notifier and fills the
 * three dependency fields from app singletons. create calls onFinishInflate, which fires the
 * notifier once. onViewChanged then looks up the avatar, follow, chat and play views and attaches
 * click and long-press handlers that call the parent's package-private methods.
 */
package com.drabenex.gamescommon.profile.friends;

import android.content.Context;
import android.view.View;

import com.drabenex.gamescommon.AppResources.Id;
import com.drabenex.gamescommon.findfriend.AppRecentlySearchedStore;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsListView_
    extends FriendsListView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public FriendsListView_(Context context) {
        super(context);
        initViews();
    }

    public static FriendsListView create(Context context) {
        FriendsListView_ instance = new FriendsListView_(context);
        // onFinishInflate is called by hand so the click handlers exist as soon as create returns,
        // without waiting for the framework.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a later framework call from notifying again and attaching the handlers a
        // second time.
        if (!alreadyInflated) {
            alreadyInflated = true;
            notifier.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void initViews() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Registration attaches this view to whichever notifier is current, which is why it sits
        // between the two replaceNotifier calls. Restoring the previous notifier afterwards leaves
        // any outer notifier as it was.
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        // These singletons fill the protected fields declared in FriendsListView; the tap handlers
        // there use recentlySearched.
        loginDataSource = ContextLoginDataSource.getInstance(getContext());
        socialSource = AndroidFacebookManager.getInstance(getContext());
        recentlySearched = AppRecentlySearchedStore.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_avatar = hasViews.internalFindViewById(Id.friends_list_item_avatar);
        View view_follow = hasViews.internalFindViewById(Id.friends_list_item_follow);
        View view_chat = hasViews.internalFindViewById(Id.friends_list_item_chat_image);
        View view_play = hasViews.internalFindViewById(Id.friends_list_item_play_image);
        // A view missing from the layout is skipped and simply gets no handler.
        if (view_avatar!= null) {
            view_avatar.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onAvatarClicked();
                }
            });
        }
        if (view_follow!= null) {
            view_follow.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onFollowClicked(view);
                }
            });
        }
        if (view_chat!= null) {
            view_chat.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onChatClicked(view);
                }
            });
            view_chat.setOnLongClickListener(new OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    showChatTooltip(view);
                    // Returning true marks the long press as handled, so no click fires after it.
                    return true;
                }
            });
        }
        if (view_play!= null) {
            view_play.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onPlayClicked(view);
                }
            });
            view_play.setOnLongClickListener(new OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    // As with the chat image, returning true keeps the long press from also
                    // triggering onPlayClicked.
                    showChallengeTooltip(view);
                    return true;
                }
            });
        }
    }

}

/*
 * Renders a chat row: avatar, display name, presence dot, last message text, unread badge, and an
 * options strip with profile and delete buttons. bind fills these from a ChatHeaderDTO. When the
 * adapter's selected item is a chat with the same partner id, bind registers this view as the
 * selected one and shows the strip. The inherited adapter must be set before bind; the companion
 * subclass assigns it during construction. Button clicks go to the listener stored by
 * FriendsPanelOptionsView.show and do nothing when none is set.
 */
package com.drabenex.gamescommon.menu.friends.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.datasource.dto.ChatHeaderDTO;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.menu.friends.items.ChatItem;
import com.drabenex.gamescommon.menu.friends.items.FriendsListItem;
import com.drabenex.gamescommon.view.AvatarView;
import com.drabenex.tools.widget.UsernameCustomFontTextView;

public class FriendsPanelChatView extends FriendsPanelOptionsView {

    protected TextView lastChatView;

    protected TextView unreadView;

    protected UsernameCustomFontTextView usernameView;

    protected View userStatusView;

    protected AvatarView avatarView;

    protected LinearLayout optionsView;

    protected View profileButton;

    protected View deleteButton;

    public FriendsPanelChatView(Context context) {
        super(context);
        // The layout is inflated and looked up here, so every view field is assigned before any
        // subclass initialization runs.
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layouts.friends_panel_chat_view, this);
        lastChatView = (TextView) findViewById(AppResources.Ids.lastChat);
        unreadView = (TextView) findViewById(AppResources.Ids.unreadMessages);
        usernameView = (UsernameCustomFontTextView) findViewById(AppResources.Ids.username);
        userStatusView = findViewById(AppResources.Ids.userStatus);
        avatarView = (AvatarView) findViewById(AppResources.Ids.userIcon);
        optionsView = (LinearLayout) findViewById(AppResources.Ids.options);
        profileButton = findViewById(AppResources.Ids.btnProfile);
        deleteButton = findViewById(AppResources.Ids.btnDelete);
    }

    /**
     * Not called from this constructor; the companion subclass calls it from onViewChanged.
     */
    protected void setPanelBackground() {
        setBackgroundResource(AppResources.Drawables.navigation_panel_item_states);
    }

    public void bind(ChatHeaderDTO chatData) {
        // chatData and its user must be non-null. Only the online status is null-checked, and the
        // last text is checked for emptiness.
        final UserDTO user = chatData.getUser();

        /* User icon */
        avatarView.setUser(user);

        /* Username */
        if (user.getFb_show_name() && !TextUtils.isEmpty(user.getFacebook_name())) {
            // The Facebook name is used only when the user chose to show it and it is non-empty.
            // For example, a true flag with an empty name falls back to getVisibleUsername.
            usernameView.setUsername(user.getFacebook_name());
        } else {
            usernameView.setUsername(user.getVisibleUsername());
        }

        /* User status */
        if (user.getOnlineStatus() != null) {
            // A null status, or one with no case below, leaves a recycled view with the background
            // from its previous bind.
            switch (user.getOnlineStatus()) {
                case ONLINE:
                    userStatusView.setBackgroundResource(AppResources.Drawables.user_status_connected);
                    break;
                case IDLE:
                    userStatusView.setBackgroundResource(AppResources.Drawables.user_status_idle);
                    break;
                case OFFLINE:
                    userStatusView.setBackgroundResource(AppResources.Drawables.user_status_disconnected);
                    break;
            }
        }

        /* Last Chat */
        if (TextUtils.isEmpty(chatData.getLastText())) {
            // GONE collapses the line. The other branch sets it VISIBLE again for recycled views.
            lastChatView.setVisibility(View.GONE);
        } else {
            lastChatView.setVisibility(View.VISIBLE);
            lastChatView.setText(chatData.getLastText());
        }

        /* Unread messages */
        if (chatData.getUnreadCount() > 0) {
            // Zero or negative counts hide the badge; a count of 3 shows the text "3".
            unreadView.setVisibility(View.VISIBLE);
            unreadView.setText(Integer.toString(chatData.getUnreadCount()));
        } else {
            unreadView.setVisibility(View.GONE);
        }

        /* Selected */
        // Check if current user is the same as the selected item (differents
        // instances but maybe the same user)
        FriendsListItem item = adapter.getSelectedItem();
        // The selected ChatItem's header and its user must be non-null once the item is a chat.
        if ((item != null) && (item instanceof ChatItem)
                && isSameUser(((ChatItem) item).getChatHeader().getUser().getId(), chatData.getUser().getId())) {
            // Re-registering on each bind keeps the adapter pointing at whichever view currently
            // shows the selected chat, since recycled views move between rows.
            adapter.setSelectedView(this);
            optionsView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the strip laid out with its width. The slide
            // animations in FriendsPanelOptionsView use that width as their offset.
            optionsView.setVisibility(View.INVISIBLE);
        }

        // Listeners are replaced on each bind and capture this call's user, so a recycled row
        // reports the user it currently shows. The listener field itself is read at click time.
        profileButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProfileClick(user);
                }
            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(user);
                }
            }
        });
    }

    /**
     * Null-tolerant id comparison: two null ids count as the same user.
     */
    private static boolean isSameUser(Object selectedId, Object id) {
        return selectedId == null ? id == null : selectedId.equals(id);
    }

    /**
     * Gives the base class the strip that show and hide slide in and out.
     */
    @Override
    protected View getOptions() {
        return optionsView;
    }
}

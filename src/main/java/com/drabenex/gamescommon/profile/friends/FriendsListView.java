/*
 * One row of the friends list: a user's avatar, name and optional subtitle, plus either a
 * follow/invite button or a followed state. Taps are turned into listener calls. The tap and
 * long-press methods are package-private and are wired to the row's views by FriendsListView_.
 * That subclass also assigns recentlySearched, loginDataSource and socialSource, which a plain
 * FriendsListView leaves null, so tap handling needs an instance from FriendsListView_.create.
 * Each handler reads the user stored by bind, so bind must come first. Tooltips opened by long
 * presses are dismissed when the row detaches or the back key arrives.
 */
package com.drabenex.gamescommon.profile.friends;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.drabenex.gamescommon.AppResources.Id;
import com.drabenex.gamescommon.AppResources.Layout2;
import com.drabenex.gamescommon.AppResources.Strings;
import com.drabenex.gamescommon.findfriend.FriendListFragment;
import com.drabenex.gamescommon.findfriend.RecentlySearchedStore;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.view.AvatarView;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.widget.HintPopupWindow;
import com.drabenex.utils.KeyboardUtils;

import java.util.Locale;

public class FriendsListView extends LinearLayout {

    protected AvatarView avatar;
    protected TextView nameText;
    protected TextView subtitleText;
    protected ViewSwitcher actionsSwitcher;
    protected TextView followButton;
    protected ImageView chatImage;
    protected ImageView playImage;
    /**
     * The tooltip opened by the latest long press, or null; it is kept so it can be hidden on
     * detach or back.
     */
    private HintPopupWindow popup;

    protected LoginDataSource loginDataSource;
    protected RecentlySearchedStore recentlySearched;
    protected FacebookManager socialSource;
    private UserDTO user;
    /**
     * friendListener receives follow and invite taps; actionListener receives user selection from
     * avatar, chat and play taps.
     */
    private FriendsListAdapter.FriendActionListener friendListener;
    private FriendListFragment.FriendActionListener actionListener;

    public FriendsListView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), Layout2.friends_list_item_layout, this);

        avatar = (AvatarView) findViewById(Id.friends_list_item_avatar);
        nameText = (TextView) findViewById(Id.friends_list_item_tittle);
        subtitleText = (TextView) findViewById(Id.friends_list_item_subtittle);
        actionsSwitcher = (ViewSwitcher) findViewById(Id.friends_list_item_actions_switcher);
        followButton = (TextView) findViewById(Id.friends_list_item_follow);
        chatImage = (ImageView) findViewById(Id.friends_list_item_chat_image);
        playImage = (ImageView) findViewById(Id.friends_list_item_play_image);
    }

    public void setListener(FriendListFragment.FriendActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setFriendListener(FriendsListAdapter.FriendActionListener friendListener) {
        this.friendListener = friendListener;
    }

    /**
     * Sets every part of the row for the given user, so a recycled row shows nothing left over
     * from its previous user.
     */
    public void bind(UserDTO user, boolean showFollowAction, boolean showInviteAction, boolean showChatImage) {
        this.user = user;

        avatar.setUser(user);
        nameText.setText(user.getName());
        chatImage.setVisibility(showChatImage ? View.VISIBLE : View.GONE);

        // The subtitle shows the visible username only when the user has a Facebook name and ID,
        // fb_show_name is true and the visible username is non-empty; in every other case it is
        // hidden.
        if (!TextUtils.isEmpty(user.getFacebook_name()) && user.getFb_show_name() && !TextUtils.isEmpty(user.getFacebook_id())) {
            subtitleText.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(user.getVisibleUsername())) {
                subtitleText.setText(user.getVisibleUsername());
                subtitleText.setVisibility(View.VISIBLE);
            } else {
                subtitleText.setVisibility(View.GONE);
            }
        } else {
            subtitleText.setVisibility(View.GONE);
        }

        // The switcher is hidden first, and one of the two blocks below may show it again; a user
        // either is an app user or is not, so at most one block applies.
        actionsSwitcher.setVisibility(GONE);

        // Invite case, where child 0 is the button. For example, a non-app user with status
        // INVITED gets a disabled "INVITED" button, while NOT_INVITED or INVITING gets an enabled
        // "INVITE" button.
        if (showInviteAction && !user.getIs_app_user()) {
            actionsSwitcher.setVisibility(VISIBLE);
            actionsSwitcher.setDisplayedChild(0);
            switch (user.getInvitationStatus()) {
                case INVITED:
                    // Upper-casing with Locale.US keeps the text independent of the device
                    // language's casing rules.
                    followButton.setText(getContext().getString(Strings.invited).toUpperCase(Locale.US));
                    followButton.setEnabled(false);
                    break;
                case NOT_INVITED:
                case INVITING:
                    followButton.setEnabled(true);
                    followButton.setText(getContext().getString(Strings.invite).toUpperCase(Locale.US));
                    break;
                default:
                    break;
            }
        }

        // Follow case: an app user already marked favorite sees child 1 of the switcher in place
        // of the button; otherwise child 0 shows an enabled "FOLLOW" button.
        if (showFollowAction && user.getIs_app_user()) {
            actionsSwitcher.setVisibility(VISIBLE);
            if (user.isFavorite()) {
                actionsSwitcher.setDisplayedChild(1);
            } else {
                actionsSwitcher.setDisplayedChild(0);
                followButton.setEnabled(true);
                followButton.setText(getContext().getString(Strings.follow).toUpperCase(Locale.US));
            }
        }
    }

    /**
     * Each tap handler records the user in recent searches before notifying a listener.
     */
    void onAvatarClicked() {
        recentlySearched.addRecent(user);
        actionListener.onUserSelected(user);
    }

    void onFollowClicked(View v) {
        recentlySearched.addRecent(user);
        // App users go to onFriendClicked. Other users get onInviteClicked unless their status is
        // INVITED, in which case the tap only adds the recent-search entry.
        if (user.getIs_app_user()) {
            friendListener.onFriendClicked(user);
        }
        else if(user.getInvitationStatus() != UserDTO.InvitationStatus.INVITED){
            friendListener.onInviteClicked(user);
        }
    }

    void onChatClicked(View v) {
        recentlySearched.addRecent(user);
        actionListener.onUserSelected(user);
    }

    void showChatTooltip(View v) {
        popup = new HintPopupWindow(getContext());
        popup.setHintText(getResources().getString(Strings.send_message));
        popup.showAsDropDown(v.findViewById(Id.friends_list_item_chat_image));
    }


    void onPlayClicked(View v) {
        recentlySearched.addRecent(user);
        KeyboardUtils.hideKeyboard(getContext(), getApplicationWindowToken());
        actionListener.onUserSelected(user);
    }

    void showChallengeTooltip(View v){
        popup = new HintPopupWindow(getContext());
        popup.setHintText(getResources().getString(Strings.challenge));
        popup.showAsDropDown(v.findViewById(Id.friends_list_item_play_image));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Hiding the tooltip here keeps it from staying on screen after its row leaves the window.
        if (popup != null) {
            popup.hide();
            popup = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The back key always returns true here and closes any open tooltip; other keys take the
        // default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popup != null) {
                popup.hide();
                popup = null;
            }
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}

/*
 * Shows one user row with an avatar, a name, an optional username line and chat, follow and play
 * icons, and forwards user actions to a single UserActionListener. bind stores the user that every
 * handler reports. setCallback attaches the row's click and long-click handlers, which read the
 * user field when they fire, so a reused row needs no new callback. The package-private action
 * methods are reached from icon handlers that the subclass wires up. A hint popup can open over
 * the chat or play icon and is closed on detach or Back.
 */
package com.drabenex.gamescommon.user.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.view.AvatarView;
import com.drabenex.utils.KeyboardUtils;
import com.drabenex.widget.HintPopupWindow;

public class UsersListItemView extends LinearLayout {

    protected AvatarView avatarImage;
    protected TextView nameText;
    protected TextView usernameText;

    protected ImageView chatImage;
    protected TextView followText;
    protected ImageView playImage;
    protected ViewSwitcher actionsSwitcher;

    /**
     * Holds only the hint popup shown most recently. Detaching and Back hide this one and clear
     * the field.
     */
    private HintPopupWindow tooltip;
    private UserActionListener listener;
    private UserDTO user;

    public UsersListItemView(Context context) {
        super(context);
        initViews();
    }

    public UsersListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UsersListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layout2.friends_list_item_layout, this);
        avatarImage = (AvatarView) findViewById(AppResources.Id.friends_list_item_avatar);
        nameText = (TextView) findViewById(AppResources.Id.friends_list_item_tittle);
        usernameText = (TextView) findViewById(AppResources.Id.friends_list_item_subtittle);
        actionsSwitcher = (ViewSwitcher) findViewById(AppResources.Id.friends_list_item_actions_switcher);
        followText = (TextView) findViewById(AppResources.Id.friends_list_item_follow);
        chatImage = (ImageView) findViewById(AppResources.Id.friends_list_item_chat_image);
        playImage = (ImageView) findViewById(AppResources.Id.friends_list_item_play_image);
    }

    /**
     * A non-null listener installs row handlers that report the bound user. The long-click handler
     * also passes this row as the view and returns true to consume the press. A null listener
     * removes both handlers.
     */
    public void setCallback(UserActionListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UsersListItemView.this.listener.onItemClick(user);
                }
            });
            setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    UsersListItemView.this.listener.onItemLongClick(user, UsersListItemView.this);
                    return true;
                }
            });
        } else {
            setOnClickListener(null);
            setOnLongClickListener(null);
        }
    }

    /**
     * Shows the user on the row; the click handlers report this user.
     */
    public void bind(UserDTO user) {
        // user must be non-null: the name step calls user.getName() and would throw.
        this.user = user;
        setAvatarImage(user);
        setNameText(user);
        setUsername(user);
    }

    private void setAvatarImage(UserDTO user) {
        avatarImage.setUser(user);
    }

    private void setNameText(UserDTO user) {
        nameText.setText(user.getName());
    }

    /**
     * SRC_ATOP paints the primary colour only over the drawable's opaque pixels, so the icon keeps
     * its shape.
     */
    private void setIconPrimaryColorFilterAtop(ImageView image) {
        image.getDrawable().setColorFilter(
                getResources().getColor(AppResources.ColorIds.primary), PorterDuff.Mode.SRC_ATOP);
    }

    private boolean isAppUser(UserDTO user) {
        return user.getIs_app_user();
    }

    /**
     * The username line is visible only when the Facebook name and id are both non-empty, the show
     * flag is true and the visible username is non-empty. Otherwise it is GONE and takes no space.
     * Example: a Facebook name and id with the flag true but an empty visible username ends GONE.
     */
    private void setUsername(UserDTO user) {
        if (!TextUtils.isEmpty(user.getFacebook_name()) && user.getFb_show_name()
                && !TextUtils.isEmpty(user.getFacebook_id())) {
            usernameText.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(user.getVisibleUsername())) {
                usernameText.setText(user.getVisibleUsername());
                usernameText.setVisibility(VISIBLE);
            } else {
                usernameText.setVisibility(GONE);
            }
        } else {
            usernameText.setVisibility(GONE);
        }
    }

    void notifyAvatarClicked() {
        if (listener != null) {
            listener.onAvatarClick(user);
        }
    }

    /**
     * An app user gets a challenge. Anyone else gets an invite unless already INVITED, and then
     * the tap does nothing. Without a listener nothing happens.
     */
    void onFollowClick(View v) {
        if (isAppUser(user) && listener != null) {
            listener.onChallenge(user);
        } else if (user.getInvitationStatus() != UserDTO.InvitationStatus.INVITED && listener != null) {
            listener.onInvite(user);
        }
    }

    void onChatClick(View v) {
        if (listener != null) {
            listener.onChat(user);
        }
    }

    /**
     * view is the pressed chat icon. findViewById also matches the view itself when it carries
     * that id, so the popup anchors under the icon and replaces the one held in tooltip.
     */
    void showSendMessageTip(View view) {
        tooltip = new HintPopupWindow(getContext());
        tooltip.setHintText(getResources().getString(AppResources.Strings.send_message));
        tooltip.showAsDropDown(view.findViewById(AppResources.Id.friends_list_item_chat_image));
    }

    void onPlayClick(View v) {
        // The keyboard is hidden first, whether or not a listener is set.
        KeyboardUtils.hideKeyboard(getContext(), getApplicationWindowToken());
        if (listener != null) {
            listener.onPlay(user);
        }
    }

    void showChallengeTip(View view) {
        tooltip = new HintPopupWindow(getContext());
        tooltip.setHintText(getResources().getString(AppResources.Strings.challenge));
        tooltip.showAsDropDown(view.findViewById(AppResources.Id.friends_list_item_play_image));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes any open hint so the popup is not left on screen after the row leaves the window.
        if (tooltip != null) {
            tooltip.hide();
            tooltip = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back before the IME always returns true, even when no tooltip was open. Other keys go on
        // to the normal pre-IME handling, and are dispatched once afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tooltip != null) {
                tooltip.hide();
                tooltip = null;
            }
            return true;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    /**
     * Row callbacks. Item click and long click come from the handlers set in setCallback. Avatar,
     * chat and play come from their icons. onChallenge or onInvite comes from the follow control,
     * chosen by whether the user is an app user.
     */
    public interface UserActionListener {

        public void onItemClick(UserDTO user);

        public void onItemLongClick(UserDTO user, View view);

        public void onAvatarClick(UserDTO user);

        public void onChallenge(UserDTO user);

        public void onInvite(UserDTO user);

        public void onPlay(UserDTO user);

        public void onChat(UserDTO user);
    }

}

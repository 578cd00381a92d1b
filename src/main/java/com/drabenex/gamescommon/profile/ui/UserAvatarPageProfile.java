/*
 * Avatar page of the profile header. Its constructors inflate a layout and keep references to the
 * avatar, level, follow and edit buttons, status text, username and block icon, and its setters
 * fill them in. ProfileUserPagerHeader forwards level, friendship, friend count and last-round
 * text here. Edit and follow clicks reach the PagerListener through notifyEditClicked and
 * notifyFollowClicked, which the subclass UserAvatarPageProfile_ attaches to the buttons.
 */
package com.drabenex.gamescommon.profile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.view.AvatarView;
import com.drabenex.tools.widget.UsernameCustomFontTextView;

public class UserAvatarPageProfile extends RelativeLayout {

    protected AvatarView avatar;
    protected TextView level;
    protected Button followButton;
    protected Button editButton;
    protected TextView statusText;
    protected UsernameCustomFontTextView usernameText;
    protected ImageView blockIcon;
    protected ProfileUserPagerHeader.PagerListener pagerListener;
    protected Context context;

    public UserAvatarPageProfile(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public UserAvatarPageProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layout2.user_avatar_page_profile, this);
        this.avatar = (AvatarView) findViewById(AppResources.Id.user_avatar);
        this.level = (TextView) findViewById(AppResources.Id.level);
        this.followButton = (Button) findViewById(AppResources.Id.follow_btn);
        this.editButton = (Button) findViewById(AppResources.Id.edit_btn);
        this.statusText = (TextView) findViewById(AppResources.Id.description);
        this.usernameText = (UsernameCustomFontTextView) findViewById(AppResources.Id.username);
        this.blockIcon = (ImageView) findViewById(AppResources.Id.blockIcon);
    }

    /**
     * With no listener set, the click is dropped; the same holds for follow clicks.
     */
    protected void notifyEditClicked() {
        if (pagerListener != null) {
            pagerListener.onEditClicked();
        }
    }

    protected void notifyFollowClicked() {
        if (pagerListener != null) {
            pagerListener.onFollowClicked();
        }
    }

    /**
     * Also makes the level visible; nothing here hides it again.
     */
    public void setLevel(int value) {
        level.setVisibility(View.VISIBLE);
        level.setText(String.valueOf(value));
    }

    /**
     * Swaps text, background and text colour together so the button reads either following or
     * follow; the colours come from colour state lists.
     */
    public void setIsFriend(boolean value) {
        if (value) {
            followButton.setText(AppResources.Strings.following);
            followButton.setBackgroundResource(AppResources.DrawableResources.button_unfollow_background_state);
            followButton.setTextColor(getResources().getColorStateList(AppResources.DrawableResources.button_unfollow_color_state));
        } else {
            followButton.setText(AppResources.Strings.follow);
            followButton.setBackgroundResource(AppResources.DrawableResources.button_follow_background_state);
            followButton.setTextColor(getResources().getColorStateList(AppResources.DrawableResources.button_follow_color_state));
        }
    }

    /**
     * Shares statusText with setLastRound, so whichever runs last is shown. The plural word is
     * used for any count; for example, 1 shows 1 followed by the friend_plural string.
     */
    public void setFriendsCount(int count) {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(String.valueOf(count) + " " + context.getString(AppResources.Strings.friend_plural));
    }

    /**
     * Raw text is shown as is; otherwise it is prefixed with the player_last_move string and a
     * colon, so text x gives that string followed by ': x'.
     */
    public void setLastRound(String text, boolean isRaw) {
        statusText.setVisibility(View.VISIBLE);
        if (isRaw) {
            statusText.setText(text);
        } else {
            statusText.setText(context.getString(AppResources.Strings.player_last_move) + ": " + text);
        }
    }

    public void setOnClickUserIcon(View.OnClickListener listener) {
        avatar.setOnClickListener(listener);
    }

    public void setPagerListener(ProfileUserPagerHeader.PagerListener listener) {
        this.pagerListener = listener;
    }

    public AvatarView getUserIcon() {
        return avatar;
    }

}

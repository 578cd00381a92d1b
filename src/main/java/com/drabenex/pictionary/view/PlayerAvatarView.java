/*
 * A player's avatar inside a frame made of a stroke image and an optional rounded backdrop. Each
 * of the four avatar-setting methods hides the backdrop before passing the user or placeholder to
 * AvatarView, and two of them also swap the stroke. highlight and removeHighlight change only the
 * backdrop and stroke, and leave the avatar as it is.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.percent.PercentFrameLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.view.AvatarView;
import com.drabenex.pictionary.R;

public class PlayerAvatarView extends PercentFrameLayout {

    @BindView(R.id.avatar)
    protected AvatarView avatarView;

    @BindView(R.id.avatar_rounded_container)
    protected View roundedContainerView;

    @BindView(R.id.avatar_stroke)
    protected ImageView strokeView;

    public PlayerAvatarView(Context context) {
        super(context);
        init();
    }

    public PlayerAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Both constructors run this, so the three bound fields are set before any public method
        // is used.
        inflate(getContext(), R.layout.view_avatar_player, this);
        ButterKnife.bind(this);
    }

    public void setBlueStroke() {
        // Loads a fresh stroke drawable from resources on each call.
        strokeView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_newgame_border_img_blue));
    }

    public void setGreyStroke() {
        strokeView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_newgame_border_img_grey));
    }

    public void showRoundedContainer() {
        roundedContainerView.setVisibility(VISIBLE);
    }

    public void hideRoundedContainer() {
        roundedContainerView.setVisibility(GONE);
    }

    /**
     * Grey stroke with no backdrop, the same look removeHighlight gives, plus the user.
     */
    public void showGreyAvatar(BasicUser user) {
        hideRoundedContainer();
        setGreyStroke();
        avatarView.setUser(user);
    }

    /**
     * Blue stroke without the backdrop, unlike highlight, which shows the backdrop as well.
     */
    public void showBlueAvatar(BasicUser user) {
        hideRoundedContainer();
        setBlueStroke();
        avatarView.setUser(user);
    }

    /** The user's avatar without the highlight; the stroke stays as it is. */
    public void showUser(BasicUser user) {
        hideRoundedContainer();
        avatarView.setUser(user);
    }

    /** A match with a random opponent shows the default avatar with a question mark. */
    public void showRandomOpponent() {
        hideRoundedContainer();
        avatarView.showDefaultAvatar("?");
    }

    /**
     * Shows the backdrop and a blue stroke; the avatar content is untouched.
     */
    public void highlight() {
        showRoundedContainer();
        setBlueStroke();
    }

    public void removeHighlight() {
        hideRoundedContainer();
        setGreyStroke();
    }

}

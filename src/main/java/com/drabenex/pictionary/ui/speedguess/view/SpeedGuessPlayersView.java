/*
 * Shows the local player and the opponent side by side, each with an avatar and a name, plus a
 * waiting animation over the opponent's slot. At construction it inflates and binds its children,
 * clears the opponent slot and starts fading the waiting animation out. showOpponentAnimation and
 * hideOpponentAnimation swap the waiting animation and the opponent's avatar with 200 ms alpha
 * fades. showPlayers and startShieldTransition run a shared animation sequence over the shield and
 * both player containers.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class SpeedGuessPlayersView extends FrameLayout {

    @BindView(R.id.my_avatar)
    protected PlayerAvatarView myAvatar;

    @BindView(R.id.opponents_avatar)
    protected PlayerAvatarView opponentsAvatar;

    @BindView(R.id.opponents_avatar_animation)
    protected CompoundAnimationView opponentsAvatarAnimation;

    @BindView(R.id.my_name)
    protected TextView myName;

    @BindView(R.id.opponents_name)
    protected TextView opponentsName;

    @BindView(R.id.shield)
    protected View shieldView;

    @BindView(R.id.my_container)
    protected View myContainerView;

    @BindView(R.id.opponents_container)
    protected View opponentsContainerView;

    public SpeedGuessPlayersView(Context context) {
        super(context);
        initView(context);
    }

    public SpeedGuessPlayersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeedGuessPlayersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_speed_guess_players, this);
        ButterKnife.bind(this);
        // Both the reset and the fade need the bound views, so they follow ButterKnife.bind.
        resetOpponent();
        // The fade goes from fully opaque to transparent, so the waiting animation starts out
        // hidden.
        fadeOutOpponentAnimation();
    }

    public void setMyPlayer(BasicUser user) {
        myAvatar.showBlueAvatar(user);
        myName.setText(user.getName());
    }

    public void setOpponentPlayer(BasicUser user) {
        opponentsAvatar.showGreyAvatar(user);
        opponentsName.setText(user.getName());
    }

    public void showOpponentAnimation() {
        fadeInOpponentAnimation();
        fadeOutOpponentAvatar();
        // The loop starts alongside the fade-in; hideOpponentAnimation stops it with
        // stopAnimation.
        opponentsAvatarAnimation.setAnimating(true);
    }

    public void hideOpponentAnimation() {
        fadeOutOpponentAnimation();
        fadeInOpponentAvatar();
        opponentsAvatarAnimation.stopAnimation();
    }

    public void resetOpponent() {
        opponentsAvatar.showRoundedContainer();
        opponentsAvatar.setGreyStroke();
        // Clearing the name leaves the grey-stroked empty avatar as the placeholder until
        // setOpponentPlayer runs.
        opponentsName.setText("");
    }

    private void fadeInOpponentAnimation() {
        animateAlpha(opponentsAvatarAnimation, 0, 1);
    }

    private void fadeOutOpponentAnimation() {
        animateAlpha(opponentsAvatarAnimation, 1, 0);
    }

    private void fadeInOpponentAvatar() {
        animateAlpha(opponentsAvatar, 0, 1);
    }

    private void fadeOutOpponentAvatar() {
        animateAlpha(opponentsAvatar, 1, 0);
    }

    /**
     * Each fade starts from the given value, not the view's current alpha, so calling a fade
     * midway through another makes the view jump first.
     */
    private void animateAlpha(FrameLayout view, float from, float to) {
        // Each call creates and starts its own animator; an earlier one on the same view is not
        // cancelled and keeps running alongside it.
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        fadeOutAnimator.setDuration(200);
        fadeOutAnimator.start();
    }

    public void startShieldTransition(Runnable onFirstShieldCovers, Runnable onSecondShieldCovers) {
        // The two callbacks go to the shared sequence unchanged, and this method starts it at
        // once.
        SpeedGuessAnimations.playSequenceWithCallbacks(shieldView, myContainerView, opponentsContainerView,
                onFirstShieldCovers, onSecondShieldCovers).start();
    }

    public void showPlayers() {
        // INVISIBLE still takes part in layout, so the containers have sizes by the time the
        // posted task runs the transition.
        setVisibility(INVISIBLE);
        post(() -> {
            setVisibility(VISIBLE);
            // Empty callbacks, because the intro transition needs no reaction when the shields
            // cover.
            startShieldTransition(() -> {}, () -> {});
        });
    }
}

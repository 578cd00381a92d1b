/*
 * Versus header for a turn-based game that shows two player avatars with their names. Each
 * constructor inflates the layout and binds its children through ButterKnife. It then gives player
 * one a blue stroke and player two a grey one, and builds the intro animator from the shield and
 * the player container. animateIn hides the view and posts a task that shows it again and plays
 * that intro.
 */
package com.drabenex.pictionary.ui.category.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.ui.category.animation.BoardIntroAnimator;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class TurnBasedVersusView extends ConstraintLayout {

    @BindView(R.id.player_one_view)
    protected PlayerAvatarView playerOneAvatarView;

    @BindView(R.id.player_two_view)
    protected PlayerAvatarView playerTwoAvatarView;

    @BindView(R.id.player_one_name_view)
    protected TextView         playerOneNameView;

    @BindView(R.id.player_two_name_view)
    protected TextView         playerTwoNameView;

    @BindView(R.id.player_container)
    protected View             playerContainer;

    @BindView(R.id.shield_turn_based)
    protected View             shieldView;

    private BoardIntroAnimator versusAnimator;


    public TurnBasedVersusView(Context context) {
        super(context);
        setupViews(context);
    }

    public TurnBasedVersusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public TurnBasedVersusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        inflate(context, R.layout.turn_based_versus_view, this);
        // Binding must follow inflation, since it looks up children of the inflated layout.
        ButterKnife.bind(this);
        playerOneAvatarView.highlight();
        playerOneAvatarView.setBlueStroke();
        playerTwoAvatarView.highlight();
        playerTwoAvatarView.setGreyStroke();
        versusAnimator = new BoardIntroAnimator(shieldView, playerContainer, this);
    }

    public void setPlayerOne(BasicUser player) {
        playerOneAvatarView.showBlueAvatar(player);
    }

    /**
     * Only player two's name view is set here; setPlayerOne updates the avatar alone.
     */
    public void setPlayerTwo(PlayerPopulable playerTwo) {
        playerTwoAvatarView.showGreyAvatar(playerTwo);
        playerTwoNameView.setText(playerTwo.getDisplayName());
    }

    public void resetPlayerTwo() {
        playerTwoAvatarView.highlight();
        // Shows the random-button text in place of a player name.
        playerTwoNameView.setText(R.string.random_button);
    }

    public void animateIn() {
        // The view is hidden now and shown in a posted task, so it stays invisible until the UI
        // thread reaches that task, and it appears together with the start of the intro.
        setVisibility(INVISIBLE);
        post(() -> {
            setVisibility(VISIBLE);

            versusAnimator.playIntro();

        });
    }
}

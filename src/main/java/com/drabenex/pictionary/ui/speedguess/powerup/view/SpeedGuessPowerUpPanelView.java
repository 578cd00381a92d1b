/*
 * Custom LinearLayout holding the fast forward and bomb buttons. It inflates its layout, binds the
 * two child views and forwards their clicks to a replaceable listener. Callers pass a
 * PowerUpPanelState either to rebind in place or to rebind and slide both buttons in. They can
 * also slide both buttons out, or just one.
 */
package com.drabenex.pictionary.ui.speedguess.powerup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.powerup.PowerUpPanelState;
import com.drabenex.pictionary.ui.speedguess.powerup.PowerUpViewModel;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;

public class SpeedGuessPowerUpPanelView extends LinearLayout {

    @BindView(R.id.bomb) protected SpeedGuessPowerUpView bombView;
    @BindView(R.id.fast_forward) protected SpeedGuessPowerUpView fastForwardView;

    /**
     * Starts as a no-op listener, so clicks that arrive before setPowerUpClickListener is called
     * are ignored.
     */
    private PowerUpPanelListener listener;

    public SpeedGuessPowerUpPanelView(Context context) {
        super(context);
        init(context);
    }

    public SpeedGuessPowerUpPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeedGuessPowerUpPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this. The layout must be inflated into this view before
     * ButterKnife.bind, because binding looks up the bomb and fast forward children and fails if
     * they are missing.
     */
    public void init(Context context) {
        inflate(context, R.layout.view_speed_guess_power_up_panel, this);
        ButterKnife.bind(this);
        listener = new NoOpPowerUpPanelListener();
    }

    /**
     * Rebinds both buttons without starting any animation.
     */
    public void updatePowerUps(PowerUpPanelState powerUps) {
        bindPowerUps(powerUps);
    }

    /**
     * Binding first sets each button to INVISIBLE or GONE before the slide-in animation starts on
     * both.
     */
    public void showPowerUps(PowerUpPanelState powerUps) {
        bindPowerUps(powerUps);
        SpeedGuessAnimations.slideInHidden(new View[]{fastForwardView, bombView}).start();
    }

    public void hidePowerUps() {
        SpeedGuessAnimations.slideOutVisible(new View[]{fastForwardView, bombView}).start();
    }

    /**
     * Fast forward is always bound before bomb, and either model may hide its own button.
     */
    private void bindPowerUps(PowerUpPanelState powerUps) {
        bindPowerUp(fastForwardView, powerUps.getFastForward());
        bindPowerUp(bombView, powerUps.getBomb());
    }

    /**
     * An invisible model sets the view to GONE. A visible model brings a GONE view back as
     * INVISIBLE, the hidden state that showPowerUps slides in.
     */
    private void bindPowerUp(SpeedGuessPowerUpView powerUpView, PowerUpViewModel powerUp) {
        if (powerUp.isVisible()) {
            if (powerUpView.getVisibility() == GONE) {
                powerUpView.setVisibility(INVISIBLE);
            }
            powerUpView.bindPowerUp(powerUp);
        } else {
            powerUpView.setVisibility(GONE);
        }
    }

    @OnClick(R.id.fast_forward)
    public void fastForwardPowerUpClicked() {
        listener.onFastForwardClicked();
    }

    @OnClick(R.id.bomb)
    public void bombViewPowerUpClicked() {
        listener.onBombClicked();
    }

    public void setPowerUpClickListener(PowerUpPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Slides out only the fast forward button and leaves bomb as it is.
     */
    public void hideFastForward() {
        SpeedGuessAnimations.slideOutVisible(new View[]{fastForwardView}).start();
    }

    public void hideBomb() {
        SpeedGuessAnimations.slideOutVisible(new View[]{bombView}).start();
    }
}

/*
 * A vertical, centred layout showing the coin part of a round result: a coins image plus a text
 * that either gives the earned amount or, when no coins were earned, a limit message with the
 * image turned grey.
 */
package com.drabenex.pictionary.ui.rewards.progression;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

import java.util.Locale;

public class RewardCoinsAnimableView extends LinearLayout {

    @BindView(R.id.fragment_guess_result_dialog_earned_coins_text)
    protected TextView coinsText;
    @BindView(R.id.fragment_guess_result_dialog_coins_image)
    protected ImageView coinsImage;

    public RewardCoinsAnimableView(Context context) {
        super(context);
        initViews();
    }

    public RewardCoinsAnimableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RewardCoinsAnimableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public RewardCoinsAnimableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.reward_coins_animable, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale; 25 coins shows as "X25".
     */
    public void showCoins(int earnedCoins) {
        coinsText.setText(String.format(Locale.ENGLISH, "X%d", earnedCoins));
    }

    public void showNoCoins() {
        // Saturation 0 makes the colour matrix greyscale, so the coin image is drawn without
        // colour.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        coinsImage.setColorFilter(new ColorMatrixColorFilter(matrix));
        coinsText.setText(getContext().getString(R.string.coin_prize_limit));
    }
}

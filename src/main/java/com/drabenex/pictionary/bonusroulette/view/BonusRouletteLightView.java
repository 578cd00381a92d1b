/*
 * Shows one roulette light as two stacked child views whose alphas cross-fade: luminosity 0 shows
 * only the off view, 1 only the on view, and 0.5 shows both at half. The constructor inflates and
 * binds the children before the first alpha update.
 */
package com.drabenex.pictionary.bonusroulette.view;

import android.content.Context;
import android.support.annotation.Keep;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class BonusRouletteLightView extends FrameLayout {

    @BindView(R.id.light_off)
    protected View lightOff;

    @BindView(R.id.light_on)
    protected View lightOn;

    private float luminosity = 0;

    public BonusRouletteLightView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_bonus_roulette_light, this);
        ButterKnife.bind(this);
        updateAlpha();
    }

    /**
     * Kept for ObjectAnimator, which calls this setter by the property name "luminosity".
     */
    @Keep
    public void setLuminosity(float luminosity) {
        this.luminosity = luminosity;
        updateAlpha();
    }

    private void updateAlpha() {
        lightOn.setAlpha(luminosity);
        lightOff.setAlpha(1 - luminosity);
    }
}

/*
 * Binds the power-up button's image, currency image and amount text views for ButterKnife. It
 * throws if any id is missing or has the wrong type, and clears the views again on unbind.
 */
package com.drabenex.pictionary.ui.speedguess.powerup.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class SpeedGuessPowerUpView_ViewBinding implements Unbinder {

    private SpeedGuessPowerUpView target;

    public SpeedGuessPowerUpView_ViewBinding(SpeedGuessPowerUpView target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.currencyImage = Utils.findRequiredViewAsType(source, R.id.currency_image, "field 'currencyImage'",
                ImageView.class);
        target.currencyAmount = Utils.findRequiredViewAsType(source, R.id.currency_amount, "field 'currencyAmount'",
                TextView.class);
    }

    @Override
    public void unbind() {
        SpeedGuessPowerUpView target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.currencyImage = null;
        target.currencyAmount = null;
    }
}

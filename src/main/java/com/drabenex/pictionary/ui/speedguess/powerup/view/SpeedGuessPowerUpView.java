/*
 * One power-up button: a ConstraintLayout that inflates its own layout and fills the icon,
 * currency image and amount text from a PowerUpViewModel. When the model is unavailable, the icon
 * is shown with a gray tint instead of as loaded.
 */
package com.drabenex.pictionary.ui.speedguess.powerup.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.powerup.PowerUpViewModel;

public class SpeedGuessPowerUpView extends ConstraintLayout {

    @BindView(R.id.image) protected ImageView image;
    @BindView(R.id.currency_image) protected ImageView currencyImage;
    @BindView(R.id.currency_amount) protected TextView currencyAmount;

    public SpeedGuessPowerUpView(Context context) {
        super(context);
        init(context);
    }

    public SpeedGuessPowerUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeedGuessPowerUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_speed_guess_power_up, this);
        ButterKnife.bind(this);
    }

    public void bindPowerUp(PowerUpViewModel model) {
        // mutate gives this view its own copy of the background's state, so later changes to it do
        // not reach other drawables loaded from the same resource.
        setBackground(loadDrawable(model.getBackground()).mutate());
        currencyImage.setImageDrawable(loadDrawable(model.getCurrencyIcon()));
        currencyAmount.setText(model.getAmount());
        Drawable icon = loadDrawable(model.getIcon());

        // The icon goes on the image's background, not its image drawable. An available model
        // shows it unchanged, and otherwise a tinted copy is used.
        if (model.isAvailable()) {
            image.setBackground(icon);
        } else {
            image.setBackground(tintDisabled(icon));
        }
    }

    private Drawable tintDisabled(Drawable icon) {
        // Mutating before setColorFilter keeps the gray multiply tint on this drawable only.
        // Without it, other drawables from the same resource could turn gray as well.
        Drawable disabledIcon = icon.mutate();
        disabledIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_2), PorterDuff.Mode.MULTIPLY);
        return disabledIcon;
    }

    private Drawable loadDrawable(int drawable) {
        return ContextCompat.getDrawable(getContext(), drawable);
    }
}

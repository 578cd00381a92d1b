/*
 * Vertical, top-centred layout showing one prize's image above its amount. Both constructors
 * inflate and look up the child views in init, so bind can run right after construction.
 */
package com.drabenex.pictionary.bonusroulette.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabenex.pictionary.R;

public class BonusRoulettePrizeView extends LinearLayout {

    public BonusRoulettePrizeView(Context context) {
        super(context);
        init();
    }

    public BonusRoulettePrizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private ImageView prizeImage;
    private TextView prizeText;

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        inflate(getContext(), R.layout.view_bonus_roulette_prize, this);
        prizeImage = (ImageView) findViewById(R.id.image);
        prizeText = (TextView) findViewById(R.id.text);
    }

    /**
     * Shows the bare amount as text, e.g. 50 becomes "50", plus the popup image resource; the
     * prize's description message is not used here.
     */
    public void bind(BonusRoulettePrize model) {
        setPrizeText(String.valueOf(model.getAmount()));
        setPrizeImage(ContextCompat.getDrawable(getContext(), model.getImageResource()));
    }

    private void setPrizeImage(Drawable image) {
        prizeImage.setImageDrawable(image);
    }

    private void setPrizeText(String text) {
        prizeText.setText(text);
    }

}

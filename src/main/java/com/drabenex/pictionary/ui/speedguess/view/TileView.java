/*
 * Builds a keyboard tile: a percent-sized frame holding a single text label, inflated and bound
 * from every constructor. hide makes the tile transparent and unclickable while keeping its place
 * in the layout; show restores both.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.content.Context;
import android.support.percent.PercentFrameLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class TileView extends PercentFrameLayout {

    @BindView(R.id.tile_text)
    protected TextView tileText;

    public TileView(Context context) {
        super(context);
        // The one-argument constructor goes through init, which passes null attributes;
        // inflateLayout does not use attrs in any path.
        init(context);
    }

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    public TileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context, attrs);
    }

    private void init(Context context) {
        inflateLayout(context, null);
    }

    private void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_tile, this, true);
        ButterKnife.bind(this);
    }

    public void setText(String text) {
        tileText.setText(text);
    }

    public void hide() {
        // Alpha alone would leave an invisible tile that still takes taps, so clicking is turned
        // off too.
        setAlpha(0f);
        setClickable(false);
    }

    public void show() {
        // Turns clicking back on along with full opacity, undoing both steps of hide.
        setAlpha(1f);
        setClickable(true);
    }
}

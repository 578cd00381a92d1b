/*
 * One color swatch: a single ImageView added in code, whose background is the slot's color and
 * whose image is an optional mask drawn over it.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drabenex.pictionary.model.drabenex.color.ColorSlot;

public class ColorSlotView extends FrameLayout {

    private ColorSlot colorSlot;

    /**
     * The image view is sized wrap-content, so a mask drawable gives it its size.
     */
    private ImageView imageView;

    public ColorSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ColorSlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
    }

    public void setColorSlot(ColorSlot colorSlot) {
        // Each call replaces the slot and repaints the background at once; a mask set earlier with
        // setMask stays.
        this.colorSlot = colorSlot;
        updateColor();
    }

    private void updateColor() {
        imageView.setBackgroundColor(colorSlot.getColor());
    }

    public void setMask(Drawable mask) {
        // The mask is drawn over the background color, so its transparent parts let the color show
        // through.
        imageView.setImageDrawable(mask);
    }
}

/*
 * A color slot that can show a centered lock image over a palette-style mask. The two drawables
 * come from the companion binding. initViews passes them to ColorSlotView's setMask and to
 * setDecorator, and setLocked then toggles the lock and its tooltip.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.percent.PercentFrameLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import butterknife.BindDrawable;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.utils.TooltipHelper;

public class LockeableColorSlotView extends ColorSlotView {

    /**
     * Filled by LockeableColorSlotView_ViewBinding, which loads both drawables from resources.
     */
    @BindDrawable(R.drawable.ic_inventory_detail_lock_white)
    Drawable mDecorator;

    @BindDrawable(R.drawable.ic_inventory_detail_palette_big)
    Drawable mBackground;

    /**
     * Always the most recently added decorator; setLocked toggles only this one.
     */
    ImageView decoratorView;
    private boolean locked;

    public LockeableColorSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LockeableColorSlotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        setMask(mBackground);
        setDecorator(mDecorator);
    }

    /**
     * Each call creates and adds a new centered, wrap-content ImageView, and any earlier ones stay
     * in the layout.
     */
    public void setDecorator(Drawable image) {
        decoratorView = new ImageView(getContext());
        decoratorView.setImageDrawable(image);
        PercentFrameLayout.LayoutParams params = new PercentFrameLayout.LayoutParams(PercentFrameLayout.LayoutParams.WRAP_CONTENT, PercentFrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        decoratorView.setLayoutParams(params);
        addView(decoratorView);
    }


    /**
     * When unlocked, the lock is hidden with INVISIBLE and keeps its space. Locking shows the
     * lock-stroke tooltip through TooltipHelper; unlocking removes any click listener.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        decoratorView.setVisibility(locked ? VISIBLE : INVISIBLE);
        if(this.locked){
            TooltipHelper.showTooltip(this,R.string.tooltip_inventory_lockcolorstroke);
        } else {
            setOnClickListener(null);
        }

    }

}

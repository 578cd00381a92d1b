/*
 * A color slot whose mask is the small inventory palette drawable, applied in each constructor
 * after the superclass is set up.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import butterknife.BindDrawable;

import com.drabenex.pictionary.R;

public class StatusColorSlotView extends ColorSlotView {

    @BindDrawable(R.drawable.ic_inventory_detail_palette_small)
    Drawable mBackground;

    public StatusColorSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StatusColorSlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // setMask receives whatever mBackground holds, so the field must already be filled when
        // the constructor reaches this point.
        setMask(mBackground);
    }

}

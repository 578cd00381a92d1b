/*
 * Resource binding for LockeableColorSlotView that loads the lock and palette drawables into the
 * target's fields and holds no views.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.drabenex.pictionary.R;

public class LockeableColorSlotView_ViewBinding implements Unbinder {

    @Deprecated
    public LockeableColorSlotView_ViewBinding(LockeableColorSlotView target, View source) {
        // Uses the source view's context to reach the Context-based constructor.
        this(target, source.getContext());
    }

    @UiThread
    public LockeableColorSlotView_ViewBinding(LockeableColorSlotView target, Context context) {
        target.mDecorator = ContextCompat.getDrawable(context, R.drawable.ic_inventory_detail_lock_white);
        target.mBackground = ContextCompat.getDrawable(context, R.drawable.ic_inventory_detail_palette_big);
    }

    /**
     * Nothing to release, since only drawables were assigned and no listener or view reference is
     * kept.
     */
    @Override
    public void unbind() {
    }
}

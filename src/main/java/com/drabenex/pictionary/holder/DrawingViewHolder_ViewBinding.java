/*
 * Finds the name view in a row and stores it on the holder. unbind nulls that field and forgets
 * the holder, so a second unbind throws IllegalStateException.
 */
package com.drabenex.pictionary.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class DrawingViewHolder_ViewBinding implements Unbinder {

    private DrawingViewHolder target;

    public DrawingViewHolder_ViewBinding(DrawingViewHolder target, View view) {
        this.target = target;

        // Throws if the row has no view with this id or if that view is not a TextView.
        target.mName = Utils.findRequiredViewAsType(view, R.id.adapter_drawing_name, "field 'mName'", TextView.class);
    }

    @Override
    public void unbind() {
        DrawingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
    }
}

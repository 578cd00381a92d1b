/*
 * A single heart icon for the lives row. It is full when created and switched to empty by
 * setEmpty, and instances come only from the shared Factory.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.drabenex.utils.KeyboardUtils;
import com.drabenex.pictionary.R;

import kotlin.jvm.internal.Intrinsics;

public final class LiveView extends ImageView {

    public static final Factory Companion = new Factory();

    private LiveView(Context context) {
        super(context);
        // 4 dp of padding on each side, converted to pixels for setPadding.
        int paddingSize = (int) KeyboardUtils.dpToPx(context, 4);
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.heart_full));
    }

    public final void setEmpty() {
        setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.heart_empty));
    }

    public static final class Factory {
        private Factory() {
        }

        public final LiveView create(Context context) {
            // Throws on a null context before the view is built.
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new LiveView(context);
        }
    }
}

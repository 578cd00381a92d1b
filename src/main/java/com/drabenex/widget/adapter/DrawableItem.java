package com.drabenex.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An item that a picker shows with its picture.
 */
public interface DrawableItem {
    Drawable getDrawable(Context context);
}

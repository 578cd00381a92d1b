package com.drabenex.pictionary.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.drabenex.pictionary.PictionaryApplication;

public class ImageUtils {

    /**
     * A drawable of the application's resources.
     */
    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(PictionaryApplication.getInstance(), drawableId);
    }
}

/*
 * Converts between color strings and packed ARGB ints.
 */
package com.drabenex.pictionary.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {

    public static int parseColor(String iconColor) {
        try {
            // Unparseable input falls back to Color.BLACK instead of throwing.
            return Color.parseColor(withHash(iconColor));
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    public static String toHexString(int color) {
        // Masks off alpha, so 0xFF112233 becomes "112233".
        return String.format("%06x", (0xFFFFFF & color)).toLowerCase();
    }

    public static String withHash(String color) {
        if (!TextUtils.isEmpty(color) && color.charAt(0) != '#') {
            color = "#" + color;
        }
        return color;
    }

    public static int alphaToInt(float alpha) {
        // Truncates, so 0.5f gives 127, not 128.
        return (int) (255.0f * alpha);
    }
}

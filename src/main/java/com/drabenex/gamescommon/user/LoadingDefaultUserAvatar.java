package com.drabenex.gamescommon.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.Locale;

/**
 * The avatar shown while a user has no picture: the first letter of the name on a round tile, in
 * a colour of its own for each name; grey while the picture loads, empty for no user.
 */
public class LoadingDefaultUserAvatar extends AppCompatTextView {

    private static final int[] COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFFE53935, 0xFF00897B};
    private static final int LOADING_COLOR = 0xFFB0BEC5;

    private final GradientDrawable tile = new GradientDrawable();

    public LoadingDefaultUserAvatar(Context context) {
        this(context, null);
    }

    public LoadingDefaultUserAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tile.setShape(GradientDrawable.OVAL);
        setBackgroundDrawable(tile);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void showEmpty() {
        show("", LOADING_COLOR);
    }

    public void showDefault(String name) {
        show(initial(name), TextUtils.isEmpty(name) ? LOADING_COLOR : COLORS[Math.abs(name.hashCode() % COLORS.length)]);
    }

    public void showLoading(String name) {
        show(initial(name), LOADING_COLOR);
    }

    private void show(String letter, int color) {
        setText(letter);
        tile.setColor(color);
    }

    private static String initial(String name) {
        return TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    public void setColorFilter(ColorFilter filter) {
        tile.setColorFilter(filter);
    }

    public void removeColorFilter() {
        tile.setColorFilter(null);
    }
}

package com.drabenex.pictionary.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows a short text in a popup under a view (a locked tool, colour or slot) and hides it after
 * a few seconds.
 */
public class TooltipHelper {

    private static final long DURATION_MS = 2500;

    public static void showTooltip(View anchor, int textRes) {
        showText(anchor, anchor.getContext().getString(textRes));
    }

    public static void show(View anchor, int textRes) {
        showTooltip(anchor, textRes);
    }

    /** The view shows the tooltip when tapped. */
    public static void attachTooltip(View view, int textRes) {
        view.setOnClickListener(v -> showTooltip(v, textRes));
    }

    /** The view shows the formatted tooltip when tapped. */
    public static void setTooltip(View view, int formatRes, Object[] formatArgs) {
        view.setOnClickListener(v -> showText(v, v.getContext().getString(formatRes, formatArgs)));
    }

    private static PopupWindow showText(View anchor, String text) {
        TextView textView = new TextView(anchor.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        int padding = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0xE0303030));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        anchor.postDelayed(popup::dismiss, DURATION_MS);
        return popup;
    }
}

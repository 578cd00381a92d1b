/*
 * Read-only description of one tooltip menu row: icon resource, label and click action, consumed
 * by TooltipMenuItemView. The listener may be null; createWithListener checks for that.
 */
package com.drabenex.pictionary.tooltip.menu;

import android.view.View;

public class TooltipMenuItemData  {

    private int iconResId;
    private String text;
    private View.OnClickListener listener;

    public TooltipMenuItemData(int iconResId, String text, View.OnClickListener listener) {
        this.iconResId = iconResId;
        this.text = text;
        this.listener = listener;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getText() {
        return text;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}

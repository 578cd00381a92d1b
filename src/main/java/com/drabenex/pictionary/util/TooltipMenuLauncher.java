package com.drabenex.pictionary.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.drabenex.pictionary.tooltip.menu.TooltipMenuItemData;
import com.drabenex.pictionary.tooltip.menu.TooltipMenuItemView;

import java.util.List;

/**
 * Opens a tooltip menu of the given rows under the anchor; a tap on a row runs its listener and
 * closes the menu.
 */
public final class TooltipMenuLauncher {

    private TooltipMenuLauncher() {
    }

    public static void show(View anchor, List<TooltipMenuItemData> items) {
        LinearLayout rows = new LinearLayout(anchor.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        PopupWindow popup = new PopupWindow(rows, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        for (TooltipMenuItemData item : items) {
            rows.addView(TooltipMenuItemView.createWithListener(item, anchor.getContext(), view -> popup.dismiss()));
        }
        popup.showAsDropDown(anchor);
    }
}

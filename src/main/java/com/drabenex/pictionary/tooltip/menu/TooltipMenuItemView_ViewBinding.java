/*
 * ButterKnife binding for TooltipMenuItemView. The constructor fills the three view fields from
 * the source view with required lookups, which throw if an id is missing or has the wrong type.
 * unbind nulls the fields and forgets the target, so calling it twice throws
 * IllegalStateException.
 */
package com.drabenex.pictionary.tooltip.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class TooltipMenuItemView_ViewBinding implements Unbinder {

    private TooltipMenuItemView target;

    public TooltipMenuItemView_ViewBinding(TooltipMenuItemView target, View source) {
        this.target = target;

        target.menuItem = Utils.findRequiredViewAsType(source, R.id.tooltip_menu_item, "field 'menuItem'", LinearLayout.class);
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.tooltip_menu_item_icon, "field 'iconImage'", ImageView.class);
        target.menuText = Utils.findRequiredViewAsType(source, R.id.tooltip_menu_item_text, "field 'menuText'", TextView.class);
    }

    @Override
    public void unbind() {
        TooltipMenuItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuItem = null;
        target.iconImage = null;
        target.menuText = null;
    }
}

/*
 * Builds one tooltip menu row view from a TooltipMenuItemData. The constructor is private, so rows
 * come from the two factories, which inflate the row layout into the view, bind its children and
 * copy in icon and text; they differ only in how clicks are wired.
 */
package com.drabenex.pictionary.tooltip.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class TooltipMenuItemView extends LinearLayout {

    @BindView(R.id.tooltip_menu_item)
    protected LinearLayout menuItem;

    @BindView(R.id.tooltip_menu_item_icon)
    protected ImageView iconImage;

    @BindView(R.id.tooltip_menu_item_text)
    protected TextView menuText;

    private TooltipMenuItemView(final Context context) {
        super(context);

        // Inflation must come before bind, because the required lookups search this view's
        // children and throw if the ids are absent.
        inflate(context, R.layout.item_tooltip_menu, this);
        ButterKnife.bind(this);
    }

    public static View create(final TooltipMenuItemData itemData, final Context context) {
        final TooltipMenuItemView item = new TooltipMenuItemView(context);
        item.iconImage.setImageResource(itemData.getIconResId());
        // The item's own listener is set as is; a null one leaves the row without a click action.
        item.setOnClickListener(itemData.getListener());
        item.menuText.setText(itemData.getText());

        return item;
    }

    public static View createWithListener(final TooltipMenuItemData itemData, final Context context, final View.OnClickListener listener) {
        final TooltipMenuItemView item = new TooltipMenuItemView(context);
        item.iconImage.setImageResource(itemData.getIconResId());
        // On a click the extra listener runs first, then the item's own if present; the extra
        // listener is called without a null check, so it must be supplied.
        item.setOnClickListener(view -> {
            listener.onClick(view);
            if(itemData.getListener() != null){
                itemData.getListener().onClick(view);
            }
        } );

        item.menuText.setText(itemData.getText());

        return item;
    }
}

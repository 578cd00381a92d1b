/*
 * Shows a list of ColorSlot values, one adapter_item_color row each, by passing each slot to the
 * holder's slot view. The constructor appends the list through the base class, so order is kept
 * and the insertion is notified. Creation and binding each route through a public helper that a
 * subclass can override.
 */
package com.drabenex.pictionary.adapter;

import android.view.View;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.holder.StatusColorSlotViewHolder;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;

import java.util.List;

/**
 * Adapter to map a collection of DTOs {@link ColorSlot} into specific view items.
 */
public class ColorSlotAdapter extends BaseListAdapter<ColorSlot, StatusColorSlotViewHolder> {

    public ColorSlotAdapter(List<ColorSlot> colorSlots) {
        appendItems(colorSlots);
    }

    @Override public int getLayoutResId() {
        return R.layout.adapter_item_color;
    }

    @Override
    public StatusColorSlotViewHolder createItemViewHolder(View view, int viewType) {
        return createColorHolder(view, viewType);
    }

    public StatusColorSlotViewHolder createColorHolder(View view, int viewType) {
        return new StatusColorSlotViewHolder(view);
    }

    @Override public void bindItem(StatusColorSlotViewHolder holder, ColorSlot item, int position) {
        bindColorSlot(holder, item, position);
    }

    public void bindColorSlot(StatusColorSlotViewHolder holder,
        ColorSlot dataItem, int position) {
        // The position is not used; the slot view renders the slot on its own.
        holder.getSlotView().setColorSlot(dataItem);
    }
}

/*
 * Lists unlocked color slots followed by locked ones and draws the second group as locked. The
 * constructor appends both lists in that order and records how many were unlocked. Binding treats
 * any position at or beyond that count as locked.
 */
package com.drabenex.pictionary.adapter;

import android.view.View;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.holder.LockeableColorSlotViewHolder;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.view.LockeableColorSlotView;

import java.util.List;

/**
 * Adapter to map a collection of DTOs {@link ColorSlot} into specific view items.
 */
public class LockeableColorSlotAdapter extends BaseListAdapter<ColorSlot, LockeableColorSlotViewHolder> {

    /**
     * The boundary between unlocked and locked rows; it is fixed once the constructor finishes.
     */
    private final int unlockedCount;

    public LockeableColorSlotAdapter(List<ColorSlot> colorSlots, List<ColorSlot> lockedColors) {
        appendItems(colorSlots);
        appendItems(lockedColors);
        // For example, 5 unlocked and 3 locked slots give 8 rows: positions 0–4 unlocked and 5–7
        // locked.
        unlockedCount = colorSlots.size();
    }

    @Override public int getLayoutResId() {
        return R.layout.adapter_item_lockeable_color;
    }

    @Override
    public LockeableColorSlotViewHolder createItemViewHolder(View view, int viewType) {
        return createColorHolder(view, viewType);
    }

    public LockeableColorSlotViewHolder createColorHolder(View view, int viewType) {
        return new LockeableColorSlotViewHolder(view);
    }

    @Override public void bindItem(LockeableColorSlotViewHolder holder, ColorSlot item, int position) {
        bindColorSlot(holder, item, position);
    }

    public void bindColorSlot(LockeableColorSlotViewHolder holder,
        ColorSlot dataItem, int position) {
        LockeableColorSlotView lockeableSlotView = holder.getLockeableSlotView();
        lockeableSlotView.setColorSlot(dataItem);
        // Locking depends on the row position rather than the slot, so a color present in both
        // lists is drawn according to where it sits.
        lockeableSlotView.setLocked(position >= unlockedCount);
    }
}

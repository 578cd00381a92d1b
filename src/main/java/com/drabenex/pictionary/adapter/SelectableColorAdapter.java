/*
 * Shows color slots with one marked as selected and reports taps to a selection listener. The
 * first slot is selected at construction when the list is not empty. A tap only notifies the
 * listener; the marker moves only when selectSlot is called, which redraws every row and returns
 * the slot's index.
 */
package com.drabenex.pictionary.adapter;

import android.view.View;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.holder.SelectableColorSlotViewHolder;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.view.SelectableColorSlotView;

import java.util.List;

/**
 * Adapter to map a collection of DTOs {@link ColorSlot} into specific view items.
 */
public class SelectableColorAdapter extends BaseListAdapter<ColorSlot, SelectableColorSlotViewHolder> {

    /**
     * Starts as a no-op so the click handler can call it before any listener is set.
     */
    private OnColorSlotSelectedListener selectionListener = createDefaultListener();
    /**
     * Stays null when constructed with an empty list, and then no row is marked.
     */
    private ColorSlot selectedSlot;

    @Override
    public SelectableColorSlotViewHolder createItemViewHolder(View view, int viewType) {
        return createSelectableHolder(view, viewType);
    }

    @Override
    public void bindItem(SelectableColorSlotViewHolder holder, ColorSlot item, int position) {
        bindSelectableSlot(holder, item, position);
    }

    @Override public int getLayoutResId() {
        return R.layout.adapter_item_selectable_color;
    }

    public SelectableColorAdapter(List<ColorSlot> colorSlots) {
        appendItems(colorSlots);
        if (!colorSlots.isEmpty()) {
            this.selectedSlot = colorSlots.get(0);
        }
    }

    public SelectableColorSlotViewHolder createSelectableHolder(View view, int viewType) {
        return new SelectableColorSlotViewHolder(view);
    }

    public void bindSelectableSlot(SelectableColorSlotViewHolder holder,
        final ColorSlot dataItem, int position) {
        final SelectableColorSlotView colorSlotView = holder.getSlotView();
        colorSlotView.setColorSlot(dataItem);
        // The listener is set again on every bind so a recycled view reports the slot it currently
        // shows.
        colorSlotView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                selectionListener.onColorSlotSelected(dataItem);
            }
        });
        // Compares with equals, so any slot equal to selectedSlot is marked.
        colorSlotView.setCurrentSelected(dataItem.equals(selectedSlot));
    }

    public int selectSlot(ColorSlot slot) {
        selectedSlot = slot;
        // Redraws all rows because both the old and the new selected rows change, and the old
        // index is not kept.
        notifyDataSetChanged();
        // Returns -1 when the slot is not in the list, while the selection is still set to it.
        return getItems().indexOf(slot);
    }

    public void setSelectionListener(OnColorSlotSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    private OnColorSlotSelectedListener createDefaultListener() {
        return new OnColorSlotSelectedListener() {
            @Override
            public void onColorSlotSelected(ColorSlot colorSlot) {
            }
        };
    }

    public interface OnColorSlotSelectedListener {
        void onColorSlotSelected(ColorSlot colorSlot);
    }
}

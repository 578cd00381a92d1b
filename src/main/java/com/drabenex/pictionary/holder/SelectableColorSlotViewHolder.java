/*
 * RecyclerView holder whose item view is itself the colour slot, so the adapter must inflate a
 * SelectableColorSlotView or getSlotView's cast throws ClassCastException.
 */
package com.drabenex.pictionary.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabenex.pictionary.view.SelectableColorSlotView;

public class SelectableColorSlotViewHolder extends RecyclerView.ViewHolder {

    public SelectableColorSlotViewHolder(View itemView) {
        super(itemView);
    }

    public SelectableColorSlotView getSlotView() {
        return (SelectableColorSlotView) itemView;
    }

}

/*
 * The item view is itself the slot. getSlotView casts it back, so only a StatusColorSlotView may
 * be passed in.
 */
package com.drabenex.pictionary.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabenex.pictionary.view.StatusColorSlotView;

public class StatusColorSlotViewHolder extends RecyclerView.ViewHolder {

    public StatusColorSlotViewHolder(View itemView) {
        super(itemView);
    }

    public StatusColorSlotView getSlotView() {
        return (StatusColorSlotView) itemView;
    }
}

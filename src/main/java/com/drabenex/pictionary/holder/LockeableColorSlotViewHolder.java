/*
 * The whole item view is the slot. getLockeableSlotView casts it back, so the view passed in must
 * be a LockeableColorSlotView or the getter throws ClassCastException.
 */
package com.drabenex.pictionary.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabenex.pictionary.view.LockeableColorSlotView;

public class LockeableColorSlotViewHolder extends RecyclerView.ViewHolder{

    public LockeableColorSlotViewHolder(View itemView) {
        super(itemView);
    }

    public LockeableColorSlotView getLockeableSlotView() {
        return (LockeableColorSlotView) itemView;
    }
}

/*
 * List row holder exposing one public text view, which DrawingViewHolder_ViewBinding fills from
 * the adapter_drawing_name view and clears on unbind.
 */
package com.drabenex.pictionary.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenex.pictionary.R;

public class DrawingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_drawing_name)
    public TextView mName;

    protected DrawingViewHolder() {
        super(null);
    }
}

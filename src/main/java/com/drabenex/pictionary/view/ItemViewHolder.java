/*
 * Minimal RecyclerView view holder that only keeps the given item view.
 */
package com.drabenex.pictionary.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {

	public ItemViewHolder(View itemView) {
		super(itemView);
	}
}

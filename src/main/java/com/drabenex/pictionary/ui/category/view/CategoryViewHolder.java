/*
 * Base holder the adapter works with: each subclass binds its own model type together with a click
 * listener and reports its on-screen Frame.
 */
package com.drabenex.pictionary.ui.category.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabenex.pictionary.ui.category.view.model.CategoryItemViewModel;
import com.drabenex.pictionary.view.Frame;

public abstract class CategoryViewHolder extends RecyclerView.ViewHolder {

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(CategoryItemViewModel item, CategoryClickListener listener);

    public abstract Frame getBounds();
}

/*
 * Feeds category view models to a RecyclerView: getItemViewType reads each model's view type,
 * CategoryViewHolderFactory builds the matching holder, and onBindViewHolder passes the model plus
 * the current click listener to that holder's bind. The list and the listener are both read at
 * bind time, so set both before items are bound.
 */
package com.drabenex.pictionary.ui.category.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.drabenex.pictionary.ui.category.view.mapper.CategoryViewHolderFactory;
import com.drabenex.pictionary.ui.category.view.model.CategoryItemViewModel;
import com.drabenex.pictionary.view.Frame;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    private List<CategoryItemViewModel> categories = com.google.common.collect.Lists.newArrayList();
    /**
     * No-op default, so bind always receives a listener even before setOnCategoryClickListener is
     * called.
     */
    private CategoryClickListener onCategoryClickListener = c -> {
    };
    private CategoryViewHolderFactory viewHolderFactory;

    public CategoryAdapter() {
        viewHolderFactory = new CategoryViewHolderFactory();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        bindCategoryViewHolder(holder, position);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.create(parent, viewType);
    }

    public void bindCategoryViewHolder(CategoryViewHolder holder, int position) {
        holder.bind(categories.get(position), onCategoryClickListener);
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every item; later changes to that same
     * list show only after another notify.
     */
    public void setCategories(List<CategoryItemViewModel> data) {
        categories = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields type 0 instead of calling get, which would throw.
        if (categories.isEmpty()) {
            return 0;
        }

        return categories.get(position).getViewType();
    }

    public String getItemName(int position) {
        if (categories.isEmpty()) {
            return "";
        }

        return categories.get(position).getUniqueName();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Holders capture the listener when they are bound, so items already bound keep the old
     * listener until they are rebound.
     */
    public void setOnCategoryClickListener(CategoryClickListener listener) {
        this.onCategoryClickListener = listener;
    }

    /**
     * Only CategoryViewHolder instances can report bounds; any other holder gives an empty
     * Optional.
     */
    public com.annimon.stream.Optional<Frame> getBounds(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof CategoryViewHolder) {
            return com.annimon.stream.Optional.of(((CategoryViewHolder) viewHolder).getBounds());
        }

        return com.annimon.stream.Optional.empty();
    }
}

/*
 * Builds category item views in code and wraps them in holders: view type 0 gives a
 * CategoryDeckView in a deck holder, and any other value gives a CategoryDeckEnvelopeView in an
 * envelope holder.
 */
package com.drabenex.pictionary.ui.category.view.mapper;

import android.view.ViewGroup;

import com.drabenex.pictionary.ui.category.view.CategoryDeckEnvelopeView;
import com.drabenex.pictionary.ui.category.view.CategoryDeckEnvelopeViewHolder;
import com.drabenex.pictionary.ui.category.view.CategoryDeckView;
import com.drabenex.pictionary.ui.category.view.CategoryDeckViewHolder;
import com.drabenex.pictionary.ui.category.view.CategoryViewHolder;

public final class CategoryViewHolderFactory {
    public final CategoryViewHolder create(ViewGroup parent, int viewType) {
        // Negative or unknown view types also take the envelope branch.
        if (viewType == 0) {
            return createDeckViewHolder(parent);
        } else {
            return createDeckEnvelopeViewHolder(parent);
        }
    }

    private CategoryViewHolder createDeckEnvelopeViewHolder(ViewGroup parent) {
        CategoryDeckEnvelopeView envelopeView = new CategoryDeckEnvelopeView(parent.getContext());
        envelopeView.setLayoutParams(createLayoutParams(parent));

        return new CategoryDeckEnvelopeViewHolder(envelopeView);
    }

    private CategoryViewHolder createDeckViewHolder(ViewGroup parent) {
        CategoryDeckView deckView = new CategoryDeckView(parent.getContext());
        deckView.setLayoutParams(createLayoutParams(parent));

        return new CategoryDeckViewHolder(deckView);
    }

    /**
     * Dividing by 1.5 is the same as multiplying by 2/3, so a 900 px parent gives 600 px items;
     * height fills the parent. A parent that has not been laid out yet has width 0, so its items
     * get width 0.
     */
    private ViewGroup.LayoutParams createLayoutParams(ViewGroup parent) {
        // Item width is 2/3 of the parent recyclerview
        return new ViewGroup.LayoutParams(Math.round(parent.getWidth() / (3.0f / 2.0f)),
                ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

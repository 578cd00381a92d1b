/*
 * Binds an unlocked category deck view model to its CategoryDeckView, reports clicks as the
 * model's unique name, and measures the inner deck view to give its size and its center in window
 * coordinates.
 */
package com.drabenex.pictionary.ui.category.view;

import com.drabenex.pictionary.ui.category.view.model.CategoryDeckViewModel;
import com.drabenex.pictionary.ui.category.view.model.CategoryItemViewModel;
import com.drabenex.pictionary.view.Frame;
import com.drabenex.pictionary.view.Position;
import com.drabenex.pictionary.view.Size;

public class CategoryDeckViewHolder extends CategoryViewHolder {
    private CategoryDeckView deckView;

    public CategoryDeckViewHolder(CategoryDeckView itemView) {
        super(itemView);
        deckView = itemView;
    }

    @Override
    public void bind(CategoryItemViewModel item, CategoryClickListener listener) {
        // Fails with ClassCastException if the model at this position is not a deck model.
        CategoryDeckViewModel deckViewModel = (CategoryDeckViewModel) item;
        deckView.bindCategory(deckViewModel);
        deckView.setOnClickListener(view -> listener.onCategoryClick(deckViewModel.getUniqueName()));
    }

    @Override
    public Frame getBounds() {
        // Bounds cover the inner deck view, not the whole item view.
        int width = deckView.getDeck().getWidth();
        int height = deckView.getDeck().getHeight();

        int[] location = new int[2];
        deckView.getDeck().getLocationInWindow(location);
        int centerX = location[0] + (width / 2);
        int centerY = location[1] + (height / 2);

        return new Frame(new Size(width, height), new Position(centerX, centerY));
    }
}

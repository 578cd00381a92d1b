/*
 * Binds a locked-category envelope view model to its CategoryDeckEnvelopeView, reports clicks as
 * the item's unique name, and gives the inner envelope's size and center in window coordinates as
 * a Frame.
 */
package com.drabenex.pictionary.ui.category.view;

import com.drabenex.pictionary.ui.category.view.model.CategoryDeckEnvelopeViewModel;
import com.drabenex.pictionary.ui.category.view.model.CategoryItemViewModel;
import com.drabenex.pictionary.view.Frame;
import com.drabenex.pictionary.view.Position;
import com.drabenex.pictionary.view.Size;

public class CategoryDeckEnvelopeViewHolder extends CategoryViewHolder {
    private CategoryDeckEnvelopeView envelopeView;

    public CategoryDeckEnvelopeViewHolder(CategoryDeckEnvelopeView itemView) {
        super(itemView);
        envelopeView = itemView;
    }

    @Override
    public void bind(CategoryItemViewModel item, CategoryClickListener listener) {
        // Any other model type throws ClassCastException, so the adapter must only route envelope
        // models to this holder.
        CategoryDeckEnvelopeViewModel deckEnvelopeViewModel = (CategoryDeckEnvelopeViewModel) item;
        envelopeView.bind(deckEnvelopeViewModel);
        envelopeView.setOnClickListener(view -> listener.onCategoryClick(item.getUniqueName()));
    }

    @Override
    public Frame getBounds() {
        int width = envelopeView.envelope.getWidth();
        int height = envelopeView.envelope.getHeight();

        int[] location = new int[2];
        envelopeView.envelope.getLocationInWindow(location);

        // Center is the window location plus half the size: left 100 and width 300 give centerX
        // 250; odd sizes round down.
        int centerX = location[0] + (width / 2);
        int centerY = location[1] + (height / 2);

        return new Frame(new Size(width, height), new Position(centerX, centerY));
    }
}

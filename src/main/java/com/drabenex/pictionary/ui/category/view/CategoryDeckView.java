/*
 * Shows the front of a category deck. bindCategory sets the deck image, the category name and the
 * visibility of the limited-edition label from the view model. Children are found by id through
 * findCachedView, a lazily created map from id to view. getDeck returns the deck image through the
 * same cache.
 */
package com.drabenex.pictionary.ui.category.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.category.view.model.CategoryDeckViewModel;
import com.drabenex.pictionary.view.AutoResizeTextView;

import java.util.HashMap;

public final class CategoryDeckView extends ConstraintLayout {

    private HashMap viewCache;
    // Fields of CategoryDeckView_ViewBinding; this view looks its children up by id instead.
    ImageView deck;
    AutoResizeTextView categoryName;
    AutoResizeTextView elimitedEdition;

    public CategoryDeckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ConstraintLayout.inflate(context, R.layout.category_deck_view, this);
    }

    public CategoryDeckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryDeckView(Context context) {
        this(context, null, 0);
    }

    /**
     * Returns the deck child as a plain View; the first call fills its cache entry.
     */
    public final View getDeck() {
        ImageView deck = (ImageView) this.findCachedView(AppIds.Id.deck);
        return (View) deck;
    }

    public final void bindCategory(CategoryDeckViewModel categoryDeckViewModel) {
        ((ImageView) this.findCachedView(AppIds.Id.deck)).setImageResource(categoryDeckViewModel.getDeckImage());

        AutoResizeTextView textView = (AutoResizeTextView) this.findCachedView(AppIds.Id.category_name);
        textView.startTextChange();
        AutoResizeTextView categoryName = (AutoResizeTextView) this.findCachedView(AppIds.Id.category_name);
        categoryName.setText((CharSequence) categoryDeckViewModel.getName());
        // textView and categoryName point to the same cached view, so the text change is bracketed
        // on the view being changed.
        textView.finishTextChange();

        textView = (AutoResizeTextView) this.findCachedView(AppIds.Id.limited_edition);

        // 0 and 8 are View.VISIBLE and View.GONE, so for a deck that is not a limited edition the
        // label takes no layout space.
        textView.setVisibility(categoryDeckViewModel.isLimitedEdition() ? 0 : 8);
    }

    /**
     * Creates the map on first use and keys it by boxed id. A miss is stored as null and so is
     * looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}

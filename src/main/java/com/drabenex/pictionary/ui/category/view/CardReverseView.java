/*
 * Shows the reverse side of a category card. bindCategory puts the view model's reverse image into
 * the deck image and its name into a resizing text view. Children are found by id through
 * findCachedView, which keeps them in a lazily created map so repeated binds skip findViewById.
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

public final class CardReverseView extends ConstraintLayout {

    private HashMap viewCache;

    public CardReverseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.card_reverse_view, this);
    }

    public CardReverseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardReverseView(Context context) {
        this(context, null, 0);
    }

    public final void bindCategory(CategoryDeckViewModel categoryDeckViewModel) {
        ((ImageView) this.findCachedView(AppIds.Id.deck)).setImageResource(categoryDeckViewModel.getReverseImage());

        AutoResizeTextView categoryName = (AutoResizeTextView) this.findCachedView(AppIds.Id.category_name);
        // startTextChange and finishTextChange bracket setText. Both references come from the same
        // cached id, so they are the same view.
        categoryName.startTextChange();
        AutoResizeTextView nameView = (AutoResizeTextView) this.findCachedView(AppIds.Id.category_name);
        nameView.setText((CharSequence) categoryDeckViewModel.getName());
        categoryName.finishTextChange();
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // An id that findViewById did not find is stored as null; get then returns null again, so
        // that id is looked up afresh on each call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}

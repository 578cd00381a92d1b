/*
 * Binds and clears the six annotated fields of CategoryDeckEnvelopeView. The constructor looks
 * each id up in source and casts it. unbind drops the target and nulls every field. A binding can
 * be cleared only once; a second unbind throws.
 */
package com.drabenex.pictionary.ui.category.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.AutoResizeTextView;

public class CategoryDeckEnvelopeView_ViewBinding implements Unbinder {
    private CategoryDeckEnvelopeView target;

    public CategoryDeckEnvelopeView_ViewBinding(CategoryDeckEnvelopeView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view is not of the
        // given class. The quoted field name goes into that error message.
        target.envelope = Utils.findRequiredViewAsType(source, R.id.envelope, "field 'envelope'", ImageView.class);
        target.iconPrice = Utils.findRequiredViewAsType(source, R.id.icon_price, "field 'iconPrice'", ImageView.class);
        target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", AutoResizeTextView.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", AutoResizeTextView.class);
        target.priceDeckEnvelope = Utils.findRequiredViewAsType(source, R.id.price_deck_envelope, "field 'priceDeckEnvelope'", TextView.class);
        target.detailDeckEnvelope = Utils.findRequiredViewAsType(source, R.id.detail_deck_envelope, "field 'detailDeckEnvelope'", AutoResizeTextView.class);
    }

    @Override
    public void unbind() {
        CategoryDeckEnvelopeView target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so the second call
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.envelope = null;
        target.iconPrice = null;
        target.categoryTitle = null;
        target.categoryName = null;
        target.priceDeckEnvelope = null;
        target.detailDeckEnvelope = null;
    }
}

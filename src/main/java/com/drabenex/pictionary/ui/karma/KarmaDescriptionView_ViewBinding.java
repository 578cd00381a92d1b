/*
 * Fills KarmaDescriptionView's annotated fields from a source view tree and clears them again on
 * unbind. The constructor performs all five lookups eagerly, and unbind nulls the same five
 * fields.
 */
package com.drabenex.pictionary.ui.karma;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class KarmaDescriptionView_ViewBinding implements Unbinder {
    private KarmaDescriptionView target;

    public KarmaDescriptionView_ViewBinding(KarmaDescriptionView target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view has the wrong type.
        target.description = Utils.findRequiredViewAsType(source, R.id.description_karma, "field 'description'", TextView.class);
        target.item1Karma = Utils.findRequiredViewAsType(source, R.id.item_1_karma, "field 'item1Karma'", ViewGroup.class);
        target.item2Karma = Utils.findRequiredViewAsType(source, R.id.item_2_karma, "field 'item2Karma'", ViewGroup.class);
        target.description1Karma = Utils.findRequiredViewAsType(source, R.id.item_1_description_karma, "field 'description1Karma'", TextView.class);
        target.description2Karma = Utils.findRequiredViewAsType(source, R.id.item_2_description_karma, "field 'description2Karma'", TextView.class);
    }

    @Override
    public void unbind() {
        KarmaDescriptionView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.item1Karma = null;
        target.item2Karma = null;
        target.description1Karma = null;
        target.description2Karma = null;
    }
}

/*
 * ButterKnife view binding for IconButton: the constructor fills the three child-view fields from
 * the inflated source, and unbind clears them once.
 */
package com.drabenex.pictionary.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class IconButton_ViewBinding implements Unbinder {
    private IconButton target;

    @UiThread
    public IconButton_ViewBinding(IconButton target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has a
        // different type.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.view_icon_button_icon, "field 'iconImageView'", ImageView.class);
        target.iconButtonTextView = Utils.findRequiredViewAsType(source, R.id.view_icon_button_text, "field 'iconButtonTextView'", TextView.class);
        target.secondaryTextView = Utils.findRequiredViewAsType(source, R.id.view_icon_button_secondary_text, "field 'secondaryTextView'", AutoResizeTextView.class);
    }

    @Override
    public void unbind() {
        IconButton target = this.target;
        // Clearing this.target first makes a second unbind throw instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImageView = null;
        target.iconButtonTextView = null;
        target.secondaryTextView = null;
    }
}

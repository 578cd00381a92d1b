/*
 * Assigns the dialog's image and title fields from the source view, failing if either id is
 * missing or has the wrong type, and clears both fields in unbind.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class DelayedDismissDialog_ViewBinding implements Unbinder {
    private DelayedDismissDialog target;

    public DelayedDismissDialog_ViewBinding(DelayedDismissDialog target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        DelayedDismissDialog target = this.target;
        // unbind works once; a repeated call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
    }
}

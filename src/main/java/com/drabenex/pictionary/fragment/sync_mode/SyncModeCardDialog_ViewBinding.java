/*
 * Binds the card dialog's title, card and counter views. The constructor looks up each view by ID
 * and assigns it to the dialog's field, failing if any is missing or of the wrong type. unbind
 * nulls them once and throws on a repeat call.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class SyncModeCardDialog_ViewBinding implements Unbinder {
    private SyncModeCardDialog target;

    public SyncModeCardDialog_ViewBinding(SyncModeCardDialog target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'",
                TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'",
                SyncModeCardView.class);
        target.counterView = Utils.findRequiredViewAsType(source, R.id.counter, "field " +
                "'counterView'", TextView.class);
    }

    @Override
    public void unbind() {
        SyncModeCardDialog target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.cardView = null;
        target.counterView = null;
    }
}

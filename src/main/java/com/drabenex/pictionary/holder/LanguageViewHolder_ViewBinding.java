/*
 * Fills the holder's flag, text and tick fields from the row, each with a type check, and clears
 * them on unbind. The holder's language field is left untouched.
 */
package com.drabenex.pictionary.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class LanguageViewHolder_ViewBinding implements Unbinder {

    private LanguageViewHolder target;

    public LanguageViewHolder_ViewBinding(LanguageViewHolder target, View view) {
        this.target = target;

        target.flag = Utils.findRequiredViewAsType(view, R.id.language_item_flag, "field 'flag'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(view, R.id.language_item_text, "field 'text'", TextView.class);
        target.tick = Utils.findRequiredViewAsType(view, R.id.language_item_tick, "field 'tick'", ImageView.class);
    }

    @Override
    public void unbind() {
        LanguageViewHolder target = this.target;
        // A null target means the fields were already cleared, so only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flag = null;
        target.text = null;
        target.tick = null;
    }
}

/*
 * Binds the label view after the parent binds the select marker. unbind nulls the label, then
 * calls the parent, and throws on a second call.
 */
package com.drabenex.pictionary.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class RandomOpponentViewHolder_ViewBinding extends UserViewHolder_ViewBinding {

    private RandomOpponentViewHolder target;

    public RandomOpponentViewHolder_ViewBinding(RandomOpponentViewHolder target, View view) {
        super(target, view);
        this.target = target;

        target.username = Utils.findRequiredViewAsType(view, R.id.adapter_random_opponent_username, "field 'username'", TextView.class);
    }

    @Override
    public void unbind() {
        RandomOpponentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.username = null;

        // The parent clears selectMarker last, after this class's own field.
        super.unbind();
    }
}

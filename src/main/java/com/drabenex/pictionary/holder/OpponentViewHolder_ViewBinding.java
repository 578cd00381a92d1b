/*
 * Binds the avatar and name views on top of the select marker bound by UserViewHolder_ViewBinding.
 * unbind clears its own fields and then lets the parent clear the marker. A second call throws
 * before reaching the parent.
 */
package com.drabenex.pictionary.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class OpponentViewHolder_ViewBinding extends UserViewHolder_ViewBinding {

    private OpponentViewHolder target;

    public OpponentViewHolder_ViewBinding(OpponentViewHolder target, View view) {
        // The parent constructor binds selectMarker before these fields are set.
        super(target, view);
        this.target = target;

        target.image = Utils.findRequiredViewAsType(view, R.id.adapter_opponent_image, "field 'image'", PlayerAvatarView.class);
        target.username = Utils.findRequiredViewAsType(view, R.id.adapter_opponent_username, "field 'username'", TextView.class);
    }

    @Override
    public void unbind() {
        OpponentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.username = null;

        super.unbind();
    }
}

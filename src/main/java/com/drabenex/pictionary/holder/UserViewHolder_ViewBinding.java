/*
 * Binds the select marker as a plain View and nulls it on unbind. Subclass bindings call this
 * constructor first and this unbind last.
 */
package com.drabenex.pictionary.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class UserViewHolder_ViewBinding implements Unbinder {

    private UserViewHolder target;

    public UserViewHolder_ViewBinding(UserViewHolder target, View view) {
        this.target = target;

        target.selectMarker = Utils.findRequiredView(view, R.id.select_marker, "field 'selectMarker'");
    }

    @Override
    public void unbind() {
        UserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectMarker = null;
    }
}

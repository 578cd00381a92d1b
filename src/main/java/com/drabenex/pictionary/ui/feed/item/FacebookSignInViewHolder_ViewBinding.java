/*
 * Connects a FacebookSignInViewHolder to its row view. The constructor finds the required button
 * by id and stores it in the holder's field, and unbind later clears that field and drops the
 * holder.
 */
package com.drabenex.pictionary.ui.feed.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class FacebookSignInViewHolder_ViewBinding implements Unbinder {
    private FacebookSignInViewHolder target;

    public FacebookSignInViewHolder_ViewBinding(FacebookSignInViewHolder target, View source) {
        this.target = target;
        target.facebookButton = Utils.findRequiredView(source, R.id.button_facebook, "field 'facebookButton'");
    }

    @Override
    public void unbind() {
        FacebookSignInViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.facebookButton = null;
    }
}

/*
 * Binds three child views of a PlayerAvatarView from the given source view into the target's
 * fields at construction, and unbind sets them back to null. Each lookup fails if its id is
 * missing; the first two also fail if the view is of the wrong class. unbind can run only once,
 * because it clears the stored target before anything else.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.gamescommon.view.AvatarView;
import com.drabenex.pictionary.R;

public class PlayerAvatarView_ViewBinding implements Unbinder {
    private PlayerAvatarView target;

    public PlayerAvatarView_ViewBinding(PlayerAvatarView target, View source) {
        this.target = target;

        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", AvatarView.class);
        target.strokeView = Utils.findRequiredViewAsType(source, R.id.avatar_stroke, "field 'strokeView'", ImageView.class);
        // The rounded container is taken as a plain View, so no class check is made for it.
        target.roundedContainerView = Utils.findRequiredView(source, R.id.avatar_rounded_container, "field 'roundedContainerView'");
    }

    @Override
    public void unbind() {
        PlayerAvatarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.strokeView = null;
        target.roundedContainerView = null;
    }
}

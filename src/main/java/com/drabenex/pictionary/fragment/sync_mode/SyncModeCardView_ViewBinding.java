/*
 * Binds the card view's title, content and role labels, friend avatar and friend name. The
 * constructor assigns each required view to its matching field by ID and fails if one is missing
 * or of the wrong type. unbind nulls all five fields once and throws if it is called again.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class SyncModeCardView_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the fields and detect a repeat call.
     */
    private SyncModeCardView target;

    public SyncModeCardView_ViewBinding(SyncModeCardView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'title'",
                TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'content'",
                TextView.class);
        target.friendRole = Utils.findRequiredViewAsType(source, R.id.friend_role, "field " +
                "'friendRole'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.friend_avatar, "field 'avatar'",
                PlayerAvatarView.class);
        target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field " +
                "'friendName'", TextView.class);
    }

    @Override
    public void unbind() {
        SyncModeCardView target = this.target;
        // Setting target to null right after this check is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.content = null;
        target.friendRole = null;
        target.avatar = null;
        target.friendName = null;
    }
}

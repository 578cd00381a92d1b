/*
 * Connects a FeedStoryViewHolder to its row view. The constructor looks up seven views by id,
 * checks that each has the expected class, and writes it into the matching holder field. unbind
 * nulls those same seven fields and drops the holder reference, so the binding can be cleared
 * once.
 */
package com.drabenex.pictionary.ui.feed.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class FeedStoryViewHolder_ViewBinding implements Unbinder {
    private FeedStoryViewHolder target;

    public FeedStoryViewHolder_ViewBinding(FeedStoryViewHolder target, View source) {
        this.target = target;
        // Each lookup checks both presence and type: a missing id or a view of another class fails
        // here, with an error naming the field in the quoted text, instead of surfacing later as a
        // null or cast error.
        target.sketchImage = Utils.findRequiredViewAsType(source, R.id.feed_item_sketch_image, "field 'sketchImage'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.feed_item_progress, "field 'progressBar'", ProgressBar.class);
        target.playerAvatarView = Utils.findRequiredViewAsType(source, R.id.feed_item_avatar, "field 'playerAvatarView'", PlayerAvatarView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.feed_item_avatar_header, "field 'header'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.feed_item_artist, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.feed_item_avatar_word_and_category, "field 'subTitle'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.feed_item_menu_container, "field 'menu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FeedStoryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a repeat call hits the check above even
        // though the holder object still exists.
        this.target = null;

        target.sketchImage = null;
        target.progressBar = null;
        target.playerAvatarView = null;
        target.header = null;
        target.title = null;
        target.subTitle = null;
        target.menu = null;
    }
}

/*
 * Finds the round row's seven views, assigns them to the holder, and nulls them all on unbind.
 * Every view except mHeader is checked against its declared type, so a layout with the wrong view
 * type at one of these ids fails here instead of at first use.
 */
package com.drabenex.pictionary.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class PreviousRoundViewHolder_ViewBinding implements Unbinder {

    private PreviousRoundViewHolder target;

    public PreviousRoundViewHolder_ViewBinding(PreviousRoundViewHolder target, View view) {
        this.target = target;

        // No type check here, because setHeaderColor casts the view's background, not the view
        // itself.
        target.mHeader = Utils.findRequiredView(view, R.id.adapter_previous_avatar_header, "field 'mHeader'");
        target.mAvatarView = Utils.findRequiredViewAsType(view, R.id.adapter_previous_avatar, "field 'mAvatarView'", PlayerAvatarView.class);
        target.mArtist = Utils.findRequiredViewAsType(view, R.id.adapter_previous_artist, "field 'mArtist'", TextView.class);
        target.mWordAndCategory = Utils.findRequiredViewAsType(view, R.id.adapter_previous_avatar_word_and_category, "field 'mWordAndCategory'",
                TextView.class);
        target.mGuessed = Utils.findRequiredViewAsType(view, R.id.adapter_previous_avatar_guessed, "field 'mGuessed'", TextView.class);
        target.sketchImageView = Utils.findRequiredViewAsType(view, R.id.sketch_image, "field 'sketchImageView'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_round, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PreviousRoundViewHolder target = this.target;
        // A null target means unbind already ran, so the second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeader = null;
        target.mAvatarView = null;
        target.mArtist = null;
        target.mWordAndCategory = null;
        target.mGuessed = null;
        target.sketchImageView = null;
        target.progressBar = null;
    }
}

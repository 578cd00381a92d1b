/*
 * Fills the three protected view fields of ShareView from a source view and clears them on unbind.
 */
package com.drabenex.pictionary.fragment.guessing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ShareView_ViewBinding implements Unbinder {

    private ShareView target;

    public ShareView_ViewBinding(ShareView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or the view is not of the given class,
        // so each field is non-null after construction.
        target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.category, "field 'categoryTextView'", TextView.class);
        target.sketchImageView = Utils.findRequiredViewAsType(source, R.id.sketch_capture_image, "field 'sketchImageView'", ImageView.class);
        target.wordsToGuessImageView = Utils.findRequiredViewAsType(source, R.id.words_to_guess_image, "field 'wordsToGuessImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is nulled before the views, so calling unbind twice throws.
        this.target = null;

        target.categoryTextView = null;
        target.sketchImageView = null;
        target.wordsToGuessImageView = null;
    }
}

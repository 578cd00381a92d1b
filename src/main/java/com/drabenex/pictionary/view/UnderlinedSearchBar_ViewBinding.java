/*
 * Looks up the four child views of an UnderlinedSearchBar by id, casts them and stores them in its
 * fields. unbind nulls them again and may be called only once per binding; the second call throws
 * IllegalStateException.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class UnderlinedSearchBar_ViewBinding implements Unbinder {
    private UnderlinedSearchBar target;

    public UnderlinedSearchBar_ViewBinding(UnderlinedSearchBar target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the required-view helper throw, so the
        // inflated layout must contain all four ids with matching types.
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.underlined_search_bar_edit_text, "field 'mSearchEditText'", EditText.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.underlined_search_bar_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.underlined_search_bar_search_icon, "field 'mSearchIcon'", ImageView.class);
        target.clearTextButton = Utils.findRequiredViewAsType(source, R.id.underlined_search_bar_cross, "field 'clearTextButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing the stored target first marks the binding as spent, while the local copy still
        // lets the fields be nulled.
        UnderlinedSearchBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEditText = null;
        target.mProgressBar = null;
        target.mSearchIcon = null;
        target.clearTextButton = null;
    }
}

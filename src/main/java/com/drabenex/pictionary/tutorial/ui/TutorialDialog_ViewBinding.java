/*
 * ButterKnife binding for TutorialDialog: skip is looked up optionally and stays null when absent,
 * while hole_view is required and a missing one throws. unbind nulls both and forgets the target,
 * so a second call throws IllegalStateException.
 */
package com.drabenex.pictionary.tutorial.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.holeview.HoleView;

public class TutorialDialog_ViewBinding implements Unbinder {

    private TutorialDialog target;

    public TutorialDialog_ViewBinding(TutorialDialog target, View view) {
        this.target = target;

        target.skip = Utils.findOptionalViewAsType(view, R.id.skip, "field 'skip'", TextView.class);
        target.holeView = Utils.findRequiredViewAsType(view, R.id.hole_view, "field 'holeView'", HoleView.class);
    }

    @Override
    public void unbind() {
        TutorialDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skip = null;
        target.holeView = null;
    }
}

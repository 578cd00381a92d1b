/*
 * Wires KarmaPopupDialog's annotated fields to views in the source tree and routes clicks on the
 * close container to the dialog's onCloseClicked. The constructor resolves every view eagerly.
 * unbind clears the fields and detaches the click listener, and the clickable view is kept only so
 * unbind can detach that listener.
 */
package com.drabenex.pictionary.ui.karma;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class KarmaPopupDialog_ViewBinding implements Unbinder {
    private KarmaPopupDialog target;

    private View closeContainerView;

    public KarmaPopupDialog_ViewBinding(final KarmaPopupDialog target, View source) {
        this.target = target;

        View view;
        target.container = Utils.findRequiredViewAsType(source, R.id.karma_popup_container, "field 'container'", ConstraintLayout.class);
        target.karmaSheetView = Utils.findRequiredViewAsType(source, R.id.sheet_karma_view, "field 'karmaSheetView'", KarmaSheetView.class);
        target.characterKarma = Utils.findRequiredViewAsType(source, R.id.character_karma, "field 'characterKarma'", ImageView.class);
        // Found untyped first because the same view both fills a field and receives the click
        // listener; castView then checks that it is a ViewGroup.
        view = Utils.findRequiredView(source, R.id.close_karma_container, "field 'closeContainer' and method 'onCloseClicked'");
        target.closeContainer = Utils.castView(view, R.id.close_karma_container, "field 'closeContainer'", ViewGroup.class);
        closeContainerView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it,
        // which limits rapid taps to one onCloseClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClicked();
            }
        });
        target.closeCountdownNumber = Utils.findRequiredViewAsType(source, R.id.close_karma_countdown, "field 'closeCountdownNumber'", TextView.class);
        target.closeCountdownCross = Utils.findRequiredViewAsType(source, R.id.close_karma, "field 'closeCountdownCross'", ImageView.class);
    }

    @Override
    public void unbind() {
        KarmaPopupDialog target = this.target;
        // A repeated unbind sees target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.karmaSheetView = null;
        target.characterKarma = null;
        target.closeContainer = null;
        target.closeCountdownNumber = null;
        target.closeCountdownCross = null;

        // Removing the listener releases the dialog it captured; the view reference is then
        // dropped too.
        closeContainerView.setOnClickListener(null);
        closeContainerView = null;
    }
}

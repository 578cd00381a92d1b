/*
 * Connects LanguageSelectorDialog to its inflated layout: the constructor looks up the
 * RecyclerView and the background view by id and routes background clicks to onBackgroundClick,
 * and unbind reverses both steps. It is the Unbinder that ButterKnife.bind returns in the dialog's
 * onCreateView.
 */
package com.drabenex.pictionary.fragment.new_game;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class LanguageSelectorDialog_ViewBinding implements Unbinder {
    private LanguageSelectorDialog target;

    private View backgroundView;

    public LanguageSelectorDialog_ViewBinding(final LanguageSelectorDialog target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_language, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws when the id is absent from the layout, naming the bound method
        // in its message.
        view = Utils.findRequiredView(source, R.id.background, "method 'onBackgroundClick'");
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackgroundClick();
            }
        });
    }

    @Override
    public void unbind() {
        LanguageSelectorDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listener drops its reference to the dialog.
        backgroundView.setOnClickListener(null);
        backgroundView = null;
    }
}

/*
 * Wires the continue button of StartToGuessDialogFragment to continueClick through a debouncing
 * listener, which drops taps that follow too quickly after one another.
 */
package com.drabenex.pictionary.fragment.ephemeral_game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class StartToGuessDialogFragment_ViewBinding implements Unbinder {

    private StartToGuessDialogFragment target;
    private View continueView;

    public StartToGuessDialogFragment_ViewBinding(final StartToGuessDialogFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id, naming the bound method in the
        // message.
        continueView = Utils.findRequiredView(source, R.id.fragment_start_to_guessing_continue, "method 'continueClick'");
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.continueClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind hits the check above and throws.
        target = null;

        continueView.setOnClickListener(null);
        continueView = null;
    }
}

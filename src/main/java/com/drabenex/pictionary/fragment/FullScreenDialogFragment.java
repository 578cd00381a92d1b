/*
 * Dialog fragment that stretches its dialog window over the whole screen with a transparent
 * background. It also reports its view creation and each resume to a ScreenTracker.
 */
package com.drabenex.pictionary.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.drabenex.tools.tracking.ScreenTracker;

public class FullScreenDialogFragment extends DialogFragment {

    private ScreenTracker tracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onViewCreated and onResume, the two callbacks
        // that use it.
        tracker = new ScreenTracker(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tracker.onFragmentViewCreated(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart, when the dialog and its window exist.
        setupFullScreen();
    }

    protected void setupFullScreen() {
        final Dialog dialog = getDialog();
        // getDialog returns null when the fragment is used without a dialog, such as embedded in a
        // layout; then nothing changes.
        if (dialog == null) {
            return;
        }

        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

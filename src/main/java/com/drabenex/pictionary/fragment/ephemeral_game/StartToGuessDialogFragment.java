/*
 * Full-screen, untitled dialog whose continue button closes it and reports onContinue to a
 * listener. The view is inflated and bound through ButterKnife in onCreateView and unbound in
 * onDestroyView, and a sound plays both when the dialog is built and when it is dismissed.
 */
package com.drabenex.pictionary.fragment.ephemeral_game;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.fragment.FullScreenDialogFragment;
import com.drabenex.pictionary.utils.SoundPlayer;

public class StartToGuessDialogFragment extends FullScreenDialogFragment {

    private Unbinder unbinder;
    private Callback listener;

    public static StartToGuessDialogFragment newInstance() {
        return new StartToGuessDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_start_to_guessing_dialog, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set only in onCreateView, and unbinding drops the click listener on the
        // continue button.
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        SoundPlayer.playSound(R.raw.sfx_unfollow);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SoundPlayer.playSound(R.raw.sfx_unfollow);
        super.onDismiss(dialog);
    }

    @OnClick(R.id.fragment_start_to_guessing_continue)
    public void continueClick() {
        // The dialog is dismissed first, so onContinue runs after the dismiss sound; setListener
        // must be called beforehand, since the listener is used without a null check.
        dismiss();

        listener.onContinue();
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public interface Callback {
        void onContinue();
    }
}

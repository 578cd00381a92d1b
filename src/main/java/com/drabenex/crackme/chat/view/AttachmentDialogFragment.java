/*
 * Shows a themed dialog that offers camera, video or cancel, and reports the choice to one of two
 * listeners set by the caller. onCreateView inflates the layout and binds it through ButterKnife,
 * which wires the three buttons to the click handlers below. onDestroyView releases that binding.
 * The camera and video handlers call their listener first and then dismiss the dialog, so the
 * listener runs while the dialog is still attached.
 */
package com.drabenex.crackme.chat.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class AttachmentDialogFragment extends DialogFragment {

    private AttachmentChoiceListener cameraListener;
    private AttachmentChoiceListener videoListener;
    /**
     * Set by ButterKnife.bind in onCreateView. onDestroyView calls unbind on it, so it must have
     * been bound first or the call hits null.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.drabenex.crackme.Resources2.Layout2.chat_dialog_attachment_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Both listeners must be non-null, because the click handlers call them without checking. A
     * dialog recreated by the framework gets them again from ChatFragment.bindConfirmDialogs.
     */
    public static AttachmentDialogFragment newInstance(AttachmentChoiceListener cameraAttachmentListener, AttachmentChoiceListener videoAttachmentListener) {
        AttachmentDialogFragment dialogFragment = new AttachmentDialogFragment();
        dialogFragment.setListeners(cameraAttachmentListener, videoAttachmentListener);
        return dialogFragment;
    }

    /**
     * Replaces both listeners on an existing instance. Package-private, so only code in this
     * package can reattach them.
     */
    void setListeners(AttachmentChoiceListener cameraAttachmentListener, AttachmentChoiceListener videoAttachmentListener) {
        this.cameraListener = cameraAttachmentListener;
        this.videoListener = videoAttachmentListener;
    }

    @OnClick(com.drabenex.crackme.Resources2.Id.btnCancel)
    protected void onCancelButtonPressed() {
        dismiss();
    }

    @OnClick(com.drabenex.crackme.Resources2.Id.btnCamera)
    protected void onCameraButtonPressed() {
        cameraListener.onSelected();
        dismiss();
    }

    @OnClick(com.drabenex.crackme.Resources2.Id.btnVideo)
    protected void onVideoButtonPressed() {
        videoListener.onSelected();
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding removes the button click listeners. Calling unbind a second time on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Supplies a plain Dialog with the chat dialog theme in place of the default one. The
        // dialog's content still comes from onCreateView.
        return new Dialog(getActivity(), com.drabenex.crackme.Resources2.Style.ChatDialogTheme);
    }

    public interface AttachmentChoiceListener {
        void onSelected();
    }

}

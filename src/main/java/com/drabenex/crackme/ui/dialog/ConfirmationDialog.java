/*
 * Dialog fragment showing a title, an optional check box, and accept and cancel buttons, all
 * labelled from its arguments. On accept, it builds a result holding the check box state plus any
 * extra info Bundle, and hands it to the callback if one was set. The dialog is dismissed on
 * accept as well as on cancel.
 */
package com.drabenex.crackme.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.chat.options.ConfirmationListener;
import com.drabenex.crackme.ui.component.FontButton;
import com.drabenex.crackme.ui.component.FontCheckBox;
import com.drabenex.crackme.ui.component.FontTextView;

public class ConfirmationDialog extends DialogFragment {

    /**
     * Starts empty, and setResultCallback wraps a null callback as empty, so accept then only
     * dismisses.
     */
    private com.annimon.stream.Optional<ConfirmationListener> resultCallback = com.annimon.stream.Optional.empty();
    /**
     * Set during onCreateView; buildResult reads it, so it must run while the view exists.
     */
    private FontCheckBox checkBox;

    /**
     * The callback lives in a field, while every label, the visibility flag and the info Bundle go
     * into the arguments.
     */
    public static ConfirmationDialog newInstance(String title, String acceptTitle, String cancelTitle, String checkBoxTitle, boolean checkBoxVisible, Bundle info, ConfirmationListener callback) {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.setResultCallback(callback);
        Bundle args = createArguments(title, acceptTitle, cancelTitle, checkBoxTitle, checkBoxVisible, info);
        dialog.setArguments(args);
        return dialog;
    }

    private static Bundle createArguments(String title, String acceptTitle, String cancelTitle, String checkBoxTitle, boolean checkBoxVisible, Bundle info) {
        Bundle args = new Bundle();
        args.putString("title_key", title);
        args.putString("accept_title_key", acceptTitle);
        args.putString("cancel_title_key", cancelTitle);
        args.putString("checkbox_title_key", checkBoxTitle);
        args.putBoolean("checkbox_visible_key", checkBoxVisible);
        args.putBundle("info_key", info);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The setup calls run in order on the inflated view; each looks up its own id in that
        // view.
        View v = inflater.inflate(Resources2.Layout2.confirmation_dialog_layout, container);
        setupTitle(v);
        setupCheckBox(v);
        setupAcceptButton(v);
        setupCancelButton(v);
        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), Resources2.Style.ChatDialogTheme);
    }

    private void setupTitle(View v) {
        FontTextView title = (FontTextView) v.findViewById(Resources2.Id.title);
        title.setText(getArguments().getString("title_key"));
    }

    private void setupCheckBox(View v) {
        checkBox = (FontCheckBox) v.findViewById(Resources2.Id.checkbox);
        // A false or missing flag hides the check box with GONE; its checked state is still read
        // into the result.
        checkBox.setVisibility(getArguments().getBoolean("checkbox_visible_key") ? View.VISIBLE : View.GONE);
        checkBox.setText(getArguments().getString("checkbox_title_key"));
    }

    private void setupAcceptButton(View v) {
        FontButton button = (FontButton) v.findViewById(Resources2.Id.accept_button);
        button.setText(getArguments().getString("accept_title_key"));
        button.setOnClickListener(AcceptClickListener.create(this));
    }

    private void setupCancelButton(View v) {
        FontButton button = (FontButton) v.findViewById(Resources2.Id.cancel_button);
        button.setText(getArguments().getString("cancel_title_key"));
        button.setOnClickListener(CancelClickListener.create(this));
    }

    final void onAcceptClicked(View v) {
        // The result is built and delivered before dismiss, while the check box is still
        // available.
        resultCallback.ifPresent(ResultConsumer.create(this));
        dismiss();
    }

    final Bundle buildResult() {
        Bundle result = new Bundle();
        // For example, with the box unchecked and no info Bundle, the result holds only
        // "checkbox_state" = false.
        result.putBoolean("checkbox_state", checkBox.isChecked());
        // The info Bundle is copied back under the same "info_key" it used in the arguments.
        com.annimon.stream.Optional.ofNullable(getArguments().getBundle("info_key")).ifPresent(InfoBundleConsumer.create(result));
        return result;
    }

    private void setResultCallback(ConfirmationListener callback) {
        resultCallback = com.annimon.stream.Optional.ofNullable(callback);
    }
}

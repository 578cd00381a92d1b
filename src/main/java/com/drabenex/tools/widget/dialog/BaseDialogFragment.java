package com.drabenex.tools.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.tools.R;

/**
 * Dialog with a title, a message and up to two buttons, all read from the arguments. The first
 * button calls onFirstOptionSelected, the second onSecondOptionSelected. A dialog that is itself a
 * ConfirmationListener handles both, and closes after either when it is cancelable (one that is not
 * closes itself when it is done); otherwise the dialog closes and tells
 * the listener: the target fragment, else the parent fragment, else the activity. On dismissal the
 * dialog and that listener, if it is a MessageDialog.DialogListener, get onDialogDismissed.
 * Every callback gets the extra Bundle given with the arguments.
 */
public class BaseDialogFragment extends DialogFragment {

    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String POSITIVE = "positive";
    public static final String NEGATIVE = "negative";
    public static final String EXTRA = "extra";

    public interface ConfirmationListener {
        void onConfirm(Bundle args);

        void onCancel(Bundle args);
    }

    public static BaseDialogFragment newInstance(String title, String message, String positive, String negative, Bundle args) {
        BaseDialogFragment dialog = new BaseDialogFragment();
        dialog.setArguments(newArguments(title, message, positive, negative, args));
        return dialog;
    }

    public static Bundle newArguments(String title, String message, String positive, String negative, Bundle extra) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(POSITIVE, positive);
        bundle.putString(NEGATIVE, negative);
        bundle.putBundle(EXTRA, extra != null ? extra : new Bundle());
        return bundle;
    }

    public static Bundle createArguments(String title, String positive, String negative) {
        return newArguments(title, null, positive, negative, null);
    }

    public static Bundle createConfirmArguments(String message, String yes, String no) {
        return newArguments(null, message, yes, no, null);
    }

    protected int getLayoutId() {
        return R.layout.base_dialog_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        bindText(view, R.id.dialog_title, args.getString(TITLE));
        bindText(view, R.id.dialog_message, args.getString(MESSAGE));
        View positive = bindText(view, R.id.dialog_positive_button, args.getString(POSITIVE));
        if (positive != null) {
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFirstOptionSelected(getExtras());
                }
            });
        }
        View negative = bindText(view, R.id.dialog_negative_button, args.getString(NEGATIVE));
        if (negative != null) {
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSecondOptionSelected(getExtras());
                }
            });
        }
        return view;
    }

    /**
     * Shows the text in the view with that id, or hides the view when there is no text.
     */
    private static View bindText(View root, int id, String text) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return view;
    }

    protected Bundle getExtras() {
        Bundle args = getArguments();
        Bundle extra = args != null ? args.getBundle(EXTRA) : null;
        return extra != null ? extra : new Bundle();
    }

    /**
     * The target fragment, else the parent fragment, else the activity.
     */
    protected Object getListener() {
        Fragment target = getTargetFragment();
        if (target != null) {
            return target;
        }
        if (getParentFragment() != null) {
            return getParentFragment();
        }
        return getActivity();
    }

    public void onFirstOptionSelected(Bundle args) {
        if (this instanceof ConfirmationListener) {
            ((ConfirmationListener) this).onConfirm(args);
            if (isCancelable()) {
                dismiss();
            }
            return;
        }
        dismiss();
        Object listener = getListener();
        if (listener instanceof ConfirmationListener) {
            ((ConfirmationListener) listener).onConfirm(args);
        }
    }

    public void onSecondOptionSelected(Bundle args) {
        if (this instanceof ConfirmationListener) {
            ((ConfirmationListener) this).onCancel(args);
            if (isCancelable()) {
                dismiss();
            }
            return;
        }
        dismiss();
        Object listener = getListener();
        if (listener instanceof ConfirmationListener) {
            ((ConfirmationListener) listener).onCancel(args);
        }
    }

    public void onDialogDismissed(Bundle args) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDialogDismissed(getExtras());
        Object listener = getListener();
        if (listener instanceof MessageDialog.DialogListener && listener != this) {
            ((MessageDialog.DialogListener) listener).onDialogDismissed(getExtras());
        }
    }
}

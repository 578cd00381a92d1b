package com.drabenex.tools.widget.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Base of the dialogs that build their own view.
 */
public class BaseDialogFragment2 extends DialogFragment {
}

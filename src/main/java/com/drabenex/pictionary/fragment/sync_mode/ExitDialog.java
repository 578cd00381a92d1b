package com.drabenex.pictionary.fragment.sync_mode;

import android.content.Context;

import com.drabenex.pictionary.R;

/**
 * Tells the guesser that the round is over and the match is being left.
 */
public class ExitDialog extends DelayedDismissDialog {

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    protected void setupContent() {
        setContentView(R.layout.dialog_sync_mode_dismiss);
        ((android.widget.TextView) findViewById(R.id.title)).setText(R.string.real_time_match_exit);
    }
}

package com.drabenex.pictionary.fragment.sync_mode;

import android.content.Context;

import com.drabenex.pictionary.R;

/**
 * Tells the drawer that the round ended because the other players left.
 */
public class SyncModeDismissDialog extends DelayedDismissDialog {

    public SyncModeDismissDialog(Context context) {
        super(context);
    }

    @Override
    protected void setupContent() {
        setContentView(R.layout.dialog_sync_mode_dismiss);
        ((android.widget.TextView) findViewById(R.id.title)).setText(R.string.real_time_players_left);
    }
}

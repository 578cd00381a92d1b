/*
 * Sends a long press on a dashboard row to the listener's onMatchPlayed for the bound match.
 */
package com.drabenex.pictionary.activematches;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
    final MatchesAdapter.MatchListener listener;
    final MatchItem match;

    @Override
    public final boolean onLongClick(View view) {
        this.listener.onMatchPlayed(this.match);
        // Returning true consumes the long press.
        return true;
    }

    ItemLongClickListener(MatchesAdapter.MatchListener listener, MatchItem match) {
        this.listener = listener;
        this.match = match;
    }
}

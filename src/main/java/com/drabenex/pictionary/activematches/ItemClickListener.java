/*
 * Sends a tap on a whole dashboard row to the match listener's onMatchClicked, passing the match
 * that DashboardViewHolder bound to that row.
 */
package com.drabenex.pictionary.activematches;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final MatchesAdapter.MatchListener listener;
    final MatchItem match;

    @Override
    public final void onClick(View view) {
        this.listener.onMatchClicked(this.match);
    }

    ItemClickListener(MatchesAdapter.MatchListener listener, MatchItem match) {
        this.listener = listener;
        this.match = match;
    }
}

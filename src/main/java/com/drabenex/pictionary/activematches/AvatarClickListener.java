/*
 * Routes a tap on a row's avatar to the match listener's onMatchOpened, passing the match it was
 * created for; DashboardViewHolder attaches a new one on each bind.
 */
package com.drabenex.pictionary.activematches;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
    final MatchesAdapter.MatchListener listener;
    final MatchItem match;

    @Override
    public final void onClick(View view) {
        this.listener.onMatchOpened(this.match);
    }

    AvatarClickListener(MatchesAdapter.MatchListener listener, MatchItem match) {
        this.listener = listener;
        this.match = match;
    }
}

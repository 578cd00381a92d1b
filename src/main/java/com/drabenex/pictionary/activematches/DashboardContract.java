/*
 * Declares the two sides of the active-matches dashboard: MatchActions receives the user's
 * requests and taps on matches, and DashboardView is what the screen offers for showing the match
 * list, a single match, the empty state or a removed match.
 */
package com.drabenex.pictionary.activematches;

import java.util.List;

public interface DashboardContract {

    interface MatchActions {

        void onInviteRequested();

        void onRefreshRequested();

        void onMatchClicked(MatchItem match);

        void onMatchLongClicked(MatchItem match);

        void onMatchDeleted(MatchItem match);

        void onRematchRequested(MatchItem match);

        void onRandomMatchRequested();

        void onQuickPlayRequested();

        void onAvatarClicked(MatchItem match);

        void onCreateMatchRequested();

    }

    interface DashboardView {

        void showMatches(List<?> matches);

        void showMatch(MatchItem match);

        void showEmptyState();

        void onMatchRemoved(MatchItem match);
    }

}

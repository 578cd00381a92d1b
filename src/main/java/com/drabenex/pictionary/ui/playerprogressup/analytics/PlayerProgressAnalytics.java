/*
 * Turns level-up callbacks into analytics events. Each PlayerLevelUpView method builds an
 * Attributes set from its event and passes it, with the stored context, to Tracking.track. A stage
 * up records the new stage, and a level up records the old and new levels. The no-level-up case
 * sends the claim event with no attributes.
 */
package com.drabenex.pictionary.ui.playerprogressup.analytics;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.domain.levelup.tracking.PlayerLevelUpView;
import com.drabenex.pictionary.domain.levelup.tracking.PlayerLevelUpShowEvent;
import com.drabenex.pictionary.domain.levelup.tracking.PlayerStageUpTracker;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Tracking;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerProgressAnalytics implements PlayerLevelUpView {

    private final Context context;

    public PlayerProgressAnalytics(Context context) {
        // The null check throws before the context is stored, so every later track call has a
        // context to use.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public void showStageUp(PlayerStageUpTracker event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Attributes attributes = new Attributes();
        attributes.putInt("new_stage", event.getNewStage());
        Tracking.track(context, AnalyticsEvent.navPlayerStageUnlocked, attributes);
    }

    @Override
    public void showPlayerLevelUp(PlayerLevelUpShowEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Attributes attributes = new Attributes();
        // Both levels are sent, so the event shows how many levels were gained at once, for
        // example 3 to 5.
        attributes.putInt("old_level", event.getOldLevel());
        attributes.putInt("new_level", event.getNewLevel());
        Tracking.track(context, AnalyticsEvent.navPlayerLevelUp, attributes);
    }

    @Override
    public void showNoLevelUp() {
        Tracking.track(context, AnalyticsEvent.playerLevelUpClaim);
    }
}

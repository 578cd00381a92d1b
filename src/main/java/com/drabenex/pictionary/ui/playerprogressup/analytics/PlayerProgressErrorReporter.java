/*
 * Sends each NotEnoughExperienceException it receives to Crashlytics as a logged non-fatal
 * exception, so failed level-up attempts show up in crash reporting without stopping the app.
 */
package com.drabenex.pictionary.ui.playerprogressup.analytics;

import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.domain.levelup.exception.NotEnoughExperienceException;
import com.drabenex.pictionary.domain.levelup.tracking.PlayerLevelUpErrorTracker;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerProgressErrorReporter implements PlayerLevelUpErrorTracker {

    @Override
    public void trackError(NotEnoughExperienceException notEnoughExperienceException) {
        // A null argument throws here, before anything reaches Crashlytics.
        Intrinsics.checkParameterIsNotNull(notEnoughExperienceException, "notEnoughExperienceException");
        Crashlytics.logException(notEnoughExperienceException);
    }
}

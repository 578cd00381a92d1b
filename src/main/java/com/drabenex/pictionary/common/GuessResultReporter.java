package com.drabenex.pictionary.common;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.analytics.AnalyticsTracker;

/**
 * Reports how a real-time guessing round ended and after how many guesses.
 */
public class GuessResultReporter {

    public void report(String result, int guesses) {
        AnalyticsTracker.trackLabel(PictionaryApplication.getInstance(), result);
        AnalyticsTracker.trackAmount(PictionaryApplication.getInstance(), guesses);
    }
}

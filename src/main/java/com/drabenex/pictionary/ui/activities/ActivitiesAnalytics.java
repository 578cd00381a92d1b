/*
 * Records entering the activities screen and leaving it with the seconds spent.
 */
package com.drabenex.pictionary.ui.activities;

public interface ActivitiesAnalytics {
    void trackEnter();

    void trackExit(long spentTimeInSeconds);
}

package com.drabenex.pictionary.rate;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class RaterPreferences {

    private static final String STORE_PATTERN = "";
    private static final String STORE_ID = "app_rater";
    private static final String TURNS_PLAYED_COUNTER = "turns_played_counter";
    private static final String LAST_REMINDER_TIME = "last_reminder_time";
    private static final String APP_RATED = "app_rated";
    private static final String NO_RATE = "no_rate";

    private SharedPreferences preferences;

    private long turnsThreshold = 10;
    private long reminderIntervalDays = 2;

    public RaterPreferences(final Context context, final long userSessionId) {
        this.preferences = context.getSharedPreferences(String.format(Locale.ENGLISH, STORE_PATTERN, STORE_ID, userSessionId ), Context.MODE_PRIVATE);
    }

    /**
     * increments the turns played counter.
     */
    public void incrementTurnsPlayed() {
        final long timesPlayed = preferences.getLong(TURNS_PLAYED_COUNTER, 0) + 1;
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(TURNS_PLAYED_COUNTER, timesPlayed);
        editor.apply();
    }

    /**
     * Stores the current time as the last reminder time.
     */
    public void recordReminder() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(LAST_REMINDER_TIME, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Marked that the user has chosen not to rate and we shouldn't bother them with this anymore.
     */
    public void markNoRate() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(NO_RATE, true);
        editor.apply();
    }

    /**
     * Marked that the app has been rated and we shouldn't bother them with this anymore.
     */
    public void markAppRated() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_RATED, true);
        editor.apply();
    }

    /**
     * Check if we should show the app rate widget.
     * @return a boolean representing the conditions to show the rate app widget.
     */
    public boolean shouldShowRater() {
        return !this.isAppRated() && !this.isNoRate() && isReminderDue() && hasEnoughTurns();
    }

    private boolean isAppRated() {
        return preferences.getBoolean(APP_RATED, false);
    }

    private boolean isNoRate() {
        return preferences.getBoolean(NO_RATE, false);
    }

    private boolean isReminderDue() {
        final long timeSinceLastAlert = System.currentTimeMillis() - preferences.getLong(LAST_REMINDER_TIME, 0);
        final long reminderInterval = reminderIntervalDays * 24 * 60 * 60 * 1000;
        return timeSinceLastAlert >= reminderInterval;
    }

    private boolean hasEnoughTurns() {
        return preferences.getLong(TURNS_PLAYED_COUNTER, 0) >= turnsThreshold;
    }
}

package com.drabenex.pictionary.utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Countdowns as text: format gives "h:mm:ss" ("mm:ss" under an hour); formatTime gives the
 * largest units ("1h 20m", "3m 10s").
 */
public class TimeFormatter {

    public static String format(long millis) {
        long seconds = Math.max(0, TimeUnit.MILLISECONDS.toSeconds(millis));
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The time in its largest units, at most the given number of them: 4 000 000 ms, 2 gives "1h 6m". */
    public static String formatTime(long millis, int units) {
        long seconds = Math.max(0, TimeUnit.MILLISECONDS.toSeconds(millis));
        long[] values = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
        String[] names = {"d", "h", "m", "s"};
        StringBuilder text = new StringBuilder();
        int shown = 0;
        for (int i = 0; i < values.length && shown < units; i++) {
            if (values[i] > 0 || (shown > 0) || i == values.length - 1) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(values[i]).append(names[i]);
                shown++;
            }
        }
        return text.toString();
    }

    /** A match's time left: its two largest units. */
    public static String formatTime(long millis) {
        return formatTime(millis, 2);
    }

    public static String formatTimeLeft(long millis) {
        return formatTime(millis, 1);
    }
}

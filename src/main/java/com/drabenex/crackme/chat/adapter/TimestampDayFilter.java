/*
 * Predicate that accepts a sent ChatItem whose timestamp lies between the given timestamp and
 * ChatDateFormatter.startOfNextDay of it, with both ends included. ChatAdapter.hasItemOn uses it
 * to check that window.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.util.ChatDateFormatter;

final class TimestampDayFilter implements Predicate {
    private final long timestamp;

    private TimestampDayFilter(long timestamp) {
        this.timestamp = timestamp;
    }

    public static Predicate create(long timestamp) {
        return new TimestampDayFilter(timestamp);
    }

    @Override
    public boolean test(Object t) {
        // && short-circuits, so an unsent item skips both timestamp checks and the date call.
        return ((ChatItem)t).isSent() &&
                ((ChatItem)t).getTimestamp() >= timestamp &&
                ((ChatItem)t).getTimestamp() <= ChatDateFormatter.startOfNextDay(timestamp);
    }

}

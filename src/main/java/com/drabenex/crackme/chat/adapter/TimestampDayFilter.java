package com.drabenex.crackme.chat.adapter;

import com.c.a.a.g_2;
import com.drabenex.crackme.util.ChatDateFormatter;

final class TimestampDayFilter implements g_2 {
    private final long timestamp;

    private TimestampDayFilter(long timestamp) {
        this.timestamp = timestamp;
    }

    public static g_2 create(long timestamp) {
        return new TimestampDayFilter(timestamp);
    }

    @Override
    public boolean test(Object t) {
        // Matches sent items stamped from the given timestamp up to ChatDateFormatter's start of
        // the next day, both bounds inclusive.
        return ((ChatItem)t).isSent() &&
                ((ChatItem)t).getTimestamp() >= timestamp &&
                ((ChatItem)t).getTimestamp() <= ChatDateFormatter.startOfNextDay(timestamp);
    }

}

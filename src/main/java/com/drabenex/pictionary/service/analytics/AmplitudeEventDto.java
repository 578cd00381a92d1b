/*
 * Gson-bound response body carrying a list of event strings plus a time-to-live amount and unit,
 * which `toModel` turns into a `TimedWordList` guarded by a `Timeout`.
 */
package com.drabenex.pictionary.service.analytics;

import com.drabenex.pictionary.timer.TimedWordList;
import com.drabenex.pictionary.timer.Timeout;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmplitudeEventDto implements ModelMapper<TimedWordList> {

    @SerializedName("events")
    private List<String> events;

    @SerializedName("ttl")
    private long ttl;

    @SerializedName("unit")
    private String unit;

    public List<String> getEvents() {
        return events;
    }

    @Override
    public TimedWordList toModel() {
        // Any exception from building the `Timeout` or the list is swallowed, and
        // `TimedWordList.empty()` is returned, so callers get an empty list rather than an
        // exception.
        try {
            return new TimedWordList(events, new Timeout(ttl, unit));
        } catch (Exception e) {
            return TimedWordList.empty();
        }
    }
}

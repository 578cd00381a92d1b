package com.drabenex.tools.tracking;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.drabenex.tracking.Event;
import com.drabenex.tracking.Tracking;

import java.util.Collections;

/**
 * Tracks a fragment as a screen on each resume, under the tracking Event named after its class,
 * found once its view exists. A fragment with no such Event is not tracked.
 */
public class ScreenTracker {

    private final Context context;
    private Event screen;

    public ScreenTracker(Context context) {
        this.context = context;
    }

    public void onFragmentViewCreated(Fragment fragment) {
        Event[] events = Event.fromNames(Collections.singletonList(fragment.getClass().getSimpleName()));
        screen = events.length > 0 ? events[0] : null;
    }

    public void onFragmentResumed(Fragment fragment) {
        if (screen != null) {
            Tracking.trackUnique(context, screen);
        }
    }
}

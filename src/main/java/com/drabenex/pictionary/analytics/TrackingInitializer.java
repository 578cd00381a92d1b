/*
 * Registers four trackers with the shared Tracking registry at startup and later narrows which
 * events the primary one receives. initialize builds, in order, the primary tracker wrapping
 * AmplitudeTracker, then AppsFlyer, Firebase and the Crashlytics logger, and finally sends any
 * crash reported before it ran. updateTrackers replaces the primary tracker's event set with the
 * subset whose names are given. onAppCrashed either sends a one-off crash event or holds it until
 * initialize, depending on whether the primary tracker exists yet.
 */
package com.drabenex.pictionary.analytics;

import android.app.Application;

import com.drabenex.tracking.Event;
import com.drabenex.tracking.Tracking;
import com.drabenex.tracking.amplitude.AmplitudeTracker;
import com.drabenex.tracking.appsflyer.AppsFlyerTracker;
import com.drabenex.tracking.firebase.FirebaseTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TrackingInitializer {


    private DelegatingAnalytics primaryTracker;
    private AppsFlyerTracker secondaryTracker;
    private FirebaseTracker tertiaryTracker;
    private CrashlyticsEventLogger crashlyticsAnalytics;
    /**
     * Set when a crash is reported and cleared right after the crash event is sent, so each report
     * goes out once.
     */
    private boolean crashPending = false;

    public void initialize(Application application) {

        setupPrimaryTracker(application);
        setupSecondaryTracker(application);
        setupTertiaryTracker(application);
        setupCrashlytics(application);
        flushPendingCrash(application);
    }

    /**
     * Sends only when both conditions hold. For example, onAppCrashed before initialize leaves
     * crashPending true and primaryTracker null, and the call at the end of initialize then sends
     * the event.
     */
    private void flushPendingCrash(Application application) {
        if (isInitialized() && crashPending) {
            Tracking.trackUnique(application, AnalyticsEvent.crash);
            crashPending = false;
        }
    }

    private boolean isInitialized() {
        return primaryTracker != null;
    }

    private void setupPrimaryTracker(Application application) {
        primaryTracker = new DelegatingAnalytics(new AmplitudeTracker());
        // Receives every event from AnalyticsTracker.getAllEvents(), and updateTrackers later
        // narrows exactly this list.
        Tracking.register(application, primaryTracker, AnalyticsTracker.getAllEvents(),true,false, false);
    }

    private void setupSecondaryTracker(Application application) {
        secondaryTracker = new AppsFlyerTracker();
        // Registered with an empty Event array, unlike the primary and Crashlytics trackers, which
        // receive the full list.
        Tracking.register(application, secondaryTracker, new Event[0], true, false, false);
    }

    private void setupTertiaryTracker(Application application) {
        tertiaryTracker = new FirebaseTracker();
        Tracking.register(application, tertiaryTracker, new Event[0], true, false,false);
    }

    private void setupCrashlytics(Application application) {
        crashlyticsAnalytics = new CrashlyticsEventLogger();
        // Differs from the primary registration only in its first boolean flag.
        Tracking.register(application, crashlyticsAnalytics, AnalyticsTracker.getAllEvents(), false, false, false);
    }

    //Restricts the primary tracker to the enabled events, when any of them is known
    public void updateTrackers(List<String> enabledTrackers) {

        if (primaryTracker != null) {
            Event[] currentTrackedEvents = AnalyticsTracker.getAllEvents();
            Event[] validTrackedEvents = filterTrackers(currentTrackedEvents, enabledTrackers);
            // An empty filter result leaves the current registration alone. A list containing no
            // known names, or an empty list, therefore never strips the primary tracker of its
            // events. Before initialize, the null check above skips everything.
            if (validTrackedEvents.length > 0) {
                // Removal is passed the full event list rather than the subset chosen by an
                // earlier call.
                Tracking.removeTracker(primaryTracker, currentTrackedEvents);
                Tracking.addTracker(primaryTracker, validTrackedEvents);
            }
        }
    }

    private Event[] filterTrackers(Event[] trackers, List<String> enabledEvents) {

        // Keys ignore case, so "nav_settings" matches Nav_settings. Names that differ only in case
        // share one key, and the later put keeps its Event.
        Map<String, Event> validTrackedEvents = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Event event : trackers) {
            validTrackedEvents.put(event.getName(), event);
        }

        List<Event> enabledTrackers = new ArrayList<>();
        // The result follows the order of enabledEvents. Unknown names are dropped, and a name
        // listed twice adds its Event twice.
        for (String name : enabledEvents) {
            if (validTrackedEvents.containsKey(name)) {
                enabledTrackers.add(validTrackedEvents.get(name));
            }
        }

        return enabledTrackers.toArray(new Event[enabledTrackers.size()]);
    }

    public void onAppCrashed(Application application) {
        // The flag is set before the flush attempt, so a crash reported before setup is not lost
        // and initialize sends it later.
        this.crashPending = true;
        flushPendingCrash(application);
    }


}

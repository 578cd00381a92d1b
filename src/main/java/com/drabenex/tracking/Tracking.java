/*
 * Routes analytics calls from the app to a static set of Tracker objects. register initializes a
 * tracker once and files it in the all-trackers list, in optional tier lists, and in per-event
 * lists keyed by event name; addTracker and removeTracker then change only the per-event lists.
 * Lifecycle, login, logout and flush calls go to every registered tracker, while event and
 * attribute calls go only to trackers mapped to the event's name, and purchases go only to primary
 * trackers. All state lives in shared static collections compared with equals, and each call
 * reaches trackers in the order they were added.
 */
package com.drabenex.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.drabenex.tracking.tracker.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracking {

    private static Map<String, List<Tracker>> trackersByEvent = new HashMap<>();
    private static List<Tracker> primaryTrackers = new ArrayList<>();
    private static List<Tracker> secondaryTrackers = new ArrayList<>();
    private static List<Tracker> tertiaryTrackers = new ArrayList<>();
    private static List<Tracker> registeredTrackers = new ArrayList<>();

    public static void register(Application context, Tracker tracker, Event[] events, boolean isPrimary, boolean isSecondary, boolean isTertiary) {
        // init runs only the first time a given tracker is seen. The tracker is added before init,
        // so if init throws it stays registered while its tier and event entries are never
        // written.
        if (!registeredTrackers.contains(tracker)) {
            registeredTrackers.add(tracker);
            tracker.init(context);
        }

        // The flags only add: registering again with a flag false does not take the tracker out of
        // that list.
        if (isPrimary && !primaryTrackers.contains(tracker)) {
            primaryTrackers.add(tracker);
        }

        if (isSecondary && !secondaryTrackers.contains(tracker)) {
            secondaryTrackers.add(tracker);
        }

        if (isTertiary && !tertiaryTrackers.contains(tracker)) {
            tertiaryTrackers.add(tracker);
        }

        addTracker(tracker, events);
    }

    public static void addTracker(Tracker tracker, Event[] events) {
        // register must come first for a tracker, since this check uses equals against
        // registeredTrackers.
        if (!registeredTrackers.contains(tracker)) {
            throw new RuntimeException("Se debe registrar el tracker para poder agregar eventos");
        }

        // Lists are created lazily per event name, so Event objects sharing a name share one list,
        // and a tracker is added at most once per name.
        for (Event event : events) {
            if (!trackersByEvent.containsKey(event.getName())) {
                trackersByEvent.put(event.getName(), new ArrayList<Tracker>());
            }

            List<Tracker> trackers = trackersByEvent.get(event.getName());

            if (!trackers.contains(tracker)) {
                trackers.add(tracker);
            }
        }
    }

    public static void removeTracker(Tracker tracker, Event[] events) {
        // Only per-event lists change, so the tracker keeps receiving lifecycle, login, logout,
        // flush and, if primary, purchase calls. Emptied lists stay in the map, and names with no
        // list are skipped.
        for (Event event : events) {
            if (!trackersByEvent.containsKey(event.getName())) {
                continue;
            }

            List<Tracker> trackers = trackersByEvent.get(event.getName());

            if (trackers.contains(tracker)) {
                trackers.remove(tracker);
            }
        }
    }

    public static void clear() {
        // Drops every event mapping but keeps registeredTrackers and the tier lists, so addTracker
        // works afterwards without a new register, and register will not call init again.
        trackersByEvent.clear();
    }

    public static void activityCreated(final Activity activity) {
        forEachTracker(registeredTrackers, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.onActivityCreate(activity);
            }
        });
    }

    public static void activityStarted(final Activity activity) {
        forEachTracker(registeredTrackers, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.onActivityStart(activity);
            }
        });
    }

    public static void activityResumed(final Activity activity) {
        forEachTracker(registeredTrackers, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.onActivityResume(activity);
            }
        });
    }

    public static void activityPaused(final Activity activity) {
        forEachTracker(registeredTrackers, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.onActivityPause(activity);
            }
        });
    }

    public static void login(final Context context, final String userId, final String userName) {
        forEachTracker(registeredTrackers, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.login(context, userId, userName);
            }
        });
    }

    /**
     * Logout reaches every registered tracker.
     */
    public static void logout(final Context context) {
        forEachTracker(registeredTrackers, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.logout(context);
            }
        });
    }

    /**
     * The initAttributes return value is discarded, and each mapped tracker gets the same
     * Attributes object.
     */
    private static void dispatch(final Context context, Event event, final Attributes transientAttributes) {
        forEachTrackerFor(event, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.initAttributes(context, transientAttributes);
            }
        });
    }

    public static void setAttribute(final Context context, Event event, String value) {
        // The event's name becomes the attribute key: for an event named "level",
        // setAttribute(ctx, event, 5) sends {level: 5}.
        Attributes transientAttributes = new Attributes();
        transientAttributes.putString(event.getName(), value);

        dispatch(context, event, transientAttributes);
    }

    public static void setAttribute(final Context context, Event event, int value) {
        Attributes transientAttributes = new Attributes();
        transientAttributes.putInt(event.getName(), value);

        dispatch(context, event, transientAttributes);
    }

    public static void setAttribute(final Context context, Event event, long value) {
        Attributes transientAttributes = new Attributes();
        transientAttributes.putLong(event.getName(), value);

        dispatch(context, event, transientAttributes);
    }

    public static void setAttribute(final Context context, Event event, boolean value) {
        Attributes transientAttributes = new Attributes();
        transientAttributes.putBoolean(event.getName(), value);

        dispatch(context, event, transientAttributes);
    }

    /**
     * Sends only to trackers mapped to this event's name; with no mapping, nothing happens.
     */
    public static void track(final Context context, final Event event) {
        forEachTrackerFor(event, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.trackEvent(context, event.getName());
            }
        });
    }

    public static void track(final Context context, final Event event, final Attributes transientAttributes) {
        forEachTrackerFor(event, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.trackEventWithAttributes(context, event.getName(), transientAttributes);
            }
        });
    }

    /**
     * Same routing as track, but each tracker gets its screen callbacks instead of its event
     * callbacks.
     */
    public static void trackUnique(final Context context, final Event event) {
        forEachTrackerFor(event, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.trackScreen(context, event.getName());
            }
        });
    }

    public static void trackUnique(final Context context, final Event event, final Attributes transientAttributes) {
        forEachTrackerFor(event, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.trackScreenWithAttributes(context, event.getName(), transientAttributes);
            }
        });
    }

    public static void trackPurchase(final Context context, final String productId, final int quantity, final float price) {
        // Uses the primary list, not the event mappings, so a primary tracker gets purchases even
        // with no events mapped.
        forEachTracker(primaryTrackers, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.trackPurchase(context, productId, quantity, price);
            }
        });
    }

    public static void flush(final Context context) {
        forEachTracker(registeredTrackers, new TrackerAction() {
            @Override
            public void perform(Tracker tracker) {
                tracker.flush(context);
            }
        });
    }

    /**
     * An exception thrown by one tracker stops the loop, so trackers later in the list miss that
     * call. A callback that changes this same list makes the enhanced for throw
     * ConcurrentModificationException.
     */
    private static void forEachTracker(List<Tracker> trackers, TrackerAction action) {
        for (Tracker tracker : trackers) {
            action.perform(tracker);
        }
    }

    private static void forEachTrackerFor(Event event, TrackerAction action) {
        // An unmapped name skips the call entirely rather than passing null to forEachTracker.
        if (trackersByEvent.containsKey(event.getName())) {
            List<Tracker> trackers = trackersByEvent.get(event.getName());
            forEachTracker(trackers, action);
        }
    }

    /**
     * The dispatching methods wrap their single tracker call in an anonymous instance of this for
     * the two loop helpers.
     */
    private interface TrackerAction {
        void perform(Tracker tracker);
    }

}

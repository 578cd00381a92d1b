package com.drabenex.pictionary.analytics;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game's analytics as the application registers them at start: events reach Amplitude (the
 * served SDK, which keeps them in its store until it uploads them to the amplitude_server_url
 * setting) with their attributes and stored counts, until the sampled-event list limits Amplitude
 * to the events it names.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackingTest {

    @Test
    public void eventsReachAmplitudeWithCountsUntilTheSampledListLeavesThemOut() throws Exception {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        AnalyticsTracker analytics = new AnalyticsTracker();

        analytics.trackNavSplash();
        analytics.trackNavSplash();
        assertEquals("[Nav_splash {\"count\":1}, Nav_splash {\"count\":2}]", amplitudeEvents(app, 2).toString());

        // a list that names no known event changes nothing
        app.getTrackingInitializer().updateTrackers(Collections.singletonList("no_such_event"));
        analytics.trackNavSplash();
        assertEquals("Nav_splash {\"count\":3}", amplitudeEvents(app, 3).get(2));

        // names are matched whatever their case
        app.getTrackingInitializer().updateTrackers(Collections.singletonList("nav_tb_drawsent"));
        analytics.trackNavSplash();
        analytics.trackMatchPlayed("cat", "CAT_ANIMALS", 60, new UserDTO(7L), true, false, 9L, "turn_based", "none");
        List<String> events = amplitudeEvents(app, 4);
        assertEquals(events.toString(), 4, events.size());
        assertEquals("Nav_TB_drawSent", events.get(3).split(" ")[0]);
        JSONObject drawSent = new JSONObject(events.get(3).substring(events.get(3).indexOf(' ') + 1));
        assertEquals("cat", drawSent.getString("word"));
        assertEquals(7, drawSent.getLong("opponent_id"));
        assertEquals(1, drawSent.getInt("used_zoom"));

        // the left-out event is still counted
        assertEquals(4, new EventCounter(new EventCountStorage(app, new Gson())).getCount(AnalyticsEvent.navSplash));
    }

    /** The game's events Amplitude keeps in its store (not its session events), once there are enough. */
    private static List<String> amplitudeEvents(PictionaryApplication app, int atLeast) throws Exception {
        File store = app.getDatabasePath("com.amplitude.api");
        List<String> events = new ArrayList<>();
        for (int tries = 0; tries < 100 && events.size() < atLeast; tries++) {
            Thread.sleep(50);
            events.clear();
            if (!store.exists()) {
                continue;
            }
            SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try (Cursor cursor = db.rawQuery("SELECT event FROM events ORDER BY id", null)) {
                while (cursor.moveToNext()) {
                    JSONObject event = new JSONObject(cursor.getString(0));
                    if (!event.getString("event_type").startsWith("session_")) {
                        events.add(event.getString("event_type") + " " + event.getJSONObject("event_properties"));
                    }
                }
            } finally {
                db.close();
            }
        }
        return events;
    }
}

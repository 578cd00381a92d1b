package com.drabenex.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.drabenex.tools.analytics.AnalyticsFactory;
import com.drabenex.tools.analytics.event.AnalyticsEvent;
import com.drabenex.tracking.amplitude.AmplitudeTracker;
import com.drabenex.tracking.event.StringProperty;
import com.drabenex.tracking.tracker.Tracker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingTest {

    /** Records what reaches it. */
    static class Recorder implements Tracker {
        final List<String> calls = new ArrayList<>();
        public void init(Application application) { calls.add("init"); }
        public void login(Context context, String userId, String email) { }
        public void onActivityCreate(Activity activity) { }
        public void logout(Context context) { }
        public void onActivityStart(Activity activity) { }
        public void flush(Context context) { }
        public void trackEvent(Context context, String event) { calls.add("event " + event); }
        public void trackScreen(Context context, String screenName) { calls.add("screen " + screenName); }
        public void trackScreenWithAttributes(Context context, String screenName, Attributes attributes) { }
        public void trackEventWithAttributes(Context context, String event, Attributes attributes) {
            calls.add("event " + event + " " + attributes);
        }
        public void trackPurchase(Context context, String purchaseName, int quantity, float price) {
            calls.add("purchase " + purchaseName);
        }
        public void onActivityResume(Activity activity) { }
        public void onActivityPause(Activity activity) { }
        public Attributes initAttributes(Context context, Attributes attributes) {
            calls.add("user " + attributes);
            return attributes;
        }
    }

    static class TestEvent extends Event {
        TestEvent(String name) {
            super(name);
        }
    }

    @Test
    public void eventsReachOnlyTheTrackersRegisteredForThemAndPurchasesOnlyPrimaryOnes() {
        Application app = RuntimeEnvironment.getApplication();
        Event login = new TestEvent("routing_login");
        Event level = new TestEvent("routing_level");
        Recorder primary = new Recorder();
        Recorder secondary = new Recorder();
        Tracking.register(app, primary, new Event[]{login}, true, false, false);
        Tracking.register(app, secondary, new Event[]{level}, false, true, false);

        Tracking.track(app, login);
        Attributes attributes = new Attributes();
        attributes.putInt("score", 3);
        Tracking.track(app, level, attributes);
        Tracking.setAttribute(app, level, "gold");
        Tracking.trackPurchase(app, "coins", 1, 0.99f);
        Tracking.track(app, new TestEvent("routing_unregistered"));

        assertEquals(java.util.Arrays.asList("init", "event routing_login", "purchase coins"), primary.calls);
        assertEquals(java.util.Arrays.asList("init", "event routing_level [score:3]", "user [routing_level:gold]"),
                secondary.calls);
    }

    @Test
    public void oldStyleAnalyticsEventsGoThroughTheTrackingEventOfTheSameName() {
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        Tracking.register(app, recorder, new Event[]{new TestEvent("bridge_like")}, false, false, false);
        AnalyticsEvent like = new AnalyticsEvent() { };
        like.setName("bridge_like");
        like.addParameter("from", "menu");
        AnalyticsEvent unknown = new AnalyticsEvent() { };
        unknown.setName("bridge_unknown");

        AnalyticsFactory.getInstance(app).trackEvent(like);
        AnalyticsFactory.getInstance(app).trackEvent(unknown);

        assertEquals(Collections.singletonList("event bridge_like [from:menu]"), recorder.calls.subList(1, recorder.calls.size()));
    }

    @Test
    public void amplitudeGetsEveryAttributeTypeAsJson() throws Exception {
        Attributes attributes = new Attributes();
        attributes.putString("name", "ana");
        attributes.putLong("coins", 12L);
        attributes.putBoolean("pro", true);
        attributes.putSet("langs", Collections.singleton("es"));

        JSONObject json = new AmplitudeTracker.AttributesBuilder(attributes).getJson();

        assertEquals("ana", json.getString("name"));
        assertEquals(12L, json.getLong("coins"));
        assertTrue(json.getBoolean("pro"));
        assertEquals("es", json.getJSONArray("langs").getString(0));
        assertTrue(attributes.get("name") instanceof StringProperty);
    }
}

package com.drabenex.pictionary.ui.guesstracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.reaction.service.RetrofitReactionRepository;
import com.drabenex.pictionary.guess.GuessEvent;
import com.drabenex.pictionary.guess.GuessEventUseCase;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Event;
import com.drabenex.tracking.Tracking;
import com.drabenex.tracking.tracker.Tracker;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.GameServer;

/**
 * A like after a guess, wired as the guessing screens wire it: the like tracker reports a
 * sketch_reaction and the like goes to the game-server stand-in; a sketch id that is no number is
 * tracked but not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessLikeTest {

    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        System.setProperty("gameplay_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Test
    public void aLikeIsTrackedAndSentAndANonNumericSketchIsOnlyTracked() {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        UserDTO user = new UserDTO(server.registerPlayer(7L, "me", "me@127.0.0.1"));
        user.setUsername("me");
        app.getUserSessionManager().loginPlayer(user, 30, "sid=7");
        List<String> tracked = new ArrayList<>();
        Tracking.register(app, new Recorder(tracked), new Event[]{AnalyticsEvent.sketchReaction}, false, false, false);
        GuessEventUseCase likes = new GuessEventUseCase(new RetrofitReactionRepository(ServiceLocator.getReactionService()),
                new GuessLikeTracker(app), app.getUserSessionManager());

        likes.execute(new GuessEvent("EN", "dog", "animals", "55", "2")).blockingAwait();
        assertTrue(server.requests().contains("POST v2/users/7/sketches/55/like"));
        assertEquals(1, tracked.size());
        assertTrue(tracked.get(0), tracked.get(0).startsWith("sketch_reaction ") && tracked.get(0).contains("sketch_id:55") && tracked.get(0).contains("type:like"));

        Throwable error = likes.execute(new GuessEvent("EN", "dog", "animals", "null", "2")).blockingGet();
        assertTrue(error instanceof NumberFormatException);
        assertEquals(2, tracked.size());
        assertFalse(server.requests().toString().contains("sketches/null"));
    }

    /** Keeps the attributes of each event that reaches it. */
    private static final class Recorder implements Tracker {
        private final List<String> tracked;

        Recorder(List<String> tracked) {
            this.tracked = tracked;
        }

        public void trackEventWithAttributes(Context context, String event, Attributes attributes) {
            tracked.add(event + " " + attributes);
        }

        public void init(Application application) { }
        public void login(Context context, String userId, String email) { }
        public void onActivityCreate(Activity activity) { }
        public void logout(Context context) { }
        public void onActivityStart(Activity activity) { }
        public void flush(Context context) { }
        public void trackEvent(Context context, String event) { }
        public void trackScreen(Context context, String screenName) { }
        public void trackScreenWithAttributes(Context context, String screenName, Attributes attributes) { }
        public void trackPurchase(Context context, String purchaseName, int quantity, float price) { }
        public void onActivityResume(Activity activity) { }
        public void onActivityPause(Activity activity) { }
        public Attributes initAttributes(Context context, Attributes attributes) { return attributes; }
    }
}

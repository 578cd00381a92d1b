package com.drabenex.pictionary.events.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.timer.TimedWordList;
import com.drabenex.pictionary.timer.Timeout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The list of analytics events to sample, as the dashboard wires it: the database copy first, the
 * server's list once that copy has expired (the server side is a plain repository here: its
 * Retrofit source waits for GameService).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SampledEventsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<List<String>> delivered = new ArrayList<>();
    private int serverCalls;

    private final EventRepository server = new EventRepository() {
        @Override
        public void getEvents(Callback callback) {
            serverCalls++;
            callback.onSuccess(new TimedWordList(Arrays.asList("Nav_splash", "Nav_TB_drawSent"), new Timeout(1, TimeUnit.HOURS.name())));
        }

        @Override
        public void saveEvents(TimedWordList timedWordList) {
        }
    };

    private final EventRepository.Callback collect = new EventRepository.Callback() {
        @Override
        public void onSuccess(TimedWordList timedWordList) {
            delivered.add(timedWordList.getWords());
        }

        @Override
        public void onError(Exception exception) {
            throw new AssertionError(exception);
        }
    };

    @Test
    public void theStoredListIsServedFirstAndReplacedFromTheServerOnceExpiredAcrossRestarts() {
        new DatabaseEventRepository(new DaoSessionHolder(context)).getEvents(collect);
        assertEquals(Collections.<String>emptyList(), delivered.remove(0));

        long twoMinutesAgo = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(2);
        new DatabaseEventRepository(new DaoSessionHolder(context))
                .saveEvents(new TimedWordList(Collections.singletonList("old"), new Timeout(1, TimeUnit.MINUTES.name(), twoMinutesAgo)));

        new CachedEventRepository(server, new DatabaseEventRepository(new DaoSessionHolder(context))).getEvents(collect);
        assertEquals(Arrays.asList(Collections.singletonList("old"), Arrays.asList("Nav_splash", "Nav_TB_drawSent")), delivered);
        assertEquals(1, serverCalls);

        // the next start reads the server's list back with its own expiry, and does not ask again
        delivered.clear();
        DatabaseEventRepository restarted = new DatabaseEventRepository(new DaoSessionHolder(context));
        new CachedEventRepository(server, restarted).getEvents(collect);
        assertEquals(Collections.singletonList(Arrays.asList("Nav_splash", "Nav_TB_drawSent")), delivered);
        assertEquals(1, serverCalls);
        restarted.getEvents(new EventRepository.Callback() {
            @Override
            public void onSuccess(TimedWordList timedWordList) {
                assertFalse(timedWordList.isExpired());
                assertEquals(TimeUnit.HOURS.name(), timedWordList.getTimeout().getUnitName());
            }

            @Override
            public void onError(Exception exception) {
                throw new AssertionError(exception);
            }
        });
    }
}

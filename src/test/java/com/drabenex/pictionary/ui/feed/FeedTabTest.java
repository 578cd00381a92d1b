package com.drabenex.pictionary.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.RetrofitServices;
import com.drabenex.pictionary.freedrawing.DrawRequestBody;
import com.drabenex.pictionary.freedrawing.FreeDrawingService;
import com.drabenex.pictionary.freedrawing.SketchDto;
import com.drabenex.pictionary.ui.feed.selector.FeedSelectorFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.GameServer;

/**
 * The feed tab of the dashboard: its first page lists the drawings players sent, newest first,
 * with each artist's name.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabTest {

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
    public void theFirstPageListsTheDrawingsSentNewestFirst() throws Exception {
        // a device that has been up for a while: the feed cache starts out expired
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        draw(server.registerPlayer(7L, "ann", "ann@127.0.0.1"), "cat");
        draw(server.registerPlayer(8L, "bob", "bob@127.0.0.1"), "dog");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FeedSelectorFragment()).commitNow();

        List<String> artists = new ArrayList<>();
        for (int i = 0; i < 1000 && artists.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            artists.clear();
            View page = ((ViewGroup) activity.findViewById(R.id.view_pager)).getChildAt(0);
            collect(page, artists);
        }
        assertEquals("bob", artists.get(0));
        assertEquals("ann", artists.get(1));
    }

    private static void draw(long artist, String word) {
        RetrofitServices.getService(FreeDrawingService.class).postDrawing(artist,
                new DrawRequestBody(new SketchDto("", 100, new ArrayList<>(), "FREE"), word, "EN", null)).blockingAwait();
    }

    private static void collect(View view, List<String> artists) {
        if (view != null && view.getId() == R.id.feed_item_artist) {
            artists.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), artists);
            }
        }
    }
}

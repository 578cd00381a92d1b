package com.drabenex.pictionary.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.RetrofitServices;
import com.drabenex.pictionary.freedrawing.DrawRequestBody;
import com.drabenex.pictionary.freedrawing.FreeDrawingService;
import com.drabenex.pictionary.freedrawing.SketchDto;
import com.drabenex.pictionary.ui.feed.selector.FeedSelectorFragment;
import com.facebook.react.modules.network.OkHttpClientProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.GameServer;

/**
 * The feed tab of the dashboard: its first page lists the drawings players sent, newest first,
 * with each artist's name; after a load that failed with the network cut, a refresh leaves only the stories.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabTest {

    private static GameServer server;
    /** The app's route to the server; a test cuts the network by sending it to a proxy that takes no connection. */
    private static volatile Proxy route = Proxy.NO_PROXY;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        System.setProperty("gameplay_url", server.baseUrl());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(route);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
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

    @Test
    public void aRefreshAfterAFailedLoadLeavesOnlyTheStories() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        ServerSocket cut = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        route = new Proxy(Proxy.Type.HTTP, cut.getLocalSocketAddress());
        OkHttpClientProvider.getOkHttpClient().connectionPool().evictAll();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedSelectorFragment feed = new FeedSelectorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.adapter_list_view);
        // the first load hangs while the end of the empty list asks for older stories and the tab is tapped (the cached empty feed), then fails
        await(() -> list.getAdapter().getItemCount() > 0);
        feed.onTabSelected();
        await(() -> list.getAdapter().getItemViewType(0) == FeedItem.EMPTY);
        cut.close();
        await(() -> list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1) == FeedItem.ERROR);
        assertEquals(1, list.getAdapter().getItemCount());
        route = Proxy.NO_PROXY;
        draw(server.registerPlayer(9L, "cy", "cy@127.0.0.1"), "owl");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh_layout))).onRefresh();

        await(() -> onlyStories(list));
        assertTrue(onlyStories(list));
    }

    private static boolean onlyStories(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) != FeedItem.STORY) {
                return false;
            }
        }
        return list.getAdapter().getItemCount() > 0;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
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

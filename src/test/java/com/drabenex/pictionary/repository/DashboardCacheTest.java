package com.drabenex.pictionary.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.api.callback.RetrofitCallback;
import com.drabenex.pictionary.model.drabenex.DashboardDto;
import com.drabenex.pictionary.mvp.Presenter;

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
 * The dashboard as the dashboard screen loads it, in the started application: one request serves
 * the screens waiting for it and the next minute, and any push makes the next load ask again.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardCacheTest {

    private static final long ME = 7L;
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        System.setProperty("gameplay_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Test
    public void oneRequestServesTheWaitingScreensAndTheNextMinuteUntilAPushArrives() throws InterruptedException {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        Presenter<Object> screen = new Presenter<Object>(new Object()) { };
        Presenter<Object> closedScreen = new Presenter<Object>(new Object()) { };
        closedScreen.destroy();
        List<DashboardDto> shown = new ArrayList<>();
        List<DashboardDto> shownOnClosedScreen = new ArrayList<>();

        DashboardCache.getInstance().fetch(ME, showIn(screen, shown));
        DashboardCache.getInstance().fetch(ME, showIn(closedScreen, shownOnClosedScreen));
        await(shown, 1);
        assertEquals(1, dashboardRequests());
        assertTrue(shownOnClosedScreen.isEmpty());

        DashboardCache.getInstance().fetch(ME, showIn(screen, shown));
        assertEquals(2, shown.size());
        assertEquals(1, dashboardRequests());

        app.handles(new Bundle());
        DashboardCache.getInstance().fetch(ME, showIn(screen, shown));
        await(shown, 3);
        assertEquals(2, dashboardRequests());
    }

    private static RetrofitCallback<DashboardDto> showIn(Presenter<Object> screen, List<DashboardDto> shown) {
        return new RetrofitCallback<DashboardDto>(screen) {
            @Override
            public void onSuccess(DashboardDto body) {
                shown.add(body);
            }
        };
    }

    /** Retrofit hands the answer to the main thread. */
    private static void await(List<DashboardDto> shown, int count) throws InterruptedException {
        for (int i = 0; i < 2000 && shown.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, shown.size());
    }

    private static int dashboardRequests() {
        int n = 0;
        for (String request : server.requests()) {
            if (request.equals("GET v2/users/" + ME + "/dashboard")) {
                n++;
            }
        }
        return n;
    }
}

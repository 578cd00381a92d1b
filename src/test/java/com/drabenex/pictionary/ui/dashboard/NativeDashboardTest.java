package com.drabenex.pictionary.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.activity.DashboardTabsActivity_;
import com.drabenex.pictionary.adapter.DashboardAdapter;
import com.drabenex.pictionary.adapter.FragmentTabsAdapter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.GameServer;

/**
 * The native dashboard tab of a full player: the matches the server holds for the player, a
 * match left through the presenter (POST leave), and Play opening the new-game screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeDashboardTest {

    private static final long ME = 7L;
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

    @Before
    public void signIn() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        UserDTO user = new UserDTO(ME);
        user.setUsername("me");
        ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager().loginPlayer(user, 30, "sid=7");
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theServersMatchesAreListedOneCanBeLeftAndPlayOpensTheNewGameScreen() throws Exception {
        post("v2/users/" + ME + "/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}");
        DashboardTabsActivity screen = open();
        DashboardFragment dashboard = dashboardOf(screen);

        RecyclerView list = dashboard.getView().findViewById(R.id.swipe_refresh_recycler);
        DashboardAdapter matches = (DashboardAdapter) list.getAdapter();
        DashboardPresenter presenter = ReflectionHelpers.callInstanceMethod(dashboard, "getPresenter");
        // The tab's first load fills the dashboard cache; showing the tab again within the minute
        // renders from it.
        await(() -> server.requests().contains("GET v2/users/" + ME + "/dashboard"));
        presenter.loadDashboard();
        assertEquals(1, matches.getItemCount());

        long match = matches.getItem(0).getMatchId();
        presenter.deleteMatch(matches.getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requests().contains("POST v2/users/" + ME + "/games/" + match + "/leave"));

        dashboard.getView().findViewById(R.id.fragment_dashboard_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.drabenex.pictionary.ui.new_game.newui.NewGameActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The dashboard's calls answer on OkHttp's threads and post back to the main looper. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static DashboardTabsActivity open() {
        DashboardTabsActivity screen = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static DashboardFragment dashboardOf(DashboardTabsActivity screen) {
        ViewPager pager = screen.findViewById(R.id.fragment_dashboard_tabs_view_pager);
        Fragment tab = ((FragmentTabsAdapter) pager.getAdapter()).getItem(2);
        return (DashboardFragment) tab;
    }

    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}

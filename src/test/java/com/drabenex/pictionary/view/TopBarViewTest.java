package com.drabenex.pictionary.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.activity.DashboardTabsActivity_;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.model.drabenex.TopBar;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import standin.GameServer;

/**
 * The dashboard's top bar: the coins, gems and level of the server's top bar, and a later top-bar
 * event that overwrites the wallet and the counters (capped at four digits).
 */
@RunWith(RobolectricTestRunner.class)
public class TopBarViewTest {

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
    public void theTopBarShowsTheServersBalancesAndFollowsTopBarEvents() {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        UserDTO user = new UserDTO(server.registerPlayer(7L, "me", "me@127.0.0.1"));
        user.setUsername("me");
        app.getUserSessionManager().loginPlayer(user, 30, "sid=7");
        // the inventory page's upgradeable tools shake for as long as they show: frames run only as idle() advances
        ShadowChoreographer.setPaused(true);
        Activity screen = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(app)).setup().get();

        for (int i = 0; i < 2000 && !"100".equals(text(screen, R.id.dashboard_status_coins_quantity)); i++) {
            idle();
        }
        assertEquals("100", text(screen, R.id.dashboard_status_coins_quantity));
        assertEquals("10", text(screen, R.id.dashboard_status_gems));
        assertEquals("1", level(screen));

        String topBar = "{\"coins\":12000,\"gems\":3,\"level\":4,\"xp\":350,\"min_level_xp\":300,\"max_level_xp\":400}";
        EventPoster.postTopBar(new Gson().fromJson(topBar, TopBar.class));
        idle();
        assertEquals("9999+", text(screen, R.id.dashboard_status_coins_quantity));
        assertEquals("3", text(screen, R.id.dashboard_status_gems));
        assertEquals("4", level(screen));
        assertEquals(12000, app.getLocalWallet().getCoins());

        // once the bar has counted up, the same experience again shows at once, not counted up from zero
        for (int i = 0; i < 12; i++) {
            idle();
        }
        EventPoster.postTopBar(new Gson().fromJson(topBar, TopBar.class));
        idle();
        assertEquals("350" + screen.getString(R.string.xp), ((TextView) screen.findViewById(R.id.fragment_dashboard_tabs_status)
                .findViewById(R.id.xp_value)).getText().toString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String level(Activity screen) {
        return ((TextView) screen.findViewById(R.id.fragment_dashboard_tabs_status).findViewById(R.id.level_value)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

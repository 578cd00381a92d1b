package com.drabenex.pictionary.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.activity.DashboardTabsActivity_;
import com.drabenex.pictionary.adapter.DashboardAdapter;
import com.drabenex.pictionary.adapter.FragmentTabsAdapter;
import com.drabenex.pictionary.suggestupdate.SuggestUpdateDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.GameServer;

/**
 * The native dashboard tab of a full player: the matches the server holds for the player, a
 * match left through the presenter (POST leave), Play opening the new-game screen, and the update
 * the server suggests (version_status SUGGEST).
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
        // Tools ready to upgrade shake without end on the inventory tab; frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        UserDTO user = new UserDTO(ME);
        user.setUsername("me");
        ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager().loginPlayer(user, 30, "sid=7");
    }

    @After
    public void suggestNothing() {
        server.suggestVersion(null);
        server.disableToggle("stages_progression_enabled");
    }

    @Test
    public void theServersMatchesAreListedOneCanBeLeftAndPlayOpensTheNewGameScreen() throws Exception {
        post(server, "v2/users/" + ME + "/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"ES\"}");
        DashboardTabsActivity screen = open();
        DashboardFragment dashboard = dashboardOf(screen);

        RecyclerView list = dashboard.getView().findViewById(R.id.swipe_refresh_recycler);
        DashboardAdapter matches = (DashboardAdapter) list.getAdapter();
        DashboardPresenter presenter = ReflectionHelpers.callInstanceMethod(dashboard, "getPresenter");
        // The tab's first load lists the match, on screen.
        await(() -> matches.getItemCount() == 1);
        assertEquals(1, matches.getItemCount());
        assertTrue(list.isShown());
        assertTrue(list.getGlobalVisibleRect(new Rect()));
        // the free chest above the list shows its art
        View chestArt = dashboard.getView().findViewById(R.id.anim_chest_free_view);
        await(() -> chestArt.getHeight() > 0);
        assertTrue(chestArt.getHeight() > 0);
        await(() -> text(list, 0, R.id.adapter_dashboard_item_language) != null);
        assertEquals("Spanish", text(list, 0, R.id.adapter_dashboard_item_language));
        // the logo shown beside one or two matches leaves the list uncovered
        Rect logo = new Rect();
        Rect shown = new Rect();
        assertTrue(dashboard.getView().findViewById(R.id.logo_water_mark).getGlobalVisibleRect(logo) && list.getGlobalVisibleRect(shown));
        assertFalse(Rect.intersects(logo, shown));

        long match = matches.getItem(0).getMatchId();
        presenter.deleteMatch(matches.getItem(0));
        await(() -> server.requests().contains("POST v2/users/" + ME + "/games/" + match + "/leave"));
        assertTrue(server.requests().contains("POST v2/users/" + ME + "/games/" + match + "/leave"));

        dashboard.getView().findViewById(R.id.fragment_dashboard_play).performClick();
        idle();
        assertEquals("com.drabenex.pictionary.ui.new_game.newui.NewGameActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMatchDeletedOnTheStagesMatchesTabLeavesTheList() throws Exception {
        server.enableToggle("stages_progression_enabled");
        post(server, "v2/users/" + ME + "/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}");
        DashboardTabsActivity screen = open();
        ViewPager pager = screen.findViewById(R.id.fragment_dashboard_tabs_view_pager);
        pager.setCurrentItem(4);
        idle();
        RecyclerView list = ((FragmentTabsAdapter) pager.getAdapter()).getItem(4).getView().findViewById(R.id.swipe_refresh_recycler);
        await(() -> text(list, 0, R.id.title) != null);
        assertEquals(screen.getString(R.string.your_move), text(list, 0, R.id.title));
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // each dialog is drawn before it is pressed
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_no_yes).performClick();
        // the list reloads at once: the match is over
        String finished = screen.getString(R.string.finished_games);
        await(() -> finished.equals(text(list, 0, R.id.title)));
        assertTrue(server.requests().stream().anyMatch(r -> r.matches("POST v2/users/" + ME + "/games/\\d+/leave")));
        assertEquals(finished, text(list, 0, R.id.title));
    }

    @Test
    public void leavingTheAppFromTheDashboardSchedulesTheChestReminders() throws Exception {
        // another player, whose first match leaves the other tests' lists alone
        UserDTO other = new UserDTO(server.registerPlayer(8L, "other", "other@127.0.0.1"));
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginPlayer(other, 30, "sid=8");
        post(server, "v2/users/8/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}");
        ActivityController<DashboardTabsActivity_> dashboard = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(app)).setup();
        // the board holds the locked chest of the player's first match and three empty slots
        await(() -> app.getCardListHolder().getCards().size() == 4);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        int before = alarms.getScheduledAlarms().size();

        dashboard.pause().stop();
        assertTrue(alarms.getScheduledAlarms().size() > before);
    }

    @Test
    public void anUpdateTheServerSuggestsIsOfferedOnTheDashboard() throws Exception {
        server.suggestVersion("99.0");
        DashboardTabsActivity screen = open();

        await(() -> screen.getSupportFragmentManager().findFragmentByTag("suggest_update_tag") != null);
        SuggestUpdateDialog dialog = (SuggestUpdateDialog) screen.getSupportFragmentManager().findFragmentByTag("suggest_update_tag");
        idle();
        assertTrue(dialog.getDialog().isShowing());
    }

    /** The dashboard's calls answer on OkHttp's threads and post back to the main looper. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The text of a view of the list's row at that position; null while the row is not laid out. */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static DashboardTabsActivity open() {
        DashboardTabsActivity screen = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        return screen;
    }

    public static DashboardFragment dashboardOf(DashboardTabsActivity screen) {
        ViewPager pager = screen.findViewById(R.id.fragment_dashboard_tabs_view_pager);
        Fragment tab = ((FragmentTabsAdapter) pager.getAdapter()).getItem(2);
        return (DashboardFragment) tab;
    }

    /** Posts to the stand-in as another client would; returns the match_id it answers. */
    public static long post(GameServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        c.disconnect();
        return new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("match_id").getAsLong();
    }
}

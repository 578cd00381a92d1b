package com.drabenex.pictionary.fragment.dashboard_tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.activity.DashboardTabsActivity_;
import com.drabenex.pictionary.adapter.FragmentTabsAdapter;
import com.drabenex.pictionary.chat.ui.ChatUsersListActivity_;
import com.drabenex.pictionary.coppa.UserAgeActivity;
import com.drabenex.pictionary.fragment.inventory.InventoryFragment;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.ui.activities.ActivitiesFragment;
import com.drabenex.pictionary.ui.activities.PendingActivitiesBadge;
import com.drabenex.pictionary.ui.category.CategorySelectionActivity;
import com.drabenex.pictionary.ui.dashboard.DashboardFragment;
import com.drabenex.pictionary.ui.dashboard.NativeDashboardTest;
import com.drabenex.pictionary.ui.rn_profile.MyProfileFragment;
import com.drabenex.pictionary.ui.settings.SettingsActivity_;
import com.drabenex.pictionary.ui.shop.ShopFragmentV2;
import com.drabenex.pictionary.view.IconTabLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.Supplier;

import standin.GameServer;
import standin.StandInStore;

/**
 * The dashboard tabs as DashboardTabsActivity shows them: the reduced set for restricted players,
 * the full set with the React Native hosts for the others, the activities badge and the top bar
 * (with what the shop credited while it covered the dashboard);
 * and what the activity does with the intents it is started with (a match link, a shared image,
 * a chat notification, the login extra).
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTabsTest {

    private static final String GEMS_550 = "com.drabenex.pictionary.gems.550";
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
    public void pauseFrames() {
        // Tools ready to upgrade shake without end on the inventory tab; frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void aRestrictedPlayerGetsThePencilToolsAndShopTabsAndTheTopBarOpensSettings() {
        app().getUserSessionManager().loginWithSocial(new IdLabelPair(42L, "kid"), "sid=42");
        DashboardTabsActivity screen = open();

        PagerAdapter tabs = pager(screen).getAdapter();
        assertEquals(3, tabs.getCount());
        assertTrue(((FragmentTabsAdapter) tabs).getItem(0) instanceof DashboardFragment);
        assertTrue(((FragmentTabsAdapter) tabs).getItem(1) instanceof InventoryFragment);
        assertTrue(((FragmentTabsAdapter) tabs).getItem(2) instanceof ShopFragmentV2);

        screen.findViewById(R.id.dashboard_status_settings_image).performClick();
        assertEquals(SettingsActivity_.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRestrictedPlayerLeavesFromTheDashboardTabWithBack() {
        app().getUserSessionManager().loginWithSocial(new IdLabelPair(43L, "kid"), "sid=43");
        DashboardTabsActivity screen = open();

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFullPlayerGetsFiveTabsAndTheActivitiesBadge() {
        long me = server.registerPlayer(7L, "me", "me@127.0.0.1");
        UserDTO user = new UserDTO(me);
        user.setUsername("me");
        app().getUserSessionManager().loginPlayer(user, 30, "sid=7");
        DashboardTabsActivity screen = open();

        FragmentTabsAdapter tabs = (FragmentTabsAdapter) pager(screen).getAdapter();
        assertEquals(5, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof MyProfileFragment);
        assertTrue(tabs.getItem(1) instanceof ActivitiesFragment);
        assertTrue(tabs.getItem(2) instanceof DashboardFragment);

        PendingActivitiesBadge.companion.setAndPost(3);
        shadowOf(Looper.getMainLooper()).idle();
        IconTabLayout tabLayout = screen.findViewById(R.id.fragment_dashboard_tabs_tab_layout);
        TextView badge = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.nav_bar_tab_notification_text);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void aMatchLinkASharedImageAChatNotificationAndTheLoginExtraAreHandled() throws Exception {
        long me = server.registerPlayer(7L, "me", "me@127.0.0.1");
        UserDTO user = new UserDTO(me);
        user.setUsername("me");
        app().getUserSessionManager().loginPlayer(user, 30, "sid=7");
        long match = NativeDashboardTest.post(server, "v2/users/7/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}");

        // A link to the match (a push's deep link) opens it: it waits for the player's pick.
        ActivityController<DashboardTabsActivity_> controller = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(app()).setData(Uri.parse("pictionary://games/" + match))).setup();
        ShadowActivity screen = shadowOf(controller.get());
        Intent opened = await(screen::getNextStartedActivity);
        assertEquals(CategorySelectionActivity.class.getName(), opened.getComponent().getClassName());

        // An image shared from another app reaches the dashboard and goes to a chat friend the player picks.
        Intent shared = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/1"));
        assertEquals(DashboardTabsActivity_.class.getName(), app().getPackageManager().resolveActivity(shared, 0).activityInfo.name);
        controller.newIntent(shared);
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(ChatUsersListActivity_.class.getName(), pick.intent.getComponent().getClassName());
        Contact friend = new Contact("2", "friend", "Friend", null, null, 0L, true, false, true, false);
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("contact", friend));
        Intent shareChat = screen.getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), shareChat.getComponent().getClassName());
        assertEquals("share", shareChat.getStringExtra("from"));

        // A chat notification opens the conversation with its contact.
        controller.newIntent(DashboardTabsActivity.createIntent(app()).putExtra("go_to_chat", true).putExtra("contact", friend));
        Intent notifiedChat = screen.getNextStartedActivity();
        assertEquals("notification", notifiedChat.getStringExtra("from"));
        assertEquals("2", ((Contact) notifiedChat.getSerializableExtra("user_contact")).getId());

        // The login extra ends the session and asks for the age; leaving that screen closes the dashboard.
        controller.newIntent(DashboardTabsActivity.createLoginIntent(app()));
        ShadowActivity.IntentForResult age = screen.getNextStartedActivityForResult();
        assertEquals(UserAgeActivity.class.getName(), age.intent.getComponent().getClassName());
        assertFalse(app().getUserSessionManager().isLoggedIn());
        screen.receiveResult(age.intent, Activity.RESULT_CANCELED, null);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void whatTheShopCreditsWhileItCoversTheDashboardShowsOnTheTopBarOnReturn() throws Exception {
        UserDTO user = new UserDTO(server.registerPlayer(8L, "buyer", "buyer@127.0.0.1"));
        app().getUserSessionManager().loginPlayer(user, 30, "sid=8");
        ContextLoginDataSource.getInstance(app()).saveUser(user, "sid=8", null);
        ActivityController<DashboardTabsActivity_> dashboard = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(app())).setup();
        TextView gems = dashboard.get().findViewById(R.id.dashboard_status_gems);
        await(() -> "10".contentEquals(gems.getText()) ? gems : null);

        // the stand-alone shop covers the dashboard, and the 550 gems pack is paid at the store
        dashboard.pause().stop();
        StandInStore.setPaid(GEMS_550, true);
        try {
            app().getShopManager().purchase(GEMS_550);
            await(() -> app().getLocalWallet().getGems() == 560 ? gems : null);
        } finally {
            StandInStore.setPaid(GEMS_550, false);
        }
        dashboard.restart().resume();
        assertEquals("560", gems.getText().toString());
    }

    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError("not reached in 8 s");
    }

    private static PictionaryApplication app() {
        return (PictionaryApplication) RuntimeEnvironment.getApplication();
    }

    private static DashboardTabsActivity open() {
        DashboardTabsActivity screen = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(app())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return screen;
    }

    private static ViewPager pager(DashboardTabsActivity screen) {
        return screen.findViewById(R.id.fragment_dashboard_tabs_view_pager);
    }
}

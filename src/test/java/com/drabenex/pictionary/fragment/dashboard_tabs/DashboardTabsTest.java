package com.drabenex.pictionary.fragment.dashboard_tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.activity.DashboardTabsActivity_;
import com.drabenex.pictionary.adapter.FragmentTabsAdapter;
import com.drabenex.pictionary.fragment.inventory.InventoryFragment;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.ui.activities.ActivitiesFragment;
import com.drabenex.pictionary.ui.activities.PendingActivitiesBadge;
import com.drabenex.pictionary.ui.dashboard.DashboardFragment;
import com.drabenex.pictionary.ui.rn_profile.MyProfileFragment;
import com.drabenex.pictionary.ui.settings.SettingsActivity_;
import com.drabenex.pictionary.ui.shop.ShopFragmentV2;
import com.drabenex.pictionary.view.IconTabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/**
 * The dashboard tabs as DashboardTabsActivity shows them: the reduced set for restricted players,
 * the full set with the React Native hosts for the others, the activities badge and the top bar.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTabsTest {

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

    private static PictionaryApplication app() {
        return (PictionaryApplication) RuntimeEnvironment.getApplication();
    }

    private static DashboardTabsActivity open() {
        DashboardTabsActivity screen = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(app())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static ViewPager pager(DashboardTabsActivity screen) {
        return screen.findViewById(R.id.fragment_dashboard_tabs_view_pager);
    }
}

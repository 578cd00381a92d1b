package com.drabenex.pictionary.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity_;
import com.drabenex.pictionary.ui.account.AccountActivity_;
import com.drabenex.pictionary.model.pairs.IdLabelPair;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.GameServer;

/**
 * Settings: the sound toggle is stored across visits, the account row opens the account screen,
 * logout goes back to the start, and a restricted player sees the list without chat, Facebook,
 * logout and account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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
    public void theSoundToggleIsStoredForTheNextVisit() {
        server.registerPlayer(7L, "me", "me@127.0.0.1");
        UserDTO user = new UserDTO(7L);
        user.setUsername("me");
        app().getUserSessionManager().loginPlayer(user, 30, "sid=7");

        ActivityController<SettingsActivity_> first = open();
        assertTrue(sound(first).isChecked());
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.btn_logout).getVisibility());
        first.get().findViewById(R.id.toggle_sound_container).performClick();
        first.pause().stop().destroy();

        ActivityController<SettingsActivity_> second = open();
        assertFalse(sound(second).isChecked());

        second.get().findViewById(R.id.btn_account).performClick();
        assertEquals(AccountActivity_.class.getName(), shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
        second.get().findViewById(R.id.btn_logout).performClick();
        Intent start = shadowOf(second.get()).getNextStartedActivity();
        assertEquals(DashboardTabsActivity_.class.getName(), start.getComponent().getClassName());
        assertTrue(start.hasExtra("login"));
        assertFalse(app().getUserSessionManager().isExpired());
    }

    @Test
    public void aRestrictedPlayerSeesNoChatFacebookOrLogout() {
        app().getUserSessionManager().loginWithSocial(new IdLabelPair(42L, "kid"), "sid=42");
        SettingsActivity_ screen = open().get();
        assertEquals(View.GONE, screen.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.facebook_container).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.chat_settings_container).getVisibility());
        screen.findViewById(R.id.btn_account).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static PictionaryApplication app() {
        return (PictionaryApplication) RuntimeEnvironment.getApplication();
    }

    private static ActivityController<SettingsActivity_> open() {
        // ButterKnife's process-wide click guard is re-enabled by a post that a finished screen never runs.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        return Robolectric.buildActivity(SettingsActivity_.class, SettingsActivity.newIntent(app())).setup();
    }

    private static CheckBox sound(ActivityController<SettingsActivity_> screen) {
        return screen.get().findViewById(R.id.toggle_sound);
    }
}

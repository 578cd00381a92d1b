package com.drabenex.pictionary.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.SharedAppSettings;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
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
 * Settings: the sound and notification toggles are stored across visits, the account row opens the
 * account screen, logout goes back to the start, the password can be changed, and a restricted
 * player sees the list without chat, Facebook, password, logout and account.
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
        assertTrue(vibrate(first).isChecked());
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.btn_logout).getVisibility());
        assertTrue(first.get().findViewById(R.id.wtoolbar_left_icon).getRight() <= first.get().findViewById(R.id.wtoolbar_text).getLeft());
        first.get().findViewById(R.id.toggle_sound_container).performClick();
        first.get().findViewById(R.id.toggle_notifications_vibrate_container).performClick();
        first.pause().stop().destroy();

        ActivityController<SettingsActivity_> second = open();
        assertFalse(sound(second).isChecked());
        assertFalse(vibrate(second).isChecked());
        assertFalse(SharedAppSettings.getInstance(app()).getBoolean(AppSettingsStore.Setting.NOTIFICATIONS_VIBRATE, true));

        second.get().findViewById(R.id.btn_account).performClick();
        assertEquals(AccountActivity_.class.getName(), shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
        second.get().findViewById(R.id.btn_logout).performClick();
        Intent start = shadowOf(second.get()).getNextStartedActivity();
        assertEquals(DashboardTabsActivity_.class.getName(), start.getComponent().getClassName());
        assertTrue(start.hasExtra("login"));
        assertFalse(app().getUserSessionManager().isLoggedIn());
    }

    @Test
    public void aPlayerChangesThePasswordFromTheSettings() throws InterruptedException {
        server.registerPlayer(8L, "pat", "pat@127.0.0.1");
        UserDTO user = new UserDTO(8L);
        user.setUsername("pat");
        ContextLoginDataSource.getInstance(app()).saveUser(user, "sid=8", null);
        app().getUserSessionManager().loginPlayer(user, 30, "sid=8");
        SettingsActivity_ screen = open().get();
        screen.findViewById(R.id.btn_change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("password_accept_cancel_dialog");
        ((EditText) dialog.getView().findViewById(R.id.password_field)).setText("abcdef");
        ((EditText) dialog.getView().findViewById(R.id.confirm_field)).setText("abcdef");
        dialog.getView().findViewById(R.id.dialog_positive_button).performClick();
        for (int i = 0; i < 250 && dialog.isAdded(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isAdded());
        assertTrue(server.requests().toString(), server.requests().contains("PUT users/8/password"));
    }

    @Test
    public void aRestrictedPlayerSeesNoChatFacebookOrLogout() {
        app().getUserSessionManager().loginWithSocial(new IdLabelPair(42L, "kid"), "sid=42");
        SettingsActivity_ screen = open().get();
        assertEquals(View.GONE, screen.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.facebook_container).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.chat_settings_container).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_change_password).getVisibility());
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

    private static CheckBox vibrate(ActivityController<SettingsActivity_> screen) {
        return screen.get().findViewById(R.id.toggle_notifications_vibrate);
    }
}

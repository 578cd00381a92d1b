package com.drabenex.pictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.drabenex.pictionary.api.RetrofitServices;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.coppa.dto.LoginRequest;
import com.drabenex.pictionary.coppa.dto.LoginResponse;
import com.drabenex.pictionary.coppa.service.RestrictedUserDataSource;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.utils.SoundPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import standin.GameServer;

/**
 * The start: the manifest's application runs every step of its onCreate against the game-server
 * stand-in (the gameplay_url setting points it there), and what it builds works together: the
 * session, the HTTP services, the configuration of the player who signs up, the component.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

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
    public void theApplicationStartsAndAPlayerWhoSignsUpGetsTheServersConfiguration() {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        assertSame(app, PictionaryApplication.getInstance());
        assertNotNull(app.getAppComponent());
        assertEquals(SoundPlayer.SOUND_IDS.length, app.getAvailableItemIds().size());
        assertFalse(app.getUserSessionManager().isLoggedIn());

        // logged out: the defaults, without asking the server
        assertNotNull(app.getConfigurationInteractor().findConfiguration());
        assertTrue(server.requests().isEmpty());

        // an under-13 player as the age screen signs one up
        Response<LoginResponse> created = new RestrictedUserDataSource(ServiceLocator::getGameService)
                .createRestrictedUser(new LoginRequest(10, "EN")).blockingGet();
        app.getUserSessionManager().loginWithSocial(
                new IdLabelPair(created.body().getId(), created.body().getUsername()), created.headers().get("Set-Cookie"));
        assertTrue(app.getUserSessionManager().isLoggedIn());

        app.getConfigurationInteractor().findConfiguration();
        assertTrue(server.requests().toString(),
                server.requests().contains("GET v2/users/" + created.body().getId() + "/configuration"));
    }

    @Test
    public void aServerThatRefusesThisVersionGetsTheUpdateDialogShownOnceOnTheResumedScreenUntilAnswered() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameServer newer = GameServer.start();
        newer.requireVersion("2.0");
        RetrofitServices.setBaseUrl(newer.baseUrl());
        try {
            refused();
            refused();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("suggest_update_tag");
            dialog.getView().findViewById(R.id.dialog_negative_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(screen.getSupportFragmentManager().findFragmentByTag("suggest_update_tag"));

            refused();
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("suggest_update_tag");
            dialog.getView().findViewById(R.id.dialog_positive_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(screen.getSupportFragmentManager().findFragmentByTag("suggest_update_tag"));
            assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        } finally {
            newer.stop();
        }
    }

    private static void refused() {
        try {
            ServiceLocator.getGameService().getMatchInfo(7L, 1L, "CLASSIC").blockingGet();
            fail();
        } catch (RuntimeException refused) {
            // 400 with code 614
        }
    }
}

package com.drabenex.pictionary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drabenex.gamescommon.login.ui.LoginActivity_;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity_;
import com.drabenex.pictionary.coppa.UserAgeActivity;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.storage.WalletFacade;

import org.joda.time.LocalDate;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.GameServer;

/**
 * The start (splash, then the age check on a first run or the dashboard for a stored session) and
 * the age check itself, through the manifest's application against the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndAgeCheckTest {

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
    public void runRequestsInline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aFirstRunGoesFromTheSplashThroughTheDashboardToTheAgeCheck() {
        Intent dashboard = startedBy(Robolectric.buildActivity(SplashActivity_.class).setup().get());
        assertEquals(DashboardTabsActivity_.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(dashboard.hasExtra("login"));

        ShadowActivity.IntentForResult ageCheck = shadowOf(Robolectric.buildActivity(DashboardTabsActivity_.class, dashboard)
                .setup().get()).getNextStartedActivityForResult();
        assertEquals(UserAgeActivity.class.getName(), ageCheck.intent.getComponent().getClassName());
    }

    @Test
    public void aStoredSessionGoesFromTheSplashStraightToTheDashboard() {
        wallet().loginWithSocial(new IdLabelPair(42L, "kid"), "sid=42");
        Intent dashboard = startedBy(Robolectric.buildActivity(SplashActivity_.class).setup().get());
        assertEquals(DashboardTabsActivity_.class.getName(), dashboard.getComponent().getClassName());
        assertFalse(dashboard.hasExtra("login"));
    }

    @Test
    public void anUnderThirteenGetsARestrictedAccountFromTheServer() {
        ActivityController<UserAgeActivity> controller = Robolectric.buildActivity(UserAgeActivity.class).setup();
        UserAgeActivity screen = controller.get();
        pickBirthday(screen, LocalDate.now().getYear() - 8);
        screen.findViewById(R.id.user_age_accept_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(server.requests().toString(), server.requests().contains("POST v2/restricted-user"));
        assertTrue(wallet().isLoggedIn());
        assertTrue(wallet().isChildDirected());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAdultWhoIsNotSignedInIsSentToTheLoginScreen() {
        UserAgeActivity screen = Robolectric.buildActivity(UserAgeActivity.class).setup().get();
        assertEquals(screen.getString(R.string.please_confirm_age), ((TextView) screen.findViewById(R.id.user_age_title)).getText().toString());
        pickBirthday(screen, LocalDate.now().getYear() - 30);
        screen.findViewById(R.id.user_age_accept_button).performClick();

        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity_.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(333, login.requestCode);
        assertFalse(wallet().isLoggedIn());
        assertFalse(screen.isFinishing());
    }

    private static WalletFacade wallet() {
        return ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager();
    }

    private static Intent startedBy(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Turns the two pickers as a finger would (the platform notifies the screen's listeners). The
     * first upward turn of the year picker only leaves its placeholder, so it is turned twice.
     */
    private static void pickBirthday(UserAgeActivity screen, int year) {
        turn(screen.findViewById(R.id.month), 6);
        turn(screen.findViewById(R.id.year), year);
        turn(screen.findViewById(R.id.year), year);
    }

    private static void turn(android.view.View picker, int value) {
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }
}

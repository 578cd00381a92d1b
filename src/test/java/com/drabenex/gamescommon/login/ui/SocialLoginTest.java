package com.drabenex.gamescommon.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class SocialLoginTest {

    private GamesTestSupport.Server server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, LoginSessionProvider.class, DataSourceFactory.class);
        server = GamesTestSupport.server((method, path, body) -> path.equals("api/social-login")
                ? new String[]{"200", "{\"id\":8,\"username\":\"player\",\"facebook_id\":\"" + StandInAccount.FACEBOOK_ID + "\"}", "sid=social"}
                : new String[]{"404", "{\"code\":404}"});
        DataSourceFactory.getInstance(RuntimeEnvironment.getApplication()).setBaseUrl(server.url());
        activity = Robolectric.buildActivity(LoginActivity_.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitFinish() throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(8L, ContextLoginDataSource.getInstance(activity).getUserId());
    }

    @Test
    public void facebookLoginSignsInOnTheGameServer() throws Exception {
        activity.findViewById(R.id.fb_login_button).performClick();
        awaitFinish();
        assertTrue(server.requests.get(0).contains("\"network\":\"Facebook\""));
        assertTrue(server.requests.get(0).contains(StandInAccount.FACEBOOK_TOKEN));
        assertEquals(StandInAccount.FACEBOOK_ID, ContextLoginDataSource.getInstance(activity).getFacebookId());
    }

    @Test
    public void googleSignInSignsInOnTheGameServer() throws Exception {
        activity.findViewById(R.id.button_sign_in_google).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup().get();
        Intent account = shadowOf(hub).getResultIntent();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, account);
        awaitFinish();
        assertTrue(server.requests.get(0).contains("\"network\":\"Google\""));
        assertTrue(server.requests.get(0).contains(StandInAccount.GOOGLE_ID_TOKEN));
        assertEquals(StandInAccount.GOOGLE_ID, ContextLoginDataSource.getInstance(activity).getGoogleId());
    }
}

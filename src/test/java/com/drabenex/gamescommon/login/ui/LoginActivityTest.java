package com.drabenex.gamescommon.login.ui;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class LoginActivityTest {

    private GamesTestSupport.Server server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, LoginSessionProvider.class, DataSourceFactory.class);
        server = GamesTestSupport.server((method, path, body) -> body.contains("\"secret\"")
                ? new String[]{"200", "{\"id\":7,\"username\":\"ana\",\"user_params\":\"ana=chatpw\"}", "sid=abc"}
                : new String[]{"403", "{\"code\":4010}"});
        DataSourceFactory.getInstance(RuntimeEnvironment.getApplication()).setBaseUrl(server.url());
        activity = Robolectric.buildActivity(LoginActivity_.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private EmailLoginFragment openEmailLogin() {
        activity.findViewById(R.id.email_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (EmailLoginFragment) activity.getSupportFragmentManager().findFragmentByTag("content_fragment");
    }

    private void submit(EmailLoginFragment fragment, String email, String password) throws InterruptedException {
        ((EditText) fragment.getView().findViewById(R.id.email_field)).setText(email);
        ((EditText) fragment.getView().findViewById(R.id.password_field)).setText(password);
        fragment.getView().findViewById(R.id.email_login_submit).performClick();
        long until = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!activity.isFinishing()
                && activity.getSupportFragmentManager().findFragmentByTag(LoginErrorDialog.class.getName()) == null
                && System.currentTimeMillis() < until);
    }

    @Test
    public void anEmailLoginStoresTheSessionAndReturnsOk() throws Exception {
        submit(openEmailLogin(), "ana@test", "secret");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7L, ContextLoginDataSource.getInstance(activity).getUserId());
    }

    @Test
    public void aWrongPasswordShowsTheLoginErrorAndAnEmptyFieldItsError() throws Exception {
        EmailLoginFragment fragment = openEmailLogin();
        submit(fragment, "", "secret");
        assertNotNull(((EditText) fragment.getView().findViewById(R.id.email_field)).getError());
        assertTrue(server.requests.isEmpty());

        submit(fragment, "ana@test", "wrong");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LoginErrorDialog.class.getName()));
        assertFalse(activity.isFinishing());
        assertFalse(ContextLoginDataSource.getInstance(activity).isLoggedIn());
    }

    @Test
    public void theTermsPopupShowsOnResumeAndItsLinkOpensTheTermsPage() {
        android.support.v7.app.AlertDialog terms = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.drabenex.gamescommon.webview.WebViewActivity_.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.terms_url), page.getStringExtra("mUrl"));
    }

    @Test
    public void theSupportButtonOpensTheSupportPageForThisDevice() {
        activity.findViewById(R.id.support_button).performClick();
        android.content.Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.drabenex.gamescommon.webview.WebViewActivity_.class.getName(), page.getComponent().getClassName());
        android.net.Uri url = android.net.Uri.parse(page.getStringExtra("mUrl"));
        assertEquals("Android", url.getQueryParameter("platform"));
        assertNotNull(url.getQueryParameter("connection_type"));
    }
}

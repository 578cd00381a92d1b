package com.drabenex.gamescommon.login.datasource;

import android.content.Context;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.tools.api.errors.ServerException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class SessionTest {

    private GamesTestSupport.Server server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, LoginSessionProvider.class, DataSourceFactory.class);
        context = RuntimeEnvironment.getApplication();
        server = GamesTestSupport.server((method, path, body) -> {
            if (path.equals("api/login")) {
                return body.contains("\"secret\"")
                        ? new String[]{"200", "{\"id\":7,\"username\":\"ana\",\"email\":\"ana@test\",\"user_params\":\"ana=chatpw\"}", "sid=abc"}
                        : new String[]{"403", "{\"code\":4010}"};
            }
            return new String[]{"200", ""};
        });
        DataSourceFactory.getInstance(context).setBaseUrl(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginStoresTheSessionAcrossRestartsAndLogoutClearsIt() throws Exception {
        LoginSessionProvider.getInstance(context).login("ana@test", "secret");
        String deviceId = ContextLoginDataSource.getInstance(context).getDeviceId(true);

        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, LoginSessionProvider.class);
        ContextLoginDataSource session = ContextLoginDataSource.getInstance(context);
        assertTrue(session.isLoggedIn());
        assertEquals(7L, session.getUserId());
        assertEquals("ana", session.getUsername());
        assertEquals("ana@test", session.getEmail());
        assertEquals("sid=abc", session.getCookie());
        assertEquals("chatpw", session.getUserParams().split("=")[1]);
        UserDTO user = new UserDTO();
        session.loadUser(user);
        assertEquals(Long.valueOf(7), user.getId());

        LoginSessionProvider.getInstance(context).logout(context);
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserParams());
        assertEquals(deviceId, session.getDeviceId(false));
    }

    @Test
    public void wrongPasswordIsTheServersErrorCodeAndStoresNothing() {
        try {
            LoginSessionProvider.getInstance(context).login("ana@test", "wrong");
            fail();
        } catch (ServerException e) {
            assertEquals(4010, e.getCode());
        }
        assertFalse(ContextLoginDataSource.getInstance(context).isLoggedIn());
    }

    @Test
    public void pushTokenReachesTheServerOnlyForALoggedInUser() {
        LoginSessionProvider session = LoginSessionProvider.getInstance(context);
        session.setPushToken("early");
        assertTrue(server.requests.isEmpty());

        session.login("ana@test", "secret");
        session.setPushToken("token-1");

        assertEquals("token-1", session.getPushRegistrationId());
        assertEquals("PUT api/users/7/push-token {\"token\":\"early\"}", server.requests.get(1));
        assertEquals("PUT api/users/7/push-token {\"token\":\"token-1\"}", server.requests.get(2));
    }

    @Test
    public void aRefreshedFcmTokenReachesTheGameServerForALoggedInUser() throws Exception {
        com.google.firebase.FirebaseApp.initializeApp(context, com.google.firebase.FirebaseOptions.fromResource(context));
        LoginSessionProvider.getInstance(context).login("ana@test", "secret");
        org.robolectric.Robolectric.buildService(com.drabenex.gamescommon.notification.fcm.services.FcmInstanceIdService.class)
                .create().get().onTokenRefresh();
        long until = System.currentTimeMillis() + 5000;
        while (server.requests.size() < 2 && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        String token = com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken(context.getString(com.drabenex.gamescommon.R.string.fcm_sender_id), "FCM");
        assertEquals("PUT api/users/7/push-token {\"token\":\"" + token + "\"}", server.requests.get(1));
    }
}

package com.drabenex.pictionary.session2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void restrictedAndFullLoginsSurviveARestartAndLogoutLeavesAnAnonymousSession() {
        assertFalse(new SessionStore(context, new Gson()).getSession().isLoggedIn());

        // an under-13 account from POST v2/restricted-user: its cookie marks the requests as restricted
        new SessionStore(context, new Gson()).saveRestrictedSession(new ProfileSession(new IdLabelPair(7L, "kid"), "sid=abc"));
        Session restricted = new SessionStore(context, new Gson()).getSession();
        assertTrue(restricted instanceof ProfileSession);
        assertEquals(7L, restricted.getUserId());
        assertEquals("sid=abc", restricted.getCookie());
        assertTrue(restricted.isLoggedIn());
        assertTrue(restricted.isGuest());

        UserDTO user = new UserDTO(9L);
        user.setUsername("p9");
        new SessionStore(context, new Gson()).saveSession(new LoggedSession(user, 30, "sid=full"));
        Session full = new SessionStore(context, new Gson()).getSession();
        assertTrue(full instanceof LoggedSession);
        assertEquals(9L, full.getUserId());
        assertEquals("p9", full.getUsername());
        assertFalse(full.isGuest());

        new SessionStore(context, new Gson()).clearSession();
        Session loggedOut = new SessionStore(context, new Gson()).getSession();
        assertTrue(loggedOut instanceof AnonymousSession);
        assertFalse(loggedOut.isLoggedIn());
    }
}

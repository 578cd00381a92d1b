package com.drabenex.tools.social.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.drabenex.tools.social.facebook.model.FacebookUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.StandInAccount;

@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidFacebookManagerTest.FacebookApp.class)
public class AndroidFacebookManagerTest {

    /** The application gives the Facebook app id, as the game's does. */
    public static class FacebookApp extends Application implements FacebookManager.AppIdProvider {
        @Override
        public String getAppId() {
            return "1234";
        }
    }

    @Test
    public void logsInReadsMeAndFriendsAndLogsOut() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidFacebookManager manager = AndroidFacebookManager.getInstance(RuntimeEnvironment.getApplication());
        final List<String> events = new ArrayList<>();

        manager.login(activity, new FacebookManager.LoginListener() {
            public void onSuccess() { events.add("logged in"); }
            public void onError(String error) { events.add("error " + error); }
            public void onCancel() { events.add("cancel"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        FacebookUser me = manager.getMe();
        manager.getFriends(new FacebookManager.FriendsCallback<List<FacebookUser>>() {
            public void onSuccess(List<FacebookUser> friends) { events.add(friends.size() + " friends"); }
            public void onError(String error) { events.add("error " + error); }
        }, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[logged in, 0 friends]", events.toString());
        assertTrue(manager.isLoggedIn());
        assertEquals(StandInAccount.FACEBOOK_ID, me.getId());
        assertEquals(StandInAccount.EMAIL, manager.getUserEmail());

        manager.logout();
        for (int i = 0; i < 1000 && manager.isLoggedIn(); i++) {
            Thread.sleep(20);
        }

        assertFalse(manager.isLoggedIn());
        try {
            manager.getMe();
            fail("a signed-out /me must fail");
        } catch (FacebookApiException expected) {
            assertTrue(expected.getMessage().startsWith("Error getting /me info"));
        }
    }
}

package com.drabenex.crackme.core.infrastructure.iq;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.contact.ContactModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The user's own contact comes from the host's contacts source; another user's profile is asked of
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatProfilesTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void profilesComeFromTheHostAndTheServer() throws Exception {
        chat = StandInChat.start();
        chat.buildModule(RuntimeEnvironment.getApplication());

        assertEquals("me", ContactModule.createContactRepository().login("7").blockingGet().getUsername());
        Contact peer = ContactModule.createContactRepository().login(StandInChat.PEER).timeout(20, java.util.concurrent.TimeUnit.SECONDS).blockingGet();
        assertEquals("Peer", peer.getUsername());
        assertEquals(true, peer.hasCrackMe());
    }
}

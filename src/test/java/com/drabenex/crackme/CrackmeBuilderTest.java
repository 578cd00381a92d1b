package com.drabenex.crackme;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.contact.ContactDetails;
import com.drabenex.crackme.dispatch.CompositeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host builds the module for a logged-in player: every background service starts and the
 * module tries to connect to the chat server it was given (none listens here, so it reports the
 * failed connection to the host's chat events).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrackmeBuilderTest {

    @Test
    public void buildStartsTheModuleAndLogsIn() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        List<String> events = new CopyOnWriteArrayList<>();
        CompositeListener chatEvents = (CompositeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CompositeListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });

        CrackmeBuilder.setUser("7", "token", "key=token");
        CrackmeBuilder.create(context).setEndPoint("127.0.0.1").setPort(port).setServiceName("127.0.0.1")
                .setAttachmentsEndPoint("127.0.0.1").setApplication("builder").setDeviceId("device")
                .setContactsSource(new TestPlayer())
                .setNewConversationIntent(new Intent())
                .setOptionsMenu(builder -> builder.build())
                .setChatEvents(chatEvents)
                .setAttachmentResolver(() -> true)
                .setProfileNavigation((activity, contact) -> { })
                .build();

        long end = System.currentTimeMillis() + 10000;
        while (!events.contains("logStatus") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(events.toString(), events.contains("logStatus"));
        CrackmeBuilder.clearSession();
    }
}

package com.drabenex.crackme;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.drabenex.crackme.chat.send.ChatModule;

import com.drabenex.crackme.dispatch.CompositeListener;
import com.drabenex.pictionary.chat.ChatAvatarInflater;
import com.drabenex.pictionary.chat.NoOpChatHandler;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.ChatServer;

/**
 * The chat-server stand-in with the test player (7, the app's user) and a peer (42), and the module
 * built against it as the host's PictionaryApplication builds it (with the host's avatar and profile
 * navigation; the player, the chat events and the options menu are the test's).
 */
public final class StandInChat {

    public static final String PEER = "42";

    public final ChatServer server;
    /** Names of the host's chat-event callbacks, in order. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /** Stanzas the peer received. */
    public final List<Message> peerReceived = new CopyOnWriteArrayList<>();
    private XMPPTCPConnection peer;

    private StandInChat() throws Exception {
        server = ChatServer.start();
        server.addUser("7", "token", "Me");
        server.addUser(PEER, "peer-token", "Peer");
    }

    public static StandInChat start() throws Exception {
        return new StandInChat();
    }

    /** Builds the module for the logged-in player and waits until it is connected. */
    public void buildModule(Context context) throws Exception {
        CompositeListener chatEvents = (CompositeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CompositeListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
        CrackmeBuilder.setUser("7", "token", "key=token");
        CrackmeBuilder.create(context).setEndPoint(server.host()).setPort(server.port()).setServiceName(server.host())
                .setAttachmentsEndPoint(server.attachmentsEndPoint()).setApplication("test").setDeviceId("device")
                .setContactsSource(new TestPlayer())
                .setNewConversationIntent(new Intent())
                .setConversationAvatarFactory(new ChatAvatarInflater())
                .setOptionsMenu(builder -> builder.putDeleteItem(0, 5).build())
                .setChatEvents(chatEvents)
                .setAttachmentResolver(() -> true)
                .setProfileNavigation(new NoOpChatHandler())
                .build();
        await("the module logs in and syncs", () -> CrackmeBuilder.isConnected() && server.hasSynced("7"));
    }

    /** The peer logged in with a client of its own. */
    public XMPPTCPConnection peer() throws Exception {
        if (peer == null) {
            peer = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setHost(server.host()).setPort(server.port()).setServiceName(server.host())
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.required).build());
            peer.addAsyncStanzaListener(stanza -> peerReceived.add((Message) stanza), stanza -> stanza instanceof Message);
            peer.connect();
            peer.login(PEER, "peer-token");
        }
        return peer;
    }

    /** The peer sends a text to the app's user. */
    public void peerSays(String text) throws Exception {
        Message message = new Message("7@" + server.host(), Message.Type.chat);
        message.setBody(text);
        peer().sendStanza(message);
    }

    public void stop() {
        if (peer != null) {
            peer.disconnect();
        }
        CrackmeBuilder.clearSession();
        server.stop();
    }

    /**
     * Waits up to 20 s for the condition, letting the main looper run meanwhile and moving its
     * clock a frame at a time, so lists lay out their changes and smooth scrolls go on.
     */
    /** The player sends the peer a small red picture, as the chat's picture pick does. */
    public static File sendPicture(Context context) throws Exception {
        File picture = new File(context.getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatModule.createReceiveUseCase().generateThumbnail(PEER, Uri.fromFile(picture), () -> true,
                Throwable::printStackTrace);
        return picture;
    }

    /** Turns the phone with the screen open and shows the new screen; gives what crashes the main thread from then on. */
    public static List<Throwable> turn(ActivityController<? extends Activity> screen) {
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        Configuration turned = new Configuration(screen.get().getResources().getConfiguration());
        turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        screen.configurationChange(turned);
        screen.visible();
        return crashes;
    }

    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out: " + what, false);
    }
}

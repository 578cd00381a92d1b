package com.drabenex.crackme.core.infrastructure.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.chat.send.ChatModule;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.message.Message2;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * A picture the user sends is uploaded to the attachments endpoint and reaches the peer as an image
 * message with its url; a picture and a voice message the peer sends are downloaded by themselves, as
 * the settings allow; a video the user sends is uploaded whole and reaches the peer with its url.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMediaTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void pictureAndVideoAreUploadedSentAndDownloaded() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        chat = StandInChat.start();
        chat.peer();
        chat.buildModule(context);
        StandInChat.sendPicture(context);

        StandInChat.await("the peer gets the image message", () -> image() != null);
        String url = ((DefaultExtensionElement) image().getExtension("com:drabenex:image")).getValue("url");
        assertTrue(url.startsWith("https://" + chat.server.attachmentsEndPoint() + "/"));
        byte[] uploaded = download(url);
        assertTrue(uploaded.length > 0);

        Message back = new Message("7@" + chat.server.host(), Message.Type.chat);
        back.addExtension(image().getExtension("com:drabenex:image"));
        chat.peer().sendStanza(back);

        StandInChat.await("the user's copy is downloaded", () -> downloaded("image") != null);
        assertArrayEquals(uploaded, Files.readAllBytes(downloaded("image").toPath()));

        DefaultExtensionElement audio = new DefaultExtensionElement("custom", "com:drabenex:audio");
        audio.setValue("url", url);
        audio.setValue("format", "m4a");
        audio.setValue("length", "1200");
        Message voice = new Message("7@" + chat.server.host(), Message.Type.chat);
        voice.addExtension(audio);
        chat.peer().sendStanza(voice);
        StandInChat.await("the voice message is downloaded", () -> downloaded("audio") != null);

        File clip = new File(context.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1000000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        ChatModule.createTypingUseCase().importVideo(StandInChat.PEER, Uri.fromFile(clip), () -> false);

        StandInChat.await("the peer gets the video message", () -> media("com:drabenex:video") != null);
        String videoUrl = ((DefaultExtensionElement) media("com:drabenex:video").getExtension("com:drabenex:video")).getValue("url");
        assertArrayEquals(Files.readAllBytes(clip.toPath()), download(videoUrl));

        // a video whose frame cannot be extracted is sent too, without a preview
        File noFrame = new File(context.getCacheDir(), "noframe.mp4");
        Files.write(noFrame.toPath(), Files.readAllBytes(clip.toPath()));
        ChatModule.createTypingUseCase().importVideo(StandInChat.PEER, Uri.fromFile(noFrame), () -> false);
        StandInChat.await("the peer gets the frameless video", () -> chat.peerReceived.stream()
                .filter(message -> message.getExtension("com:drabenex:video") != null).count() == 2);
    }

    private Message image() {
        return media("com:drabenex:image");
    }

    private Message media(String namespace) {
        return chat.peerReceived.stream().filter(message -> message.getExtension(namespace) != null)
                .findFirst().orElse(null);
    }

    private File downloaded(String type) {
        for (Message2 message : ServiceLocator.getMediaRepository().getMessages(StandInChat.PEER).blockingGet()) {
            if (type.equals(message.getType()) && StandInChat.PEER.equals(message.getSender()) && message.getFirstAttachment().isPresent()) {
                String path = message.getFirstAttachment().get().getUrl();
                if (path != null && new File(path).length() > 0) {
                    return new File(path);
                }
            }
        }
        return null;
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

package com.drabenex.crackme.settings;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.drabenex.crackme.R;
import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.chat.send.ChatModule;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.factory.MediaFactory;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.settings.view.CrackSettingsActivity;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * With image auto-download switched off in the chat settings, a picture the peer sends is stored
 * but not downloaded until the user taps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatAutoDownloadTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void imagesWaitForATapWhenAutoDownloadIsOff() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        chat = StandInChat.start();
        chat.peer();
        chat.buildModule(context);
        CrackSettingsActivity settings = Robolectric.buildActivity(CrackSettingsActivity.class).setup().get();
        settings.findViewById(R.id.chat_toggle_wifi_image).performClick();
        settings.findViewById(R.id.chat_toggle_data_image).performClick();
        StandInChat.await("stored", () -> !context.getSharedPreferences("CrackMeSettings", Context.MODE_PRIVATE)
                .getBoolean("AUTO_DOWNLOAD_DATA_IMAGE", true));

        File picture = new File(context.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatModule.createReceiveUseCase().generateThumbnail(StandInChat.PEER, Uri.fromFile(picture), () -> true,
                Throwable::printStackTrace);
        StandInChat.await("the peer gets the image", () -> image() != null);
        Message back = new Message("7@" + chat.server.host(), Message.Type.chat);
        back.addExtension(image().getExtension("com:drabenex:image"));
        chat.peer().sendStanza(back);

        StandInChat.await("the picture is stored", () -> received() != null);
        Thread.sleep(2000);
        assertNull("downloaded by itself", localFile(received()));

        MediaFactory.createImageDownloader().download(received().getId());
        StandInChat.await("downloaded on tap", () -> localFile(received()) != null);
        assertTrue(localFile(received()).length() > 0);
    }

    private Message image() {
        return chat.peerReceived.stream().filter(message -> message.getExtension("com:drabenex:image") != null)
                .findFirst().orElse(null);
    }

    private Message2 received() {
        for (Message2 message : ServiceLocator.getMediaRepository().getMessages(StandInChat.PEER).blockingGet()) {
            if (message.isImage() && StandInChat.PEER.equals(message.getSender())) {
                return message;
            }
        }
        return null;
    }

    private static File localFile(Message2 message) {
        String path = message.getFirstAttachment().get().getUrl();
        return path != null && new File(path).length() > 0 ? new File(path) : null;
    }
}

package com.drabenex.crackme.chat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;

import com.drabenex.crackme.R;
import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.core.contact.Contact;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A picture picked from the gallery through the chat screen is shown for confirmation and, once
 * confirmed, reaches the peer as an image message; a picked picture that can't be read shows an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatGalleryPickTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void pickedPictureIsConfirmedAndSent() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addDataType("image/*");
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(gallery, pick);
        File picture = new File(context.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat = StandInChat.start();
        chat.peer();
        chat.buildModule(context);
        Contact peer = new Contact(StandInChat.PEER, "peer", "Peer", null, null, 0, true, false, true, false);
        Intent intent = new ChatActivity.Builder(context).setContact(peer).setFrom("new_chat").build();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        pickAndConfirm(activity, Uri.fromFile(picture));
        StandInChat.await("the peer gets the image message", () -> chat.peerReceived.stream()
                .anyMatch(message -> message.getExtension("com:drabenex:image") != null));

        File broken = new File(context.getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        pickAndConfirm(activity, Uri.fromFile(broken));
        StandInChat.await("the import error shows", () ->
                context.getString(R.string.server_connection_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void pickAndConfirm(ChatActivity activity, Uri picked) throws Exception {
        activity.findViewById(R.id.gallery_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        StandInChat.await("the confirm shows", () ->
                activity.getSupportFragmentManager().findFragmentByTag("ImageConfirmDialog") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ImageConfirmDialog"))
                .getDialog().findViewById(R.id.btn_confirm_send).performClick();
    }
}

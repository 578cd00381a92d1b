/*
 * The Completable body built by ShareController.share. Each subscription opens the system share
 * chooser for one attachment's file, and it completes as soon as the chooser has been started, not
 * when the user finishes sharing.
 */
package com.drabenex.crackme.chat.send;

import android.content.Intent;

import com.drabenex.crackme.Resources2.StringResources;
import com.drabenex.crackme.chat.model.Attachment;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class ShareAction implements CompletableOnSubscribe {

    private final ShareController controller;
    private final Attachment message;

    private ShareAction(ShareController controller, Attachment message) {
        this.controller = controller;
        this.message = message;
    }

    public static CompletableOnSubscribe create(ShareController controller, Attachment message) {
        return new ShareAction(controller, message);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // The three checks are independent, so when several are true the last one wins, with audio
        // over image over video; if none is true, no MIME type is set.
        if (message.isVideo()) {

            shareIntent.setType("video/mpeg");
        }

        if (message.isImage()) {

            shareIntent.setType("image/jpeg");
        }

        if (message.isAudio()) {

            shareIntent.setType("audio/m4a");
        }

        // Lets the receiving app read the content URI placed in EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, controller.fileUriProvider.getFileUri(message.getUrl()));

        Intent chooser = Intent.createChooser(shareIntent, controller.context.getString(StringResources.share));
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that
        // is not an Activity, such as an application context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller.context.startActivity(chooser);

        emitter.onComplete();
    }
}

/*
 * Holds the Context and MediaFiles that ShareAction reads directly. share returns a cold
 * Completable, so nothing is launched until it is subscribed, and each subscription opens a new
 * chooser.
 */
package com.drabenex.crackme.chat.send;

import android.content.Context;

import com.drabenex.crackme.chat.model.Attachment;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

public class ShareController {

    final Context context;
    final MediaFiles fileUriProvider;

    public ShareController(Context context, MediaFiles fileUriProvider) {
        this.context = context;
        this.fileUriProvider = fileUriProvider;
    }

    public io.reactivex.Completable share(Attachment message) {
        return io.reactivex.Completable.create(ShareAction.create(this, message));
    }

}

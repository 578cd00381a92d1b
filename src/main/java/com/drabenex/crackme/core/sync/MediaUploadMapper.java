/*
 * RxJava mapping step that turns a MessageEvent into its Message2 by delegating to the owning
 * MediaUploadTask's prepareMediaUrl.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

final class MediaUploadMapper implements io.reactivex.functions.Function<MessageEvent, Message2> {

    private final MediaUploadTask owner;

    private MediaUploadMapper(final MediaUploadTask owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Function<MessageEvent, Message2> of(final MediaUploadTask owner) {
        return new MediaUploadMapper(owner);
    }

    @Override
    public Message2 apply(final MessageEvent value) {
        // The returned message is the event's own instance, possibly with its first attachment's
        // title changed.
        return owner.prepareMediaUrl(value);
    }
}

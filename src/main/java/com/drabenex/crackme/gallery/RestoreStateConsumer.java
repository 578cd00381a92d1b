/*
 * Copies the conversation id and the initial message id from a Bundle into the GalleryActivity
 * fields. loadConversation passes it the intent extras. Each value is wrapped with ofNullable, so
 * a missing key leaves an empty Optional rather than a null field.
 */
package com.drabenex.crackme.gallery;

import android.os.Bundle;

final class RestoreStateConsumer implements com.annimon.stream.function.Consumer<Bundle> {
    private final GalleryActivity activity;

    private RestoreStateConsumer(GalleryActivity activity) {
        this.activity = activity;
    }

    public static com.annimon.stream.function.Consumer<Bundle> create(GalleryActivity activity) {
        return new RestoreStateConsumer(activity);
    }

    @Override
    public void accept(Bundle instanceState) {
        activity.conversationId = com.annimon.stream.Optional.ofNullable(instanceState.getString("conversation_id"));
        activity.initialMessageId = com.annimon.stream.Optional.ofNullable(instanceState.getString("initial_message_id"));
    }
}

/*
 * Shows the gallery of one conversation, opened at a given message. newIntent stores both ids as
 * extras. On first creation, onCreate copies them into the two Optional fields, then adds a
 * GalleryFragment only when both ids are present. loadConversation must run before
 * subscribeToInitialMessage, because the latter reads the fields the former sets.
 */
package com.drabenex.crackme.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.gallery.view.GalleryFragment;

public class GalleryActivity extends AppCompatActivity {
    com.annimon.stream.Optional<String> conversationId;
    com.annimon.stream.Optional<String> initialMessageId;

    public static Intent newIntent(Context context, String conversationId, String initialMessageId) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("conversation_id", conversationId);
        intent.putExtra("initial_message_id", initialMessageId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources2.Layout2.activity_gallery);
        // The load runs only when there is no saved state, so a recreated activity neither reads
        // the extras again nor adds another fragment.
        com.annimon.stream.Optional.ofNullable(savedInstanceState).executeIfAbsent(LoadGalleryRunnable.create(this));
    }

    final void loadConversation() {
        // A null extras bundle throws out of onCreate. Extras that merely lack an id leave that
        // Optional empty, and then no fragment is shown.
        com.annimon.stream.Optional.ofNullable(getIntent().getExtras()).ifPresentOrElse(RestoreStateConsumer.create(this), MissingConversationRunnable.create(this));
    }

    final void subscribeToInitialMessage() {
        conversationId.ifPresent(InitialMessageConsumer.create(this));
    }

    final void showGallery(String conversationId, String initialMessageId) {
        getSupportFragmentManager().beginTransaction().add(Resources2.Id.container, GalleryFragment.newInstance(conversationId, initialMessageId)).commit();
    }

    final void failMissingConversation() {
        throw new IllegalArgumentException("Gallery Activity needs a conversationId");
    }
}

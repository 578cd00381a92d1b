package com.drabenex.crackme.core.mapping;

import android.content.Context;

import com.drabenex.crackme.core.config.ConnectivityChecker;
import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.media.ExternalStorage;

import java.util.List;

public class ContactSyncManager {

    final ProfileSynchronizer repository;
    private final MessageRepository source;
    private final ConnectivityChecker settings;
    final Context context;

    public ContactSyncManager(ProfileSynchronizer repository, MessageRepository source, ConnectivityChecker settings, Context context) {

        this.repository = repository;
        this.source = source;
        this.settings = settings;
        this.context = context;
    }

    public io.b.b_2 syncContacts(final String user) {

        return io.b.b_2.a(subscriber -> {
            requestSync(user);
            subscriber.af_();
        });
    }

    final void requestSync(final String interlocutor) {

        source.getMessagesOfType(interlocutor).b(() -> repository.sync(interlocutor).b())
                .e(this::saveContacts);
    }

    private void saveContacts(List<Message> messages) {

        if (settings.isConnected()) {
            com.c.a.g_2.a(messages).a(Message::getFirstAttachment)
                    .a(attachment -> attachment.a(item -> ExternalStorage.deleteFile(context, item.getUrl())));
        }
    }
}

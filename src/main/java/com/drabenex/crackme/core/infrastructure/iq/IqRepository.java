/*
 * Contract for persisting IQ stanzas addressed by stanza id: saving them, loading the pending
 * ones, checking whether one exists or was sent, marking one sent with sync times, and removing
 * them.
 */
package com.drabenex.crackme.core.infrastructure.iq;

import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationIq;

import io.reactivex.Single;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public interface IqRepository {
    io.reactivex.Completable saveIq(IQ iq);

    Single<List<IQ>> loadPendingIqs();

    boolean isStoredIq(ConversationIq iq);

    boolean markSent(String stanzaId, long lastSync, long chatLastSync);

    boolean exists(String stanzaId);

    io.reactivex.Completable removeStanza(String stanzaId);

    boolean isSent(String stanzaId);

    void deleteStanza(String stanzaId);
}

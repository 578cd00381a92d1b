/*
 * Sends IQ stanzas over the XMPP connection while keeping a copy in IqRepository, so IQs sent
 * while offline can be replayed later by resendPending. Only send stores before it sends; the
 * other methods query the repository, remove entries, or send without storing.
 */
package com.drabenex.crackme.core.infrastructure.iq;

import android.util.Log;

import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationIq;
import com.drabenex.crackme.core.util.IdGenerator;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;

public class IqSender {

    private final IqRepository store;
	private final XMPPConnection connection;

	public IqSender(IqRepository store, XMPPConnection connection) {
        this.store = store;
        this.connection = connection;
    }

	public void send(IQ iq) {
		assignIdAndStore(iq);
		sendIfConnected(iq);
	}

    private void assignIdAndStore(IQ iq) {
        // An id is generated only when the current one is null or empty, so an id set by the
        // caller is kept; the id is settled first because the store is keyed by it.
        if (IdGenerator.isNullOrEmpty(iq.getStanzaId())) {
            iq.setStanzaId(IdGenerator.generate());
        }
		store.saveIq(iq).subscribe();
    }

    public void sendIfConnected(IQ iq) {
        try {
            if (connection.isConnected() && connection.isAuthenticated()) {
                connection.sendStanza(iq);
            }
        }catch (SmackException.NotConnectedException e){
            Log.d("IQSender", "The IQ wasn't queueAndSend bc user is not connected ");
        }
    }

    public boolean hasStanza(Stanza packet) {
        return store.exists(packet.getStanzaId());
	}

	public void storeStanza(Stanza packet) {
        // Removes the stanza's stored entry, with the removal running on the io scheduler.
        store.removeStanza(packet.getStanzaId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
	}

	public boolean isStoredIq(ConversationIq iq) {
		return store.isStoredIq(iq);
	}

    public void resendPending() {
        store.loadPendingIqs().flatMapObservable(ListToObservable.getInstance()).subscribe(IqSendConsumer.create(this));
    }


}

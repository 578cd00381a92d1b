/*
 * Sends the local user's chat states to contacts and turns incoming chat-state stanzas into
 * ChatStateUpdate values. Outgoing states go through onChatStateChanged, which builds a chat
 * message with a ChatStateExtension and sends it on the shared connection. Incoming traffic begins
 * with start. It registers the stanza listener on the connection and pipes that listener's message
 * stream through ChatStateParser into the subject supplied by the caller.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import android.util.Log;

import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.chatstate.ChatStateUpdate;
import com.drabenex.crackme.core.chat.sync.ChatStateListener;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;

public class ChatStateSender implements ChatStateListener, ContactsService {

    private final AbstractXMPPConnection connection;
    private final com.drabenex.crackme.core.infrastructure.stanza.chatstate.ChatStateListener messages;
    private final ChatStateParser chatStateParser;
    /**
     * Receives every parsed update. It is supplied by whoever builds this sender, and it also
     * receives completion or error from the listener's stream, since it is subscribed directly.
     */
    private final PublishSubject<ChatStateUpdate> subject;

    public ChatStateSender(AbstractXMPPConnection connection,
                           com.drabenex.crackme.core.infrastructure.stanza.chatstate.ChatStateListener messages,
                           ChatStateParser chatStateParser, PublishSubject<ChatStateUpdate> subject) {

        this.connection = connection;
        this.messages = messages;
        this.chatStateParser = chatStateParser;
        this.subject = subject;
    }

    @Override
    public void onChatStateChanged(ChatState state, String contactId) {
        try {
            Message message = buildMessage(state, contactId);
            connection.sendStanza(message);
        } catch (SmackException.NotConnectedException e) {
            // Without a connection the state is only logged and dropped; nothing is retried.
            Log.d("ChatStateSmackService", "The chat state wasn't queueAndSend bc user is not connected ");
        }
    }

    private Message buildMessage(ChatState state, String contactId) {
        Message message = new Message();
        message.addExtension(new ChatStateExtension(state));
        message.setType(Message.Type.chat);
        message.setTo(toJid(contactId));
        return message;
    }

    private String toJid(String contactId) {
        // The address is contactId, then '@', then the value of ServerConfig.getApiKey().
        return String.format("%s@%s", contactId, ServerConfig.getApiKey());
    }

    @Override
    public void start() {
        // The listener is registered before subscribing, so its stream is fed by the connection.
        // Each call to start adds another listener and another subscription.
        connection.addAsyncStanzaListener(messages, messages.getFilter());
        subscribe();
    }

    private void subscribe() {
        messages.getMessages()
                .flatMap(message -> Observable.just(message)
                        .map(ChatStateMapFunction.of(chatStateParser))
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(subject);
    }

}

/*
 * Models an acknowledgement extension for Smack stanzas. The message id is fixed at construction,
 * while thread id, receiver id, recipient and two receipt lists are set afterwards. toXML
 * delegates to buildXml, which writes only the message id and an empty read child, so the rest of
 * the state reaches callers only through the getters.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.extension;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.annimon.stream.Optional;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * Ack element in the com:drabenex:ack namespace. getElementName and getNamespace must stay equal to
 * the tag and xmlns that buildXml writes.
 */
public class AckExtensionElement implements ExtensionElement {

    private String receiverId;
    private String messageId;
    /**
     * Filled only by addReadReceipt and kept apart from receipts; getReadReceipts hands back this
     * same list, so changes made through it show up here.
     */
    private List<ReadReceipt> readReceipts = new ArrayList<>();
    /**
     * Filled only by addReceipt; getReceipts returns this list itself rather than a copy.
     */
    private List<ReadReceipt> receipts = new ArrayList<>();

    /**
     * Starts empty so getThreadId never returns null, and setThreadId(null) also resets it to
     * empty through ofNullable.
     */
    private Optional<String> threadId = Optional.empty();
    private Recipient recipient;

    public AckExtensionElement(String messageId) {
        this.messageId = messageId;
    }

    public void setThreadId(String threadId) {
        this.threadId = Optional.ofNullable(threadId);
    }

    public Optional<String> getThreadId() {
        return threadId;
    }

    public List<ReadReceipt> getReceipts() {
        return receipts;
    }

    public void addReceipt(ReadReceipt receipt) {
        this.receipts.add(receipt);
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void addReadReceipt(ReadReceipt receipt) {
        this.readReceipts.add(receipt);
    }

    public void setRecipient(Recipient recipient) {
        this.recipient = recipient;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * For message id m1 this yields <ack xmlns="com:drabenex:ack" messageId="m1" ><read/></ack>.
     */
    public String buildXml() {
        // The message id goes in through %s as given, with no escaping; thread id, receiver id,
        // recipient and both receipt lists never appear in the output.
        return String
                .format(Locale.getDefault(), "<ack xmlns=\"com:drabenex:ack\" messageId=\"%s\" ><read/></ack>", getMessageId());
    }

    @Override
    public String getElementName() {
        return "ack";
    }

    @Override
    public String getNamespace() {
        return "com:drabenex:ack";
    }

    @Override
    public CharSequence toXML() {
        return buildXml();
    }

    public List<ReadReceipt> getReadReceipts() {
        return readReceipts;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public static class Recipient {
        private String key;
        private String value;

        public Recipient(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class ReadReceipt {

        private String key;
        private String value;

        public ReadReceipt(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}

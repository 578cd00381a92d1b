package com.drabenex.crackme.conversations.model;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.Participant;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.util.Comparison;
import com.drabenex.crackme.util.ChatDateFormatter;

import java.io.Serializable;

/**
 * Equality uses only the id, while ordering puts the latest sortTime first and breaks ties by id.
 */
public class Conversation implements Serializable, Comparable<Conversation> {

    private String id;
    private String title;
    private String subtitle;
    private String avatarUrl;
    private long lastActivity;
    private int unreadCount;
    private long sortTime;
    private int status;
    private String text;
    private boolean deleteEnabled;

    private Contact contact;
    private boolean localRead;
    private String type;

    private Conversation(String id, String title, String subtitle, String avatarUrl, long lastActivity, int unreadCount, long sortTime,
                         int status, String text, boolean deleteEnabled, String type, Contact contact) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.avatarUrl = avatarUrl;
        this.lastActivity = lastActivity;
        this.unreadCount = unreadCount;
        this.sortTime = sortTime;
        this.status = status;
        this.text = text;
        this.deleteEnabled = deleteEnabled;
        this.contact = contact;
        // Local read state always starts cleared and is set only through markLocalRead or update.
        this.localRead = false;
        this.type = type;
    }

    @Override
    public int compareTo(Conversation o) {
        // The other conversation's time is passed first, so newer items sort earlier: sortTime 200
        // comes before 100.
        int result = Comparison.compare(o.sortTime, sortTime);
        if (result != 0) {
            return result;
        } else {
            // Tie on time falls back to id, so two different conversations never compare as 0.
            return id.compareTo(o.getId());
        }
    }

    @Override
    public String toString() {
        return "Id: " + id +
                "title : " + title +
                "subtitle: " + subtitle +
                "avatarUrl: " + avatarUrl +
                "type: " + type +
                "lastMessageDate: " + sortTime +
                "unreadMessages: " + unreadCount;
    }

    public static Conversation create(com.drabenex.crackme.core.conversation.Conversation from) {

        // The interlocutor is resolved against the current session user, so SessionConfig must
        // already hold a user id.
        Participant interlocutor = from.getInterlocutor(SessionConfig.getUserId());
        com.annimon.stream.Optional<Message2> lastMessage = from.getMessagesSubject();
        return new Conversation(from.getConversationId(),
                from.isSingle() ? interlocutor.getDisplayName() : "Groups is not implemented yet",
                Conversation.lastMessageText(lastMessage), from.getSubtitle(),
                Conversation.lastActivityOf(interlocutor), from.getUnreadCount(), Conversation.sortTimeOf(lastMessage),
                statusOf(lastMessage), textOf(lastMessage), deleteEnabledOf(lastMessage), from.getTitle(),
                contactOf(interlocutor));
    }

    /**
     * Delete is enabled only for messages sent by the current session user.
     */
    private static boolean deleteEnabledOf(com.annimon.stream.Optional<Message2> message) {
        return (Boolean) message.map(FlagExtractor.getInstance()).orElse(false);
    }

    public static Conversation createForContact(Contact contact) {
        // Every instance built here has the same empty id, so equals treats any two of them as the
        // same conversation.
        return new Conversation(
                "",
                contact.getDisplayName(),
                Conversation.lastMessageText(com.annimon.stream.Optional.empty()),
                contact.getAvatarUrl(),
                contact.getLastActivity(),
                0,
                0,
                0,
                "",
                false,
                "SINGLE",
                contact);
    }

    @Override
    public boolean equals(Object other) {
        // Only the id counts; title, times and counts are ignored.
        return other instanceof Conversation && ((Conversation) other).id.equals(id);
    }

    private static Contact contactOf(Participant participant) {
        return participant.getContact();
    }

    private static long lastActivityOf(Participant interlocutor) {
        return interlocutor.getLastActivity();
    }

    private static String textOf(com.annimon.stream.Optional<Message2> lastMessage) {
        return (String) lastMessage.map(NameExtractor.getInstance()).orElse("text");
    }

    /**
     * Reads the message status through TextExtractor, despite its name.
     */
    private static int statusOf(com.annimon.stream.Optional<Message2> lastMessage) {
        return (Integer) lastMessage.map(TextExtractor.getInstance()).orElse(0);
    }

    private static String lastMessageText(com.annimon.stream.Optional<Message2> lastMessage) {

        // Only messages with a non-empty body go through CountExtractor, which returns the body.
        return (String) lastMessage.filter(NonBlankFilter.getInstance())
                .map(CountExtractor.getInstance())
                .orElse(lastMessage.isPresent() ? lastMessage.get().getType() : "");

    }

    private static long sortTimeOf(com.annimon.stream.Optional<Message2> lastMessage) {
        return (Long) lastMessage.map(DateExtractor.getInstance()).orElse(0L);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public long getLastActivity() {
        return lastActivity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public String getFormattedDate() {
        // Formats sortTime, the last message time, not the contact's lastActivity.
        return ChatDateFormatter.formatRelativeDate(sortTime);
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getUnreadLabel() {
        // Counts from 99 up collapse to one label: 98 gives "98", 99 and 150 give "+99".
        return unreadCount < 99 ? String.valueOf(unreadCount) : "+99";
    }

    public boolean hasUnread() {
        return unreadCount > 0;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public boolean isLocalRead() {
        return localRead;
    }

    /**
     * Copies every field, including id and localRead, so this object can take on another
     * conversation's identity under equals.
     */
    public void update(Conversation updated) {
        this.id = updated.id;
        this.title = updated.title;
        this.subtitle = updated.subtitle;
        this.avatarUrl = updated.avatarUrl;
        this.type = updated.type;
        this.contact = updated.contact;
        this.sortTime = updated.sortTime;
        this.lastActivity = updated.lastActivity;
        this.unreadCount = updated.unreadCount;
        this.status = updated.status;
        this.text = updated.text;
        this.localRead = updated.localRead;
        this.deleteEnabled = updated.deleteEnabled;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public boolean isSameContact(Contact contact) {
        // Compares by contact id only; both contacts must be non-null.
        return this.contact.getId().equals(contact.getId());
    }

    public boolean isDeleteEnabled() {
        return deleteEnabled;
    }

    public void markLocalRead() {
        localRead = true;
    }

    public void clearLocalRead() {
        localRead = false;
    }

    /**
     * Copies only last-message fields; id, title, contact, unreadCount and localRead stay as they
     * are.
     */
    public void merge(Conversation other) {
        sortTime = other.sortTime;
        status = other.status;
        text = other.text;
        deleteEnabled = other.deleteEnabled;
        subtitle = other.subtitle;
    }
}

/*
 * Holds one page of a conversation's history: page id, conversation id, total count, head and tail
 * timestamps, a time value and an optional token for the next page. Only nextPageToken can change
 * after construction, through setNextPageToken.
 */
package com.drabenex.crackme.core.conversation;

public class ConversationPage {

    private String id, conversationId, nextPageToken;
    private int total;
    private long headTimestamp, tailTimestamp, time;

    /**
     * This constructor leaves nextPageToken null until setNextPageToken is called.
     */
    public ConversationPage(String id, String conversationId, int total, long headTimestamp,
                            long tailTimestamp, long time) {
        this.id = id;
        this.total = total;
        this.headTimestamp = headTimestamp;
        this.tailTimestamp = tailTimestamp;
        this.time = time;
        this.conversationId = conversationId;
    }

    /**
     * Same as the six-argument constructor, but also sets the next-page token.
     */
    public ConversationPage(String id, String conversationId, int total, long headTimestamp,
                            long tailTimestamp, long time, String nextPageToken) {
        this.id = id;
        this.conversationId = conversationId;
        this.total = total;
        this.headTimestamp = headTimestamp;
        this.tailTimestamp = tailTimestamp;
        this.time = time;
        this.nextPageToken = nextPageToken;
    }

    public int getTotal() {
        return total;
    }

    public long getTailTimestamp() {
        return time;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getHeadTimestamp() {
        return headTimestamp;
    }

    public long getTime() {
        return tailTimestamp;
    }

    @Override
    public String toString() {
        // Prints the fields set by the six-argument constructor; nextPageToken is left out.
        return "RemoteConversationPage{" +
                "id='" + id + '\'' +
                "conversationId='" + conversationId + '\'' +
                ", total=" + total +
                ", headTimestamp='" + headTimestamp + '\'' +
                ", tailTimestamp='" + tailTimestamp + '\'' +
                ", time=" + time +
                '}';
    }

    public String getId() {
        return id;
    }

    /**
     * Null when the page came from the six-argument constructor and no token has been set since.
     */
    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String token) {
        this.nextPageToken = token;
    }
}

/*
 * Single shared Runnable that logs a delete request for an unknown id; deleteConversation passes
 * it as the not-found branch.
 */
package com.drabenex.crackme.conversations.adapter;

final class LogMissingConversationTask implements Runnable {
    private static final LogMissingConversationTask INSTANCE = new LogMissingConversationTask();

    private LogMissingConversationTask() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        ConversationsAdapter.logMissingConversation();
    }
}

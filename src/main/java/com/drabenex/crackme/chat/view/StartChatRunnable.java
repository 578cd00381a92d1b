/*
 * Runnable bound to one ChatActivity whose run calls startChat. ChatActivity.onCreate runs it only
 * when there is no saved state.
 */
package com.drabenex.crackme.chat.view;

final class StartChatRunnable implements Runnable {
    private final ChatActivity activity;

    private StartChatRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(ChatActivity activity) {
        return new StartChatRunnable(activity);
    }

    @Override
    public void run() {
        activity.startChat();
    }
}

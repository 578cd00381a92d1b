/*
 * Runs when a MessageStatusView has no status map yet: it builds the map, then shows the drawable
 * for the requested status.
 */
package com.drabenex.crackme.ui.component;

final class MessageStatusViewRefresher implements Runnable {
    private final MessageStatusView view;
    private final int status;

    private MessageStatusViewRefresher(MessageStatusView view, int status) {
        this.view = view;
        this.status = status;
    }

    public static Runnable create(MessageStatusView view, int status) {
        return new MessageStatusViewRefresher(view, status);
    }

    @Override
    public void run() {
        // initStatuses must come first, because get on the still-empty Optional would throw.
        view.initStatuses();
        // A status with no entry makes SparseIntArray.get return 0.
        view.setImageResource(view.statuses.get().get(status));
    }
}

/*
 * Runs once a MessageStatusView's status map exists: it receives that map and sets the view's
 * image to the resource stored for one status.
 */
package com.drabenex.crackme.ui.component;

import android.util.SparseIntArray;

final class MessageStatusViewStatusConsumer implements com.annimon.stream.function.Consumer {
    private final MessageStatusView view;
    private final int position;

    private MessageStatusViewStatusConsumer(MessageStatusView view, int position) {
        this.view = view;
        this.position = position;
    }

    public static com.annimon.stream.function.Consumer create(MessageStatusView view, int position) {
        return new MessageStatusViewStatusConsumer(view, position);
    }

    @Override
    public void accept(Object obj) {
        final SparseIntArray statuses = (SparseIntArray)obj;
        // position carries the status code from setBadgeStatus; for example, 2 and 4 both map to
        // chat_status_double_check.
        view.setImageResource(statuses.get(position));
    }
}

/*
 * Each run sets the held view's background color to the chat_last_message_line color resource.
 */
package com.drabenex.crackme.ui.component;

import com.drabenex.crackme.Resources2;

final class LastMessageViewRefresher implements Runnable {
    private final LastMessageView view;

    private LastMessageViewRefresher(LastMessageView view) {
        this.view = view;
    }

    public static Runnable create(LastMessageView view) {
        return new LastMessageViewRefresher(view);
    }

    @Override
    public void run() {
        // This writes through the view's background field directly, so that field must already be
        // set when run is called.
        view.background.setColor(view.getResources().getColor(Resources2.Color.chat_last_message_line));
    }
}

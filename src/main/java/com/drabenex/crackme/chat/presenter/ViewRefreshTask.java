/*
 * Runnable that calls refresh on the stored chat view each time it runs, so a refresh can be
 * posted as a task.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.view.ChatView;

final class ViewRefreshTask implements Runnable {

    private final ChatView view;

    private ViewRefreshTask(ChatView view) {
        this.view = view;
    }

    public static Runnable create(ChatView view) {
        return new ViewRefreshTask(view);
    }

    @Override
    public void run() {
        view.refresh();
    }

}

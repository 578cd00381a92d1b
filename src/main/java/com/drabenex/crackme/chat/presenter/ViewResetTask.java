/*
 * Runnable that calls reset on the stored chat view each time it runs, so a reset can be posted as
 * a task.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.view.ChatView;

final class ViewResetTask implements Runnable {

    private final ChatView view;

    private ViewResetTask(ChatView view) {
        this.view = view;
    }

    public static Runnable create(ChatView view) {
        return new ViewResetTask(view);
    }

    @Override
    public void run() {
        view.reset();
    }

}

/*
 * One shared Runnable that calls the static ChatPresenter.refreshView each time it runs, needing
 * no presenter instance.
 */
package com.drabenex.crackme.chat.presenter;

final class ViewRefreshRunnable implements Runnable {

    private static final ViewRefreshRunnable instance = new ViewRefreshRunnable();

    private ViewRefreshRunnable() {

    }

    public static Runnable instance() {
        return instance;
    }

    @Override
    public void run() {
        ChatPresenter.refreshView();
    }
}

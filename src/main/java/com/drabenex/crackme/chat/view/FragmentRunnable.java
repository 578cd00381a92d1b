/*
 * Runnable that calls the static ChatFragment.refreshItems with the captured fragment on every
 * run.
 */
package com.drabenex.crackme.chat.view;

final class FragmentRunnable implements Runnable {

    private final ChatFragment fragment;

    private FragmentRunnable(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a fresh wrapper bound to the given fragment.
     */
    public static Runnable create(final ChatFragment fragment) {
        return new FragmentRunnable(fragment);
    }

    @Override
    public void run() {
        ChatFragment.refreshItems(this.fragment);
    }
}

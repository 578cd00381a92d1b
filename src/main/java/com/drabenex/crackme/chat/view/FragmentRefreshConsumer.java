package com.drabenex.crackme.chat.view;

/**
 * Stateless singleton that calls refresh() on the ChatFragment it receives. A null argument throws
 * NullPointerException.
 */
final class FragmentRefreshConsumer implements com.c.a.a.d_2 {

    private static final FragmentRefreshConsumer INSTANCE = new FragmentRefreshConsumer();

    private FragmentRefreshConsumer() {
    }

    public static com.c.a.a.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(final Object arg) {
        ((ChatFragment) arg).refresh();
    }
}

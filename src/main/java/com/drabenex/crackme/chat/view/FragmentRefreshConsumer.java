package com.drabenex.crackme.chat.view;

/**
 * Stateless singleton that calls onBackPressed() on the ChatFragment it receives. A null argument throws
 * NullPointerException.
 */
final class FragmentRefreshConsumer implements com.annimon.stream.function.Consumer {

    private static final FragmentRefreshConsumer INSTANCE = new FragmentRefreshConsumer();

    private FragmentRefreshConsumer() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(final Object arg) {
        ((ChatFragment) arg).onBackPressed();
    }
}

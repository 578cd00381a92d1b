package com.drabenex.crackme.chat.view;

/**
 * Like ObservableMapper, but delegates to ChatFragment.toTouchStream.
 */
final class ObservableMapperAlt implements io.b.d.g_2 {

    private static final ObservableMapperAlt INSTANCE = new ObservableMapperAlt();

    private ObservableMapperAlt() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object observable) throws Exception {
        return ChatFragment.toTouchStream((io.b.o) observable);
    }
}

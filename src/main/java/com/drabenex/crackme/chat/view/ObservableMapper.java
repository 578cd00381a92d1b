package com.drabenex.crackme.chat.view;

/**
 * Stateless. It casts its argument to io.b.o and returns whatever ChatFragment.toTouchEvents
 * produces.
 */
final class ObservableMapper implements io.b.d.g_2 {

    private static final ObservableMapper INSTANCE = new ObservableMapper();

    private ObservableMapper() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object argument) throws Exception {
        return ChatFragment.toTouchEvents((io.b.o) argument);
    }
}

package com.drabenex.crackme.chat.presenter;

/**
 * Keeps no state, so one shared instance is reused by every caller.
 */
final class ValueMapper implements com.c.a.a.e_2 {

    private static final ValueMapper instance = new ValueMapper();

    private ValueMapper() {

    }

    public static com.c.a.a.e_2 instance() {
        return instance;
    }

    @Override
    public Object apply(final Object o) {
        return ChatPresenter.access$9200(o);
    }
}

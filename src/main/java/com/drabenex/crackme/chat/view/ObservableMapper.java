package com.drabenex.crackme.chat.view;

/**
 * Stateless. It casts its argument to io.reactivex.Observable and returns whatever ChatFragment.toTouchEvents
 * produces.
 */
final class ObservableMapper implements io.reactivex.functions.Function {

    private static final ObservableMapper INSTANCE = new ObservableMapper();

    private ObservableMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object argument) throws Exception {
        return ChatFragment.toTouchEvents((io.reactivex.Observable) argument);
    }
}

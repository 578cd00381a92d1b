/*
 * Stateless singleton RxJava Function that casts its argument to Observable and returns
 * ChatFragment.toTouchStream of it.
 */
package com.drabenex.crackme.chat.view;

final class ObservableMapperAlt implements io.reactivex.functions.Function {

    private static final ObservableMapperAlt INSTANCE = new ObservableMapperAlt();

    private ObservableMapperAlt() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object observable) throws Exception {
        // This differs from ObservableMapper only in calling toTouchStream rather than
        // toTouchEvents.
        return ChatFragment.toTouchStream((io.reactivex.Observable) observable);
    }
}

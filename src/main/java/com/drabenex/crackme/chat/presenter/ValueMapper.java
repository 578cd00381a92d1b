/*
 * Maps any stream element through the static call access$9200 and returns its result, using one
 * shared instance.
 */
package com.drabenex.crackme.chat.presenter;

final class ValueMapper implements com.annimon.stream.function.Function {

    private static final ValueMapper instance = new ValueMapper();

    private ValueMapper() {

    }

    public static com.annimon.stream.function.Function instance() {
        return instance;
    }

    @Override
    public Object apply(final Object o) {
        // No cast is made, so elements of every type reach the call.
        return ChatPresenter.access$9200(o);
    }
}

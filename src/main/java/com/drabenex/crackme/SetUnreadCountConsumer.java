/*
 * Bridges RxJava to an annimon stream Consumer, so an RxJava stream can push integer counts into
 * it one item at a time.
 */
package com.drabenex.crackme;


import io.reactivex.functions.Consumer;

final class SetUnreadCountConsumer implements io.reactivex.functions.Consumer {

    private final com.annimon.stream.function.Consumer consumer;

    private SetUnreadCountConsumer(com.annimon.stream.function.Consumer consumer) {
        this.consumer = consumer;
    }

    public static io.reactivex.functions.Consumer of(com.annimon.stream.function.Consumer consumer) {
        return new SetUnreadCountConsumer(consumer);
    }

    @Override
    public void accept(Object count) throws Exception {
        // The cast demands an Integer; any other type throws ClassCastException before the wrapped
        // consumer runs.
        consumer.accept((Integer) count);
    }
}

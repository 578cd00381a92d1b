/*
 * Adapter from an annimon stream Consumer to an RxJava Consumer: each accept casts the emitted
 * item to Integer and forwards it unchanged.
 */
package com.drabenex.crackme;


import io.reactivex.functions.Consumer;

final class SetCountConsumer implements io.reactivex.functions.Consumer {

    private final com.annimon.stream.function.Consumer consumer;

    private SetCountConsumer(com.annimon.stream.function.Consumer consumer) {

        this.consumer = consumer;
    }

    public static io.reactivex.functions.Consumer of(com.annimon.stream.function.Consumer consumer) {
        return new SetCountConsumer(consumer);
    }

    @Override
    public void accept(Object unreadCount) throws Exception {
        // A non-Integer item fails the cast with ClassCastException; a null item is forwarded as
        // null.
        consumer.accept((Integer) unreadCount);
    }
}

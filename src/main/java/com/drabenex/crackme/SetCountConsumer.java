package com.drabenex.crackme;

import com.c.a.a.d_2;

import io.b.d.f_2;

/**
 * Casts each value to Integer before passing it on. A non-Integer value throws ClassCastException.
 */
final class SetCountConsumer implements f_2 {

    private final d_2 consumer;

    private SetCountConsumer(d_2 consumer) {

        this.consumer = consumer;
    }

    public static f_2 of(d_2 consumer) {
        return new SetCountConsumer(consumer);
    }

    @Override
    public void a(Object unreadCount) {
        consumer.accept((Integer) unreadCount);
    }
}

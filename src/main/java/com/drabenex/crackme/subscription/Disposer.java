package com.drabenex.crackme.subscription;

import com.c.a.g_2;

import java.util.List;

/**
 * Disposes each subscription in the list through the shared DisposeConsumer.
 */
public class Disposer {

    public static void disposeAll(List<io.b.b.b_2> subscriptions){
        g_2.a(subscriptions)
           .a(DisposeConsumer.getInstance());
    }

    private static void disposeIfNotDisposed(io.b.b.b_2 subscription) {
        if(!subscription.b()){
            subscription.a();
        }
    }

    /**
     * Package-private so DisposeConsumer, in the same package, can reach it.
     */
    static void dispose(io.b.b.b_2 subscription) {
        disposeIfNotDisposed(subscription);
    }
}

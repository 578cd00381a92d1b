/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept forwards each value to the wrapped
 * function and ignores its return value.
 */
package com.drabenex.pictionary.ads.banner;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

final class AdLoadConsumer implements Consumer {

    private final Function1 function;

    AdLoadConsumer(Function1 function) {

        this.function = function;
    }

    @Override
    public final void accept(Object t) {

        function.invoke(t);
    }
}

/*
 * Stateless singleton factory that wraps each parent ViewGroup in a new UnreadSeparatorHolder. It
 * captures nothing, so one shared instance can serve every call.
 */
package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.adapter.viewholder.UnreadSeparatorHolder;

final class EmptyViewHolderFactory implements Function {
    private static final EmptyViewHolderFactory INSTANCE = new EmptyViewHolderFactory();

    private EmptyViewHolderFactory() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return new UnreadSeparatorHolder((ViewGroup) o);
    }
}

/*
 * Stateless singleton factory that wraps each parent ViewGroup in a new DateSeparatorViewHolder.
 * Because it holds no state, the single INSTANCE can be shared by all callers.
 */
package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.adapter.viewholder.DateSeparatorViewHolder;

final class SeparatorViewHolderFactory implements Function {

    private static final SeparatorViewHolderFactory INSTANCE = new SeparatorViewHolderFactory();

    private SeparatorViewHolderFactory() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return new DateSeparatorViewHolder((ViewGroup) o);
    }
}

package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.c.a.a.e_2;
import com.drabenex.crackme.chat.adapter.viewholder.UnreadSeparatorHolder;

/**
 * Builds an UnreadSeparatorHolder for view type 6. It holds no state, so one instance serves all.
 */
final class EmptyViewHolderFactory implements e_2 {
    private static final EmptyViewHolderFactory INSTANCE = new EmptyViewHolderFactory();

    private EmptyViewHolderFactory() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return new UnreadSeparatorHolder((ViewGroup) o);
    }
}

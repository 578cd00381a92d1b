package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.c.a.a.e_2;
import com.drabenex.crackme.chat.adapter.viewholder.DateSeparatorViewHolder;

/**
 * Builds a DateSeparatorViewHolder for view type 5. It holds no state, so one shared instance
 * serves.
 */
final class SeparatorViewHolderFactory implements e_2 {

    private static final SeparatorViewHolderFactory INSTANCE = new SeparatorViewHolderFactory();

    private SeparatorViewHolderFactory() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return new DateSeparatorViewHolder((ViewGroup) o);
    }
}

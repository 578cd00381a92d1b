package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.MessageEvent;

import io.b.d.g_2;

/**
 * Stateless shared instance; extracts the Message from each MessageEvent for loadFile.
 */
final class ItemUrlMapper implements g_2 {

    private static final ItemUrlMapper INSTANCE = new ItemUrlMapper();

    private ItemUrlMapper() {
    }

    public static g_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) {
        return ((MessageEvent) object).getMessage();
    }
}

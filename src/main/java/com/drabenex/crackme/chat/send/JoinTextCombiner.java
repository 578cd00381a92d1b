package com.drabenex.crackme.chat.send;

import io.b.d.b_2;

final class JoinTextCombiner implements b_2 {

    private static final JoinTextCombiner INSTANCE = new JoinTextCombiner();

    private JoinTextCombiner() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Skips the newline while the running text is empty: "" and "a" give "a", and "a" and "b" give
     * "a\nb".
     */
    @Override
    public Object a(Object messageText, Object text) throws Exception {
        return !((String) messageText).isEmpty() ? ((String) messageText).concat("\n" + (String) text) : (String) text;
    }
}

/*
 * Passes each user id through String.valueOf, which returns the same text. buildConversation
 * applies it before looking each user up.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

final class StringConverter implements io.reactivex.functions.Function {
    private static final StringConverter instance = new StringConverter();

    private StringConverter() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object string) {
        return String.valueOf((String) string);
    }
}

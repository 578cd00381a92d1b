/*
 * Casts each element to String and returns its toString, which is the same text.
 * ConversationIq.joinUsers applies it before joining the ids with commas.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

final class ToStringFunction implements com.annimon.stream.function.Function {
    private static final ToStringFunction instance = new ToStringFunction();

    private ToStringFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return ((String) o).toString();
    }
}

/*
 * Annimon function that returns a Boolean saying whether a String value equals the captured one;
 * ConversationIdProvider maps the conversation extra through it.
 */
package com.drabenex.crackme.core.usecases.conversation;

final class StringEqualsFunction implements com.annimon.stream.function.Function {

    private final String expected;

    private StringEqualsFunction(String expected) {
        this.expected = expected;
    }

    public static com.annimon.stream.function.Function create(String expected) {
        return new StringEqualsFunction(expected);
    }

    @Override
    public Object apply(Object value) {
        return ((String)value).equals(expected);
    }
}

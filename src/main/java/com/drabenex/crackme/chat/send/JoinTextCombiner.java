/*
 * A stateless singleton reducer that accumulates MessageCopier's formatted lines.
 */
package com.drabenex.crackme.chat.send;

import io.reactivex.functions.BiFunction;

final class JoinTextCombiner implements BiFunction {

    private static final JoinTextCombiner INSTANCE = new JoinTextCombiner();

    private JoinTextCombiner() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object messageText, Object text) throws Exception {
        // An empty accumulator yields the next text alone; otherwise a newline joins the two. For
        // example, "a" then "b" gives "a\nb", but "" then "b" gives "b".
        return !((String) messageText).isEmpty() ? ((String) messageText).concat("\n" + (String) text) : (String) text;
    }
}

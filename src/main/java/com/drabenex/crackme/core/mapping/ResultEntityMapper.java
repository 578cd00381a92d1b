/*
 * Stateless shared function that wraps each contact in a participant through Participant.of. A
 * contact stream can then feed participant-based steps such as CombineFunction.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.Participant;

final class ResultEntityMapper implements io.reactivex.functions.Function {

    private static final ResultEntityMapper INSTANCE = new ResultEntityMapper();

    private ResultEntityMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object contactObject) {
        return Participant.of((Contact) contactObject);
    }
}

/*
 * Adapts an RxJava Consumer so that each contact emitted by a lookup is passed to
 * LoginUseCase.trackInvalidResult, which may then ask the tracker to request a fresh copy of that
 * contact.
 */
package com.drabenex.crackme.core.auth;

import com.drabenex.crackme.core.contact.Contact;

import io.reactivex.functions.Consumer;

final class LoginResultConsumer implements Consumer {

    private final LoginUseCase useCase;

    private LoginResultConsumer(LoginUseCase useCase) {
        this.useCase = useCase;
    }

    public static Consumer create(LoginUseCase useCase) {
        return new LoginResultConsumer(useCase);
    }

    @Override
    public void accept(Object contact) throws Exception {
        useCase.trackInvalidResult((Contact) contact);
    }
}

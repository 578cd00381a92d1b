package com.drabenex.crackme.core.auth;

import com.drabenex.crackme.core.contact.Contact;

import io.b.d.f_2;

final class LoginResultConsumer implements f_2 {

    private final LoginUseCase useCase;

    private LoginResultConsumer(LoginUseCase useCase) {
        this.useCase = useCase;
    }

    public static f_2 create(LoginUseCase useCase) {
        return new LoginResultConsumer(useCase);
    }

    @Override
    public void a(Object contact) {
        useCase.trackInvalidResult((Contact) contact);
    }
}

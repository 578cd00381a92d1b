/*
 * RxJava Function that turns each user id into the Maybe returned by LoginUseCase.login. It emits
 * that Maybe itself, so a caller needs a flattening operator to reach the contacts.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.auth.LoginUseCase;

final class LoginMapper implements io.reactivex.functions.Function {

    private final LoginUseCase loginUseCase;

    private LoginMapper(LoginUseCase loginUseCase) {
        this.loginUseCase = loginUseCase;
    }

    public static io.reactivex.functions.Function of(LoginUseCase loginUseCase) {
        return new LoginMapper(loginUseCase);
    }

    @Override
    public Object apply(Object userId) {
        return loginUseCase.login((String) userId);
    }
}

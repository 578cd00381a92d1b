/*
 * Data source for creating a restricted user.
 */
package com.drabenex.pictionary.coppa.service;

import android.support.annotation.NonNull;

import com.drabenex.pictionary.coppa.dto.LoginRequest;
import com.drabenex.pictionary.coppa.dto.LoginResponse;
import com.drabenex.pictionary.provider.ValueSupplier;
import com.drabenex.pictionary.service.GameService;

import retrofit2.Response;

import io.reactivex.Single;

public final class RestrictedUserDataSource {

    private final ValueSupplier<GameService> serviceProvider;

    public RestrictedUserDataSource(@NonNull ValueSupplier<GameService> loginServiceProvider) {
        this.serviceProvider = loginServiceProvider;
    }

    @NonNull
    public Single<Response<LoginResponse>> createRestrictedUser(@NonNull LoginRequest loginRequest) {
        Single<Response<LoginResponse>> observable = serviceProvider.get()
                .createRestrictedUser(loginRequest);
        return observable;
    }
}

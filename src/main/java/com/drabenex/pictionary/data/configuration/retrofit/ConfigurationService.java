/*
 * Retrofit declaration of the per-user configuration request; userId fills the path, so 42 gives
 * v2/users/42/configuration.
 */
package com.drabenex.pictionary.data.configuration.retrofit;

import com.drabenex.pictionary.data.configuration.ConfigurationDto;

import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.Single;

public interface ConfigurationService {

    @GET("v2/users/{userId}/configuration")
    Single<ConfigurationDto> fetchConfiguration(@Path("userId") long userId);
}

package com.drabenex.pictionary.data.configuration.retrofit;

import com.drabenex.pictionary.data.configuration.ConfigurationDto;

import i.c.f_2;
import i.c.s;

import io.b.u;

public interface ConfigurationService {

    /**
     * The {userId} placeholder and the parameter annotation value must stay identical.
     */
    @f_2(a = "v2/users/{userId}/configuration")
    u<ConfigurationDto> fetchConfiguration(@s(a = "userId") long userId);
}

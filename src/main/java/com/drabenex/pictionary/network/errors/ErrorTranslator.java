package com.drabenex.pictionary.network.errors;

import java.io.IOException;

import org.c.c.a.i_2;

import com.drabenex.tools.api.handler.ApiErrorHandler;

@Deprecated
public class ErrorTranslator extends ApiErrorHandler {

    /**
     * Only b_2 is wrapped; every other exception propagates unchanged.
     */
    @Override
    public void a(final i_2 response) throws IOException {
        try {
            super.a(response);
        } catch (org.c.e.a.b_2 e) {
            throw new LocalizedApiException(e);
        }
    }


}

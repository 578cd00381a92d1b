/*
 * ApiErrorHandler that lets its parent handle a failed response and re-throws any
 * HttpClientErrorException (a 4xx status) as LocalizedApiException, so a message can be looked up
 * by error code.
 */
package com.drabenex.pictionary.network.errors;

import java.io.IOException;

import org.springframework.http.client.ClientHttpResponse;

import com.drabenex.tools.api.handler.ApiErrorHandler;

@Deprecated
public class ErrorTranslator extends ApiErrorHandler {

    /**
     * Only HttpClientErrorException is wrapped; every other exception propagates unchanged.
     */
    @Override
    public void handleError(final ClientHttpResponse response) throws IOException {
        try {
            super.handleError(response);
        } catch (org.springframework.web.client.HttpClientErrorException e) {
            throw new LocalizedApiException(e);
        }
    }


}

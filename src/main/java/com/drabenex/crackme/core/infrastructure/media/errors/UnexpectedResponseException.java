package com.drabenex.crackme.core.infrastructure.media.errors;

/**
 * Unchecked error for a non-success HTTP response, with a message describing that response.
 */
public class UnexpectedResponseException extends RuntimeException {

    public UnexpectedResponseException(String message) {
        super(message);
    }
}

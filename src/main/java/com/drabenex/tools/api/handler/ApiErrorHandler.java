package com.drabenex.tools.api.handler;

import org.springframework.web.client.DefaultResponseErrorHandler;

/**
 * Error handler of the legacy REST client: an error answer throws HttpStatusCodeException;
 * subclasses translate it.
 */
public class ApiErrorHandler extends DefaultResponseErrorHandler {
}

package com.drabenex.tools.api.errors;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.web.client.HttpStatusCodeException;

/**
 * A server error read from an HTTP error answer. The code is the body's {"code": n}; a body
 * without one gives the HTTP status code.
 */
public class ApiException extends ServerException {

    private static final long serialVersionUID = 1L;

    public ApiException(HttpStatusCodeException e) {
        super(readCode(e), e.getMessage(), e);
    }

    static int readCode(HttpStatusCodeException e) {
        try {
            return new JSONObject(e.getResponseBodyAsString()).getInt("code");
        } catch (JSONException | RuntimeException ex) {
            return e.getStatusCode().value();
        }
    }

    /**
     * The string resource that explains the error to the user, 0 for none.
     */
    public int getMessageResId() {
        return 0;
    }

    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getProjectId() {
        return getTitleResId();
    }

    @Override
    public int getComponentId() {
        return getMessageResId();
    }
}

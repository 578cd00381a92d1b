/*
 * Receives the outcome of a login request: a response, an error, a message, or completion.
 */
package com.drabenex.gamescommon;

import com.drabenex.gamescommon.response.LoginResponse;

public interface RequestCallback {

    void onSuccess(LoginResponse user);

    void onError(Exception e);

    void onMessage(String s);

    void onFinished();

}

/* Stand-in for the Facebook SDK's FacebookCallback (sign-in services are stand-ins here). */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

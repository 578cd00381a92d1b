/*
 * ApiException that maps its error code to a string resource through a static table in which only
 * code 301 has an entry. getMessageResId returns 0 for any other code, because SparseIntArray.get
 * defaults to 0, and getTitleResId always returns 0.
 */
package com.drabenex.pictionary.network.errors;

import android.util.SparseIntArray;

import com.drabenex.pictionary.R;
import com.drabenex.tools.api.errors.ApiException;

@Deprecated
public class LocalizedApiException extends ApiException {

    private static final long serialVersionUID = 1L;
    private static final SparseIntArray errorStringIds = new SparseIntArray();

    static {
        // Code 301 is shown with the your_friend_account text.
        errorStringIds.put(301, R.string.your_friend_account);
    }

    public LocalizedApiException(org.springframework.web.client.HttpClientErrorException e) {
        super(e);
    }

    @Override
    public int getMessageResId() {
        return errorStringIds.get(getCode());
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

}

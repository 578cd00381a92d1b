package com.drabenex.pictionary.api.callback;

import com.drabenex.pictionary.data.network.ApiResponse;
import com.drabenex.pictionary.data.network.ResponseParser;
import com.drabenex.pictionary.view.OpponentService;

import i.d_2;
import i.m;

import okhttp3.ResponseBody;

/**
 * Routes a call result to onSuccess, onApiError or handleFailure.
 */
@Deprecated
public abstract class RetrofitCallback<T> implements d_2<T> {

    private final OpponentService opponentService;

    public RetrofitCallback(final OpponentService opponentService) {
        this.opponentService = opponentService;
    }

    public abstract void onSuccess(T body);

    public void onApiError(ApiResponse response){};

    /**
     * Status 600 marks a transport failure from onFailure. It gets no generic error, and every
     * other status shows one.
     */
    public void handleFailure(ResponseBody errorBody, final int httpStatusCode) {
        if (!isConnectionError(httpStatusCode)) {
            opponentService.showGenericError();
        }
    }

    @Override
    public void onResponse(final i.b_2<T> call, final m<T> response) {
        if(opponentService != null && !opponentService.isDetached()) {
            return;
        }

        // A 400 body is parsed into an ApiResponse for onApiError. Any other non-success goes to
        // handleFailure with its body and status.
        if (response.d()) {
            this.onSuccess(response.e());
        } else if (response.a() == 400) {
                final ApiResponse apiResponse = new ResponseParser().withBody(response.f()).parse();
                this.onApiError(apiResponse);
        } else {
                this.handleFailure(response.f(), response.a());
        }
    }

    @Override
    public void onFailure(final i.b_2<T> call, final Throwable t) {
        if(opponentService != null && !opponentService.isDetached()) {
            return;
        }
        // 600 is outside the HTTP status range, so it cannot clash with a real server status.
        this.handleFailure(null, 600);
    }

    public boolean isViewDetached() {
        return opponentService == null || opponentService.isDetached();
    }

    private boolean isConnectionError(final int httpStatusCode) {
        return httpStatusCode == 600; //connection error
    }
}

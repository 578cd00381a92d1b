/*
 * Base class for Retrofit callbacks tied to a presenter. Results that arrive after the presenter
 * is detached are dropped. Successful bodies go to onSuccess, and a 400 body is parsed into an
 * ApiResponse for onApiError. Any other status, or a transport failure, goes to handleFailure.
 */
package com.drabenex.pictionary.api.callback;

import com.drabenex.pictionary.data.network.ApiResponse;
import com.drabenex.pictionary.data.network.ResponseParser;
import com.drabenex.pictionary.mvp.Presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

@Deprecated
public abstract class RetrofitCallback<T> implements Callback<T> {

    private final Presenter presenter;

    public RetrofitCallback(final Presenter presenter) {
        this.presenter = presenter;
    }

    public abstract void onSuccess(T body);

    public void onApiError(ApiResponse response){};

    /**
     * By default this shows the generic error for every failure except code 600, which onFailure
     * uses for transport errors.
     */
    public void handleFailure(ResponseBody errorBody, final int httpStatusCode) {
        if (!isConnectionError(httpStatusCode)) {
            presenter.showGenericError();
        }
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        if(presenter != null && presenter.isDetached()) {
            return;
        }

        if (response.isSuccessful()) {
            this.onSuccess(response.body());
        } else if (response.code() == 400) {
                final ApiResponse apiResponse = new ResponseParser().withBody(response.errorBody()).parse();
                this.onApiError(apiResponse);
        } else {
                this.handleFailure(response.errorBody(), response.code());
        }
    }

    @Override
    public void onFailure(final Call<T> call, final Throwable t) {
        if(presenter != null && presenter.isDetached()) {
            return;
        }
        // No HTTP reply exists here, so there is no error body to pass.
        this.handleFailure(null, 600);
    }

    /**
     * True when a result may still be handed on: there is no view to guard, or it is still attached.
     */
    public boolean isViewAttached() {
        return presenter == null || !presenter.isDetached();
    }

    private boolean isConnectionError(final int httpStatusCode) {
        return httpStatusCode == 600; //connection error
    }
}

/*
 * Turns failed API responses into reactions for one Activity. ApiExceptionBuilder parses the error
 * body into an ApiException, and handle then decides what to do from its code.
 */
package com.drabenex.pictionary.service.exception;

import android.app.Activity;
import android.widget.Toast;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.api.error.ApiException;
import com.drabenex.pictionary.data.api.error.ApiExceptionBuilder;

import okhttp3.ResponseBody;

public class ApiExceptionHandler {

    private final Activity activity;
    private final ApiExceptionBuilder exceptionBuilder;

    public ApiExceptionHandler(Activity activity){
        this.activity = activity;
        exceptionBuilder = new ApiExceptionBuilder();
    }

    public void apiCallFailed(ResponseBody errorBody) {
        handle(exceptionBuilder.from(errorBody).build());
    }

    /**
     * Only code 1005 is acted on: it shows a short toast and finishes the activity. Any other code
     * passes with no visible feedback.
     */
    public void handle(ApiException exception) {
        // 1005: the game was deleted
        if(1005 == exception.getCode()) {
            Toast.makeText(activity, activity.getString(R.string.dialog_game_deleted), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

}

/*
 * Translates HTTP failures from Retrofit into the app's domain exceptions by pairing the HTTP
 * status with a numeric code parsed from the error body. Other throwables, and HTTP failures with
 * no matching status and code pair, are returned as they came in.
 */
package com.drabenex.pictionary.data.turnbased;

import com.drabenex.pictionary.data.network.ApiResponse;
import com.drabenex.pictionary.data.network.ResponseParser;
import com.drabenex.pictionary.capital.exceptions.NotEnoughCapitalException;
import com.drabenex.pictionary.drawing.GameRuntimeException;
import com.drabenex.pictionary.drawing.TransitionNotAllowedException;
import com.drabenex.pictionary.domain.levelup.exception.NotEnoughExperienceException;
import com.drabenex.pictionary.reward2.RewardException;

import retrofit2.HttpException;
import retrofit2.Response;

import okhttp3.ResponseBody;

public final class HttpErrorMapper {
    public final Throwable mapError(Throwable throwable) {
        // Only HttpException failures are inspected for a status and body. Every other throwable is returned
        // unchanged.
        if(throwable instanceof HttpException) {
            HttpException httpException = (HttpException)throwable;
            Response response = httpException.response();
            int errorCode = this.readErrorCode(response);
            int httpStatus = httpException.code();
            // Checks run in this order and the first match wins: 409 with 1020 gives
            // NotEnoughExperienceException, 409 with 1001 NotEnoughCapitalException, 400 with 1004
            // TransitionNotAllowedException, 400 with 1010 RewardException, and 400 with 1006
            // GameRuntimeException. A 400 with code 1001 matches none of them, so the original
            // HttpException is returned.
            return this.isConflict1020(errorCode, httpStatus)?(Throwable)(new NotEnoughExperienceException()):(this.isConflict1001(errorCode, httpStatus)?(Throwable)(new NotEnoughCapitalException()):(this.isBadRequest1004(errorCode, httpStatus)?(Throwable)(new TransitionNotAllowedException()):(this.isBadRequest1010(errorCode, httpStatus)?(Throwable)(new RewardException()):(this.isBadRequest1006(errorCode, httpStatus)?(Throwable)(new GameRuntimeException()):throwable))));
        } else {
            return throwable;
        }
    }

    private final boolean isConflict1020(int code, int status) {
        return this.isConflictStatus(status) && code == 1020;
    }

    /**
     * 409 is the HTTP Conflict status.
     */
    private final boolean isConflictStatus(int status) {
        return status == 409;
    }

    private final boolean isConflict1001(int code, int status) {
        return this.isConflictStatus(status) && code == 1001;
    }

    private final boolean isBadRequest1004(int code, int status) {
        return this.isBadRequestStatus(status) && code == 1004;
    }

    private final boolean isBadRequest1010(int code, int status) {
        return this.isBadRequestStatus(status) && code == 1010;
    }

    private final boolean isBadRequest1006(int code, int status) {
        return this.isBadRequestStatus(status) && code == 1006;
    }

    /**
     * 400 is the HTTP Bad Request status.
     */
    private final boolean isBadRequestStatus(int status) {
        return status == 400;
    }

    private final int readErrorCode(Response<?> response) {
        ResponseBody body = response.errorBody();
        ApiResponse apiResponse = this.parseErrorBody(body);
        // When the body cannot be parsed into an ApiResponse the code becomes 0, which matches
        // none of the checks, so the original exception is kept.
        return apiResponse != null?apiResponse.getCode():0;
    }

    private final ApiResponse parseErrorBody(ResponseBody body) {
        return (new ResponseParser()).withBody(body).parse();
    }
}

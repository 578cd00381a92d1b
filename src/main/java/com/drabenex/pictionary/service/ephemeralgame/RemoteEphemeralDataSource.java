/*
 * Starts and finishes ephemeral games through the Retrofit game service for one user id fixed at
 * construction, turning each asynchronous response into the data source callbacks.
 * newEphemeralGame sends the language name and converts the body into a domain game;
 * finishEphemeralGame converts its body into a round reward. Both calls are enqueued, so the
 * callbacks fire later rather than inside these methods.
 */
package com.drabenex.pictionary.service.ephemeralgame;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.domain.ephemeral.datasource.EphemeralDataSource;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.EphemeralGameRequest;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class RemoteEphemeralDataSource implements EphemeralDataSource {

    private GameService gameService;
    /**
     * Every request made by this instance uses this user.
     */
    private long currentUserId;

    public RemoteEphemeralDataSource(GameService gameService, long currentUserId) {
        this.gameService = gameService;
        this.currentUserId = currentUserId;
    }

    @Override
    public void newEphemeralGame(Language language, final NewGameCallback callback) {

        // The language enum's name() is the value sent, so renaming a constant changes the
        // request.
        gameService.startEphemeralGame(currentUserId, new EphemeralGameRequest(language.name()))
            .enqueue(new Callback<EphemeralGameDto>() {
                @Override
                public void onResponse(Call<EphemeralGameDto> call, Response<EphemeralGameDto> response) {
                    if (response.isSuccessful()) {
                        try {
                            callback.onSuccess(response.body().toModel());
                        } catch (IllegalArgumentException e) {
                            // toModel throws this for a body the domain game rejects; it is
                            // reported as an error instead of escaping the Retrofit callback.
                            callback.onError(new Exception("Invalid argument response"));
                        }
                    } else {
                        // Non-2xx status codes land here; network and conversion failures go to
                        // onFailure instead.
                        callback.onError(new Exception("Invalid response"));
                    }
                }

                @Override
                public void onFailure(Call<EphemeralGameDto> call, Throwable throwable) {
                   callback.onError(new Exception(throwable));
                }
            });
    }

    @Override
    public void finishEphemeralGame(final FinishCallback callback) {
        gameService.finishEphemeralGame(currentUserId)
        .enqueue(new Callback<EphemeralGameFinishDto>() {
            @Override
            public void onResponse(Call<EphemeralGameFinishDto> call, Response<EphemeralGameFinishDto> response) {
                if(response.isSuccessful()) {
                    callback.onSuccess(response.body().toModel());
                } else {
                    callback.onError(new Exception("Invalid response"));
                }
            }

            @Override
            public void onFailure(Call<EphemeralGameFinishDto> call, Throwable throwable) {
                callback.onError(new Exception(throwable));
            }
        });
    }


}

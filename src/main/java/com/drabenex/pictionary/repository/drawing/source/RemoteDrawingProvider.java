/*
 * Fetches the drawings of one game from the game service. The game id is fixed at construction and
 * the drawing id is given per call. load adapts a Retrofit callback to LoadCallback, while observe
 * returns the service's Single directly.
 */
package com.drabenex.pictionary.repository.drawing.source;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.repository.KeyedRepository;
import com.drabenex.pictionary.repository.LoadCallback;
import com.drabenex.pictionary.service.GameService;

import retrofit2.Call;
import retrofit2.Response;

import io.reactivex.Single;

public class RemoteDrawingProvider implements KeyedRepository<Long, DrawingDto> {

    private Long gameId;
    private GameService gameService;

    public RemoteDrawingProvider(Long gameId, GameService gameService) {
        this.gameId = gameId;
        this.gameService = gameService;
    }

    @Override
    public void load(Long id, final LoadCallback callback) {
        gameService.getDrawing(gameId, id).enqueue(new retrofit2.Callback<DrawingDto>() {
            @Override
            public void onResponse(Call<DrawingDto> call, Response<DrawingDto> response) {
                // A response that is not successful becomes an Exception with no message, so the
                // caller cannot see the status code.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(new Exception());
                }
            }

            @Override
            public void onFailure(Call<DrawingDto> call, Throwable t) {
                // Network or conversion failures are wrapped, with the original Throwable kept as
                // the cause.
                callback.onError(new Exception(t));
            }
        });
    }

    @Override
    public Single<DrawingDto> observe(Long key) {
        return gameService.getRxDrawing(gameId,key);
    }
}

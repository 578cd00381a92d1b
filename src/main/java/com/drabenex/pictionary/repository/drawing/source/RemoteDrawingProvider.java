package com.drabenex.pictionary.repository.drawing.source;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.repository.KeyedRepository;
import com.drabenex.pictionary.repository.LoadCallback;
import com.drabenex.pictionary.service.GameService;

import i.b_2;
import i.m;

import io.b.u;

/**
 * Fetches drawings for the one game fixed at construction; every id is looked up within that
 * gameId.
 */
public class RemoteDrawingProvider implements KeyedRepository<Long, DrawingDto> {

    private Long gameId;
    private GameService gameService;

    public RemoteDrawingProvider(Long gameId, GameService gameService) {
        this.gameId = gameId;
        this.gameService = gameService;
    }

    @Override
    public void load(Long id, final LoadCallback callback) {
        gameService.getDrawing(gameId, id).a(new i.d_2<DrawingDto>() {
            @Override
            public void onResponse(b_2<DrawingDto> call, m<DrawingDto> response) {
                if (response.d()) {
                    callback.onSuccess(response.e());
                } else {
                    callback.onError(new Exception());
                }
            }

            @Override
            public void onFailure(b_2<DrawingDto> call, Throwable t) {
                callback.onError(new Exception(t));
            }
        });
    }

    @Override
    public u<DrawingDto> observe(Long key) {
        return gameService.getRxDrawing(gameId,key);
    }
}

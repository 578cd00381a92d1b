/*
 * Fetches opponent lists for one player from the game service. get asks for suggested opponents by
 * the lower-cased letter and wraps the returned list in an OpponentsListDto. getExpired asks for
 * the filtered list by letter and offset, and update is rejected with an error.
 */
package com.drabenex.pictionary.repository.opponents.source;

import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.model.OpponentsListDto;
import com.drabenex.pictionary.opponent.OpponentService;
import com.drabenex.pictionary.repository.opponents.OpponentsListRepository;
import com.drabenex.pictionary.service.GameService;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class RemoteOpponentsRepository implements OpponentsListRepository {

    private Long playerId;
    private OpponentService opponentService;
    private GameService gameService;

    public RemoteOpponentsRepository(Long playerId,
                                     OpponentService opponentService,
                                     GameService gameService) {
        this.playerId = playerId;
        this.opponentService = opponentService;
        this.gameService = gameService;
    }

    @Override
    public Single<OpponentsListDto> get(String letter, int offset) {
        // The offset is not sent with this request, so every offset of a letter gets the same
        // suggestions.
        return gameService.getSuggestedOpponents(
                playerId, letter.toLowerCase()).map(
                opponentDtos -> toDto(opponentDtos)
        );
    }

    private OpponentsListDto toDto(List<OpponentDto> opps) {
        OpponentsListDto opponentsListDto = new OpponentsListDto();
        // The list is copied into a new ArrayList, so the DTO holds its own list rather than the
        // service's.
        opponentsListDto.setOpponents(new ArrayList<>(opps));
        return opponentsListDto;
    }

    @Override
    public Completable update(OpponentsListDto opponentsDto, String letter, int offset) {
        // The error is delivered only when the Completable is subscribed, not when update is
        // called.
        return Completable.error(new UnsupportedOperationException(
                "No se pueden actualizar oponentes sugeridos en API"));
    }

    @Override
    public Single<OpponentsListDto> getExpired(String letter, int offset) {
        return gameService.getFilteredOpponentList(playerId, letter, offset);
    }
}

/*
 * Serves opponent pages from the local cache and falls back to the remote source on a miss.
 * Whatever the remote source returns is cached under the same letter and offset. Writes through
 * this class are rejected, and expired lookups always go to the remote source.
 */
package com.drabenex.pictionary.repository.opponents;

import com.drabenex.pictionary.model.OpponentsListDto;

import io.reactivex.Completable;
import io.reactivex.Single;

public class CompositeOpponentsRepository implements OpponentsListRepository {
    private final OpponentsListRepository localSource;
    private final OpponentsListRepository remoteSource;

    public CompositeOpponentsRepository(OpponentsListRepository localSource,
                                        OpponentsListRepository remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public Single<OpponentsListDto> get(String letter, int offset) {
        // The remote Single is built when get is called, but it is subscribed only if the local
        // one fails, e.g. when nothing is cached or the entry has expired.
        return localSource.get(letter, offset)
                .onErrorResumeNext(remoteSource.get(letter, offset)
                        .doOnSuccess(opponentsDto ->
                                cacheLocally(opponentsDto, letter, offset))
                );
    }

    private void cacheLocally(OpponentsListDto opponentsDto,
                              String letter,
                              int offset) {
        // The save is subscribed without waiting, and its outcome is not reported to the caller of
        // get.
        localSource.update(opponentsDto, letter, offset).subscribe();
    }

    @Override
    public Completable update(OpponentsListDto opponentsDto, String letter, int offset) {
        return Completable.error(new UnsupportedOperationException(
                "No se pueden actualizar los oponentes sugeridos"));
    }

    @Override
    public Single<OpponentsListDto> getExpired(String letter, int offset) {
        return remoteSource.getExpired(letter, offset);
    }
}

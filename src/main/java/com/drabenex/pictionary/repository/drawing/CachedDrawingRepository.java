/*
 * Reads a drawing from the local source first and falls back to the remote source when the local
 * read fails. On the callback path, a drawing fetched remotely is also written to the local
 * source. observe follows the same local-then-remote order with RxJava.
 */
package com.drabenex.pictionary.repository.drawing;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.repository.KeyedLoader;
import com.drabenex.pictionary.repository.KeyedRepository;
import com.drabenex.pictionary.repository.LoadCallback;
import com.drabenex.pictionary.repository.drawing.source.LocalDrawingProvider;

import io.reactivex.Single;

public class CachedDrawingRepository implements KeyedLoader<Long, DrawingDto> {

    private LocalDrawingProvider localSource;
    private KeyedRepository<Long, DrawingDto> remoteSource;

    public CachedDrawingRepository(LocalDrawingProvider localSource,
                                   KeyedRepository<Long, DrawingDto> remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public void load(final Long id, final LoadCallback<DrawingDto> callback) {
        localSource.load(id, new LoadCallback<DrawingDto>() {
            @Override
            public void onSuccess(DrawingDto model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Exception error) {
                // Any local error, including a drawing that is not found, triggers the remote
                // lookup.
                loadFromRemote(id, callback);
            }

        });
    }

    public Single<DrawingDto> observe(Long id) {
        // Unlike load, this path does not save the remote result locally.
        return localSource.observe(id).onErrorResumeNext(e -> remoteSource.observe(id));
    }

    private void loadFromRemote(final Long id, final LoadCallback<DrawingDto> callback) {
        remoteSource.load(id, new LoadCallback<DrawingDto>() {
            @Override
            public void onSuccess(DrawingDto model) {
                // The caller is answered first, so the local save starts only after its onSuccess
                // returns.
                callback.onSuccess(model);
                localSource.save(model);
            }

            @Override
            public void onError(Exception error) {
                callback.onError(error);
            }
        });
    }

}

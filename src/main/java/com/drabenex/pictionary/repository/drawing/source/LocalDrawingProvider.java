/*
 * Serves drawings from a local store keyed by drawing id. It acts both as the keyed repository
 * used by the drawing cache and as a DrawingRepository. For the second role it converts between
 * Drawing models and DrawingDto. Reads and writes run on the thread that calls or subscribes.
 */
package com.drabenex.pictionary.repository.drawing.source;

import com.drabenex.pictionary.drawing2.Drawing;
import com.drabenex.pictionary.drawing.repository.DrawingRepository;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.db.DrawingLocalStore;
import com.drabenex.pictionary.repository.KeyedRepository;
import com.drabenex.pictionary.repository.LoadCallback;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

public class LocalDrawingProvider implements KeyedRepository<Long, DrawingDto>, DrawingRepository {

    private DrawingLocalStore store;

    public LocalDrawingProvider(DrawingLocalStore store) {
        this.store = store;
    }

    @Override
    public void load(Long id, LoadCallback<DrawingDto> callback) {
        DrawingDto drawingDto = store.load(id);
        // A null from the store means not found and is reported through onError instead of
        // onSuccess.
        if (drawingDto != null)
            callback.onSuccess(drawingDto);
        else callback.onError(new Exception("Drawing no encontrado"));
    }

    @Override
    public Single<DrawingDto> observe(Long id) {
        // If the store returns null, RxJava 2's fromCallable emits a NullPointerException error.
        // That error lets callers fall back with onErrorResumeNext.
        return Single.fromCallable(() -> store.load(id));
    }

    public void save(DrawingDto drawing) {
        // The key is the drawing's own id, the same key that load and observe read.
        store.save(drawing.getId(), drawing);
    }

    @Override
    public Completable saveDrawing(Drawing drawing) {
        // The conversion and the write are deferred until the Completable is subscribed.
        return Completable.fromRunnable((Runnable) () -> save(new DrawingDto(drawing)));
    }

    @Override
    public Single<Drawing> getDrawing(long drawingId) {
        // Reuses load, so a missing drawing becomes an error on the Single and a found one is
        // converted with toModel.
        return Single.create((SingleOnSubscribe<Drawing>) emmiter -> {
            load(drawingId, new LoadCallback<DrawingDto>() {
                @Override
                public void onSuccess(DrawingDto drawing) {
                    emmiter.onSuccess(drawing.toModel());
                }

                @Override
                public void onError(Exception err) {
                    emmiter.onError(err);
                }
            });
        });
    }

    @Override
    public Single<Drawing> getDrawingByWord(long gameId, String word, String languageCode) {
        throw new org.apache.commons.lang3.NotImplementedException("No se implemento findDrawing para LocalDrawingProvider");
    }

}

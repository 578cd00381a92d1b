/*
 * Contract for saving, deleting and loading a drawing by id, where load reports its result through
 * ResultCallback by calling onSuccess or onError.
 */
package com.drabenex.pictionary.db;

import com.drabenex.pictionary.data.game.DrawingDto;

public interface DrawingRepository {

    void save(DrawingDto drawingDto, Long id);

    void delete(Long drawingId);

    void load(final Long drawingId, final ResultCallback<DrawingDto> resultCallback);

    interface ResultCallback<T> {

        void onSuccess(T result);

        void onError(Exception error);
    }
}

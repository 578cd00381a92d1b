/*
 * DrawingRepository that passes ids to DrawingLocalStore unchanged and turns load results into
 * callbacks. A found drawing calls onSuccess, while a missing drawing or any exception calls
 * onError. save ignores a null id or a null drawing.
 */
package com.drabenex.pictionary.db;

import com.drabenex.pictionary.data.game.DrawingDto;

public class PersistentDrawingRepository implements DrawingRepository {

    private DrawingLocalStore store;

    public PersistentDrawingRepository(DrawingLocalStore store) {
        this.store = store;
    }

    @Override
    public void save(DrawingDto drawingDto, Long id) {
        if (id == null || drawingDto == null) {
            return;
        }
        store.save(id, drawingDto);
    }

    @Override
    public void load(Long id, ResultCallback<DrawingDto> resultCallback) {
        try {
            // The load runs synchronously, so the callback fires before this method returns.
            DrawingDto dto = store.load(id);
            if (dto != null) {
                resultCallback.onSuccess(dto);
            } else {
                resultCallback.onError(new Exception("Error al intentar cargar Drawing " + id));
            }
        } catch (Exception error) {
            resultCallback.onError(error);
        }
    }

    @Override
    public void delete(Long id) {
        store.delete(id);
    }
}

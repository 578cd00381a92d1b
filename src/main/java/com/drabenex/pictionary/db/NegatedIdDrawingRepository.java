/*
 * DrawingRepository that passes every id to DrawingLocalStore negated, so drawing 42 is stored
 * under key -42 and, when large, in the cache file "-42". A null id or drawing makes save do
 * nothing. create points both the store and its FileTextStorage at the app cache directory.
 */
package com.drabenex.pictionary.db;

import android.content.Context;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.json.SegmentJsonConverter;

/**
 * Stores drawings under their negated ids.
 */
public class NegatedIdDrawingRepository implements DrawingRepository {

    private DrawingLocalStore store;

    public NegatedIdDrawingRepository(DrawingLocalStore store) {
        this.store = store;
    }

    @Override
    public void save(DrawingDto drawingDto, Long id) {
        if (id == null || drawingDto == null) {
            return;
        }
        storeNegated(drawingDto, id);
    }

    private void storeNegated(DrawingDto drawingDto, Long id) {
        // 0 and Long.MIN_VALUE map to themselves, because negating Long.MIN_VALUE overflows back
        // to Long.MIN_VALUE.
        store.save(-id, drawingDto);
    }

    @Override
    public void load(Long id, ResultCallback<DrawingDto> resultCallback) {
        try {
            // A null id throws on negation and reaches onError through the catch. The error
            // message shows the caller's id, not the negated key.
            DrawingDto dto = store.load(-id);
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
        store.delete(-id);
    }

    public static NegatedIdDrawingRepository create(Context context) {
        return new NegatedIdDrawingRepository(new DrawingLocalStore(new DaoSessionHolder(context), context.getCacheDir(),
                new DrawingConverter(new SegmentJsonConverter()), new FileTextStorage(context.getCacheDir())));
    }
}

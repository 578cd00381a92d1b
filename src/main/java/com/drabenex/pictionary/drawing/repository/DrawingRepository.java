/*
 * Reactive storage for drawings: saving completes without a value, while a lookup by id, or by
 * user, language code and word, emits one Drawing.
 */
package com.drabenex.pictionary.drawing.repository;

import com.drabenex.pictionary.drawing2.Drawing;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DrawingRepository {

    Completable saveDrawing(Drawing drawing);

    Single<Drawing> getDrawing(long drawing);

    Single<Drawing> getDrawingByWord(long userId, String languageCode, String word);
}

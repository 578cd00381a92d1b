/*
 * Source of the toolbox and sink for submitted drawings, both as Rx streams.
 */
package com.drabenex.pictionary.freedrawing;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface FreeDrawingRepository {
    Completable saveDrawing(FreeDrawingInput freeDrawingInput);

    Single<Toolbox> getToolbox();
}

/*
 * Backs FreeDrawingRepository with the Retrofit service, using one user id fixed at construction.
 * Saving builds the request body through DrawRequestBody.FACTORY and posts it; ToolboxMapper maps
 * the toolbox response to a Toolbox.
 */
package com.drabenex.pictionary.freedrawing;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class RemoteFreeDrawingRepository implements FreeDrawingRepository {
    private final FreeDrawingService service;
    private final long userId;

    public RemoteFreeDrawingRepository(FreeDrawingService service, long userId) {
        this.service = service;
        this.userId = userId;
    }

    @Override
    public Completable saveDrawing(FreeDrawingInput draw) {
        return this.service.postDrawing(this.userId, DrawRequestBody.FACTORY.create(draw));
    }

    @Override
    public Single<Toolbox> getToolbox() {
        // Raw types let the raw ToolboxMapper serve as the map function; nothing runs until the
        // Single is subscribed.
        Single toolbox = this.service.getToolbox(this.userId).map((Function) ToolboxMapper.INSTANCE);
        return toolbox;
    }
}

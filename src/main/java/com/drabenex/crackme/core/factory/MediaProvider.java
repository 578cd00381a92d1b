package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.infrastructure.media.download.OkHttpFileDownloader;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class MediaProvider implements ServiceRegistry.Factory {

    private static final MediaProvider instance = new MediaProvider();

    private MediaProvider() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Takes its client from the same createOkHttpClient lookup that the uploader provider uses.
     */
    @Override
    public Object create() {
        return new OkHttpFileDownloader.Builder(MediaFactory.createOkHttpClient()).build();
    }
}

package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.infrastructure.media.download.FileUploader;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class MediaCacheProvider implements ServiceRegistry.Factory {

    private MediaCacheProvider() {
    }

    private static final MediaCacheProvider instance = new MediaCacheProvider();

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Uses the same createOkHttpClient lookup as MediaProvider. MediaFactory requests the result
     * under FileUploadService.class.
     */
    @Override
    public Object create() {
        return new FileUploader.Builder(MediaFactory.createOkHttpClient()).build();
    }
}

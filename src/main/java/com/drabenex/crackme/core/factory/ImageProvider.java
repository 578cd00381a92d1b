package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.media.audio.MediaPlayerServiceClient;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class ImageProvider implements ServiceRegistry.Factory {
    private static final ImageProvider instance = new ImageProvider();

    private ImageProvider() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Receives MediaFactory's static audioPlayerEventSubject, the same object that is handed to
     * AudioRecorderService and AudioPlayer.
     */
    @Override
    public Object create() {
        return new MediaPlayerServiceClient(AppContextProvider.getContext(), MediaFactory.getAudioPlayerEventSubject());
    }
}

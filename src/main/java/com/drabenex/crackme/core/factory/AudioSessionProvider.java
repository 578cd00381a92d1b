package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.media.audio.MediaPlayerServiceClient;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class AudioSessionProvider implements ServiceRegistry.Factory {
    private static final AudioSessionProvider instance = new AudioSessionProvider();

    private AudioSessionProvider() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Reads the context when create() runs. The subject is the shared static one from
     * MediaFactory.
     */
    @Override
    public Object create() {
        return new MediaPlayerServiceClient(AppContextProvider.getContext(), MediaFactory.getAudioPlayerEventSubject());
    }
}

package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.infrastructure.media.audio.AudioRecorderService;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class AudioStreamProvider implements ServiceRegistry.Factory {

    private static final AudioStreamProvider instance = new AudioStreamProvider();

    private AudioStreamProvider() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    /**
     * Gets the shared static audioPlayerEventSubject, not audioViewEventSubject, like the player
     * client and AudioPlayer do.
     */
    @Override
    public Object create() {
        return new AudioRecorderService(MediaFactory.getAudioPlayerEventSubject());
    }
}

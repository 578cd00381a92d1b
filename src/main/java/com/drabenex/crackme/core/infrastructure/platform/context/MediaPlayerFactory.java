/*
 * Shared factory that ServiceRegistry.get uses for MediaPlayer. Each create call makes a new
 * player, so any sharing comes only from the registry storing the first one.
 */
package com.drabenex.crackme.core.infrastructure.platform.context;

import android.media.MediaPlayer;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class MediaPlayerFactory implements ServiceRegistry.Factory {

    private static final MediaPlayerFactory instance = new MediaPlayerFactory();

    private MediaPlayerFactory() {

    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        return new MediaPlayer();
    }
}

/*
 * Final step of MediaLoadTask's pipeline: each recent Message2 from the flattened list is passed
 * to MediaLoadTask.fetchFile, which asks the auto-download gate about it.
 */
package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.Message2;

import io.reactivex.functions.Consumer;

final class LoadConsumer implements Consumer {

    private final MediaLoadTask owner;

    private LoadConsumer(final MediaLoadTask owner) {
        this.owner = owner;
    }

    public static Consumer create(final MediaLoadTask owner) {
        return new LoadConsumer(owner);
    }

    @Override
    public void accept(final Object object) throws Exception {
        owner.fetchFile((Message2) object);
    }
}

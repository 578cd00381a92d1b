/*
 * Passes a Bundle to GalleryFragment.readArguments, so that GalleryFragment.loadConversation can
 * hand the fragment's arguments to an Optional's ifPresent step as a Consumer.
 */
package com.drabenex.crackme.gallery.view;

import android.os.Bundle;

final class GalleryArgumentsConsumer implements com.annimon.stream.function.Consumer {
    private final GalleryFragment fragment;

    private GalleryArgumentsConsumer(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(GalleryFragment fragment) {
        return new GalleryArgumentsConsumer(fragment);
    }

    @Override
    public void accept(Object argument) {
        // The cast assumes every value given to accept is a Bundle; GalleryFragment only supplies
        // getArguments().
        fragment.readArguments((Bundle) argument);
    }
}

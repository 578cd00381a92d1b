/*
 * Builds the ConversationsPresenter for the gallery screen, wiring the given view to a message
 * loader, audio view events, the audio player event subject and a share controller from static
 * factories. Each call creates a new presenter.
 */
package com.drabenex.crackme.gallery.view.factory;

import com.drabenex.crackme.chat.presenter.ConversationsPresenter;
import com.drabenex.crackme.chat.send.ChatModule;
import com.drabenex.crackme.core.factory.MediaFactory;
import com.drabenex.crackme.core.factory.ServiceFactory;
import com.drabenex.crackme.gallery.view.GalleryView;

public class GalleryPresenterFactory {
    public static ConversationsPresenter create(GalleryView galleryView) {
        return new ConversationsPresenter(galleryView,
                ServiceFactory.createMessageLoader(), MediaFactory.getAudioViewEvents(),
                MediaFactory.getAudioPlayerEventSubject(),
                ChatModule.createShareController());
    }
}

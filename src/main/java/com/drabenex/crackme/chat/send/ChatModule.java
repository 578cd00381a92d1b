/*
 * Static factories that assemble the chat screen's collaborators from ServiceLocator,
 * MediaFactory, ContactModule, AppContextProvider and ServiceRegistry. Every method except
 * createChatView constructs a new object on each call, so a caller that needs one shared instance
 * must keep the result. The media objects all get Schedulers.io() as their scheduler, while the
 * send pipeline gets both the Android main thread and the io scheduler.
 */
package com.drabenex.crackme.chat.send;

import com.drabenex.crackme.chat.view.ChatPermissionCallback;
import com.drabenex.crackme.core.factory.MediaFactory;
import com.drabenex.crackme.core.media.BitmapDecoder;
import com.drabenex.crackme.core.media.CacheThumbnailGenerator;
import com.drabenex.crackme.core.media.DirectThumbnailGenerator;
import com.drabenex.crackme.core.media.ImageLoader;
import com.drabenex.crackme.core.media.MediaImporter;
import com.drabenex.crackme.core.media.MediaUploadService;
import com.drabenex.crackme.core.media.VideoThumbnailImporter;
import com.drabenex.crackme.core.contact.ContactModule;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;

public class ChatModule {

    /**
     * ChatSendPipeline's constructor is package-private, so code outside this package builds one
     * here. The main thread goes in as the first argument and io as the second; send swaps them,
     * so the action runs on io and its handlers run on the main thread.
     */
    public static ChatSendPipeline createSendPipeline() {
        return new ChatSendPipeline(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), io.reactivex.schedulers.Schedulers.io());
    }

    public static DirectThumbnailGenerator createSyncUseCase() {
        return new DirectThumbnailGenerator(createStorage(),
                MediaFactory.createMediaUploader(),
                ServiceLocator.getMediaRepository(),
                ServiceLocator.getMessageEventSubject(),
                io.reactivex.schedulers.Schedulers.io(),
                MediaFactory.createMediaFiles()
        );
    }

    /**
     * Takes the same inputs as createSyncUseCase, plus an image handler from MediaFactory as a
     * seventh argument.
     */
    public static CacheThumbnailGenerator createReceiveUseCase() {
        return new CacheThumbnailGenerator(createStorage(),
                MediaFactory.createMediaUploader(),
                ServiceLocator.getMediaRepository(),
                ServiceLocator.getMessageEventSubject(),
                io.reactivex.schedulers.Schedulers.io(),
                MediaFactory.createMediaFiles(),
                MediaFactory.createImageHandler()
        );
    }

    /**
     * Unlike the generators above, this one gets neither a BitmapDecoder nor the message event
     * subject.
     */
    public static MediaUploadService createHistoryUseCase() {

        return new MediaUploadService(MediaFactory.createMediaUploader(),
                ServiceLocator.getMediaRepository(),
                io.reactivex.schedulers.Schedulers.io(),
                MediaFactory.createMediaFiles());
    }

    public static ImageLoader createReadUseCase() {

        return new ImageLoader(
                MediaFactory.createImageDownloader(),
                io.reactivex.schedulers.Schedulers.io());
    }

    public static VideoThumbnailImporter createTypingUseCase() {
        return new VideoThumbnailImporter(MediaFactory.createMediaUploader(),
                ServiceLocator.getMediaRepository(),
                ServiceLocator.getMessageEventSubject(),
                io.reactivex.schedulers.Schedulers.io(),
                MediaFactory.createMediaFiles());
    }

    public static MediaImporter createPresenceUseCase() {
        return new MediaImporter(MediaFactory.createMediaUploader(),
                ServiceLocator.getMediaRepository(),
                ServiceLocator.getMessageEventSubject(),
                io.reactivex.schedulers.Schedulers.io(),
                MediaFactory.createMediaFiles());
    }

    public static MessageCopier createCopyMapper() {
        return new MessageCopier(ContactModule.createContactRepository(), AppContextProvider.getClipboardManager());
    }

    public static ShareController createShareController() {
        return new ShareController(AppContextProvider.getContext(), MediaFactory.createMediaFiles());
    }

    /**
     * Looks the callback up in ServiceRegistry rather than constructing it, so it returns whatever
     * instance is registered there.
     */
    public static ChatPermissionCallback createChatView() {
        return ServiceRegistry.get(ChatPermissionCallback.class);
    }

    /**
     * Builds a fresh BitmapDecoder over the context for each generator above, so the generators
     * never share a decoder.
     */
    private static BitmapDecoder createStorage() {
        return new BitmapDecoder(
                AppContextProvider.getContext()
        );
    }
}

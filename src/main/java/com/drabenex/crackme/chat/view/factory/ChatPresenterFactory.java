package com.drabenex.crackme.chat.view.factory;

import com.drabenex.crackme.chat.adapter.ChatAdapter;
import com.drabenex.crackme.chat.adapter2.Logger;
import com.drabenex.crackme.chat.adapter2.ViewHolderFactory;
import com.drabenex.crackme.chat.components.locator.ComponentLocator;
import com.drabenex.crackme.chat.presenter.ChatPresenter;
import com.drabenex.crackme.chat.presenter.MessagesPresenter;
import com.drabenex.crackme.chat.messages.ChatRepository;
import com.drabenex.crackme.chat.send.ChatModule;
import com.drabenex.crackme.chat.send.OneShotGate;
import com.drabenex.crackme.chat.view.ChatView;
import com.drabenex.crackme.core.autodownload.FeatureFlagProvider;
import com.drabenex.crackme.core.factory.MediaFactory;
import com.drabenex.crackme.core.factory.ServiceFactory;
import com.drabenex.crackme.core.infrastructure.tracking.events.TrackingModule;
import com.drabenex.crackme.core.contact.ContactModule;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.gallery.adapter.EventHandler;
import com.drabenex.crackme.menu.factory.ConversationMenuFactory;

/**
 * Builds a ChatPresenter or a ChatAdapter from the static providers and keeps no state. Each call
 * constructs a new presenter, repository and adapter.
 */
public class ChatPresenterFactory {

    /**
     * refreshFull only reaches the OneShotGate inside the MessagesPresenter. Arguments are
     * positional and must follow the ChatPresenter constructor, and the compiler catches a swap
     * only where the types differ. Building fails if getConversationMenu falls back to
     * OptionsMenuFactory, whose create always throws.
     */
    public static ChatPresenter createPresenter(ChatView chatView, boolean refreshFull) {
        return new ChatPresenter(
            chatView,
            createMessagesPresenter(chatView, refreshFull),
            createChatRepository(),
            ServiceFactory.provideConversationRepository(),
            ChatModule.createReceiveUseCase(),
            MediaFactory.provideImageLoader(),
            ServiceFactory.provideMessageRepository(),
            ChatModule.createSendPipeline(),
            ServiceModule.provideMessagingClient(),
            ChatModule.createSyncUseCase(),
            ChatModule.createTypingUseCase(),
            ChatModule.createPresenceUseCase(),
            MediaFactory.provideAudioPlayer(),
            ChatModule.createHistoryUseCase(),
            ChatModule.createReadUseCase(),
            MediaFactory.provideAudioRecorder(),
            MediaFactory.provideVideoPlayer(),
            MediaFactory.provideMediaDownloader(),
            MediaFactory.provideMediaCompressor(),
            OptionsMenuProvider.getConversationMenu(),
            ComponentLocator.locate(),
            ChatModule.createCopyMapper(),
            ServiceLocator.getSessionManager(),
            ServiceLocator.getCurrentUser(),
            ServiceLocator.getUserPreferences(),
            FeatureFlagProvider.provideFlagHolder(),
            ContactModule.provideContactRepository(),
            TrackingModule.provideEventTracker(),
            ServiceModule.provideDeliveryNotifier(),
            ConversationMenuFactory.createChatTheme(),
            ServiceFactory.provideUserRepository(),
            ServiceFactory.provideSessionRepository(),
            ServiceFactory.provideConnectionService());

    }

    /**
     * Every call builds a new ChatRepository. Its arguments are positional and must keep the
     * constructor's order.
     */
    private static ChatRepository createChatRepository() {
        return new ChatRepository(
                ServiceFactory.provideMessageStore(),
                ServiceFactory.provideConversationStore(),
                ServiceFactory.provideMessageSender(),
                ServiceFactory.provideMessageReceiver(),
                ServiceFactory.provideReadReceiptService(),
                ServiceFactory.provideTypingService(),
                MediaFactory.provideMediaStorage(),
                ServiceModule.provideOutgoingQueue(),
                ServiceModule.provideIncomingQueue(),
                ServiceFactory.provideMediaUploader(),
                io.b.a.b.a_2.a(),
                io.b.i.a_2.b(),
                MediaFactory.provideThumbnailGenerator(),
                MediaFactory.provideFileManager(),
                ContactModule.provideContactCache(),
                ServiceFactory.provideMessageCache(),
                ServiceFactory.provideConversationCache(),
                ServiceModule.provideMessageMapper(),
                ServiceModule.provideConversationMapper()
                );
    }

    private static MessagesPresenter createMessagesPresenter(ChatView chatView, boolean refreshFull) {
        return new MessagesPresenter(chatView, createOneShotGate(refreshFull));
    }

    /**
     * A new gate is made for each presenter built here, so gate state is never shared between
     * them.
     */
    private static OneShotGate createOneShotGate(boolean refreshFull) {
        return new OneShotGate(refreshFull);
    }

    /**
     * The eight loggers and handlers from the caller pass straight through. Only the media URL
     * resolver and the media downloader are added here.
     */
    public static ChatAdapter createAdapter(Logger performanceLogger, Logger messageFetchLogger, EventHandler audioActionsEventHandler,
                                            EventHandler galleryEventHandler, EventHandler emojiStickersEventHandler,
                                            EventHandler mediaMessageOptionsEventHandler, EventHandler chatMessageOptionsEventHandler,
                                            Logger messageOptionsVisibilityLogger) {
        return new ChatAdapter(createViewHolderFactory(performanceLogger, messageFetchLogger, audioActionsEventHandler, galleryEventHandler,
                emojiStickersEventHandler, mediaMessageOptionsEventHandler, chatMessageOptionsEventHandler, messageOptionsVisibilityLogger));
    }

    private static ViewHolderFactory createViewHolderFactory(Logger performanceLogger, Logger messageFetchLogger, EventHandler audioActionsEventHandler,
                                                             EventHandler galleryEventHandler, EventHandler emojiStickersEventHandler,
                                                             EventHandler mediaMessageOptionsEventHandler, EventHandler chatMessageOptionsEventHandler, Logger messageOptionsVisibilityLogger) {
        // The two media providers sit between the handlers and messageOptionsVisibilityLogger. The
        // three Logger parameters can be swapped without a compile error, so keep their positions.
        return new ViewHolderFactory(performanceLogger, messageFetchLogger, audioActionsEventHandler, galleryEventHandler, emojiStickersEventHandler,
                mediaMessageOptionsEventHandler, chatMessageOptionsEventHandler, MediaFactory.provideMediaUrlResolver(), MediaFactory.provideMediaDownloader(), messageOptionsVisibilityLogger);
    }

}

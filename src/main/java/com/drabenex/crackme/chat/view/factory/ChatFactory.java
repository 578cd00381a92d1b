package com.drabenex.crackme.chat.view.factory;

import com.annimon.stream.Optional;
import com.drabenex.crackme.chat.adapter.ChatAdapter;
import com.drabenex.crackme.chat.adapter2.Logger;
import com.drabenex.crackme.chat.adapter2.ViewHolderFactory;
import com.drabenex.crackme.chat.presenter.ChatPresenter;
import com.drabenex.crackme.chat.messages.ChatRepository;
import com.drabenex.crackme.chat.send.ChatModule;
import com.drabenex.crackme.chat.send.OneShotGate;
import com.drabenex.crackme.chat.view.ChatView;
import com.drabenex.crackme.core.factory.MediaFactory;
import com.drabenex.crackme.core.factory.ServiceFactory;
import com.drabenex.crackme.core.contact.ContactModule;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.gallery.adapter.EventHandler;
import com.drabenex.crackme.menu.factory.ConversationMenuFactory;

/**
 * Builds a ChatPresenter or a ChatAdapter from the static providers and keeps no state. Each call
 * constructs a new presenter, repository and adapter.
 */
public class ChatFactory {

    /**
     * refreshFull only reaches the OneShotGate that lets the unread separator show once even when
     * the conversation has no unread count. Arguments are positional and must follow the
     * ChatPresenter constructor. Building fails if getConversationMenu falls back to
     * OptionsMenuFactory, whose create always throws.
     */
    public static ChatPresenter createPresenter(ChatView chatView, boolean refreshFull) {
        return new ChatPresenter(
            chatView,
            createChatRepository(),
            ServiceFactory.createMessageSaver(),
            ServiceLocator.getMessageDeleter(),
            ChatModule.createCopyMapper(),
            ServiceModule.getReadMarker(),
            ServiceModule.getChatStateSender(),
            MediaFactory.createAudioProvider(),
            MediaFactory.createAudioDataProvider(),
            ChatModule.createReceiveUseCase(),
            ChatModule.createSyncUseCase(),
            ChatModule.createTypingUseCase(),
            ChatModule.createPresenceUseCase(),
            ChatModule.createHistoryUseCase(),
            MediaFactory.createImageDownloader(),
            MediaFactory.createMediaSource(),
            MediaFactory.createMediaStore(),
            ChatModule.createSendPipeline(),
            Optional.of(OptionsMenuProvider.getConversationMenu()),
            ConversationMenuFactory.createChatTheme(),
            createOneShotGate(refreshFull));
    }

    /**
     * Every call builds a new ChatRepository. Its arguments are positional and must keep the
     * constructor's order.
     */
    private static ChatRepository createChatRepository() {
        return new ChatRepository(
                ServiceFactory.createCachedMessageRepository(),
                ServiceFactory.createConversationMessagesProvider(),
                ServiceFactory.createContactsFetcher(),
                ServiceFactory.createContactSearchRepository(),
                ServiceFactory.createActiveConversationObserver(),
                ServiceFactory.createMessageObserver(),
                MediaFactory.createUploadTracker(),
                ServiceModule.getChatStateEventProvider(),
                ServiceModule.getRemovalEventProvider(),
                ServiceFactory.createConnectedAccountProvider(),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
                io.reactivex.schedulers.Schedulers.io(),
                MediaFactory.getAudioPlayerEvents(),
                MediaFactory.getAudioViewEvents(),
                ContactModule.getContactsObservable(),
                ServiceFactory.createUserNameProvider(),
                ServiceFactory.createConversationIdProvider(),
                ServiceModule.getEventDataReader(),
                ServiceModule.getEventDataWriter()
                );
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
        // The rows read the position of the player the presenter plays through (MediaPlayerService's client).
        return new ViewHolderFactory(performanceLogger, messageFetchLogger, audioActionsEventHandler, galleryEventHandler, emojiStickersEventHandler,
                mediaMessageOptionsEventHandler, chatMessageOptionsEventHandler, MediaFactory.getAudioViewEventSubject(), MediaFactory.createAudioProvider(), messageOptionsVisibilityLogger);
    }

}

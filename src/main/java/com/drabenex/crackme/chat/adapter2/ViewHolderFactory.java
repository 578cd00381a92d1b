/*
 * Maps each chat item view type to the factory that builds its holder. The constructor wires the
 * supplied loggers, event handlers, audio subject and player into one factory per type, and
 * createViewHolder looks up the type and applies its factory to the parent. The table is filled
 * only in the constructor and never changes afterwards.
 */
package com.drabenex.crackme.chat.adapter2;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.core.audio.AudioViewEvent;
import com.drabenex.crackme.core.audio.AudioPlayer;
import com.drabenex.crackme.gallery.adapter.EventHandler;

public class ViewHolderFactory {

    // View holder factories keyed by item view type.
    private SparseArray<Function<ViewGroup, MessageViewHolder>> factories;

    /**
     * Key 0 gets outgoing text and key 1 incoming text. Keys 3 and 4 get outgoing and incoming
     * media, 7 and 8 outgoing and incoming audio, and 9 and 10 incoming and outgoing video. Key 5
     * gets date separators and key 6 unread separators. The factories receive references to the
     * same listener instances.
     */
    public ViewHolderFactory(Logger textInLogger
            , Logger gifInLogger
            , EventHandler eventHandler
            , EventHandler usernameClickListener
            , EventHandler messageClickListener
            , EventHandler messageLongClickListener
            , EventHandler statusClickListener
            , io.reactivex.subjects.PublishSubject<AudioViewEvent> videoViewHolderSubject
            , AudioPlayer audioPlayer
            , Logger audioLogger) {
        this.factories = new SparseArray<>();
        this.factories.put(0, FirstViewHolderFactory.create(usernameClickListener, messageClickListener));
        this.factories.put(1, SecondViewHolderFactory.create(usernameClickListener, messageClickListener));
        this.factories.put(4, ThirdViewHolderFactory.create(textInLogger, eventHandler, statusClickListener, messageClickListener));
        this.factories.put(3, FourthViewHolderFactory.create(gifInLogger, textInLogger, eventHandler, messageClickListener, messageLongClickListener, statusClickListener));
        this.factories.put(9, FifthViewHolderFactory.create(eventHandler, messageClickListener, statusClickListener, textInLogger, audioLogger));
        this.factories.put(10, SixthViewHolderFactory.create(eventHandler, messageClickListener, messageLongClickListener, statusClickListener, gifInLogger, textInLogger, audioLogger));
        this.factories.put(5, SeparatorViewHolderFactory.getInstance());
        this.factories.put(8, SeventhViewHolderFactory.create(eventHandler, messageClickListener, statusClickListener, textInLogger, videoViewHolderSubject, audioPlayer));
        this.factories.put(7, EighthViewHolderFactory.create(eventHandler, messageClickListener, messageLongClickListener, statusClickListener, gifInLogger, textInLogger, videoViewHolderSubject, audioPlayer));
        this.factories.put(6, EmptyViewHolderFactory.getInstance());
    }

    /**
     * Only the ten registered keys resolve; any other view type, such as 2, makes get return null,
     * and apply then throws NullPointerException. The result is cast to MessageViewHolder, so a
     * factory that returned another type would throw ClassCastException here.
     */
    public MessageViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return this.factories.get(viewType).apply(parent);
    }

}

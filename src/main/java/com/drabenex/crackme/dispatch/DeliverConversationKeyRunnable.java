/*
 * Deferred hand-off of one ConversationKey. AsyncListener.deliver builds it through create, the
 * executor runs it, and run forwards the key to the wrapped listener.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.chat.events.model.ConversationKey;

final class DeliverConversationKeyRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final ConversationKey event;

  private DeliverConversationKeyRunnable(final AsyncListener dispatcher, final ConversationKey event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final ConversationKey event) {
    return new DeliverConversationKeyRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // Resolves dispatcher.listener at run time rather than capturing it at creation.
    dispatcher.listener.deliver(event);
  }
}

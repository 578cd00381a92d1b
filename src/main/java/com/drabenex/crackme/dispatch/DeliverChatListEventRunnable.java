/*
 * Holds one ChatListEvent and its AsyncListener until the executor runs it, then hands the event
 * to the listener's deliver(ChatListEvent) overload.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.auth.token.ChatListEvent;

final class DeliverChatListEventRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final ChatListEvent event;

  private DeliverChatListEventRunnable(final AsyncListener dispatcher, final ChatListEvent event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final ChatListEvent event) {
    return new DeliverChatListEventRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // The listener is looked up at run time, so a replaced listener gets this event.
    dispatcher.listener.deliver(event);
  }
}

/*
 * Executor task built by AsyncListener.onMessageType. It keeps the MessageType and the dispatcher
 * in final fields and forwards the type to the wrapped listener on run.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.chat.events.model.MessageType;

final class DeliverMessageTypeRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final MessageType event;

  private DeliverMessageTypeRunnable(final AsyncListener dispatcher, final MessageType event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final MessageType event) {
    return new DeliverMessageTypeRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // A null type is forwarded unchanged.
    dispatcher.listener.onMessageType(event);
  }
}

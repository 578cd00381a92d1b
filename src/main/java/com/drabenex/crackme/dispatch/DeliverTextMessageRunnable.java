/*
 * Hands one TextMessage from AsyncListener.deliver(TextMessage) to the executor. When run, the
 * message goes to the deliver(TextMessage) overload of the dispatcher's current listener.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.chat.events.model.TextMessage;

final class DeliverTextMessageRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final TextMessage event;

  private DeliverTextMessageRunnable(final AsyncListener dispatcher, final TextMessage event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final TextMessage event) {
    return new DeliverTextMessageRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // Both fields are final and are set once.
    dispatcher.listener.deliver(event);
  }
}

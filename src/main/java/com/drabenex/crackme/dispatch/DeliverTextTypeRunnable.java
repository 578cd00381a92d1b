/*
 * Carries a TextType passed to AsyncListener.logStatus(TextType) and, once the executor runs it,
 * calls logStatus(TextType) on the wrapped listener.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.chat.events.model.TextType;

final class DeliverTextTypeRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final TextType event;

  private DeliverTextTypeRunnable(final AsyncListener dispatcher, final TextType event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final TextType event) {
    return new DeliverTextTypeRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // Picks the TextType overload, not logStatus(ConnectionStatus).
    dispatcher.listener.logStatus(event);
  }
}

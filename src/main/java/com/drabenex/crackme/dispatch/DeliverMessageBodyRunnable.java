/*
 * Deferred task for a MessageBody submitted through AsyncListener.logOutcome(MessageBody). Running
 * it calls the MessageBody overload of logOutcome on the wrapped listener.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.chat.events.model.MessageBody;

final class DeliverMessageBodyRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final MessageBody event;

  private DeliverMessageBodyRunnable(final AsyncListener dispatcher, final MessageBody event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final MessageBody event) {
    return new DeliverMessageBodyRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // The static field type selects this overload over logOutcome(ConnectionOutcome).
    dispatcher.listener.logOutcome(event);
  }
}

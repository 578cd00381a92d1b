/*
 * Wraps a ConnectionTimestamp and the submitting AsyncListener into a Runnable, so the timestamp
 * reaches the wrapped listener's deliver(ConnectionTimestamp) only when the executor runs the
 * task.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.core.connection.model.ConnectionTimestamp;

final class DeliverConnectionTimestampRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final ConnectionTimestamp event;

  private DeliverConnectionTimestampRunnable(final AsyncListener dispatcher, final ConnectionTimestamp event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final ConnectionTimestamp event) {
    return new DeliverConnectionTimestampRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // Runs wherever the executor invokes it.
    dispatcher.listener.deliver(event);
  }
}

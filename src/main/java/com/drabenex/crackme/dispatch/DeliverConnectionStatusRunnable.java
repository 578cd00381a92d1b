/*
 * Carries one ConnectionStatus from AsyncListener.logStatus to the executor. When run, it calls
 * logStatus(ConnectionStatus) on whatever listener the dispatcher holds at that moment.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.core.connection.model.ConnectionStatus;

final class DeliverConnectionStatusRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final ConnectionStatus event;

  private DeliverConnectionStatusRunnable(final AsyncListener dispatcher, final ConnectionStatus event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final ConnectionStatus event) {
    return new DeliverConnectionStatusRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // Picks the ConnectionStatus overload, not logStatus(TextType).
    dispatcher.listener.logStatus(event);
  }
}

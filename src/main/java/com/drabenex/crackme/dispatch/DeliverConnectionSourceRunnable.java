/*
 * Task built by AsyncListener.deliver(ConnectionSource). It keeps the source and the dispatcher as
 * final fields and forwards the source once the executor runs it.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.core.connection.model.ConnectionSource;

final class DeliverConnectionSourceRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final ConnectionSource event;

  private DeliverConnectionSourceRunnable(final AsyncListener dispatcher, final ConnectionSource event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final ConnectionSource event) {
    return new DeliverConnectionSourceRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // There is no null check, so a null event is passed on as is.
    dispatcher.listener.deliver(event);
  }
}

/*
 * Deferred delivery of a ConnectionOutcome submitted by AsyncListener.logOutcome. Running it calls
 * logOutcome(ConnectionOutcome) on the wrapped listener.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.core.connection.model.ConnectionOutcome;

final class DeliverConnectionOutcomeRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final ConnectionOutcome event;

  private DeliverConnectionOutcomeRunnable(final AsyncListener dispatcher, final ConnectionOutcome event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final ConnectionOutcome event) {
    return new DeliverConnectionOutcomeRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // The ConnectionOutcome field type selects this overload at compile time, rather than
    // logOutcome(MessageBody).
    dispatcher.listener.logOutcome(event);
  }
}

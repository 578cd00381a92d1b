/*
 * Executor task that carries one AuthToken from AsyncListener.deliver to the wrapped listener.
 * Only the static create factory builds it.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.auth.token.AuthToken;

final class DeliverAuthTokenRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final AuthToken event;

  private DeliverAuthTokenRunnable(final AsyncListener dispatcher, final AuthToken event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final AuthToken event) {
    return new DeliverAuthTokenRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // Reads dispatcher.listener now, not at creation time.
    dispatcher.listener.deliver(event);
  }
}

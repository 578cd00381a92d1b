/*
 * Task that holds back an ItemIndex from AsyncListener.deliver(ItemIndex) until the executor runs
 * it, then calls the matching deliver overload on the wrapped listener.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.conversations.callbacks.events.ItemIndex;

final class DeliverItemIndexRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final ItemIndex event;

  private DeliverItemIndexRunnable(final AsyncListener dispatcher, final ItemIndex event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final ItemIndex event) {
    return new DeliverItemIndexRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // The listener is read at run time.
    dispatcher.listener.deliver(event);
  }
}

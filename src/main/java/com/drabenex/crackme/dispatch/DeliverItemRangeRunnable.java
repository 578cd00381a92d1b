/*
 * Stores one ItemRange with its AsyncListener. run passes the range to deliver(ItemRange) on
 * whichever listener the dispatcher holds when the executor gets to the task.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.conversations.callbacks.events.ItemRange;

final class DeliverItemRangeRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final ItemRange event;

  private DeliverItemRangeRunnable(final AsyncListener dispatcher, final ItemRange event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final ItemRange event) {
    return new DeliverItemRangeRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // The ItemRange field type fixes which overload is called.
    dispatcher.listener.deliver(event);
  }
}

/*
 * Holds one MessageTitle queued by AsyncListener.onMessageTitle and forwards it to onMessageTitle
 * on the wrapped listener when the executor runs the task.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.chat.events.model.MessageTitle;

final class DeliverMessageTitleRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final MessageTitle event;

  private DeliverMessageTitleRunnable(final AsyncListener dispatcher, final MessageTitle event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final MessageTitle event) {
    return new DeliverMessageTitleRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // The listener is looked up at run time, not when the task is queued.
    dispatcher.listener.onMessageTitle(event);
  }
}

/*
 * Carries a MediaMessage from AsyncListener.onMediaMessage through the executor. On run, it calls
 * onMediaMessage on the dispatcher's listener as it is at that time.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.chat.events.model.MediaMessage;

final class DeliverMediaMessageRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final MediaMessage event;

  private DeliverMediaMessageRunnable(final AsyncListener dispatcher, final MediaMessage event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final MediaMessage event) {
    return new DeliverMediaMessageRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // Uses the package-private listener field directly.
    dispatcher.listener.onMediaMessage(event);
  }
}

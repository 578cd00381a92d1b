/*
 * Runnable produced by AsyncListener.onImageMessage. It stores the ImageMessage and, when
 * executed, passes it to onImageMessage on the dispatcher's current listener.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.chat.events.model.ImageMessage;

final class DeliverImageMessageRunnable implements Runnable {

  private final AsyncListener dispatcher;
  private final ImageMessage event;

  private DeliverImageMessageRunnable(final AsyncListener dispatcher, final ImageMessage event) {
    super();
    this.dispatcher = dispatcher;
    this.event = event;
  }

  public static Runnable create(final AsyncListener dispatcher, final ImageMessage event) {
    return new DeliverImageMessageRunnable(dispatcher, event);
  }

  @Override
  public void run() {
    // The dispatcher and event fields are final and are set once by the private constructor.
    dispatcher.listener.onImageMessage(event);
  }
}

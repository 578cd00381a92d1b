/*
 * Stateless singleton adapter that lets a Consumer callback forward each object it receives, cast
 * to ChatChange, to CrackmeBuilder.handleChatChange; any other type throws ClassCastException.
 */
package com.drabenex.crackme;

import com.drabenex.crackme.core.config.ChatChange;
import com.annimon.stream.function.Consumer;

final class ChatEventConsumer implements Consumer {

  private static final ChatEventConsumer INSTANCE = new ChatEventConsumer();

  private ChatEventConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(final Object arg) {
    CrackmeBuilder.handleChatChange((ChatChange) arg);
  }
}

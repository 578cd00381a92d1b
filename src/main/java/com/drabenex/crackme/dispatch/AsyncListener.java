/*
 * Decorates a CompositeListener so that each event callback is wrapped in a small per-event
 * Runnable and submitted to a SafeExecutor instead of being called inline. Each Runnable keeps a
 * reference to this dispatcher and to the event, and when run it calls the matching method on the
 * dispatcher's listener field. Only onError skips the executor and runs on the caller's thread.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.chat.events.model.ConversationKey;
import com.drabenex.crackme.chat.events.model.ImageMessage;
import com.drabenex.crackme.chat.events.model.MediaMessage;
import com.drabenex.crackme.chat.events.model.MessageBody;
import com.drabenex.crackme.chat.events.model.MessageTitle;
import com.drabenex.crackme.chat.events.model.MessageType;
import com.drabenex.crackme.chat.events.model.TextMessage;
import com.drabenex.crackme.chat.events.model.TextType;
import com.drabenex.crackme.conversations.callbacks.events.ItemIndex;
import com.drabenex.crackme.conversations.callbacks.events.ItemRange;
import com.drabenex.crackme.core.connection.model.ConnectionOutcome;
import com.drabenex.crackme.core.connection.model.ConnectionSource;
import com.drabenex.crackme.core.connection.model.ConnectionStatus;
import com.drabenex.crackme.core.connection.model.ConnectionTimestamp;
import com.drabenex.crackme.auth.token.AuthToken;
import com.drabenex.crackme.auth.token.ChatListEvent;
import com.drabenex.crackme.util.SafeExecutor;

/**
 * Hands every event to the wrapped listener through the executor; errors are passed on directly.
 */
public class AsyncListener implements CompositeListener {

  /**
   * Package-private and not final. The Deliver*Runnable classes read it only when they run, so if
   * the listener is swapped after a task is submitted, that task delivers to the new one.
   */
  CompositeListener listener;
  /**
   * Decides when and on which thread each wrapped delivery runs. This class adds no ordering or
   * error handling of its own.
   */
  private SafeExecutor executor;

  public AsyncListener(final CompositeListener listener, final SafeExecutor executor) {
    super();
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public void onError(final Throwable throwable) {
    // Called synchronously, so depending on the executor, an error can reach the listener before
    // events that were submitted earlier but have not yet run.
    listener.onError(throwable);
  }

  @Override
  public void deliver(final AuthToken token) {
    // Every delivery method below follows the same pattern: it creates one new Runnable per event
    // and hands it to the executor to run.
    executor.execute(DeliverAuthTokenRunnable.create(this, token));
  }

  @Override
  public void deliver(final ChatListEvent event) {
    executor.execute(DeliverChatListEventRunnable.create(this, event));
  }

  @Override
  public void deliver(final ItemRange range) {
    executor.execute(DeliverItemRangeRunnable.create(this, range));
  }

  @Override
  public void deliver(final ItemIndex index) {
    executor.execute(DeliverItemIndexRunnable.create(this, index));
  }

  @Override
  public void onImageMessage(final ImageMessage event) {
    executor.execute(DeliverImageMessageRunnable.create(this, event));
  }

  @Override
  public void deliver(final TextMessage message) {
    executor.execute(DeliverTextMessageRunnable.create(this, message));
  }

  /**
   * logOutcome and logStatus are overloaded by event type. Overload resolution picks the Runnable,
   * and each Runnable calls the same overload on the wrapped listener.
   */
  @Override
  public void logOutcome(final MessageBody out) {
    executor.execute(DeliverMessageBodyRunnable.create(this, out));
  }

  @Override
  public void onMediaMessage(final MediaMessage media) {
    executor.execute(DeliverMediaMessageRunnable.create(this, media));
  }

  @Override
  public void deliver(final ConversationKey key) {
    executor.execute(DeliverConversationKeyRunnable.create(this, key));
  }

  @Override
  public void onMessageTitle(final MessageTitle title) {
    executor.execute(DeliverMessageTitleRunnable.create(this, title));
  }

  @Override
  public void logStatus(final TextType reason) {
    executor.execute(DeliverTextTypeRunnable.create(this, reason));
  }

  @Override
  public void onMessageType(final MessageType type) {
    executor.execute(DeliverMessageTypeRunnable.create(this, type));
  }

  @Override
  public void logStatus(final ConnectionStatus status) {
    executor.execute(DeliverConnectionStatusRunnable.create(this, status));
  }

  @Override
  public void deliver(final ConnectionSource source) {
    executor.execute(DeliverConnectionSourceRunnable.create(this, source));
  }

  @Override
  public void logOutcome(final ConnectionOutcome outcome) {
    executor.execute(DeliverConnectionOutcomeRunnable.create(this, outcome));
  }

  @Override
  public void deliver(final ConnectionTimestamp timestamp) {
    executor.execute(DeliverConnectionTimestampRunnable.create(this, timestamp));
  }
}

/*
 * Routes a long press on a media message to the holder's onSecondTap handler. It returns true to
 * tell Android the press was consumed, so no click is performed after it.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.view.View;

import com.drabenex.crackme.chat.model.ChatMessage;

final class MediaLongClickListener implements View.OnLongClickListener {

  private final MediaMessageViewHolder owner;
  private final ChatMessage message;

  private MediaLongClickListener(MediaMessageViewHolder owner, ChatMessage message) {
    this.owner = owner;
    this.message = message;
  }

  public static View.OnLongClickListener create(MediaMessageViewHolder owner,
      ChatMessage message) {
    return new MediaLongClickListener(owner, message);
  }

  @Override
  public boolean onLongClick(View view) {
    owner.onSecondTap.handle(message);
    return true;
  }
}

/*
 * Fills GameToolbar's nine view fields from the inflated layout by id. Each lookup goes through
 * findRequiredViewAsType, which fails if the id is absent or the view is not the expected type, so
 * the layout has to contain all nine with matching types. unbind nulls every field and drops the
 * target. A second unbind throws IllegalStateException, and toolbar methods that touch these
 * fields will fail after unbinding.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.tools.widget.CustomFontTextView;

public class GameToolbar_ViewBinding implements Unbinder {
  private GameToolbar target;

  public GameToolbar_ViewBinding(GameToolbar target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.guesser_title, "field 'toolbarTitle'", TextView.class);
    target.mFirstSubtitle = Utils.findRequiredViewAsType(source, R.id.guesser_subtitle_first, "field 'mFirstSubtitle'", TextView.class);
    target.mSecondSubtitle = Utils.findRequiredViewAsType(source, R.id.guesser_subtitle_second, "field 'mSecondSubtitle'", TextView.class);
    // The avatar and lives views are checked against the project's PlayerAvatarView and LivesView
    // classes, so a plain view under those ids fails the binding.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.guesser_avatar, "field 'mAvatar'", PlayerAvatarView.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.guesser_send_button, "field 'mSendButton'", Button.class);
    target.mChatButton = Utils.findRequiredViewAsType(source, R.id.guesser_chat_button, "field 'mChatButton'", ImageView.class);
    target.chatUnreadMessages = Utils.findRequiredViewAsType(source, R.id.chat_icon, "field 'chatUnreadMessages'", CustomFontTextView.class);
    target.counterTextView = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counterTextView'", TextView.class);
    target.livesView = Utils.findRequiredViewAsType(source, R.id.lives_view, "field 'livesView'", LivesView.class);
  }

  @Override
  public void unbind() {
    GameToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call fails at the check
    // above instead of clearing the fields twice.
    this.target = null;

    target.toolbarTitle = null;
    target.mFirstSubtitle = null;
    target.mSecondSubtitle = null;
    target.mAvatar = null;
    target.mSendButton = null;
    target.mChatButton = null;
    target.chatUnreadMessages = null;
    target.counterTextView = null;
    target.livesView = null;
  }
}

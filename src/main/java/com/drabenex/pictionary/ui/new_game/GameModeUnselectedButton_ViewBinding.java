/*
 * ButterKnife binding for GameModeUnselectedButton: the constructor finds the three child views by
 * id in the source view and stores them in the target's protected fields. unbind nulls those
 * fields and forgets the target, and may be called only once.
 */
package com.drabenex.pictionary.ui.new_game;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.AutoResizeTextView;

public class GameModeUnselectedButton_ViewBinding implements Unbinder {
  private GameModeUnselectedButton target;

  public GameModeUnselectedButton_ViewBinding(GameModeUnselectedButton target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in its message.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AutoResizeTextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.text_body, "field 'body'", AutoResizeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameModeUnselectedButton target = this.target;
    // A second unbind reaches this with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the view fields.
    this.target = null;

    target.backgroundImage = null;
    target.title = null;
    target.body = null;
  }
}

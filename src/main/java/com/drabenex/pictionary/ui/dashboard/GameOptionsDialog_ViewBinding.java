/*
 * Attaches click listeners to a GameOptionsDialog's delete and container views that call
 * deleteGame and clickOutside. unbind detaches them, and may run only once.
 */
package com.drabenex.pictionary.ui.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class GameOptionsDialog_ViewBinding implements Unbinder {
  private GameOptionsDialog target;

  private View viewDelete;

  private View viewContainer;

  public GameOptionsDialog_ViewBinding(final GameOptionsDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing under source; no field is assigned, only the
    // listener.
    view = Utils.findRequiredView(source, R.id.delete, "method 'deleteGame'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'clickOutside'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutside();
      }
    });
  }

  @Override
  public void unbind() {
    GameOptionsDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops each view's reference to the dialog through its listener.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}

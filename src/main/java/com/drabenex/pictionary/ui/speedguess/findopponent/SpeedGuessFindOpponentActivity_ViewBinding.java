/*
 * Connects SpeedGuessFindOpponentActivity to its layout. The constructor finds the toolbar,
 * players view, switcher and label by id and assigns them to the activity's fields, and it routes
 * clicks on the find-opponent button to findOpponentButtonClicked. unbind undoes both and may run
 * only once.
 */
package com.drabenex.pictionary.ui.speedguess.findopponent;

import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessToolbar;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessPlayersView;

public class SpeedGuessFindOpponentActivity_ViewBinding implements Unbinder {
  private SpeedGuessFindOpponentActivity target;

  private View findOpponentButton;

  public SpeedGuessFindOpponentActivity_ViewBinding(final SpeedGuessFindOpponentActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception thrown when a required view is missing from
    // the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SpeedGuessToolbar.class);
    target.playersView = Utils.findRequiredViewAsType(source, R.id.players_view, "field 'playersView'", SpeedGuessPlayersView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.findingOpponentLabel = Utils.findRequiredView(source, R.id.label_finding_opponent, "field 'findingOpponentLabel'");
    view = Utils.findRequiredView(source, R.id.button_find_opponent, "method 'findOpponentButtonClicked'");
    // Kept so that unbind can later remove the click listener.
    findOpponentButton = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap cannot start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findOpponentButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpeedGuessFindOpponentActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.playersView = null;
    target.viewSwitcher = null;
    target.findingOpponentLabel = null;

    // Removing the listener drops the button's reference to the activity.
    findOpponentButton.setOnClickListener(null);
    findOpponentButton = null;
  }
}

/*
 * Wires BonusRouletteActivity's view fields and click handlers to the views under a given root,
 * and undoes that in unbind(). Each clickable view is also kept in a private field, so unbind()
 * can detach its listener after the activity's own field is cleared. The close button has no
 * activity field and is tracked only here.
 */
package com.drabenex.pictionary.bonusroulette;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.bonusroulette.view.BonusRouletteLightsView;
import com.drabenex.pictionary.bonusroulette.view.BonusRouletteView;

public class BonusRouletteActivity_ViewBinding implements Unbinder {
  private BonusRouletteActivity target;

  private View spinButtonView;

  private View videoRewardView;

  private View closeView;

  public BonusRouletteActivity_ViewBinding(BonusRouletteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or of another type, and the quoted text
    // names the field in that error.
    target.rouletteView = Utils.findRequiredViewAsType(source, R.id.roulette_view, "field 'rouletteView'", BonusRouletteView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressBar.class);
    target.buttonsSwitcher = Utils.findRequiredViewAsType(source, R.id.button_switcher, "field 'buttonsSwitcher'", ViewSwitcher.class);
    target.lightsView = Utils.findRequiredViewAsType(source, R.id.lights_view, "field 'lightsView'", BonusRouletteLightsView.class);
    view = Utils.findRequiredView(source, R.id.button_spin, "field 'spinButton' and method 'spinButtonClicked'");
    target.spinButton = view;
    spinButtonView = view;
    // DebouncingOnClickListener ignores a click that comes right after another until its
    // re-enable, posted to the main thread, runs, which keeps a double tap from spinning twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spinButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_video_reward, "field 'videoRewardButton' and method 'videoRewardButtonClicked'");
    target.videoRewardButton = view;
    videoRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoRewardButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_close, "method 'closeButtonClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BonusRouletteActivity target = this.target;
    // A repeat unbind() fails fast, because target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rouletteView = null;
    target.loadingView = null;
    target.buttonsSwitcher = null;
    target.lightsView = null;
    target.spinButton = null;
    target.videoRewardButton = null;

    // Listeners are removed through the locally held views, since the activity's fields were
    // nulled just above.
    spinButtonView.setOnClickListener(null);
    spinButtonView = null;
    videoRewardView.setOnClickListener(null);
    videoRewardView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

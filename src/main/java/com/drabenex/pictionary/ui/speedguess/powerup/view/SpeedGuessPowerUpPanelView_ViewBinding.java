/*
 * Wires the panel view to its layout for ButterKnife. It looks up the bomb and fast forward
 * children, casts them to SpeedGuessPowerUpView and stores them in the view's fields. It also sets
 * debouncing click listeners that call the view's click methods. unbind reverses all of this and
 * may run only once.
 */
package com.drabenex.pictionary.ui.speedguess.powerup.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class SpeedGuessPowerUpPanelView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private SpeedGuessPowerUpPanelView target;

    /**
     * Kept so unbind can remove the click listeners after the target's fields have been cleared.
     */
    private View bombRootView;
    private View fastForwardRootView;

    public SpeedGuessPowerUpPanelView_ViewBinding(SpeedGuessPowerUpPanelView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and castView throws if the view
        // is not a SpeedGuessPowerUpView. The string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.bomb, "field 'bombView' and method 'bombViewPowerUpClicked'");
        target.bombView = Utils.castView(view, R.id.bomb, "field 'bombView'", SpeedGuessPowerUpView.class);
        bombRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bombViewPowerUpClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fast_forward,
                "field 'fastForwardView' and method 'fastForwardPowerUpClicked'");
        target.fastForwardView = Utils.castView(view, R.id.fast_forward, "field 'fastForwardView'",
                SpeedGuessPowerUpView.class);
        fastForwardRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fastForwardPowerUpClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SpeedGuessPowerUpPanelView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bombView = null;
        target.fastForwardView = null;

        bombRootView.setOnClickListener(null);
        bombRootView = null;
        fastForwardRootView.setOnClickListener(null);
        fastForwardRootView = null;
    }
}

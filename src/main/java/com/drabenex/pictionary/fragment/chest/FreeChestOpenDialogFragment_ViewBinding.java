/*
 * Binds the chest-opening dialog's views onto the fragment's fields and wires the container's
 * click to containerClicked, and unbind undoes all of it. Each binding object serves one target.
 * unbind may run only once, because the first call clears target and a second call throws.
 */
package com.drabenex.pictionary.fragment.chest;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.CompoundAnimationView;

public class FreeChestOpenDialogFragment_ViewBinding implements Unbinder {
    private FreeChestOpenDialogFragment target;

    private View viewDialogChestContainer;

    public FreeChestOpenDialogFragment_ViewBinding(final FreeChestOpenDialogFragment target, View source) {
        this.target = target;

        View view;
        target.upperAnimationView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_upper_animation, "field 'upperAnimationView'", CompoundAnimationView.class);
        // One lookup serves both the containerView field and the click listener, and the raw view
        // is kept so unbind can detach that listener later.
        view = Utils.findRequiredView(source, R.id.dialog_chest_container, "field 'containerView' and method 'containerClicked'");
        target.containerView = Utils.castView(view, R.id.dialog_chest_container, "field 'containerView'", ViewGroup.class);
        viewDialogChestContainer = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps, so containerClicked is
        // not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.containerClicked();
            }
        });
        target.rewardView = Utils.findRequiredView(source, R.id.dialog_chest_reward, "field 'rewardView'");
        target.chestExplosionAnimation = Utils.findRequiredViewAsType(source, R.id.dialog_chest_explosion_animation, "field 'chestExplosionAnimation'", CompoundAnimationView.class);
    }

    @Override
    public void unbind() {
        FreeChestOpenDialogFragment target = this.target;
        // Clearing target before touching the fields makes a repeated unbind fail fast instead of
        // quietly nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.upperAnimationView = null;
        target.containerView = null;
        target.rewardView = null;
        target.chestExplosionAnimation = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the
        // container view no longer keeps the fragment reachable.
        viewDialogChestContainer.setOnClickListener(null);
        viewDialogChestContainer = null;
    }
}

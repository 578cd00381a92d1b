/*
 * Full-screen, non-cancelable tutorial dialog that covers the screen with a HoleView and cuts
 * holes over target views. onCreate sets the subclass layout, binds views, builds the show and
 * hide animators and registers holes; onStart reveals the skip view and animates the hole in;
 * tapping a hole notifies the CompleteListener and dismisses. Subclasses supply the layout and
 * guideline ids.
 */
package com.drabenex.pictionary.tutorial.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.dialog.FullScreenDialog;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.pictionary.view.holeview.HoleDrawer;
import com.drabenex.pictionary.view.holeview.HoleView;
import com.drabenex.pictionary.view.holeview.animation.HoleAnimator;

import java.util.ArrayList;
import java.util.List;

public abstract class TutorialDialog extends FullScreenDialog implements HoleView.HoleEventsListener {

    @BindView(R.id.skip)
    protected TextView skip;

    @BindView(R.id.hole_view)
    protected HoleView holeView;

    /**
     * Notified from onHoleTapped; nothing in this class assigns it, so a subclass or caller must
     * set it before a tap.
     */
    protected CompleteListener listener;

    /**
     * Views the HoleView cuts open; filled by addHoleTargets.
     */
    private List<View> holeViews = new ArrayList<>();
    /**
     * Handed to the HoleView only in show.
     */
    private List<CompoundAnimationView> animatedViews = new ArrayList<>();
    /**
     * Drawers handed to the HoleView before the holes.
     */
    private List<HoleDrawer> holeTargets = new ArrayList<>();
    private HoleAnimator showAnimator;
    private HoleAnimator hideAnimator;


    protected TutorialDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content must be set before bindViews, because binding looks up skip and hole_view inside
        // it.
        setFullScreen();
        bindViews(this);
        // Show animates the hole value from 0 to 1, hide from 1 back to 0.
        showAnimator = new HoleAnimator(holeView, 0f, 1f);
        hideAnimator = new HoleAnimator(holeView, 1f, 0f);
        addHoleTargets();
    }

    @Override
    protected void onStart() {
        super.onStart();

        setupSkip();

        showAnimator.animate();
    }

    private void setFullScreen() {
        setContentView(getLayout());
        // Back presses and outside touches can't close the dialog; it ends through a hole tap or
        // dismiss.
        setCancelable(false);
    }

    private void setupSkip() {
        attachSkipAction();
    }

    private void attachSkipAction() {
        // skip is bound optionally and is null when the layout lacks it.
        Optional.ofNullable(skip).ifPresent(view -> view.setVisibility(View.VISIBLE));
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so the views are added to a dialog that is already showing.
        addAnimatedHoles();
    }

    private void addAnimatedHoles() {
        for (CompoundAnimationView animationView : animatedViews) {
            holeView.addAnimationView(animationView);
        }
    }

    @Override
    public void dismiss() {
        hideAnimator.animate();
        super.dismiss();
    }

    protected void bindViews(Dialog dialog) {
        ButterKnife.bind(dialog);

        this.holeView = getHoleView();


        // Lets taps on a hole reach onHoleTapped.
        holeView.setHoleEventsListener(this);
    }
    private void addHoleTargets() {
        // The step's "click here" guideline is the hole; a step without one lets the hand be tapped.
        holeViews.add(findViewById(getGuidelineId() != 0 ? getGuidelineId() : R.id.hand));
        // Drawers go in before the holes are registered.
        for (HoleDrawer holeDrawer: holeTargets) {
            holeView.addDrawable(holeDrawer);

        }

        for(View view: holeViews){
            holeView.addHole(view);
        }


    }

    @Override
    public void onHoleTapped() {
        // The listener hears completion before the hide animation starts.
        listener.onComplete();
        this.dismiss();
    }

    protected int getLayout() {
        return getLayoutId();
    }

    /**
     * Returns 0 unless a subclass overrides it; getLayout passes it on to setContentView.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Defaults to the click-here guideline id; a subclass can override either method.
     */
    protected int getGuidelineId() {
        return getClickHereGuidelineId();
    }

    protected int getClickHereGuidelineId() {
        return 0;
    }

    /** Steps whose layout marks the line above the search box name it here; the base reads none. */
    protected int getAboveSearchGuidelineId() {
        return 0;
    }

    /** Steps 02 and 03 set their own mode; the base reads none. */
    protected int getPointerMode() {
        return 1;
    }

    private HoleView getHoleView() {
        return this.holeView;
    }

    public interface CompleteListener {
        void onComplete();
    }

}

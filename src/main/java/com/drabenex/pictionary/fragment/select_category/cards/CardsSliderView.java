/*
 * Horizontal RecyclerView that shows category cards, snaps each scroll to a single card and hands
 * automatic scrolling to a CardsSliderController built over the same layout manager and snap
 * helper. Every constructor runs the same setup in a fixed order: build the layout manager,
 * adapter, snap helper and controller, then install the adapter and layout manager, then add the
 * overlap decoration. Callers drive scrolling through start, pause, resume and stop, and receive
 * snap and scroll-start callbacks through SliderListener. After a touch is released, all touch
 * input is swallowed until unlockTouch is called.
 */
package com.drabenex.pictionary.fragment.select_category.cards;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.util.SliderAnalytics;
import com.drabenex.pictionary.fragment.select_category.cards.controller.CardsSliderController;
import com.drabenex.pictionary.fragment.select_category.cards.adapter.decoration.CardsOverlapDecoration;
import com.drabenex.pictionary.fragment.select_category.cards.adapter.CardsSliderAdapter;
import com.drabenex.pictionary.fragment.select_category.cards.adapter.CardsSliderLayoutManager;
import com.drabenex.pictionary.fragment.select_category.cards.adapter.slider.CardsSlider;

public class CardsSliderView extends RecyclerView implements CardsSlider {

    /**
     * Kept as a field because the controller is given this same instance before setLayoutManager
     * installs it.
     */
    private LayoutManager layoutManager;
    private SliderListener listener;
    private LinearSnapHelper snapHelper;
    private CardsSliderAdapter adapter;
    private CardsSliderController controller;
    /**
     * While true, dispatchTouchEvent consumes every event without passing it on.
     */
    private boolean touchLocked;

    public CardsSliderView(Context context) {
        super(context);
        initialize();
    }

    public CardsSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CardsSliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        initLayoutAndAdapter();
        setupRecyclerView();
        addOverlapDecoration();
    }

    private void initLayoutAndAdapter(){
        layoutManager = CardsSliderLayoutManager.create(getContext());
        // Queued before the manager is attached, so the list opens at position 1073741823
        // (Integer.MAX_VALUE / 2). This leaves room to scroll in both directions when the adapter
        // reports enough items.
        layoutManager.scrollToPosition(Integer.MAX_VALUE / 2);
        adapter = new CardsSliderAdapter();
        snapHelper = new LinearSnapHelper();
        // The snap helper is attached before the adapter and layout manager are set, and the
        // controller receives this same instance.
        snapHelper.attachToRecyclerView(this);
        controller = new CardsSliderController(this, layoutManager, snapHelper);
        touchLocked = false;
    }

    private void setupRecyclerView(){
        setHasFixedSize(true);
        setAdapter(adapter);
        setLayoutManager(layoutManager);
    }

    private void addOverlapDecoration() {
        // Overlap in pixels, read from the card_adapter_overlap_size dimension and passed to the
        // decoration.
        int overlapsize = getResources().getDimensionPixelSize(R.dimen.card_adapter_overlap_size);
        addItemDecoration(new CardsOverlapDecoration(overlapsize));
    }

    private void lockTouch(){
        touchLocked = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true while locked marks each event as handled, so neither this view nor its
        // children receive it. Otherwise normal dispatch runs.
        return touchLocked || super.dispatchTouchEvent(ev);
    }

    public void startScrolling() {
        controller.startScrolling();
    }

    public void resumeScrolling() {
        controller.resumeScrolling();
    }

    public void pauseScrolling() {
        controller.pauseScrolling();
    }

    public void notifySnapped() {
        if(listener != null){
            listener.onSnapped();
        }
    }

    public void setListener(SliderListener listener) {
        this.listener = listener;
    }

    public void stopScrolling() {
        controller.stopScrolling();
    }

    /**
     * Tells the listener that scrolling has started, then locks touch. Input stays blocked until
     * unlockTouch is called.
     */
    public void onTouchReleased() {
        if(listener != null){
            listener.onScrollStarted();
        }
        lockTouch();
    }

    @Override
    public void onScrollStartedInternal() {
        if(listener != null){
            listener.onScrollStarted();
        }
    }

    /**
     * Clears the lock and releases the controller; onDetachedFromWindow releases it as well.
     */
    public void unlockTouch() {
        touchLocked = false;
        controller.release();
    }

    @Override
    public void onPrepared() {
        //Do Nothing
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSelectionDone() {
        SliderAnalytics.trackSelection();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the listener means no snap or scroll callback reaches it after detach, and
        // releasing the controller ends its work before the view leaves the window.
        listener = null;
        controller.release();
        super.onDetachedFromWindow();
    }

    /**
     * Callbacks to the hosting screen; every call is skipped while no listener is set.
     */
    public interface SliderListener {
        void onSnapped();
        void onScrollStarted();
        void onScrollEnded();
    }
}

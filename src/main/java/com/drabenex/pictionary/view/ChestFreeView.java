/*
 * Shows one chest with an animation, a countdown and an open button, and reports open, watch-ad
 * and countdown-end events to an optional listener. setChest stores the chest and lets a state
 * handler from the factory apply its final state; a click asks the same handler for its initial
 * state. The show, countdown and notify methods are public so that state can be applied from
 * outside. setChest must come before a click or a countdown, because both use the handler or the
 * chest it sets.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Optional;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.chest.state.ChestFreeStateHandler;
import com.drabenex.pictionary.chest.state.ChestStateHandlerFactory;
import com.drabenex.pictionary.chestnotification.ChestResourceNames;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.utils.TimeFormatter;

public class ChestFreeView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.anim_chest_free_view) protected CompoundAnimationView animChestFreeView;
    @BindView(R.id.counter_chest_free_view) protected AutoResizeTextView countDownView;
    @BindView(R.id.text_chest_free_view_compact_version) protected AutoResizeTextView titleCompactVersion;
    @BindView(R.id.text_chest_free_view) protected AutoResizeTextView titleFullVersion;
    @BindView(R.id.relativeLayout) protected RelativeLayout sheetContainer;
    @BindView(R.id.open_button_chest_free_view) protected UnderlineTextView openButton;

    private ChestFreeStateHandler presenter;
    private ChestResourceNames animationNames;
    private Chest chest;

    /**
     * At most one timer is held here. startCountDown cancels the old one first, and detaching or
     * finishing empties the holder.
     */
    private Optional<CountDownTimer> countDownTimerHolder = Optional.empty();
    /**
     * Empty when no listener or a null listener was set; every notification is then skipped.
     */
    private Optional<ChestFreeListener> listenerHolder = Optional.empty();

    public ChestFreeView(Context context) {
        super(context);
        initViews();
    }

    public ChestFreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChestFreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates the layout into this view itself, then binds the annotated fields to its
        // children.
        inflate(getContext(), R.layout.chest_free_view, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
        animationNames = new ChestResourceNames();
    }

    public void setChest(Chest chest) {
        this.chest = chest;
        // A fresh handler is made for each chest, chosen by the factory from that chest, and its
        // final state is applied at once.
        presenter = new ChestStateHandlerFactory().handlerFor(chest);
        presenter.showFinal(this);
    }

    @Override
    public void onClick(View view) {
        presenter.showInitial(this);
    }

    public void notifyOpen() {
        listenerHolder.ifPresent(listener -> {
            listener.onOpen(chest);
        });
    }

    public void notifyWatchAd() {
        listenerHolder.ifPresent(listener -> {
            listener.onWatchAd(chest);
        });
    }

    public void showOpenState() {
        // Open state shows the active animation and the button and hides the counter;
        // showCountDownState does the reverse.
        animChestFreeView.setAnimationName(animationNames.activeName());
        animChestFreeView.setAnimating(true);
        openButton.setVisibility(VISIBLE);
        countDownView.setVisibility(GONE);
    }

    public void showCountDownState() {
        animChestFreeView.setAnimationName(animationNames.openingName());
        animChestFreeView.setAnimating(true);
        openButton.setVisibility(GONE);
        countDownView.setVisibility(VISIBLE);
    }

    public void setChestFreeListener(ChestFreeListener listener) {
        listenerHolder = Optional.ofNullable(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
    }

    /**
     * With no timer this only resets the holder, so it can run on every detach.
     */
    private void cancelCountDown() {
        countDownTimerHolder.ifPresent(CountDownTimer::cancel);
        countDownTimerHolder = Optional.empty();
    }

    public void startCountDown() {
        cancelCountDown();
        countDownTimerHolder = Optional.of(createCountDownTimer());
        countDownTimerHolder.ifPresent((Consumer<CountDownTimer>) CountDownTimer::start);
    }

    private CountDownTimer createCountDownTimer() {
        // The timer runs from the chest's remaining time as read when the timer is created, and
        // each tick, about every 1000 ms, rewrites the counter text.
        return new CountDownTimer(chest.getRemainingTime(), 1000L) {
            @Override
            public void onTick(final long millisUntilFinished) {
                updateCountDownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listenerHolder.ifPresent(listener -> {
                    listener.onCountDownEnd(chest);
                });
                // A finished timer needs no cancel, so the holder is simply emptied.
                countDownTimerHolder = Optional.empty();
            }
        };
    }

    public void updateCountDownText(final long millisUntilFinished) {
        countDownView.setText(TimeFormatter.format(millisUntilFinished));
    }

    public void setCompactMode() {
        // The compact title is shown only when the counter is visible; otherwise its visibility is
        // left as it was.
        if (countDownView.getVisibility() == VISIBLE) {
            titleCompactVersion.setVisibility(VISIBLE);
        }
        titleFullVersion.setVisibility(GONE);
        // Compact mode drops both top margins to zero; full mode restores 3% and 12% of the
        // parent.
        setPercentTopMargin(0.0f, animChestFreeView);
        setPercentTopMargin(0.0f, sheetContainer);
    }

    public void setFullMode() {
        titleCompactVersion.setVisibility(GONE);
        titleFullVersion.setVisibility(VISIBLE);
        setPercentTopMargin(0.03f, animChestFreeView);
        setPercentTopMargin(0.12f, sheetContainer);
    }

    private void setPercentTopMargin(final float percentage, final View view) {
        // The cast requires each view to sit in a PercentRelativeLayout. setLayoutParams is called
        // again so the changed percentage takes effect in layout.
        PercentRelativeLayout.LayoutParams params =
                (PercentRelativeLayout.LayoutParams) view.getLayoutParams();
        params.getPercentLayoutInfo().topMarginPercent = percentage;
        view.setLayoutParams(params);
    }

    public interface ChestFreeListener {
        void onOpen(Chest chest);
        void onWatchAd(Chest chest);
        void onCountDownEnd(Chest chest);
    }
}

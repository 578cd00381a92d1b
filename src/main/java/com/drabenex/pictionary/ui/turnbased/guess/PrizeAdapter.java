/*
 * Reveals a list of rewards in a RecyclerView one item at a time. showPrizes pushes the rewards
 * onto a stack, and each pop appends one item to the visible list and refreshes it. Binding a
 * position higher than any bound before starts a fade-in, and the end of that fade-in pops the
 * next reward, so each fade leads into the next reveal. The callback is told when fades start and
 * end, and it is dropped once the stack is empty.
 */
package com.drabenex.pictionary.ui.turnbased.guess;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.reward2.Reward;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public final class PrizeAdapter extends RecyclerView.Adapter {
    /**
     * Holds only the rewards revealed so far; getItemCount reads its size, so rows appear as
     * rewards move here from the stack.
     */
    private List<Reward> prizes = (List) (new ArrayList());
    /**
     * Highest position faded in so far. Starting at -1 lets position 0 fade on its first bind,
     * while rebinding a row at or below this value shows it without fading again.
     */
    private int currentPosition = -1;
    /**
     * Rewards still waiting to be shown; the top of the stack is the next one.
     */
    private final Stack<Reward> pendingPrizes = new Stack();
    private PrizeAnimationCallback callback;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPrize((PrizeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) onCreatePrizeViewHolder(parent, viewType);
    }

    public PrizeViewHolder onCreatePrizeViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.instant_chest_open_prize_item, parent, false);
        Object companion = PrizeViewHolder.Companion;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return new PrizeViewHolder(v);
    }

    public void bindPrize(PrizeViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind((Reward) this.prizes.get(position));
        // Example: after rows 0 and 1 have faded, currentPosition is 1; the refresh for a third
        // reward rebinds rows 0 and 1 without animation and fades only row 2.
        if (position > this.currentPosition) {
            this.currentPosition = position;
            this.startFadeIn(holder, position);
        }

    }

    private void startFadeIn(PrizeViewHolder holder, final int position) {
        View itemView = holder.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        Animation fadeinAnim = AnimationUtils.loadAnimation(itemView.getContext(), android.R.anim.fade_in);
        fadeinAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                PrizeAnimationCallback animationCallback = callback;
                if (animationCallback != null) {
                    animationCallback.onPrizeAnimationStart(position);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Popping the next reward before telling the callback means the next row is
                // already added when the end of the current row is reported.
                showNextPrize();
                PrizeAnimationCallback animationCallback = callback;
                if (animationCallback != null) {
                    animationCallback.onPrizeAnimationEnd(position);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        holder.itemView.startAnimation(fadeinAnim);

    }

    public final void showPrizes(List<? extends Reward> prizes, PrizeAnimationCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prizes, "prizes");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
        // Reversing before pushing keeps the given order: for [A, B, C] the pushes are C, B, A, so
        // A sits on top and is shown first.
        Iterator iterator = ((Iterable) kotlin.collections.CollectionsKt.reversed((Iterable) prizes)).iterator();

        while (iterator.hasNext()) {
            Reward prize = (Reward) iterator.next();
            this.pendingPrizes.push(prize);
        }

        // Starts the chain of reveals; with an empty list the stack is empty and the callback is
        // simply cleared.
        this.showNextPrize();
    }

    private void showNextPrize() {
        if (this.pendingPrizes.empty()) {
            this.callback = (PrizeAnimationCallback) null;
        } else {
            Reward prize = (Reward) this.pendingPrizes.pop();
            if (prize != null) {
                this.prizes.add(prize);
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.prizes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }
}

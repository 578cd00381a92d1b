/*
 * Shows karma messages by type one at a time through a listener, keeping the one on screen at the
 * head of a queue. enqueue merges new types and starts the head if nothing is showing;
 * onKarmaDismissed drops the head and then either shows the next one or clears isShowing.
 */
package com.drabenex.pictionary.ui.karma;

import android.util.SparseArray;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class KarmaQueue {

    private boolean isShowing = false;
    private Queue<Integer> pendingKarma;

    private SparseArray<KarmaAction> actions = new SparseArray<>();
    private KarmaQueueListener presenterView;

    // Karma message types: 1 warning, 2 redemption, 3 penalization.
    {
        actions.put(2, () -> presenterView.showRedemption());
        actions.put(3, () -> presenterView.showPenalization());
        actions.put(1, () -> presenterView.showWarning());
    }


    public KarmaQueue() {
    }

    public void enqueue(KarmaQueueListener listener, List<Integer> values) {
        // The lambdas read this field when they run, so later shows go to the latest listener,
        // even one given with an empty list.
        this.presenterView = listener;
        if (values.isEmpty()) {
            return;
        }

        if (pendingKarma != null) {
            // Entries already pending move to the tail instead of appearing twice. For example,
            // pending [1,3] plus values [3,2] gives [1,3,2].
            // The message on screen stays at the head and is not queued again.
            Integer shown = isShowing ? pendingKarma.poll() : null;
            pendingKarma.removeAll(values);
            pendingKarma.addAll(values);
            if (shown != null) {
                // shown is an Integer, so this removes the value, not an index. With pending
                // [1,3], values [1,2] and 1 showing, poll leaves [3], merging gives [3,1,2], this
                // line makes [3,2], and re-adding the head gives [1,3,2].
                pendingKarma.remove(shown);
                LinkedList<Integer> rebuilt = new LinkedList<>(pendingKarma);
                rebuilt.addFirst(shown);
                pendingKarma = rebuilt;
            }
        } else {
            pendingKarma = new LinkedList<>(values);
        }

        if (isShowing) {
            return;
        }

        isShowing = true;

        // An unmapped type falls back to an empty action.
        actions.get(pendingKarma.peek(), () -> {
        }).run();

    }

    public void onKarmaDismissed() {
        // Requires an earlier enqueue with a non-empty list, since the queue is created there.
        pendingKarma.poll();
        if (pendingKarma.isEmpty()) {
            isShowing = false;
        } else {
            actions.get(pendingKarma.peek(), () -> {
            }).run();
        }
    }


    private interface KarmaAction{
        void run();
    }

    public interface KarmaQueueListener{

        void showWarning();
        void showRedemption();
        void showPenalization();
    }
}

/*
 * Runs ad callbacks either at once or, in delayed mode, as a queue of timed steps on the Handler
 * of the constructing thread. In delayed mode schedule wraps each callback in a TimerTask, used
 * here only as a Runnable, that runs backgroundRun and then posts UIRun to the UI thread. runNext
 * runs the head task and then posts itself again after the next task's delay.
 */
package com.drabenex.pictionary.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.LinkedList;
import java.util.Queue;
import java.util.TimerTask;

public class AdTaskScheduler {

    private Handler handler;
    private Queue<ScheduledTask> pendingTasks;
    private Runnable runNext;
    private Context context;
    /**
     * Read by both schedule and runNext, so switching it changes how tasks that are already queued
     * are run.
     */
    private boolean delayed;

    public interface AdCallback {
        void backgroundRun();

        void UIRun();
    }

    public AdTaskScheduler(Context context, boolean delayed) {
        this.context = context;
        this.delayed = delayed;
        // Binds to the constructing thread's Looper, so the constructor must run on a thread that
        // has one.
        this.handler = new Handler();
        this.pendingTasks = new LinkedList<ScheduledTask>();
        // Runs the head task, then chains itself after the next task's delay, or, if delay was
        // turned off meanwhile, drains the rest of the queue at once.
        this.runNext = new Runnable() {

            @Override
            public void run() {

                if (!pendingTasks.isEmpty()) {
                    ScheduledTask task = pendingTasks.poll();
                    task.task.run();

                    if (!pendingTasks.isEmpty()) {
                        if (AdTaskScheduler.this.delayed) {
                            handler.postDelayed(runNext, pendingTasks.peek().delayMs);
                        } else {
                            while (!pendingTasks.isEmpty()) {
                                ScheduledTask nextTask = pendingTasks.poll();
                                nextTask.task.run();
                            }
                        }
                    }
                }
            }
        };
    }

    public void schedule(final AdCallback callback, long delayMs) {

        if(delayed) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {

                    callback.backgroundRun();

                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.UIRun();
                            }
                        });
                    } else {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.UIRun();
                            }
                        });
                    }
                }
            };

            ScheduledTask scheduledTask = new ScheduledTask(task, delayMs);
            pendingTasks.add(scheduledTask);

            // Only a task added to an empty queue posts runNext; the running chain reaches later
            // ones. Example: schedule(a, 500) then schedule(b, 200) runs a after 500 ms and b
            // about 200 ms after a.
            if(pendingTasks.size()==1) {
                handler.postDelayed(runNext, delayMs);
            }
        } else {
            // Without delay both callbacks run synchronously on the caller's thread, in this
            // order.
            callback.backgroundRun();
            callback.UIRun();
        }
    }

    private static class ScheduledTask {
        private TimerTask task;
        private long delayMs;

        public ScheduledTask(TimerTask task, long delayMs) {
            this.task = task;
            this.delayMs = delayMs;
        }
    }

    public void enableDelay(){
        this.delayed = true;
    }

    /**
     * A runNext that is already posted finds the queue empty and does nothing.
     */
    public void clear() {
        synchronized (pendingTasks) {
            pendingTasks.clear();
        }
    }

    public void disableDelay(){
        this.delayed = false;
    }
}

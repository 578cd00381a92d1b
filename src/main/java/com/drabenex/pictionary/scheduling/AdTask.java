package com.drabenex.pictionary.scheduling;

import com.drabenex.pictionary.ad.AdTaskScheduler;

/**
 * A task for the AdTaskScheduler: the work goes in backgroundRun; UIRun, which runs after it, does
 * nothing unless overridden.
 */
public abstract class AdTask implements AdTaskScheduler.AdCallback {

    @Override
    public abstract void backgroundRun();

    @Override
    public void UIRun() {
    }
}

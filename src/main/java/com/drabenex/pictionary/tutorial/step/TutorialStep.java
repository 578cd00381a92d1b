/*
 * Deprecated base for tutorial steps: holds an id and a TutorialProgress made by the subclass, and
 * notifies a listener when that progress says this step is current.
 */
package com.drabenex.pictionary.tutorial.step;

import com.drabenex.pictionary.preferences.UserPreferences;
import com.drabenex.pictionary.tutorial.TutorialProgress;
import com.drabenex.pictionary.tutorial.TutorialStepListener;

@Deprecated
public abstract class TutorialStep {

    private int stepId;
    protected TutorialProgress progress;

    protected TutorialStep(UserPreferences repository,int stepId) {
        this.stepId = stepId;
        // createProgress runs inside the base constructor, before subclass fields are assigned, so
        // overrides may use only the repository argument.
        this.progress = createProgress(repository);
    }

    public int getStepId() {
        return stepId;
    }

    public void notifyIfReached(TutorialStepListener listener) {
        if (progress.isCurrentStep(this))
            listener.onStepReached(this);
    }

    protected abstract TutorialProgress createProgress(UserPreferences repository);
}

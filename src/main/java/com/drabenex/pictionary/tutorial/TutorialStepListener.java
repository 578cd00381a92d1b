/*
 * Deprecated callback that TutorialStep.notifyIfReached calls when a step is current.
 */
package com.drabenex.pictionary.tutorial;

import com.drabenex.pictionary.tutorial.step.TutorialStep;

@Deprecated
public interface TutorialStepListener {

    void onStepReached(TutorialStep step);

}

/*
 * Tutorial step with id 5, tracked by the inventory tutorial's progress, where 5 is the only
 * listed step and so sits at position 1.
 */
package com.drabenex.pictionary.tutorial.step;

import com.drabenex.pictionary.preferences.UserPreferences;
import com.drabenex.pictionary.tutorial.TutorialProgress;

public class InventoryTutorialStep extends TutorialStep {

    public InventoryTutorialStep(UserPreferences repository) {
        super(repository, 5);
    }

    @Override
    protected TutorialProgress createProgress(UserPreferences repository) {
        return TutorialProgress.createInventoryTutorial(repository);
    }
}

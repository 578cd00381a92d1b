/*
 * Deprecated tracker that gives each step id its position in a list and tells whether a step is at
 * the position stored in UserPreferences under a key. The stored value is read once, in the
 * constructor, so later changes in preferences are not seen by this instance.
 */
package com.drabenex.pictionary.tutorial;

import com.drabenex.pictionary.preferences.UserPreferences;
import com.drabenex.pictionary.tutorial.step.TutorialStep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class TutorialProgress {

    private Map<Integer,Integer> stepIndexes;
    private int defaultValue;
    private int storedValue;

    private String key;
    private UserPreferences repository;

    private TutorialProgress(UserPreferences repository, List<Integer> stepIds, String key, int defaultValue) {
        this.repository = repository;
        this.key = key;
        this.defaultValue = defaultValue;

        stepIndexes = new HashMap<>();

        // each step id maps to its 1-based position in the list
        for (int i = 0; i < stepIds.size(); i++        )
            stepIndexes.put(stepIds.get(i),i + 1);

        storedValue = repository.getCurrentStep(this.key,this.defaultValue);
    }

    public static TutorialProgress createInventoryTutorial(UserPreferences repository) {
        List<Integer> steps = new ArrayList<>();
        // Example: id 5 lands at position 1, so step 5 counts as current when preferences hold 1
        // or return the default 1.
        steps.add(5);

        return new TutorialProgress(repository,steps,"inventory_tutorial",1);
    }

    public boolean isCurrentStep(TutorialStep tutorialStep) {
        // The Integer from the map is unboxed, so this compares values, not references.
        return stepIndexes.get(tutorialStep.getStepId()) == storedValue;
    }
}

package com.drabenex.pictionary.reward2;

/**
 * A round without a rewards progression: no tiers (hasTiers() is false) and nothing earned.
 */
public class EmptyRewardsProgression extends ChestProgressImages {

    public EmptyRewardsProgression() {
        super(null, -1, -1);
    }
}

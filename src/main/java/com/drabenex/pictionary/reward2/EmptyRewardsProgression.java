package com.drabenex.pictionary.reward2;

import java.util.Collections;

/**
 * A round without a rewards progression: no tiers and nothing earned.
 */
public class EmptyRewardsProgression extends ChestProgressImages {

    public EmptyRewardsProgression() {
        super(Collections.<String>emptyList(), -1, -1);
    }
}

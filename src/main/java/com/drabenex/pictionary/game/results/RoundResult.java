/*
 * Groups the StepResult entries of one round with a long time value. MatchResult reads the list,
 * which is stored as given, through getStepResults.
 */
package com.drabenex.pictionary.game.results;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class RoundResult
    implements Serializable
{
    private final long time;
    private final List<StepResult> stepResults;

    public final List<StepResult> getStepResults() {
        return this.stepResults;
    }

    public RoundResult(final long time, final List<StepResult> stepResults) {
        // A null list throws here; an empty list is allowed and adds nothing to the MatchResult
        // tallies or totals.
        Intrinsics.checkParameterIsNotNull(stepResults, "stepResults");
        this.time = time;
        this.stepResults = stepResults;
    }
}

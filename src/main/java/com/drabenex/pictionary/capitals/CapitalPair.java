/*
 * Immutable, serializable holder of an id and two capital selections. The pair's current capital
 * comes from the first selection only; the second is stored and returned but never consulted here.
 */
package com.drabenex.pictionary.capitals;

import com.drabenex.pictionary.capital.Capital;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CapitalPair implements Serializable {
    private final long id;
    private final CapitalSelection first;
    private final CapitalSelection second;

    public CapitalPair(long id, CapitalSelection first, CapitalSelection second){
        Intrinsics.checkParameterIsNotNull(first, "first");
        Intrinsics.checkParameterIsNotNull(second, "second");
        this.id = id;
        this.first = first;
        this.second = second;
    }

    public final long getId() {
        return id;
    }

    public final CapitalSelection getFirst() {
        return first;
    }

    public final CapitalSelection getSecond() {
        return second;
    }

    /**
     * Delegates to first.getCurrentCapital(), so it fails in the same way when the first
     * selection's index is outside its list.
     */
    public final Capital getCurrentCapital() {
        return getFirst().getCurrentCapital();
    }
}

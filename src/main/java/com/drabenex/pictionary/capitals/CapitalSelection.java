/*
 * Serializable list of capitals plus a chosen position; the current capital is the list element at
 * that position.
 */
package com.drabenex.pictionary.capitals;

import com.drabenex.pictionary.capital.Capital;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class CapitalSelection implements Serializable {
    private final List<Capital> capitals;
    /**
     * The constructor never checks the index against the list, so a bad index only fails later, in
     * getCurrentCapital.
     */
    private final int index;

    public CapitalSelection(List<Capital> capitals, int index){
        Intrinsics.checkParameterIsNotNull(capitals, "capitals");
        this.capitals = capitals;
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final List<Capital> getCapitals() {
        return this.capitals;
    }

    /**
     * With three capitals and index 1 this returns the second one; an index below 0, or at or past
     * the list size, makes List.get throw IndexOutOfBoundsException.
     */
    public final Capital getCurrentCapital(){
        return getCapitals().get(getIndex());
    }
}

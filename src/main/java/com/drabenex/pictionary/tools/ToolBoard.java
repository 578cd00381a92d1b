/*
 * Immutable pair of tool lists, available and unavailable, compared, hashed and printed by their
 * contents. Equality relies on List.equals, so two boards match when each pair of lists holds
 * equal ToolSpecs in the same order, whatever list classes are used.
 */
package com.drabenex.pictionary.tools;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ToolBoard {
    private final List<ToolSpec> availableTools;
    private final List<ToolSpec> unavailableTools;

    /**
     * Both lists are stored by reference, so later changes made through the caller's references
     * appear in the board, its equality and its hash.
     */
    public ToolBoard(List<ToolSpec> availableTools, List<ToolSpec> unavailableTools) {
        Intrinsics.checkParameterIsNotNull(availableTools, "availableTools");
        Intrinsics.checkParameterIsNotNull(unavailableTools, "unavailableTools");
        this.availableTools = availableTools;
        this.unavailableTools = unavailableTools;
    }

    public final List<ToolSpec> getAvailableTools() {
        return this.availableTools;
    }

    public final List<ToolSpec> getUnavailableTools() {
        return this.unavailableTools;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToolBoard) {
                // Both lists must be equal; if either differs, the nested checks fall through to
                // false.
                if (Intrinsics.areEqual(this.availableTools, ((ToolBoard) other).availableTools)) {
                    if (Intrinsics.areEqual(this.unavailableTools, ((ToolBoard) other).unavailableTools)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is availableHash*31 + unavailableHash; for example, two empty lists (List hash
        // 1 each) give 1*31+1 = 32.
        int unavailableHash = 0;
        int availableHash = this.availableTools != null ? this.availableTools.hashCode() : 0;
        int result = availableHash * 31;
        List<ToolSpec> unavailable = this.unavailableTools;
        // The constructor rejects null lists, so these null guards never fire for a constructed
        // board.
        if (unavailable != null) {
            unavailableHash = unavailable.hashCode();
        }

        return result + unavailableHash;
    }

    @Override
    public String toString() {
        return "ToolBoard(availableTools=" + this.availableTools + ", unavailableTools=" + this.unavailableTools + ")";
    }
}

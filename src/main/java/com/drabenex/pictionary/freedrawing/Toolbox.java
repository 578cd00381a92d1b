/*
 * Model of a user's tools, split into drawing and global tools, each either available or not. The
 * presenter takes the first available drawing tool as its default, shows the concatenated drawing
 * tools, and scans the available global tools for the magnifying glass.
 */
package com.drabenex.pictionary.freedrawing;

import com.drabenex.pictionary.tools.ToolDescriptor;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class Toolbox {
    private final List<ToolDescriptor> availableDrawingTools;
    private final List<ToolDescriptor> unavailableDrawingTools;
    private final List<ToolDescriptor> availableGlobalTools;
    private final List<ToolDescriptor> unavailableGlobalTools;

    public Toolbox(List<? extends ToolDescriptor> availableDrawingTools, List<? extends ToolDescriptor> unavailableDrawingTools, List<? extends ToolDescriptor> availableGlobalTools, List<? extends ToolDescriptor> unavailableGlobalTools) {
        this.availableDrawingTools = (List) availableDrawingTools;
        this.unavailableDrawingTools = (List) unavailableDrawingTools;
        this.availableGlobalTools = (List) availableGlobalTools;
        this.unavailableGlobalTools = (List) unavailableGlobalTools;
    }

    public final List<ToolDescriptor> getAvailableGlobalTools() {
        return this.availableGlobalTools;
    }

    public final ToolDescriptor getDefaultDrawingTool() {
        // Throws IndexOutOfBoundsException when no drawing tool is available.
        return this.availableDrawingTools.get(0);
    }

    // Available drawing tools first, followed by the unavailable ones.
    public final List<ToolDescriptor> getAllDrawingTools() {
        // Returns a new list on each call, so the presenter's in-place edits leave these lists
        // untouched.
        return CollectionsKt.plus(this.availableDrawingTools, this.unavailableDrawingTools);
    }
}

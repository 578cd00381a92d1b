/*
 * Gson response for the toolbox request and its conversion to the Toolbox model. toModel maps each
 * of the four lists, available and unavailable drawing and global tools, through ToolFactory. It
 * passes true for the available lists and false for the others, and hands the results to Toolbox
 * in its constructor's order.
 */
package com.drabenex.pictionary.freedrawing;

import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.tools.ToolFactory;
import com.drabenex.pictionary.model.drabenex.tool.ToolItemDto;
import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ToolboxResponse implements Serializable {
    @SerializedName("toolbox")
    private ToolboxDto toolbox;

    public final Toolbox toModel() {
        // A missing toolbox, tool group or tool list, left null by Gson, makes this throw a
        // NullPointerException.
        return new Toolbox(mapTools(this.toolbox.getDrawingTools().getAvailableTools(), true), mapTools(this.toolbox.getDrawingTools().getUnavailableTools(), false), mapTools(this.toolbox.getGlobalTools().getAvailableTools(), true), mapTools(this.toolbox.getGlobalTools().getUnavailableTools(), false));
    }

    private final List<ToolDescriptor> mapTools(List<? extends ToolItemDto> tools, boolean available) {
        Iterable<? extends ToolItemDto> iterable = tools;
        // Capacity is the list size, or 10 when the input is not a Collection.
        Collection<ToolDescriptor> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ToolItemDto toolItemDto : iterable) {
            destination.add(mapTool(toolItemDto, available));
        }
        return (List<ToolDescriptor>) destination;
    }

    private final ToolDescriptor mapTool(ToolItemDto toolItemDto, boolean available) {
        // A new factory per item; the availability flag passes straight through.
        ToolDescriptor tool = new ToolFactory().createTool(toolItemDto, available);
        return tool;
    }
}

/*
 * Gson target for the toolbox object, holding the drawing and global tool groups. Each group stays
 * null when its key is absent, and ToolboxResponse.toModel then fails.
 */
package com.drabenex.pictionary.freedrawing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ToolboxDto implements Serializable {
    @SerializedName("drawing_tools")
    private ToolGroupDto drawingTools;
    @SerializedName("global_tools")
    private ToolGroupDto globalTools;

    public final ToolGroupDto getDrawingTools() {
        return this.drawingTools;
    }

    public final ToolGroupDto getGlobalTools() {
        return this.globalTools;
    }
}

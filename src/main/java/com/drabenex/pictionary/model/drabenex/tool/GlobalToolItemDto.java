/*
 * Holds one tool entry read by Gson: its name, colors, stroke names and augmentation names, under
 * the snake_case keys in the annotations. ToolItemDto's copy constructor takes these values
 * across.
 */
package com.drabenex.pictionary.model.drabenex.tool;

import com.drabenex.pictionary.model.drabenex.color.ColorDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GlobalToolItemDto implements Serializable {

    @SerializedName("tool_name")
    private String toolName;

    @SerializedName("colors")
    private List<ColorDto> colors;

    @SerializedName("strokes")
    private List<String> strokes;

    @SerializedName("augmentations")
    private List<String> augmentations;

    /**
     * Stores the given list references as they are, and the getters hand the same lists back
     * unfiltered.
     */
    public GlobalToolItemDto(String toolName, List<ColorDto> colors, List<String> strokes, List<String> augmentations) {
        this.toolName = toolName;
        this.colors = colors;
        this.strokes = strokes;
        this.augmentations = augmentations;
    }

    public String getToolName() {
        return toolName;
    }

    public List<ColorDto> getColors() {
        return colors;
    }

    public List<String> getStrokes() {
        return strokes;
    }

    public List<String> getAugmentations() {
        return augmentations;
    }
}

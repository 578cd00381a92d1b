/*
 * Describes a tool's name, colors, stroke names and augmentation names. The stroke and color
 * getters drop blank entries on each call, while augmentations come back as stored. An instance
 * can be filled by Gson, by the setters, or copied from a GlobalToolItemDto.
 */
package com.drabenex.pictionary.model.drabenex.tool;

import com.annimon.stream.Stream;

import android.text.TextUtils;

import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.model.drabenex.color.ColorDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ToolItemDto implements Serializable {

    @SerializedName("tool_name")
    private String toolName;

    @SerializedName("colors")
    private List<ColorDto> colors;

    @SerializedName("strokes")
    private List<String> strokes;

    @SerializedName("augmentations")
    private List<String> augmentations;

    public ToolItemDto() {
        // empty
    }

    /**
     * Takes over the item's list references, so both objects share the same lists.
     */
    public ToolItemDto(GlobalToolItemDto item) {
        this.augmentations = item.getAugmentations();
        this.colors = item.getColors();
        this.toolName = item.getToolName();
        this.strokes = item.getStrokes();
    }

    public ToolItemDto(String toolName) {
        this.toolName = toolName;
    }

    public String getToolName() {
        return toolName;
    }

    public List<String> getStrokes() {
        return filterStringEmpty(strokes);
    }

    /**
     * Stream.ofNullable turns a null list into an empty result. Otherwise empty strings are
     * removed, so ["big", "", "small"] gives ["big", "small"].
     */
    protected List<String> filterStringEmpty(List<String> input) {
        return Stream.ofNullable(input)
                .filter((Predicate<String>) item -> !item.isEmpty())
                .toList();
    }

    public List<ColorDto> getColors() {
        return filterColorEmpty(colors);
    }

    protected List<ColorDto> filterColorEmpty(List<ColorDto> input) {
        return Stream.ofNullable(input)
                .filter((Predicate<ColorDto>) item -> isValidColor(item))
                .toList();
    }

    /**
     * Keeps a color only if both its color value and its name are non-empty; TextUtils.isEmpty
     * also treats null as empty.
     */
    @SuppressWarnings("ImpureMethodCall")
    protected boolean isValidColor(ColorDto colorDto) {
        return !TextUtils.isEmpty(colorDto.getColor()) && !TextUtils.isEmpty(colorDto.getName());
    }

    public List<String> getAugmentations() {
        return augmentations;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public void setColors(List<ColorDto> colors) {
        this.colors = colors;
    }

    public void setStrokes(List<String> strokes) {
        this.strokes = strokes;
    }

    public void setAugmentations(List<String> augmentations) {
        this.augmentations = augmentations;
    }
}

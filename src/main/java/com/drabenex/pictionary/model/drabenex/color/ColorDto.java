package com.drabenex.pictionary.model.drabenex.color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped colour entry of a tool: its name and its value ("#RRGGBB").
 */
public class ColorDto implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("color")
    private String color;

    public ColorDto() {
    }

    public ColorDto(String name, String color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}

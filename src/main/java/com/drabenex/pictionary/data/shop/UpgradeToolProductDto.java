/*
 * A product with a title, a tool string and an integer level, reported as type "UPGRADE_TOOL" and
 * read by Gson from the annotated keys. equals, hashCode and toString use all three fields.
 * Instances from identical JSON therefore behave alike as map keys or set members.
 */
package com.drabenex.pictionary.data.shop;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeToolProductDto implements ProductDto {
    @SerializedName("level")
    private int level;
    @SerializedName("title")
    private String title;
    @SerializedName("tool")
    private String tool;

    public final String getTitle() {
        return this.title;
    }

    public final String getTool() {
        return this.tool;
    }

    public final int getLevel() {
        return this.level;
    }

    @Override
    public String getType() {
        return "UPGRADE_TOOL";
    }

    @Override
    public boolean equals(Object other) {
        // Compares title, then tool, then level, and stops at the first mismatch. A null string
        // equals only another null.
        if (this != other) {
            if (other instanceof UpgradeToolProductDto) {
                UpgradeToolProductDto otherProduct = (UpgradeToolProductDto) other;
                if (!Intrinsics.areEqual(this.title, otherProduct.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.tool, otherProduct.tool)) {
                    return false;
                }
                if (!(this.level == otherProduct.level)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int result = (title != null ? title.hashCode() : 0) * 31;
        String tool = this.tool;
        // For example, a null title and tool with level 2 give ((0*31 + 0)*31) + 2 = 2.
        return ((result + (tool != null ? tool.hashCode() : 0)) * 31) + this.level;
    }

    @Override
    public String toString() {
        return "UpgradeToolProductDto(title=" + this.title + ", tool=" + this.tool + ", level=" + this.level + ")";
    }
}

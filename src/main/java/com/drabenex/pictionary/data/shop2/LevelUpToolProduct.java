/*
 * Shop product that raises a named tool to a target level, always reporting type "UPGRADE_TOOL".
 * equals and hashCode use title, tool name and target level. Two products with the same three
 * values are interchangeable in collections and in offer item lists.
 */
package com.drabenex.pictionary.data.shop2;

import kotlin.jvm.internal.Intrinsics;

public final class LevelUpToolProduct implements ShopProduct {

    private final String title;

    private final String toolName;

    private final int targetLevel;

    private final String type;

    /**
     * title and toolName are rejected when null, and targetLevel is stored without a range check.
     */
    public LevelUpToolProduct(String title, String toolName, int targetLevel) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(toolName, "toolName");
        this.title = title;
        this.toolName = toolName;
        this.targetLevel = targetLevel;
        this.type = "UPGRADE_TOOL";
    }

    @Override
    public String getTitle() {
        return title;
    }

    public final String getToolName() {
        return toolName;
    }

    public final int getTargetLevel() {
        return targetLevel;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        // type is left out of the comparison because it is the same for every instance.
        if (this != other) {
            if (other instanceof LevelUpToolProduct) {
                LevelUpToolProduct product = (LevelUpToolProduct) other;
                if ((Intrinsics.areEqual(getTitle(), product.getTitle()))
                    && (Intrinsics.areEqual(toolName, product.toolName))
                    && (targetLevel == product.targetLevel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (title*31+toolName)*31+targetLevel, with a null string counting as 0. firstHash is
     * reused for the tool name after the title part moves to secondHash. With title "a" (97),
     * toolName "b" (98) and targetLevel 3: 97*31=3007, 3007+98=3105, 3105*31+3=96258.
     */
    public int hashCode() {
        int firstHash;
        String titleValue = getTitle();
        int secondHash;
        if (titleValue != null) {
            firstHash = titleValue.hashCode();
        } else {
            firstHash = 0;
        }
        secondHash = firstHash * 31;
        String toolNameValue = toolName;
        if (toolNameValue != null) {
            firstHash = toolNameValue.hashCode();
        } else {
            firstHash = 0;
        }
        return (firstHash + secondHash) * 31 + targetLevel;
    }

    public String toString() {
        return "LevelUpToolProduct(title=" + getTitle() + ", " + "toolName=" + toolName + ", " +
                "targetLevel=" + targetLevel + ")";
    }
}

/*
 * Immutable value describing a tool by name, with its colors, stroke names and augmentation names.
 * Equality, hashing and the text form cover all four fields.
 */
package com.drabenex.pictionary.tools;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ToolSpec {

    private final String name;
    private final List<Color2> colors;
    private final List<String> strokes;
    private final List<String> augmentations;

    public ToolSpec(String name, List<Color2> colors, List<String> strokes, List<String> augmentations) {
        // Each argument is checked by Kotlin's Intrinsics, and the constructor throws on the first
        // null, so every field is non-null afterwards.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(colors, "colors");
        Intrinsics.checkParameterIsNotNull(strokes, "strokes");
        Intrinsics.checkParameterIsNotNull(augmentations, "augmentations");

        this.name = name;
        // Lists are stored as given. Later changes to them by the caller therefore show through
        // the getters, equals and hashCode.
        this.colors = colors;
        this.strokes = strokes;
        this.augmentations = augmentations;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Color2> getColors() {
        return this.colors;
    }

    public final List<String> getStrokes() {
        return this.strokes;
    }

    public final List<String> getAugmentations() {
        return this.augmentations;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the same instance is given, or when all four fields match through Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof ToolSpec) {
                ToolSpec other = (ToolSpec) o;
                if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.colors, other.colors) && Intrinsics.areEqual(this.strokes, other.strokes) && Intrinsics.areEqual(this.augmentations, other.augmentations)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Folds the four hashes as ((name * 31 + colors) * 31 + strokes) * 31 + augmentations.
        // Example: name "a" with three empty lists, each hashing to 1, gives 3007, then (3007 + 1)
        // * 31 = 93248, then (93248 + 1) * 31 = 2890719, and finally 2890720.
        int result = (name != null ? name.hashCode() : 0) * 31;
        List<Color2> colors = this.colors;
        result = (result + (colors != null ? colors.hashCode() : 0)) * 31;
        List<String> strokes = this.strokes;
        result = (result + (strokes != null ? strokes.hashCode() : 0)) * 31;
        List<String> augmentations = this.augmentations;
        return result + (augmentations != null ? augmentations.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text uses the label Tool rather than the class name.
        return "Tool(name=" + this.name + ", colors=" + this.colors + ", strokes=" + this.strokes + ", augmentations=" + this.augmentations + ")";
    }
}

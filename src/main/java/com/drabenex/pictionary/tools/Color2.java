/*
 * Immutable value holding a color's name and code, with equality and hashing over both fields.
 */
package com.drabenex.pictionary.tools;

import kotlin.jvm.internal.Intrinsics;

public final class Color2 {

    private final String name;
    private final String code;

    public Color2(String name, String code) {
        // Kotlin's Intrinsics check throws at once when either argument is null, so both fields
        // hold non-null values afterwards.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(code, "code");

        this.name = name;
        this.code = code;
    }

    public final String getName() {
        return this.name;
    }

    public final String getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Color2) {
                Color2 other = (Color2) o;
                if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.code, other.code)) {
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
        // Example: name "a" and code "b" give 97 * 31 + 98 = 3105.
        int nameHash = this.name != null ? this.name.hashCode() : 0;
        String code = this.code;
        return (nameHash * 31 + (code != null ? code.hashCode() : 0));
    }

    @Override
    public String toString() {
        // The text uses the label Color, not the class name.
        return "Color(name=" + this.name + ", code=" + this.code + ")";
    }
}

package com.drabenex.pictionary.util;

/**
 * Shows a category name as a title: first letter upper case.
 */
public final class CategoryFormatter {

    private CategoryFormatter() {
    }

    public static String format(String category) {
        if (category == null || category.isEmpty()) {
            return "";
        }
        return category.substring(0, 1).toUpperCase() + category.substring(1);
    }
}

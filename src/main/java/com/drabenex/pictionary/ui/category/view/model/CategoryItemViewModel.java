/*
 * Common contract for category entries: an identifying name and a view-type code.
 */
package com.drabenex.pictionary.ui.category.view.model;

public interface CategoryItemViewModel {
    String getUniqueName();

    int getViewType();
}

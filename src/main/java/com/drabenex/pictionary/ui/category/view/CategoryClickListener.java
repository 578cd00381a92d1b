/*
 * Callback that receives the unique name of the clicked category item.
 */
package com.drabenex.pictionary.ui.category.view;

public interface CategoryClickListener {
    void onCategoryClick(String uniqueName);
}

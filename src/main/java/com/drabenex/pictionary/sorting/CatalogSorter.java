/*
 * Contract that takes a CardCategoryCatalog and returns a CardCategoryCatalog in sorted order.
 */
package com.drabenex.pictionary.sorting;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;

public interface CatalogSorter {

    CardCategoryCatalog sort(CardCategoryCatalog catalog);

}

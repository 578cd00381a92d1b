package com.drabenex.pictionary.sorting;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;

import f.a.h_2;
import f.c.b.j_2;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Orders catalog items by lock state only. No other field affects their order.
 */
public final class CatalogSorterImpl implements CatalogSorter {

    @Override
    public CardCategoryCatalog sort(CardCategoryCatalog catalog) {
        j_2.b(catalog, "catalog");
        // The catalog is iterated as CardCategoryCatalogData items, and the casts in compare
        // depend on that.
        List sorted = h_2.a((Iterable) catalog, (Comparator) (new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return this.compareItems((CardCategoryCatalogData) a, (CardCategoryCatalogData) b);
            }

            public final int compareItems(CardCategoryCatalogData leftItem, CardCategoryCatalogData rightItem) {
                j_2.a(leftItem, "leftItem");
                j_2.a(rightItem, "rightItem");
                return compareLockState(leftItem, rightItem);
            }
        }));
        // A new CardCategoryCatalog is built from the sorted list.
        return new CardCategoryCatalog(h_2.a((Collection) sorted));
    }

    // Locked items come first
    private final int compareLockState(CardCategoryCatalogData left, CardCategoryCatalogData right) {
        // Two locked items tie at 0. A locked left item gives -1 and sorts ahead.
        return left.isLocked() && right.isLocked() ? 0 : (left.isLocked() ? -1 : 1);
    }

}

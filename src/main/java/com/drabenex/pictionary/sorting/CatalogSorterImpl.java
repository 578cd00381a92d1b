/*
 * Reorders a category catalog by each entry's lock flag and returns a new catalog, leaving the
 * input untouched. sort hands a Comparator to Kotlin's sortedWith, and that comparator defers to
 * compareLockState. Because sortedWith is stable, entries with the same lock state keep their
 * original relative order.
 */
package com.drabenex.pictionary.sorting;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class CatalogSorterImpl implements CatalogSorter {

    @Override
    public CardCategoryCatalog sort(CardCategoryCatalog catalog) {
        Intrinsics.checkParameterIsNotNull(catalog, "catalog");
        // Casts the catalog to Iterable, so it must be one at runtime. sortedWith returns a new
        // list. For example, [U1, L1, U2, L2], where L is locked, becomes [L1, L2, U1, U2].
        List sorted = CollectionsKt.sortedWith((Iterable) catalog, (Comparator) (new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                // The raw Comparator receives Objects, so each is cast to CardCategoryCatalogData.
                // Another element type would throw ClassCastException here.
                return this.compareItems((CardCategoryCatalogData) a, (CardCategoryCatalogData) b);
            }

            public final int compareItems(CardCategoryCatalogData leftItem, CardCategoryCatalogData rightItem) {
                // Each compared item is checked first, so the sort throws if the catalog contains
                // a null element.
                Intrinsics.checkExpressionValueIsNotNull(leftItem, "leftItem");
                Intrinsics.checkExpressionValueIsNotNull(rightItem, "rightItem");
                return compareLockState(leftItem, rightItem);
            }
        }));
        // Wraps a mutable copy of the sorted list in a new catalog. An empty catalog yields a new,
        // empty one.
        return new CardCategoryCatalog(CollectionsKt.toMutableList((Collection) sorted));
    }

    // Locked items come first
    private final int compareLockState(CardCategoryCatalogData left, CardCategoryCatalogData right) {
        // Items with the same lock state tie at 0. A locked left item gives -1 and sorts ahead.
        return left.isLocked() == right.isLocked() ? 0 : (left.isLocked() ? -1 : 1);
    }

}

/*
 * A mutable wrapper over a list of catalog entries that callers can iterate, search by group name,
 * or reset. Both lookup and reset work on the list passed in, so changes show through any other
 * reference to that list.
 */
package com.drabenex.pictionary.boardgame;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * ValueObject which represents a catalog of CardCategories and their information
 */
public final class CardCategoryCatalog implements Iterable<CardCategoryCatalogData> {

    private final List<CardCategoryCatalogData> categories;

    public CardCategoryCatalog(List<CardCategoryCatalogData> cardCategoriesCatalog) {
        this.categories = cardCategoriesCatalog;
    }

    /**
     * Returns the first entry whose group's constant name equals categorySelected exactly, or null
     * if none does. For example "CAT_FOOD" matches CAT_FOOD, but "cat_food" matches nothing.
     */
    public final CardCategoryCatalogData findByCategory(String categorySelected) {
        Iterator iterator = this.categories.iterator();

        Object found;
        while(true) {
            if(iterator.hasNext()) {
                Object element = iterator.next();
                CardCategoryCatalogData it = (CardCategoryCatalogData)element;
                if(!Intrinsics.areEqual(it.getCardCategory().getGroupId().name(),
                        categorySelected)) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        return (CardCategoryCatalogData)found;
    }

    public final void replace(CardCategoryCatalogData cardCategoryCatalogData) {
        // indexOf uses equals, and CardCategoryCatalogData does not override it, so only the same
        // instance is found.
        Integer catalogIndex = this.categories.indexOf(cardCategoryCatalogData);
        Integer validIndex = (int)catalogIndex >= 0?catalogIndex:null;
        if(validIndex != null) {
            int index = validIndex.intValue();
            this.categories.remove(index);
            // The new entry keeps only the category; its price becomes 0 COINS and it is unlocked.
            // It goes back at the same index, so order is kept. An instance not in the list leaves
            // the list unchanged.
            this.categories.add(index, new CardCategoryCatalogData(
                    cardCategoryCatalogData.getCardCategory()));
        }

    }

    @Override
    public Iterator<CardCategoryCatalogData> iterator() {
        return this.categories.iterator();
    }
}

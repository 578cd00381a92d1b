package com.drabenex.pictionary.domain.category.selector;

import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.collections.ListSelector;

import java.util.List;
import java.util.Random;

/**
 * Picks the category that stands in for the random deck: any one of the given entries, or null
 * when there is none.
 */
public final class CategorySelector implements ListSelector<CardCategoryCatalogData> {

    private final Random random = new Random();

    @Override
    public CardCategoryCatalogData select(List<? extends CardCategoryCatalogData> items) {
        return items.isEmpty() ? null : items.get(random.nextInt(items.size()));
    }
}

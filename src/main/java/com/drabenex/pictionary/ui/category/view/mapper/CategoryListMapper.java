/*
 * Flattens a category catalog into the adapter's item list. A locked entry becomes one envelope
 * model from CatalogDataMapper and an unlocked entry becomes one deck model from CategoryMapper,
 * so the output has the same order and length as the catalog.
 */
package com.drabenex.pictionary.ui.category.view.mapper;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.ui.category.view.model.CategoryItemViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CategoryListMapper {
    private final CatalogDataMapper catalogDataMapper = new CatalogDataMapper();
    private final CategoryMapper categoryMapper = new CategoryMapper();

    public final List<CategoryItemViewModel> toCategoryList(CardCategoryCatalog categoriesCatalog) {
        // The catalog is cast to Iterable and copied to a list before mapping; a catalog that is
        // not Iterable fails here with ClassCastException.
        Iterable<CardCategoryCatalogData> catalogItems =
                (Iterable<CardCategoryCatalogData>) kotlin.collections.CollectionsKt.toList((Iterable) categoriesCatalog);
        Collection categoryItems = new ArrayList();

        for (Object catalogData : catalogItems) {
            kotlin.collections.CollectionsKt.addAll(categoryItems, (Iterable) toCategoryItems((CardCategoryCatalogData) catalogData));
        }

        return (List) categoryItems;
    }

    private List<CategoryItemViewModel> toCategoryItems(CardCategoryCatalogData catalogData) {
        if (catalogData.isLocked()) {
            return kotlin.collections.CollectionsKt.listOf(catalogDataMapper.toViewModel(catalogData));
        } else {
            return kotlin.collections.CollectionsKt.listOf(categoryMapper.toViewModel(catalogData.getCardCategory()));
        }
    }
}

/*
 * Builds the card category catalog from a categories response. Available and unavailable
 * categories are mapped separately, each entry through its own mapper. An entry that throws
 * IllegalArgumentException is dropped, not allowed to fail the whole catalog. The two results are
 * then joined, with available categories first. Only a missing categories wrapper makes the whole
 * call throw.
 */
package com.drabenex.pictionary.data.categories.mapper;

import com.drabenex.pictionary.data.categories.api.response.CategoriesResponse;
import com.drabenex.pictionary.data.categories.api.response.CategoryListResponse;
import com.drabenex.pictionary.data.categories.api.response.CategoryResponse;
import com.drabenex.pictionary.data.categories.api.response.UnlockableCategoryResponse;
import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CardCategoriesMapper {

    /**
     * Each mapper instance here is created by the constructor and used only by this mapper.
     */
    private final CategoryMapper categoryMapper;
    private final UnavailableCategoryMapper unavailableCategoryMapper;

    public final CardCategoryCatalog toCardCategories(CategoriesResponse getCardCategoriesResponse)
            throws IllegalArgumentException {
        Intrinsics.checkParameterIsNotNull(getCardCategoriesResponse, "getCardCategoriesResponse");
        CategoryListResponse categoryList = getCardCategoriesResponse.getCategories();
        // A response without the categories object cannot be mapped at all, so it is the one case
        // that fails the whole call.
        if (categoryList == null) {
            throw new IllegalArgumentException("response null");
        } else {
            List availableCategories = categoryList.getAvailableCategories();
            // A missing list counts as empty, so a response with only unavailable categories still
            // yields a catalog.
            if (availableCategories == null) {
                availableCategories = CollectionsKt.emptyList();
            }

            // Same rule as above: a missing unavailable list becomes empty.
            List unavailableCategories = categoryList.getUnavailableCategories();
            if (unavailableCategories == null) {
                unavailableCategories = CollectionsKt.emptyList();
            }

            List categories = this.mapCategories((List) availableCategories);
            List unavailableCards = this.mapUnavailableCategories((List) unavailableCategories);
            // Available entries come first, then unavailable ones, in response order. For example,
            // three available categories where one lacks an id, plus two unavailable ones where
            // one has no price, give a mutable catalog of three: two available followed by one
            // unavailable.
            return new CardCategoryCatalog(CollectionsKt.toMutableList((Collection) CollectionsKt.plus((Collection) categories, (Iterable) unavailableCards)));
        }
    }

    /**
     * Each category maps to a list of zero or one entries, and addAll flattens these lists, so
     * failed categories leave no gap.
     */
    private final List<CardCategoryCatalogData> mapCategories(List<CategoryResponse> list) {
        Iterable categoryResponses = (Iterable) list;
        Collection mappedCategories = (Collection) (new ArrayList());
        Iterator iterator = categoryResponses.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            CategoryResponse category = (CategoryResponse) element;
            CollectionsKt.addAll(mappedCategories, (Iterable) this.mapCategory(category));
        }

        // Returns a read-only copy of the collected entries.
        return CollectionsKt.toList((Iterable) ((List) mappedCategories));
    }

    /**
     * Works the same way as mapCategories, but each entry goes through the unavailable mapper,
     * which attaches an unlock price.
     */
    private final List<CardCategoryCatalogData> mapUnavailableCategories(List<UnlockableCategoryResponse> list) {
        Iterable unavailableResponses = (Iterable) list;
        Collection mappedCategories = (Collection) (new ArrayList());
        Iterator iterator = unavailableResponses.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            UnlockableCategoryResponse unavailableCategory = (UnlockableCategoryResponse) element;
            // A category whose group or price is invalid adds nothing.
            CollectionsKt.addAll(mappedCategories, (Iterable) this.mapUnavailableCategory(unavailableCategory));
        }

        return CollectionsKt.toList((Iterable) ((List) mappedCategories));
    }

    // Categories that cannot be mapped are left out of the catalog
    private final List<CardCategoryCatalogData> mapCategory(CategoryResponse category) {
        List mapped;
        try {
            // Wraps the category in CardCategoryCatalogData with no price, which is how available
            // entries differ from the priced, flagged entries the unavailable mapper builds.
            mapped = CollectionsKt.listOf(new CardCategoryCatalogData(this.categoryMapper.toCardCategory(category)));
        } catch (IllegalArgumentException e) {
            mapped = CollectionsKt.emptyList();
        }

        return mapped;
    }

    private final List<CardCategoryCatalogData> mapUnavailableCategory(UnlockableCategoryResponse unavailableCategory) {
        List mapped;
        try {
            // The unavailable mapper already returns a CardCategoryCatalogData, so it is used as
            // is.
            mapped = CollectionsKt.listOf(this.unavailableCategoryMapper.toUnavailableCardCategory(unavailableCategory));
        } catch (IllegalArgumentException e) {
            mapped = CollectionsKt.emptyList();
        }

        return mapped;
    }

    public CardCategoriesMapper() {
        this.categoryMapper = new CategoryMapper();
        this.unavailableCategoryMapper = new UnavailableCategoryMapper();
    }
}

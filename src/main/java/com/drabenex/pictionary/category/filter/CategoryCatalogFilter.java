/*
 * Narrows a list of category catalog entries to a new list, which a selector can then pick from.
 * An entry is kept when it is unlocked and its category's group is not CAT_RANDOM, and kept
 * entries stay in their input order.
 */
package com.drabenex.pictionary.category.filter;

import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;
import com.drabenex.pictionary.collections.ListTransformer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CategoryCatalogFilter implements ListTransformer {
   // Keeps only the unlocked categories that are not the random one.
   @Override
   public List transform(Iterable iterable) {
      Intrinsics.checkParameterIsNotNull(iterable, "iterable");
      Collection filtered = (Collection)(new ArrayList());
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         // The cast assumes every element is a CardCategoryCatalogData, so any other element type
         // throws ClassCastException partway through the loop.
         CardCategoryCatalogData it = (CardCategoryCatalogData)element;
         boolean keep;
         if(!it.isLocked() && it.getCardCategory().getGroupId() != CardCategoryGroup.CAT_RANDOM) {
            keep = true;
         } else {
            keep = false;
         }

         if(keep) {
            filtered.add(element);
         }
      }

      // The result is copied from the collected entries, so an empty input or one where nothing
      // passes gives an empty list.
      return CollectionsKt.toList((Iterable)((List)filtered));
   }
}

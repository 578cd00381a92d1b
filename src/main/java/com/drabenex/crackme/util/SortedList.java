/*
 * List kept in natural order. Each insert appends and then re-sorts the whole backing list, so
 * findIndex can use binary search. Reads and removals go straight to the backing list. Call resort
 * after an element changes in a way that alters its order.
 */
package com.drabenex.crackme.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortedList<T extends Comparable> extends AbstractList {
    private List<T> items;

    public SortedList() {
        this.items = new ArrayList<>();
    }

    @Override
    public boolean add(Object object) {
        return insert((T) object);
    }

    @Override
    public Object get(int index) {
        return getAt(index);
    }

    @Override
    public Object remove(int index) {
        return removeAt(index);
    }

    @SuppressWarnings("unchecked")
    public boolean insert(T newItem) {
        items.add(newItem);
        // Collections.sort is stable, so equal items keep their insertion order.
        sort();
        return true;
    }

    /**
     * Adds the whole batch and then sorts once, instead of once per item.
     */
    public void insertAll(List<T> newItems) {
        items.addAll(newItems);
        sort();
    }

    public T getAt(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    private void sort() {
        Collections.sort(items, NaturalOrderComparator.instance());
    }

    public void resort() {
        sort();
    }

    public T removeAt(int index) {
        return items.remove(index);
    }

    @Override
    public void clear() {
        items.clear();
    }

    /**
     * Returns the index of a match, or minus the insertion point minus one when the item is
     * absent. With duplicates, any matching index may come back.
     */
    public int findIndex(T item) {
        return Collections.binarySearch(items, item, NaturalOrderComparator.instance());
    }
}

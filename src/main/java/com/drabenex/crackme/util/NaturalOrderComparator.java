/*
 * Singleton comparator that orders objects by their own compareTo. SortedList uses it for both
 * sorting and binary search.
 */
package com.drabenex.crackme.util;

import java.util.Comparator;

final class NaturalOrderComparator implements Comparator {
    private static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    private NaturalOrderComparator() {
    }

    public static Comparator instance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Elements that are not Comparable throw ClassCastException, and a null lhs throws
        // NullPointerException.
        @SuppressWarnings("unchecked") Comparable v1 = (Comparable) lhs;
        @SuppressWarnings("unchecked") Comparable v2 = (Comparable) rhs;
        return v1.compareTo(v2);
    }
}

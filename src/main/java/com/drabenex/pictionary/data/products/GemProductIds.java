/*
 * Lists the three gem product ids in a fixed order, building a new list on each call so a caller
 * may change it without affecting later calls.
 */
package com.drabenex.pictionary.data.products;

import com.drabenex.pictionary.names.NameProvider;

import java.util.ArrayList;
import java.util.List;

public class GemProductIds implements NameProvider {
    @Override
    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        names.add("com.drabenex.pictionary.gems.550");
        names.add("com.drabenex.pictionary.gems.1500");
        names.add("com.drabenex.pictionary.gems.5000");
        return names;
    }
}

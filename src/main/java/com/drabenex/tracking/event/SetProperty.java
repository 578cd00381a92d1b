/*
 * Named set-of-strings property; accept routes to the visitor's SetProperty overload, which both
 * Firebase visitors reject.
 */
package com.drabenex.tracking.event;

import java.util.Set;

public class SetProperty extends Property<Set<String>>{

    public SetProperty(String name, Set<String> value) {
        super(name, value);
    }

    @Override
    public void accept(final AttributeVisitor visitor) {
        visitor.visit(this);
    }
}

/*
 * Named int property; accept routes to the visitor's IntProperty overload, selecting the integer
 * path.
 */
package com.drabenex.tracking.event;

public class IntProperty extends Property<Integer>{

    public IntProperty(String name, int value) {
        super(name, value);
    }

    @Override
    public void accept(final AttributeVisitor visitor) {
        visitor.visit(this);
    }
}

/*
 * Named boolean property; accept routes to the visitor's BooleanProperty overload, selecting the
 * boolean path.
 */
package com.drabenex.tracking.event;

public class BooleanProperty extends Property<Boolean> {

    public BooleanProperty(String name, boolean value) {
        super(name, value);
    }

    @Override
    public void accept(final AttributeVisitor visitor) {
        visitor.visit(this);
    }
}

/*
 * Named long property; accept routes to the visitor's LongProperty overload, selecting the long
 * path.
 */
package com.drabenex.tracking.event;

public class LongProperty extends Property<Long>{
    public LongProperty(final String name, final long value) {
        super(name, value);
    }

    @Override
    public void accept(final AttributeVisitor visitor) {
        visitor.visit(this);
    }
}

/*
 * Named string property; accept routes to the visitor's StringProperty overload, selecting the
 * string path.
 */
package com.drabenex.tracking.event;

public class StringProperty extends Property<String>{

    public StringProperty(String name, String value) {
        super(name, value);
    }

    @Override
    public void accept(final AttributeVisitor visitor) {
        visitor.visit(this);
    }
}

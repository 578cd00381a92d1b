package com.drabenex.tracking.event;

/**
 * A named, typed attribute value; accept hands it to the visitor overload of its type.
 */
public abstract class Property<T> {

    private final String name;
    private final T value;

    public Property(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public abstract void accept(AttributeVisitor visitor);
}

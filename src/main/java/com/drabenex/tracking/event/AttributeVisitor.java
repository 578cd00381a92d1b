/*
 * Double-dispatch target: each Property subclass's accept calls the overload matching its own
 * type.
 */
package com.drabenex.tracking.event;

public interface AttributeVisitor {

    void visit(SetProperty setProperty);

    void visit(BooleanProperty booleanProperty);

    void visit(IntProperty intProperty);

    void visit(LongProperty longProperty);

    void visit(StringProperty stringProperty);
}

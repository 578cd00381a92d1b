/*
 * Marks an AttributeVisitor that accumulates visited properties into a T.
 */
package com.drabenex.tracking.tracker;

import com.drabenex.tracking.event.AttributeVisitor;

public interface AttributeCollector<T> extends AttributeVisitor {
}

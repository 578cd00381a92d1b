package com.drabenex.pictionary.analytics;

import com.drabenex.tracking.Attributes;

//Used to transform event params.
public interface EventParamsTransformer {
    /**
     * Returns the attributes to use in place of input.
     */
    Attributes transform(Attributes input);
}

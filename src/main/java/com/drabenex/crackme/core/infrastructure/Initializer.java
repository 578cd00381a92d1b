/*
 * Declares a single setup step whose result is a Completable to subscribe to.
 */
package com.drabenex.crackme.core.infrastructure;

import io.reactivex.Completable;

public interface Initializer {
    Completable initialize();
}

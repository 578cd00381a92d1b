/*
 * Implemented by types that convert themselves into a model T.
 */
package com.drabenex.pictionary.service;

public interface ModelMapper<T> {

    T toModel();
}

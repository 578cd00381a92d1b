/*
 * Deprecated empty base class whose type parameter must be a Callback.
 */
package com.drabenex.pictionary.callback2;

@Deprecated
public abstract class CallbackHolder<T extends Callback> {
}

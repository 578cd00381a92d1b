/*
 * Callbacks reporting whether submitting a drawing failed, with a message, or succeeded.
 */
package com.drabenex.pictionary.freedrawing;

public interface FreeDrawingResultView {

    void onDrawingFailed(String msgError);

    void onDrawingSent();

}

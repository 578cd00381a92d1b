/*
 * Presenter-facing state contract: onResult comes from Callback, and onLeave and onReset add leave
 * and reset hooks.
 */
package com.drabenex.pictionary.fragment.drawing.state;

import com.drabenex.pictionary.callback2.Callback;
import com.drabenex.pictionary.fragment.drawing.DrawingPresenter;

public interface DrawingState extends Callback<DrawingPresenter> {

    void onLeave(DrawingPresenter presenter);

    void onReset(DrawingPresenter presenter);
}
